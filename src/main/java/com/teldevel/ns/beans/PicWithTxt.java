/*
 * Pairs a picture with text, a page id and a page type, plus an optional width and height. Width
 * and height are boxed, so null marks an unknown size, while pageType is a primitive int that
 * defaults to 0.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class PicWithTxt implements Serializable {
    private String pic;
    private String text;
    private String pageId;
    private Integer width;
    private Integer height;
    /**
     * No page type constants are defined here; the int is stored as given.
     */
    private int pageType;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getPageId() {
        return pageId;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public int getPageType() {
        return pageType;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
}
