/*
 * Shows a training's details and lets the user pick a course group and students before creating a
 * pre-order. onCreate binds the views, builds the widgets and the payment popup, then requests the
 * training by trainingId. onDataFetched fills in the prices, the welfare block, the refund rules
 * and the embedded detail page, then hands the training to the popup. The popup's add-student
 * action opens a student picker; its result returns in onActivityResult and is kept in
 * selectStudents, which onSubmit later sends with the chosen group to generateTrainingPreOrder. A
 * zero payable amount goes straight to the success screen; any other amount opens the order
 * confirmation screen.
 */
package com.teldevel.ns.ui.training;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.teldevel.ns.R;
import com.teldevel.ns.adapters.RefundDescAdapter;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.RefundRule;
import com.teldevel.ns.beans.Student;
import com.teldevel.ns.beans.StudentAttr;
import com.teldevel.ns.beans.TicketWeal;
import com.teldevel.ns.beans.Training;
import com.teldevel.ns.beans.TrainingGroup;
import com.teldevel.ns.beans.TrainingPreOrder;
import com.teldevel.ns.popup.TrainingPayPop;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.WebViewActivity;
import com.teldevel.ns.ui.order.TrainingOrderEnsureActivity;
import com.teldevel.ns.ui.pay.PaySuccessActivity;
import com.teldevel.ns.ui.student.SelectStudentsActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.DateUtil;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.utils.MoneyUtil;
import com.teldevel.ns.utils.StringUtils;
import com.teldevel.ns.views.WebScrollView;
import com.teldevel.ns.views.recyclers.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 培训购买
 */
@Layout(R.layout.act_training_buy_new)
@Title(title = "培训报名")
public class TrainingBuyActivity extends BaseActivity {
    /**
     * Request code for the student picker. onActivityResult acts only on results that carry this
     * code together with RESULT_OK.
     */
    private static final int REQUEST_SELECT_STUDENTS = newRequestCode();

    /**
     * Builds the launch intent through CheatSheet, passing null and trainingId as the constructor
     * arguments.
     */
    public static Intent getIntentSheet(Context context, long trainingId) {
        return new CheatSheet(null, trainingId).parseIntent(context, TrainingBuyActivity.class);
    }

