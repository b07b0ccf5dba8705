/*
 * Supplies null-and-empty checks and an id comparison for the app's bean types.
 */
package com.teldevel.ns.utils;

import com.teldevel.ns.beans.BaseBean;
import com.teldevel.ns.beans.MultiPage;

import java.util.Collection;

/**
 * 判断相关工具类
 */
public class JudgeUtils {
    /**
     * Null, a zero-length CharSequence, an empty Collection, or a MultiPage with empty records
     * counts as empty; any other object, including a numeric zero, does not. The MultiPage branch
     * recurses, so null records also count as empty.
     */
    public static boolean empty(Object obj) {
        if (obj == null)
            return true;
        if (obj instanceof CharSequence)
            return ((CharSequence) obj).length() == 0;
        if (obj instanceof Collection)
            return ((Collection) obj).size() == 0;
        if (obj instanceof MultiPage) {
            MultiPage page = (MultiPage) obj;
            return empty(page.getRecords());
        }
        return false;
    }

    public static boolean sameId(BaseBean bean1, BaseBean bean2) {
        // Two nulls count as the same; one null never matches.
        if (bean1 == null && bean2 == null)
            return true;
        if (bean1 == null || bean2 == null)
            return false;
        return bean1.getId() == bean2.getId();
    }
}
