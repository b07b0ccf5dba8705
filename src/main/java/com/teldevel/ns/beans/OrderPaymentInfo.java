/*
 * Carries a single payment type as a nullable Integer, so a type never set reads back as null
 * rather than 0.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class OrderPaymentInfo implements Serializable {
    private Integer type;

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
