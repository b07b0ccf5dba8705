/*
 * Pairs an int day with a float refund rate through plain accessors; unlike RefundRule it does not
 * extend BaseBean and only implements Serializable.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

/**
 * @Description 退款规则
 */

public class RefundRules implements Serializable {
    private int day;
    private float refundRate;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public float getRefundRate() {
        return refundRate;
    }

    public void setRefundRate(float refundRate) {
        this.refundRate = refundRate;
    }
}
