/*
 * Carries ten String fields that are stored and returned as given: errorMsg, icbcPayDomain, appId,
 * msgId, format, charset, signType, merSignMsg, timestampBack and tranData. The class does no
 * encoding, signing, parsing or checking. merSignMsg is never computed from tranData or compared
 * with it here, so both are taken exactly as they were set, and their consistency depends on
 * whatever fills the bean.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;

public class iCBCPayModel implements Serializable {
    /**
     * errorMsg is independent of the other nine fields: setting it leaves them unchanged, and a
     * non-null errorMsg does not clear any of them.
     */
    private String errorMsg;
    private String icbcPayDomain;
    private String appId;
    private String msgId;
    private String format;
    private String charset;
    private String signType;
    private String merSignMsg;
    private String timestampBack;
    private String tranData;

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getIcbcPayDomain() {
        return icbcPayDomain;
    }

    public void setIcbcPayDomain(String icbcPayDomain) {
        this.icbcPayDomain = icbcPayDomain;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getCharset() {
        return charset;
    }

    public void setCharset(String charset) {
        this.charset = charset;
    }

    public String getSignType() {
        return signType;
    }

    public void setSignType(String signType) {
        this.signType = signType;
    }

    public String getMerSignMsg() {
        return merSignMsg;
    }

    public void setMerSignMsg(String merSignMsg) {
        this.merSignMsg = merSignMsg;
    }

    public String getTimestampBack() {
        return timestampBack;
    }

    public void setTimestampBack(String timestampBack) {
        this.timestampBack = timestampBack;
    }

    public String getTranData() {
        return tranData;
    }

    public void setTranData(String tranData) {
        this.tranData = tranData;
    }
}
