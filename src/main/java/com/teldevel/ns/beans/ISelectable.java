/*
 * Contract for objects that report whether they are currently selected.
 */
package com.teldevel.ns.beans;

public interface ISelectable {
    boolean isSelected();
}
