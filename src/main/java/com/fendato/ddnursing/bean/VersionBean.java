package com.fendato.ddnursing.bean;

/**
 * Reply of parameter/appVersion/site_version_nurse.
 */
public class VersionBean {
    /**
     * android_version : version code of the newest build, e.g. "38"
     * android_url : where that build is downloaded
     */

    private String android_version;
    private String android_url;

    /**
     * A string, so compare it as a number: as text "100" sorts before "38", but 100 > 38.
     */
    public String getAndroidVersion() {
        return android_version;
    }

    public String getAndroidUrl() {
        return android_url;
    }
}
