package com.qq.e.ads.nativ;

/**
 * Stand-in for the GDT ad SDK's native ad data, which is not available here: the texts and
 * image urls of one loaded ad.
 */
public class NativeADDataRef {
    private final String title;
    private final String iconUrl;
    private final String imgUrl;
    private final String desc;

    public NativeADDataRef(String title, String iconUrl, String imgUrl, String desc) {
        this.title = title;
        this.iconUrl = iconUrl;
        this.imgUrl = imgUrl;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDesc() {
        return desc;
    }
}
