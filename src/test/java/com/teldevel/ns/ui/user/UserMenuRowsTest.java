/*
 * Reads the names of the shown user centre menu rows and compares them to the expected lists. A
 * customer sees five rows. A staff user sees five more, and the test switches off each permission
 * in turn in the server's record of him, and then his organisations, revisiting the user centre
 * after each change.
 */
package com.teldevel.ns.ui.user;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.teldevel.ns.JobTest;
import com.teldevel.ns.R;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;

/** The user centre's menu rows (J36): a customer's, and a staff user's by organisations and permissions. */
public class UserMenuRowsTest extends JobTest {

    private static final List<String> CUSTOMER = Arrays.asList("我的收藏", "学生管理", "我的运动员", "校队管理", "我的申请");

    /**
     * Rows whose name view is not shown are left out, so hidden rows do not count.
     */
    private List<String> rows() {
        ViewGroup menu = (ViewGroup) phone.find("ll_menu_container");
        List<String> names = new ArrayList<>();
        for (int i = 0; i < menu.getChildCount(); i++) {
            View name = menu.getChildAt(i).findViewById(R.id.et_name);
            if (name.isShown()) {
                names.add(((TextView) name).getText().toString());
            }
        }
        return names;
    }

    /**
     * The five customer rows plus five venue rows, minus the hidden names. For example, hiding
     * 短信通知 leaves nine names.
     */
    private List<String> staffRowsWithout(String... hidden) {
        List<String> names = new ArrayList<>(CUSTOMER);
        names.addAll(Arrays.asList("场馆信息", "验证管理", "预约管理", "短信通知", "验证记录"));
        names.removeAll(Arrays.asList(hidden));
        return names;
    }

    /** Back to the user centre from settings: it loads the user and the organisations again. */
    private void revisit() {
        phone.tap("ivBack");
        phone.back();
    }

    /** The staff user as the stand-in server keeps him (a test may change him, as the server's admin would). */
    private JSONObject staff() throws Exception {
        // Reflection reaches the server's user store and its lookup by mobile. The test edits the
        // returned object with put and expects the next load to reflect it.
        Field f = server.getClass().getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(server);
        Method m = store.getClass().getDeclaredMethod("userByMobile", String.class);
        m.setAccessible(true);
        return (JSONObject) m.invoke(store, STAFF);
    }

    @Test
    public void customerSeesNoVenueRows() throws Exception {
        loginAs(USER);
        mainScreen();
        phone.tap("rb_tab_mine");
        assertEquals(CUSTOMER, rows());
    }

    @Test
    public void staffRowsFollowOrganisationsAndEachPermission() throws Exception {
        loginAs(STAFF);
        mainScreen();
        phone.tap("rb_tab_mine");
        assertEquals(staffRowsWithout(), rows());
        String[][] perms = {
            {"hasVerifyPerm", "验证管理"}, {"hasGymnasuimPerm", "预约管理"},
            {"hasSendSmsPerm", "短信通知"}, {"hasVerifyListPerm", "验证记录"},
        };
        // Each permission is turned off alone and then turned back on, so every case starts from
        // the full set.
        for (String[] p : perms) {
            staff().put(p[0], false);
            revisit();
            assertEquals(p[0], staffRowsWithout(p[1]), rows());
            staff().put(p[0], true);
        }
        // With no organisations only 场馆信息 goes, because all permissions were restored above.
        staff().put("orgIds", new JSONArray());
        revisit();
        assertEquals(staffRowsWithout("场馆信息"), rows());
    }
}
