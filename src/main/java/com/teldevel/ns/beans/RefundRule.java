/*
 * Serializable bean that pairs an int day count with a float refund rate; it has only plain
 * getters and setters and checks neither value.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

/**
 * @Description 退款规则
 */

public class RefundRule extends BaseBean implements Serializable {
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
