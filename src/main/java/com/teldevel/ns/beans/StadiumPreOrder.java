/*
 * Holds one stadium booking's name, booking and use dates, quantity and price. Dates stay as
 * strings and nothing is parsed or computed here, so any total from quantity and price is left to
 * the caller.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class StadiumPreOrder implements Serializable {
    private String name;
    private String bookDate;
    private String useDate;
    private int quantity;
    private float price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBookDate() {
        return bookDate;
    }

    public void setBookDate(String bookDate) {
        this.bookDate = bookDate;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
