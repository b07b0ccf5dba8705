/*
 * Serializable holder of a message's content, mobile and createdTime, with plain getters and
 * setters.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class Message implements Serializable {
    private String content;
    private String mobile;
    /**
     * A raw long that defaults to 0 when not set.
     */
    private long createdTime;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }
}
