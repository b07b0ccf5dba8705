/*
 * Carries a stadium booking pre-order before payment: order id, amounts, quantities, limits,
 * display names and time bounds, plus nested sub-orders of the same type. It implements IPreOrder
 * and extends BaseBean, and every method only reads or stores one field; none of the amounts or
 * quantities is computed from another here.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;
import java.util.List;

public class StadiumBookPreOrder extends BaseBean implements Serializable, IPreOrder {
    private long orderId;
    /**
     * Money values are floats, so sums built from them can carry rounding error; payAmount, price
     * and actualAmount are kept separately and never checked against each other or against
     * quantity.
     */
    private float payAmount;
    private int quantity;
    /**
     * The time values are plain longs with no unit or zone fixed here, and nothing checks that a
     * start comes before its end.
     */
    private long payStartTime;
    private long payEndTime;
    private String orgName;
    private String categoryName;
    private String bookTypeName;
    private String gymnasiumName;
    /**
     * buyLimit and limitType are stored raw; this bean enforces no limit.
     */
    private int buyLimit;
    private int limitType;
    /**
     * Kept apart from quantity; the two are set independently.
     */
    private int actualQuantity;
    private long createdTime;
    /**
     * validFrom and validTo form a second time window, separate from the payment window above.
     */
    private long validFrom;
    private long validTo;
    private float price;
    private float actualAmount;
    /**
     * Sub-orders reuse this type, so orders can nest to any depth; the list is null until set.
     */
    private List<StadiumBookPreOrder> subOrders;

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getPayStartTime() {
        return payStartTime;
    }

    public void setPayStartTime(long payStartTime) {
        this.payStartTime = payStartTime;
    }

    public long getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(long payEndTime) {
        this.payEndTime = payEndTime;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getBookTypeName() {
        return bookTypeName;
    }

    public void setBookTypeName(String bookTypeName) {
        this.bookTypeName = bookTypeName;
    }

    public String getGymnasiumName() {
        return gymnasiumName;
    }

    public void setGymnasiumName(String gymnasiumName) {
        this.gymnasiumName = gymnasiumName;
    }

    public int getBuyLimit() {
        return buyLimit;
    }

    public void setBuyLimit(int buyLimit) {
        this.buyLimit = buyLimit;
    }

    public int getLimitType() {
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }

    public int getActualQuantity() {
        return actualQuantity;
    }

    public void setActualQuantity(int actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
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

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(float actualAmount) {
        this.actualAmount = actualAmount;
    }

    public List<StadiumBookPreOrder> getSubOrders() {
        return subOrders;
    }

    public void setSubOrders(List<StadiumBookPreOrder> subOrders) {
        this.subOrders = subOrders;
    }
}