    /**
     * Used for the detail request, the detail page address, the student picker and the pre-order
     * call. It is marked as CheatSheet question 0.
     */
    @CheatSheet.HardQuestion(questionNo = 0)
    long trainingId;
    /**
     * Null until the detail request answers. The popup callbacks dereference it, so they rely on
     * onDataFetched having run with a non-null result.
     */
    Training training;
    @Bind(R.id.tvOrgName)
    TextView tvOrgName;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvEffectiveTime)
    TextView tvEffectiveTime;
    @Bind(R.id.tvServerTime)
    TextView tvServerTime;
    @Bind(R.id.tvPublicPriceTip)
    TextView tvPublicPriceTip;
    @Bind(R.id.tvPublicPrice)
    TextView tvPublicPrice;
    @Bind(R.id.tvFavorablePriceTip)
    TextView tvFavorablePriceTip;
    @Bind(R.id.tvFavorablePrice)
    TextView tvFavorablePrice;
    @Bind(R.id.vLimitToBuyHint)
    TextView vLimitToBuyHint;
    @Bind(R.id.tvLimitToBuy)
    TextView tvLimitToBuy;
    @Bind(R.id.tvPublicStock)
    TextView tvPublicStock;
    @Bind(R.id.tvPublicTime)
    TextView tvPublicTime;
    @Bind(R.id.tvPublicLimit)
    TextView tvPublicLimit;
    @Bind(R.id.vgPublic)
    LinearLayout vgPublic;
    @Bind(R.id.tvPicTextDetailTip)
    TextView tvPicTextDetailTip;
    @Bind(R.id.wvPicTextDetail)
    WebView wvPicTextDetail;
    @Bind(R.id.vgPicTextDetail)
    LinearLayout vgPicTextDetail;
    @Bind(R.id.rvRefound)
    RecyclerView rvRefound;
    @Bind(R.id.tvUnrefundable)
    TextView tvUnrefundable;
    @Bind(R.id.tv_sport_name)
    TextView tv_sport_name;
    @Bind(R.id.tv_inventory)
    TextView tv_inventory;
    @Bind(R.id.vgRefound)
    LinearLayout vgRefound;
    @Bind(R.id.rl_Unrefundable)
    RelativeLayout rl_Unrefundable;
    @Bind(R.id.btEnsure)
    Button btEnsure;
    @Bind(R.id.scrollView)
    WebScrollView scrollView;

    protected RefundDescAdapter refundDescAdapter;
    TrainingPayPop payPop;
    /**
     * Holds the full list last returned by the student picker, unchecked entries included. It is
     * passed back to the picker and serialised in onSubmit, and stays null before the first
     * selection.
     */
    List<Student> selectStudents;

    private int studentCount=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initWidgets, which touches the bound views. initWidgets
        // must run before fetchData, because onDataFetched fills refundDescAdapter and payPop.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initWidgets();
        fetchData();
    }

    protected void initWidgets() {
        btEnsure.setText("立即报名");
        // ORs the strike-through bit into the existing paint flags, so any other flags stay set.
        tvFavorablePrice.getPaint().setFlags(tvFavorablePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        refundDescAdapter = new RefundDescAdapter(act);
        rvRefound.setLayoutManager(new FullyLinearLayoutManager(act));
        rvRefound.setAdapter(refundDescAdapter);
        // The popup is subclassed in place so its submit and add-student actions can read
        // training, trainingId and selectStudents from the activity.
        payPop = new TrainingPayPop(act) {
            @Override
            public void onSubmit() {
                // Zero is sent as the group id when the training has no groups. A training that
                // has groups but no selection stops here with a prompt.
                long groupId = 0;
                TrainingGroup group = getSelectGroup();
                if(group!=null){
                    groupId = group.getId();
                }else {
                    if(!JudgeUtils.empty(training.getTrainingGroups())){
                        snack("请选择课程");
                        return;
                    }
                }

                // The request body is the JSON that StringUtils.getJsonString returns for the
                // picker list and the welfare quantity left. An empty string is reported to the
                // user as no students added.
                String json = StringUtils.getJsonString(selectStudents,training.getWealLeftBuyQuantity());
                if(JudgeUtils.empty(json)) {
                    snack("请添加学员");
                }else if(training.getWeal()!=null && Boolean.valueOf(training.getWeal().toString()) && JSONArray.parseArray(json).size()>1){
                    toast("公益性培训每个账户只允许一个学员报名");
                }else {
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                    api.generateTrainingPreOrder(trainingId,groupId, body).enqueue(new NineCallback<TrainingPreOrder>(act) {
                        @Override
                        public void onResponse(TrainingPreOrder result) {
                            // Example: a payAmount of 0 opens PaySuccessActivity with the returned
                            // orderId and skips confirmation. Any other amount opens
                            // TrainingOrderEnsureActivity for a result.
                            if (result.getPayAmount()==0) {
                                Intent i = new Intent(TrainingBuyActivity.this, PaySuccessActivity.class);
                                i.putExtra("orderId",result.getOrderId());
                                startActivity(i);
                            }else {
                                startActivityForResult(TrainingOrderEnsureActivity.getIntentSheet(act, training, result), REQUEST_RETURN);
                            }
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            // Closes the popup once the request callback has finished.
                            dismiss();
                        }
                    });
                }
            }

            @Override
            public void onAddStudent() {
                // Follows the same group rule as onSubmit. With groups, a selection is required
                // and its id is passed; without groups, 0L is passed.
                if(!JudgeUtils.empty(training.getTrainingGroups())) {
                    TrainingGroup group = getSelectGroup();
                    if (group == null) {
                        toast("请选择课程");
                    }else {
                        long groupId = group.getId();
                        List<StudentAttr> studentAttrs = training.getTrainingStudentAttrs();
                        // The picker receives the current selection so it can show it again, along
                        // with the student attributes and the popup's maximum limit.
                        startActivityForResult(SelectStudentsActivity.getIntentSheet(act, SelectStudentsActivity.Mode.TRAINING_BUY_SELECT,
                                selectStudents, training.getTrainingStudentAttrs(), payPop.getMaxLimit(),groupId,trainingId), REQUEST_SELECT_STUDENTS);
                    }
                }else {
                    List<StudentAttr> studentAttrs = training.getTrainingStudentAttrs();
                    startActivityForResult(SelectStudentsActivity.getIntentSheet(act, SelectStudentsActivity.Mode.TRAINING_BUY_SELECT,
                            selectStudents, training.getTrainingStudentAttrs(), payPop.getMaxLimit(),0L,trainingId), REQUEST_SELECT_STUDENTS);
                }
            }
        };
        tvPicTextDetailTip.setText("培训详情");
        WebViewActivity.setDefailtWebView(wvPicTextDetail);
        // While a gesture is in progress on the web view, the outer scroll view is told not to
        // intercept, so the page scrolls itself. On ACTION_UP, interception is allowed again.
        // Returning false leaves the event to the WebView's own handling.
        wvPicTextDetail.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
    }

    protected void fetchData() {
        // The request is asynchronous and the result arrives later on the callback, so
        // onDataFetched is where the screen gets filled.
        api.getTrainingDetail(trainingId).enqueue(new NineCallback<Training>(act) {
            @Override
            public void onResponse(Training result) {
                onDataFetched(result);
            }
        });
    }

    protected void onDataFetched(Training result) {
        training = result;
        // A null result leaves the screen unfilled and training null.
        if (training != null) {
            if (!JudgeUtils.empty(training.getTrainingStudentAttrs())) {
                // Removes only the first attribute whose realKey is "avatar"; breaking right after
                // the remove avoids walking over shifted indices. The list is changed in place, so
                // the picker and the popup later see it without that attribute.
                for (int i = 0; i < training.getTrainingStudentAttrs().size(); i++) {
                    if ("avatar".equals(training.getTrainingStudentAttrs().get(i).getRealKey())) {
                        training.getTrainingStudentAttrs().remove(i);
                        break;
                    }
                }
            }
            tvOrgName.setText(training.getOrgName());
            tvName.setText(training.getName());
            tv_sport_name.setText(training.getCategoryName());
            tv_inventory.setText(training.getLeftBuyQuantity()+"");
            // Shows the validity period through the effective_time string, with both dates
            // formatted as yyyy-MM-dd HH:mm.
            tvEffectiveTime.setText(String.format(getString(R.string.effective_time),
                    DateUtil.getDateString("yyyy-MM-dd HH:mm", training.getValidFrom()),
                    DateUtil.getDateString("yyyy-MM-dd HH:mm", training.getValidTo())));

            String serviceTime;
            // An empty service time is displayed as 随时.
            if(JudgeUtils.empty(training.getServiceTime())){
                serviceTime = "随时";
            }else {
                serviceTime=training.getServiceTime();
            }

            tvServerTime.setText(String.format(getString(R.string.server_time),serviceTime));
            TicketWeal weal = training.getTrainingWeal();
            //存在公益
            if (weal != null && training.getWealLeftBuyQuantity() >0) {
                tvPublicPriceTip.setText(R.string.public_price);
                tvFavorablePrice.setText(MoneyUtil.getMoney(training.getPrice()));
                //公益价跟原来一样
                if (training.getPrice() == weal.getPrice()) {
                    tvPublicPrice.setVisibility(View.GONE);
                    tvFavorablePriceTip.setTextSize(14);
                    tvFavorablePriceTip.setTextColor(Color.parseColor("#FD5C57"));
                    tvFavorablePriceTip.setText(MoneyUtil.getMoney(training.getPrice()));
                }else {
                    tvPublicPrice.setText(MoneyUtil.getMoney(weal.getPrice()));
                    tvFavorablePriceTip.getPaint().setFlags(tvFavorablePriceTip.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvFavorablePriceTip.setText("(优惠价："+MoneyUtil.getMoney(training.getPrice())+")");
                }

            }else {
                //实际售价跟原来一样
                if(training.getPrice() == training.getOriginalPrice()){
                    tvPublicPrice.setVisibility(View.GONE);
                    tvFavorablePriceTip.setTextSize(14);
                    tvFavorablePriceTip.setTextColor(Color.parseColor("#FD5C57"));
                    tvFavorablePriceTip.setText(MoneyUtil.getMoney(training.getOriginalPrice()));
                }else {
                    tvPublicPriceTip.setText(R.string.favorable_price);
                    tvPublicPrice.setText(MoneyUtil.getMoney(training.getPrice()));
                    tvFavorablePriceTip.getPaint().setFlags(tvFavorablePriceTip.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    tvFavorablePriceTip.setText("(原价："+MoneyUtil.getMoney(training.getOriginalPrice())+")");
                }

            }
            String limitToBuy = StringUtils.getBuyLimitStr(training.getBuyLimit(),training.getLimitType(), true);
            tvLimitToBuy.setText(limitToBuy);

            // The welfare block is shown whenever a welfare entry exists, even when its quantity
            // left is zero and the price section above used the regular layout.
            TicketWeal ticketWeal = training.getTrainingWeal();
            if (ticketWeal == null) {
                vgPublic.setVisibility(View.GONE);
            } else {
                vgPublic.setVisibility(View.VISIBLE);
                tvPublicStock.setText(String.format(getString(R.string.public_stock), ticketWeal.getLeftQuantity()));
                tvPublicTime.setText(String.format(getString(R.string.public_time),
                        StringUtils.getDate(ticketWeal.getValidFrom()),
                        StringUtils.getDate(ticketWeal.getValidTo())));

                String publicLimitToBuy = StringUtils.getBuyLimitStr(ticketWeal.getBuyLimit()
                        ,ticketWeal.getLimitType(), true);
                // The limit line is hidden when no limit text comes back, though its text is still
                // formatted and set.
                tvPublicLimit.setVisibility(publicLimitToBuy == null ? View.GONE : View.VISIBLE);
                tvPublicLimit.setText(String.format(getString(R.string.public_limit), publicLimitToBuy));
            }
            // Loads the detail page for this trainingId into the embedded web view.
            wvPicTextDetail.loadUrl("https://wx.ns.example/#/introduction?type=2&os=android&id="+trainingId);
            // Keeps only rules whose day is above zero. For example, days 3, 0 and 1 become 1 and
            // 3 after the ascending sort. If none are left, the non-refundable notice replaces the
            // list.
            List<RefundRule> rules = new ArrayList<>();
            if (training.getTrainingRefundRules() != null) {
                for (RefundRule refundRule : training.getTrainingRefundRules()) {
                    if (refundRule.getDay() > 0) {
                        rules.add(refundRule);
                    }
                }
            }

            if (JudgeUtils.empty(rules)) {
                rl_Unrefundable.setVisibility(View.VISIBLE);
                rvRefound.setVisibility(View.GONE);
            } else {
                Collections.sort(rules, new Comparator<RefundRule>() {
                    @Override
                    public int compare(RefundRule o1, RefundRule o2) {
                        return o1.getDay() - o2.getDay();
                    }
                });
                refundDescAdapter.addAll(rules);
            }
            // Hands the training to the popup last, after the avatar attribute has been removed.
            payPop.setData(training);
        }
    }

    @OnClick({R.id.btEnsure, R.id.tvOrgName})
    public void onClick(View view) {
        // Both bound views arrive here. Only btEnsure opens the popup; a tvOrgName click falls to
        // default and does nothing.
        switch (view.getId()) {
            case R.id.btEnsure:
                showPayPop();
                break;
            default:
                break;
        }
    }

    protected void showPayPop() {
        payPop.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, and cancelled picks, are only passed on to the
        // superclass.
        if (requestCode == REQUEST_SELECT_STUDENTS && resultCode == RESULT_OK) {
            // Stores the full returned list, unchecked students included, so the next picker
            // launch gets it back. The popup receives only the checked students, and studentCount
            // records how many there are.
            selectStudents = (List<Student>) CheatSheet.getFromIntent(data).get();

            List<Student> selects = new ArrayList<Student>();
            for(Student student:selectStudents){
                if(student.isChecked()){
                    selects.add(student);
                }
            }

            payPop.updateStudents(selects);
            studentCount = selects.size();
        }
    }

}
