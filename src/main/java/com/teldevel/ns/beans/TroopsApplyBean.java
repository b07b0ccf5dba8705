/*
 * Describes a team application: a total price, the price items for the match group, and per-role
 * limits for the group. Each MatchGroupLimitDtoListBean pairs an applicant role and a group id
 * with a minimum and maximum member count, a sex rule and the students entered for that role. The
 * setters store values as given, and nothing here checks a student list against those limits. The
 * price items reuse SubOrder.RolPriceBean unchanged.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;
import java.util.List;

public class TroopsApplyBean implements Serializable {
    /**
     * sumPrice is stored apart from matchGroupPrices, and nothing in this class adds up the items,
     * so the two can disagree if they are filled inconsistently.
     */
    private float sumPrice;
    private List<MatchGroupPricesBean> matchGroupPrices;
    private List<MatchGroupLimitDtoListBean> matchGroupLimitDtoList;

    public float getSumPrice() {
        return sumPrice;
    }

    public void setSumPrice(float sumPrice) {
        this.sumPrice = sumPrice;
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
     * 价格项(priceName/price)，同SubOrder.RolPriceBean
     */
    public static class MatchGroupPricesBean extends SubOrder.RolPriceBean {
    }

    /**
     * Holds one role's constraint within a group. limitNumMin and limitNumMax bound the member
     * count for the role, limitSex holds the sex rule as an int code, and strSex is a separate
     * String field. The two are set independently, so nothing keeps strSex in step with limitSex,
     * and the student list is never checked against the bounds here.
     */
    public static class MatchGroupLimitDtoListBean implements Serializable {
        private long applicantRoleId;
        private long groupId;
        private String applicantRoleName;
        private String strSex;
        private int limitNumMin;
        private int limitNumMax;
        private int limitSex;
        private List<Student> student;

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

        public String getApplicantRoleName() {
            return applicantRoleName;
        }

        public void setApplicantRoleName(String applicantRoleName) {
            this.applicantRoleName = applicantRoleName;
        }

        public String getStrSex() {
            return strSex;
        }

        public void setStrSex(String strSex) {
            this.strSex = strSex;
        }

        public int getLimitNumMin() {
            return limitNumMin;
        }

        public void setLimitNumMin(int limitNumMin) {
            this.limitNumMin = limitNumMin;
        }

        public int getLimitNumMax() {
            return limitNumMax;
        }

        public void setLimitNumMax(int limitNumMax) {
            this.limitNumMax = limitNumMax;
        }

        public int getLimitSex() {
            return limitSex;
        }

        public void setLimitSex(int limitSex) {
            this.limitSex = limitSex;
        }

        public List<Student> getStudent() {
            return student;
        }

        public void setStudent(List<Student> student) {
            this.student = student;
        }
    }
}
