package com.pelridor.xchat_core.friends.bean;

public class LocalRegionBean {
    private int cityCode;
    private String cityName;

    public int getCityCode() { return cityCode; }
    public void setCityCode(int cityCode) { this.cityCode = cityCode; }
    public String getCityName() { return cityName; }
    public void setCityName(String cityName) { this.cityName = cityName; }
}
