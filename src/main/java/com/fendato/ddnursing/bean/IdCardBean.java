package com.fendato.ddnursing.bean;

/**
 * Reply of file/uploadIdCard and file/uploadAvatar: the url of the stored picture.
 */
public class IdCardBean {

    /**
     * One reply shape serves both uploads; null when url is missing.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
