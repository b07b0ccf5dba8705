/*
 * Serializable holder of a list of group limit entries. Each entry extends
 * TroopsApplyBean.MatchGroupLimitDtoListBean with a float sumPrice and a list of price items.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;
import java.util.List;

/**
 * 组别报名角色限制；角色条目在TroopsApplyBean的条目上加了角色价格
 */
public class GroupRoleBean implements Serializable {
    private List<MatchGroupLimitDtoListBean> matchGroupLimitDtoList;

    public List<MatchGroupLimitDtoListBean> getMatchGroupLimitDtoList() {
        return matchGroupLimitDtoList;
    }

    public void setMatchGroupLimitDtoList(List<MatchGroupLimitDtoListBean> matchGroupLimitDtoList) {
        this.matchGroupLimitDtoList = matchGroupLimitDtoList;
    }

    public static class MatchGroupLimitDtoListBean extends TroopsApplyBean.MatchGroupLimitDtoListBean {
        /**
         * Held as received; nothing here computes it from matchGroupPrices, so the two can differ.
         */
        private float sumPrice;
        /**
         * Null when absent. The getter returns this same list.
         */
        private List<MatchGroupPricesBean> matchGroupPrices;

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

        /**
         * 价格项(priceName/price)，同SubOrder.RolPriceBean
         */
        public static class MatchGroupPricesBean extends SubOrder.RolPriceBean {
        }
    }
}
