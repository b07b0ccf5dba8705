package com.teldevel.ns.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.pay.OrderPayActivity;
import com.teldevel.ns.ui.ticket.TicketBuyActivity;
import java.io.File;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** J17: the welfare identity (name, ID type, number, face) on the ensure screen of a welfare ticket. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WelfareIdentityJobTest extends JobTest {

    private static final File FACE = new File("src/main/res/drawable/btn_camera.png");

    private TicketOrderEnsureActivity openEnsure() throws Exception {
        loginAs(USER);
        open(TicketBuyActivity.getIntentSheet(app, 101));
        phone.tap("btEnsure");
        phone.tap("tvCartSubmit");
        phone.settle(500);
        return (TicketOrderEnsureActivity) phone.current();
    }

    private void captureFace() {
        phone.tap("mSelectImage");
        phone.camera(FACE);
        phone.tap("确认");
        phone.settle(500);
    }

    @Test
    public void identityAndFaceAreSavedBeforePayment() throws Exception {
        long id = openEnsure().preOrder.getOrderId();
        phone.type("tv_value", "李小四");
        phone.tap("tv_value_gender");
        phone.tap("确定");
        assertEquals("身份证", text("tv_value_gender"));
        phone.type("mIDNo", "330100199001010011");
        captureFace();
        assertTrue(server.requests().contains("POST /base/v1/file/face/upload"));
        phone.tap("立即支付");
        phone.tap("确定");
        phone.settle(500);
        assertTrue(phone.current() instanceof OrderPayActivity);
        String save = "POST /business/v1/order_weal_info/save?orderId=" + id
                + "&wealName=李小四&idType=1&idNo=330100199001010011&faceImgUrl=" + server.getUrl() + "files/face/";
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith(save)));
    }

    @Test
    public void nameIdTypeNumberAndFaceAreEachRequired() throws Exception {
        openEnsure();
        phone.tap("立即支付");
        assertEquals("公益票必须输入姓名", ShadowToast.getTextOfLatestToast());
        phone.type("tv_value", "李小四");
        phone.tap("立即支付");
        assertEquals("公益票必须选择证件类型", ShadowToast.getTextOfLatestToast());
        phone.tap("tv_value_gender");
        phone.tap("确定");
        phone.tap("立即支付");
        assertEquals("公益票必须输入证件号码", ShadowToast.getTextOfLatestToast());
        phone.type("mIDNo", "330100199001010011");
        phone.tap("立即支付");
        assertEquals("公益票必须收集人脸信息，请点击照相机区域收集人脸信息", ShadowToast.getTextOfLatestToast());
        captureFace();
        phone.tap("立即支付");
        assertEquals("温馨提示", text("title"));
        phone.tap("取消");
        assertTrue(phone.current() instanceof TicketOrderEnsureActivity);
        for (String r : server.requests()) {
            assertTrue(r, !r.contains("order_weal_info/save"));
        }
    }
}
