package com.teldevel.ns.utils;

import android.content.Context;
import android.util.TypedValue;

public class ResourceUtils {

    /**
     * The number of a dimension as written in XML, without unit scaling: 14sp gives 14, ready
     * for TextView.setTextSize(float), which takes sp.
     */
    public static float getXmlDef(Context context, int dimenId) {
        TypedValue value = new TypedValue();
        context.getResources().getValue(dimenId, value, true);
        return TypedValue.complexToFloat(value.data);
    }
}
