/*
 * Extends the face-detection screen so that a finished or timed-out capture shows a dialog, and
 * confirming that dialog returns one captured image to the caller. onDetectCompletion keeps the
 * image map on success, and showMessageDialog replaces any open dialog. The dialog's button
 * decodes the image's Base64 text into bytes, returns them as the result extra and finishes.
 */
package com.teldevel.ns.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.idl.face.platform.FaceStatusEnum;
import com.baidu.idl.face.platform.ui.FaceDetectActivity;
import com.teldevel.ns.widget.DefaultDialog;
import com.umeng.socialize.net.utils.Base64;

import java.util.HashMap;

public class FaceDetectExpActivity extends FaceDetectActivity {

    private DefaultDialog mDefaultDialog;
    HashMap<String, String> base64;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String s = getIntent().getStringExtra("face");
        // Only the presence of the face extra matters, not its content; without it mIndex is left
        // as the parent class set it.
        if (s != null) {
            mIndex = 0; // 默认从第一个Action开始
        }
    }

    @Override
    public void onDetectCompletion(FaceStatusEnum status, String message,
                                   HashMap<String, String> base64ImageMap) {
        super.onDetectCompletion(status, message, base64ImageMap);
        // Success needs both OK status and the parent's mIsCompletion flag; error statuses other
        // than the three timeouts show no dialog.
        if (status == FaceStatusEnum.OK && mIsCompletion) {
            base64 = base64ImageMap;
            showMessageDialog("人脸图像采集", "采集成功");
        } else if (status == FaceStatusEnum.Error_DetectTimeout
                || status == FaceStatusEnum.Error_LivenessTimeout
                || status == FaceStatusEnum.Error_Timeout) {
            showMessageDialog("人脸图像采集", "采集超时");
        }
    }

    private void showMessageDialog(String title, String message) {
        // Any earlier dialog is closed first, so a second completion does not stack dialogs.
        if (mDefaultDialog != null) {
            mDefaultDialog.dismiss();
            mDefaultDialog = null;
        }
        if (mDefaultDialog == null) {
            DefaultDialog.Builder builder = new DefaultDialog.Builder(this);
            builder.setTitle(title)
                    .setMessage(message)
                    .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mDefaultDialog.dismiss();
                            if (base64!=null) {
                                Intent intent = new Intent();
                                String s = "";
                                // Takes the value of the first non-null key in HashMap iteration
                                // order, which is unspecified, so with several images any one of
                                // them may be returned.
                                for (String k :
                                        base64.keySet()) {
                                    if (k!=null){
                                        s = base64.get(k);
                                        break;
                                    }
                                }
                                byte[] data = Base64.decodeBase64(s);
                                intent.putExtra("result",data);
                                // The caller receives the decoded bytes under result with
                                // RESULT_OK; if no successful capture was stored, the screen
                                // finishes with the default RESULT_CANCELED.
                                setResult(RESULT_OK,intent);
                                finish();
                            }else{
                                finish();
                            }
                        }
                    });
            mDefaultDialog = builder.create();
            mDefaultDialog.setCancelable(true);
        }
        mDefaultDialog.dismiss();
        mDefaultDialog.show();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
