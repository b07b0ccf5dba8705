/*
 * Abstract, serializable base for sellable items that stores a name, several prices (original,
 * regular, weal and minimum), remaining counts, purchase limits, a validity window and refund
 * flags. Each value goes in and out through its own getter and setter. No accessor validates or
 * derives anything, except getServiceTime, which turns a null or empty service time into an empty
 * string. Fields are protected or package-private, so subclasses in this package can read them
 * without the accessors.
 */
package com.teldevel.ns.beans;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Declared abstract, so it can only be created through a subclass; every member shown here has a
 * body.
 */
public abstract class SaleAble extends BaseBean implements Serializable {
  protected String name;
  protected boolean refund;
  /**
   * 限制类型
   */
  int limitType;
  protected String serviceTime;
  protected float originalPrice;
  protected float price;
  protected float wealPrice;
  protected int leftCount;
  protected int wealLeftCount;
  String desc;
  protected boolean hasWeal;
  protected boolean hasRefund;

  protected float minPrice;
  protected float score;
  protected long validFrom;
  protected long validTo;
  /**
   * buyLimit, limitCount, wealBuyLimit and wealLimitCount, like desc and limitType, have no access
   * modifier, so code outside com.teldevel.ns.beans reaches them only through the accessors.
   */
  int buyLimit;
  int limitCount;//总限制数字
  int wealBuyLimit;
  int wealLimitCount;


  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  /**
   * Reads the same hasWeal field as isHasWeal, so the two getters always return the same value.
   */
  public boolean getHasWeal() {
    return hasWeal;
  }

  /**
   * isRefund and getRefund both read refund; hasRefund is a separate flag with its own accessors,
   * and no method here sets one from the other.
   */
  public boolean isRefund() {
    return refund;
  }

  public int getLimitType() {
    return limitType;
  }

  public void setLimitType(int limitType) {
    this.limitType = limitType;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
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

  /**
   * A null or empty serviceTime comes back as an empty string, so callers can display or
   * concatenate it without a null check; setServiceTime still stores null exactly as given.
   */
  public String getServiceTime() {
    if (TextUtils.isEmpty(serviceTime))
      return "";
    else
      return serviceTime;
  }

  public void setServiceTime(String serviceTime) {
    this.serviceTime = serviceTime;
  }

  public boolean getRefund() {
    return refund;
  }

  public void setRefund(boolean refund) {
    this.refund = refund;
  }

  public float getOriginalPrice() {
    return originalPrice;
  }

  public void setOriginalPrice(float originalPrice) {
    this.originalPrice = originalPrice;
  }

  public float getPrice() {
    return price;
  }

  public void setPrice(float price) {
    this.price = price;
  }

  public float getWealPrice() {
    return wealPrice;
  }

  public void setWealPrice(float wealPrice) {
    this.wealPrice = wealPrice;
  }

  public boolean isHasWeal() {
    return hasWeal;
  }

  public void setHasWeal(boolean hasWeal) {
    this.hasWeal = hasWeal;
  }

  public int getLeftCount() {
    return leftCount;
  }

  public void setLeftCount(int leftCount) {
    this.leftCount = leftCount;
  }

  public int getWealLeftCount() {
    return wealLeftCount;
  }

  public void setWealLeftCount(int wealLeftCount) {
    this.wealLeftCount = wealLeftCount;
  }

  public float getMinPrice() {
    return minPrice;
  }

  public void setMinPrice(float minPrice) {
    this.minPrice = minPrice;
  }

  public boolean isHasRefund() {
    return hasRefund;
  }

  public void setHasRefund(boolean hasRefund) {
    this.hasRefund = hasRefund;
  }

  public float getScore() {
    return score;
  }

  public void setScore(float score) {
    this.score = score;
  }

  public int getBuyLimit() {
    return buyLimit;
  }

  public void setBuyLimit(int buyLimit) {
    this.buyLimit = buyLimit;
  }

  public int getLimitCount() {
    return limitCount;
  }

  public void setLimitCount(int limitCount) {
    this.limitCount = limitCount;
  }

  public int getWealBuyLimit() {
    return wealBuyLimit;
  }

  public void setWealBuyLimit(int wealBuyLimit) {
    this.wealBuyLimit = wealBuyLimit;
  }

  public int getWealLimitCount() {
    return wealLimitCount;
  }

  public void setWealLimitCount(int wealLimitCount) {
    this.wealLimitCount = wealLimitCount;
  }
}
