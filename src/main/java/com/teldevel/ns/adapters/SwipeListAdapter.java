/*
 * Base adapter for lists whose rows can hold a swipe layout that reveals a wrapper view dragged in
 * from the right edge. Row views come from the layout returned by getItemLayoutRes. Each bind sets
 * up the row's swipe layout and its content click first, then hands over to the superclass bind.
 * Open and closed row state lives in SwipeItemAdapterManagerImpl, and every swipe-interface method
 * here passes straight through to it. Subclasses supply the row layout, the wrapper id and the
 * swipe layout id returned by getSwipeLayoutResourceId.
 */
package com.teldevel.ns.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.interfaces.SwipeAdapterInterface;
import com.daimajia.swipe.interfaces.SwipeItemMangerInterface;
import com.daimajia.swipe.util.Attributes;
import com.teldevel.ns.R;

import java.util.List;

public abstract class SwipeListAdapter<T> extends PtrBaseAdapter<T> implements SwipeItemMangerInterface, SwipeAdapterInterface {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected SwipeItemAdapterManagerImpl mItemManger;
    /**
     * Defaults to false, so no row can swipe until setAllowSwipe(true) is called or isAllowSwipe
     * is overridden.
     */
    protected boolean isAllowSwipe=false;
    /**
     * Glide request manager bound to the constructor's context, kept for subclasses to load images
     * into rows.
     */
    protected RequestManager imager;

    public SwipeListAdapter(Context context) {
        mContext = context;
        mInflater=LayoutInflater.from(context);
        // Keeps the open and closed state of rows; the swipe-interface methods below all delegate
        // to it.
        mItemManger = new SwipeItemAdapterManagerImpl(this);
        imager= Glide.with(context);
    }

    @Override
    public View onCreateItemView(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params without
        // adding it to the parent.
        return mInflater.inflate(getItemLayoutRes(viewType),parent,false);
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateItemViewHolder(parent, viewType);
        // Registers the newly created row view with the item manager before the row is first
        // bound.
        mItemManger.initialize(holder.getConvertView(), holder.getAdapterPosition());
        return holder;
    }

    @Override
    public void onBindItemViewHolder(BaseViewHolder holder, int position) {
        // The swipe setup runs before the superclass bind.
        onBindSwipeLayout(holder, position);
        super.onBindItemViewHolder(holder, position);
    }

    @Override
    public T getItem(int position) {
        return super.getItem(position);
    }

    protected void onBindSwipeLayout(BaseViewHolder holder, final int position) {
        // Captured as final so the click listener reports the item that was bound at this
        // position.
        final T item = getItem(position);

        // Tells the manager which position this recycled view now shows, so the open state follows
        // the position rather than the view.
        mItemManger.updateConvertView(holder.getConvertView(), position);
        SwipeLayout swipeLayout = holder.get(getSwipeLayoutResourceId(position));
        // When swipe is allowed, the wrapper is made visible and registered as the right-edge drag
        // view; otherwise swipe is disabled and the wrapper is set to GONE so it takes no space.
        if(isAllowSwipe(position)) {
            swipeLayout.setSwipeEnabled(true);
            swipeLayout.setShowMode(getSwipeShowMode());
            holder.get(getSwipeWrapperId()).setVisibility(View.VISIBLE);
            swipeLayout.addDrag(SwipeLayout.DragEdge.Right, holder.get(getSwipeWrapperId()));
        }else{
            swipeLayout.setSwipeEnabled(false);
            holder.get(getSwipeWrapperId()).setVisibility(View.GONE);
        }
        // Every row layout needs a view with id vgContent; the listener is replaced on each bind
        // so it reports the current position and item.
        holder.get(R.id.vgContent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(position,item);
            }
        });
    }

    /**
     * Defaults to LayDown; subclasses can override it to change how the wrapper appears.
     */
    public SwipeLayout.ShowMode getSwipeShowMode(){
        return SwipeLayout.ShowMode.LayDown;
    }

    /**
     * Per-row hook; the default ignores the position and returns the adapter-wide flag, which is
     * only read during binding, so a change reaches only rows bound after it.
     */
    public boolean isAllowSwipe(int position){
        return isAllowSwipe;
    }

    public void setAllowSwipe(boolean allowSwipe){
        isAllowSwipe=allowSwipe;
    }

    public abstract int getItemLayoutRes(int viewType);

    public abstract int getSwipeWrapperId();

    /**
     * Delegates to the item manager, like the other swipe-interface methods that follow.
     */
    @Override
    public void openItem(int position) {
        mItemManger.openItem(position);
    }

    @Override
    public void closeItem(int position) {
        mItemManger.closeItem(position);
    }

    @Override
    public void closeAllExcept(SwipeLayout layout) {
        mItemManger.closeAllExcept(layout);
    }

    @Override
    public void closeAllItems() {
        mItemManger.closeAllItems();
    }

    @Override
    public List<Integer> getOpenItems() {
        return mItemManger.getOpenItems();
    }

    @Override
    public List<SwipeLayout> getOpenLayouts() {
        return mItemManger.getOpenLayouts();
    }

    @Override
    public void removeShownLayouts(SwipeLayout layout) {
        mItemManger.removeShownLayouts(layout);
    }

    @Override
    public boolean isOpen(int position) {
        return mItemManger.isOpen(position);
    }

    @Override
    public Attributes.Mode getMode() {
        return mItemManger.getMode();
    }

    @Override
    public void setMode(Attributes.Mode mode) {
        mItemManger.setMode(mode);
    }
    /**
     * Empty by default; subclasses override it to react to taps on a row's content view.
     */
    public void onItemClick(int position,T item){

    }
}
