/*
 * Extends Order with the details of one sub-order: the participant's name, mobile, gender, birth
 * value and identity fields, verification state, refund amounts and type, a GymSwitch list, and
 * nested lists of role prices and user roles. Apart from plain accessors, the only logic converts
 * the int gender codes 0 and 1 to the labels 女 and 男. This happens in getGender here and in
 * getGenderStr and setGender(String) on UserRoleBean. getName, setName and getOrderId override
 * Order's methods so that they use this class's own fields.
 */
package com.teldevel.ns.beans;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description 子订单
 */

public class SubOrder extends Order implements Serializable {
    private String name;
    /**
     * orderWealId, isWeal and idType are boxed, so each reads as null when never set; unboxing a
     * null, as in if (getWeal()), throws NullPointerException.
     */
    private Long orderWealId;
    private String userName;
    private String userMobile;
    private int userGender;
    /**
     * userBirth and updatedTime are raw long values; nothing here formats or converts them.
     */
    private long userBirth;
    /**
     * isVerified has two setters, setVerified and setIsVerified, which both write this field;
     * isVerified() reads it.
     */
    private boolean isVerified;
    private long orderId;
    private List<RolPriceBean> rolPrice;
    private List<UserRoleBean> userRole;
    private long updatedTime;
    private String contactNumber;
    private long applicantRoleId;
    private String applicantRoleName;
    /**
     * refundAmount and awaitingAmount are floats set independently; no method relates them to each
     * other or to the role prices.
     */
    private float refundAmount;
    private int refundType;
    private float awaitingAmount;
    /**
     * Declared as ArrayList rather than List, so the setter only accepts an ArrayList.
     */
    private ArrayList<GymSwitch> gymSwitchs;
    private String idNo;
    private String wealName;
    private Boolean isWeal;
    private Integer idType;
    private String idTypeName;
    private String faceImgUrl;
    private String idNoEncrypt;


    public String getIdNoEncrypt() {
        return idNoEncrypt;
    }

    public void setIdNoEncrypt(String idNoEncrypt) {
        this.idNoEncrypt = idNoEncrypt;
    }

    public void setVerified(boolean verified) {
        isVerified = verified;
    }

    public Long getOrderWealId() {
        return orderWealId;
    }

    public void setOrderWealId(Long orderWealId) {
        this.orderWealId = orderWealId;
    }

    public String getWealName() {
        return wealName;
    }

    public void setWealName(String wealName) {
        this.wealName = wealName;
    }

    public Integer getIdType() {
        return idType;
    }

    public void setIdType(Integer idType) {
        this.idType = idType;
    }

    public String getIdTypeName() {
        return idTypeName;
    }

    public void setIdTypeName(String idTypeName) {
        this.idTypeName = idTypeName;
    }

    public String getFaceImgUrl() {
        return faceImgUrl;
    }

    public void setFaceImgUrl(String faceImgUrl) {
        this.faceImgUrl = faceImgUrl;
    }

    public String getIdNo() {
        return idNo;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public Boolean getWeal() {
        return isWeal;
    }

    public void setWeal(Boolean weal) {
        isWeal = weal;
    }

    public long getApplicantRoleId() {
        return applicantRoleId;
    }

    public void setApplicantRoleId(long applicantRoleId) {
        this.applicantRoleId = applicantRoleId;
    }

    public String getApplicantRoleName() {
        return applicantRoleName;
    }

    public void setApplicantRoleName(String applicantRoleName) {
        this.applicantRoleName = applicantRoleName;
    }

    public List<RolPriceBean> getRolPrice() {
        return rolPrice;
    }

    public void setRolPrice(List<RolPriceBean> rolPrice) {
        this.rolPrice = rolPrice;
    }

    public List<UserRoleBean> getUserRole() {
        return userRole;
    }

    public void setUserRole(List<UserRoleBean> userRole) {
        this.userRole = userRole;
    }

    /**
     * Overrides Order's accessor, and both methods use only SubOrder's private name, so calls
     * through an Order reference reach this field too.
     */
    @Override
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public int getUserGender() {
        return userGender;
    }

    public void setUserGender(int userGender) {
        this.userGender = userGender;
    }

    public long getUserBirth() {
        return userBirth;
    }

    public void setUserBirth(long userBirth) {
        this.userBirth = userBirth;
    }

    public boolean isVerified() {
        return isVerified;
    }

    public void setIsVerified(boolean verified) {
        isVerified = verified;
    }

    public long getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(long updatedTime) {
        this.updatedTime = updatedTime;
    }

    public float getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(float refundAmount) {
        this.refundAmount = refundAmount;
    }

    public int getRefundType() {
        return refundType;
    }

    public void setRefundType(int refundType) {
        this.refundType = refundType;
    }

    public float getAwaitingAmount() {
        return awaitingAmount;
    }

    public void setAwaitingAmount(float awaitingAmount) {
        this.awaitingAmount = awaitingAmount;
    }

    /**
     * Returns the stored list, not a copy, so changes made through it change this sub-order.
     */
    public ArrayList<GymSwitch> getGymSwitchs() {
        return gymSwitchs;
    }

    public void setGymSwitchs(ArrayList<GymSwitch> gymSwitchs) {
        this.gymSwitchs = gymSwitchs;
    }

    /**
     * 获取订单Id
     */
    @Override
    public long getOrderId() {
        // Returns SubOrder's own orderId field, so even through an Order reference this gives the
        // id stored by setOrderId below.
        return orderId;
    }

    /**
     * 设置订单Id
     */
    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }


