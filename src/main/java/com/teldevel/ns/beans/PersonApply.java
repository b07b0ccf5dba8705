/*
 * Holds the result of a personal application: the match group it targets, a float total, an order
 * id and a creation-time stamp. IPreOrder callers read the amount through getPayAmount and the
 * deadline through getPayEndTime, and they always see a quantity of 0. The deadline is computed on
 * each call from payStartTime and the fixed offset.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

/**
 * Pre-order built from a personal application. It gives IPreOrder the total price and a pay window
 * measured from the moment it arrived.
 */
public class PersonApply extends BaseBean implements Serializable, IPreOrder {
    /**
     * Added to payStartTime, so 900000 ms gives a 15-minute pay window.
     */
    public static final long PAY_TIME_OUT_OFFSET = 900000L;

    /**
     * Null until setMatchGroup is called; no method here reads its fields, and the getter returns
     * the same object that was set.
     */
    private MatchGroupBean matchGroup;
    /**
     * Stored as float; getSumPrice widens it to double and getPayAmount returns it as float.
     */
    private float sumPrice;
    /**
     * Stays 0 until setOrderId is called.
     */
    private long orderId;
    /**
     * Set when the pre-order is made from the server's answer; the pay window counts from here.
     */
    private long payStartTime = System.currentTimeMillis();

    public MatchGroupBean getMatchGroup() {
        return matchGroup;
    }

    public void setMatchGroup(MatchGroupBean matchGroup) {
        this.matchGroup = matchGroup;
    }

    /**
     * Widens the float to double, which can expose float rounding: 0.1f comes back as
     * 0.10000000149011612.
     */
    public double getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(float sumPrice) {
        this.sumPrice = sumPrice;
    }

    @Override
    public long getOrderId() {
        return orderId;
    }

    @Override
    public int getQuantity() {
        return 0;
    }

    @Override
    public float getPayAmount() {
        return sumPrice;
    }

    /**
     * Snapshot of the match group as received with the application; fields are filled only through
     * setters and otherwise hold their default 0, false or null.
     */
    public static class MatchGroupBean implements Serializable {

        private String advertiseImage;
        private String categoryId;
        private int chargeType;
        private long createdTime;
        private boolean deleted;
        private long enrollEndTime;
        private long enrollStartTime;
        private int enrollType;
        /**
         * A long id, while categoryId is a String.
         */
        private long id;
        /**
         * leftNum and totalNum are stored as received; the class does not check one against the
         * other.
         */
        private int leftNum;
        private String matchAddress;
        private long matchEndTime;
        private long matchId;
        private long matchStartTime;
        private String name;
        /**
         * Stored as received and not read by getPayEndTime, which counts from payStartTime.
         */
        private long payValidTo;
        private int rank;
        private int status;
        private int totalNum;
        private long updatedTime;

        public long getPayValidTo() {
            return payValidTo;
        }

        public void setPayValidTo(long payValidTo) {
            this.payValidTo = payValidTo;
        }

        public String getAdvertiseImage() {
            return advertiseImage;
        }

        public void setAdvertiseImage(String advertiseImage) {
            this.advertiseImage = advertiseImage;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public int getChargeType() {
            return chargeType;
        }

        public void setChargeType(int chargeType) {
            this.chargeType = chargeType;
        }

        public long getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(long createdTime) {
            this.createdTime = createdTime;
        }

        public boolean isDeleted() {
            return deleted;
        }

        public void setDeleted(boolean deleted) {
            this.deleted = deleted;
        }

        public long getEnrollEndTime() {
            return enrollEndTime;
        }

        public void setEnrollEndTime(long enrollEndTime) {
            this.enrollEndTime = enrollEndTime;
        }

        public long getEnrollStartTime() {
            return enrollStartTime;
        }

        public void setEnrollStartTime(long enrollStartTime) {
            this.enrollStartTime = enrollStartTime;
        }

        public int getEnrollType() {
            return enrollType;
        }

        public void setEnrollType(int enrollType) {
            this.enrollType = enrollType;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getLeftNum() {
            return leftNum;
        }

        public void setLeftNum(int leftNum) {
            this.leftNum = leftNum;
        }

        public String getMatchAddress() {
            return matchAddress;
        }

        public void setMatchAddress(String matchAddress) {
            this.matchAddress = matchAddress;
        }

        public long getMatchEndTime() {
            return matchEndTime;
        }

        public void setMatchEndTime(long matchEndTime) {
            this.matchEndTime = matchEndTime;
        }

        public long getMatchId() {
            return matchId;
        }

        public void setMatchId(long matchId) {
            this.matchId = matchId;
        }

        public long getMatchStartTime() {
            return matchStartTime;
        }

        public void setMatchStartTime(long matchStartTime) {
            this.matchStartTime = matchStartTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public long getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(long updatedTime) {
            this.updatedTime = updatedTime;
        }
    }

    @Override
    public long getPayStartTime() {
        return payStartTime;
    }

    @Override
    public long getPayEndTime() {
        // For example, a payStartTime of 1,000,000 gives 1,900,000; the end is recomputed on each
        // call rather than stored.
        return payStartTime+PAY_TIME_OUT_OFFSET;
    }


    /**
     * The only setter for orderId, which getOrderId returns to IPreOrder callers.
     */
    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }
}
