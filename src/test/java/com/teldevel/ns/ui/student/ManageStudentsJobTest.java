/*
 * Manages students from SelectStudentsActivity in MANAGE_STUDENT mode. The first test adds a
 * student through the form and checks the saved fields in the newest request, then renames the
 * student, then deletes them with a swipe. The second fills the form one field at a time and
 * checks each snackbar that stops the save. saved reports whether any user_profile save request
 * was sent.
 */
package com.teldevel.ns.ui.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import org.junit.Test;

/** J19: manage students (学生管理), with the add form's checks. */
public class ManageStudentsJobTest extends JobTest {

    private boolean saved() {
        // Only the start of the request is matched, so both new and edited saves count.
        return server.requests().stream().anyMatch(r -> r.startsWith("POST /base/v1/user_profile/?"));
    }

    private void openStudents() {
        open(SelectStudentsActivity.getIntentSheet(app, SelectStudentsActivity.Mode.MANAGE_STUDENT));
    }

    /** J19: add, edit and delete a student. */
    @Test
    public void addEditAndDeleteAStudent() throws Exception {
        loginAs(USER);
        openStudents();
        assertEquals("学员管理", text("tvTitle"));
        assertEquals("张小明", text("tvName"));
        phone.tap("llAddStudent");
        phone.type("etName", "王小虎");
        phone.tap("svGender");
        // Choosing 女 is saved as gender=0, as the check on the save request expects.
        phone.choose("女");
        phone.tap("确定");
        phone.type("etPhone", "13700000003");
        phone.tap("svBirthday");
        phone.date("2015-06-01");
        // button1 is the positive button of the platform's date dialog.
        phone.tap("button1");
        phone.tap("svNationality");
        phone.tap("确定");
        phone.type("身高", "140");
        phone.tap("完成");
        // The save is the newest request, so it is read from the end of the log.
        String save = server.requests().get(server.requests().size() - 1);
        assertTrue(save, save.startsWith("POST /base/v1/user_profile/?") && save.contains("name=王小虎")
                && save.contains("gender=0") && save.contains("birth=2015-06-01") && save.contains("height=140"));
        assertTrue(phone.current() instanceof SelectStudentsActivity);
        assertNotNull(phone.find("(女/13700000003)"));
        phone.tap("王小虎");
        assertEquals("运动员信息", text("tvTitle"));
        phone.type("etName", "王大虎");
        phone.tap("完成");
        assertTrue(server.requests().stream().anyMatch(r -> r.startsWith("POST /base/v1/user_profile/?")
                && r.contains("id=") && r.contains("name=王大虎")));
        assertNotNull(phone.find("王大虎"));
        // Deleting starts with a left swipe and 删除, then a dialog naming the student; the DELETE
        // path ends in the student's numeric id.
        phone.swipe("王大虎", "left");
        phone.tap("删除");
        assertEquals("确定删除学员王大虎？", text("message"));
        phone.tap("button1");
        assertTrue(server.requests().stream().anyMatch(r -> r.matches("DELETE /base/v1/user_profile/students/\\d+")));
        assertNull(phone.find("王大虎"));
    }

    /** The form's own checks: every shown fixed field is needed, height a whole number to 300. */
    @Test
    public void formChecksStopTheSave() throws Exception {
        loginAs(USER);
        openStudents();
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
        // 0175 is rejected as malformed although its value is under 300; 350 passes that check and
        // then fails the upper limit.
        phone.type("身高", "0175");
        phone.tap("完成");
        assertEquals("身高输入有误", text("snackbar_text"));
        phone.type("身高", "350");
        phone.tap("完成");
        assertEquals("身高应小于300哦", text("snackbar_text"));
        // None of the refusals sent a save request, and the form is still open.
        assertFalse(saved());
        assertTrue(phone.current() instanceof StudentAdd2Activity);
    }
}
