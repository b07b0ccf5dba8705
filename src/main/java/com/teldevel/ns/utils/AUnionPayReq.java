/*
 * Extends the pay SDK's UnionPayReq with two extra string properties, a pay domain and an app id,
 * kept as plain fields with getters and setters.
 */
package com.teldevel.ns.utils;

import com.icbc.paysdk.model.UnionPayReq;

public class AUnionPayReq extends UnionPayReq {

    private String icbcPayDomain;
    private String icbcappid;

    public String getIcbcPayDomain() {
        return icbcPayDomain;
    }

    public void setIcbcPayDomain(String icbcPayDomain) {
        this.icbcPayDomain = icbcPayDomain;
    }

    public String getIcbcappid() {
        return icbcappid;
    }

    public void setIcbcappid(String icbcappid) {
        this.icbcappid = icbcappid;
    }
}
