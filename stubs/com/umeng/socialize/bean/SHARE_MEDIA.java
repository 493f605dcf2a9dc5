// Stand-in for the Umeng share SDK (com.umeng.socialize): the platforms a share can go to.
package com.umeng.socialize.bean;

/**
 * Each platform with the package of its Android app.
 */
public enum SHARE_MEDIA {
    WEIXIN("com.tencent.mm");

    private final String packageName;

    SHARE_MEDIA(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
