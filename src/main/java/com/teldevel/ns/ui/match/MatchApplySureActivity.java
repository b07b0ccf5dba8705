/*
 * Collects a match enrollment and places the order in one of three modes, chosen by the chargeType
 * and enrollType extras: (0,0) one role filled with individually priced people, (1,0) several
 * roles each priced per person, and (1,1) several roles under one team price. initView fetches the
 * group's roles and builds the list that suits the mode. Picker activities report back through
 * onActivityResult with request code 0 for the team, 100 for people of the single role and 200 for
 * one role row; each result rewrites shared lists, counts and totals. The submit click checks the
 * mode's requirements, then sureApply posts the JSON order and opens either payment or the success
 * screen.
 */
package com.teldevel.ns.ui.match;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.teldevel.ns.ui.pay.OrderPayActivity;
import com.teldevel.ns.ui.pay.PaySuccessActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Layout(R.layout.act_match_apply_sure)
@Title(title = "报名确认")
public class MatchApplySureActivity extends BaseActivity {
    @Bind(R.id.rl_match_select_troops)
    RelativeLayout rl_match_select_troops;
    @Bind(R.id.lv_match_athlete)
    ListView mLvMatchAthlete;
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
    @Bind(R.id.lv_troops_duiwu) ListView lvTroopsDuiwu;
    private MyAdapter mMyAdapter;
    private MyAdapter myAdapter;
    private ListView view;
    ArrayList<ListView> viewList = new ArrayList<>();
    @Bind(R.id.tv_select_name)
    TextView tvSelectName;
    /**
     * Used as the request code when opening the team picker, so team results arrive as case 0 in
     * onActivityResult.
     */
    private int resultCode = 0;
    /**
     * People chosen in mode (0,0). showInfo removes from it by row position, together with the
     * four parallel id lists.
     */
    private ArrayList<Student> student_geren = new ArrayList<>();
    private int enrollType;
    private int chargeType;
    /**
     * Roles of mode (1,1), set by the team-roles response. It is null until that response arrives.
     */
    private List<TroopsApplyBean.MatchGroupLimitDtoListBean> list1;
    /**
     * Roles of modes (0,0) and (1,0). Mode (0,0) only ever reads entry 0.
     */
    private List<GroupRoleBean.MatchGroupLimitDtoListBean> list;
    private GerenAdapter gerenAdapter;
    private boolean requestCon;
    /**
     * Cost per role in mode (1,0), indexed like list. priSum is always recomputed as the sum of
     * this array.
     */
    private float[] moneys;
    private float priSum;
    /**
     * Head count per role, indexed like the current role list. sizeSum is recomputed as its sum
     * after each role update.
     */
    private int[] ints;
    private int sizeSum;
    /**
     * Role row last returned from the picker (request 200). The role adapters rebuild athlete rows
     * only at this position. It starts at 0.
     */
    private int index;
    /**
     * Team id from the team picker, sent with both multi-role orders. It is 1 when the result
     * carries no id.
     */
    private long teamId;
    /**
     * Server price: per person in mode (0,0), and the whole team's price in mode (1,1).
     */
    private float strPrice;
    /**
     * One PersonApplyJson per role that has a selection. This list is serialized as the body of
     * the multi-role orders.
     */
    private List<PersonApplyJson> personList;
    private List<PersonApplyJson> personListAll;
    /**
     * data, dataId, rddConstId and rddConsPid are parallel lists: entry i of each comes from the
     * same person, in selection order. Code that adds or removes one of them must do the same to
     * the others.
     */
    private List<Integer> data;
    private List<Long> dataId;
    private List<Long> rddConstId;
    private List<Long> rddConsPid;
    private long groupId;
    private List<GroupRoleBean.MatchGroupLimitDtoListBean.MatchGroupPricesBean> priceList;
    private ArrayList<Student> student;
    private long matchId;
    private DuiwuAdapter duiwuAdapter;
    /**
     * Last selection for each role row. It is passed back to the picker as the starting list when
     * that row is reopened.
     */
    ArrayList[] resultList;
    /**
     * Added to the current time to give the payment deadline; 900000 ms is 15 minutes.
     */
    private static final long PAY_TIME_OUT_OFFSET = 900000L;//剩易时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView writes to the bound views
        // straight away.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }
    /**
     * Intent extras default to mode (0,0), with ids of 1 and requestCon true. Each branch shows
     * its own section and starts an asynchronous request, so the role lists and per-role arrays
     * stay null until the response arrives; any click that reads them depends on that. A flag pair
     * outside the three modes shows no section and loads nothing.
     */
    private void initView() {
        enrollType = getIntent().getIntExtra("enrollType", 0);
        chargeType = getIntent().getIntExtra("chargeType", 0);
        String matchName = getIntent().getStringExtra("matchName");
        groupId = getIntent().getLongExtra("groupId",1);
        matchId = getIntent().getLongExtra("matchId",1);
        requestCon = getIntent().getBooleanExtra("requestCon", true);
        tvMatchName.setText(matchName);
        personList = new ArrayList<>();
        if (chargeType == 0 && enrollType == 0 ) {   //队员   个人
            llSelect.setVisibility(View.VISIBLE);
            api.getGroupRoleType(groupId).enqueue(new NineCallback<GroupRoleBean>(this) {
                @Override
                public void onResponse(GroupRoleBean result) {
                    list = result.getMatchGroupLimitDtoList();
                    // Only the first role is used in this mode. The label shows its sex limit and
                    // its min~max head count.
                    tvSelectName.setText(list.get(0).getApplicantRoleName());
                    tv_select_name_limit.setText("(性别：" + list.get(0).getStrSex() + "  人数：" + list.get(0).getLimitNumMin() + "~" + list.get(0).getLimitNumMax() + "人)");
                    priceList = list.get(0).getMatchGroupPrices();
                    // strPrice is per person here; totals shown later are strPrice times the
                    // number of people chosen.
                    strPrice = list.get(0).getSumPrice();
                }
            });
        }else if (enrollType == 1 && chargeType == 0) {   //运动员  个人
            llTroopsEnroll.setVisibility(View.VISIBLE);
            api.getGroupRoleType(groupId).enqueue(new NineCallback<GroupRoleBean>(this) {
                @Override
                public void onResponse(GroupRoleBean result) {
                    list = result.getMatchGroupLimitDtoList();
                    // Every per-role array is sized to the role count, so role i's count, cost and
                    // selection all live at index i. resultList starts with empty lists so the
                    // picker first receives an empty selection.
                    ints = new int[list.size()];
                    resultList = new ArrayList[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        resultList[i] = new ArrayList();
                    }
                    moneys=new float[list.size()];
                    gerenAdapter = new GerenAdapter(MatchApplySureActivity.this, list);
                    lvSeclectTroopsEn.setAdapter(gerenAdapter);
                }
            });
        } else if (enrollType ==1&& chargeType ==1) {    //运动员  队伍
            llTroopsDuiwu.setVisibility(View.VISIBLE);
            // Team mode uses a different endpoint and bean type, so its roles go into list1
            // instead of list.
            api.getGroupTroopsRoleType(groupId).enqueue(new NineCallback<TroopsApplyBean>(this) {
                @Override
                public void onResponse(TroopsApplyBean result) {
                    list1 = result.getMatchGroupLimitDtoList();
                    ints = new int[list1.size()];
                    resultList = new ArrayList[list1.size()];
                    for (int i = 0; i < list1.size(); i++) {
                        resultList[i] = new ArrayList();
                    }
                    // The team's price labels are built once here, into the header, rather than
                    // per role row.
                    List<TroopsApplyBean.MatchGroupPricesBean> duiwuprices = result.getMatchGroupPrices();
                    for (int i = 0; i < duiwuprices.size(); i++) {
                        View view = LayoutInflater.from(MatchApplySureActivity.this).inflate(R.layout.item_list, null);
                        TextView nameView = (TextView) view.findViewById(R.id.name);
                        // A single price renders as "(Ab:￥10.00)". With several prices, the first
                        // opens the bracket, middle ones start with a bar and the last closes it.
                        // For example, prices 10, 20 and 5 give "(Ab:￥10.00", "|Cd:￥20.00" and
                        // "|Ef:￥5.00)". Only the first two characters of each price name are kept,
                        // so a shorter name throws.
                        if (duiwuprices.size() == 1) {
                            String format = String.format("%.2f", duiwuprices.get(i).getPrice());
                            String priceName = duiwuprices.get(i).getPriceName().substring(0, 2);
                            nameView.setText("(" + priceName + ":￥"+ format + ")");
                        } else{
                            if (i == duiwuprices.size() - 1) {
                                String format = String.format("%.2f", duiwuprices.get(i).getPrice());
                                String priceName = duiwuprices.get(i).getPriceName().substring(0, 2);
                                nameView.setText("|" + priceName + ":￥"+ format + ")");
                            } else if (i == 0) {
                                String format = String.format("%.2f", duiwuprices.get(i).getPrice());
                                String priceName = duiwuprices.get(i).getPriceName().substring(0, 2);
                                nameView.setText("(" + priceName + ":￥"+ format);
                            } else {
                                String format = String.format("%.2f", duiwuprices.get(i).getPrice());
                                String priceName = duiwuprices.get(i).getPriceName().substring(0, 2);
                                nameView.setText("|" + priceName + ":￥"+ format);
                            }
                        }
                        ll_price_duiwu.addView(view);
                    }
                    duiwuAdapter = new DuiwuAdapter(MatchApplySureActivity.this, list1);
                    lvTroopsDuiwu.setAdapter(duiwuAdapter);
                    // In this mode the displayed total is this fixed team price, whatever the head
                    // count.
                    strPrice = result.getSumPrice();
                }
            });
        }
    }
    /**
     * Asks for confirmation. It then removes the row at position from student_geren and its ids, updates the count
     * and sets the total to strPrice times the new size.
     */
    public void showInfo(int position) {
        // Nothing changes unless the user confirms; dismissing the dialog leaves every list as it
        // was.
        new AlertDialog.Builder(this)
                .setTitle("我的提示")
                .setMessage("确定要删除吗？")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // All five removals must use the same position to keep the
                                // parallel lists aligned with the rows. They act on the lists that
                                // case 100 built.
                                student_geren.remove(position);
                                data.remove(position);
                                dataId.remove(position);
                                rddConstId.remove(position);
                                rddConsPid.remove(position);
                                tvSum.setText("共" + student_geren.size() + "人");
                                // The total is recomputed from strPrice; for example, 2 people
                                // left at 2.5 shows "5.0". This text is neither formatted to two
                                // decimals nor prefixed with ￥.
                                double dv = strPrice * student_geren.size();
                                tvPriceSum.setText(dv + "");
                                if(myAdapter!=null){
                                    myAdapter.notifyDataSetChanged();
                                }
                                // mMyAdapter wraps student_geren itself, so notifying it redraws
                                // the shortened list.
                                if (mMyAdapter!=null) {
                                    mMyAdapter.notifyDataSetChanged();
                                }
                            }
                        }).show();
    }
    //listview条目的高度
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        // A list with no adapter is left at its current height.
        if (listAdapter == null) {
            return;
        }
        // Each row is built and measured with no constraints (measure(0, 0)), and the heights are
        // summed. For example, three rows of 120 px with a 2 px divider give 360 + 2 × 2 = 364 px.
        int totalHeight = 0;
        int len = listAdapter.getCount();  //listAdapter.getCount()返回数据项的数目
        for (int size = 0; size < len; size++) {
            // listAdapter.getView(size, null, listView)得到每个子项view的宽高
            View listItem = listAdapter.getView(size, null, listView);
            // 计算子项View 的宽高
            listItem.measure(0, 0);
            // 统计所有子项的总高度内容的高度
            totalHeight += listItem.getMeasuredHeight();
        }
        // Setting the height from the summed rows makes the list as tall as all its rows instead
        // of scrolling on its own.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        params.height = totalHeight+ (listView.getDividerHeight() * (listAdapter.getCount() - 1));// 最后加上分割线的总高度
        listView.setLayoutParams(params);
    }
    @OnClick({R.id.rl_match_select_troops, R.id.rl_match_select_athlete, R.id.bt_apply_sure, R.id.rl_match_select_troops_en})
    public void onClick(View view) {
        // Handles the four views the binder wires to this method.
        switch (view.getId()) {
            case R.id.rl_match_select_troops:
                // Both team rows open the same picker with request code 0. onActivityResult then
                // decides, from the mode, which label receives the team.
                startActivityForResult(new Intent(this, MatchSelectTroopsActivity.class), this.resultCode);
                break;
            case R.id.rl_match_select_troops_en:
                startActivityForResult(new Intent(this, MatchSelectTroopsActivity.class), this.resultCode);
                break;
            case R.id.rl_match_select_athlete:
                // Mode (0,0) picker: it gets the first role's name, id, sex limit and count limits
                // plus the current selection, and returns under request code 100. list must
                // already be loaded.
                Intent intent = new Intent(this, MatchSelectAthleteActivity.class);
                intent.putExtra("from", "select");
                intent.putExtra("roleName", list.get(0).getApplicantRoleName());
                intent.putExtra("roleId", list.get(0).getApplicantRoleId());
                intent.putExtra("groupId", list.get(0).getGroupId());
                intent.putExtra("requestCon", requestCon);
                int limitSex = list.get(0).getLimitSex();
                intent.putExtra("gender", limitSex);
                intent.putExtra("numMax", list.get(0).getLimitNumMax());
                intent.putExtra("numMin", list.get(0).getLimitNumMin());
                intent.putExtra("list", student_geren);
                startActivityForResult(intent,100);
                break;
            case R.id.bt_apply_sure:
                if (chargeType == 0 && enrollType == 0) {
                    // Mode (0,0) submits only once the adapter holds at least one person.
                    if (mMyAdapter != null && mMyAdapter.mlist.size() > 0) {
                        sureApply();
                    } else {
                        ToastUtils.showToast(this, "请选择" + list.get(0).getApplicantRoleName());
                        break;
                    }
                } else if (enrollType == 1 && chargeType == 0) {
                    // A role cannot be submitted without a team, because the order carries teamId.
                    if(TextUtils.isEmpty(tvMatchTroopsEn.getText())){
                        ToastUtils.showToast(this, "请选择队伍");
                    }else{
                        // every role needs its athletes before the order is placed once
                        boolean allSelected = true;
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).getStudent() == null) {
                                ToastUtils.showToast(this, "请选择" + list.get(i).getApplicantRoleName());
                                allSelected = false;
                                break;
                            }
                        }
                        // Requiring list.size() > 0 keeps an empty role list from submitting an
                        // order with no people.
                        if (allSelected && list.size() > 0) {
                            sureApply();
                        }
                    }
                }else if (enrollType == 1 && chargeType == 1) {
                    // Team mode checks its own team label, then every role in list1 the same way.
                    if(TextUtils.isEmpty(tvMatchTroops.getText())){
                        ToastUtils.showToast(this, "请选择队伍");
                    }else{
                        boolean allSelected = true;
                        for (int i = 0; i < list1.size(); i++) {
                            if (list1.get(i).getStudent() == null) {
                                ToastUtils.showToast(this, "请选择" + list1.get(i).getApplicantRoleName());
                                allSelected = false;
                                break;
                            }
                        }
                        if (allSelected && list1.size() > 0) {
                            sureApply();
                        }
                    }
                }
                break;
        }
    }
    /**
     * Builds the order body for the current mode and posts it. The price sent as a string is the
     * total computed here: strPrice times the number of people in (0,0), priSum in (1,0) and
     * strPrice in (1,1).
     */
    private void sureApply() {
        if (chargeType == 0 && enrollType == 0) {
            PersonApplyJson personApplyJson = new PersonApplyJson();
            // The body holds the four parallel lists from case 100, as trimmed by showInfo, all
            // under the first role's id.
            personApplyJson.setRoleId(list.get(0).getApplicantRoleId());
            personApplyJson.setRddConstIds(rddConstId);
            personApplyJson.setRddConstPids(rddConsPid);
            personApplyJson.setRoleSex(data);
            personApplyJson.setRoleUser(dataId);
            Gson gson = new Gson();
            String person = gson.toJson(personApplyJson);
            // For example, strPrice 2.5 with 4 people sends "10.0".
            float v = strPrice*student_geren.size();
            MediaType mMediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody mRequestBody = RequestBody.create(mMediaType, person);
            api.createPersonApplyOrder(matchId, groupId,""+v, mRequestBody).enqueue(new NineCallback<PersonApply>(act) {
                @Override
                public void onResponse(PersonApply result) {
                    // When the server returns a zero total, payment is skipped and the success
                    // screen opens with the order id.
                    if(result.getSumPrice()==0){
                        Intent intent=new Intent(MatchApplySureActivity.this,PaySuccessActivity.class);
                        intent.putExtra("orderId",result.getOrderId());
                        startActivity(intent);
                    }else{
                        Intent mIntent = new Intent(MatchApplySureActivity.this, OrderPayActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("apply", result);
                        mBundle.putString("from", "match");
                        // The pay screen gets a window of 15 minutes from now. Its result returns
                        // under REQUEST_RETURN.
                        mBundle.putLong("creatTime", System.currentTimeMillis());
                        mBundle.putLong("endTime", System.currentTimeMillis() + PAY_TIME_OUT_OFFSET);
                        mIntent.putExtras(mBundle);
                        startActivityForResult(mIntent, REQUEST_RETURN);
                    }
                }
            });
        } else if (enrollType == 1 && chargeType == 0) {
            Gson gson = new Gson();
            // personList holds one entry per role built in case 200, so the body is a JSON array
            // of roles.
            String person = gson.toJson(personList);
            MediaType mMediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody mRequestBody = RequestBody.create(mMediaType, person);
            api.createPersonListApplyOrder(matchId, groupId, "" + priSum, teamId, mRequestBody).enqueue(new NineCallback<PersonApply>(act) {
                @Override
                public void onResponse(PersonApply result) {
                    if(result.getSumPrice()==0){
                        Intent intent=new Intent(MatchApplySureActivity.this,PaySuccessActivity.class);
                        intent.putExtra("orderId",result.getOrderId());
                        startActivity(intent);
                    }else{
                        Intent mIntent = new Intent(MatchApplySureActivity.this, OrderPayActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("apply", result);
                        mBundle.putString("from", "match");
                        mBundle.putLong("creatTime", System.currentTimeMillis());
                        mBundle.putLong("endTime", System.currentTimeMillis() + PAY_TIME_OUT_OFFSET);
                        mIntent.putExtras(mBundle);
                        startActivityForResult(mIntent, REQUEST_RETURN);
                    }
                }
            });
        } else if (enrollType == 1 && chargeType == 1) {
            Gson gson = new Gson();
            String person = gson.toJson(personList);
            MediaType mMediaType = MediaType.parse("application/json; charset=utf-8");
            RequestBody mRequestBody = RequestBody.create(mMediaType, person);
            // The team order sends the fixed team price, not a per-head total.
            api.createPersonListApplyOrder(matchId, groupId, "" + strPrice, teamId, mRequestBody).enqueue(new NineCallback<PersonApply>(act) {
                @Override
                public void onResponse(PersonApply result) {
                    if(result.getSumPrice()==0){
                        Intent intent=new Intent(MatchApplySureActivity.this,PaySuccessActivity.class);
                        intent.putExtra("orderId",result.getOrderId());
                        startActivity(intent);
                    }else{
                        Intent mIntent = new Intent(MatchApplySureActivity.this, OrderPayActivity.class);
                        Bundle mBundle = new Bundle();
                        mBundle.putSerializable("apply", result);
                        mBundle.putString("from", "match");
                        mBundle.putLong("creatTime", System.currentTimeMillis());
                        mBundle.putLong("endTime", System.currentTimeMillis() + PAY_TIME_OUT_OFFSET);
                        mIntent.putExtras(mBundle);
                        startActivityForResult(mIntent, REQUEST_RETURN);
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent dataResult) {
        super.onActivityResult(requestCode, resultCode, dataResult);
        // Results without data are ignored, so a picker closed without data leaves all state
        // unchanged.
        if (dataResult != null) {
            switch (requestCode) {
                case 0:
                    String troops = dataResult.getStringExtra("troops");
                    teamId = dataResult.getLongExtra("teamId", 1);
                    // Only the label for the current mode is filled. That label's emptiness is
                    // what the submit check and the role-row clicks test.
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
                case 100:
                    // The returned list replaces the old selection wholesale. The four id lists
                    // are rebuilt from it in the same order, so index i in every list is the same
                    // person, which showInfo relies on.
                    student_geren = (ArrayList<Student>) dataResult.getSerializableExtra("student");
                    mMyAdapter=new MyAdapter(this,student_geren);
                    mLvMatchAthlete.setAdapter(mMyAdapter);
                    dataId = new ArrayList<>();
                    data = new ArrayList<>();
                    rddConstId = new ArrayList<>();
                    rddConsPid = new ArrayList<>();
                    for (int m = 0; m < student_geren.size(); m++) {
                        data.add(student_geren.get(m).getGender());
                        dataId.add(student_geren.get(m).getId());
                        rddConstId.add(student_geren.get(m).getgId());
                        rddConsPid.add(student_geren.get(m).getlId());
                    }
                    // The list height must be fixed after the new adapter is set, because it
                    // measures the adapter's rows.
                    setListViewHeightBasedOnChildren(mLvMatchAthlete);
                    tvSum.setText("共" + student_geren.size() + "人");
                    // For example, strPrice 2.5 and 3 people show "￥7.50".
                    float v = strPrice*student_geren.size();
                    String format = String.format("%.2f", v);
                    tvPriceSum.setText("￥"+format);
                    break;
                case 200:
                    student = (ArrayList<Student>) dataResult.getSerializableExtra("student");
                    // index is the role row the picker was opened for. Its selection is stored
                    // first, so reopening that row starts from it.
                    index = dataResult.getIntExtra("index", -1);
                    resultList[index]=student;
                    if (index != -1) {
                        if (enrollType == 1 && chargeType == 0) {
                            if (personList != null) {
                                // Walking backwards lets remove(i) run without skipping the entry
                                // that shifts into slot i. Any earlier entry for this role is
                                // dropped, so a new selection replaces the role rather than adding
                                // it twice.
                                for (int i = personList.size() - 1; i >= 0; i--) {
                                    PersonApplyJson personApplyJson = personList.get(i);
                                    if (list.get(index).getApplicantRoleId() == personApplyJson.getRoleId()) {
                                        personList.remove(i);
                                    }
                                }
                            }
                            list.get(index).setStudent(student);
                            gerenAdapter.notifyDataSetChanged();
                            personListAll = new ArrayList<>();
                            PersonApplyJson personApplyJsonsin = new PersonApplyJson();
                            // The shared id lists are replaced with new objects holding only this
                            // role's people. The new PersonApplyJson keeps these objects, so later
                            // rebuilds for other roles do not alter it.
                            dataId = new ArrayList<>();
                            data = new ArrayList<>();
                            rddConstId = new ArrayList<>();
                            rddConsPid = new ArrayList<>();
                            for (int m = 0; m < list.get(index).getStudent().size(); m++) {
                                data.add(list.get(index).getStudent().get(m).getGender());
                                dataId.add(list.get(index).getStudent().get(m).getId());
                                rddConstId.add(list.get(index).getStudent().get(m).getgId());
                                rddConsPid.add(list.get(index).getStudent().get(m).getlId());
                            }
                            personApplyJsonsin.setRoleId(list.get(index).getApplicantRoleId());
                            personApplyJsonsin.setRoleSex(data);
                            personApplyJsonsin.setRoleUser(dataId);
                            personApplyJsonsin.setRddConstPids(rddConsPid);
                            personApplyJsonsin.setRddConstIds(rddConstId);
                            personListAll.add(personApplyJsonsin);
                            personList.addAll(personListAll);
                            // The role's prices are summed into one per-person amount and
                            // multiplied by its head count, then all roles are added up. For
                            // example, prices 10 and 5 with 3 people give moneys[index] = 45; with
                            // another role already at 20, priSum is 65 and shows "￥65.00".
                            priSum = 0;
                            float money=0;
                            for (int i = 0; i < list.get(index).getMatchGroupPrices().size(); i++) {
                                money += list.get(index).getMatchGroupPrices().get(i).getPrice();
                            }
                            moneys[index]=list.get(index).getStudent().size()*money;
                            for (int i = 0; i < moneys.length; i++) {
                                priSum += moneys[i];
                            }
                            // ints[index] is overwritten, not added to, so choosing again for a
                            // role replaces its count; sizeSum is then summed over every role.
                            ints[index] = list.get(index).getStudent().size();
                            sizeSum = 0;
                            for (int i = 0; i < ints.length; i++) {
                                sizeSum += ints[i];
                            }
                            tvSum.setText("共" + sizeSum + "人");
                            String format1 = String.format("%.2f", priSum);
                            tvPriceSum.setText("￥" + format1);
                        } else if (enrollType == 1 && chargeType == 1) {
                            if (personList != null) {
                                for (int i = personList.size() - 1; i >= 0; i--) {
                                    PersonApplyJson personApplyJson = personList.get(i);
                                    if (list1.get(index).getApplicantRoleId() == personApplyJson.getRoleId()) {
                                        personList.remove(i);
                                    }
                                }
                            }
                            // list1 is the same list the DuiwuAdapter shows, so setting the
                            // student here changes what the notified adapter draws.
                            list1.get(index).setStudent(student);
                            duiwuAdapter.notifyDataSetChanged();
                            personListAll = new ArrayList<>();
                            PersonApplyJson personApplyJsonsin = new PersonApplyJson();
                            dataId = new ArrayList<>();
                            data = new ArrayList<>();
                            rddConstId = new ArrayList<>();
                            rddConsPid = new ArrayList<>();
                            for (int m = 0; m < list1.get(index).getStudent().size(); m++) {
                                data.add(list1.get(index).getStudent().get(m).getGender());
                                dataId.add(list1.get(index).getStudent().get(m).getId());
                                rddConstId.add(list1.get(index).getStudent().get(m).getgId());
                                rddConsPid.add(list1.get(index).getStudent().get(m).getlId());
                            }
                            personApplyJsonsin.setRoleId(list1.get(index).getApplicantRoleId());
                            personApplyJsonsin.setRoleSex(data);
                            personApplyJsonsin.setRoleUser(dataId);
                            personApplyJsonsin.setRddConstPids(rddConsPid);
                            personApplyJsonsin.setRddConstIds(rddConstId);
                            personListAll.add(personApplyJsonsin);
                            personList.addAll(personListAll);
                            // Team mode tracks the head count, but the price shown stays the fixed
                            // team price.
                            ints[index] = list1.get(index).getStudent().size();
                            sizeSum = 0;
                            for (int i = 0; i < ints.length; i++) {
                                sizeSum += ints[i];
                            }
                            tvSum.setText("共" + sizeSum + "人");
                            String format2 = String.format("%.2f", strPrice);
                            tvPriceSum.setText("￥" + format2);

                        }
                    }
                    break;
            }
        }
    }
    /**
     * One holder type serves all three adapters. Each fills only the fields its row layout has,
     * and the rest stay null.
     */
    public  final class ViewHolder {
        public TextView tv_select_type;
        public TextView tv_select_limit;
        public  ListView lv_match_coach;
        public  LinearLayout ll_price_geren;
        public RelativeLayout rl_match_select_coach;
        public LinearLayout ll_match_order_student_child,ll_price;
        public View div;

        //个人队伍
        public TextView name,phone,gender,tv_groupName;
        public ImageView iv_delete;
        public LinearLayout ll_price_sum;
    }
    /**
     * Holds one athlete row nested inside a role row; the binder above fills its five views.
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
     * Lists the roles of mode (1,0), one row per role showing its limits, its prices and the
     * athletes chosen for it. Tapping a row opens the picker for that role, and the result comes
     * back as request 200.
     */
    public class GerenAdapter extends BaseAdapter {
        private List<GroupRoleBean.MatchGroupLimitDtoListBean> mData;
        private Context mcontext;
        /**
         * The list passed in is the activity's list, so mData and list are the same object in this
         * adapter.
         */
        public GerenAdapter(MatchApplySureActivity context,List<GroupRoleBean.MatchGroupLimitDtoListBean> list) {
            mcontext = context;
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
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            //减少findView的次数
            if (convertView == null) {
                //获得ViewHolder
                holder = new ViewHolder();
                //获得布局
                convertView = mInflater.inflate(R.layout.item_troops_en, null);
                holder.tv_select_type = (TextView) convertView.findViewById(R.id.tv_select_type);
                holder.tv_select_limit = (TextView) convertView.findViewById(R.id.tv_select_limit);
                holder.rl_match_select_coach =  (RelativeLayout)convertView.findViewById(R.id.rl_match_select_coach);
                holder.lv_match_coach = (ListView)convertView.findViewById(R.id.lv_match_coach);
                holder.ll_match_order_student_child = (LinearLayout) convertView.findViewById(R.id.ll_match_order_student_child);
                holder.ll_price_geren = (LinearLayout) convertView.findViewById(R.id.ll_price_geren);
                //给convertView设置Tag对象
                convertView.setTag(holder);
            } else {
                //如果convertView不为空，直接从Tag中取出对象
                holder = (ViewHolder) convertView.getTag();
            }
            //赋值
            if (enrollType == 1 && chargeType == 1) {
                // Visibility is set on every bind, because a recycled row keeps whatever state its
                // last bind gave it.
                holder.ll_price_geren.setVisibility(View.GONE);
            } else if (enrollType == 1 && chargeType == 0){
                holder.ll_price_geren.setVisibility(View.VISIBLE);
            }
            holder.tv_select_type.setText(mData.get(position).getApplicantRoleName());
            holder.tv_select_limit.setText("（性别："+mData.get(position).getStrSex()+ " 人数："+mData.get(position).getLimitNumMin()+"~"+mData.get(position).getLimitNumMax()+"人）");
            final List<GroupRoleBean.MatchGroupLimitDtoListBean.MatchGroupPricesBean> prices = mData.get(position).getMatchGroupPrices();
            // Old price labels are removed first so that a recycled row does not pile them up.
            holder.ll_price_geren.removeAllViews();
            for (int i = 0; i < prices.size(); i++) {
                View view = LayoutInflater.from(MatchApplySureActivity.this).inflate(R.layout.item_list, null);
                TextView nameView = (TextView) view.findViewById(R.id.name);
                if (prices.size() == 1) {
                    // Once a role has athletes, each price is shown multiplied by its head count;
                    // for example, price 10 with 3 people shows "￥30.00". Without athletes the
                    // unit price is shown.
                    if(list.get(position).getStudent()!=null){
                        String format = String.format("%.2f", prices.get(i).getPrice()*list.get(position).getStudent().size());
                        String priceName = prices.get(i).getPriceName().substring(0, 2);
                        nameView.setText("(" + priceName + ":￥"+format+ ")");
                    }else{
                        String format = String.format("%.2f", prices.get(i).getPrice());
                        String priceName = prices.get(i).getPriceName().substring(0, 2);
                        nameView.setText("(" + priceName + ":￥"+format+ ")");
                    }
                } else {
                    if (i == prices.size() - 1) {
                        if(list.get(position).getStudent()!=null){
                            String format = String.format("%.2f", prices.get(i).getPrice()*list.get(position).getStudent().size());
                            String  priceName = prices.get(i).getPriceName().substring(0, 2);
                            nameView.setText("|" + priceName + ":￥"+format + ")");
                        }else{
                            String format = String.format("%.2f", prices.get(i).getPrice());
                            String priceName = prices.get(i).getPriceName().substring(0, 2);
                            nameView.setText("|" + priceName + ":￥"+format + ")");
                        }
                    } else if (i == 0) {
                        if(list.get(position).getStudent()!=null){
                            String format = String.format("%.2f", prices.get(i).getPrice()*list.get(position).getStudent().size());
                            String priceName = prices.get(i).getPriceName().substring(0, 2);
                            nameView.setText("(" + priceName + ":￥"+ format);
                        }else{
                            String format = String.format("%.2f", prices.get(i).getPrice());
                            String priceName = prices.get(i).getPriceName().substring(0, 2);
                            nameView.setText("(" + priceName + ":￥"+ format);
                        }
                    } else {
                        if(list.get(position).getStudent()!=null){
                            String format = String.format("%.2f", prices.get(i).getPrice()*list.get(position).getStudent().size());
                            String priceName = prices.get(i).getPriceName().substring(0, 2);
                            nameView.setText("|" + priceName + ":￥" + format);
                        }else{
                            String format = String.format("%.2f", prices.get(i).getPrice());
                            String priceName = prices.get(i).getPriceName().substring(0, 2);
                            nameView.setText("|" + priceName + ":￥" + format);
                        }
                    }
                }
                holder.ll_price_geren.addView(view);
            }
            holder.rl_match_select_coach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A role can only be filled after a team is chosen.
                    if(TextUtils.isEmpty(tvMatchTroopsEn.getText())){
                        ToastUtils.showToast(act, "请选择队伍");
                    }else{
                        Intent intent = new Intent(MatchApplySureActivity.this, MatchSelectAthleteActivity.class);
                        intent.putExtra("index",position);
                        intent.putExtra("from", "select");
                        intent.putExtra("roleName", mData.get(position).getApplicantRoleName());
                        intent.putExtra("roleId", mData.get(position).getApplicantRoleId());
                        intent.putExtra("groupId", mData.get(position).getGroupId());
                        intent.putExtra("requestCon", requestCon);
                        intent.putExtra("gender", mData.get(position).getLimitSex());
                        intent.putExtra("numMax", mData.get(position).getLimitNumMax());
                        intent.putExtra("numMin", mData.get(position).getLimitNumMin());
                        // Passes this row's previous selection so the picker starts from it. The
                        // result returns as request 200 carrying this index.
                        intent.putExtra("list", resultList[position]);
                        startActivityForResult(intent, 200);
                    }
                }
            });
            // Only the row for the last returned index rebuilds its athlete rows. Other rows keep
            // whatever child views they already hold.
            if (index == position) {
                if (list.get(index).getStudent() != null) {
                    holder.ll_match_order_student_child.removeAllViews();
                    for (int j = 0; j < list.get(index).getStudent().size(); j++) {
                        View childView = mInflater.inflate(R.layout.item_match_order_student_child, holder.ll_match_order_student_child, false);
                        ChildViewHolder childholder = new ChildViewHolder(childView);
                        childholder.name.setText(list.get(index).getStudent().get(j).getName());
                        childholder.gender.setText("/" + list.get(index).getStudent().get(j).getGenderStr());
                        // The phone prefix is written only when a number exists.
                        if (list.get(index).getStudent().get(j).getContactNumber() != null) {
                            childholder.phone.setText("/" + list.get(index).getStudent().get(j).getContactNumber());
                        }
                        childholder.tv_change.setVisibility(View.GONE);
                        // A missing group name hides that label; otherwise it shows
                        // "(group-level)".
                        if (list.get(index).getStudent().get(j).getGroupName() == null) {
                            childholder.tv_groupName.setText("");
                            childholder.tv_groupName.setVisibility(View.GONE);
                        } else {
                            childholder.tv_groupName.setText("(" + list.get(index).getStudent().get(j).getGroupName() + "-" + list.get(index).getStudent().get(j).getLevName() + ")");
                        }
                        holder.ll_match_order_student_child.addView(childView);
                    }
                }
            }
            return convertView;
        }
    }



    /**
     * Shows the mode (1,1) roles from list1 with the same row handling as GerenAdapter. The
     * per-role price area is hidden, because the team price sits in the header.
     */
    public class DuiwuAdapter extends BaseAdapter {
        private List<TroopsApplyBean.MatchGroupLimitDtoListBean> mData;
        private Context mcontext;
        public DuiwuAdapter(MatchApplySureActivity context,List<TroopsApplyBean.MatchGroupLimitDtoListBean> list) {
            mcontext = context;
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            //减少findView的次数
            if (convertView == null) {
                //获得ViewHolder
                holder = new ViewHolder();
                //获得布局
                convertView = mInflater.inflate(R.layout.item_troops, null);
                holder.tv_select_type = (TextView) convertView.findViewById(R.id.tv_select_type);
                holder.div = convertView.findViewById(R.id.div);
                holder.tv_select_limit = (TextView) convertView.findViewById(R.id.tv_select_limit);
                holder.rl_match_select_coach =  (RelativeLayout)convertView.findViewById(R.id.rl_match_select_coach);
                holder.lv_match_coach = (ListView)convertView.findViewById(R.id.lv_match_coach);
                holder.ll_match_order_student_child = (LinearLayout) convertView.findViewById(R.id.ll_match_order_student_child);
                holder.ll_price_geren = (LinearLayout) convertView.findViewById(R.id.ll_price_geren);
                //给convertView设置Tag对象
                convertView.setTag(holder);
            } else {
                //如果convertView不为空，直接从Tag中取出对象
                holder = (ViewHolder) convertView.getTag();
            }
            //赋值
            if (enrollType == 1 && chargeType == 1) {
                holder.ll_price_geren.setVisibility(View.GONE);
            } else if (enrollType == 1 && chargeType == 0){
                holder.ll_price_geren.setVisibility(View.VISIBLE);
            }
            // The separator is hidden on every row of this list.
            holder.div.setVisibility(View.GONE);
            holder.tv_select_type.setText(mData.get(position).getApplicantRoleName());
            holder.tv_select_limit.setText("（性别："+mData.get(position).getStrSex()+ " 人数："+mData.get(position).getLimitNumMin()+"~"+mData.get(position).getLimitNumMax()+"人）");
            holder.rl_match_select_coach.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(TextUtils.isEmpty(tvMatchTroops.getText())){
                        ToastUtils.showToast(act, "请选择队伍");
                    }else{
                        Intent intent = new Intent(MatchApplySureActivity.this, MatchSelectAthleteActivity.class);
                        intent.putExtra("index",position);
                        intent.putExtra("from", "select");
                        intent.putExtra("roleName", mData.get(position).getApplicantRoleName());
                        intent.putExtra("roleId", mData.get(position).getApplicantRoleId());
                        intent.putExtra("groupId", mData.get(position).getGroupId());
                        intent.putExtra("requestCon", requestCon);
                        intent.putExtra("gender", mData.get(position).getLimitSex());
                        intent.putExtra("numMax", mData.get(position).getLimitNumMax());
                        intent.putExtra("numMin", mData.get(position).getLimitNumMin());
                        intent.putExtra("list", resultList[position]);
                        startActivityForResult(intent, 200);
                    }
                }
            });
            if (index == position) {
                // mData and list1 are the same list here, so this reads the selection set in case
                // 200.
                if (list1.get(index).getStudent() != null) {
                    holder.ll_match_order_student_child.removeAllViews();
                    for (int j = 0; j < list1.get(index).getStudent().size(); j++) {
                        View childView = mInflater.inflate(R.layout.item_match_order_student_child, holder.ll_match_order_student_child, false);
                        ChildViewHolder childholder = new ChildViewHolder(childView);
                        childholder.name.setText(list1.get(index).getStudent().get(j).getName());
                        childholder.gender.setText("/" + list1.get(index).getStudent().get(j).getGenderStr());
                        if (list1.get(index).getStudent().get(j).getContactNumber() != null) {
                            childholder.phone.setText("/" + list1.get(index).getStudent().get(j).getContactNumber());
                        }
                        childholder.tv_change.setVisibility(View.GONE);
                        if (list1.get(index).getStudent().get(j).getGroupName() == null) {
                            childholder.tv_groupName.setText("");
                            childholder.tv_groupName.setVisibility(View.GONE);
                        } else {
                            childholder.tv_groupName.setText("(" + list1.get(index).getStudent().get(j).getGroupName() + "-" + list1.get(index).getStudent().get(j).getLevName() + ")");
                        }
                        holder.ll_match_order_student_child.addView(childView);
                    }
                }
            }
            return convertView;
        }
    }

    /**
     * Shows the people chosen in mode (0,0). Built in case 100, mlist is the same list object as
     * student_geren, so removals in showInfo appear after notifyDataSetChanged.
     */
    public class MyAdapter extends BaseAdapter {
        List<Student> mlist=new ArrayList<>();
        private LayoutInflater mInflater;
        public MyAdapter(MatchApplySureActivity context,List<Student> list) {
            this.mlist = list;
            //将xml布局改成view对象
            this.mInflater = LayoutInflater.from(context);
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // The row layout and the fields filled depend on the mode. Only the mode (0,0) branch
            // shows per-person prices.
            if (chargeType == 0 && enrollType == 0) {
                if(convertView ==null){
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.item_match_geren_apply, null);
                    holder.name = (TextView) convertView.findViewById(R.id.name);
                    holder.phone = (TextView) convertView.findViewById(R.id.phone);
                    holder.gender = (TextView) convertView.findViewById(R.id.gender);
                    holder.tv_groupName= (TextView) convertView.findViewById(R.id.tv_groupName);
                    holder.ll_price= (LinearLayout) convertView.findViewById(R.id.ll_price);
                    holder.iv_delete= (ImageView) convertView.findViewById(R.id.iv_delete);
                    convertView.setTag(holder);
                } else{
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.name.setText(mlist.get(position).getName());
                if(mlist.get(position).getContactNumber() !=null){
                    holder.phone.setText("/" +mlist.get(position).getContactNumber() );
                }
                holder.gender.setText("/"+mlist.get(position).getGenderStr());
                if(mlist.get(position).getGroupName() ==null){
                    holder.tv_groupName.setVisibility(View.GONE);
                }else{
                    holder.tv_groupName.setText("(" + mlist.get(position).getGroupName()+"-"+mlist.get(position).getLevName() + ")");
                }
                // Each person row repeats the first role's prices from priceList, which must have
                // loaded before any row is drawn.
                holder.ll_price.removeAllViews();
                for (int i = 0; i < priceList.size(); i++) {
                    View view = LayoutInflater.from(MatchApplySureActivity.this).inflate(R.layout.item_list, null);
                    TextView nameView = (TextView) view.findViewById(R.id.name);
                    if (priceList.size() == 1) {
                        String format = String.format("%.2f", priceList.get(i).getPrice());
                        String priceName = priceList.get(i).getPriceName().substring(0, 2);
                        nameView.setText("(" + priceName + ":￥"+ format + ")");
                    } else {
                        if (i == priceList.size() - 1) {
                            String format = String.format("%.2f", priceList.get(i).getPrice());
                            String priceName = priceList.get(i).getPriceName().substring(0, 2);
                            nameView.setText("|" + priceName + ":￥"+ format + ")");
                        } else if (i == 0) {
                            String format = String.format("%.2f", priceList.get(i).getPrice());
                            String priceName = priceList.get(i).getPriceName().substring(0, 2);
                            nameView.setText("(" + priceName + ":￥"+ format);
                        } else {
                            String format = String.format("%.2f", priceList.get(i).getPrice());
                            String priceName = priceList.get(i).getPriceName().substring(0, 2);
                            nameView.setText("|" + priceName + ":￥"+ format);
                        }
                    }
                    holder.ll_price.addView(view);
                }
                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is reset on every bind, so position is the row currently
                        // shown, and the delete goes through the confirmation in showInfo.
                        showInfo(position);
                    }
                });
            } else if (enrollType == 1 && chargeType == 0) {
                if(convertView ==null){
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.item_match_duiwu_apply, null);
                    holder.name = (TextView) convertView.findViewById(R.id.name);
                    holder.phone = (TextView) convertView.findViewById(R.id.phone);
                    holder.gender = (TextView) convertView.findViewById(R.id.gender);
                    holder.tv_groupName= (TextView) convertView.findViewById(R.id.tv_groupName);
                    holder.iv_delete= (ImageView) convertView.findViewById(R.id.iv_delete);
                    convertView.setTag(holder);
                } else{
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.name.setText(mlist.get(position).getName());
                holder.phone.setText(mlist.get(position).getContactNumber());
                holder.gender.setText(mlist.get(position).getGenderStr());
                if (mlist.get(position).getGroupName() != null) {
                    holder.tv_groupName.setText("(" + mlist.get(position).getGroupName()+"-"+mlist.get(position).getLevName() + ")");
                }
                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showInfo(position);
                    }
                });
            } else if (enrollType == 1 && chargeType == 1) {
                if(convertView ==null){
                    holder = new ViewHolder();
                    convertView = mInflater.inflate(R.layout.item_match_duiwu_apply, null);
                    holder.name = (TextView) convertView.findViewById(R.id.name);
                    holder.phone = (TextView) convertView.findViewById(R.id.phone);
                    holder.gender = (TextView) convertView.findViewById(R.id.gender);
                    holder.tv_groupName= (TextView) convertView.findViewById(R.id.tv_groupName);
                    holder.iv_delete= (ImageView) convertView.findViewById(R.id.iv_delete);
                    convertView.setTag(holder);
                } else{
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.name.setText(mlist.get(position).getName());
                holder.phone.setText(mlist.get(position).getContactNumber());
                holder.gender.setText(mlist.get(position).getGenderStr());
                if (mlist.get(position).getGroupName() != null) {
                    holder.tv_groupName.setText("(" + mlist.get(position).getGroupName()+"-"+mlist.get(position).getLevName() + ")");
                }
                holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showInfo(position);
                    }
                });
            }
            return convertView;
        }
    }

}
