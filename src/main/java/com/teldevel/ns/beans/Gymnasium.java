/*
 * Bean with a date, a booked flag and the inherited id; the date can be set from a yyyy-MM-dd
 * string or directly.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Gymnasium extends BaseBean implements Serializable {
    private static final String DATE_FORMAT_PATTERN = "yyyy-MM-dd";
    Date date;
    boolean book;
    private DateFormat df;

    public Date getDate() {
        return date;
    }

    public void setDate(String date) {
        try {
            if (df == null) {
                df = new SimpleDateFormat("yyyy-MM-dd");
            }
            // An unparseable string leaves the earlier date in place, since the ParseException is
            // ignored; the formatter is made once and reused.
            this.date = df.parse(date);
        } catch (ParseException e) {

        }
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public boolean isBook() {
        return book;
    }

    public void setBook(boolean book) {
        this.book = book;
    }
}
