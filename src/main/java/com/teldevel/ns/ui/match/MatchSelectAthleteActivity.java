/*
 * Shows the user's students, fetched from the server, as a list, and the "from" extra picks the
 * mode. In "center" the students are only managed, while "select" and "change" let the user check
 * students for a match role and "train" checks them for a training order. initData reads the
 * extras for the mode, fetches the role's required properties and the student list, and installs
 * MyAthleteAdapter. The adapter's checkbox listener enforces the count limit, the gender rule and
 * the required details, and may open a popup to pick a group and level. The confirm button returns
 * the checked students through setResult, and results from the add and edit screens rerun
 * initData.
 */
package com.teldevel.ns.ui.match;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fenlaza.util.ToastUtils;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.CallResponse;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.GroupConsBean;
import com.teldevel.ns.beans.SelectRoleBean;
import com.teldevel.ns.beans.Student;
import com.teldevel.ns.beans.StudentAttr;
import com.teldevel.ns.popup.SingleWheelPop;
import com.teldevel.ns.ui.BaseActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * initData sets tvTitle itself in "center" and "select" modes; in "change" and "train" the title
 * keeps its earlier text.
 */
@Title(title = "选择运动员")
@Layout(R.layout.act_match_select_athlete)
public class MatchSelectAthleteActivity extends BaseActivity {
    /**
     * The five bound fields are filled by the generated ViewBinder during ButterKnife.bind in
     * onCreate and are null before that call.
     */
    @Bind(R.id.rl_add_athlete)
    RelativeLayout mRlAddAthlete;
    @Bind(R.id.lv_add_athlete)
    ListView lvAddAthlete;
    @Bind(R.id.bt_sure)
    Button btSure;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    @Bind(R.id.tv_add_athlete)
    TextView tvAddAthlete;
    private MyAthleteAdapter myAthleteAdapter;
    /**
     * Students collected by the confirm button from the adapter's isHHm flags and sent back as the
     * "student" extra; several dialog cancel handlers also remove from it, but confirm clears and
     * rebuilds it each time.
     */
    private List<Student> intentList = new ArrayList<>();
    /**
     * Counter for "change" mode: only that mode adds to it, one entry per check that reaches the
     * limit test, and it is cleared on any uncheck, dialog cancel, popup cancel in "change" mode,
     * and on a reload from the edit screen, so it never decrements one by one.
     */
    private List<Student> sumList = new ArrayList<>();
    private static final int REQUEST_SELECT_STUDENTS = newRequestCode();
    /**
     * Caller's slot index, default -1 when the extra is absent, echoed back unchanged in the
     * result intent.
     */
    private int index;
    /**
     * Mode string from the intent; initData, onClick and the adapter all branch on from.equals, so
     * a missing "from" extra throws NullPointerException in initData.
     */
    private String from;
    private String change;
    /**
     * Upper limit on checked students. At 0, the default whenever the extra is missing (as in
     * "center" and "train"), the listener takes the branch that validates without any count test.
     */
    private int numMax;
    /**
     * Lower limit read only in "select" mode and tested only by the confirm button; at 0 any
     * number of checked students, including none, is returned.
     */
    private int numMin;
    /**
     * Match group id used for getGroupRole, getFixedGroup, the add screen and the edit screen; it
     * defaults to 0 when the extra is absent.
     */
    private long groupId;
    /**
     * Role id sent with the group to the same screens and calls; it defaults to 1 when the extra
     * is absent, and "center" row clicks send 1 explicitly.
     */
    private long roleId;
    private String roleName;
    /**
     * The group/level popup most recently built by showPopWindow; while it is showing,
     * dispatchTouchEvent drops every touch aimed at the activity window.
     */
    private PopupWindow mPopWindow;
    /**
     * The caller's earlier selection, read from the "list" extra in "select" and "change" modes
     * and otherwise null. The adapter stores this same ArrayList as selectList, so an add or
     * remove through either name changes both, and in "select" mode its size is the count tested
     * against numMax.
     */
    private ArrayList<Student> list;
    /**
     * Required properties of the first group limit for the role; null until getGroupRole replies,
     * and never loaded in "center" or "train" mode.
     */
    private List<SelectRoleBean.MatchGroupLimitDtoListBean.MatchGroupPropertiesBean> properties;
    /**
     * Gender the group accepts, compared with Student.getGender. The toasts treat 0 as women only
     * and 1 as men only, and the check handlers let 2 accept either.
     */
    private int gender;
    /**
     * Popup heading built by the check handlers as roleName(name/gender), or
     * roleName(name/gender/phone) when the student has a contact number.
     */
    private String tetil;
    /**
     * Wheel picker used for both the group choice and the level choice in the popup; each tap on
     * either text builds a new one.
     */
    SingleWheelPop groupPop;
    /**
     * Index of the chosen level within the chosen group of the latest getFixedGroup reply, found
     * by name when the popup is confirmed; if no name matches it keeps its previous value, 0 at
     * first.
     */
    int levPosition;
    /**
     * Index of the chosen group in the getFixedGroup reply, found by name in the level picker and
     * reused by the popup's confirm. The adapter's getView parameter of the same name hides it
     * only inside the adapter.
     */
    int position;
    private String realKey;
    /**
     * Training attributes from the "attrs" extra in "train" mode; the entries marked isNeed form
     * the map checked by isMatchAttrs, and the list is passed on to the edit screen.
     */
    private List<StudentAttr> attrs;
    /**
     * Result code for confirms outside "train". It is 1, which is neither RESULT_OK (-1) nor
     * RESULT_CANCELED (0), while "train" returns RESULT_OK; onActivityResult's parameter of the
     * same name hides this field.
     */
    private int resultCode = 1;
    /**
     * When true (the default if the extra is missing), a student who passes the gender and detail
     * checks also gets the group/level popup; when false the check completes without it.
     */
    private boolean requestCon;
    /**
     * Set only in "change" mode: the id of the student being replaced. getView keeps that row's
     * group and level visible and disables the checkboxes of the other earlier selections.
     */
    private long userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind has to come before initData, which writes to btSure, tvTitle and tvAddAthlete right
        // away.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Student-list request chosen by initData. If "from" matches none of the four modes it stays
     * null, and the enqueue at the end of initData throws NullPointerException.
     */
    Call<CallResponse<List<Student>>> call = null;

