/*
 * Shows a list of students in one of three modes: choosing students when buying a package,
 * choosing them when adding to an order, or managing them. The launching screen passes the mode
 * and options through the getIntentSheet overloads. onCreate builds the adapter, loads students
 * from the server unless a non-empty list was passed in, and loads the attributes each student
 * must have; that step can also replace the list. The add row opens a student form whose result is
 * appended already checked. The right title button checks the checked students against the
 * attributes and the limit before returning a result.
 */
package com.teldevel.ns.ui.student;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.CallResponse;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.Student;
import com.teldevel.ns.beans.StudentAttr;
import com.teldevel.ns.beans.Training;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.utils.MyFileUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

@Layout(R.layout.act_select_students)
@Title(title = "选择学员", rightText = "完成")
public class SelectStudentsActivity extends BaseActivity {
    /**
     * Sets only the mode; in every overload the values after the leading null line up, in order,
     * with the HardQuestion numbers on the fields below.
     */
    public static Intent getIntentSheet(Context context, Mode mode) {
        return new CheatSheet(null, mode)
                .parseIntent(new Intent(context, SelectStudentsActivity.class));
    }

    public static Intent getIntentSheet(Context context, Mode mode, Long orderId, Long trainingId) {
        // orderId and trainingId sit in slots 4 and 5, so three nulls fill slots 1 to 3.
        return new CheatSheet(null, mode, null, null, null, orderId, trainingId)
                .parseIntent(new Intent(context, SelectStudentsActivity.class));
    }

    public static Intent getIntentSheet(Context context, Mode mode, List<Student> selectStudents, List<StudentAttr> attrs, Integer ruleMaxLimit) {
        return new CheatSheet(null, mode, selectStudents,
                attrs, ruleMaxLimit)
                .parseIntent(new Intent(context, SelectStudentsActivity.class));
    }
    /**
     * groupId is a primitive here, so this overload always supplies a non-null group id; fetchData
     * uses anotherId only when that id is 0.
     */
    public static Intent getIntentSheet(Context context, Mode mode, List<Student> selectStudents, List<StudentAttr> attrs, Integer ruleMaxLimit, long groupId,long anotherId) {
        return new CheatSheet(null, mode, selectStudents,
                attrs, ruleMaxLimit,null,null,groupId,anotherId)
                .parseIntent(new Intent(context, SelectStudentsActivity.class));
    }

    private static final int REQUEST_ADD_STUDENT = newRequestCode();
    public static final int REQUEST_EDIT_STUDENT = newRequestCode();


    /**
     * The mode decides which list fetchData requests, which attributes fetchStudentAttrs applies,
     * whether the right title button shows, and what onRightClick returns.
     */
    public enum Mode implements Serializable {
        TRAINING_BUY_SELECT,//购买套餐选择学员
        TRAINING_ORDER_SELECT,//增报名时选择学员
        MANAGE_STUDENT//管理学员
    }

    @CheatSheet.HardQuestion(questionNo = 0)
    Mode selectMode = Mode.TRAINING_BUY_SELECT;

    @Bind(R.id.llAddStudent)
    LinearLayout llAddStudent;
    @Bind(R.id.rvStudents)
    RecyclerView rvStudents;

    //已经报过的学员
    @CheatSheet.HardQuestion(questionNo = 1)
    List<Student> selectStudents;

    /**
     * Created in initWidgets; later list changes go through it, and onRightClick reads the checked
     * flags from its list.
     */
    StudentSelectedAdapter adapter;

    /**
     * Lookup of attributes by key, rebuilt from attrs together with the adapter's attrs;
     * onRightClick checks each checked student against it.
     */
    Map<String, StudentAttr> attrKeyMap;

    @CheatSheet.HardQuestion(questionNo = 2)
    List<StudentAttr> attrs;

    /**
     * A null, zero or negative value means onRightClick applies no limit.
     */
    @CheatSheet.HardQuestion(questionNo = 3)
    Integer ruleMaxLimit;

    @CheatSheet.HardQuestion(questionNo = 4)
    Long orderId;

