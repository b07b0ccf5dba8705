/*
 * Lets an organization pick an SMS template in another screen and send it to one mobile number.
 * The chosen template is kept in mTpl. Both the phone field's watcher and the template result post
 * message 0 (enable) or 1 (disable) to handler, which sets the state of the send button. Sending
 * checks the template and the number, then calls sendOrgMsg. A true result clears the preview, the
 * phone field and mTpl.
 */
package com.teldevel.ns.ui.third;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.MessageTpl;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.StringUtils;
import com.teldevel.ns.views.LineInfoView;

/**
 * 机构控制台(第三方)-短信发送界面
 */
@Title(value = R.string.verify_message_send, rightText = "发送记录")
@Layout(R.layout.act_message_send)
public class MessageSendActivity extends BaseActivity {

    @Bind(R.id.tv_choose_mould)
    LineInfoView mTvChooseMould;
    @Bind(R.id.tv_message)
    TextView mTvMessage;
    @Bind(R.id.et_phone)
    LineInfoView mEtPhone;
    @Bind(R.id.btn_send)
    Button mBtnSend;

    private MessageTpl mTpl; //选定的短信模板

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // The button starts dimmed and disabled because no template has been chosen yet.
        mBtnSend.setAlpha(0.5f);
        mBtnSend.setEnabled(false);
        mEtPhone.getEtContent().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every edit. If getLengthText passes and a template is set, message
                // 0 enables the button; otherwise message 1 disables it.
                if (StringUtils.getLengthText(mEtPhone.getEtContent()) && mTpl != null) {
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

    /**
     * The template is checked before the number. matches() must cover the whole string, so the
     * number needs 11 digits: a 1, then a digit from 3 to 9, then nine more. For example,
     * 13812345678 passes and 12812345678 fails.
     */
    private void sendMsg() {
        if (mTpl == null) {
            snack("请选择短信模板。");
            return;
        }
        if (!mEtPhone.getText().toString().matches("1[3456789]\\d{9}")) {
            snack("请输入正确的手机号码");
            return;
        }
        api.sendOrgMsg(mTpl.getCode(), mEtPhone.getText().toString()).enqueue(new NineCallback<Boolean>(act) {
            @Override
            public void onResponse(Boolean result) {
                // On a false result the form keeps its input; nothing on screen changes here.
                if (result) {
                    snack("发送成功！");
                    mTvMessage.setText("");
                    mEtPhone.setText("");
                    mTpl = null;
                }
            }
        });
    }

    @OnClick({R.id.tv_choose_mould, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_mould:
                // The chooser returns its pick through onActivityResult under REQUEST_REFRESH.
                startActivityForResult(ChooseMessageTplActivity.class, REQUEST_REFRESH);
                break;
            case R.id.btn_send:
                sendMsg();
                // The keyboard is hidden after sendMsg returns, whether or not the checks passed.
                hideInput(mEtPhone);
                break;
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        startActivity(MessageRecordActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If a template comes back but the phone field is blank, no message is posted, so the
        // button keeps its previous state.
        if (requestCode == REQUEST_REFRESH && resultCode == RESULT_OK) {
            mTpl = (MessageTpl) CheatSheet.getFromIntent(data).get();
            if (mTpl != null) {
                mTvMessage.setText(mTpl.getContent());
                if (mEtPhone.getText().toString().trim().length() > 0) {
                    handler.sendEmptyMessage(0);
                }
            } else {
                handler.sendEmptyMessage(1);
            }
        }
    }

    /**
     * Message 0 enables the send button at full opacity, message 1 disables it at half opacity,
     * and other codes are ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    mBtnSend.setAlpha(1f);
                    mBtnSend.setEnabled(true);
                    break;
                case 1:
                    mBtnSend.setAlpha(0.5f);
                    mBtnSend.setEnabled(false);
                    break;
            }
        }
    };
}
