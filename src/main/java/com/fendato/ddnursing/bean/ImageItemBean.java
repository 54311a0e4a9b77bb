package com.fendato.ddnursing.bean;

/**
 * One picture of an image grid, built from its url.
 */
public class ImageItemBean {

    private String url;

    /**
     * Keeps the url as given; null or empty is not checked.
     */
    public ImageItemBean(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
