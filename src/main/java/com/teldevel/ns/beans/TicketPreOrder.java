/*
 * Holds one ticket pre-order as plain state: an order id, two amounts, a quantity, a payment
 * window given by a start and an end time, and the item's name and price. It extends BaseBean and
 * implements IPreOrder, as TrainingPreOrder does. Its accessors only store and return fields, with
 * no checks, so whoever fills the bean must keep price, quantity, payAmount and actualAmount
 * consistent.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class TicketPreOrder extends BaseBean implements Serializable, IPreOrder {
    private long orderId;
    private float payAmount;
    private int quantity;
    /**
     * payStartTime and payEndTime are plain longs, and nothing here checks that the start comes
     * before the end.
     */
    private long payStartTime;
    private long payEndTime;
    private String name;
    private float price;
    private float actualAmount;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
}
