/*
 * Shows the confirmation screen for a ticket order and routes the user to payment. onCreate binds
 * the views and calls updateWidget, which fills in the ticket details, splits the quantity between
 * the regular and welfare price rows, and installs the submit handler. A regular ticket goes
 * straight to OrderPayActivity. A welfare ticket first needs a name, an ID type picked through
 * setSelect, an ID number and a face image uploaded by upLoadImage; then a confirmation dialog's
 * result runs uploadInfo, and only a successful save opens payment. faceInfoBean and typeResult
 * carry state between these asynchronous steps.
 */
package com.teldevel.ns.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.teldevel.ns.beans.Ticket;
import com.teldevel.ns.beans.TicketPreOrder;
import com.teldevel.ns.beans.TicketWeal;
import com.teldevel.ns.dialog.AlertDialogFragment;
import com.teldevel.ns.dialog.BaseDialogFragment;
import com.teldevel.ns.popup.SingleWheelPop;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.FaceDetectExpActivity;
import com.teldevel.ns.ui.pay.OrderPayActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.DateUtil;
import com.teldevel.ns.utils.FileUtils;
import com.teldevel.ns.utils.MoneyUtil;
import com.teldevel.ns.utils.PermissionUtil;
import com.teldevel.ns.utils.SnackUtils;
import com.teldevel.ns.views.BottomCartView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Title(title = "支付订单", backText = "暂不支付")
@Layout(R.layout.act_ticket_order_ensure_new)
public class TicketOrderEnsureActivity extends BaseActivity implements
        BaseDialogFragment.OnDialogResultListener {

    /**
     * updateWidget reads both ticket and preOrder without null checks, so both must be set before
     * onCreate calls it.
     */
    @CheatSheet.HardQuestion(questionNo = 0)
    Ticket ticket;
    @CheatSheet.HardQuestion(questionNo = 1)
    TicketPreOrder preOrder;
    @Bind(R.id.cartView)
    BottomCartView cartView;

    @Bind(R.id.tv_value)
    EditText tvValue;
    @Bind(R.id.tv_value_gender)
    TextView tvValueGender;
    @Bind(R.id.mIDNo)
    EditText mIDNo;
    @Bind(R.id.mSelectImage)
    ImageView mSelectImage;

    @Bind(R.id.mAttestationView)
    LinearLayout mAttestationView;

    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvCategory)
    TextView tvCategory;
    @Bind(R.id.tvActiveTime)
    TextView tvActiveTime;
    @Bind(R.id.tvServiceTime)
    TextView tvServiceTime;
    @Bind(R.id.tv_ticket_name)
    TextView tv_ticket_name;
    @Bind(R.id.tvPrice)
    TextView tvPrice;
    @Bind(R.id.tvPriceTip)
    TextView tvPriceTip;
    @Bind(R.id.tvPublicPrice)
    TextView tvPublicPrice;
    @Bind(R.id.tvFavorablePriceTip)
    TextView tvFavorablePriceTip;
    @Bind(R.id.rl_num)
    RelativeLayout rl_num;
    @Bind(R.id.rl_public_num)
    RelativeLayout rl_public_num;
    TicketPreOrderInfoAdapter adapter;
    /**
     * Stays empty until setSelect's response replaces it. uploadInfo searches it by display name
     * to find the chosen ID type's id.
     */
    List<RoleSelectBean> typeResult = new ArrayList<>();
    /**
     * Collects the face image path from upLoadImage and the ID type from uploadInfo. The submit
     * check reads its face URL to decide whether a face has been captured.
     */
    FaceInfoBean faceInfoBean = new FaceInfoBean();

    /**
     * Passes the ticket and pre-order to CheatSheet, with a null first argument, to build the
     * launch intent.
     */
    public static Intent getIntentSheet(Context context, Ticket ticket, TicketPreOrder preOrder) {
        return new CheatSheet(null, ticket, preOrder).parseIntent(context, TicketOrderEnsureActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before updateWidget, which writes to the bound views.
        ButterKnife.bind(this);
        updateWidget();
    }

    /**
     * Fetches the ID type list on every call, stores it in typeResult and shows its names in a
     * single-column wheel; confirming writes the chosen name into tvValueGender. Nothing is
     * cached, so each tap on the field makes a new request and builds a new popup.
     */
    public void setSelect() {
        Apis
                .getAuthedApi(this, AuthApi.class, "https://api.example/")
                .getRoleSelect("id_type")
                .enqueue(new NineCallback<List<RoleSelectBean>>(this) {
                    @Override
                    public void onResponse(List<RoleSelectBean> result) {
                        typeResult = result;
                        // Names are copied in list order, so a wheel position matches the same
                        // index in typeResult.
                        List<String> mixedList = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            mixedList.add(result.get(i).getName());
                        }
                        SingleWheelPop genderPop = new SingleWheelPop((Activity) mContext);
                        genderPop.setListener(new SingleWheelPop.OnItemSelectedListener() {
                            // Only confirming updates the field; moving the wheel has no effect
                            // here.
                            @Override
                            public void onItemSelected(int index, Object object) {

                            }

                            @Override
                            public void onEnsure(Object object) {
                                tvValueGender.setText(object.toString());
                            }
                        });
                        genderPop.updateData(mixedList);
                        genderPop.showPopupWindow();
                    }
                });
    }


    /**
     * isWeal acts as the welfare switch here: it decides both whether the identity fields are
     * shown and which submit path runs.
     */
    protected void updateWidget() {
        if (ticket.isWeal()) {
            mAttestationView.setVisibility(View.VISIBLE);
        } else {
            mAttestationView.setVisibility(View.GONE);
        }
        /** 为tvValueGender加个图标（代码实现） **/
        Drawable drawable = getResources().getDrawable(R.drawable.spinner_style);
        drawable.setBounds(0, 0, 30, 20);//第一0是距左边距离，第二0是距上边距离，30和20分别是宽和高
        tvValueGender.setCompoundDrawables(null, null, drawable, null);

        tvName.setText(ticket.getOrgName());
        tvCategory.setText(ticket.getCategoryName());
        tvActiveTime.setText(DateUtil.getDateString("yyyy-MM-dd HH:mm", ticket.getValidFrom())
                + " - " + DateUtil.getDateString("yyyy-MM-dd HH:mm", ticket.getValidTo()));
        tvServiceTime.setText(ticket.getServiceTime());
        tv_ticket_name.setText(ticket.getName());
        TicketWeal ticketWeal = ticket.getTicketWeal();
        // Three layouts. If no welfare quantity is left, only the regular row shows, covering the
        // whole quantity. If the quantity exceeds the welfare left, the regular row shows quantity
        // minus the welfare left: 5 ordered with 2 left gives 3 regular and 2 welfare. Otherwise
        // only the welfare row shows. ticketWeal is read only when some welfare quantity is left.
        if (ticket.getWealLeftBuyQuantity() == 0) {
            rl_public_num.setVisibility(View.GONE);
            tvPrice.setText(MoneyUtil.getMoney(Float.valueOf(ticket.getPrice())));
            tvPriceTip.setText("(共" + preOrder.getQuantity() + "张)");


        } else if (preOrder.getQuantity() > ticket.getWealLeftBuyQuantity()) {
            tvPrice.setText(MoneyUtil.getMoney(Float.valueOf(ticket.getPrice())));
            int n = preOrder.getQuantity() - ticket.getWealLeftBuyQuantity();
            tvPriceTip.setText("(共" + n + "张)");

            tvPublicPrice.setText(MoneyUtil.getMoney(Float.valueOf(ticketWeal.getPrice())));

            tvFavorablePriceTip.setText("(共" + ticket.getWealLeftBuyQuantity() + "张)");
        } else {
            rl_num.setVisibility(View.GONE);
            tvPublicPrice.setText(MoneyUtil.getMoney(Float.valueOf(ticketWeal.getPrice())));
            tvFavorablePriceTip.setText("(共" + preOrder.getQuantity() + "张)");
        }

        // The footer shows the pre-order's actual amount and total quantity, not the per-row
        // prices set above.
        cartView.setSubmitButtonText(getText(R.string.pay_fast));
        cartView.setCartSum(MoneyUtil.getMoney(Float.valueOf(preOrder.getActualAmount())));
        cartView.setGoodzCount(preOrder.getQuantity());

        cartView.setOnSubmitClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in screen order and stop at the first empty field, so the user
                // sees one toast at a time. A face URL exists only after upLoadImage's upload
                // succeeds, so a photo shown in mSelectImage whose upload failed still fails this
                // check.
                if (ticket.isWeal()) {
                    //判断姓名
                    if (TextUtils.isEmpty(tvValue.getText())) {
                        toast("公益票必须输入姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(tvValueGender.getText())) {
                        toast("公益票必须选择证件类型");
                        return;
                    }
                    if (TextUtils.isEmpty(mIDNo.getText())) {
                        toast("公益票必须输入证件号码");
                        return;
                    }
                    if (TextUtils.isEmpty(faceInfoBean.getFaceImgUrl())) {
                        toast("公益票必须收集人脸信息，请点击照相机区域收集人脸信息");
                        return;
                    }

                    // Payment is not started here; it waits for the dialog result and the save in
                    // uploadInfo.
                    showMailDialog();
                } else {
                    // The result comes back under REQUEST_RETURN, the same code uploadInfo uses on
                    // the welfare path.
                    startActivityForResult(OrderPayActivity.getIntentSheet(act, preOrder), REQUEST_RETURN);
                }
            }
        });
    }


    private void showMailDialog() {
        // Request id 5000 ties this dialog to onDialogResult, which checks for the same number.
        new AlertDialogFragment.Builder(this, 5000)
                .setTitle("温馨提示")
                .setMessage("公益门票不允许转让，并在验证时需要认证人脸信息一致后方可使用，请确认信息是否正确")
                .setNegativeText(R.string.cancel)
                .setPositiveText(R.string.ensure)
                .setCancelable(false)
                .show();
    }

    /**
     * Each constant keeps a display label in name.
     */
    public enum Type implements Serializable {
        TICKET("门票"), STADIUM("场地预定"), TRANNING("培训");
        String name;

        Type(String s) {
            this.name = s;
        }
    }

    @Override
    public void onDialogResult(int requestId, int event, Bundle arguments) {
        // Only event 1 from this dialog starts uploadInfo. Any other event, or any other request
        // id, is ignored and the user stays on this screen.
        if (requestId == 5000) {
            switch (event) {
                case 1:
                    uploadInfo();
                    break;
                default:
                    break;
            }
        }
    }


    @OnClick({R.id.tv_value_gender, R.id.mSelectImage, R.id.tvName})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_value_gender:
                setSelect();
                break;
            // Both camera and storage permissions must be granted. If checkPermission returns
            // false nothing starts, and the user has to tap again after granting.
            case R.id.mSelectImage:
                boolean result = PermissionUtil.checkPermission(this,
                        new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"},
                        "照相权限");
                if (result) {
                    Intent itTrack = new Intent(this, FaceDetectExpActivity.class);
                    // Request code 1500 is what onActivityResult matches to pick up the captured
                    // face bytes.
                    startActivityForResult(itTrack, 1500);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The ID type is found by matching the trimmed picker text against names in typeResult. With
     * duplicate names the last match wins; with no match, faceInfoBean keeps whatever id type it
     * already had.
     */
    private void uploadInfo() {
        for (int i = 0; i < typeResult.size(); i++) {
            if (typeResult.get(i).getName().equals(tvValueGender.getText().toString().trim())) {
                faceInfoBean.setIdType(typeResult.get(i).getId() + "");
            }
        }
        Apis
                .getAuthedApi(this, AuthApi.class, "https://api.example/")
                .orderWealInfoSave(preOrder.getOrderId(), tvValue.getText().toString().trim(), faceInfoBean.getIdType().trim(), mIDNo.getText().toString().trim(), faceInfoBean.getFaceImgUrl())
                .enqueue(new NineCallback<String>(this) {
                    @Override
                    public void onResponse(String result) {
                        // Only an empty response string moves on to payment. Any other text is
                        // treated as a failed save and shown as a snack.
                        if (result.equals("")) {
                            startActivityForResult(OrderPayActivity.getIntentSheet(act, preOrder), REQUEST_RETURN);
                        } else {
                            SnackUtils.snack(mContext, "提交失败");
                        }

                    }
                });
    }


    /**
     * Both back paths do the same thing: open UserOrdersActivity and finish this screen, instead
     * of returning to whatever launched it.
     */
    @Override
    public void onBackClick() {
        startActivity(UserOrdersActivity.class, 1);
        finish();
    }

    @Override
    public void onBackPressed() {
        startActivity(UserOrdersActivity.class, 1);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // -1 equals Activity.RESULT_OK, so only a completed capture from the face screen (request
        // 1500) is handled. A cancelled capture leaves the previous image and face URL unchanged.
        if (resultCode == -1 && requestCode == 1500) {
            byte[] bis = data.getExtras().getByteArray("result");
            upLoadImage(bis);
        }
    }


    /**
     * The preview appears before the upload finishes. The byte array is decoded twice, once for
     * the preview and once for the uploaded file. faceInfoBean's face URL changes only when the
     * server returns a relative path; a null path keeps any earlier value and asks the user to
     * retry.
     */
    public void upLoadImage(byte[] bis) {
        mSelectImage.setImageBitmap(FileUtils.Bytes2Bimap(bis));

        Apis
                .getAuthedApi(this, AuthApi.class, "https://api.example/")
                .uploadImage("face", Apis.getFilePart("file", FileUtils.getFile(FileUtils.Bytes2Bimap(bis))))
                .enqueue(new NineCallback<FileResult>(this) {
                    @Override
                    public void onResponse(FileResult result) {
                        if (result.getRelativePath() == null) {
                            SnackUtils.snack(mContext, "网络出小差了，请重新选择头像");
                        } else {
                            faceInfoBean.setFaceImgUrl(result.getRelativePath());
                        }
                    }
                });
    }

}
