/*
 * Walks through buying a training course: choosing students, the cart's count and sum, the
 * pre-order request and payment from the wallet, plus the rules that block a purchase. preOrdered
 * reports whether any training order was posted, so a refused purchase can be shown to stop before
 * the server. addStudent posts one more student through the authenticated API before the screens
 * open, so the limit and attribute tests have a third checkbox to tick.
 */
package com.teldevel.ns.ui.training;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.AuthApi;
import com.teldevel.ns.ui.pay.PayResultActivity;
import com.teldevel.ns.ui.student.SelectStudentsActivity;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** J18: enrol students in a training course and pay from the wallet; the purchase rules. */
public class TrainingBuyJobTest extends JobTest {

    private boolean preOrdered() {
        for (String r : server.requests()) {
            // Any training order POST counts, whatever the course or group.
            if (r.startsWith("POST /business/v1/order/training/")) {
                return true;
            }
        }
        return false;
    }

    /** A third student of the user, with an ID number, saved as the student form saves one. */
    private void addStudent() throws Exception {
        Map<String, String> m = new HashMap<>();
        m.put("name", "张小刚");
        m.put("mobile", USER);
        m.put("gender", "1");
        m.put("birth", "2015-01-01");
        m.put("nationality", "中国");
        m.put("idNumber", "330100201501010011");
        // Uses the authenticated API with the logged-in session, so loginAs must run first and the
        // student belongs to that user.
        Apis.getAuthedApi(app, AuthApi.class, "https://api.example/").editStudent(m).execute();
    }

    /** J18 */
    @Test
    public void enrolTwoStudentsAndPayFromTheWallet() throws Exception {
        loginAs(USER);
        open(TrainingBuyActivity.getIntentSheet(app, 202));
        assertEquals("成人游泳速成班", text("tvName"));
        phone.tap("btEnsure");
        phone.tap("btAddStudent");
        phone.tap("cbCheck");
        // The #2 suffix picks the second checkbox with that id; together with cbCheck this selects
        // two students.
        phone.tap("cbCheck#2");
        phone.tap("完成");
        // Course 202 costs 900.00 per student, so two students give 1,800.00.
        assertEquals("￥1,800.00", text("tvCartSum"));
        assertEquals("共2人", text("tvGoodzCount"));
        phone.tap("tvCartSubmit");
        // The pre-order posts to group 0 with one entry per chosen student, both marked
        // non-welfare.
        assertTrue(server.requests().contains("POST /business/v1/order/training/202/group/0 "
                + "[{\"userId\":501,\"weal\":false},{\"userId\":502,\"weal\":false}]"));
        assertEquals("￥1,800.00", text("tvSum"));
        phone.tap("btPay");
        // tvCashPay picks the wallet, so the payment ends in a wallet pay_order request.
        phone.tap("tvCashPay");
        phone.tap("确认支付");
        assertTrue(phone.current() instanceof PayResultActivity);
        assertEquals("支付成功", text("tvPayResult"));
        assertEquals("￥1,800.00", text("tvAmount"));
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /business/v1/order/wallet/pay_order?orderId=")));
    }

    /** No more students than the course's limit. */
    @Test
    public void courseLimit() throws Exception {
        loginAs(USER);
        addStudent();
        open(TrainingBuyActivity.getIntentSheet(app, 202));
        phone.tap("btEnsure");
        phone.tap("btAddStudent");
        phone.tap("cbCheck");
        phone.tap("cbCheck#2");
        phone.tap("cbCheck#3");
        phone.tap("完成");
        // With a limit of two, choosing three keeps the user on the student selection screen and
        // shows the limit in a snackbar.
        assertTrue(phone.current() instanceof SelectStudentsActivity);
        assertEquals("根据限购规则，您现在只能选择2位学员", text("snackbar_text"));
    }

    /** A class first; only students with the course's attributes; one welfare student an account. */
    @Test
    public void classAttributesAndOneWelfareStudent() throws Exception {
        loginAs(USER);
        addStudent();
        open(TrainingBuyActivity.getIntentSheet(app, 201));
        phone.tap("btEnsure");
        phone.tap("btAddStudent");
        // Adding students before a class is chosen is refused with a toast.
        assertEquals("请选择课程", ShadowToast.getTextOfLatestToast());
        phone.tap("tv_value_classes");
        phone.tap("确定");
        assertEquals("初级班", text("tv_value_classes"));
        phone.tap("btAddStudent");
        phone.tap("cbCheck#2");
        // The second student lacks the attributes the class asks for, so a dialog blocks the pick;
        // button2 closes it.
        assertEquals("学员信息不足 ，需要完善学员信息后才可报名", text("message"));
        phone.tap("button2");
        phone.tap("cbCheck");
        phone.tap("cbCheck#3");
        phone.tap("完成");
        assertEquals("共2人", text("tvGoodzCount"));
        // Two students in this class cost 700.00, which is 350.00 each.
        assertEquals("￥700.00", text("tvCartSum"));
        phone.tap("tvCartSubmit");
        // The one-welfare-student rule is checked on submit, and the refusal means no training
        // order is posted.
        assertEquals("公益性培训每个账户只允许一个学员报名", ShadowToast.getTextOfLatestToast());
        assertFalse(preOrdered());
    }
}
