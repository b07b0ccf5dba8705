/*
 * Checks end to end that a paid ticket order's QR dialog carries the order's verify code. The test
 * logs in, creates and pays an order through the API, and reads back its details. It then opens
 * the orders screen and taps the QR label. Both the text view and a decode of the drawn image must
 * equal that code.
 */
package com.teldevel.ns.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.teldevel.ns.JobTest;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.beans.Order;
import com.teldevel.ns.ui.order.UserOrdersActivity;
import com.teldevel.ns.utils.CheatSheet;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** J32: a paid order's 二维码 shows its verify code as a QR image and as text. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class QRCodeJobTest extends JobTest {

    @Test
    public void qrCodeDecodesToTheVerifyCode() throws Exception {
        loginAs(USER);
        AuthApi api = Apis.getAuthedApi(app, AuthApi.class, "https://api.example/");
        long id = api.generateTicketPreOrder(102, 2, 0).execute().body().getData().getOrderId();
        api.payAllAsWallet(id).execute();
        // The first record of the detail page is the order just made; its verify code is the
        // expected value for every check below.
        Order order = api.getOrderDetail(1, 10, id).execute().body().getData().getRecords().get(0);

        open(new CheatSheet(null, -2).parseIntent(app, UserOrdersActivity.class));
        phone.tap("二维码");
        phone.settle(500);
        assertEquals(order.getVerifyCode(), text("tv_number"));
        assertEquals("已验0/2", text("tv_status"));
        Drawable d = ((ImageView) phone.find("iv_code")).getDrawable();
        // The drawable is drawn into a fresh 500×500 bitmap so its pixels can be read whatever its
        // own size. Native graphics mode makes this drawing produce real pixels.
        Bitmap b = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 500, 500);
        d.draw(new Canvas(b));
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // ZXing reads the ARGB pixels as luminance, binarizes them and decodes the QR symbol to
        // its text.
        String decoded = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        assertEquals(order.getVerifyCode(), decoded);
        // The orders screen must have asked for page 1 of 10 rows with status -2, the same -2
        // given to the intent factory above.
        assertTrue(server.requests().contains("POST /business/v1/order/list?page=1&rows=10&status=-2"));
    }
}
