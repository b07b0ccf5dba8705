/*
 * Serializable record of one order as received: flat fields for the order itself, plus lists of
 * sub-orders, refunds and refund rules, a nested team and team prices. Only two methods do more
 * than get or set. getOrderId answers IPreOrder with the inherited id, and isWeal turns the
 * nullable weal flag into a plain boolean through the overridable getWeal. Every getter returns
 * its field itself, so lists read from an order are shared with it.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Order extends BaseBean implements Serializable, IPreOrder {
    /**
     * Text fields are held as received and stay null when absent.
     */
    private String name;
    private String orderNo;
    private String orgName;
    private String categoryName;
    private String groupName;
    private String bookTypeName;
    /**
     * serviceTime is text, while the time points further down are longs.
     */
    private String serviceTime;
    private String verifyCode;
    private String paymentWay;
    private String matchName;
    private String matchAddress;
    private String strMatchTime;
    /**
     * strEnrollType and strChargeType sit beside the int enrollType and chargeType. Nothing here
     * converts between the two forms, so setting one leaves the other unchanged.
     */
    private String strEnrollType;
    private String strChargeType;
    /**
     * These int codes default to 0 when not set, and their values are not defined in this class.
     */
    private int type;
    private int status;
    /**
     * Each count is kept on its own. No rule here ties quantity to actualQuantity, leftQuantity
     * and refundQuantity, so code that needs such a sum must check it itself.
     */
    private int quantity;
    private int actualQuantity;
    private int leftQuantity;
    private int refundQuantity;
    private int buyLimit;
    private int chargeType;
    private int enrollType;
    private int paymentType;
    private int orderRefundType;
    /**
     * The ids are longs and read 0 when absent.
     */
    private long orgId;
    private long objectId;
    private long groupId;
    private long matchId;
    /**
     * The time points are raw longs that default to 0, and no unit or zone is applied in this
     * class.
     */
    private long createdTime;
    private long payValidTo;
    private long payStartTime;
    private long payEndTime;
    private long validFrom;
    private long validTo;
    private long verifyTime;
    /**
     * The amounts are floats held as received. sumIngRefund and sumRefund are not computed from
     * orderRefunds here.
     */
    private float price;
    private float amount;
    private float actualAmount;
    private float payAmount;
    private float sumIngRefund;
    private float sumRefund;
    /**
     * The primitive flags default to false, so a missing value reads as no.
     */
    private boolean hasComment;
    private boolean refund;
    private boolean showQr;
    private boolean showRefund;
    private boolean showComment;
    private boolean hasOver;
    /**
     * Boxed so that it can stay null. Read it through isWeal to get a plain boolean.
     */
    private Boolean weal;
    /**
     * The lists are typed as ArrayList and stay null when absent.
     */
    private ArrayList<SubOrder> subOrder;
    private ArrayList<RefundOrder> orderRefunds;
    private ArrayList<RefundRules> refundRules;
    /**
     * Null when absent, so getMatchTeam().getTeamName() needs a check first.
     */
    private MatchTeam matchTeam;
    /**
     * The item type is SubOrder.RolPriceBean, which GroupRoleBean's price items also extend.
     */
    private List<SubOrder.RolPriceBean> matchTeamPrice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getBookTypeName() {
        return bookTypeName;
    }

    public void setBookTypeName(String bookTypeName) {
        this.bookTypeName = bookTypeName;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getPaymentWay() {
        return paymentWay;
    }

    public void setPaymentWay(String paymentWay) {
        this.paymentWay = paymentWay;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public String getMatchAddress() {
        return matchAddress;
    }

    public void setMatchAddress(String matchAddress) {
        this.matchAddress = matchAddress;
    }

    public String getStrMatchTime() {
        return strMatchTime;
    }

    public void setStrMatchTime(String strMatchTime) {
        this.strMatchTime = strMatchTime;
    }

    public String getStrEnrollType() {
        return strEnrollType;
    }

    public void setStrEnrollType(String strEnrollType) {
        this.strEnrollType = strEnrollType;
    }

    public String getStrChargeType() {
        return strChargeType;
    }

    public void setStrChargeType(String strChargeType) {
        this.strChargeType = strChargeType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public int getActualQuantity() {
        return actualQuantity;
    }

    public void setActualQuantity(int actualQuantity) {
        this.actualQuantity = actualQuantity;
    }

    public int getLeftQuantity() {
        return leftQuantity;
    }

    public void setLeftQuantity(int leftQuantity) {
        this.leftQuantity = leftQuantity;
    }

    public int getRefundQuantity() {
        return refundQuantity;
    }

    public void setRefundQuantity(int refundQuantity) {
        this.refundQuantity = refundQuantity;
    }

    public int getBuyLimit() {
        return buyLimit;
    }

    public void setBuyLimit(int buyLimit) {
        this.buyLimit = buyLimit;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
    }

    public int getEnrollType() {
        return enrollType;
    }

    public void setEnrollType(int enrollType) {
        this.enrollType = enrollType;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public int getOrderRefundType() {
        return orderRefundType;
    }

    public void setOrderRefundType(int orderRefundType) {
        this.orderRefundType = orderRefundType;
    }

    public long getOrgId() {
        return orgId;
    }

    public void setOrgId(long orgId) {
        this.orgId = orgId;
    }

    public long getObjectId() {
        return objectId;
    }

    public void setObjectId(long objectId) {
        this.objectId = objectId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getMatchId() {
        return matchId;
    }

    public void setMatchId(long matchId) {
        this.matchId = matchId;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(long createdTime) {
        this.createdTime = createdTime;
    }

    public long getPayValidTo() {
        return payValidTo;
    }

    public void setPayValidTo(long payValidTo) {
        this.payValidTo = payValidTo;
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

    public long getVerifyTime() {
        return verifyTime;
    }

    public void setVerifyTime(long verifyTime) {
        this.verifyTime = verifyTime;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getActualAmount() {
        return actualAmount;
    }

    public void setActualAmount(float actualAmount) {
        this.actualAmount = actualAmount;
    }

    public float getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(float payAmount) {
        this.payAmount = payAmount;
    }

    public float getSumIngRefund() {
        return sumIngRefund;
    }

    public void setSumIngRefund(float sumIngRefund) {
        this.sumIngRefund = sumIngRefund;
    }

    public float getSumRefund() {
        return sumRefund;
    }

    public void setSumRefund(float sumRefund) {
        this.sumRefund = sumRefund;
    }

    public boolean isHasComment() {
        return hasComment;
    }

    public void setHasComment(boolean hasComment) {
        this.hasComment = hasComment;
    }

    public boolean isRefund() {
        return refund;
    }

    public void setRefund(boolean refund) {
        this.refund = refund;
    }

    public boolean isShowQr() {
        return showQr;
    }

    public void setShowQr(boolean showQr) {
        this.showQr = showQr;
    }

    public boolean isShowRefund() {
        return showRefund;
    }

    public void setShowRefund(boolean showRefund) {
        this.showRefund = showRefund;
    }

    public boolean isShowComment() {
        return showComment;
    }

    public void setShowComment(boolean showComment) {
        this.showComment = showComment;
    }

    public boolean isHasOver() {
        return hasOver;
    }

    public void setHasOver(boolean hasOver) {
        this.hasOver = hasOver;
    }

    /**
     * Returns the raw Boolean, which may be null. Unboxing it directly throws on null.
     */
    public Boolean getWeal() {
        return weal;
    }

    public void setWeal(Boolean weal) {
        this.weal = weal;
    }

    /**
     * The same list is returned, so changes through it change this order.
     */
    public ArrayList<SubOrder> getSubOrder() {
        return subOrder;
    }

    /**
     * Stores the reference passed in, and null is accepted.
     */
    public void setSubOrder(ArrayList<SubOrder> subOrder) {
        this.subOrder = subOrder;
    }

    public ArrayList<RefundOrder> getOrderRefunds() {
        return orderRefunds;
    }

    public void setOrderRefunds(ArrayList<RefundOrder> orderRefunds) {
        this.orderRefunds = orderRefunds;
    }

    public ArrayList<RefundRules> getRefundRules() {
        return refundRules;
    }

    public void setRefundRules(ArrayList<RefundRules> refundRules) {
        this.refundRules = refundRules;
    }

    public MatchTeam getMatchTeam() {
        return matchTeam;
    }

    public void setMatchTeam(MatchTeam matchTeam) {
        this.matchTeam = matchTeam;
    }

    public List<SubOrder.RolPriceBean> getMatchTeamPrice() {
        return matchTeamPrice;
    }

    public void setMatchTeamPrice(List<SubOrder.RolPriceBean> matchTeamPrice) {
        this.matchTeamPrice = matchTeamPrice;
    }

    /**
     * 订单本身的Id即订单Id；SubOrder/RefundOrder各自覆盖
     */
    @Override
    public long getOrderId() {
        // id is inherited rather than declared here. For example, an order with id 42 answers 42.
        return id;
    }

    /**
     * SubOrder覆盖getWeal()，所以子订单的isWeal()读的是它自己的isWeal字段
     */
    public boolean isWeal() {
        // Calling equals on the constant avoids a null dereference: null gives false, FALSE gives
        // false and TRUE gives true.
        return Boolean.TRUE.equals(getWeal());
    }

    /**
     * A static nested holder of a single teamName string.
     */
    public static class MatchTeam implements Serializable {
        private String teamName;

        public String getTeamName() {
            return teamName;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }
    }
}
