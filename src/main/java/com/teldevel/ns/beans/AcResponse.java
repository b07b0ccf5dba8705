/*
 * Serializable wrapper whose nested Data carries one html string, read as getData().getHtml().
 * data stays null when it is not set, so that chain needs a check first.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class AcResponse implements Serializable {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data implements Serializable {
        private String html;

        public String getHtml() {
            return html;
        }

        public void setHtml(String html) {
            this.html = html;
        }
    }
}
