/*
 * Shows a purchase summary for one Training: its name, remaining quantity, unit price, an optional
 * class-group picker and the chosen students, with a cart bar that totals the cost. setData must
 * run first. It stores the training, derives the weal price, normal price, remaining counts and
 * ruleMaxCount, and then draws an empty cart. updateStudents is called again with the current
 * student list to refresh the rows, the price lines and the total. Adding students and submitting
 * are left to subclasses through onAddStudent and onSubmit, which read results through
 * getSelectGroup and getMaxLimit.
 */
package com.teldevel.ns.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevel.ns.R;
import com.teldevel.ns.beans.Student;
import com.teldevel.ns.beans.TicketWeal;
import com.teldevel.ns.beans.Training;
import com.teldevel.ns.beans.TrainingGroup;
import com.teldevel.ns.ui.student.StudentSelectedAdapterPop;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.utils.MoneyUtil;
import com.teldevel.ns.utils.RecyclerViewUtils;
import com.teldevel.ns.utils.StringUtils;
import com.teldevel.ns.views.BottomCartView;
import com.teldevel.ns.views.LineInfoView;
import com.teldevel.ns.views.recyclers.FullyLinearLayoutManager;

import java.math.BigDecimal;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public abstract class TrainingPayPop extends BasePopupWindow {
    @Bind(R.id.vBg)
    View vBg;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvLimitNum)
    TextView tvLimitNum;
    @Bind(R.id.tvPriceType)
    TextView tvPriceType;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tv_yuan_price)
    TextView tv_yuan_price;

    @Bind(R.id.livClasses)
    LineInfoView livClasses;

    @Bind(R.id.rl_limit_num)
    RelativeLayout rl_limit_num;

    @Bind(R.id.rl_classes)
    RelativeLayout rl_classes;

    @Bind(R.id.tv_value_classes)
    TextView tv_value_classes;
    @Bind(R.id.btAddStudent)
    ImageView btAddStudent;
    @Bind(R.id.tvStudentLimit)
    TextView tvStudentLimit;
    @Bind(R.id.rvStudents)
    RecyclerView rvStudents;
    @Bind(R.id.ivClose)
    ImageView ivClose;
    @Bind(R.id.cartView)
    BottomCartView cartView;

    /**
     * Holds the rows shown in rvStudents and is refilled from scratch on every updateStudents
     * call.
     */
    StudentSelectedAdapterPop studentSelectedAdapter;

    SingleWheelPop genderPop;


    BigDecimal price = new BigDecimal(0);//价格
    BigDecimal priceWeal = new BigDecimal(0);//价格
    BigDecimal yuanprice = new BigDecimal(0);//价格
    /**
     * Counts how many students can still be charged the weal price; any students beyond it pay
     * price.
     */
    int wealLeftCount = 0;
    int leftCount = 0;
    /**
     * Sum of the weal seats and the normal seats, computed only when the training has a buy limit.
     */
    int ruleMaxCount = 0;
    Training training;
    /**
     * Stays null until the user confirms a class in the picker; setData does not reset it.
     */
    TrainingGroup selectGroup;

    public TrainingPayPop(Activity context, int w, int h) {
        super(context, w, h);
        // init dereferences rvStudents and cartView, so those views must already be bound when the
        // superclass constructor returns.
        init(context);
    }

    public TrainingPayPop(Activity context) {
        super(context);
        init(context);
    }


    protected void init(final Activity context) {
        studentSelectedAdapter = new StudentSelectedAdapterPop(mContext, null, null) {
            @Override
            protected void onItemDelete(int position, Student item) {
                // Clears the item's checked flag before the default delete runs, so the Student no
                // longer reads as selected once its row is removed.
                item.setChecked(false);
                super.onItemDelete(position, item);
            }
        };
        studentSelectedAdapter.setAllowSwipe(true);
        rvStudents.setLayoutManager(new FullyLinearLayoutManager(mContext));
        rvStudents.addItemDecoration(RecyclerViewUtils.getNormalDivider(mContext));
        rvStudents.setAdapter(studentSelectedAdapter);
        cartView.setText_tag(1);
        // onSubmit runs before dismiss, so the subclass can read selectGroup and the popup's state
        // before it closes.
        cartView.setOnSubmitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
                dismiss();
            }
        });

    }


    public void setData(final Training training) {
        this.training = training;
        // With no class groups, the class row is hidden and the remaining count comes from the
        // training itself; otherwise the count is filled in only once a group is confirmed in the
        // picker.
        if (JudgeUtils.empty(training.getTrainingGroups())) {
            rl_classes.setVisibility(View.GONE);
            tvLimitNum.setText(training.getLeftBuyQuantity() + "");
        } else {
            rl_classes.setVisibility(View.VISIBLE);
            rl_limit_num.setVisibility(View.VISIBLE);
            tv_value_classes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    genderPop = new SingleWheelPop(mContext);
                    genderPop.setListener(new SingleWheelPop.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(int p, Object result) {

                        }

                        @Override
                        public void onEnsure(Object result) {
                            // The picker hands back the chosen element of getTrainingGroups as an
                            // Object, so it is cast back; its toString is what the row shows.
                            selectGroup = (TrainingGroup) result;
                            tv_value_classes.setText(result.toString());
                            tvLimitNum.setText(selectGroup.getLeftQuantity() + "");
                        }
                    });
                    genderPop.updateData(training.getTrainingGroups());
                    genderPop.showPopupWindow();
                }

            });
        }

        TicketWeal ticketWeal = training.getTrainingWeal();
        // Weal values are taken only when seats remain. Otherwise wealLeftCount stays 0.
        wealLeftCount = 0;
        if (ticketWeal != null)
            if (training.getWealLeftBuyQuantity() > 0) {
                float ticketWealPrice = ticketWeal.getPrice();
                // Building the BigDecimal from the float's string form keeps the printed value, so
                // 19.9f becomes exactly 19.9 rather than its binary expansion.
                priceWeal = new BigDecimal("" + ticketWealPrice);
                wealLeftCount = training.getWealLeftBuyQuantity();
            }
        price = new BigDecimal("" + training.getPrice());
        yuanprice = new BigDecimal("" + training.getOriginalPrice());
        leftCount = training.getLeftBuyQuantity();
        // A buy limit of 0 leaves ruleMaxCount at its previous value, which is 0 on the first
        // call. Otherwise it is the weal seats plus the normal seats, e.g. 2 + 5 = 7.
        if (training.getBuyLimit() != 0)
            ruleMaxCount = wealLeftCount + leftCount;
        tvName.setText(training.getName());
        updateStudents(null);
    }

    /**
     * Refreshes the list, total and limit text. A null or empty list clears the adapter's rows and
     * totals 0. Returns early before setData.
     */
    public void updateStudents(List<Student> students) {
        if (null == training)
            return;
        int count = 0;

        // Cleared first so repeated calls replace the rows instead of appending to them.
        studentSelectedAdapter.clear();
        if (!JudgeUtils.empty(students)) {
            studentSelectedAdapter.addAll(students);
            count = students.size();
        }
        BigDecimal sum;
        String priceType;
        // Up to wealLeftCount students pay priceWeal and the rest pay price. With wealLeftCount 2,
        // priceWeal 80, price 100 and 3 students, the sum is 80 × 2 = 160 plus 100 × 1 = 260; with
        // 2 students it is 160 and leftNum stays 0.
        if (wealLeftCount > 0) {
            int leftNum = 0;
            TicketWeal ticketWeal = training.getTrainingWeal();
            if (count > wealLeftCount) {
                sum = priceWeal.multiply(new BigDecimal(wealLeftCount));
                leftNum = count - wealLeftCount;
                BigDecimal showPrice = price;
                // When the weal and normal prices match, tvPrice is hidden and tv_yuan_price shows
                // the single price in red at size 14. Otherwise tvPrice shows the weal price and
                // tv_yuan_price shows the normal price struck through.
                if (training.getPrice() == ticketWeal.getPrice()) {
                    tvPrice.setVisibility(View.GONE);
                    tv_yuan_price.setText(MoneyUtil.getMoney(Float.valueOf(training.getPrice())));
                    tv_yuan_price.setTextColor(Color.parseColor("#FD5C57"));
                    tv_yuan_price.setTextSize(14);
                } else {
                    tvPrice.setText(MoneyUtil.getMoney(Float.valueOf(ticketWeal.getPrice())));
                    tv_yuan_price.getPaint().setFlags(tv_yuan_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_yuan_price.setText("(优惠价：" + MoneyUtil.getMoney(Float.valueOf(training.getPrice())) + ")");
                }

                priceType = StringUtils.getBuyLimitStr(training.getBuyLimit(), training.getLimitType(), true);
            } else {
                sum = priceWeal.multiply(new BigDecimal(count));
                BigDecimal showPrice = priceWeal;
                if (training.getPrice() == ticketWeal.getPrice()) {
                    tvPrice.setVisibility(View.GONE);
                    tv_yuan_price.setText(MoneyUtil.getMoney(Float.valueOf(training.getPrice())));
                    tv_yuan_price.setTextColor(Color.parseColor("#FD5C57"));
                    tv_yuan_price.setTextSize(14);
                } else {
                    tvPrice.setText(MoneyUtil.getMoney(showPrice));
                    tv_yuan_price.getPaint().setFlags(tv_yuan_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tv_yuan_price.setText("(优惠价：" + MoneyUtil.getMoney(Float.valueOf(training.getPrice())) + ")");
                }
                // When every student fits within the weal seats, the limit text comes from the
                // weal's own buy limit instead of the training's.
                priceType = StringUtils.getBuyLimitStr(ticketWeal.getBuyLimit(), ticketWeal.getLimitType(), true);
            }
            sum = sum.add(price.multiply(new BigDecimal(leftNum)));
        } else {
            // Without weal seats every student pays price, e.g. 3 × 100 = 300; the comparison here
            // is against the original price, which is shown struck through when it differs.
            sum = price.multiply(new BigDecimal(count));
            BigDecimal showPrice = price;
            if (training.getPrice() == training.getOriginalPrice()) {
                tvPrice.setVisibility(View.GONE);
                tv_yuan_price.setText(MoneyUtil.getMoney(showPrice));
                tv_yuan_price.setTextColor(Color.parseColor("#FD5C57"));
                tv_yuan_price.setTextSize(14);
            } else {
                tvPrice.setText(MoneyUtil.getMoney(showPrice));
                tv_yuan_price.getPaint().setFlags(tv_yuan_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                tv_yuan_price.setText("(原价：" + MoneyUtil.getMoney(yuanprice) + ")");
            }
            priceType = StringUtils.getBuyLimitStr(training.getBuyLimit(), training.getLimitType(), true);
        }
        cartView.setCartSum(MoneyUtil.getMoney(sum));
        cartView.setGoodzCount(count);
        tvStudentLimit.setText("(" + priceType + ")");

    }

    public TrainingGroup getSelectGroup() {
        return selectGroup;
    }

    /**
     * Returns the seat total computed in setData, or 0 if no call to setData has found a buy
     * limit.
     */
    public int getMaxLimit() {
        return ruleMaxCount;
    }

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    protected View getClickToDismissView() {
        return vBg;
    }

    @Override
    public View getPopupView() {
        View view = mContext.getLayoutInflater().inflate(R.layout.pop_training_pay, null);
        // Binds the @Bind fields to the inflated layout; init and setData use these fields right
        // away and need them non-null.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public View getAnimaView() {
        return null;
    }

    @OnClick({R.id.ivClose, R.id.btAddStudent})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.btAddStudent:
                onAddStudent();
                break;
        }
    }

    /**
     * Left to the subclass, which can pass the resulting student list back through updateStudents.
     */
    public abstract void onAddStudent();

    public abstract void onSubmit();


}
