/*
 * Uses a recycler-style adapter to fill an ordinary ViewGroup. bindViewGroup creates a holder for
 * each item, adds the holder's view to the group and binds it. It then stores the adapter in the
 * group's tag so getFromTag can find it again. There is no view recycling: every item gets its own
 * child view each time the group is bound.
 */
package com.teldevel.ns.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.teldevel.ns.R;

public abstract class ViewGroupChildAdapter<E> extends BaseRecylcerAdapter<E> {

    ViewGroup vg;

    public static ViewGroupChildAdapter getFromTag(ViewGroup vg){
        if(vg==null){
            return null;
        }
        Object tag=vg.getTag(R.id.view_group_child_adapter_tag);
        // Returns null when the tag is absent or holds some other type.
        return tag!=null&&tag instanceof ViewGroupChildAdapter?(ViewGroupChildAdapter)tag:null;
    }

    protected ViewGroupChildAdapter(Context context) {
        super(context);
    }

    public void bindViewGroup(ViewGroup vg){
        bindViewGroup(vg,true);
    }

    public void bindViewGroup(ViewGroup vg,boolean removeAllViews){
        // When removeAllViews is false, the new children are added after the views the group
        // already holds.
        if(removeAllViews&&vg!=null){
            vg.removeAllViews();
        }
        // Children are created and bound in item order, with each view added before it is bound.
        for (int i = 0; i < getItemCount(); i++) {
            int viewType=getItemViewType(i);
            ViewHolder viewHolder=onCreateViewHolder(vg,viewType);
            vg.addView(viewHolder.itemView);
            onBindViewHolder(viewHolder,i);
        }
        // The tag is set only after all children are bound.
        vg.setTag(R.id.view_group_child_adapter_tag,this);
    }

}
