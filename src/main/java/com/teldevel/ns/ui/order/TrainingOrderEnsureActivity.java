/*
 * Confirms a training order before payment by showing the training details, the pre-order's
 * student rows, the group and the total. For trainings whose weal value parses as true, it also
 * collects a name, an ID type, an ID number and a face photo, and saves them against the order
 * before opening the payment screen. On a tap of the pay button, the flow runs through validation,
 * a confirmation dialog (request 5001), onDialogResult, uploadInfo and then OrderPayActivity. The
 * face photo comes back from FaceDetectExpActivity (request 1500) and is uploaded, and its
 * returned path is stored in faceInfoBean. typeResult holds the ID-type list fetched by setSelect
 * so that uploadInfo can turn the chosen name back into an id.
 */
package com.teldevel.ns.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.FaceInfoBean;
import com.teldevel.ns.beans.FileResult;
import com.teldevel.ns.beans.RoleSelectBean;
import com.teldevel.ns.beans.Training;
import com.teldevel.ns.beans.TrainingPreOrder;
import com.teldevel.ns.dialog.AlertDialogFragment;
import com.teldevel.ns.dialog.BaseDialogFragment;
import com.teldevel.ns.popup.SingleWheelPop;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.FaceDetectExpActivity;
import com.teldevel.ns.ui.pay.OrderPayActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.DateUtil;
import com.teldevel.ns.utils.FileUtils;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.utils.MoneyUtil;
import com.teldevel.ns.utils.PermissionUtil;
import com.teldevel.ns.utils.SnackUtils;
import com.teldevel.ns.utils.StringUtils;
import com.teldevel.ns.views.LineInfoView;
import com.teldevel.ns.views.recyclers.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

