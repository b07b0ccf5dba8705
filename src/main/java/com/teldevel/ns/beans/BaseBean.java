/*
 * Base for data beans: a long id, a checked flag that implements Checkable, and a reflective merge
 * that copies another bean's field values into this one.
 */
package com.teldevel.ns.beans;

import android.widget.Checkable;

import java.io.Serializable;
import java.lang.reflect.Field;

public abstract class BaseBean implements Serializable,Checkable{
    protected long id;
    boolean check;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public void setChecked(boolean checked) {
        this.check = checked;
    }

    @Override
    public boolean isChecked() {
        return check;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    /*合并两个bean中的属性，不允许null覆盖*/
    public void conbine(BaseBean b){
        conbine(b,false);
    }

    /*allowNullValueCover:允许null覆盖
     * 合并两个bean中的属性*/
    public void conbine(BaseBean b,boolean allowNullValueCover){
        if(b == null){
           return;
        }
        Class c = this.getClass();
        // Only fields declared on this object's own class are copied, not inherited ones such as
        // id; primitives box to non-null values, so they always overwrite.
        Field[] fs = c.getDeclaredFields();
        for(Field f : fs){
            f.setAccessible(true);
            try {
                Object value = f.get(b);
                if(allowNullValueCover||value != null) {
                    f.set(this, value);
                }
            } catch (IllegalAccessException e) {

            }
        }

    }
}
