/*
 * Names a stadium and lists its seasons; each season also points back to a stadium, so the two
 * types can form a cycle of references.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;
import java.util.List;

public class Stadium extends BaseBean implements Serializable {
    private String name;
    private List<StadiumSeason> season;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<StadiumSeason> getSeason() {
        return season;
    }

    public void setSeason(List<StadiumSeason> season) {
        this.season = season;
    }
}
