/*
 * Names one sport category with a logo and a local icon resource, and exposes its inherited id as
 * a filter id so it can serve as a filter item.
 */
package com.teldevel.ns.beans;

import com.teldevel.ns.ui.filter.IFilter;

import java.io.Serializable;

public class SportCategory extends BaseBean implements Serializable, IFilter {
    private String name;
    private String logo;
    private int iconRes;

    public SportCategory() {
    }

    /**
     * Stores the int in the id field inherited from BaseBean; logo and icon stay unset.
     */
    public SportCategory(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    /**
     * Turns the inherited id into text, e.g. id 7 gives "7".
     */
    @Override
    public String getFilterId() {
        return String.valueOf(id);
    }
}
