package com.teldevel.ns.ui.filter;

/**
 * The gender choices of the student form; toString is the text shown and read back.
 */
public enum Sex {
    MALE("男"),
    FEMALE("女");

    String name;

    Sex(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
