/*
 * Holds four lists of GymDay or GymCell items, exposed both as public fields and through getters
 * and setters that share the same references.
 */
package com.teldevel.ns.beans;

import java.util.ArrayList;

public class GymManage {
    public ArrayList<GymCell> cellList;
    public ArrayList<GymDay> xOfTime;
    public ArrayList<GymDay> yOfGym;
    public ArrayList<GymDay> last7Day;

    public ArrayList<GymCell> getCellList() {
        return cellList;
    }

    public void setCellList(ArrayList<GymCell> cellList) {
        this.cellList = cellList;
    }

    public ArrayList<GymDay> getLast7Day() {
        return last7Day;
    }

    public void setLast7Day(ArrayList<GymDay> last7Day) {
        this.last7Day = last7Day;
    }

    /**
     * Accessor names keep the lowercase letter after get, as in getxOfTime, to match the field
     * names.
     */
    public ArrayList<GymDay> getxOfTime() {
        return xOfTime;
    }

    public void setxOfTime(ArrayList<GymDay> xOfTime) {
        this.xOfTime = xOfTime;
    }

    public ArrayList<GymDay> getyOfGym() {
        return yOfGym;
    }

    public void setyOfGym(ArrayList<GymDay> yOfGym) {
        this.yOfGym = yOfGym;
    }
}
