/*
 * Fixed set of venue-area filter options, each pairing a nullable numeric id with the label that
 * toString shows in lists.
 */
package com.teldevel.ns.ui.filter;

import java.io.Serializable;

public enum AreaType implements Serializable, IFilter {
    DEFAULT(null, "全部场馆"),
    INDOOR(0, "室内场馆"),
    OUTDOOR(1, "室外场馆");

    AreaType(Integer id, String name) {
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
        // DEFAULT has no id, so it yields null rather than the text "null"; INDOOR yields "0".
        return id == null ? null : id.toString();
    }

    @Override
    public String getName() {
        return name;
    }

}
