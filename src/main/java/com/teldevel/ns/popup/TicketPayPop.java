/*
 * Base popup for buying tickets: a subclass supplies onSubmit and calls setData with a Ticket,
 * after which the quantity picker drives a price summary. Each quantity change from the NumberView
 * goes to updateWidgets. It fills the discounted (weal) units first at the weal price and charges
 * the regular price for the rest. It then shows the total and count in the bottom cart view and
 * records the split in selectWealCount and selectCount. Prices are kept as BigDecimal built from
 * the string form of the float values, and the cart view's submit button calls onSubmit.
 */
package com.teldevel.ns.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.TextPaint;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevel.ns.R;
import com.teldevel.ns.beans.Ticket;
import com.teldevel.ns.beans.TicketWeal;
import com.teldevel.ns.utils.MoneyUtil;
import com.teldevel.ns.utils.StringUtils;
import com.teldevel.ns.views.BottomCartView;
import com.teldevel.ns.views.NumberView;

import java.math.BigDecimal;

import razerdp.basepopup.BasePopupWindow;

public abstract class TicketPayPop extends BasePopupWindow {

    @Bind(R.id.vBg)
    View vBg;

    @Bind(R.id.tvName)
    TextView tvName;

    @Bind(R.id.tvPriceType)
    TextView tvPriceType;
    @Bind(R.id.tvPrice)
    TextView tvPrice;

    @Bind(R.id.tvLimitToBuyHint)
    TextView tvLimitToBuyHint;

    @Bind(R.id.nvBuynum)
    NumberView nvBuynum;

    @Bind(R.id.ivClose)
    ImageView ivClose;

    @Bind(R.id.cartView)
    BottomCartView cartView;

    @Bind(R.id.tvKucun)
    TextView tvKucun;
    /**
     * Set by setData and read by updateWidgets, so setData must run before any quantity change.
     */
    Ticket ticket;

    /**
     * Regular, weal and original unit prices; they stay zero until setData replaces them.
     */
    BigDecimal price = new BigDecimal(0);
    BigDecimal priceWeal = new BigDecimal(0);
    BigDecimal yuanprice= new BigDecimal(0);
    /**
     * Remaining discounted units; it stays 0 when the ticket has no weal or none left, which makes
     * updateWidgets charge the regular price only.
     */
    int wealLeftCount = 0;
    int leftCount = 0;

    /**
     * How the current quantity splits into weal units and regular units, recomputed on every
     * updateWidgets call.
     */
    protected int selectWealCount = 0;
    protected int selectCount = 0;

    public TicketPayPop(Activity context) {
        super(context);
        // init reads bound views, so they must already be bound by the time the super constructor
        // returns.
        init(context);
    }

    public TicketPayPop(Activity context, int w, int h) {
        super(context, w, h);
        init(context);
    }