@Title(title = "支付订单", backText = "暂不支付")
@Layout(R.layout.act_training_order_ensure_new)
public class TrainingOrderEnsureActivity extends BaseActivity implements BaseDialogFragment.OnDialogResultListener {
    /**
     * Read without null checks in updateWidget and onClick, so it must be populated before
     * onCreate reaches updateWidget.
     */
    @CheatSheet.HardQuestion(questionNo = 0)
    Training training;
    /**
     * Also dereferenced directly in updateWidget, so it must be present before the first render.
     */
    @CheatSheet.HardQuestion(questionNo = 1)
    TrainingPreOrder preOrder;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tv_ticket_name)
    TextView tv_ticket_name;
    @Bind(R.id.tv_value)
    EditText tvValue;
    @Bind(R.id.tv_value_gender)
    TextView tvValueGender;
    @Bind(R.id.mIDNo)
    EditText mIDNo;
    @Bind(R.id.mSelectImage)
    ImageView mSelectImage;
    @Bind(R.id.mAttestationView)
    LinearLayout mAttestationView;//公益培训认证信息
    @Bind(R.id.tvCategory)
    TextView tvCategory;
    @Bind(R.id.tvActiveTime)
    TextView tvActiveTime;
    @Bind(R.id.tvServiceTime)
    TextView tvServiceTime;
    @Bind(R.id.tvSelectGroup)
    TextView tvSelectGroup;
    @Bind(R.id.tvOrderRule)
    LineInfoView tvOrderRule;
    @Bind(R.id.rl_num)
    RelativeLayout rl_num;
    @Bind(R.id.rvStudents)
    RecyclerView rvStudents;
    @Bind(R.id.tvSum)
    TextView tvSum;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.btPay)
    Button btPay;

    TrainingStudentAdapter adapter;
    /**
     * Collects the ID type and face image path from three sources: the prefill in updateWidget,
     * the name lookup in uploadInfo and the photo upload in upLoadImage.
     */
    FaceInfoBean faceInfoBean = new FaceInfoBean();
    /**
     * Starts empty. It stays empty until the user opens the ID-type picker, and in that case
     * uploadInfo keeps whatever ID type was prefilled.
     */
    List<RoleSelectBean> typeResult = new ArrayList<>();

    /**
     * 构建跳转到本页面的 Intent
     */
    public static Intent getIntentSheet(Context from, Training training, TrainingPreOrder preOrder) {
        // CheatSheet gets null followed by the training and the pre-order, and packs them into an
        // Intent that targets this activity.
        return new CheatSheet(null, training, preOrder).parseIntent(from, TrainingOrderEnsureActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initWidgets and updateWidget, because both of them use the bound views.
        ButterKnife.bind(this);
        initWidgets();
        updateWidget();
    }

    protected void initWidgets() {
        adapter = new TrainingStudentAdapter(act);
        rvStudents.setLayoutManager(new FullyLinearLayoutManager(act));
        rvStudents.addItemDecoration(divider);
        rvStudents.setAdapter(adapter);
        // Replaces the layout's button label.
        btPay.setText("立即报名");
    }

    //    证件类型选择
    public void setSelect() {
        // Fetches the "id_type" list again on every tap, then shows the names in a wheel popup.
        Apis.getAuthedApi(this, AuthApi.class, "https://api.service.example/")
                .getRoleSelect("id_type")
                .enqueue(new NineCallback<List<RoleSelectBean>>(this) {
                    @Override
                    public void onResponse(List<RoleSelectBean> result) {
                        // Kept so that uploadInfo can map the displayed name back to its id.
                        typeResult = result;
                        List<String> mixedList = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            mixedList.add(result.get(i).getName());
                        }
                        SingleWheelPop genderPop = new SingleWheelPop((Activity) mContext);
                        genderPop.setListener(new SingleWheelPop.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int position, Object result) {
                            }

                            @Override
                            public void onEnsure(Object selection) {
                                // Only the display text changes here. The matching id is resolved
                                // later in uploadInfo by comparing names.
                                tvValueGender.setText(selection.toString());
                            }
                        });
                        genderPop.updateData(mixedList);
                        genderPop.showPopupWindow();
                    }
                });
    }

    protected void updateWidget() {
        // Boolean.valueOf on the string form is true only for "true" in any letter case. For
        // example, Boolean.TRUE shows the section, while a value whose text is "1" hides it.
        if (training.getWeal() != null && Boolean.valueOf(training.getWeal().toString())) {
            //公益培训认证信息
            mAttestationView.setVisibility(View.VISIBLE);
        } else {
            mAttestationView.setVisibility(View.GONE);
        }
        //        证件类型下拉箭头
        Drawable drawable_invite = getResources().getDrawable(R.drawable.spinner_style);
        // setCompoundDrawables draws using the drawable's own bounds, so the bounds must be set
        // first. Here the arrow is 30 by 20 pixels.
        drawable_invite.setBounds(0, 0, 30, 20);
        tvValueGender.setCompoundDrawables(null, null, drawable_invite, null);
        //回显已填写的认证信息
        if (!JudgeUtils.empty(preOrder.getSubOrders()) && preOrder.getSubOrders().get(0).getUserName() != null) {
            tvValue.setText(preOrder.getSubOrders().get(0).getUserName());
        }
        if (!JudgeUtils.empty(preOrder.getSubOrders()) && preOrder.getSubOrders().get(0).getIdTypeName() != null) {
            tvValueGender.setText(preOrder.getSubOrders().get(0).getIdTypeName());
            // Stored as a string so that uploadInfo can send it even if the user never reopens the
            // picker.
            faceInfoBean.setIdType(preOrder.getSubOrders().get(0).getIdType() + "");
        }
        if (!JudgeUtils.empty(preOrder.getSubOrders()) && preOrder.getSubOrders().get(0).getIdNumber() != null) {
            mIDNo.setText(preOrder.getSubOrders().get(0).getIdNumber());

        }
        if (!JudgeUtils.empty(preOrder.getSubOrders()) && preOrder.getSubOrders().get(0).getFaceImgUrl() != null) {
            FileUtils.setPicBitmap(mSelectImage, preOrder.getSubOrders().get(0).getFaceImgUrl());
            // A prefilled face path lets the pay check pass without taking a new photo.
            faceInfoBean.setFaceImgUrl(preOrder.getSubOrders().get(0).getFaceImgUrl() + "");
        }
        tvName.setText(training.getOrgName());//机构
        tvCategory.setText(training.getCategoryName());//品类
        tv_ticket_name.setText(training.getName());//门票
        // Shows the validity range as two "yyyy-MM-dd HH:mm" timestamps joined by " - ".
        tvActiveTime.setText(DateUtil.getDateString("yyyy-MM-dd HH:mm", training.getValidFrom()) + " - " + DateUtil.getDateString("yyyy-MM-dd HH:mm", training.getValidTo()));
        tvServiceTime.setText(training.getServiceTime());
        // The group row is hidden when the pre-order has no group name.
        if (JudgeUtils.empty(preOrder.getGroupName())) {
            rl_num.setVisibility(View.GONE);
        } else {
            rl_num.setVisibility(View.VISIBLE);
            tvSelectGroup.setText(preOrder.getGroupName());
        }
        tvOrderRule.setText(StringUtils.getBuyLimitStr(training.getBuyLimit(), training.getLimitType(), true));
        // Clearing first keeps repeat calls from adding duplicate rows. With no sub-orders the
        // list shows the pre-order itself as a single row; otherwise it shows one row per
        // sub-order.
        adapter.clear();
        if (JudgeUtils.empty(preOrder.getSubOrders()))
            adapter.add(preOrder);
        else
            adapter.addAll(preOrder.getSubOrders());
        tvSum.setText(MoneyUtil.getMoney(preOrder.getActualAmount()));
        // Fills the total_count format string with the pre-order's quantity.
        tvCount.setText(String.format(getString(R.string.total_count), preOrder.getQuantity()));
    }

    private void showMailDialog() {
        // The request code 5001 is what onDialogResult matches on. Because the dialog is not
        // cancelable, the user has to pick one of its two buttons.
        new AlertDialogFragment.Builder(this, 5001).setTitle("温馨提示")
                .setMessage("公益培训不允许转让，并在验证时需要认证人脸信息一致后方可使用，请确认信息是否正确")
                .setNegativeText(R.string.cancel)
                .setPositiveText(R.string.ensure)
                .setCancelable(false)
                .show();
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle arguments) {
        // Only result code 1 goes on to save the info. Any other result leaves the user on this
        // screen.
        if (requestCode == 5001) {
            switch (resultCode) {
                case 1:
                    uploadInfo();
                    break;

                default:
                    break;
            }
        }
    }

    private void uploadInfo() {
        // Finds the picker entry whose name equals the trimmed displayed text. If several match,
        // the last one wins. If none match, the existing idType is kept. For example, with entries
        // A (id 1) and B (id 2) and "B" displayed, idType becomes "2".
        if (typeResult.size() > 0) {
            for (int i = 0; i < typeResult.size(); i++) {
                if (typeResult.get(i).getName().equals(tvValueGender.getText().toString().trim())) {
                    faceInfoBean.setIdType(typeResult.get(i).getId() + "");
                }
            }
        }
        // Sends the order id, the trimmed name, the ID type, the trimmed ID number and the
        // uploaded face path.
        Apis.getAuthedApi(this, AuthApi.class, "https://api.service.example/")
                .orderWealInfoSave(preOrder.getOrderId(), tvValue.getText().toString().trim(), faceInfoBean.getIdType().trim(), mIDNo.getText().toString().trim(), faceInfoBean.getFaceImgUrl())
                .enqueue(new NineCallback<String>(this) {
                    @Override
                    public void onResponse(String result) {
                        // An empty response string counts as success and opens payment. Any other
                        // text shows a failure snack and the user stays here.
                        if (result.equals("")) {
                            startActivityForResult(OrderPayActivity.getIntentSheet(act, preOrder), BaseActivity.REQUEST_RETURN);
                        } else {
                            SnackUtils.snack(mContext, "提交失败");
                        }
                    }
                });
    }

    @OnClick({R.id.tvName, R.id.btPay, R.id.mSelectImage, R.id.tv_value_gender})
    public void onClick(View v) {
        // tvName is bound to this handler but has no case here, so tapping it does nothing.
        switch (v.getId()) {
            case R.id.tv_value_gender:
                setSelect();
                break;
            case R.id.btPay:
                // Uses the same weal test as updateWidget. Fields are checked in form order, and
                // the first missing one shows a toast and stops.
                if (training.getWeal() != null && Boolean.valueOf(training.getWeal().toString())) {
                    if (TextUtils.isEmpty(tvValue.getText())) {
                        toast("公益培训必须输入姓名");
                        return;
                    } else if (TextUtils.isEmpty(tvValueGender.getText())) {
                        toast("公益培训必须选择证件类型");
                        return;
                    } else if (TextUtils.isEmpty(mIDNo.getText())) {
                        toast("公益培训必须输入证件号码");
                        return;
                    } else if (TextUtils.isEmpty(faceInfoBean.getFaceImgUrl())) {
                        toast("公益培训必须收集学员人脸信息，请点击照相机区域收集人脸信息");// 照片链接
                        return;
                    }
                    // For weal trainings, payment opens only after the dialog is confirmed and
                    // uploadInfo's save returns success.
                    showMailDialog();
                } else {
                    startActivityForResult(OrderPayActivity.getIntentSheet(act, preOrder), BaseActivity.REQUEST_RETURN);
                }
                break;
            case R.id.mSelectImage:
                //                检查照相与存储权限，没有权限时申请权限
                boolean result = PermissionUtil.checkPermission(this, new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"}, "照相权限");
                if (result) {
                    //获得权限后的代码
                    Intent itTrack = new Intent(this, FaceDetectExpActivity.class);
                    // 1500 is the request code matched in onActivityResult.
                    startActivityForResult(itTrack, 1500);
                }
                break;
        }
    }

    @Override
    public void onBackClick() {
        // Opens the user's order list and finishes this screen, so pressing back from the list
        // does not return here.
        startActivity(UserOrdersActivity.class, 1);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Handles the hardware back key the same way as the toolbar back action.
        startActivity(UserOrdersActivity.class, 1);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results marked RESULT_OK are handled. For request 1500 the photo bytes arrive in
        // the "result" extra.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1500://接收人脸信息
                    Bundle extras = data.getExtras();

                    byte[] result = extras.getByteArray("result");
                    upLoadImage(result);
                    break;
            }
        }
    }

    /**
     * Shows the captured photo straight away, then uploads it as a "face" file part.
     */
    public void upLoadImage(byte[] file){
        mSelectImage.setImageBitmap(FileUtils.Bytes2Bimap(file));
        Apis.getAuthedApi(this, AuthApi.class, "https://api.service.example/")
                .uploadImage("face", Apis.getFilePart("file", FileUtils.getFile(FileUtils.Bytes2Bimap(file))))
                .enqueue(new NineCallback<FileResult>(this) {
                    @Override
                    public void onResponse(FileResult result) {
                        // With no path returned, faceImgUrl keeps its previous value, so the pay
                        // check still blocks a weal order that never had a photo.
                        if (result.getRelativePath() == null) {
                            SnackUtils.snack(mContext, "网络出小差了，请重新选择头像");
                        } else {
                            faceInfoBean.setFaceImgUrl(result.getRelativePath());
                        }
                    }
                });
    }
}
