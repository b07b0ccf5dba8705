/*
 * Prepares the sign-up person form before its parent student form starts. It reads the role and
 * person from the extras, picks a title, and rewrites the intent's CheatSheet so the parent's
 * marked fields receive them. When no attribute rows came in but a group is known, it asks the
 * server what that group requires of the role. It turns the first limit entry's properties into
 * attribute rows, then writes the sheet again and rebuilds the form. The intent stays the single
 * place the parent reads these inputs from, both at start and after the request.
 */
package com.teldevel.ns.ui.match;

import android.content.Intent;
import android.os.Bundle;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.SelectRoleBean;
import com.teldevel.ns.beans.Student;
import com.teldevel.ns.beans.StudentAttr;
import com.teldevel.ns.ui.student.StudentAdd2Activity;
import com.teldevel.ns.utils.CheatSheet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 添加报名者：学员添加页（StudentAdd2Activity），另外显示报名角色要求填写的资料项。
 * <p>
 * extras: "to"（"centerAdd"/"roleAdd"，只决定有没有角色）、"groupId"(long)、"roleId"(long)、
 * "roleName"(String)；编辑时还有 "student"(Student)，培训学员时 "attrs"(List&lt;StudentAttr&gt;)。
 * 保存成功后 RESULT_OK 返回（结果里是保存后的 Student，CheatSheet 第 0 项）。
 */
@Layout(R.layout.act_student_add2)
@Title(title = "添加报名者", rightText = "完成")
public class MatchAddAthleteActivity extends StudentAdd2Activity {
    /**
     * Role properties the page already has as fixed rows (name, gender, phone, birthday,
     * nationality) are not added a second time.
     */
    private static final List<String> FIXED_KEYS = Arrays.asList("name", "gender", "mobile", "birth", "nationality");

    /**
     * Kept as fields so the later role response can rewrite the whole sheet with the same student
     * and title.
     */
    private Student mStudent;
    private String mTitle;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Null means a new person; both the title wording and the student written back into the
        // sheet depend on it.
        mStudent = (Student) intent.getSerializableExtra("student");
        List<StudentAttr> attrs = (List<StudentAttr>) intent.getSerializableExtra("attrs");
        long groupId = intent.getLongExtra("groupId", 0);
        // Defaults to 1 when absent; it is only used for the role request.
        long roleId = intent.getLongExtra("roleId", 1);
        String roleName = intent.getStringExtra("roleName");
        // Example: roleName "队员" gives "添加队员" for a new person and "队员信息" when editing; with no
        // roleName the generic titles are used.
        if (mStudent == null) {
            mTitle = roleName == null ? "添加报名者" : "添加" + roleName;
        } else {
            mTitle = roleName == null ? "报名者信息" : roleName + "信息";
        }
        // StudentAdd2Activity takes attrs, student and title as CheatSheet answers 0, 1 and 2.
        CheatSheet.putIntentExtra(intent, attrs, mStudent, mTitle);
        // The sheet is written first, so it is already in the intent when the parent's onCreate
        // runs.
        super.onCreate(savedInstanceState);
        // The request is sent only when the caller gave no attribute rows and passed a group;
        // groupId 0, the default, skips it.
        if (attrs == null && groupId != 0) {
            fetchRoleAttrs(groupId, roleId);
        }
    }

    /**
     * Loads what the group asks of this role and rebuilds the page with those rows.
     */
    private void fetchRoleAttrs(long groupId, long roleId) {
        api.getGroupRole(groupId, roleId).enqueue(new NineCallback<SelectRoleBean>(act) {
            @Override
            public void onResponse(SelectRoleBean result) {
                List<StudentAttr> attrs = toStudentAttrs(result);
                // A role with no extra rows, or a null response, leaves the form as the parent
                // built it.
                if (attrs.isEmpty()) {
                    return;
                }
                // putIntentExtra replaces the whole sheet, so student and title are written again
                // with the new rows; writeAnswers then copies all three into the marked fields
                // before the widgets are rebuilt.
                CheatSheet.putIntentExtra(getIntent(), attrs, mStudent, mTitle);
                CheatSheet.writeAnswers(act);
                initWidgets();
                updateWidgets();
            }
        });
    }

    /**
     * Makes one row per property of the first limit entry, copying only key, name and need; a
     * missing role, limit list or property list gives an empty list.
     */
    private static List<StudentAttr> toStudentAttrs(SelectRoleBean role) {
        List<StudentAttr> attrs = new ArrayList<>();
        if (role == null || role.getMatchGroupLimitDtoList() == null || role.getMatchGroupLimitDtoList().isEmpty()) {
            return attrs;
        }
        List<SelectRoleBean.MatchGroupLimitDtoListBean.MatchGroupPropertiesBean> properties =
                role.getMatchGroupLimitDtoList().get(0).getMatchGroupProperties();
        if (properties == null) {
            return attrs;
        }
        for (SelectRoleBean.MatchGroupLimitDtoListBean.MatchGroupPropertiesBean p : properties) {
            StudentAttr attr = new StudentAttr();
            // "profile-height" gives the real key "height", the Student field it fills.
            attr.setKey(p.getKey());
            // Skips properties with no real key and those the page already shows as fixed rows, so
            // no field appears twice.
            if (attr.getRealKey() == null || FIXED_KEYS.contains(attr.getRealKey())) {
                continue;
            }
            attr.setName(p.getName());
            attr.setNeed(p.isNeed());
            attrs.add(attr);
        }
        return attrs;
    }
}
