/*
 * Sale-status filter options, each with a nullable numeric id and a display label; ALL has no id,
 * and the ids don't follow declaration order, since SOLD_OUT is 0.
 */
package com.teldevel.ns.ui.filter;

import java.io.Serializable;

public enum SaleState implements Serializable, IFilter {
    ALL(null, "全部"),
    ON_SALE(1, "火热开放"),
    OPEN_SOON(2, "即将开放"),
    SOLD_OUT(0, "全部售罄");

    SaleState(Integer id, String name) {
        this.id = id;
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    Integer id;
    String name;

    public Integer getId() {
        return id;
    }

    @Override
    public String getFilterId() {
        // ALL yields null; ON_SALE yields "1".
        return id == null ? null : id.toString();
    }

    @Override
    public String getName() {
        return name;
    }



}