    public String getGender() {
        // Maps userGender 0 to 女 and 1 to 男, and any other code to null; since an int field
        // defaults to 0, a sub-order whose gender was never set reports 女.
        return userGender == 0 ? "女" : (userGender == 1 ? "男" : null);
    }

    @Override
    public String toString() {
        // Prints names, gender, verification, order id, update time, refund fields and gymSwitchs;
        // the id number, encrypted id, face image, role lists, weal fields and contact number do
        // not appear in the output.
        return "SubOrder{" +
                "name='" + name + '\'' +
                ", userName='" + userName + '\'' +
                ", userMobile='" + userMobile + '\'' +
                ", userGender=" + userGender +
                ", userBirth=" + userBirth +
                ", isVerified=" + isVerified +
                ", orderId=" + orderId +
                ", updatedTime=" + updatedTime +
                ", refundAmount=" + refundAmount +
                ", refundType=" + refundType +
                ", awaitingAmount=" + awaitingAmount +
                ", gymSwitchs=" + gymSwitchs +
                '}';
    }


    /**
     * One role entry for the user: role, sport and group names with their ids, plus gender,
     * nationality, an int price, brith, verification, name, contact number and user id.
     */
    public static class UserRoleBean implements Serializable {
        private String roleName;
        private String sportName;
        private String constGroupName;
        private long constGroupNameId;
        private long sportNameId;
        private long subId;
        private int gender;
        private String nationality;
        /**
         * price is an int here while RolPriceBean.price is a float, so totals that mix them need a
         * conversion.
         */
        private int price;
        private long brith;
        private boolean verified;
        private String name;
        private String contactNumber;
        private long userId;


        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getSportName() {
            return sportName;
        }

        public void setSportName(String sportName) {
            this.sportName = sportName;
        }

        public String getConstGroupName() {
            return constGroupName;
        }

        public void setConstGroupName(String constGroupName) {
            this.constGroupName = constGroupName;
        }

        public long getConstGroupNameId() {
            return constGroupNameId;
        }

        public void setConstGroupNameId(long constGroupNameId) {
            this.constGroupNameId = constGroupNameId;
        }

        public long getSportNameId() {
            return sportNameId;
        }

        public void setSportNameId(long sportNameId) {
            this.sportNameId = sportNameId;
        }

        public long getSubId() {
            return subId;
        }

        public void setSubId(long subId) {
            this.subId = subId;
        }

        public int getGender() {
            return gender;
        }

        /**
         * Same mapping as SubOrder.getGender: 0 gives 女, 1 gives 男 and other codes give null, so
         * the default 0 also reads as 女.
         */
        public String getGenderStr() {
            return getGender() == 0 ? "女" : (getGender() == 1 ? "男" : null);
        }

        /**
         * Inverse of getGenderStr: 女 stores 0 and 男 stores 1. Any other string, null included,
         * leaves gender unchanged, so setGender("x") after setGender(1) keeps 1. TextUtils.equals
         * makes the comparison null-safe.
         */
        public void setGender(String gender) {
            if (TextUtils.equals(gender, "女")) {
                this.gender = 0;
            } else if (TextUtils.equals(gender, "男")) {
                this.gender = 1;
            }
        }

        /**
         * Stores any int without checks; codes other than 0 and 1 make getGenderStr return null.
         */
        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public long getBrith() {
            return brith;
        }

        public void setBrith(long brith) {
            this.brith = brith;
        }

        public boolean isVerified() {
            return verified;
        }

        public void setVerified(boolean verified) {
            this.verified = verified;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }
    }

    /**
     * A named price line of the sub-order, a float price with its priceName; nothing in this class
     * sums these into the refund or awaiting amounts.
     */
    public static class RolPriceBean implements Serializable {
        private float price;
        private String priceName;

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public String getPriceName() {
            return priceName;
        }

        public void setPriceName(String priceName) {
            this.priceName = priceName;
        }
    }
}
