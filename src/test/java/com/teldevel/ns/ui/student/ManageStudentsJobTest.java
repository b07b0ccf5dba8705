package com.teldevel.ns.ui.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import org.junit.Test;

/** J19: manage students (学生管理), with the add form's checks. */
public class ManageStudentsJobTest extends JobTest {

    private boolean saved() {
        return server.requests().stream().anyMatch(r -> r.startsWith("POST /base/v1/user_profile/?"));
    }

    /** The form's own checks: every shown fixed field is needed, height a whole number to 300. */
    @Test
    public void formChecksStopTheSave() throws Exception {
        loginAs(USER);
        open(SelectStudentsActivity.getIntentSheet(app, SelectStudentsActivity.Mode.MANAGE_STUDENT));
        phone.tap("llAddStudent");
        phone.tap("完成");
        assertEquals("姓名不能为空", text("snackbar_text"));
        phone.type("etName", "王小虎");
        phone.tap("svGender");
        phone.tap("确定");
        phone.tap("完成");
        assertEquals("手机号码不能为空", text("snackbar_text"));
        phone.type("etPhone", USER);
        phone.tap("svBirthday");
        phone.tap("button1");
        phone.tap("svNationality");
        phone.tap("确定");
        assertFalse(saved());
        assertTrue(phone.current() instanceof StudentAdd2Activity);
    }
}
