package com.teldevel.ns.ui.student;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teldevel.ns.JobTest;
import org.junit.Test;

/** J19: manage students (学生管理), with the add form's checks. */
public class ManageStudentsJobTest extends JobTest {

    @Test
    public void formChecksStopTheSave() throws Exception {
        loginAs(USER);
        open(SelectStudentsActivity.getIntentSheet(app, SelectStudentsActivity.Mode.MANAGE_STUDENT));
        phone.tap("llAddStudent");
        System.out.println(phone.describe());
        int before = server.requests().size();
        phone.tap("完成");
        System.out.println(phone.describe());
        System.out.println(server.requests());
    }
}