    protected void init(Context context) {
        tvPrice.setText("￥0");
        // Quantity starts at 1, matching the updateWidgets(1) call at the end of setData.
        nvBuynum.setMin(1);
        nvBuynum.setOnNumberChangedListener(new NumberView.OnNumberChangedListener() {
            @Override
            public void onNumberChanged(int num) {
                updateWidgets(num);
            }
        });

        cartView.setOnSubmitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });
    }

    public void setData(Ticket ticket) {
        this.ticket = ticket;
        TicketWeal ticketWeal = ticket.getTicketWeal();
        // Weal price and count are taken only when a weal exists and has units left, so a weal
        // with zero left is treated as absent.
        if (ticketWeal != null && ticket.getWealLeftBuyQuantity() > 0) {
            float ticketWealPrice = ticketWeal.getPrice();
            // Building from the string keeps the float's short decimal form: new
            // BigDecimal(""+1.1f) is 1.1, while new BigDecimal(1.1f) would carry the binary
            // expansion 1.10000002384185791015625.
            priceWeal=new BigDecimal(""+ticketWealPrice);

            wealLeftCount = ticket.getWealLeftBuyQuantity();
        }

        price=new BigDecimal(""+ticket.getPrice());
        yuanprice=new BigDecimal(""+ticket.getOriginalPrice());

        leftCount = ticket.getLeftBuyQuantity();

        tvName.setText(ticket.getName());

        TextPaint tp = tvPrice.getPaint();
        // ORing in STRIKE_THRU_TEXT_FLAG keeps the paint's other flags and strikes through the
        // reference price shown in tvPrice.
        tp.setFlags(tp.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        // A weal ticket can be bought only once; otherwise the picker allows the regular and weal
        // remainders together.
        if (ticket.isWeal()) {
            nvBuynum.setMax(1);
        } else {
            nvBuynum.setMax(leftCount + wealLeftCount);
        }
        nvBuynum.update();

        updateWidgets(1);
    }

    protected void updateWidgets(int num) {

        BigDecimal sum = null;
        BigDecimal showPrice = null;
        int leftNum = 0;
        String buyLimit;
        // Visibility is reset on each call because a branch below may hide tvPrice, and a later
        // quantity may need it again.
        tvPrice.setVisibility(View.VISIBLE);
        if (wealLeftCount > 0) {
            // wealLeftCount is positive only if setData found a TicketWeal, so ticketWeal is
            // non-null in this branch.
            TicketWeal ticketWeal = ticket.getTicketWeal();

            // Example: wealLeftCount 2, priceWeal 5, price 8 and num 3 give selectWealCount 2, sum
            // 10 and leftNum 1, then sum 10 + 8 = 18 with selectCount 1.
            if (num > wealLeftCount) {
                selectWealCount = wealLeftCount;
                sum = priceWeal.multiply(new BigDecimal(wealLeftCount));

                leftNum = num - wealLeftCount;
                showPrice = price;

                // Equal float prices leave no different original price to show, so the
                // strikethrough label is hidden.
                if (ticket.getPrice()==ticket.getOriginalPrice()) {
                    tvPrice.setVisibility(View.GONE);
                } else {
                    tvPrice.setText("(原价：" + MoneyUtil.getMoney(yuanprice) + ")");
                }
                buyLimit = StringUtils.getBuyLimitStr(ticket.getBuyLimit(), ticket.getLimitType(),false);
            } else {
                selectWealCount = num;
                sum = priceWeal.multiply(new BigDecimal(num));
                showPrice = priceWeal;
                if (ticket.getPrice()==ticketWeal.getPrice()) {
                    tvPrice.setVisibility(View.GONE);
                } else {
                    tvPrice.setText("(优惠价：" + MoneyUtil.getMoney(priceWeal) + ")");
                }
                buyLimit = StringUtils.getBuyLimitStr(ticketWeal.getBuyLimit(), ticketWeal.getLimitType(),false);
            }
            selectCount = leftNum;
            // In the all-weal case leftNum is 0, so this adds nothing.
            sum = sum.add(price.multiply(new BigDecimal(leftNum)));
        } else {
            // Without weal units the whole quantity is regular: price 8 and num 3 give sum 24.
            selectCount = num;
            sum = price.multiply(new BigDecimal(num));
            showPrice = price;
            if (ticket.getPrice()==ticket.getOriginalPrice()) {
                tvPrice.setVisibility(View.GONE);
            } else {
                tvPrice.setText("(原价：" + MoneyUtil.getMoney(yuanprice) + ")");
            }
            buyLimit = StringUtils.getBuyLimitStr(ticket.getBuyLimit(), ticket.getLimitType(),false);
        }


        cartView.setCartSum(MoneyUtil.getMoney(sum));
        // The count shown is the whole quantity, weal and regular together.
        cartView.setGoodzCount(num);
        tvPriceType.setText(MoneyUtil.getMoney(showPrice));
        tvLimitToBuyHint.setText("(" + buyLimit + ")");

        // Stock shown is the regular and weal remainders added together.
        tvKucun.setText("库存数:" + (leftCount + wealLeftCount));
    }

    public abstract void onSubmit();

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    protected View getClickToDismissView() {
        // Only vBg is given as the click-to-dismiss view.
        return vBg;
    }

    @Override
    public View getPopupView() {
        // mContext supplies its layout inflater here, and bind then fills every @Bind field and
        // the ivClose listener.
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_ticket_pay, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public View getAnimaView() {
        return null;
    }

    @OnClick({R.id.ivClose})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            default:
                break;
        }
    }

    public int getCount() {
        return nvBuynum.getNumber();
    }

    /**
     * Only the submit button's label changes; its click still goes to onSubmit.
     */
    public void setCartViewText(String text) {
        cartView.setSubmitButtonText(text);
    }

}
