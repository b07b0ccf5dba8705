/*
 * Names a training group and holds its remaining quantity; toString gives only the name, so any
 * view that prints the object by toString shows the group name.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class TrainingGroup extends BaseBean implements Serializable {
    private String name;
    private int leftQuantity;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getLeftQuantity() {
        return leftQuantity;
    }

    public void setLeftQuantity(int leftQuantity) {
        this.leftQuantity = leftQuantity;
    }

    @Override
    public String toString() {
        // Returns null when setName was never called.
        return name;
    }
}
