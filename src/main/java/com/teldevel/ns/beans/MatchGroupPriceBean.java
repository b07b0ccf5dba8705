package com.teldevel.ns.beans;

import java.io.Serializable;

/**
 * 组别价格项，同SelectRoleBean.MatchGroupPricesBean
 */
public class MatchGroupPriceBean extends SelectRoleBean.MatchGroupPricesBean implements Serializable {
}
