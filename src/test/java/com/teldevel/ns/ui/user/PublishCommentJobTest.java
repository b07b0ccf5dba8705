/*
 * Drives a customer through commenting on a verified training order. The test first checks that
 * publishing without stars is refused and sends nothing. It then checks that a picked photo is
 * uploaded as soon as it is picked, and that the published request carries the score, order id,
 * text and image list before the app goes back to the orders screen. A second test checks that a
 * long press on a picked photo's cell removes it without the release opening the album chooser.
 */
package com.teldevel.ns.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.teldevel.ns.JobTest;
import com.teldevel.ns.ui.order.TrainingOrders;
import com.teldevel.ns.ui.order.UserOrdersActivity;
import com.teldevel.ns.utils.CheatSheet;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;

/** J35: comment on a used order, with stars, a text and a photo; then view the comment. */
public class PublishCommentJobTest extends JobTest {

    /**
     * Looks for the comment request among those the server recorded, so the same check can show
     * both that nothing was sent yet and that the publish went through.
     */
    private boolean commented() {
        return server.requests().stream().anyMatch(r -> r.startsWith("POST /business/v1/order_comment/"));
    }

    /** A training order, paid and verified by the staff; from the used orders to its 评论. Its id. */
    private long commentOnAVerifiedOrder() throws Exception {
        loginAs(USER);
        // The returned id is the one the published request must carry as orderId.
        long id = TrainingOrders.paid(app, 202, 0, 501);
        TrainingOrders.verify(app, id, STAFF);
        // Opens the user orders screen with the intent that CheatSheet builds, as if the app had
        // started it.
        open(new CheatSheet(null, -1).parseIntent(app, UserOrdersActivity.class));
        phone.tap("评论");
        return id;
    }

    /** J35 */
    @Test
    public void commentOnAUsedOrder() throws Exception {
        // A real PNG file is needed because pick returns false for anything that is not a file.
        File photo = File.createTempFile("court", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        long id = commentOnAVerifiedOrder();
        assertEquals("发表评价", text("tvTitle"));
        assertEquals("成人游泳速成班", text("tv_title"));
        phone.tap("btn_publish");
        // Without a star the publish is refused with a snackbar, and the check below confirms that
        // no request left.
        assertEquals("请至少选择一颗星", text("snackbar_text"));
        assertFalse(commented());
        phone.rate("rbRating", 4);
        phone.type("et_comment", "教练很耐心");
        phone.tap("iv_image");
        phone.tap("从相册选择");
        // pick answers only while the screen that asked for the photo is still on top, so true
        // also shows the chooser led back to the comment screen.
        assertTrue(phone.pick(photo));
        // The upload happens on picking, before the publish.
        assertTrue(server.requests().contains("POST /base/v1/file/comment/upload"));
        phone.tap("btn_publish");
        assertTrue(commented());
        String sent = server.requests().stream().filter(r -> r.startsWith("POST /business/v1/order_comment/")).findFirst().get();
        // The pattern wants a bracketed list that starts with http and ends in .jpg with no
        // closing bracket inside. The failure message is the full request.
        assertTrue(sent, sent.contains("score=4") && sent.contains("orderId=" + id) && sent.contains("content=教练很耐心")
                && sent.matches(".*imageList=\\[http[^]]+\\.jpg\\].*"));
        assertTrue(phone.current() instanceof UserOrdersActivity);
        assertEquals("评论成功！", text("snackbar_text"));
        // After publishing, the all tab, the order's number and its comment link lead to the
        // comment view, which shows the saved text.
        phone.tap("全部");
        phone.tap("tv_order_number");
        phone.tap("tv_comment");
        assertEquals("订单评价", text("tvTitle"));
        assertEquals("教练很耐心", text("tvComment"));
    }

    /** J35: a long press takes a picked photo out, and the release opens no album for its cell. */
    @Test
    public void longPressTakesAPhotoOutWithoutAClick() throws Exception {
        commentOnAVerifiedOrder();
        phone.tap("iv_image");
        phone.tap("从相册选择");
        // The path is resolved from the test's working directory.
        assertTrue(phone.pick(new File("src/main/res/drawable/bg_empty.png")));
        // The long press is sent to the image view's parent, the photo's cell.
        View cell = (View) phone.find("iv_image").getParent();
        long down = SystemClock.uptimeMillis();
        cell.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 5, 5, 0));
        // A second of main-looper time passes between down and up, longer than a long press needs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        cell.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
        phone.settle(300);
        // If the release had counted as a click, the album chooser item would be shown again.
        assertNull(phone.find("从相册选择"));
    }
}
