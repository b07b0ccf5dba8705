/*
 * Carries a ticket offer's price, a purchase limit with its limit type, the total and remaining
 * quantity, and a validity window from validFrom to validTo. Unlike the pre-order beans it does
 * not extend BaseBean and is only Serializable; its setters store values as given.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class TicketWeal implements Serializable {
    private float price;
    private int buyLimit;
    private int limitType;
    private int quantity;
    /**
     * leftQuantity is set separately from quantity, and nothing here keeps it at or below
     * quantity.
     */
    private int leftQuantity;
    private long validFrom;
    private long validTo;

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getLeftQuantity() {
        return leftQuantity;
    }

    public void setLeftQuantity(int leftQuantity) {
        this.leftQuantity = leftQuantity;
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
