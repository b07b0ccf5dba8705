/*
 * Formats amounts as strings with two decimal places. The getMoney overloads widen Integer to
 * Float to Double to BigDecimal and finish by prefixing the yuan sign, while getMoneyWithSize
 * marks positive amounts with a plus sign.
 */
package com.teldevel.ns.utils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * 金钱工具类
 */
public class MoneyUtil {

    public static String getMoneyWithSize(double money) {
        // Zero returns "0" with no sign, and negatives keep the formatter's minus sign. For
        // example, -3 gives "-3.00" and 12.5 gives "+12.50".
        if (money == 0)
            return "0";
        String moneyStr = getMoneyString(money).toString();
        return (money > 0 ? "+" : "") + moneyStr;
    }


    public static String getMoney(Integer money) {
        return money == null ? "" : getMoney(money.floatValue());
    }

    public static String getMoney(Float money) {
        return money == null ? "" : getMoney(money.doubleValue());
    }

    public static CharSequence getMoneyString(Double money) {
        if (money == null)
            return "";
        else if (money == 0)
            return "0";
        else {
            // getInstance follows the device's default locale for separators; for example, 1234.5
            // becomes "1,234.50" where commas group thousands.
            NumberFormat format = NumberFormat.getInstance();
            format.setMinimumFractionDigits(2);
            format.setMaximumFractionDigits(2);
            format.setCurrency(Currency.getInstance(Locale.CHINA));
            return "" + format.format(money.doubleValue());
        }
    }

    public static String getMoney(Double money) {
        // Converting the Double through its string form into BigDecimal, then back to double in
        // the next overload, leaves the value unchanged before formatting.
        return money == null ? "" : getMoney(new BigDecimal("" + money));
    }

    public static String getMoney(BigDecimal money) {
        // Zero yields "￥0" without decimals, because getMoneyString returns "0" for zero.
        return money == null ? "" : "￥"
                + getMoneyString(money.doubleValue());
    }
}
