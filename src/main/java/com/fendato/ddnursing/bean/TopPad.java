package com.fendato.ddnursing.bean;

/**
 * One home banner ad of content/ads/app_top_nurse.
 */
public class TopPad {
    /**
     * type : "web" opens link in a web page, "native" opens the lessons
     */

    private String img;
    /**
     * Kept as raw text; only "web" and "native" have a meaning named above.
     */
    private String type;
    private String title;
    private String link;

    public String getImg() {
        return img;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getLink() {
        return link;
    }
}
