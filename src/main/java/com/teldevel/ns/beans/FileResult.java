/*
 * Serializable holder of a single relativePath string.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class FileResult implements Serializable {
    private String relativePath;

    public String getRelativePath() {
        return relativePath;
    }

    public void setRelativePath(String relativePath) {
        this.relativePath = relativePath;
    }
}
