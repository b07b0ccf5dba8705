/*
 * Checks price formatting: a yuan sign, two decimals, thousands grouping, and special cases for
 * zero and a null Float.
 */
package com.teldevel.ns.utils;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.util.Locale;
import org.junit.Test;

/** Prices as the order, ticket and refund screens show them. */
public class MoneyUtilTest {

    @Test
    public void pricesCarryTheYuanSignAndTwoDecimals() {
        // The default locale is set first, since it governs the grouping and decimal separators.
        Locale.setDefault(Locale.CHINA);
        assertEquals("￥12.50", MoneyUtil.getMoney(12.5));
        assertEquals("￥1,234.50", MoneyUtil.getMoney(new BigDecimal("1234.5")));
        // Zero drops the decimals, and a null Float gives an empty string.
        assertEquals("￥0", MoneyUtil.getMoney(0));
        assertEquals("", MoneyUtil.getMoney((Float) null));
        // The sized form uses a plus sign in place of the yuan sign.
        assertEquals("+3.50", MoneyUtil.getMoneyWithSize(3.5));
        assertEquals("0", MoneyUtil.getMoneyWithSize(0));
    }
}
