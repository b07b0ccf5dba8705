/*
 * Serializable holder of one record keyed by a long orderId, with text fields wealName,
 * idTypeName, idType, idNo, faceImgUrl and type. Every getter and setter passes its field through
 * unchanged.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class FaceInfoBean implements Serializable {
    private long orderId;
    private String wealName;
    private String idTypeName;
    /**
     * idType and idTypeName are separate fields, and nothing here keeps them in step, so setting
     * one leaves the other as it was.
     */
    private String idType;
    private String idNo;
    private String faceImgUrl;
    private String type;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public String getWealName() {
        return wealName;
    }

    public void setWealName(String wealName) {
        this.wealName = wealName;
    }

    public String getIdTypeName() {
        return idTypeName;
    }

    public void setIdTypeName(String idTypeName) {
        this.idTypeName = idTypeName;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
