/*
 * Order id, pay amount, quantity, and pay start and end times.
 */
package com.teldevel.ns.beans;

public interface IPreOrder {
    long getOrderId();
    float getPayAmount();
    int getQuantity();
    long getPayStartTime();
    long getPayEndTime();
}
