/*
 * Holds one training pre-order. It has the same order fields as TicketPreOrder, plus the enrolled
 * person's name, contact number, id type and number, face image url and gender. subOrders nests
 * more TrainingPreOrder objects of the same type, so one order can carry a list of per-person
 * orders. Two derived getters, getIdNumber and getGenderStr, read stored fields without changing
 * them.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;
import java.util.List;

public class TrainingPreOrder extends BaseBean implements Serializable, IPreOrder {
    private long orderId;
    private float payAmount;
    private int quantity;
    private long payStartTime;
    private long payEndTime;
    private String groupName;
    private String userName;
    private String contactNumber;
    private String idTypeName;
    private String idNo;
    private String faceImgUrl;
    /**
     * idType is a boxed Integer, unlike the other numeric fields, so it is null until set, and
     * unboxing it into an int would then throw.
     */
    private Integer idType;
    /**
     * getGenderStr reads this int code; a field that was never set is 0 and so reads as the 0
     * word.
     */
    private int userGender;
    private float price;
    private float actualAmount;
    /**
     * The setter stores the list reference it is given, so later changes to that list show through
     * this bean; the field stays null until set.
     */
    private List<TrainingPreOrder> subOrders;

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

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getIdTypeName() {
        return idTypeName;
    }

    public void setIdTypeName(String idTypeName) {
        this.idTypeName = idTypeName;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }

    public Integer getIdType() {
        return idType;
    }

    public void setIdType(Integer idType) {
        this.idType = idType;
    }

    public int getUserGender() {
        return userGender;
    }

    public void setUserGender(int userGender) {
        this.userGender = userGender;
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

    public List<TrainingPreOrder> getSubOrders() {
        return subOrders;
    }

    public void setSubOrders(List<TrainingPreOrder> subOrders) {
        this.subOrders = subOrders;
    }

    /**
     * 子订单的证件号字段为idNo（同SubOrder）
     */
    public String getIdNumber() {
        // Returns exactly what getIdNo returns, including null.
        return getIdNo();
    }

    public String getGenderStr() {
        // Example: userGender 1 gives the Chinese word for male, 0 gives the word for female, and
        // 2 or -1 gives null, so callers must handle a null string.
        return userGender == 0 ? "女" : (userGender == 1 ? "男" : null);
    }
}
