/*
 * Records one verification: the item name and category, the order number, the buyer's nick name
 * and mobile, the price and quantity, the time of verification and a validity window from
 * validFrom to validTo. It is a flat Serializable holder. Each getter returns its field unchanged
 * and each setter stores its value without checks, so nothing here relates verifyTime to the
 * validity window.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class VerifyRecord implements Serializable {
    private String name;
    private String orderNo;
    private String categoryName;
    private String nickName;
    private String userMobile;
    /**
     * Price and quantity are kept apart and no total is computed here; a caller that needs one
     * multiplies them itself, so price 12.5 with quantity 2 gives 25.0.
     */
    private float price;
    private int quantity;
    private long verifyTime;
    private long validFrom;
    private long validTo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(long verifyTime) {
        this.verifyTime = verifyTime;
    }

    public long getValidFrom() {
        return validFrom;
    }

    public void setValidFrom(long validFrom) {
        this.validFrom = validFrom;
    }

    public long getValidTo() {
        return validTo;
    }

    public void setValidTo(long validTo) {
        this.validTo = validTo;
    }
}