    /**
     * Reads the extras for the mode, picks the student request and, when it replies, installs a
     * new adapter over the reply. onActivityResult calls it again to reload, so each call issues
     * fresh requests, replaces the adapter and rereads every field from the intent.
     */
    private void initData() {
        final Intent intent = getIntent();
        // index defaults to -1 when the caller omits it; it is only passed back, never used to
        // look anything up.
        index = intent.getIntExtra("index", -1);
        from = intent.getStringExtra("from");
        gender = getIntent().getIntExtra("gender", 0);
        // In "center" mode the confirm button is hidden and getView hides the checkboxes, so rows
        // can only be opened for editing and the add row adds students.
        if (from.equals("center")) {
            btSure.setVisibility(View.GONE);
            tvTitle.setText("报名者管理");
            tvAddAthlete.setText("添加报名者");
            call = api.getStudents();
        } else if (from.equals("select")) {
            roleName = intent.getStringExtra("roleName");
            btSure.setVisibility(View.VISIBLE);
            tvTitle.setText("选择" + roleName);
            tvAddAthlete.setText("添加" + roleName);
            groupId = intent.getLongExtra("groupId", 0);
            requestCon = getIntent().getBooleanExtra("requestCon", true);
            roleId = intent.getLongExtra("roleId", 1);
            numMax = intent.getIntExtra("numMax", 0);
            numMin = intent.getIntExtra("numMin", 0);
            // The cast is unchecked. A missing "list" extra leaves list null, and getView then
            // skips its restore loop.
            list = (ArrayList<Student>) intent.getSerializableExtra("list");
            // Loads the role's required properties for the check handlers. The reply arrives
            // later, and until then properties stays null, so a box checked first is unchecked
            // again. Only the first entry of the limit list is read; an empty list
            // throws.
            api.getGroupRole(groupId, roleId).enqueue(new NineCallback<SelectRoleBean>(this) {
                @Override
                public void onResponse(SelectRoleBean result) {
                    properties = result.getMatchGroupLimitDtoList().get(0).getMatchGroupProperties();
                }
            });
            call = api.getStudents();
        } else if (from.equals("change")) {
            userId = intent.getLongExtra("userId", 0);
            numMax = intent.getIntExtra("numMax", 0);
            gender = getIntent().getIntExtra("gender", 0);
            roleName = intent.getStringExtra("roleName");
            groupId = intent.getLongExtra("groupId", 0);
            requestCon = getIntent().getBooleanExtra("requestCon", true);
            list = (ArrayList<Student>) intent.getSerializableExtra("list");
            roleId = intent.getLongExtra("roleId", 1);
            api.getGroupRole(groupId, roleId).enqueue(new NineCallback<SelectRoleBean>(this) {
                @Override
                public void onResponse(SelectRoleBean result) {
                    properties = result.getMatchGroupLimitDtoList().get(0).getMatchGroupProperties();
                }
            });
            call = api.getStudents();
        } else if (from.equals("train")) {
            long thisid = intent.getLongExtra("thisid", 0);
            attrs = (List<StudentAttr>) intent.getSerializableExtra("attrs");
            if (thisid == 0) {
                call = api.getStudents();
            } else {
                call = api.getOrderHaveno(thisid);
            }
        }
        // The adapter and the row click both work on this reply itself, so the isHHm flags, groups
        // and levels written onto its elements are exactly what the confirm button collects and
        // what the edit screen receives.
        call.enqueue(new NineCallback<List<Student>>(act) {
            @Override
            public void onResponse(final List<Student> result) {
                myAthleteAdapter = new MyAthleteAdapter(MatchSelectAthleteActivity.this, result, list);
                lvAddAthlete.setAdapter(myAthleteAdapter);
                // Sizes the list to show every row at once. It has to run after setAdapter,
                // because it measures the rows through the adapter.
                setListViewHeightBasedOnChildren(lvAddAthlete);
                // Tapping a row opens the edit screen with request code 200; on return,
                // onActivityResult reloads everything for both RESULT_OK and RESULT_CANCELED.
                lvAddAthlete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                        Intent it = new Intent(MatchSelectAthleteActivity.this, MatchEditAthleteActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("student", result.get(position));
                        // "center" sends role 1 and group 0, "train" sends the attrs list instead
                        // of a role, and "select" and "change" send the current role id, group id
                        // and role name.
                        if (from.equals("center")) {
                            bundle.putLong("roleId", 1);
                            bundle.putLong("groupId", 0);
                        } else if (from.equals("train")) {
                            bundle.putSerializable("attrs", (Serializable) attrs);
                        } else {
                            bundle.putLong("roleId", roleId);
                            bundle.putLong("groupId", groupId);
                            bundle.putString("roleName", roleName);
                        }
                        it.putExtras(bundle);
                        startActivityForResult(it, 200);
                    }
                });
            }
        });
    }

    /**
     * Sums every row's measured height plus the dividers and writes the total into the list's
     * layout params. Example: 3 rows of 120 px with 2 px dividers give 3 × 120 + 2 × (3 − 1) = 364
     * px. With zero rows the formula gives minus one divider height.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取listview的适配器
        ListAdapter listAdapter = listView.getAdapter();
        // With no adapter set the list keeps its current height.
        if (listAdapter == null) {
            return;
        }
        int totalHeight = 0;
        int len = listAdapter.getCount();

        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // A null convertView makes the adapter build a fresh row just for measuring. For
            // MyAthleteAdapter this runs getView's restore logic on every row here too, so the
            // isHHm flags and group names copied onto mList are already set after this method.
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) passes MeasureSpec UNSPECIFIED for both sizes, so each row reports its
            // natural height and not one limited by the list's width.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    //弹窗显示时拦截触摸事件
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the popup is showing, every touch on the activity window is dropped by returning
        // false, so the list and buttons below can't be used; the popup draws in its own window
        // and still gets its touches.
        if (mPopWindow != null && mPopWindow.isShowing()) {
            return false;
        }
        return super.dispatchTouchEvent(ev);
    }

    //弹出选择级别的pop
    private void showPopWindow(String name, final CheckBox view, final List<Student> data, final List<Student> list, final int index, final int sex) {
        // 加载popupWindow的布局文件
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_match_role, null);
        // Opens a centered popup where the user picks a group and then a level in it for
        // data.get(index). Confirm writes the group and level names and ids onto that student, and
        // cancel unchecks view and removes the student from list. The index parameter here hides
        // the field of the same name.
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        //设置焦点
        mPopWindow.setFocusable(false);
        // Outside touches do not dismiss the popup, and dispatchTouchEvent blocks the activity
        // behind it, so the user leaves through its own confirm or cancel button.
        mPopWindow.setOutsideTouchable(false);
        //设置背景颜色
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //把这个颜色设置给mPopWindow
        mPopWindow.setBackgroundDrawable(dw);
        // Dims the activity window to half opacity while the popup shows; the popup's confirm and
        // cancel handlers set it back to 1.0.
        backgroundAlpaha(this, 0.5f);

        View rootview = LayoutInflater.from(this).inflate(R.layout.act_match_select_athlete, null);
        mPopWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);


        final TextView nameinfo = (TextView) contentView.findViewById(R.id.name_info);
        final TextView tv_value_role_group = (TextView) contentView.findViewById(R.id.tv_value_role_group);
        final TextView tv_value_role_lev = (TextView) contentView.findViewById(R.id.tv_value_role_lev);
        Button bt_cancle = (Button) contentView.findViewById(R.id.bt_cancle);
        Button bt_sure = (Button) contentView.findViewById(R.id.bt_sure);
        // name is the heading built by the check handler, for example roleName(name/gender/phone).
        nameinfo.setText(name);
        // Group picker: each tap fetches the fixed groups again and offers only those whose
        // limitsex equals the student's gender. Choosing a group clears the level text, because
        // levels are listed per group.
        tv_value_role_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                api.getFixedGroup(groupId).enqueue(new NineCallback<List<GroupConsBean>>(MatchSelectAthleteActivity.this) {
                    @Override
                    public void onResponse(List<GroupConsBean> result) {
                        List<String> List1 = new ArrayList<>();
                        for (int i = 0; i < result.size(); i++) {
                            // data.get(index) is the student the popup was opened for, since index
                            // here is the method parameter; inside onItemSelected below, index is
                            // that callback's own argument.
                            if (result.get(i).getLimitsex() == data.get(index).getGender()) {
                                List1.add(result.get(i).getName());
                            }
                        }
                        groupPop = new SingleWheelPop<>(act);
                        groupPop.setListener(new SingleWheelPop.OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int index, Object object) {

                            }

                            @Override
                            public void onEnsure(Object object) {
                                tv_value_role_group.setText(object.toString());
                                tv_value_role_lev.setText("");
                            }
                        });
                        groupPop.updateData(List1);
                        groupPop.showPopupWindow();

                    }
                });

            }
        });
        // Level picker: it refuses until a group is shown, then refetches the groups and sets the
        // position field by matching the displayed group name, and lists that group's sub-groups
        // as levels.
        tv_value_role_lev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tv_value_role_group.getText())) {
                    ToastUtils.showToast(act, "请选择组别");
                } else {
                    api.getFixedGroup(groupId).enqueue(new NineCallback<List<GroupConsBean>>(MatchSelectAthleteActivity.this) {
                        @Override
                        public void onResponse(final List<GroupConsBean> result) {
                            // When no group name matches, position keeps its previous value; when
                            // two groups share a name, the last one wins.
                            for (int j = 0; j < result.size(); j++) {
                                if (tv_value_role_group.getText().equals(result.get(j).getName())) {
                                    position = j;
                                }
                            }
                            List<String> levList = new ArrayList<>();
                            for (int i = 0; i < result.get(position).getSonConsGroups().size(); i++) {
                                levList.add(result.get(position).getSonConsGroups().get(i).getName());
                            }
                            groupPop = new SingleWheelPop<>(act);
                            groupPop.setListener(new SingleWheelPop.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(int index, Object object) {

                                }

                                @Override
                                public void onEnsure(Object object) {
                                    tv_value_role_lev.setText(object.toString());
                                }
                            });
                            groupPop.updateData(levList);
                            groupPop.showPopupWindow();
                        }
                    });

                }
            }
        });
        // Confirm needs both a group and a level text. It then fetches the groups once more,
        // reuses position from the level step, finds levPosition by the level name, and writes the
        // names and ids onto the student.
        bt_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(tv_value_role_group.getText())) {
                    ToastUtils.showToast(act, "请选择组别");
                } else if (TextUtils.isEmpty(tv_value_role_lev.getText())) {
                    ToastUtils.showToast(act, "请选择级别");
                } else {
                    api.getFixedGroup(groupId).enqueue(new NineCallback<List<GroupConsBean>>(MatchSelectAthleteActivity.this) {
                        @Override
                        public void onResponse(List<GroupConsBean> result) {
                            // The popup closes only when this reply arrives, not on the tap
                            // itself.
                            mPopWindow.dismiss();
                            for (int j = 0; j < result.get(position).getSonConsGroups().size(); j++) {
                                if (tv_value_role_lev.getText().equals(result.get(position).getSonConsGroups().get(j).getName())) {
                                    levPosition = j;
                                }
                            }


                            // Example: with the group at position 2 and levPosition 1, the student
                            // gets result[2]'s name and id as its group, and
                            // result[2].sonConsGroups[1]'s name and id as its level.
                            String groupName = result.get(position).getName();
                            long gId = result.get(position).getId();
                            String levName = result.get(position).getSonConsGroups().get(levPosition).getName();
                            long lId = result.get(position).getSonConsGroups().get(levPosition).getId();
                            data.get(index).setGroupName(groupName);
                            data.get(index).setLevName(levName);
                            data.get(index).setgId(gId);
                            data.get(index).setlId(lId);
                            //选中状态
                            data.get(index).isHHm = myAthleteAdapter.mList.get(index).isHHm;
                            //更新列表
                            myAthleteAdapter.notifyDataSetChanged();
                            backgroundAlpaha(MatchSelectAthleteActivity.this, 1.0f);
                        }
                    });


                }
            }
        });
        // Cancel unchecks the row's box, which fires the checkbox listener again as an uncheck for
        // that row. It also removes the student from list, and in "change" mode it resets the
        // sumList count.
        bt_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                view.setChecked(false);
                list.remove(data.get(index));
                if (from.equals("change")) {
                    sumList.clear();
                }
                backgroundAlpaha(MatchSelectAthleteActivity.this, 1.0f);
            }
        });
    }

    /**
     * Sets the activity window's alpha and adds FLAG_DIM_BEHIND: 0.5 dims it while the popup shows
     * and 1.0 restores it. The flag stays set after the alpha goes back to 1.0.
     */
    public void backgroundAlpaha(MatchSelectAthleteActivity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;//0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }

    /**
     * Both ids reach this method through the ViewBinder's debounced listeners, and the switch
     * tells the add row from the confirm button by view id.
     */
    @OnClick({R.id.rl_add_athlete, R.id.bt_sure})
    public void onClick(View view) {
        Intent mIntent;
        switch (view.getId()) {
            //添加运动员
            case R.id.rl_add_athlete:
                // The "to" extra sets the add screen's mode: "centerAdd" from "center", and
                // "roleAdd" with group and role from "select" or "change"; "train" sends no
                // extras. Only RESULT_OK from this request (100) reloads the list.
                Intent intent = new Intent(this, MatchAddAthleteActivity.class);
                if (from.equals("center")) {
                    intent.putExtra("to", "centerAdd");
                } else if (from.equals("select")) {
                    intent.putExtra("to", "roleAdd");
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("roleId", roleId);
                    intent.putExtra("roleName", roleName);
                } else if (from.equals("change")) {
                    intent.putExtra("to", "roleAdd");
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("roleId", roleId);
                } else if (from.equals("train")) {
                }
                startActivityForResult(intent, 100);
                break;
            //确定选择
            case R.id.bt_sure:
                //收集选中的报名者
                intentList.clear();
                // intentList is rebuilt from the adapter's isHHm flags, so the result follows the
                // flags the check handlers set, not the checkbox views themselves.
                for (int i = 0; i < myAthleteAdapter.mList.size(); i++) {
                    if (myAthleteAdapter.mList.get(i).isHHm) {
                        intentList.add(myAthleteAdapter.mList.get(i));
                    }
                }
                //如果人数不能为0
                if (numMin > 0) {
                    // numMin is non-zero only in "select" mode. Example: with numMin 2 and one
                    // student checked, a toast shows and the screen stays open; with two or more
                    // the screen finishes with result code 1.
                    if (intentList.size() < numMin) {
                        ToastUtils.showToast(act, "至少选择" + numMin + "人");
                    } else {
                        mIntent = new Intent();
                        mIntent.putExtra("student", (Serializable) intentList);
                        mIntent.putExtra("index", index);
                        setResult(resultCode, mIntent);
                        finish();

                    }
                } else {
                    // "train" returns RESULT_OK, while every other mode returns the resultCode
                    // field, which is 1; both carry the same "student" and "index" extras.
                    if (from.equals("train")) {
                        mIntent = new Intent();
                        mIntent.putExtra("student", (Serializable) intentList);
                        mIntent.putExtra("index", index);
                        setResult(RESULT_OK, mIntent);
                        finish();
                    } else {
                        mIntent = new Intent();
                        mIntent.putExtra("student", (Serializable) intentList);
                        mIntent.putExtra("index", index);
                        setResult(resultCode, mIntent);
                        finish();
                    }

                }
                break;

        }
    }

    /**
     * Request 100 (add screen) reloads only on RESULT_OK (-1). Request 200 (edit screen) reloads
     * on RESULT_OK and on RESULT_CANCELED (0). A reload builds a new adapter over a fresh server
     * list, so isHHm flags set on the old objects are gone, and the "change" count starts over. In
     * "select" mode, getView checks again the rows whose ids are still in list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == -1) {
                initData();
            }


        }


        // resultCode in this method is the parameter, not the field: -1 is RESULT_OK and 0 is
        // RESULT_CANCELED.
        if (requestCode == 200) {
            if (resultCode == -1) {
                intentList.clear();
                sumList.clear();
                initData();
            }
            if (resultCode == 0) {
                intentList.clear();
                sumList.clear();
                initData();
            }
        }

    }

    /**
     * Views of one row, found once in getView and stored as the row's tag.
     */
    public final class ViewHolder {
        TextView tvSelectAthleteName;
        TextView tvSelectAthleteGenner;
        TextView tvSelectAthletePhone;
        TextView tvSelectAthleteType;
        TextView tv_group_lev;
        CheckBox cbCheck;
        RelativeLayout rlMatchSelectAthlete;
    }

    /**
     * Adapter over the server's student list that shares its objects with the activity. Each
     * Student's isHHm is the checked state read by confirm, and selectList is the activity's list
     * field itself.
     */
    public class MyAthleteAdapter extends BaseAdapter {
        public List<Student> mList = new ArrayList<>();
        private Context mContext;
        /**
         * Per-row checked flags sized to the list at construction; only the popup paths write and
         * read them, right before opening the popup.
         */
        private boolean[] checks;
        private ArrayList<Student> selectList;

        public MyAthleteAdapter(Context context, List<Student> l, ArrayList<Student> selectList) {
            // mList is the caller's list itself, not a copy, so the row click set up in initData
            // and this adapter see the same Student objects and each other's changes.
            mList = l;
            mContext = context;
            checks = new boolean[l.size()];
            this.selectList = selectList;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are row positions, so the same student may get a different id after a reload.
            return position;
        }

        /**
         * Builds a row showing name, gender, phone and group-level, restores the checks for
         * students found in selectList according to the mode, and then attaches the checkbox
         * listener that applies all the selection rules.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            final View mView;
            HashMap<Integer, View> lmap = new HashMap<>();
            if (lmap.get(position) == null) {
                holder = new ViewHolder();
                mView = mInflater.inflate(R.layout.item_add_athlete_list, null);
                holder.tvSelectAthleteName = (TextView) mView.findViewById(R.id.tv_select_athlete_name);
                holder.tvSelectAthleteGenner = (TextView) mView.findViewById(R.id.tv_select_athlete_genner);
                holder.tvSelectAthletePhone = (TextView) mView.findViewById(R.id.tv_select_athlete_phone);
                holder.tvSelectAthleteType = (TextView) mView.findViewById(R.id.tv_select_athlete_type);
                //增加组别
                holder.tv_group_lev = (TextView) mView.findViewById(R.id.tv_group_lev);
                //生成复选框
                holder.cbCheck = (CheckBox) mView.findViewById(R.id.cbCheck);
                //判断是否可以选中
                if (from.equals("center")) {
                    // In "change" mode no branch here matches, so the checkbox keeps whatever
                    // visibility the layout gives it.
                    holder.cbCheck.setVisibility(View.GONE);
                } else if (from.equals("select")) {
                    holder.cbCheck.setVisibility(View.VISIBLE);
                } else if (from.equals("train")) {
                    holder.cbCheck.setVisibility(View.VISIBLE);

                }

                holder.rlMatchSelectAthlete = (RelativeLayout) mView.findViewById(R.id.rl_match_select_athlete);
                lmap.put(position, mView);
                mView.setTag(holder);
            } else {
                mView = lmap.get(position);
                holder = (ViewHolder) mView.getTag();
            }
            holder.tvSelectAthleteName.setText(mList.get(position).getName());
            holder.tvSelectAthleteGenner.setText(mList.get(position).getGenderStr());
            if (mList.get(position).getContactNumber() == null) {
                holder.tvSelectAthletePhone.setText("");
            } else {
                holder.tvSelectAthletePhone.setText(mList.get(position).getContactNumber());
            }
            // The group-level text joins the two names with a dash, so group "A" and level "1"
            // show "A-1", and a null level shows "A-null".
            if (mList.get(position).getGroupName() != null) {
                holder.tv_group_lev.setVisibility(View.VISIBLE);
                holder.tv_group_lev.setText(mList.get(position).getGroupName() + "-" + mList.get(position).getLevName());
            } else {
                holder.tv_group_lev.setVisibility(View.GONE);
            }

            /*
            selectList为之前已经选择的列表
             */
            if (selectList != null) {
                // Rows are matched to the earlier selections by id, not by object, since
                // selectList came from the intent and mList from the server reply.
                for (int i = 0; i < selectList.size(); i++) {

                    if (selectList.get(i).getId() == mList.get(position).getId()) {
                        if (from.equals("change")) {
                            // In "change" mode the student being replaced (userId) keeps its group
                            // and level visible, copied in both directions between the two lists.
                            // Every other earlier selection gets the cb_bg drawable and stops
                            // taking clicks.
                            if (userId == mList.get(position).getId()) {
                                holder.tv_group_lev.setVisibility(View.VISIBLE);
                                if (mList.get(position).getGroupName() != null) {
                                    selectList.get(i).setGroupName(mList.get(position).getGroupName());
                                    selectList.get(i).setLevName(mList.get(position).getLevName());
                                } else {
                                    holder.tv_group_lev.setVisibility(View.GONE);
                                }

                                holder.tv_group_lev.setText(selectList.get(i).getGroupName() + "-" + selectList.get(i).getLevName());
                                mList.get(position).setGroupName(selectList.get(i).getGroupName());
                                mList.get(position).setLevName(selectList.get(i).getLevName());
                            } else {
                                holder.cbCheck.setButtonDrawable(R.drawable.cb_bg);
                                holder.cbCheck.setClickable(false);
                            }

                        } else if (from.equals("select")) {
                            // In "select" mode an earlier selection comes back checked, and its
                            // group and level from selectList are copied onto the server's student
                            // so they reach the result.
                            mList.get(position).isHHm = true;
                            holder.cbCheck.setChecked(true);
                            //设置组别
                            if (selectList.get(i).getGroupName() == null) {
                                holder.tv_group_lev.setVisibility(View.GONE);
                            } else {
                                holder.tv_group_lev.setVisibility(View.VISIBLE);
                                holder.tv_group_lev.setText(selectList.get(i).getGroupName() + "-" + selectList.get(i).getLevName());
                                mList.get(position).setGroupName(selectList.get(i).getGroupName());
                                mList.get(position).setLevName(selectList.get(i).getLevName());
                            }

                        } else if (from.equals("train")) {
                            // In "train" mode an earlier selection is only marked checked; there
                            // are no groups or levels to restore.
                            mList.get(position).isHHm = true;
                            holder.cbCheck.setChecked(true);

                        }

                    }
                }
            }

            //选中状态
            holder.cbCheck.setChecked(mList.get(position).isHHm);
            // pos and position hold the same value; the handlers below use both.
            final ViewHolder finalHolder = holder;
            final int pos = position;
            //复选框的点击事件
            holder.cbCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // Runs on every change of the box, including the ones this listener causes: each
                // setChecked(false) inside it fires it again with isChecked false, which runs the
                // uncheck branch for the same row. The work splits first on numMax > 0 versus no
                // limit, then by mode.
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    // "train" skips this guard because it validates against attrs, not against the
                    // role properties.
                    if (isChecked && properties == null && !from.equals("train")) {
                        finalHolder.cbCheck.setChecked(false);
                        return;
                    }
                    //人数大于0的时候
                    if (numMax > 0) {
                        // In "change" mode sumList is the count, and it grows before the test.
                        // Example with numMax 1: the first check makes its size 1 and 0 < 1
                        // passes; a second check makes it 2, 1 < 1 fails, a toast shows and the
                        // box is unchecked, and that uncheck callback clears sumList.
                        if (from.equals("change")) {
                            if (isChecked) {
                                sumList.add(mList.get(position));
                                if ((sumList.size() - 1) < numMax) {
                                    Map<String, SelectRoleBean.MatchGroupLimitDtoListBean.MatchGroupPropertiesBean> attrMap = new HashMap<>();
                                    // Builds the map of required properties, keyed by each key
                                    // minus its first eight characters; a key shorter than eight
                                    // characters throws StringIndexOutOfBoundsException.
                                    for (int i = 0; i < properties.size(); i++) {
                                        if (properties.get(i).isNeed()) {
                                            String key = properties.get(i).getKey();
                                            realKey = key.substring(8);
                                            attrMap.put(realKey, properties.get(i));
                                        }
                                    }
                                    //验证学生性别是否符合比赛
                                    if (mList.get(position).getGender() == gender) {
                                        //验证不通过时弹框
                                        if (!mList.get(position).isAttrs(act, attrMap)) {
                                            // Gender matches but required details are missing: the
                                            // dialog names the missing fields from isAttrsName and
                                            // offers the edit screen. Confirm opens it with
                                            // request 200 and marks the student checked, and
                                            // cancel unchecks the box and resets the count.
                                            final String attrsName = mList.get(position).isAttrsName(act, attrMap);
                                            //dialog参数设置
                                            AlertDialog.Builder builder = new AlertDialog.Builder(MatchSelectAthleteActivity.this);   //先得到构造器
                                            builder.setMessage(mList.get(pos).getName() + "的[" + attrsName + "]信息不完善，是否完善报名者信息？"); //设置内容
                                            builder.setTitle("提示");
                                            //设置确定按钮
                                            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                // The edit screen's return, RESULT_OK or
                                                // RESULT_CANCELED, reloads the adapter, so the isHHm
                                                // set here lasts only until that reload.
                                                public void onClick(DialogInterface dialog, int which) {
                                                    //跳转到编辑页面完善信息
                                                    Intent it = new Intent(MatchSelectAthleteActivity.this, MatchEditAthleteActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("student", mList.get(position));
                                                    if (from.equals("center")) {
                                                        bundle.putLong("roleId", 1);
                                                    } else {
                                                        bundle.putLong("roleId", roleId);
                                                        bundle.putLong("groupId", groupId);
                                                        bundle.putString("roleName", roleName);
                                                    }
                                                    it.putExtras(bundle);
                                                    startActivityForResult(it, 200);
                                                    //选中状态
                                                    mList.get(position).isHHm = true;
                                                }
                                            });

                                            // Unchecking the box here also fires the uncheck
                                            // branch, which clears sumList, removes the student
                                            // from list and drops its id from selectList.
                                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    //设置取消按钮
                                                    dialog.dismiss();
                                                    //不选中
                                                    finalHolder.cbCheck.setChecked(false);
                                                    //移除已经添加到intentList中的报名者
                                                    intentList.remove(mList.get(position));
                                                    sumList.clear();
                                                    //选中状态
                                                    mList.get(position).isHHm = false;

                                                }
                                            });
                                            //参数都设置完成了，创建并显示出来
                                            builder.create().show();
                                        } else {
                                            if (requestCon) {
                                                if (mList.get(position).getContactNumber() == null) {
                                                    tetil = roleName + "(" + mList.get(position).getName() + "/" + mList.get(position).getGenderStr() + ")";
                                                } else {
                                                    tetil = roleName + "(" + mList.get(position).getName() + "/" + mList.get(position).getGenderStr() + "/" + mList.get(position).getContactNumber() + ")";
                                                }
                                                // The box is already checked, so setting checks[pos]
                                                // and calling setChecked(true) fire nothing. The
                                                // popup gets the checkbox so its cancel can undo the
                                                // check, and unlike "select" this path does not add
                                                // the student to list.
                                                checks[pos] = isChecked;
                                                finalHolder.cbCheck.setChecked(checks[pos]);
                                                showPopWindow(tetil, finalHolder.cbCheck, mList, list, position, gender);
                                            }
                                            mList.get(position).isHHm = true;
                                        }
                                    } else {
                                        //如果组别中的性别为混合性
                                        if (gender == 2) {
                                            //验证不通过时弹框
                                            if (!mList.get(position).isAttrs(act, attrMap)) {
                                                // The gender differs but the group accepts both
                                                // (gender 2): the same detail check, dialog and
                                                // popup run as for a matching gender.
                                                final String attrsName = mList.get(position).isAttrsName(act, attrMap);
                                                //dialog参数设置
                                                AlertDialog.Builder builder = new AlertDialog.Builder(MatchSelectAthleteActivity.this);   //先得到构造器
                                                builder.setMessage(mList.get(pos).getName() + "的[" + attrsName + "]信息不完善，是否完善报名者信息？"); //设置内容
                                                builder.setTitle("提示");
                                                //设置确定按钮
                                                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        //跳转到编辑页面完善信息
                                                        Intent it = new Intent(MatchSelectAthleteActivity.this, MatchEditAthleteActivity.class);
                                                        Bundle bundle = new Bundle();
                                                        bundle.putSerializable("student", mList.get(position));
                                                        if (from.equals("center")) {
                                                            bundle.putLong("roleId", 1);
                                                        } else {
                                                            bundle.putLong("roleId", roleId);
                                                            bundle.putLong("groupId", groupId);
                                                            bundle.putString("roleName", roleName);
                                                        }
                                                        it.putExtras(bundle);
                                                        startActivityForResult(it, 200);
                                                        //选中状态
                                                        mList.get(position).isHHm = true;
                                                    }
                                                });

                                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        //设置取消按钮
                                                        dialog.dismiss();
                                                        //不选中
                                                        finalHolder.cbCheck.setChecked(false);
                                                        //移除已经添加到intentList中的报名者
                                                        intentList.remove(mList.get(position));
                                                        sumList.clear();
                                                        //选中状态
                                                        mList.get(position).isHHm = false;

                                                    }
                                                });
                                                //参数都设置完成了，创建并显示出来
                                                builder.create().show();
                                            } else {
                                                if (requestCon) {
                                                    if (mList.get(position).getContactNumber() == null) {
                                                        tetil = roleName + "(" + mList.get(position).getName() + "/" + mList.get(position).getGenderStr() + ")";
                                                    } else {
                                                        tetil = roleName + "(" + mList.get(position).getName() + "/" + mList.get(position).getGenderStr() + "/" + mList.get(position).getContactNumber() + ")";
                                                    }
                                                    checks[pos] = isChecked;
                                                    finalHolder.cbCheck.setChecked(checks[pos]);
                                                    showPopWindow(tetil, finalHolder.cbCheck, mList, list, position, gender);
                                                }
                                                mList.get(position).isHHm = true;
                                            }
                                        } else {
                                            //性别不符合要求
                                            if (gender == 0) {
                                                // A mismatch with gender 0 or 1 shows which sex is
                                                // allowed, and other values skip the toast; in every
                                                // case the box is unchecked, which runs the uncheck
                                                // branch.
                                                ToastUtils.showToast(act, "只允许女性报名");
                                            } else if (gender == 1) {
                                                ToastUtils.showToast(act, "只允许男性报名");
                                            }
                                            finalHolder.cbCheck.setChecked(false);
                                        }

                                    }

                                } else {
                                    if (numMax != 0) {
                                        ToastUtils.showToast(act, "最多只能选择更换" + numMax + "人");
                                        finalHolder.cbCheck.setChecked(false);
                                    }

                                }
                            } else {
                                // Unchecking in "change" mode resets the whole count instead of
                                // lowering it by one, removes the student from list, and drops
                                // every matching id from selectList.
                                finalHolder.cbCheck.setChecked(false);
                                //选中状态
                                mList.get(position).isHHm = false;
                                sumList.clear();
                                list.remove(mList.get(position));
                                for (int i = 0; i < selectList.size(); i++) {
                                    if (selectList.get(i).getId() == mList.get(position).getId()) {
                                        selectList.remove(i);
                                    }
                                }

                                Log.e("su", selectList.size() + "");

                            }
                        } else if (from.equals("train")) {
                            // "train" under a positive numMax has no count test; it only checks
                            // that the student has the required training details.
                            if (isChecked) {
                                Map<String, StudentAttr> aMap = new HashMap<>();
                                // Keys come from getRealKey as they are, unlike the role
                                // properties, which lose their first eight characters.
                                for (int i = 0; i < attrs.size(); i++) {
                                    if (attrs.get(i).isNeed()) {
                                        String key = attrs.get(i).getRealKey();
                                        aMap.put(key, attrs.get(i));
                                    }
                                }

                                // Missing training details open the same dialog, but its confirm
                                // passes attrs to the edit screen instead of a role and group.
                                if (!mList.get(position).isMatchAttrs(act, aMap)) {
                                    final String attrsName = mList.get(position).isTrainAttrsName(act, aMap);
                                    //dialog参数设置
                                    AlertDialog.Builder builder = new AlertDialog.Builder(MatchSelectAthleteActivity.this);   //先得到构造器
                                    builder.setMessage(mList.get(pos).getName() + "的[" + attrsName + "]信息不完善，是否完善报名者信息？"); //设置内容
                                    builder.setTitle("提示");
                                    //设置确定按钮
                                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            //跳转到编辑页面完善信息
                                            Intent it = new Intent(MatchSelectAthleteActivity.this, MatchEditAthleteActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("student", mList.get(position));
                                            if (from.equals("center")) {
                                                bundle.putLong("roleId", 1);
                                            } else if (from.equals("train")) {
                                                bundle.putSerializable("attrs", (Serializable) attrs);
                                            } else {
                                                bundle.putLong("roleId", roleId);
                                                bundle.putLong("groupId", groupId);
                                                bundle.putString("roleName", roleName);
                                            }
                                            it.putExtras(bundle);
                                            startActivityForResult(it, 200);
                                            //选中状态
                                            mList.get(position).isHHm = true;
                                        }
                                    });

                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            //设置取消按钮
                                            dialog.dismiss();
                                            //不选中
                                            finalHolder.cbCheck.setChecked(false);
                                            //移除已经添加到intentList中的报名者
                                            intentList.remove(mList.get(pos));
                                            //选中状态
                                            mList.get(position).isHHm = false;

                                        }
                                    });
                                    //参数都设置完成了，创建并显示出来
                                    builder.create().show();
                                } else {
                                    //选中状态
                                    mList.get(position).isHHm = true;
                                }
                            } else {
                                // Unchecking in "train" mode clears sumList and drops matching ids
                                // from selectList, the same shared list as in the other modes.
                                finalHolder.cbCheck.setChecked(false);
                                //选中状态
                                mList.get(position).isHHm = false;
                                sumList.clear();
                                for (int i = 0; i < selectList.size(); i++) {
                                    if (selectList.get(i).getId() == mList.get(position).getId()) {
                                        selectList.remove(i);
                                    }
                                }

                            }
                        } else {
                            // In "select" mode the count is selectList, which is list itself, so
                            // each check that passes and adds to list raises it. Example with
                            // numMax 2 and one student passed in: a check passes at 1 < 2 and list
                            // grows to 2; the next check fails at 2 < 2, shows the limit toast and
                            // unchecks.
                            if (isChecked) {
                                //未超过人数上限
                                if (selectList.size() < numMax) {
                                    Map<String, SelectRoleBean.MatchGroupLimitDtoListBean.MatchGroupPropertiesBean> attrMap = new HashMap<>();
                                    for (int i = 0; i < properties.size(); i++) {
                                        if (properties.get(i).isNeed()) {
                                            String key = properties.get(i).getKey();
                                            realKey = key.substring(8);
                                            attrMap.put(realKey, properties.get(i));
                                        }
                                    }
                                    //验证学生性别是否符合比赛
                                    if (mList.get(position).getGender() == gender) {
                                        //验证不通过时弹框
                                        if (!mList.get(position).isAttrs(act, attrMap)) {
                                            // The dialog path does not add the student to list, so
                                            // it does not count toward numMax; only isHHm changes
                                            // if the user goes on to the edit screen.
                                            final String attrsName = mList.get(position).isAttrsName(act, attrMap);
                                            //dialog参数设置
                                            AlertDialog.Builder builder = new AlertDialog.Builder(MatchSelectAthleteActivity.this);   //先得到构造器
                                            builder.setMessage(mList.get(pos).getName() + "的[" + attrsName + "]信息不完善，是否完善报名者信息？"); //设置内容
                                            builder.setTitle("提示");
                                            //设置确定按钮
                                            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    //跳转到编辑页面完善信息
                                                    Intent it = new Intent(MatchSelectAthleteActivity.this, MatchEditAthleteActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("student", mList.get(position));
                                                    if (from.equals("center")) {
                                                        bundle.putLong("roleId", 1);
                                                    } else {
                                                        bundle.putLong("roleId", roleId);
                                                        bundle.putLong("groupId", groupId);
                                                        bundle.putString("roleName", roleName);
                                                    }
                                                    it.putExtras(bundle);
                                                    startActivityForResult(it, 200);
                                                    //选中状态
                                                    mList.get(position).isHHm = true;
                                                }
                                            });

                                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    //设置取消按钮
                                                    dialog.dismiss();
                                                    //不选中
                                                    finalHolder.cbCheck.setChecked(false);
                                                    //移除已经添加到intentList中的报名者
                                                    intentList.remove(mList.get(position));
                                                    //选中状态
                                                    mList.get(position).isHHm = false;

                                                }
                                            });
                                            //参数都设置完成了，创建并显示出来
                                            builder.create().show();
                                        } else {
                                            if (requestCon) {
                                                if (mList.get(position).getContactNumber() == null) {
                                                    tetil = roleName + "(" + mList.get(position).getName() + "/" + mList.get(position).getGenderStr() + ")";
                                                } else {
                                                    tetil = roleName + "(" + mList.get(position).getName() + "/" + mList.get(position).getGenderStr() + "/" + mList.get(position).getContactNumber() + ")";
                                                }
                                                checks[pos] = isChecked;
                                                finalHolder.cbCheck.setChecked(checks[pos]);
                                                // The popup opens before list.add, which runs
                                                // whether or not requestCon is set; if the popup is
                                                // cancelled, its handler removes the student again.
                                                showPopWindow(tetil, finalHolder.cbCheck, mList, list, position, gender);
                                            }
                                            list.add(mList.get(position));
                                            mList.get(position).isHHm = true;
                                        }
                                    } else {
                                        //如果组别中的性别为混合性
                                        if (gender == 2) {
                                            //验证不通过时弹框
                                            if (!mList.get(position).isAttrs(act, attrMap)) {
                                                final String attrsName = mList.get(position).isAttrsName(act, attrMap);
                                                //dialog参数设置
                                                AlertDialog.Builder builder = new AlertDialog.Builder(MatchSelectAthleteActivity.this);   //先得到构造器
                                                builder.setMessage(mList.get(pos).getName() + "的[" + attrsName + "]信息不完善，是否完善报名者信息？"); //设置内容
                                                builder.setTitle("提示");
                                                //设置确定按钮
                                                builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        //跳转到编辑页面完善信息
                                                        Intent it = new Intent(MatchSelectAthleteActivity.this, MatchEditAthleteActivity.class);
                                                        Bundle bundle = new Bundle();
                                                        bundle.putSerializable("student", mList.get(position));
                                                        if (from.equals("center")) {
                                                            bundle.putLong("roleId", 1);
                                                        } else {
                                                            bundle.putLong("roleId", roleId);
                                                            bundle.putLong("groupId", groupId);
                                                            bundle.putString("roleName", roleName);
                                                        }
                                                        it.putExtras(bundle);
                                                        startActivityForResult(it, 200);
                                                        //选中状态
                                                        mList.get(position).isHHm = true;
                                                    }
                                                });

                                                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        //设置取消按钮
                                                        dialog.dismiss();
                                                        //不选中
                                                        finalHolder.cbCheck.setChecked(false);
                                                        //移除已经添加到intentList中的报名者
                                                        intentList.remove(mList.get(position));
                                                        //选中状态
                                                        mList.get(position).isHHm = false;

                                                    }
                                                });
                                                //参数都设置完成了，创建并显示出来
                                                builder.create().show();
                                            } else {
                                                if (requestCon) {
                                                    if (mList.get(position).getContactNumber() == null) {
                                                        tetil = roleName + "(" + mList.get(position).getName() + "/" + mList.get(position).getGenderStr() + ")";
                                                    } else {
                                                        tetil = roleName + "(" + mList.get(position).getName() + "/" + mList.get(position).getGenderStr() + "/" + mList.get(position).getContactNumber() + ")";
                                                    }
                                                    checks[pos] = isChecked;
                                                    finalHolder.cbCheck.setChecked(checks[pos]);
                                                    showPopWindow(tetil, finalHolder.cbCheck, mList, list, position, gender);
                                                }
                                                list.add(mList.get(position));
                                                mList.get(position).isHHm = true;
                                            }
                                        } else {
                                            //性别不符合要求
                                            if (gender == 0) {
                                                ToastUtils.showToast(act, "只允许女性报名");
                                            } else if (gender == 1) {
                                                ToastUtils.showToast(act, "只允许男性报名");
                                            }
                                            finalHolder.cbCheck.setChecked(false);
                                        }

                                    }

                                } else {
                                    if (numMax != 0) {
                                        ToastUtils.showToast(act, "最多只能报名" + numMax + "人");
                                        finalHolder.cbCheck.setChecked(false);
                                    }

                                }
                            } else {
                                // Unchecking in "select" mode removes the student from list and
                                // drops its id from selectList, the same list, which frees one
                                // place for the numMax test.
                                finalHolder.cbCheck.setChecked(false);
                                //选中状态
                                mList.get(position).isHHm = false;
                                list.remove(mList.get(position));
                                for (int i = 0; i < selectList.size(); i++) {
                                    if (selectList.get(i).getId() == mList.get(position).getId()) {
                                        selectList.remove(i);
                                    }
                                }

                                Log.e("su", selectList.size() + "");

                            }
                        }
                    }//人数不大于0的时候
                    else {
                        // Without a limit, "train" only validates the required details; unchecking
                        // removes the student from intentList, which confirm rebuilds from the
                        // flags in any case.
                        if (from.equals("train")) {
                            if (isChecked) {
                                Map<String, StudentAttr> aMap = new HashMap<>();
                                for (int i = 0; i < attrs.size(); i++) {
                                    if (attrs.get(i).isNeed()) {
                                        String key = attrs.get(i).getRealKey();
                                        aMap.put(key, attrs.get(i));
                                    }
                                }

                                // As under a limit, the details are checked against the attrs map;
                                // here too the student counts as checked only through isHHm, and
                                // nothing is added to list.
                                if (!mList.get(position).isMatchAttrs(act, aMap)) {
                                    final String attrsName = mList.get(position).isTrainAttrsName(act, aMap);
                                    //dialog参数设置
                                    AlertDialog.Builder builder = new AlertDialog.Builder(MatchSelectAthleteActivity.this);   //先得到构造器
                                    builder.setMessage(mList.get(pos).getName() + "的[" + attrsName + "]信息不完善，是否完善报名者信息？"); //设置内容
                                    builder.setTitle("提示");
                                    //设置确定按钮
                                    builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            //跳转到编辑页面完善信息
                                            Intent it = new Intent(MatchSelectAthleteActivity.this, MatchEditAthleteActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("student", mList.get(position));
                                            if (from.equals("center")) {
                                                bundle.putLong("roleId", 1);
                                            } else if (from.equals("train")) {
                                                bundle.putSerializable("attrs", (Serializable) attrs);
                                            } else {
                                                bundle.putLong("roleId", roleId);
                                                bundle.putLong("groupId", groupId);
                                                bundle.putString("roleName", roleName);
                                            }
                                            it.putExtras(bundle);
                                            startActivityForResult(it, 200);
                                            //选中状态
                                            mList.get(position).isHHm = true;
                                        }
                                    });

                                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            //设置取消按钮
                                            dialog.dismiss();
                                            //不选中
                                            finalHolder.cbCheck.setChecked(false);
                                            //移除已经添加到intentList中的报名者
                                            intentList.remove(mList.get(pos));
                                            //选中状态
                                            mList.get(position).isHHm = false;

                                        }
                                    });
                                    //参数都设置完成了，创建并显示出来
                                    builder.create().show();
                                } else {
                                    //选中状态
                                    mList.get(position).isHHm = true;
                                }
                            } else {
                                finalHolder.cbCheck.setChecked(false);
                                //选中状态
                                mList.get(position).isHHm = false;
                                intentList.remove(mList.get(position));
                            }
                        } else {
                            // With numMax 0 the gender and detail checks still run but nothing
                            // limits the count. properties is non-null here because of the guard
                            // at the start of the listener, and "center" never gets here because
                            // its checkboxes are hidden.
                            if (isChecked) {
                                Map<String, SelectRoleBean.MatchGroupLimitDtoListBean.MatchGroupPropertiesBean> attrMap = new HashMap<>();
                                for (int i = 0; i < properties.size(); i++) {
                                    if (properties.get(i).isNeed()) {
                                        String realKey = properties.get(i).getKey();
                                        // Here realKey and key are locals with the names swapped:
                                        // realKey holds the full key and key the shortened one,
                                        // and the realKey field is left untouched.
                                        String key = realKey.substring(8);
                                        attrMap.put(key, properties.get(i));
                                    }
                                }
                                //验证学生性别是否符合比赛
                                if (mList.get(position).getGender() == gender) {
                                    //验证不通过时弹框
                                    if (!mList.get(position).isAttrs(act, attrMap)) {
                                        final String attrsName = mList.get(position).isAttrsName(act, attrMap);
                                        //dialog参数设置
                                        AlertDialog.Builder builder = new AlertDialog.Builder(MatchSelectAthleteActivity.this);   //先得到构造器
                                        builder.setMessage(mList.get(pos).getName() + "的[" + attrsName + "]信息不完善，是否完善报名者信息？"); //设置内容
                                        builder.setTitle("提示");
                                        //设置确定按钮
                                        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                //跳转到编辑页面完善信息
                                                list.add(mList.get(position));
                                                // In this unlimited path the dialog's confirm adds
                                                // the student to list before opening the edit
                                                // screen, unlike the confirm under a limit.
                                                Intent it = new Intent(MatchSelectAthleteActivity.this, MatchEditAthleteActivity.class);
                                                Bundle bundle = new Bundle();
                                                bundle.putSerializable("student", mList.get(position));
                                                if (from.equals("center")) {
                                                    bundle.putLong("roleId", 1);
                                                } else {
                                                    bundle.putLong("roleId", roleId);
                                                    bundle.putLong("groupId", groupId);
                                                    bundle.putString("roleName", roleName);
                                                }
                                                it.putExtras(bundle);
                                                startActivityForResult(it, 200);
                                                //选中状态
                                                mList.get(position).isHHm = true;
                                            }
                                        });

                                        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                //设置取消按钮
                                                dialog.dismiss();
                                                //不选中
                                                finalHolder.cbCheck.setChecked(false);
                                                //移除已经添加到intentList中的报名者
                                                intentList.remove(mList.get(pos));
                                                //选中状态
                                                mList.get(position).isHHm = false;

                                            }
                                        });
                                        //参数都设置完成了，创建并显示出来
                                        builder.create().show();
                                    } else {
                                        if (requestCon) {
                                            if (mList.get(position).getContactNumber() == null) {
                                                tetil = roleName + "(" + mList.get(position).getName() + "/" + mList.get(position).getGenderStr() + ")";
                                            } else {
                                                tetil = roleName + "(" + mList.get(position).getName() + "/" + mList.get(position).getGenderStr() + "/" + mList.get(position).getContactNumber() + ")";
                                            }
                                            checks[pos] = isChecked;
                                            finalHolder.cbCheck.setChecked(checks[pos]);
                                            showPopWindow(tetil, finalHolder.cbCheck, mList, list, position, gender);
                                        }
                                        // As under a limit, list.add runs whether or not the popup
                                        // opens, and the popup's cancel removes the student again.
                                        list.add(mList.get(position));
                                        mList.get(position).isHHm = true;
                                    }
                                } else {
                                    //如果组别中的性别为混合性
                                    if (gender == 2) {
                                        //验证不通过时弹框
                                        if (!mList.get(position).isAttrs(act, attrMap)) {
                                            final String attrsName = mList.get(position).isAttrsName(act, attrMap);
                                            //dialog参数设置
                                            AlertDialog.Builder builder = new AlertDialog.Builder(MatchSelectAthleteActivity.this);   //先得到构造器
                                            builder.setMessage(mList.get(pos).getName() + "的[" + attrsName + "]信息不完善，是否完善报名者信息？"); //设置内容
                                            builder.setTitle("提示");
                                            //设置确定按钮
                                            builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    //跳转到编辑页面完善信息
                                                    list.add(mList.get(position));
                                                    Intent it = new Intent(MatchSelectAthleteActivity.this, MatchEditAthleteActivity.class);
                                                    Bundle bundle = new Bundle();
                                                    bundle.putSerializable("student", mList.get(position));
                                                    if (from.equals("center")) {
                                                        bundle.putLong("roleId", 1);
                                                    } else {
                                                        bundle.putLong("roleId", roleId);
                                                        bundle.putLong("groupId", groupId);
                                                        bundle.putString("roleName", roleName);
                                                    }
                                                    it.putExtras(bundle);
                                                    startActivityForResult(it, 200);
                                                    //选中状态
                                                    mList.get(position).isHHm = true;
                                                }
                                            });

                                            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    //设置取消按钮
                                                    dialog.dismiss();
                                                    //不选中
                                                    finalHolder.cbCheck.setChecked(false);
                                                    //移除已经添加到intentList中的报名者
                                                    intentList.remove(mList.get(position));
                                                    //选中状态
                                                    mList.get(position).isHHm = false;

                                                }
                                            });
                                            //参数都设置完成了，创建并显示出来
                                            builder.create().show();
                                        } else {
                                            if (requestCon) {
                                                if (mList.get(position).getContactNumber() == null) {
                                                    tetil = roleName + "(" + mList.get(position).getName() + "/" + mList.get(position).getGenderStr() + ")";
                                                } else {
                                                    tetil = roleName + "(" + mList.get(position).getName() + "/" + mList.get(position).getGenderStr() + "/" + mList.get(position).getContactNumber() + ")";
                                                }
                                                checks[pos] = isChecked;
                                                finalHolder.cbCheck.setChecked(checks[pos]);
                                                showPopWindow(tetil, finalHolder.cbCheck, mList, list, position, gender);
                                            }
                                            list.add(mList.get(position));
                                            mList.get(position).isHHm = true;
                                        }
                                    } else {
                                        //性别不符合要求
                                        if (gender == 0) {
                                            ToastUtils.showToast(act, "只允许女性报名");
                                        } else if (gender == 1) {
                                            ToastUtils.showToast(act, "只允许男性报名");
                                        }
                                        // Undoing the check re-enters this listener as an uncheck,
                                        // which removes the student from list and from intentList.
                                        finalHolder.cbCheck.setChecked(false);
                                    }

                                }

                            } else {
                                finalHolder.cbCheck.setChecked(false);
                                //选中状态
                                mList.get(position).isHHm = false;
                                list.remove(mList.get(position));
                                // No id scan over selectList runs here, unlike the uncheck
                                // branches under a limit; only this student object is removed from
                                // list and intentList.
                                intentList.remove(mList.get(position));
                            }
                        }
                    }
                }
            });
            // The listener was attached after the setChecked calls above, so restoring a row's
            // state does not run the selection rules.
            return mView;
        }
    }
}
