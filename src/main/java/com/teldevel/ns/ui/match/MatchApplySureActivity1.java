/*
 * Shows the sign-up confirmation for one match group and submits it as an order, in one of three
 * modes set by the enrollType and chargeType extras: individual (0/0) or team (1/0, 1/1). initView
 * loads the group's roles and prices. Athletes return from MatchSelectAthleteActivity (request 100
 * for the single role, 200 with a row index per team role) and the team from
 * MatchSelectTroopsActivity (request 0). Each result updates student, the role lists and
 * personList, then the headcount and total labels, through updateTeamApply in the team modes. The
 * confirm button checks the mode's picks and sureApply posts them as JSON.
 */
package com.teldevel.ns.ui.match;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.fenlaza.util.ToastUtils;
import com.google.gson.Gson;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.GroupRoleBean;
import com.teldevel.ns.beans.PersonApply;
import com.teldevel.ns.beans.PersonApplyJson;
import com.teldevel.ns.beans.Student;
import com.teldevel.ns.beans.TroopsApplyBean;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.order.OrderDetailActivity;
import com.teldevel.ns.ui.pay.OrderPayActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 多规则报名确认页  申请单是按照规则分类然后包含每个规则下对应的人员
 */

@Layout(R.layout.act_match_apply_sure1)
@Title(title = "报名确认")
public class MatchApplySureActivity1 extends BaseActivity {

