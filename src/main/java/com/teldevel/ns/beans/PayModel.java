/*
 * Wraps one order-info string for payment; the string is stored and returned unchanged, with no
 * parsing here.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class PayModel implements Serializable {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