    @CheatSheet.HardQuestion(questionNo = 5)
    Long trainingId;
    @CheatSheet.HardQuestion(questionNo = 6)
    Long groupId;
    @CheatSheet.HardQuestion(questionNo = 7)
    Long anotherId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initWidgets uses them, and the adapter created there must
        // exist before the fetches and updateWidgets fill it.
        ButterKnife.bind(this);
        initWidgets();
        fetchData();
        fetchStudentAttrs();
        updateWidgets();
    }

    protected void initWidgets() {
        if (selectMode != Mode.MANAGE_STUDENT) {
            titleBar.setTitleText(getString(R.string.student_select));
        } else {
            titleBar.setTitleText(getString(R.string.student_manage));
        }
        // The right button, which triggers onRightClick, is hidden only in manage mode.
        titleBar.setRightVisible(selectMode != Mode.MANAGE_STUDENT);

        // Starts from the attrs passed in the intent; fetchStudentAttrs may replace them later
        // through updateAdapter.
        attrKeyMap = StudentAttr.parseKeyMap(attrs);
        adapter = new StudentSelectedAdapter(act, attrs, attrKeyMap) {
            @Override
            protected void onItemDelete(final int position, final Student item) {
                // The dialog cannot be cancelled by tapping outside it, so the user must confirm
                // or cancel.
                new AlertDialog.Builder(act)
                        .setMessage("确定删除学员" + item.getName() + "？")
                        .setPositiveButton(R.string.ensure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The row is closed and removed locally before the delete request
                                // is sent, and the empty onResponse leaves the list alone when the
                                // server replies.
                                closeItem(position);
                                remove(position);
                                api.deleteStudent(item.getId()).enqueue(new NineCallback<String>(act) {
                                    @Override
                                    public void onResponse(String result) {
                                    }
                                });
                            }
                        }).setNegativeButton(R.string.cancel, null)
                        .setCancelable(false)
                        .create().show();
            }
        };
        adapter.setSelectMode(selectMode);
        adapter.setAllowSwipe(true);

        rvStudents.setLayoutManager(new LinearLayoutManager(act));
        rvStudents.addItemDecoration(divider);
        rvStudents.setAdapter(adapter);
    }

    protected void fetchData() {
        fetchData(false);
    }

    protected void fetchData(boolean refresh) {
        // Without refresh, a non-empty list passed in by the caller is kept and no request is
        // made; onActivityResult passes true after an edit so the list reloads anyway.
        if (!refresh && !JudgeUtils.empty(selectStudents)) return;
        Call<CallResponse<List<Student>>> call = null;
        if (selectMode == Mode.MANAGE_STUDENT) {//管理学员
            call = api.getStudents();
        } else if (selectMode == Mode.TRAINING_ORDER_SELECT) {//追加报名
            call = api.getOrderChangeableStudents(orderId);
        } else if (selectMode == Mode.TRAINING_BUY_SELECT) {//购买套餐

            // A non-zero groupId wins; for example groupId 0 with anotherId 7 requests
            // getOrderHavenoAnother(7), and with no anotherId no request is made.
            if(groupId != null && groupId != 0) {
                call = api.getOrderHaveno(groupId);
            } else if (anotherId != null) {
                call = api.getOrderHavenoAnother(anotherId);

            }
        }
        if (call != null)
            call.enqueue(new NineCallback<List<Student>>(act) {
                @Override
                public void onResponse(List<Student> result) {
                    // The result replaces the held list and goes to the adapter; a null or empty
                    // result leaves the adapter as it was, because updateWidgets skips it.
                    selectStudents = result;
                    updateWidgets();
                }
            });
    }

    protected void fetchStudentAttrs() {
        // In buy mode the training's isreNeed flag decides: when set, the adapter list is replaced
        // by the full student list and attrs stay as passed in; otherwise the training's
        // attributes replace attrs.
        if(selectMode == Mode.TRAINING_BUY_SELECT && anotherId != null) {
            api.getTrainingDetail(anotherId).enqueue(new NineCallback<Training>(act) {
                @Override
                public void onResponse(Training result) {
                    boolean isreNeed = result.isreNeed();
                    if (isreNeed) {
                        Call<CallResponse<List<Student>>> call = api.getStudents();
                        if (call != null)
                            call.enqueue(new NineCallback<List<Student>>(act) {
                                @Override
                                public void onResponse(List<Student> result) {
                                    adapter.clear();
                                    adapter.addAll(result);

                                }
                            });
                    } else {
                        attrs = result.getTrainingStudentAttrs();
                        updateAdapter();

                    }
                }
            }.showProgress(true, "加载中...",false));


        } else if (selectMode == Mode.MANAGE_STUDENT) {//管理学员，使用固定属性
            // Manage mode uses the fixed attribute list from the studentAttrs.json asset rather
            // than a training's, then replaces the list with all students.
            String json = MyFileUtil.getFromAssets(act, "studentAttrs.json");
            attrs = JSON.parseArray(json, StudentAttr.class);
            updateAdapter();
            Call<CallResponse<List<Student>>> call = api.getStudents();
            if (call != null)
                call.enqueue(new NineCallback<List<Student>>(act) {
                    @Override
                    public void onResponse(List<Student> result) {
                        adapter.clear();
                        adapter.addAll(result);
                    }
                });
        } else if (selectMode == Mode.TRAINING_ORDER_SELECT && trainingId != null) {
            // Order mode applies the training's attributes first, then handles isreNeed the same
            // way as buy mode.
            api.getTrainingDetail(trainingId).enqueue(new NineCallback<Training>(act) {
                @Override
                public void onResponse(Training result) {
                    attrs = result.getTrainingStudentAttrs();
                    updateAdapter();

                    boolean isreNeed = result.isreNeed();
                    if (isreNeed) {
                        Call<CallResponse<List<Student>>> call = api.getStudents();
                        if (call != null)
                            call.enqueue(new NineCallback<List<Student>>(act) {
                                @Override
                                public void onResponse(List<Student> result) {
                                    adapter.clear();
                                    adapter.addAll(result);

                                }
                            });
                    } else {
                        attrs = result.getTrainingStudentAttrs();
                        updateAdapter();

                    }
                }
            });
        }
    }

    protected void updateAdapter() {
        // Rebuilding the map here keeps the map that onRightClick uses in step with the attributes
        // the adapter shows.
        attrKeyMap = StudentAttr.parseKeyMap(attrs);
        adapter.setAttrs(attrs, attrKeyMap);
    }


    protected void updateWidgets() {
        // A null or empty list does nothing, so the adapter keeps what it already holds.
        if (selectStudents != null && selectStudents.size() > 0) {
            adapter.clear();
            adapter.addAll(selectStudents);
        }
    }

    @OnClick(R.id.llAddStudent)
    public void onClick() {
        if (selectMode == Mode.MANAGE_STUDENT) {//使用固定属性
            // Both branches open the same form with the current attrs.
            startActivityForResult(StudentAdd2Activity.class, REQUEST_ADD_STUDENT, attrs);
        } else {
            startActivityForResult(StudentAdd2Activity.class, REQUEST_ADD_STUDENT, attrs);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ADD_STUDENT) {
            if (resultCode == RESULT_OK) {
                Student student = CheatSheet.getFromIntent(data).get();
                // Marking the new student checked means onRightClick counts it without the user
                // ticking it.
                student.setChecked(true);
                adapter.add(student);
            }
        } else if (requestCode == REQUEST_EDIT_STUDENT) {
            if (resultCode == RESULT_OK) {
                // A successful edit reloads the list with refresh set to true, which skips
                // fetchData's guard for a passed-in list.
                fetchData(true);
            }
        }
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        int selectCount = 0;
        Student checkedStudent = null;
        // The first checked student missing a required attribute stops the loop with a message and
        // no result; checkedStudent ends as the last checked student.
        for (Student s : adapter.getList()) {
            if (s.isChecked()) {
                if (!s.isMatchAttrs(act, attrKeyMap)) {
                    snack(s.getName() + "信息不完整");
                    return;
                }
                ++selectCount;
                checkedStudent = s;
            }
        }
        // Example: with ruleMaxLimit 2 and three checked students the message shows and the screen
        // stays open; with a null or 0 limit any count passes.
        if (ruleMaxLimit != null && ruleMaxLimit > 0 && selectCount > ruleMaxLimit) {
            snack("根据限购规则，您现在只能选择" + ruleMaxLimit + "位学员");
            return;
        } else {

            // Buy mode returns the whole adapter list, checked and unchecked, while order mode
            // returns only the last checked student, which is null when none is checked.
            if (selectMode == Mode.TRAINING_BUY_SELECT) {


                setResult(RESULT_OK, CheatSheet.putIntentExtra(null, adapter.getList()));
            } else if (selectMode == Mode.TRAINING_ORDER_SELECT) {


                setResult(RESULT_OK, CheatSheet.putIntentExtra(null, checkedStudent));
            }
            // Manage mode reaches this line without setting a result, though initWidgets hides its
            // right button.
            finish();
        }
    }
}
