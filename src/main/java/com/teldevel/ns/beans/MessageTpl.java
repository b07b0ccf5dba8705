/*
 * Serializable pair of a code string and a content string, with plain getters and setters.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class MessageTpl implements Serializable {
    private String code;
    private String content;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
