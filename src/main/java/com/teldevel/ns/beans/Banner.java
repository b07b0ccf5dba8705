/*
 * Serializable holder of an image, a url, an int redirectType and a long extra. The int and long
 * fields default to 0 when not set.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class Banner implements Serializable {
    private String image;
    private String url;
    private int redirectType;
    private long extra;

    /**
     * Written out because declaring the one-argument constructor would otherwise remove the
     * default no-argument one.
     */
    public Banner() {
    }

    /**
     * Only image is set here, so url stays null and redirectType and extra stay 0.
     */
    public Banner(String image) {
        this.image = image;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(int redirectType) {
        this.redirectType = redirectType;
    }

    public long getExtra() {
        return extra;
    }

    public void setExtra(long extra) {
        this.extra = extra;
    }
}
