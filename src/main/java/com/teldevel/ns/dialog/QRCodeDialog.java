/*
 * Shows an order's verification code as a QR image, as text and as a verified-of-total count in a
 * dialog fragment. newInstance packs the order and layout settings into the arguments, and
 * onCreate reads the order back. onCreateView binds the views and onActivityCreated fills them, so
 * the order must be loaded before the views are populated. onDestroyView unbinds them again.
 */
package com.teldevel.ns.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.teldevel.ns.R;
import com.teldevel.ns.beans.Order;
import com.teldevel.ns.utils.QRCodeUtil;
import com.teldevel.ns.utils.ViewSizeRateUtils;

public class QRCodeDialog extends BaseDialogFragment {
    private static final String NAME = QRCodeDialog.class.getSimpleName();
    private static final String ARG_KEY_ORDER = NAME + "_order";


    @Bind(R.id.iv_code)
    ImageView ivCode;
    @Bind(R.id.tv_number)
    TextView tvNumber;
    @Bind(R.id.tv_status)
    TextView tvStatus;



    private Order mOrder;

    public static QRCodeDialog newInstance(Order order, int requestCode) {
        QRCodeDialog dialog = new QRCodeDialog();

        // Everything goes into the arguments bundle rather than fields so it survives the system
        // recreating the fragment.
        Bundle args = new Bundle();
        args.putSerializable(ARG_KEY_ORDER, order);
        args.putInt(KEY_LAYOUT_RESOURCE_ID, R.layout.dialog_qr_code);
        args.putInt(KEY_DISPLAY_OPTIONS, 0);
        args.putInt(KEY_REQUEST_CODE, requestCode);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mOrder = (Order) getArguments().getSerializable(ARG_KEY_ORDER);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewSizeRateUtils.setViewSizeRate(ivCode,1,1);
        // The image is loaded only when createQRImage reports success; the file path is formed by
        // concatenating the files directory path, the verification code and the fixed suffix.
        if(QRCodeUtil.createQRImage(getContext(),mOrder.getVerifyCode())){
            Glide.with(getContext())
                    .load(getContext().getFilesDir().getPath()+mOrder.getVerifyCode()+"qrImage.jpg").into(ivCode);
        }
        tvNumber.setText(mOrder.getVerifyCode());
        // The verified count is actual minus left; for example, actual 5 and left 2 shows 已验3/5.
        tvStatus.setText("已验" + (mOrder.getActualQuantity() - mOrder.getLeftQuantity()) + "/" + mOrder.getActualQuantity());
    }
}
