package com.fendato.ddnursing.bean;

/**
 * Reply of file/upload: the url of the stored file.
 */
public class FileBean {

    /**
     * Gson fills this from the url key and leaves it null when the reply lacks it.
     */
    private String url;

    public String getUrl() {
        return url;
    }
}
