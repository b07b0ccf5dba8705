/*
 * Models a selectable group as JSON-mapped data: a group name, an int total price, a boolean flag,
 * a list of named prices and a list of per-role limit entries, each of which lists its own
 * property requirements. Data only flows in through setters or Gson field mapping and out through
 * getters; no method computes, validates or copies anything. Every list getter returns the stored
 * reference, so changing a returned list changes the bean, and a list that was never assigned
 * reads as null.
 */
package com.teldevel.ns.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Root object of the nesting; sumPrice is an int, and nothing in the class derives it from the
 * price entries, so it holds whatever was set.
 */
public class SelectRoleBean extends BaseBean implements Serializable {

    private String groupName;
    private int sumPrice;
    private boolean requestCon;
    /**
     * The declared element type lets Gson build MatchGroupPricesBean objects from the JSON array
     * instead of generic values.
     */
    private List<MatchGroupPricesBean> matchGroupPrices;

    /**
     * One entry per role limit rule; each entry carries its own property list.
     */
    private List<MatchGroupLimitDtoListBean> matchGroupLimitDtoList;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(int sumPrice) {
        this.sumPrice = sumPrice;
    }

    public boolean isRequestCon() {
        return requestCon;
    }

    public void setRequestCon(boolean requestCon) {
        this.requestCon = requestCon;
    }

    public List<MatchGroupPricesBean> getMatchGroupPrices() {
        return matchGroupPrices;
    }

    public void setMatchGroupPrices(List<MatchGroupPricesBean> matchGroupPrices) {
        this.matchGroupPrices = matchGroupPrices;
    }

    public List<MatchGroupLimitDtoListBean> getMatchGroupLimitDtoList() {
        return matchGroupLimitDtoList;
    }

    public void setMatchGroupLimitDtoList(List<MatchGroupLimitDtoListBean> matchGroupLimitDtoList) {
        this.matchGroupLimitDtoList = matchGroupLimitDtoList;
    }

    /**
     * The nested classes implement Serializable, like the enclosing bean, so Java serialization
     * of a SelectRoleBean also covers the elements of its lists.
     */
    public static class MatchGroupPricesBean implements Serializable {
        /**
         * groupId is a String here and in MatchGroupLimitDtoListBean, but MatchGroupPropertiesBean
         * stores groupId as a long, so comparing them needs a conversion.
         */
        private String groupId;
        private String priceName;
        /**
         * price is an int, unlike the float prices in SaleAble and SubOrder.RolPriceBean, so code
         * mixing them must convert.
         */
        private int price;
        @SerializedName("id")
        private long id;
        private long updatedTime;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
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

    /**
     * One applicant role's limits within a group: role id and name, minimum and maximum numbers, a
     * sex restriction in numeric and text form, a sum price and the role's properties.
     */
    public static class MatchGroupLimitDtoListBean implements Serializable {
        private long applicantRoleId;
        private String applicantRoleName;
        private String groupId;
        @SerializedName("id")
        private long id;
        /**
         * limitNumMax and limitNumMin are stored as given, with no ordering check between them.
         */
        private int limitNumMax;
        private int limitNumMin;
        /**
         * limitSex holds the numeric form and strSex a text form; their setters are independent,
         * so a caller changing one must also set the other to keep them consistent.
         */
        private int limitSex;
        private String strSex;
        private int sumPrice;
        private long updatedTime;
        /**
         * Declared as List<?>, so Gson has no element type and fills it with generic values (maps
         * for objects, lists, numbers, strings or booleans) rather than MatchGroupPricesBean;
         * callers must cast or convert each element.
         */
        private List<?> matchGroupPrices;

        /**
         * Typed list, so Gson builds MatchGroupPropertiesBean objects for each element.
         */
        private List<MatchGroupPropertiesBean> matchGroupProperties;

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

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getLimitNumMax() {
            return limitNumMax;
        }

        public void setLimitNumMax(int limitNumMax) {
            this.limitNumMax = limitNumMax;
        }

        public int getLimitNumMin() {
            return limitNumMin;
        }

        public void setLimitNumMin(int limitNumMin) {
            this.limitNumMin = limitNumMin;
        }

        public int getLimitSex() {
            return limitSex;
        }

        public void setLimitSex(int limitSex) {
            this.limitSex = limitSex;
        }

        public String getStrSex() {
            return strSex;
        }

        public void setStrSex(String strSex) {
            this.strSex = strSex;
        }

        public int getSumPrice() {
            return sumPrice;
        }

        public void setSumPrice(int sumPrice) {
            this.sumPrice = sumPrice;
        }

        public long getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(long updatedTime) {
            this.updatedTime = updatedTime;
        }

        public List<?> getMatchGroupPrices() {
            return matchGroupPrices;
        }

        public void setMatchGroupPrices(List<?> matchGroupPrices) {
            this.matchGroupPrices = matchGroupPrices;
        }

        public List<MatchGroupPropertiesBean> getMatchGroupProperties() {
            return matchGroupProperties;
        }

        public void setMatchGroupProperties(List<MatchGroupPropertiesBean> matchGroupProperties) {
            this.matchGroupProperties = matchGroupProperties;
        }

        /**
         * One property requirement of a role: a key and name, a need flag, an isAttrs flag, an int
         * range from limitFrom to limitTo, a String limitType and a rank.
         */
        public static class MatchGroupPropertiesBean implements Serializable {
            private long applicantRoleId;
            private long groupId;
            @SerializedName("id")
            private long id;
            private String key;
            private String name;
            private boolean need;
            /**
             * Gson maps fields by name, so the JSON key for this flag is isAttrs, while the setter
             * is named setAttrs.
             */
            private boolean isAttrs;
            /**
             * limitFrom and limitTo are stored as given, with no check that limitFrom stays at or
             * below limitTo.
             */
            private int limitFrom;
            private int limitTo;
            /**
             * limitType is a String here, whereas SaleAble and StadiumType store limitType as an
             * int.
             */
            private String limitType;
            private int rank;
            private long updatedTime;

            public boolean isAttrs() {
                return isAttrs;
            }

            public void setAttrs(boolean attrs) {
                isAttrs = attrs;
            }

            public long getApplicantRoleId() {
                return applicantRoleId;
            }

            public void setApplicantRoleId(long applicantRoleId) {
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

            public String getKey() {
                return key;
            }

            public void setKey(String key) {
                this.key = key;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public boolean isNeed() {
                return need;
            }

            public void setNeed(boolean need) {
                this.need = need;
            }

            public int getRank() {
                return rank;
            }

            public void setRank(int rank) {
                this.rank = rank;
            }

            public long getUpdatedTime() {
                return updatedTime;
            }

            public void setUpdatedTime(long updatedTime) {
                this.updatedTime = updatedTime;
            }

            public int getLimitFrom() {
                return limitFrom;
            }

            public void setLimitFrom(int limitFrom) {
                this.limitFrom = limitFrom;
            }

            public int getLimitTo() {
                return limitTo;
            }

            public void setLimitTo(int limitTo) {
                this.limitTo = limitTo;
            }

            public String getLimitType() {
                return limitType;
            }

            public void setLimitType(String limitType) {
                this.limitType = limitType;
            }
        }
    }
}
