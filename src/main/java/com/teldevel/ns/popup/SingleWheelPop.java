/*
 * Wheel picker popup for a generic list, built from the pop_wheel layout that getPopupView
 * inflates and binds during the base constructor; init then hooks up the wheel. updateData
 * supplies the items, setSelectObject pre-selects one whose text matches, wheel movement flows
 * into selection and selectedIndex through onItemSelected, and Cancel or Ensure closes the popup,
 * with Ensure first passing the current item to the listener.
 */
package com.teldevel.ns.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevel.ns.R;
import com.teldevel.ns.views.WheelView;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class SingleWheelPop<E> extends BasePopupWindow {


    public SingleWheelPop(Activity context) {
        super(context);
        init();
    }

    public SingleWheelPop(Activity context,int w,int h) {
        super(context, w, h);
        init();
    }

    protected void init(){
        // Both constructors call init only after super, because wvWheel is bound while the base
        // constructor runs; each wheel change is forwarded to onItemSelected, which a subclass may
        // override.
        wvWheel.setOffset(2);
        wvWheel.setOnWheelViewListener(new WheelView.OnWheelViewListener<E>() {
            @Override
            public void onSelected(int selectedIndex, E item) {
                SingleWheelPop.this.onItemSelected(selectedIndex,item);
            }
        });
    }

    /**
     * No initializers here, on purpose for correctness: ButterKnife fills these during
     * super(context), and any initializer would run after that and clear the bound view.
     */
    @Bind(R.id.vBg)
    View vBg;
    @Bind(R.id.vgContent)
    View vgContent;
    @Bind(R.id.btCancel)
    Button btCancel;
    @Bind(R.id.btEnsure)
    Button btEnsure;
    @Bind(R.id.wvWheel)
    WheelView wvWheel;

    /**
     * selection and selectedIndex default to null and 0; onItemSelected updates both, while
     * setSelectObject updates only selection.
     */
    E selection;
    int selectedIndex;
    List<E> data;

    /**
     * A null list is still stored in data but is not given to the wheel, so the wheel keeps
     * showing its previous items.
     */
    public void updateData(List<E> items){
        this.data = items;
        if(items!=null){
            wvWheel.setItems(items);
        }
    }

    OnItemSelectedListener listener;

    public OnItemSelectedListener getListener() {
        return listener;
    }

    public void setListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Works only after updateData: if data is null, just the field is set and the wheel does not
     * move. The first item whose toString equals selectObject's is selected, so ["X","Y","Y"] with
     * "Y" moves the wheel to index 1; if nothing matches, the wheel does not move.
     */
    public void setSelectObject(E selectObject){
        this.selection = selectObject;
        //如果有数据那么就去寻找默认选中
        if(data!=null&&selectObject!=null){
            for(int i=0;i<data.size();i++){
                E item = data.get(i);
                if(item.toString().equals(selectObject.toString())){
                    wvWheel.setSeletion(i);
                    return;
                }
            }
        }
    }

    protected void onItemSelected(int position,E result){
        this.selection = result;
        this.selectedIndex = position;
        if(listener!=null)
            listener.onItemSelected(position,result);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public E getSelection() {
        return selection;
    }

    /**
     * Both callbacks take Object, so implementers must cast to the element type; onItemSelected
     * follows every wheel change, and onEnsure only the confirm button.
     */
    public interface  OnItemSelectedListener{
        void onItemSelected(int pos,Object result);
        void onEnsure(Object item);
    }

    /**
     * 获取弹出动画对象
     */
    protected Animation getShowAnimation(){
        return null;
    }

    @Override
    protected View getClickToDismissView() {
        return vBg;
    }

    @Override
    public View getPopupView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pop_wheel, null);
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    /**
     * popup window 的animaView
     * 出现和消失会对该view执行
     */
    @Override
    public View getAnimaView() {
        return vgContent;
    }

    @OnClick({R.id.btCancel, R.id.btEnsure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btCancel:
                dismiss();
                break;
            case R.id.btEnsure:
                // If the wheel reports a negative index, nothing has been selected yet, so it is
                // moved to index 0 before the item is read; with a null item the listener is not
                // called, but the popup is still dismissed.
                int position = wvWheel.getSeletedIndex();
                if(position<0){
                    position = 0;
                    wvWheel.setSeletion(position);
                }
                Object result = wvWheel.getSeletedItem();
                if(listener!=null&&result!=null){
                    listener.onEnsure(result);
                }
                dismiss();
                break;
        }
    }
}