    /**
     * Views of all three modes are bound together; initView only makes the container of the
     * current mode visible.
     */
    @Bind(R.id.rl_match_select_troops)
    RelativeLayout rl_match_select_troops;
    @Bind(R.id.ll_match_athlete)
    LinearLayout ll_match_athlete;
    @Bind(R.id.rl_match_select_athlete)
    RelativeLayout mRlMatchSelectAthlete;
    @Bind(R.id.tv_match_troops)
    TextView tvMatchTroops;
    @Bind(R.id.tv_sum)
    TextView tvSum;
    @Bind(R.id.tv_select_name_limit)
    TextView tv_select_name_limit;
    @Bind(R.id.bt_apply_sure)
    Button btApplySure;
    @Bind(R.id.tv_price_sum)
    TextView tvPriceSum;
    @Bind(R.id.ll_price_duiwu)
    LinearLayout ll_price_duiwu;
    @Bind(R.id.tv_match_name)
    TextView tvMatchName;
    @Bind(R.id.ll_select)
    LinearLayout llSelect;
    @Bind(R.id.lv_troops_duiwu)
    ListView lvTroopsDuiwu;
    @Bind(R.id.ll_troops_duiwu)
    LinearLayout llTroopsDuiwu;
    @Bind(R.id.ll_troops_enroll)
    LinearLayout llTroopsEnroll;
    @Bind(R.id.ll_troops_name)
    LinearLayout ll_troops_name;
    @Bind(R.id.ll_duiwu_name)
    LinearLayout ll_duiwu_name;
    @Bind(R.id.rl_match_select_troops_en)
    RelativeLayout rlMatchSelectTroopsEn;
    @Bind(R.id.tv_match_troops_en)
    TextView tvMatchTroopsEn;
    @Bind(R.id.lv_seclect_troops_en)
    ListView lvSeclectTroopsEn;
    @Bind(R.id.tv_select_name)
    TextView tvSelectName;
    /**
     * Together with chargeType, picks the mode: 0/0 individual, 1/0 and 1/1 team. Any other pair
     * loads no roles and leaves the confirm button without effect.
     */
    private int enrollType;
    private int chargeType;
    /**
     * groupId and matchId fall back to 1 when the extra is absent. groupId drives the role fetch,
     * and both go into the order request.
     */
    private long groupId;
    /**
     * Passed on unchanged to every athlete selector launch.
     */
    private boolean requestCon;
    private long matchId;
    /**
     * The most recent athlete list returned by a selector, or the team row list whose delete was
     * tapped. Codes 100 and 200 both overwrite it, and showInfo removes items from it.
     */
    private List<Student> student;
    /**
     * Roles of the group from getGroupRoleType. The individual mode uses only item 0. Mode 1/0
     * shows one row per item and keeps each row's chosen athletes on it through setStudent.
     */
    private List<GroupRoleBean.MatchGroupLimitDtoListBean> list;
    /**
     * In the individual mode data, dataId, rddConstId and rddConsPid are index-aligned with
     * student, holding each athlete's getGender, getId, getgId and getlId. Every request-100
     * result rebuilds them, and sureApply sends them.
     */
    private List<Integer> data;
    private List<Long> dataId;
    private List<Long> rddConstId;
    private List<Long> rddConsPid;
    // 报名时传id teamid
    private long teamId;
    /**
     * Holds the nested athlete ListView of each role row, stored at its row position as rows are bound. Request-code
     * 200 results look up a row's list here by its index.
     */
    ArrayList<ListView> viewList = new ArrayList<ListView>();
    /**
     * Created only by a request-100 result, so in the individual mode the confirm button reads its
     * presence as athletes chosen; showInfo also refreshes it.
     */
    private MyAdapter mMyAdapter;
    private DuiwuAdapter duiwuAdapter;
    private GerenAdapter gerenAdapter;
    /**
     * The athlete adapter of the team row last filled by a request-200 result, or of the row whose
     * delete was last tapped. Being non-null is the team modes' athletes-chosen check.
     */
    private MyAdapter myAdapter;
    /**
     * Roles of the group in mode 1/1, from getGroupTroopsRoleType, used by row index exactly like
     * list.
     */
    private List<TroopsApplyBean.MatchGroupLimitDtoListBean> list1;
    /**
     * Nested athlete list of the row last filled by a request-200 result.
     */
    private ListView view;
    /**
     * Row of the last request-200 result; -1 when the result had no index.
     */
    private int index;
    /**
     * Price list of role 0, drawn as labels on each athlete row in the individual mode.
     */
    private List<GroupRoleBean.MatchGroupLimitDtoListBean.MatchGroupPricesBean> priceList;
    /**
     * In the individual mode this is role 0's getSumPrice, multiplied by the headcount for display
     * and for the order. In mode 1/1 it is the team's getSumPrice, shown and sent as the whole
     * total whatever the headcount. Mode 1/0 never sets it, so it stays 0.
     */
    private double strPrice;
    /**
     * Total for the team free mode: the people of each selected role times its per-person price,
     * summed over the selected roles.
     */
    private double priSum;
    /**
     * Request code of both team pickers. It is 0, so their results arrive as case 0 in
     * onActivityResult.
     */
    private int resultCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView writes to them.
        ButterKnife.bind(this);
        initView();

    }


    private void initView() {
        enrollType = getIntent().getIntExtra("enrollType", 0);
        chargeType = getIntent().getIntExtra("chargeType", 0);
        String matchName = getIntent().getStringExtra("matchName");
        groupId = getIntent().getLongExtra("groupId", 1);
        matchId = getIntent().getLongExtra("matchId", 1);
        requestCon = getIntent().getBooleanExtra("requestCon", true);
        tvMatchName.setText(matchName);
        // personList must exist before any request-200 result removes from or adds to it.
        personList = new ArrayList<>();
        if (chargeType == 0 && enrollType == 0) {              //个人不收费
            llSelect.setVisibility(View.VISIBLE);
            // Only role 0 is used: its name and limits fill the header, and its prices and
            // getSumPrice become priceList and strPrice, which drive the athlete rows and the
            // per-athlete total. list stays null until this answer arrives.
            api.getGroupRoleType(groupId).enqueue(new NineCallback<GroupRoleBean>(this) {
                @Override
                public void onResponse(GroupRoleBean result) {
                    list = result.getMatchGroupLimitDtoList();
                    tvSelectName.setText(list.get(0).getApplicantRoleName());
                    // E.g. limits 1 and 4 read 人数：1~4人 after the sex text.
                    tv_select_name_limit.setText("(性别：" + list.get(0).getStrSex() + "  人数：" + list.get(0).getLimitNumMin() + "~" + list.get(0).getLimitNumMax() + "人)");
                    priceList = list.get(0).getMatchGroupPrices();
                    strPrice = list.get(0).getSumPrice();
                }
            });

        } else if (enrollType == 1 && chargeType == 0) {  //团体不收费
            llTroopsEnroll.setVisibility(View.VISIBLE);
            api.getGroupRoleType(groupId).enqueue(new NineCallback<GroupRoleBean>(this){
                @Override
                public void onResponse(GroupRoleBean result) {
                    list = result.getMatchGroupLimitDtoList();
                    // One row per role, each with its own price labels, pick button and nested
                    // athlete list.
                    gerenAdapter = new GerenAdapter(MatchApplySureActivity1.this, list);
                    lvSeclectTroopsEn.setAdapter(gerenAdapter);
                }
            });
        } else if (enrollType == 1 && chargeType == 1) { //队伍收费

            llTroopsDuiwu.setVisibility(View.VISIBLE);
            api.getGroupTroopsRoleType(groupId).enqueue(new NineCallback<TroopsApplyBean>(this) {
                @Override
                public void onResponse(TroopsApplyBean result) {
                    list1 = result.getMatchGroupLimitDtoList();
                    List<TroopsApplyBean.MatchGroupPricesBean> duiwuprices = result.getMatchGroupPrices();
                    // One item_list label per team price, shown once for the whole team; the role
                    // rows below hide their own price area in this mode.
                    for (int i = 0; i < duiwuprices.size(); i++) {
                        View view = LayoutInflater.from(MatchApplySureActivity1.this).inflate(R.layout.item_list, null);
                        TextView name = (TextView) view.findViewById(R.id.name);
                        name.setText("[" + duiwuprices.get(i).getPriceName() + ":" + duiwuprices.get(i).getPrice() + "元/人]");
                        ll_price_duiwu.addView(view);
                    }
                    duiwuAdapter = new DuiwuAdapter(MatchApplySureActivity1.this, list1);

                    lvTroopsDuiwu.setAdapter(duiwuAdapter);
                    strPrice = result.getSumPrice();
                }
            });

        }
    }

    /**
     * Asks before removing the athlete at position from student. It then recomputes headcount and
     * total (from strPrice, or from all selected roles in the team modes) and refreshes whichever
     * athlete adapter exists.
     */
    public void showInfo(final int position) {
        // Only a positive button is set, so dismissing the dialog leaves everything unchanged.
        new AlertDialog.Builder(this)
                .setTitle("我的提示")
                .setMessage("确定要删除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // position is the row index captured when the row was bound, and it must
                        // still be in range of student when the dialog is confirmed.
                        student.remove(position);
                        tvSum.setText("共" + student.size() + "人");
                        // The inline total is strPrice times the remaining count, e.g. 50.0 × 2
                        // gives 100.0元. In the team modes updateTeamApply, called right after,
                        // rewrites both labels from every selected row.
                        double dv = strPrice * student.size();
                        tvPriceSum.setText(dv + "元");
                        // Team modes derive headcount and total from every selected row, not only
                        // from the list just shortened.
                        if (enrollType == 1) {
                            updateTeamApply();
                        }
                        // Either adapter may be the one showing student, so each existing one is
                        // told to redraw.
                        if (myAdapter != null) {
                            myAdapter.notifyDataSetChanged();
                        }
                        if (mMyAdapter != null) {
                            mMyAdapter.notifyDataSetChanged();
                        }
                    }
                })
                .show();
    }

    /**
     * 按所有子项的高度设置ListView的高度，使其完整显示
     *
     * @param listView
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        // E.g. three rows of 120 px with a 2 px divider give 360 + 2 × 2 = 364 px.
        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // Passing null as convertView makes the adapter build a fresh row view for each
            // measurement.
            View listItem = listAdapter.getView(i, null, listView);
            // measure(0, 0) is an UNSPECIFIED spec in both directions, so each row reports its
            // natural height without the list's width applied.
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // There are count - 1 gaps between rows; with no rows the height comes out as minus one
        // divider height.
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }

    @OnClick({R.id.rl_match_select_troops, R.id.rl_match_select_athlete, R.id.bt_apply_sure, R.id.rl_match_select_troops_en})
    public void onClick(View view) {
        // Every tap handler bound to this activity lands here, and each is told apart by view id.
        switch (view.getId()) {
            case R.id.rl_match_select_troops:
                // Both pickers open the same activity; case 0 of onActivityResult decides from the
                // mode which label shows the chosen team.
                startActivityForResult(new Intent(this, MatchSelectTroopsActivity.class), resultCode);
                break;
            case R.id.rl_match_select_troops_en:
                startActivityForResult(new Intent(this, MatchSelectTroopsActivity.class), resultCode);
                break;
            // Requires list from the role fetch, since role 0's id, name, group and gender limits
            // go to the selector. The chosen athletes return under request 100.
            case R.id.rl_match_select_athlete:
                Intent intent = new Intent(this, MatchSelectAthleteActivity.class);
                intent.putExtra("from", "select");
                intent.putExtra("roleName", list.get(0).getApplicantRoleName());
                intent.putExtra("roleId", list.get(0).getApplicantRoleId());
                intent.putExtra("groupId", list.get(0).getGroupId());
                intent.putExtra("requestCon", requestCon);
                intent.putExtra("gender", list.get(0).getStrSex());
                startActivityForResult(intent, 100);
                break;


            // Each mode checks its own picks before sureApply: the team modes need a team name on
            // their label and myAdapter, and the individual mode needs mMyAdapter.
            case R.id.bt_apply_sure:
                if (chargeType == 0 && enrollType == 0) {
                    if (mMyAdapter != null) {
                        sureApply();

                    } else {
                        ToastUtils.showToast(this, "请选择运动员");
                    }
                } else if (enrollType == 1 && chargeType == 0) {
                    // The label stays empty until a request-0 result writes the team name, so it
                    // serves as the team-chosen check.
                    if (TextUtils.isEmpty(tvMatchTroopsEn.getText())) {
                        ToastUtils.showToast(this, "请选择队伍");
                    } else if (myAdapter != null) {
                        sureApply();
                    } else {
                        ToastUtils.showToast(this, "请选择运动员");
                    }
                } else if (enrollType == 1 && chargeType == 1) {
                    if (TextUtils.isEmpty(tvMatchTroops.getText())) {
                        ToastUtils.showToast(this, "请选择队伍");
                    } else if (myAdapter != null) {
                        sureApply();

                    } else {
                        ToastUtils.showToast(this, "请选择运动员");
                    }
                }
                break;
        }


    }

    private void sureApply() {
        // The body is one PersonApplyJson: role 0's id with the four index-aligned athlete lists
        // built from the last request-100 result.
        if (chargeType == 0 && enrollType == 0) {
            PersonApplyJson personApplyJson = new PersonApplyJson();
            personApplyJson.setRoleId(list.get(0).getApplicantRoleId());
            personApplyJson.setRddConstIds(rddConstId);
            personApplyJson.setRddConstPids(rddConsPid);
            personApplyJson.setRoleSex(data);
            personApplyJson.setRoleUser(dataId);
            Gson gson = new Gson();
            String person = gson.toJson(personApplyJson);
            // The total is sent as text, e.g. 3 athletes at 50.0 give 150.0, sent as the text
            // 150.0.
            double v = strPrice * student.size();
            // The JSON goes as the raw request body with a UTF-8 JSON media type, while the ids
            // and total are separate call arguments.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), person);

            api.createPersonApplyOrder(matchId, groupId, v + "", body).enqueue(new NineCallback<PersonApply>(act) {

                @Override
                public void onResponse(PersonApply result) {
                    // A zero sum from the server opens the order detail for the new order id. Any
                    // other sum opens the payment screen with the whole result under the apply
                    // extra.
                    if (result.getSumPrice() == 0) {
                        startActivity(OrderDetailActivity.getIntentSheet(act, null, result.getOrderId()));
                    } else {
                        Intent mIntent = new Intent(MatchApplySureActivity1.this, OrderPayActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("apply", result);
                        mIntent.putExtras(mBundle);
                        startActivity(mIntent);
                    }
                }
            });
        } else if (enrollType == 1 && chargeType == 0) {
            Gson gson = new Gson();
            // Both team modes send personList, with one entry per selected role,
            // together with the teamId chosen in the team picker.
            String person = gson.toJson(personList);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), person);

            // The total sent is priSum, the price-weighted headcount summed over the selected
            // roles by updateTeamApply.
            api.createPersonListApplyOrder(matchId, groupId, priSum + "", teamId, body).enqueue(new NineCallback<PersonApply>(act) {

                @Override
                public void onResponse(PersonApply result) {
                    if (result.getSumPrice() == 0) {
                        startActivity(OrderDetailActivity.getIntentSheet(act, null, result.getOrderId()));
                    } else {
                        Intent mIntent = new Intent(MatchApplySureActivity1.this, OrderPayActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("apply", result);
                        mIntent.putExtras(mBundle);
                        startActivity(mIntent);
                    }
                }
            });
        } else if (enrollType == 1 && chargeType == 1) {

            Gson gson = new Gson();
            String person = gson.toJson(personList);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), person);
            // The total sent is the team's flat strPrice, not a per-athlete amount.
            api.createPersonListApplyOrder(matchId, groupId, strPrice + "", teamId, body).enqueue(new NineCallback<PersonApply>(act) {

                @Override
                public void onResponse(PersonApply result) {
                    if (result.getSumPrice() == 0) {
                        startActivity(OrderDetailActivity.getIntentSheet(act, null, result.getOrderId()));
                    } else {
                        Intent mIntent = new Intent(MatchApplySureActivity1.this, OrderPayActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("apply", result);
                        mIntent.putExtras(mBundle);
                        startActivity(mIntent);
                    }
                }
            });
        }

    }

    /**
     * JSON body of both team modes: one PersonApplyJson per role row with athletes, kept in step
     * with rolePersons.
     */
    private List<PersonApplyJson> personList;
    /**
     * Scratch one-entry list built for each request-200 result and appended to personList.
     */
    private List<PersonApplyJson> personListAll;
    /**
     * The personList entry of each selected role row, keyed by row index.
     */
    private SparseArray<PersonApplyJson> rolePersons = new SparseArray<>();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataResult) {
        super.onActivityResult(requestCode, resultCode, dataResult);
        // Only results that carry an Intent are handled, whatever their result code; the
        // resultCode parameter hides the field of the same name.
        if (dataResult != null) {
            switch (requestCode) {
                case 100:
                    // Single-role pick: the returned list replaces student and all rows under
                    // ll_match_athlete.
                    student = (List<Student>) dataResult.getSerializableExtra("student");
                    ll_match_athlete.removeAllViews();
                    for (int i = 0; i < student.size(); i++) {
                        // Inflating with the parent but attachToRoot false applies that parent's
                        // layout params; addView below attaches the row.
                        View childView = mInflater.inflate(R.layout.item_match_order_student_child, ll_match_athlete, false);
                        ChildViewHolder childholder = new ChildViewHolder(childView);
                        childholder.name.setText(student.get(i).getName());
                        childholder.gender.setText(student.get(i).getGenderStr());
                        childholder.phone.setText(student.get(i).getContactNumber());
                        childholder.tv_groupName.setText("(" + student.get(i).getGroupName() + "-" + student.get(i).getLevName() + ")");
                        // The change action of the row layout is hidden on this page.
                        childholder.tv_change.setVisibility(View.GONE);
                        ll_match_athlete.addView(childView);
                    }

                    // These are fresh lists each time, so a new pick replaces the previous one
                    // rather than extending it. Index i of each list belongs to student i.
                    dataId = new ArrayList<>();
                    data = new ArrayList<>();
                    rddConstId = new ArrayList<>();
                    rddConsPid = new ArrayList<>();
                    for (int m = 0; m < student.size(); m++) {
                        data.add(student.get(m).getGender());
                        dataId.add(student.get(m).getId());
                        rddConstId.add(student.get(m).getgId());
                        rddConsPid.add(student.get(m).getlId());
                    }
                    tvSum.setText("共" + student.size() + "人");
                    // E.g. strPrice 50.0 with 3 athletes shows 共3人 and 150.0元.
                    double v = strPrice * student.size();
                    tvPriceSum.setText(v + "元");
                    mMyAdapter = new MyAdapter(this, student);
                    break;
                case 0:
                    String troops = dataResult.getStringExtra("troops");
                    // teamId falls back to 1 when the picker returns none; sureApply sends it with
                    // the team order.
                    teamId = dataResult.getLongExtra("teamId", 1);
                    // The name goes to the label row of the current team mode, and the other
                    // mode's row is hidden.
                    if (enrollType == 1 && chargeType == 0) {
                        ll_troops_name.setVisibility(View.VISIBLE);
                        ll_duiwu_name.setVisibility(View.GONE);
                        tvMatchTroopsEn.setText(troops);
                    } else if (enrollType == 1 && chargeType == 1) {
                        ll_duiwu_name.setVisibility(View.VISIBLE);
                        ll_troops_name.setVisibility(View.GONE);
                        tvMatchTroops.setText(troops);
                    }
                    break;
                case 200:
                    student = (List<Student>) dataResult.getSerializableExtra("student");
                    // index 为发起选择的角色所在行
                    index = dataResult.getIntExtra("index", -1);


                    // A missing index leaves student set but changes nothing else.
                    if (index != -1) {
                        if (enrollType == 1 && chargeType == 0) {
                            // The picked athletes are stored on the role row, where
                            // updateTeamApply later reads them.
                            list.get(index).setStudent(student);
                            // myAdapter now points at this row's adapter, which also satisfies the
                            // confirm button's athletes-chosen check.
                            myAdapter = new MyAdapter(this, list.get(index).getStudent());
                            // viewList holds the nested list that the row's adapter bound, so the
                            // picked athletes appear inside the row that launched the selector.
                            view = viewList.get(index);
                            view.setAdapter(myAdapter);
                            // Resizes the row's nested list to the new athlete count now that its
                            // adapter is set.
                            setListViewHeightBasedOnChildren(view);
                            personListAll = new ArrayList<>();
                            PersonApplyJson personApplyJsonsin = new PersonApplyJson();
                            // updateTeamApply below fills the athletes of this entry.
                            personApplyJsonsin.setRoleId(list.get(index).getApplicantRoleId());
                            personListAll.add(personApplyJsonsin);
                            // Drops the row's previous entry before registering the new one, so
                            // personList keeps one entry per row; for a row never picked,
                            // rolePersons.get gives null and nothing is removed. E.g. picking rows
                            // 0, 2, then 0 again gives [e0], then [e0, e2], then [e2, e0'].
                            personList.remove(rolePersons.get(index));
                            rolePersons.put(index, personApplyJsonsin);
                            int i;
                            // personListAll holds one entry, so this appends the new entry exactly
                            // once.
                            for (i = 0; i < personListAll.size(); i++) {
                                personList.addAll(personListAll);
                            }


                            updateTeamApply();
                        } else if (enrollType == 1 && chargeType == 1) {
                            // Same steps as mode 1/0 but on list1; here the nested list gets its
                            // adapter after the personList update.
                            list1.get(index).setStudent(student);
                            List<Student> studentList = list1.get(index).getStudent();
                            Log.e("sss", studentList.size() + "");
                            myAdapter = new MyAdapter(this, studentList);
                            personListAll = new ArrayList<>();
                            PersonApplyJson personApplyJsonsin = new PersonApplyJson();
                            // updateTeamApply below fills the athletes of this entry.
                            personApplyJsonsin.setRoleId(list1.get(index).getApplicantRoleId());
                            personListAll.add(personApplyJsonsin);
                            personList.remove(rolePersons.get(index));
                            rolePersons.put(index, personApplyJsonsin);
                            for (int i = 0; i < personListAll.size(); i++) {
                                personList.addAll(personListAll);
                            }

                            view = viewList.get(index);
                            view.setAdapter(myAdapter);
                            setListViewHeightBasedOnChildren(view);

                            // Recounts the headcount of every selected role into tvSum. The paid
                            // team total stays the flat team sum whatever the headcount.
                            updateTeamApply();
                            System.out.println("count: " + view.getCount() + " " + view.getAdapter().getCount());
                            myAdapter.notifyDataSetChanged();
                        }
                    }


                    break;
            }

        }

    }

    private int sizeSum;

    /**
     * Refreshes the personList entry, headcount and total of the team modes from the athletes
     * currently held by every selected role row.
     */
    private void updateTeamApply() {
        // Both sums start from zero, so each call recounts every selected row rather than
        // adjusting the previous totals.
        sizeSum = 0;
        priSum = 0;
        // Only rows present in rolePersons (those with at least one request-200 result)
        // contribute; SparseArray visits them in ascending row order.
        for (int k = 0; k < rolePersons.size(); k++) {
            int row = rolePersons.keyAt(k);
            List<Student> roleStudents;
            if (enrollType == 1 && chargeType == 0) {
                roleStudents = list.get(row).getStudent();
                double rolePri = 0;
                // E.g. role prices 30 and 20 with 3 athletes add 50 × 3 = 150, and a second role
                // priced 10 with 2 athletes adds 20, giving priSum 170 and a headcount of 5.
                for (int i = 0; i < list.get(row).getMatchGroupPrices().size(); i++) {
                    rolePri += list.get(row).getMatchGroupPrices().get(i).getPrice();
                }
                priSum += rolePri * roleStudents.size();
            } else {
                // Mode 1/1 prices the team as a whole, so rows add only to the headcount and
                // priSum stays 0.
                roleStudents = list1.get(row).getStudent();
            }
            sizeSum += roleStudents.size();
            // Rewrites the row's personList entry in place from roleStudents. personList holds the
            // same object, so no re-insertion is needed.
            fillApplyJson(rolePersons.valueAt(k), roleStudents);
        }
        tvSum.setText("共" + sizeSum + "人");
        // Mode 1/0 shows the computed priSum; mode 1/1 keeps showing the flat team price.
        tvPriceSum.setText((enrollType == 1 && chargeType == 0 ? priSum : strPrice) + "元");
    }

    /**
     * Replaces the entry's four athlete lists with new ones built from students, index-aligned:
     * position m of each list describes student m. An empty students list yields four empty lists.
     */
    private void fillApplyJson(PersonApplyJson json, List<Student> students) {
        List<Integer> sex = new ArrayList<>();
        List<Long> ids = new ArrayList<>();
        List<Long> constIds = new ArrayList<>();
        List<Long> constPids = new ArrayList<>();
        for (int m = 0; m < students.size(); m++) {
            sex.add(students.get(m).getGender());
            ids.add(students.get(m).getId());
            constIds.add(students.get(m).getgId());
            constPids.add(students.get(m).getlId());
        }
        json.setRoleSex(sex);
        json.setRoleUser(ids);
        json.setRddConstPids(constPids);
        json.setRddConstIds(constIds);
    }

    /**
     * Holds the views of one read-only athlete row under ll_match_athlete, bound by ButterKnife
     * from the given row view.
     */
    static class ChildViewHolder {

        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.gender)
        TextView gender;
        @Bind(R.id.phone)
        TextView phone;
        @Bind(R.id.tv_change)
        TextView tv_change;
        @Bind(R.id.tv_groupName)
        TextView tv_groupName;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Shared by all three adapters; each fills only the fields its row layout has, and rows are
     * recycled through setTag and getTag.
     */
    public final class ViewHolder {
        public TextView name;
        public TextView gender;
        public TextView phone;
        public RelativeLayout rl_match_select_coach;
        public TextView tv_select_type;
        public TextView tv_select_limit;
        public ListView lv_match_coach;
        public TextView tv_groupName;
        public LinearLayout ll_price_geren;
        public LinearLayout ll_price_sum;
        public ImageView iv_delete;
        public LinearLayout ll_price;
    }

    /**
     * Role rows for mode 1/0. Each row shows the role's limits and prices, launches the athlete
     * selector for its position, and registers its nested list in viewList.
     */
    public class GerenAdapter extends BaseAdapter {
        private Context mcontext;
        private List<GroupRoleBean.MatchGroupLimitDtoListBean> mData;

        public GerenAdapter(MatchApplySureActivity1 context, List<GroupRoleBean.MatchGroupLimitDtoListBean> list) {
            super();
            this.mcontext = context;
            this.mData = list;
        }

        @Override
        public int getCount() {

            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder holder = null;

            // A recycled row keeps its holder in the tag, so the view lookups run only when a row
            // is first inflated.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_troops_en, null);
                holder.tv_select_type = (TextView) convertView.findViewById(R.id.tv_select_type);
                holder.tv_select_limit = (TextView) convertView.findViewById(R.id.tv_select_limit);
                holder.rl_match_select_coach = (RelativeLayout) convertView.findViewById(R.id.rl_match_select_coach);
                holder.lv_match_coach = (ListView) convertView.findViewById(R.id.lv_match_coach);
                holder.ll_price_geren = (LinearLayout) convertView.findViewById(R.id.ll_price_geren);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (enrollType == 1 && chargeType == 1) {
                holder.ll_price_geren.setVisibility(View.GONE);
            } else if (enrollType == 1 && chargeType == 0) {
                holder.ll_price_geren.setVisibility(View.VISIBLE);
            }
            holder.tv_select_type.setText(mData.get(position).getApplicantRoleName());
            holder.tv_select_limit.setText("（性别：" + mData.get(position).getStrSex() + " 人数：" + mData.get(position).getLimitNumMin() + "~" + mData.get(position).getLimitNumMax() + "人）");
            List<GroupRoleBean.MatchGroupLimitDtoListBean.MatchGroupPricesBean> prices = mData.get(position).getMatchGroupPrices();

            // Cleared first because a recycled row still holds the labels of the role it showed
            // before.
            holder.ll_price_geren.removeAllViews();
            for (int i = 0; i < prices.size(); i++) {
                View view = LayoutInflater.from(MatchApplySureActivity1.this).inflate(R.layout.item_list, null);
                TextView name = (TextView) view.findViewById(R.id.name);
                name.setText("[" + prices.get(i).getPriceName() + ":" + prices.get(i).getPrice() + "元/人]");
                holder.ll_price_geren.addView(view);
            }

            // Replaced on every bind so a recycled row launches the selector for its current
            // position. That position comes back as the index extra under request 200.
            holder.rl_match_select_coach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MatchApplySureActivity1.this, MatchSelectAthleteActivity.class);
                    intent.putExtra("index", position);
                    intent.putExtra("from", "select");
                    intent.putExtra("roleName", mData.get(position).getApplicantRoleName());
                    intent.putExtra("roleId", mData.get(position).getApplicantRoleId());
                    intent.putExtra("groupId", mData.get(position).getGroupId());
                    intent.putExtra("requestCon", requestCon);
                    intent.putExtra("gender", mData.get(position).getStrSex());
                    startActivityForResult(intent, 200);
                }
            });
            // Stored at the row position on every bind, so viewList.get(index) in
            // onActivityResult finds that row's list.
            while (viewList.size() <= position) {
                // Gaps below position are filled with null until those rows bind.
                viewList.add(null);
            }
            viewList.set(position, holder.lv_match_coach);
            // Sizes the nested list to all its current rows; after a request-200 result,
            // onActivityResult sizes it again once its adapter is set.
            setListViewHeightBasedOnChildren(holder.lv_match_coach);

            return convertView;

        }
    }

    /**
     * Role rows for mode 1/1: the same as GerenAdapter without per-role price labels, since the
     * team's prices are shown once above the list.
     */
    public class DuiwuAdapter extends BaseAdapter {
        private Context mcontext;
        private List<TroopsApplyBean.MatchGroupLimitDtoListBean> mData;

        public DuiwuAdapter(MatchApplySureActivity1 context, List<TroopsApplyBean.MatchGroupLimitDtoListBean> list) {
            super();
            this.mcontext = context;
            this.mData = list;
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            ViewHolder holder = null;

            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_troops_en, null);
                holder.tv_select_type = (TextView) convertView.findViewById(R.id.tv_select_type);
                holder.tv_select_limit = (TextView) convertView.findViewById(R.id.tv_select_limit);
                holder.rl_match_select_coach = (RelativeLayout) convertView.findViewById(R.id.rl_match_select_coach);
                holder.lv_match_coach = (ListView) convertView.findViewById(R.id.lv_match_coach);
                holder.ll_price_geren = (LinearLayout) convertView.findViewById(R.id.ll_price_geren);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (enrollType == 1 && chargeType == 1) {
                holder.ll_price_geren.setVisibility(View.GONE);
            } else if (enrollType == 1 && chargeType == 0) {
                holder.ll_price_geren.setVisibility(View.VISIBLE);
            }
            holder.tv_select_type.setText(mData.get(position).getApplicantRoleName());
            holder.tv_select_limit.setText("（性别：" + mData.get(position).getStrSex() + " 人数：" + mData.get(position).getLimitNumMin() + "~" + mData.get(position).getLimitNumMax() + "人）");
            // As in GerenAdapter, the listener is reset on each bind so it carries the current
            // position.
            holder.rl_match_select_coach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MatchApplySureActivity1.this, MatchSelectAthleteActivity.class);
                    intent.putExtra("index", position);
                    intent.putExtra("from", "select");
                    intent.putExtra("roleName", mData.get(position).getApplicantRoleName());
                    intent.putExtra("roleId", mData.get(position).getApplicantRoleId());
                    intent.putExtra("groupId", mData.get(position).getGroupId());
                    intent.putExtra("requestCon", requestCon);
                    intent.putExtra("gender", mData.get(position).getStrSex());
                    startActivityForResult(intent, 200);
                }
            });
            while (viewList.size() <= position) {
                viewList.add(null);
            }
            viewList.set(position, holder.lv_match_coach);
            setListViewHeightBasedOnChildren(holder.lv_match_coach);
            return convertView;
        }
    }


    /**
     * Athlete rows over one list, using the individual layout with price labels or the team
     * layout, chosen by mode. Deleting a row goes through showInfo, which removes from student.
     */
    public class MyAdapter extends BaseAdapter {
        List<Student> mlist = new ArrayList<>();
        private LayoutInflater mInflater;

        public MyAdapter(MatchApplySureActivity1 context, List<Student> list) {
            mlist = list;
            mInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mlist.size();
        }

        @Override
        public Object getItem(int position) {
            return mlist.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            if (chargeType == 0 && enrollType == 0) {
                ViewHolder holder;
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.item_match_geren_apply, null);
                    holder.name = (TextView) convertView.findViewById(R.id.name);
                    holder.phone = (TextView) convertView.findViewById(R.id.phone);
                    holder.gender = (TextView) convertView.findViewById(R.id.gender);
                    holder.tv_groupName = (TextView) convertView.findViewById(R.id.tv_groupName);
                    holder.ll_price = (LinearLayout) convertView.findViewById(R.id.ll_price);
                    holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.name.setText(mlist.get(position).getName());
                holder.phone.setText(mlist.get(position).getContactNumber());
                holder.gender.setText(mlist.get(position).getGenderStr());
                holder.tv_groupName.setText("(" + mlist.get(position).getGroupName() + "-" + mlist.get(position).getLevName() + ")");
                // Adds one label per role-0 price from priceList to the row's price area.
                for (int i = 0; i < priceList.size(); i++) {
                    View view = LayoutInflater.from(MatchApplySureActivity1.this).inflate(R.layout.item_list, null);
                    TextView name = (TextView) view.findViewById(R.id.name);
                    name.setText("[" + priceList.get(i).getPriceName() + ":" + priceList.get(i).getPrice() + "元/人]");
                    holder.ll_price.addView(view);
                }
                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In the individual mode student is already this adapter's list, so
                        // showInfo can remove directly.
                        showInfo(position);
                    }
                });

            } else if (enrollType == 1 && chargeType == 0) {
                ViewHolder holder;
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.item_match_duiwu_apply, null);
                    holder.name = (TextView) convertView.findViewById(R.id.name);
                    holder.phone = (TextView) convertView.findViewById(R.id.phone);
                    holder.gender = (TextView) convertView.findViewById(R.id.gender);
                    holder.tv_groupName = (TextView) convertView.findViewById(R.id.tv_groupName);
                    holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.name.setText(mlist.get(position).getName());
                holder.phone.setText(mlist.get(position).getContactNumber());
                holder.gender.setText(mlist.get(position).getGenderStr());
                holder.tv_groupName.setText("(" + mlist.get(position).getGroupName() + "-" + mlist.get(position).getLevName() + ")");
                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Several rows each have their own MyAdapter, so student and myAdapter are
                        // first pointed at this row's list and adapter. showInfo then removes from
                        // and refreshes the row that was tapped.
                        student = mlist;
                        myAdapter = MyAdapter.this;
                        showInfo(position);
                    }
                });
            } else if (enrollType == 1 && chargeType == 1) {
                ViewHolder holder;
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.item_match_duiwu_apply, null);
                    holder.name = (TextView) convertView.findViewById(R.id.name);
                    holder.phone = (TextView) convertView.findViewById(R.id.phone);
                    holder.gender = (TextView) convertView.findViewById(R.id.gender);
                    holder.tv_groupName = (TextView) convertView.findViewById(R.id.tv_groupName);
                    holder.iv_delete = (ImageView) convertView.findViewById(R.id.iv_delete);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.name.setText(mlist.get(position).getName());
                holder.phone.setText(mlist.get(position).getContactNumber());
                holder.gender.setText(mlist.get(position).getGenderStr());
                holder.tv_groupName.setText("(" + mlist.get(position).getGroupName() + "-" + mlist.get(position).getLevName() + ")");
                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same retargeting as in mode 1/0 before showInfo deletes.
                        student = mlist;
                        myAdapter = MyAdapter.this;
                        showInfo(position);
                    }
                });
            }

            return convertView;
        }
    }
}
