/*
 * Verifies an order from a code that is typed in, passed as the "code" extra, or scanned.
 * checkCode fetches the Order. If the order still has quantity and sub-orders left,
 * VerifyResultDialog opens so the user can pick sub-orders or a quantity. The dialog then either
 * verifies directly through verifyOrder, or first launches face capture under request 1500,
 * uploads the image, and passes the image path to uploadInfo for orderWealInfoVerify. The fields
 * mOrder, mVerifyCode, mOrders and mQuantity carry the selection between these asynchronous steps.
 * A success alert also dismisses the dialog if it is still showing.
 */
package com.teldevel.ns.ui.third;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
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
import com.teldevel.ns.beans.FileResult;
import com.teldevel.ns.beans.Order;
import com.teldevel.ns.beans.SubOrder;
import com.teldevel.ns.dialog.AlertDialogFragment;
import com.teldevel.ns.dialog.VerifyResultDialog;
import com.teldevel.ns.scan.ScanCaptureAct;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.FaceDetectExpActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.FileUtils;
import com.teldevel.ns.utils.PermissionUtil;
import com.teldevel.ns.utils.StringUtils;

import java.util.ArrayList;

/**
 * 订单核销
 */
@Title(R.string.verify_manage)
@Layout(R.layout.act_verify_manage)
public class VerifyManageActivity extends BaseActivity implements VerifyResultDialog.OnVerifyResultListener {

