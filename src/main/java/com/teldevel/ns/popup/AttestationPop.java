/*
 * Collects a person's name, ID type, ID number and face photo in a popup and submits them for an
 * order. setData prefills the form from a FaceInfoBean, and tapping the ID type field fetches the
 * type list and opens a wheel picker. Tapping the image launches a face-capture activity, and
 * upLoadImage uploads a captured image and records its server path. The confirm button validates
 * the form, turns the chosen type name into its id and posts everything, and subclasses react to
 * success through onSubmit. faceInfoBean and typeResult are the state these steps share.
 */
package com.teldevel.ns.popup;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevel.ns.R;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.FaceInfoBean;
import com.teldevel.ns.beans.FileResult;
import com.teldevel.ns.beans.RoleSelectBean;
import com.teldevel.ns.ui.FaceDetectExpActivity;
import com.teldevel.ns.utils.FileUtils;
import com.teldevel.ns.utils.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public abstract class AttestationPop extends BasePopupWindow {

    @Bind(R.id.vBg)
    View vBg;
    @Bind(R.id.tv_key)
    TextView tvKey;
    @Bind(R.id.tv_value)
    EditText tvValue;
    @Bind(R.id.tv_gender)
    TextView tvGender;
    @Bind(R.id.tv_value_gender)
    TextView tvValueGender;
    @Bind(R.id.mIDNo)
    EditText mIDNo;
    @Bind(R.id.bt_add)
    Button btAdd;
    @Bind(R.id.mSelectImage)
    ImageView mSelectImage;


    /**
     * Starts as an empty bean so uploads and validation have somewhere to store the face path and
     * ID type before setData runs; setData replaces it outright.
     */
    FaceInfoBean faceInfoBean = new FaceInfoBean();
    /**
     * Filled only by setSelect's response; uploadInfo reads it to map a type name to its id, so
     * while it is empty the id type stays as it was.
     */
    List<RoleSelectBean> typeResult = new ArrayList<>();

    //当服务端返回实名值时 直接调用这个方法设置好值 以后不用再设置了
    public void setData(FaceInfoBean faceInfoBean) {
        this.faceInfoBean = faceInfoBean;

        // Each field is written only when the bean holds a value, so a null keeps whatever text is
        // already shown.
        if (faceInfoBean.getWealName() != null) {
            tvValue.setText(faceInfoBean.getWealName());
        }

        if (faceInfoBean.getIdTypeName() != null) {
            tvValueGender.setText(faceInfoBean.getIdTypeName());
        }

        if (faceInfoBean.getIdNo() != null) {
            mIDNo.setText(faceInfoBean.getIdNo());
        }

        if (faceInfoBean.getFaceImgUrl() != null) {
            FileUtils.setPicBitmap(mSelectImage, faceInfoBean.getFaceImgUrl());
        }

        // Type "change" labels the button as a plain confirm; any other value, including null,
        // labels it confirm and pay.
        if(faceInfoBean.getType() != null && faceInfoBean.getType().equals("change")){
            btAdd.setText("确认");
        }else{
            btAdd.setText("确认并支付");
        }


    }

    public void setSelect() {
        Apis.getAuthedApi(mContext, AuthApi.class, "https://api.ns.example/").getRoleSelect("id_type")
                .enqueue(new NineCallback<List<RoleSelectBean>>(mContext) {
                    @Override
                    public void onResponse(List<RoleSelectBean> result) {
                        // The whole list is kept for the later name-to-id lookup, while the picker
                        // sees only the names, in the same order.
                        typeResult = result;
                        List<String> mixedList = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            mixedList.add(result.get(i).getName());
                        }
                        // A new picker is built on every tap, and mContext must be an Activity for
                        // the cast to succeed.
                        SingleWheelPop genderPop = new SingleWheelPop<String>((Activity) mContext);
                        genderPop.setListener(new SingleWheelPop.OnItemSelectedListener() {
                            @Override
                            public void onEnsure(Object selection) {
                                // Only the chosen name is displayed; its id is resolved later in
                                // uploadInfo.
                                tvValueGender.setText(selection.toString());
                            }

                            @Override
                            public void onItemSelected(int position, Object result) {

                            }
                        });
                        genderPop.updateData(mixedList);
                        genderPop.showPopupWindow();
                    }
                });

    }

    public void upLoadImage(byte[] file) {
        // The bitmap is shown before the upload finishes, so the preview appears even if the
        // upload later yields no path.
        mSelectImage.setImageBitmap(FileUtils.Bytes2Bimap(file));
        Apis.getAuthedApi(mContext, AuthApi.class, "https://api.ns.example/")
                .uploadImage("face", Apis.getFilePart("file", FileUtils.getFile(FileUtils.Bytes2Bimap(file))))
                .enqueue(new NineCallback<FileResult>(mContext) {
                    @Override
                    public void onResponse(FileResult result) {
                        // A null relative path counts as failure: the user is asked to pick again
                        // and the bean keeps its previous face path.
                        if(result.getRelativePath() == null){
                            Toast.makeText(mContext,"网络出小差了，请重新选择",Toast.LENGTH_SHORT).show();
                        }else {
                            faceInfoBean.setFaceImgUrl(result.getRelativePath());
                        }
                    }
                });
    }

    private void uploadInfo() {
        // Checks run in form order and stop at the first empty value, so each tap shows one
        // message; the face check reads the uploaded path, not the preview image.
        if (TextUtils.isEmpty(tvValue.getText())) {
            Toast.makeText(mContext, "请填写姓名", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tvValueGender.getText())) {
            Toast.makeText(mContext, "请选择证件类型", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(mIDNo.getText())) {
            Toast.makeText(mContext, "请填写证件号码", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(faceInfoBean.getFaceImgUrl())) {
            Toast.makeText(mContext, "请进行人脸信息采集", Toast.LENGTH_SHORT).show();
        } else {
            //根据select的名字 取到对应的id
            for (int i = 0; i < typeResult.size(); i++) {
                // Matches against the trimmed displayed name; if two entries share a name, the
                // later one's id wins because the loop does not stop.
                if (typeResult.get(i).getName().equals(tvValueGender.getText().toString().trim())) {
                    faceInfoBean.setIdType(typeResult.get(i).getId() + "");
                }
            }

            Apis.getAuthedApi(mContext, AuthApi.class, "https://api.ns.example/").orderWealInfoSave(
                    faceInfoBean.getOrderId(),
                    tvValue.getText().toString().trim(),
                    faceInfoBean.getIdType().trim(),
                    mIDNo.getText().toString().trim(),
                    faceInfoBean.getFaceImgUrl())
                    .enqueue(new NineCallback<String>(mContext) {
                        @Override
                        public void onResponse(String result) {
                            // An empty-string response counts as success and triggers onSubmit;
                            // any other text shows a failure message.
                            if (result.equals("")) {
                                Toast.makeText(mContext, "信息采集完成", Toast.LENGTH_SHORT).show();
                                onSubmit();
                            }else {
                                Toast.makeText(mContext, "采集失败", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onFailure(String msg) {
                            super.onFailure(msg);
                            Toast.makeText(mContext,msg,Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * Runs from the constructor and uses tvValueGender, so that view must already be bound.
     */
    protected void init(Context context) {
        Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.spinner_style);
        //调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
        drawable1.setBounds(0, 0, 30, 20);
        tvValueGender.setCompoundDrawables(null, null, drawable1, null); //设置右图标
    }

    public AttestationPop(Activity context) {
        super(context);
        init(context);
    }

    /**
     * Implemented by subclasses; called only after a successful submission.
     */
    public abstract void onSubmit();

    @Override
    protected Animation getShowAnimation() {
        return null;
    }

    @Override
    protected View getClickToDismissView() {
        // Taps on the background view dismiss the popup.
        return vBg;
    }

    @Override
    public View getPopupView() {
        // Binding here fills every @Bind field, so it must happen before any method touches them.
        View inflate = mContext.getLayoutInflater().inflate(R.layout.pop_attestation, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public View getAnimaView() {
        return null;
    }


    @OnClick({R.id.tv_value_gender, R.id.bt_add, R.id.mSelectImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_value_gender:
                setSelect();
                break;
            case R.id.bt_add:
                uploadInfo();
                break;
            case R.id.mSelectImage:
                // The capture activity starts only when checkPermission returns true for camera
                // and storage; its result returns to the host Activity under request code 1500.
                boolean result = PermissionUtil.checkPermission(mContext, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "照相权限");
                if (result) {
                    Intent itTrack = new Intent(mContext, FaceDetectExpActivity.class);
                    ((Activity)mContext).startActivityForResult(itTrack, 1500);
                }
                break;
        }
    }
}
