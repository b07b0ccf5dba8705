/*
 * Serializable holder of one comment entry: text fields for the avatar, nickname, orgName,
 * orderName, content and callbackContent, plus a long createdTime, a float score and a list of
 * image strings. Every getter returns its field as stored.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;
import java.util.List;

public class Comment implements Serializable {
    private String avatar;
    private String nickname;
    private String orgName;
    private String orderName;
    private String content;
    private String callbackContent;
    /**
     * Stored as a raw long, and no unit or format is applied in this class.
     */
    private long createdTime;
    /**
     * A float, held as received, with no range check here.
     */
    private float score;
    /**
     * Null when not set. getImageList returns this same list, so changes through it change the
     * comment.
     */
    private List<String> imageList;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrderName() {
        return orderName;
    }

    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCallbackContent() {
        return callbackContent;
    }

    public void setCallbackContent(String callbackContent) {
        this.callbackContent = callbackContent;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }
}