    @Bind(R.id.et_verify_code)
    EditText etVerifyCode;
    @Bind(R.id.tv_scan)
    TextView tvScan;
    @Bind(R.id.btn_query)
    Button btnQuery;
    /**
     * This is the request code for the scanner; face capture uses 1500.
     */
    private static final int REQUEST_CODE_SCAN = 11;
    /**
     * checkCode sets this on a successful lookup. showResultDialog, getIds, uploadInfo and
     * verifyOrder all read it, so it must be set before any of them run.
     */
    private Order mOrder;
    /**
     * The dialog's Click callback sets mOrders and mQuantity. uploadInfo reads them after face
     * capture returns.
     */
    ArrayList<SubOrder> mOrders;
    int mQuantity;
    /**
     * This is the code that produced mOrder. verifyOrder sends it, while uploadInfo sends the
     * field's current trimmed text instead.
     */
    private String mVerifyCode;
    private InputMethodManager imm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        btnQuery.setAlpha(0.5f);
        btnQuery.setEnabled(false);
        imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // When the screen is opened with a "code" extra, the code is filled in and looked up at
        // once, using the org id from sp. Without the extra, org_id keeps its initial value.
        String intentcode = getIntent().getStringExtra("code");
        if (intentcode != null) {//页面传值
            etVerifyCode.setText(intentcode);
            org_id = sp.getOrgId();
            checkCode(etVerifyCode.getText().toString());
        }
        // The watcher is added after the setText above, so a code taken from the intent does not
        // fire it and the query button stays disabled.
        etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = etVerifyCode.getText().toString().trim();
                if (StringUtils.getLengthText(etVerifyCode)) {
                    handler.sendEmptyMessage(0);
                } else {
                    handler.sendEmptyMessage(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private String temp;

    private void scan() {
        // The scanner starts only if checkPermission reports both camera and storage permissions;
        // otherwise nothing is launched from here.
        boolean result = PermissionUtil.checkPermission(act, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "照相权限");
        if (result) {
            Intent intent = new Intent();
            intent.putExtra("title", "扫码验票");
            intent.setClass(act, ScanCaptureAct.class);
            startActivityForResult(intent, REQUEST_CODE_SCAN);
        }
    }

    @CheatSheet.HardQuestion(questionNo = 0)
    long org_id = -5;

    /**
     * mOrder and mVerifyCode are stored together only on a non-null result, so a later verifyOrder
     * sends the code that belongs to the order.
     */
    private void checkCode(final String code) {

        Log.e("test", " orgid    " + org_id);
        api.verifyOrderCode(code, org_id).enqueue(new NineCallback<Order>(act) {
            @Override
            public void onResponse(Order result) {
                if (result != null) {
                    mOrder = result;
                    mVerifyCode = code;
                    showResultDialog();

                } else {
                    showFailedDialog();
                }
            }
        });

    }

    /**
     * The comma goes after every id except the last. For example, sub-orders with order ids 7, 9
     * and 12 give "7,9,12". A null or empty list sends only mOrder's own id.
     */
    private String getIds(ArrayList<SubOrder> orders) {
        String ids;
        if (orders == null || orders.size() == 0) {
            ids = String.valueOf(mOrder.getId());
        } else {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < orders.size(); i++) {
                sb.append(orders.get(i).getOrderId());
                if (i != orders.size() - 1) sb.append(",");
            }
            ids = sb.toString();
        }
        return ids;
    }

    /**
     * The captured bytes are turned into a bitmap, then a file, and uploaded as the multipart part
     * "file". A returned relative path continues to uploadInfo; a null path shows a toast and
     * stops.
     */
    public void upLoadImage(byte[] file) {
        Apis.getAuthedApi(this, AuthApi.class, "https://api.service.example/").uploadImage("face", Apis.getFilePart("file", FileUtils.getFile(FileUtils.Bytes2Bimap(file)))).enqueue(new NineCallback<FileResult>(this) {
            @Override
            public void onResponse(FileResult result) {
                if (result.getRelativePath() == null) {
                    toast("网络出小差了，请重新验证");
                } else {
                    uploadInfo(result.getRelativePath());
                }
            }
        });
    }

    private void uploadInfo(String faceImgUrl) {
        // The selection checks are run again here because face capture happened in between. Type 1
        // needs a non-zero quantity; types 3 and 2 need at least one selected sub-order.
        if (mOrder.getType() == 1 && mQuantity == 0) {
            snack("至少验证一张票！");
        }
        else if (mOrder.getType() == 3 && mOrders.size() == 0) {
            snack("请选择场地进行验证！");
        }
        else if (mOrder.getType() == 2 && mOrders.size() == 0) {
            snack("请选择学员进行验证！");
        }
        else {
            // mod copies the type only for 1, 2 and 3; any other type sends 0.
            Integer mod = 0;
            if (mOrder.getType() == 1) mod = 1;
            if (mOrder.getType() == 3) mod = 3;
            if (mOrder.getType() == 2) mod = 2;
            // If sub-orders are selected but the quantity is 0, the count of sub-orders is used
            // and stored in mQuantity. For example, three selected sub-orders with quantity 0 send
            // 3.
            if (mOrders.size() != 0 && mQuantity == 0) {
                mQuantity = mOrders.size();
            }
            api.orderWealInfoVerify(mod, etVerifyCode.getText().toString().trim(), getIds(mOrders), mQuantity,faceImgUrl).enqueue(new NineCallback<String>(this) {
                @Override
                public void onResponse(String result) {
                    AlertDialog alertDialog = new AlertDialog.Builder(VerifyManageActivity.this)
                            .setTitle("提示消息")
                            .setMessage("验证成功")
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).create();
                    alertDialog.show();
                    // dialog is the VerifyResultDialog created in showResultDialog.
                    if (VerifyManageActivity.this.dialog.isShowing()) {
                        VerifyManageActivity.this.dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    super.onFailure(msg);
                    // The superclass handles the failure first, then this toast asks the user to
                    // retry the face check.
                    toast("请确保光线，人脸是否被遮挡。并再次进行认证");
                }
            });
        }
    }

    /**
     * The quantity is adjusted in a local copy, so mQuantity is not changed. The order type is
     * sent as it is, together with mVerifyCode.
     */
    private void verifyOrder(ArrayList<SubOrder> orders, int quantity) {
        int quantity1 = quantity;
        if (orders.size() != 0 && quantity1 == 0) {
            quantity1 = orders.size();
        }
        api.verifyOrderMode(mOrder.getType(), mVerifyCode, getIds(orders), quantity1).enqueue(new NineCallback<Boolean>(act) {
            @Override
            public void onResponse(Boolean result) {
                // A false result shows nothing here, and the dialog stays open.
                if (result) {
                    AlertDialog alertDialog = new AlertDialog.Builder(VerifyManageActivity.this)
                            .setTitle("提示消息")
                            .setMessage("验证成功")
                            .setIcon(android.R.drawable.ic_dialog_info)
                            .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            }).create();
                    alertDialog.show();
                    if (VerifyManageActivity.this.dialog.isShowing()) {
                        VerifyManageActivity.this.dialog.dismiss();
                    }
                }
            }
        });
    }

    private void showFailedDialog() {
        new AlertDialogFragment.Builder(this, 0)
                .setTitle(R.string.verify_error_code)
                .setDisplayOptions(1)
                .setPositiveText(R.string.ensure)
                .show();
    }

    VerifyResultDialog dialog;

    private void showResultDialog() {
        // The dialog opens only if something is left to verify. A zero left quantity, or a null or
        // empty sub-order list, shows a snack chosen by order type instead.
        if (mOrder.getLeftQuantity() == 0 || mOrder.getSubOrder() == null || mOrder.getSubOrder().size() == 0) {
            if (mOrder.getType() == 3) {
                snack("当前订单中已无可验证的场次");
            }
            else if (mOrder.getType() == 2) {
                snack("当前订单中已无可验证的学员");
            } else
                snack("当前订单中已无可验证的票务");
        } else {
            dialog = VerifyResultDialog.newInstance(this, mOrder, VerifyManageActivity.this);
            // Click type 2 verifies directly; any other type starts face capture. mOrders and
            // mQuantity are stored first so uploadInfo can use them after the capture returns.
            dialog.setCustomOnClickListener(new VerifyResultDialog.ClickListener() {
                @Override
                public void Click(Integer type, ArrayList<SubOrder> orders, int quantity) {
                    VerifyManageActivity.this.mOrders = orders;
                    VerifyManageActivity.this.mQuantity = quantity;
                    if (type == 2) {
                        if (mOrder.getType() == 1 && quantity == 0) {
                            snack("至少验证一张票！");
                        }
                        else if (mOrder.getType() == 3 && orders.size() == 0) {
                            snack("请选择场地进行验证！");
                        }
                        else if (mOrder.getType() == 2 && orders.size() == 0) {
                            snack("请选择学员进行验证！");
                        }
                        else {
                            verifyOrder(VerifyManageActivity.this.mOrders, VerifyManageActivity.this.mQuantity);
                        }
                    } else {
                        // Face capture is launched only when the permissions are held. Its bytes
                        // come back under request 1500 in the "result" extra.
                        boolean result = PermissionUtil.checkPermission(VerifyManageActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "照相权限");
                        if (result) {
                            Intent itTrack = new Intent(VerifyManageActivity.this, FaceDetectExpActivity.class);
                            itTrack.putExtra("face", "face");
                            startActivityForResult(itTrack, 1500);
                        }
                    }
                }

            });
            dialog.show();
        }
    }

    /**
     * Message 0 enables the query button at full opacity and message 1 disables it at half
     * opacity.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    btnQuery.setEnabled(true);
                    btnQuery.setAlpha(1);
                    break;
                case 1:
                    btnQuery.setEnabled(false);
                    btnQuery.setAlpha(0.5f);
                    break;
            }
        }
    };

    @OnClick({R.id.tv_scan, R.id.btn_query})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_scan:
                scan();
                break;
            case R.id.btn_query:
                // The keyboard is hidden before the lookup. The code is sent untrimmed here, while
                // uploadInfo trims it.
                if (imm.isActive()) {
                    imm.hideSoftInputFromWindow(etVerifyCode.getWindowToken(), 0);
                }
                checkCode(etVerifyCode.getText().toString());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanned text goes through the watcher, which updates the button, and is then looked
        // up at once.
        if ((resultCode == RESULT_OK) && (requestCode == REQUEST_CODE_SCAN)) {
            Bundle bundle = data.getExtras();
            final String result = bundle.getString("SCAN_RESULT");
            etVerifyCode.setText(result);
            checkCode(result);
        }

        // The face-capture bytes start the upload step that leads to uploadInfo.
        if (resultCode == RESULT_OK && requestCode==1500) {
            byte[]  result = data.getExtras().getByteArray("result");
            upLoadImage(result);
        }

    }

    /**
     * These checks match Click type 2, but the arguments are passed straight to verifyOrder
     * without being stored in mOrders or mQuantity.
     */
    @Override
    public void onVerifyClick(ArrayList<SubOrder> orders, int quantity) {
            if (mOrder.getType() == 1 && quantity == 0) {
                snack("至少验证一张票！");
            }
            else if (mOrder.getType() == 3 && orders.size() == 0) {
                snack("请选择场地进行验证！");
            }
            else if (mOrder.getType() == 2 && orders.size() == 0) {
                snack("请选择学员进行验证！");
            }
            else {
                verifyOrder(orders, quantity);
            }
    }
}
