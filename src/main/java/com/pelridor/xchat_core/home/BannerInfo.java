/*
 * Banner entry with a picture, an integer skip type and a skip URI; the skipType values are not
 * interpreted in this class.
 */
package com.pelridor.xchat_core.home;

public class BannerInfo {
    private String bannerPic;
    private int skipType;
    private String skipUri;

    public String getBannerPic() { return bannerPic; }
    public void setBannerPic(String bannerPic) { this.bannerPic = bannerPic; }
    public int getSkipType() { return skipType; }
    public void setSkipType(int skipType) { this.skipType = skipType; }
    public String getSkipUri() { return skipUri; }
    public void setSkipUri(String skipUri) { this.skipUri = skipUri; }
}
