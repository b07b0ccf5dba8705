/*
 * Extends Order with refund data: a status scale from 0 to 6, the contact mobile, an int amount, a
 * description, a refund type and an update time. getStatusStr folds the status codes into three
 * display labels, reading the status through Order's getStatus.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class RefundOrder extends Order implements Serializable {
    /**
     * Codes are not declared in numeric order: 0 is STATUS_ORG_AUDIT and 1 is STATUS_FALSE_ORG.
     * getStatusStr compares by value, so the declaration order has no effect.
     */
    public static final int STATUS_FALSE_ORG = 1;
    public static final int STATUS_ORG_AUDIT = 0;
    public static final int STATUS_WAIT_ORG = 2;
    public static final int STATUS_FALSE_PLATFORM = 3;
    public static final int STATUS_WAIT_PLATFORM = 4;
    public static final int STATUS_PLATFORM_FALSE = 5;
    public static final int STATUS_SUCCESS = 6;

    private String mobile;
    private long orderId;
    /**
     * An int amount, while the pay amounts in PersonApply are float.
     */
    private int orgAmount;
    private String refundDesc;
    /**
     * Numeric refund type stored as received; getStatusStr does not use it.
     */
    private int refundType;
    private long updatedTime;

    /**
     * STATUS_FALSE_ORG (1), STATUS_FALSE_PLATFORM (3) and STATUS_PLATFORM_FALSE (5) give "失败" and
     * only STATUS_SUCCESS (6) gives "成功". Every other code gives "处理中".
     */
    public String getStatusStr() {
        String str;
        if (getStatus() == STATUS_FALSE_ORG || getStatus() == STATUS_FALSE_PLATFORM
                || getStatus() == STATUS_PLATFORM_FALSE) {
            str = "失败";
        } else if(getStatus()==STATUS_SUCCESS){
            str = "成功";
        }else {
            str = "处理中";
        }
        return str;
    }


    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Returns this class's own orderId field, set by setOrderId, in place of Order's result.
     */
    @Override
    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public int getOrgAmount() {
        return orgAmount;
    }

    public void setOrgAmount(int orgAmount) {
        this.orgAmount = orgAmount;
    }

    public String getRefundDesc() {
        return refundDesc;
    }

    public void setRefundDesc(String refundDesc) {
        this.refundDesc = refundDesc;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }


    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }
}
