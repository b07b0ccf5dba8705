// Stand-in for the Pgyer SDK 2.x class com.pgyersdk.javabean.AppBean: an available update.
package com.pgyersdk.javabean;

public class AppBean {

    private String mReleaseNote;
    private String mDownloadURL;

    public String getReleaseNote() {
        return mReleaseNote;
    }

    public void setReleaseNote(String releaseNote) {
        mReleaseNote = releaseNote;
    }

    public String getDownloadURL() {
        return mDownloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        mDownloadURL = downloadURL;
    }
}
