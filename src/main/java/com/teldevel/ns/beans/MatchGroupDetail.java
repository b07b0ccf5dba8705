/*
 * Holds one match group's detail as plain fields: enrollment and match time spans as long values,
 * their preformatted String forms, seat counts, charge and enroll codes, and two separate price
 * lists. Each accessor only reads or writes its field, with no checks or derived values, so
 * whatever a setter receives, including null lists or a start after an end, comes back unchanged.
 * Prices appear in three shapes: an int price, a double strPrice, and per-role lists in nested
 * beans whose own price is a double. The class does not check leftNum, limitNum and totalNum
 * against each other.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;
import java.util.List;

public class MatchGroupDetail extends BaseBean implements Serializable {
    private String advertiseImage;
    /**
     * Numeric code whose text form is kept separately in strChargeType; the class never derives
     * one from the other.
     */
    private int chargeType;
    /**
     * End of the enrollment span, paired with enrollStartTime; strEnrollTime holds its text form,
     * and no order between start and end is checked.
     */
    private long enrollEndTime;
    private long enrollStartTime;
    private int enrollType;
    private int leftNum;
    private int limitNum;
    private String matchAddress;
    /**
     * End of the match span, paired with matchStartTime; strMatchTime carries its text form, set
     * independently.
     */
    private long matchEndTime;
    private long matchId;
    private long matchStartTime;
    private String name;
    private String regulation;
    private String strChargeType;
    private String strEnrollTime;
    private String strEnrollType;
    private String strMatchTime;
    /**
     * Holds a double, not a String like the other str-prefixed fields; the setter and getter pass
     * the number through as is.
     */
    private double strPrice;
    private int totalNum;
    /**
     * An int price, separate from strPrice and from the double prices in GroupPricesBean; nothing
     * here converts between them.
     */
    private int price;
    private String matchName;
    /**
     * Per-role price lists; each entry pairs a roleName with its GroupPricesBean rows.
     */
    private List<MatchGroupPriceApiDtosBean> matchGroupPriceApiDtos;
    /**
     * A second price list of MatchGroupPriceBean entries, kept apart from matchGroupPriceApiDtos
     * and never synced with it here.
     */
    private List<MatchGroupPriceBean> matchGroupPrices;
    /**
     * Boxed, so it stays null until a value is set or loaded.
     */
    private Boolean requestCon;

    /**
     * Returns the Boolean object itself, which may be null; unboxing it into a boolean while null
     * throws NullPointerException.
     */
    public Boolean isRequestCon() {
        return requestCon;
    }

    /**
     * Takes a primitive boolean that is autoboxed on store, so this setter cannot put the field
     * back to null.
     */
    public void setRequestCon(boolean requestCon) {
        this.requestCon = requestCon;

    }

    /**
     * Returns the list reference the setter stored, not a copy, so changes made through it show up
     * in this object.
     */
    public List<MatchGroupPriceBean> getMatchGroupPrices() {
        return matchGroupPrices;
    }

    public void setMatchGroupPrices(List<MatchGroupPriceBean> matchGroupPrices) {
        this.matchGroupPrices = matchGroupPrices;
    }

    public String getAdvertiseImage() {
        return advertiseImage;
    }

    public void setAdvertiseImage(String advertiseImage) {
        this.advertiseImage = advertiseImage;
    }

    public String getMatchName() {
        return matchName;
    }

    public void setMatchName(String matchName) {
        this.matchName = matchName;
    }

    public int getChargeType() {
        return chargeType;
    }

    public void setChargeType(int chargeType) {
        this.chargeType = chargeType;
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

    public int getLeftNum() {
        return leftNum;
    }

    public void setLeftNum(int leftNum) {
        this.leftNum = leftNum;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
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

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getRegulation() {
        return regulation;
    }

    public void setRegulation(String regulation) {
        this.regulation = regulation;
    }

    public String getStrChargeType() {
        return strChargeType;
    }

    public void setStrChargeType(String strChargeType) {
        this.strChargeType = strChargeType;
    }

    public String getStrEnrollTime() {
        return strEnrollTime;
    }

    public void setStrEnrollTime(String strEnrollTime) {
        this.strEnrollTime = strEnrollTime;
    }

    public String getStrEnrollType() {
        return strEnrollType;
    }

    public void setStrEnrollType(String strEnrollType) {
        this.strEnrollType = strEnrollType;
    }

    public String getStrMatchTime() {
        return strMatchTime;
    }

    public void setStrMatchTime(String strMatchTime) {
        this.strMatchTime = strMatchTime;
    }

    public double getStrPrice() {
        return strPrice;
    }

    public void setStrPrice(double strPrice) {
        this.strPrice = strPrice;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public List<MatchGroupPriceApiDtosBean> getMatchGroupPriceApiDtos() {
        return matchGroupPriceApiDtos;
    }

    public void setMatchGroupPriceApiDtos(List<MatchGroupPriceApiDtosBean> matchGroupPriceApiDtos) {
        this.matchGroupPriceApiDtos = matchGroupPriceApiDtos;
    }

    /**
     * Groups prices under one roleName; groupPrices holds the price rows, each with its own id,
     * groupId and applicantRoleId.
     */
    public static class MatchGroupPriceApiDtosBean {

        private String roleName;
        private List<GroupPricesBean> groupPrices;

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public List<GroupPricesBean> getGroupPrices() {
            return groupPrices;
        }

        public void setGroupPrices(List<GroupPricesBean> groupPrices) {
            this.groupPrices = groupPrices;
        }

        /**
         * One price row: a double price with a priceName, keyed by id and linked by groupId and
         * applicantRoleId; applicantRoleId is a String while both ids are long.
         */
        public static class GroupPricesBean {

            private String applicantRoleId;
            private long groupId;
            private long id;
            private double price;
            private String priceName;
            private long updatedTime;

            public String getApplicantRoleId() {
                return applicantRoleId;
            }

            public void setApplicantRoleId(String applicantRoleId) {
                this.applicantRoleId = applicantRoleId;
            }

            public long getGroupId() {
                return groupId;
            }

            public void setGroupId(long groupId) {
                this.groupId = groupId;
            }

            public long getId() {
                return id;
            }

            public void setId(long id) {
                this.id = id;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public String getPriceName() {
                return priceName;
            }

            public void setPriceName(String priceName) {
                this.priceName = priceName;
            }

            public long getUpdatedTime() {
                return updatedTime;
            }

            public void setUpdatedTime(long updatedTime) {
                this.updatedTime = updatedTime;
            }
        }
    }
}
