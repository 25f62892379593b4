/*
 * Region reply holding a single integer city code.
 */
package com.pelridor.xchat_core.friends.bean;

public class LocalRegionBean {
    private int cityCode;

    public int getCityCode() { return cityCode; }
    public void setCityCode(int cityCode) { this.cityCode = cityCode; }
}
