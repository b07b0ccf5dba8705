/*
 * Sort options for saleable items, each holding a field code, a display label and a direction;
 * getFilterId exposes only the field code.
 */
package com.teldevel.ns.ui.filter;

import java.io.Serializable;

public enum SaleableSortType implements Serializable, IFilter {
    DISTANCE_ASC("distance", "距离最近", Sequence.ASC),
    /**
     * The direction comes from the Sequence argument, not from the constant name, so this entry
     * sorts minPrice ascending and MINPRICE_ASC sorts it descending.
     */
    MINPRICE_DESC("minPrice", "价格最低", Sequence.ASC),
    MINPRICE_ASC("minPrice", "价格最高", Sequence.DESC),
    CUSTOM_RANK("rank", "默认", Sequence.NULL);

    String code;
    String name;
    Sequence sequence;

    SaleableSortType(String code, String name, Sequence sequence) {
        this.code = code;
        this.name = name;
        this.sequence = sequence;
    }

    @Override
    public String toString() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public Sequence getSequence() {
        return sequence;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getFilterId() {
        // Both minPrice entries return the same id, so only getSequence tells them apart.
        return code;
    }
}
