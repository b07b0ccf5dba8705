/*
 * Creates a team or edits one, depending on whether the launching intent carries a nonzero teamId.
 * In edit mode the team's details fill the name box and preload the chosen role names and ids into
 * mlist and mlistId before the role types are fetched; in create mode the role types are fetched
 * at once. Role types appear in a three-column grid where each tap adds or removes that role in
 * mlist and mlistId and refreshes a ListView of chosen roles, which is sized to show every row.
 * The add button sends mlistId as a JSON body, with the typed name, to the create or the edit
 * endpoint.
 */
package com.teldevel.ns.ui.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import com.teldevel.ns.beans.CreatTroopsBean;
import com.teldevel.ns.beans.RoleTypeBean;
import com.teldevel.ns.beans.TroopsDetailBean;
import com.teldevel.ns.beans.TroopsRoleJson;
import com.teldevel.ns.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 功能：添加（编辑）队伍信息
 */
@Layout(R.layout.act_edit_add_troops)
@Title(title = "添加(编辑)队伍信息")
public class EditAddTroopsActivity extends BaseActivity {
    @Bind(R.id.rlv_select)
    RecyclerView rlvSelect;
    @Bind(R.id.ivRight)
    ImageView ivRight;
    @Bind(R.id.vgRight)
    LinearLayout vgRight;
    @Bind(R.id.lv_match_choose)
    ListView lvMatchChoose;
    @Bind(R.id.et_troops_name)
    EditText etTroopsName;
    @Bind(R.id.bt_delete)
    Button btDelete;
    @Bind(R.id.bt_add)
    Button btAdd;

    private boolean isSelect = true;
    //及队伍已申请角色列表
    private List<TroopsDetailBean.ApplicantRoleListBean> applicantRoleList;
    /**
     * In edit mode list and listId point at mlist and mlistId themselves, so additions through
     * either name land in the same list; in create mode listId is a separate empty list.
     */
    private List<String> list;
    private List<Long> listId;

    private MyAdapter myAdapter;
    private List<RoleTypeBean> mData;
    private long teamId;//团队id
    /**
     * Ids of the chosen roles; the grid's taps change it, and the add button sends its contents.
     */
    private List<Long> mlistId = new ArrayList<>();

    private MyRoleListAdapter myRoleListAdapter;

    private TroopsRoleJson troopsRoleJson;
    /**
     * Names of the chosen roles shown in lvMatchChoose, kept in step with mlistId by the grid's
     * tap handler.
     */
    private List<String> mlist = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initView, which dereferences vgRight, ivRight and the other
        // bound views.
        ButterKnife.bind(this);

        initView();

    }

    private void initView() {
        vgRight.setVisibility(View.VISIBLE);
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.drawable.ic_two_code);

        // teamId falls back to 0 when the extra is absent, and 0, which no team has, means create
        // mode. Any other value loads that team for editing, and onViewClicked uses the same test to
        // choose create or edit.
        teamId = getIntent().getLongExtra("teamId", 0);
        mData = new ArrayList<RoleTypeBean>();


        //传TeamId用作编辑团队信息
        if (teamId != 0) {

            // initRoleData is called only from this onResponse, so the role grid is built after
            // listId already holds the team's roles and can mark them.
            api.getTroopsDetail(teamId).enqueue(new NineCallback<TroopsDetailBean>(this) {
                @Override
                public void onResponse(TroopsDetailBean result) {


                    //设置队伍姓名
                    etTroopsName.setText(result.getName());

                    applicantRoleList = result.getApplicantRoleList();
                    list = mlist;
                    listId = mlistId;
                    if (applicantRoleList != null) {
                        for (int i = 0; i < applicantRoleList.size(); i++) {
                            list.add(applicantRoleList.get(i).getName());
                            listId.add(applicantRoleList.get(i).getId());

                        }
                        // list was just assigned mlist, so the adapter shows the same list object
                        // that later grid taps modify.
                        if (list != null) {
                            myRoleListAdapter = new MyRoleListAdapter(EditAddTroopsActivity.this, list);
                            lvMatchChoose.setAdapter(myRoleListAdapter);
                            setListViewHeightBasedOnChildren(lvMatchChoose);

                        }

                    }

                    initRoleData();
                }
            });

        } else {
            // Create mode starts with no preselected roles, so no grid cell is marked.
            listId = new ArrayList<>();
            initRoleData();
        }


    }


    private void initRoleData() {

        // mData gets a copy of the elements while the adapter keeps result itself; both hold the
        // same roles in the same order, so one position indexes either.
        api.getRoleType().enqueue(new NineCallback<List<RoleTypeBean>>(this) {
            @Override
            public void onResponse(List<RoleTypeBean> result) {

                mData.addAll(result);
                myAdapter = new MyAdapter(EditAddTroopsActivity.this, result);
                rlvSelect.setAdapter(myAdapter);
            }
        });
        // The layout manager is set right away, before the asynchronous response attaches the
        // adapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rlvSelect.setLayoutManager(gridLayoutManager);


    }


    /**
     * Sums the measured height of every row plus the dividers between them and makes that the
     * ListView's height, so all rows show at once instead of scrolling.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        int len = listAdapter.getCount();
        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // A null convertView makes the adapter inflate a fresh row for each position just to
            // measure it.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View 的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: three 40px rows with a 2px divider give 120 + 2 * 2 =
        // 124, and an empty adapter gives 0.
        params.height = totalHeight + (len > 0 ? listView.getDividerHeight() * (len - 1) : 0);
        //listView.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度
        listView.setLayoutParams(params);
    }


    /**
     * Holds the role-name TextView of one item_role_type cell.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_role);
        }
    }

    public class MyAdapter extends RecyclerView.Adapter<MyViewHolder> {
        private Context mContext;
        private LayoutInflater inflater;
        private List<RoleTypeBean> mDatas;

        public MyAdapter(Context context, List<RoleTypeBean> datas) {
            mContext = context;
            // The list is kept by reference, not copied.
            mDatas = datas;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_role_type, parent, false);
            MyViewHolder viewHolder = new MyViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            holder.tv.setText(mDatas.get(position).getName());

            // bList holds one flag per role type, where true means not yet chosen. It is rebuilt
            // on every bind, from the roles in listId.
            final List<Boolean> bList = new ArrayList<>();

            for (int i = 0; i < mDatas.size(); i++) {

                bList.add(true);
            }

            // Marks this cell green and its flag false when its role id is in listId; only the
            // flag at this position is ever read by this cell's click handler.
            for (int j=0;j<listId.size();j++){
                Long id=listId.get(j);
                // equals compares the boxed values, so ids match by value rather than by identity.
                if (id.equals(mDatas.get(position).getId())){
                    holder.tv.setBackgroundResource(R.drawable.rect_gray_green);
                    bList.set(position, false);
                }
            }

            holder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // true means the role is not chosen yet, so the first tap on an unmarked cell
                    // selects it.
                    boolean selected = bList.get(position);

                    if (selected) {
                        holder.tv.setBackgroundResource(R.drawable.rect_gray_green);

                        // add(index, value) inserts rather than replaces, shifting later flags
                        // right, so get(position) then reads the new value. For example [true,
                        // true, true] tapped at 1 becomes [true, false, true, true].
                        bList.add(position, false);
                        mlist.add(mDatas.get(position).getName());
                        mlistId.add(mDatas.get(position).getId());
                        // A new adapter is built over mlist on each selection and the height is
                        // recomputed for the extra row.
                        myRoleListAdapter = new MyRoleListAdapter(EditAddTroopsActivity.this, mlist);
                        lvMatchChoose.setAdapter(myRoleListAdapter);
                        setListViewHeightBasedOnChildren(lvMatchChoose);
                    } else {
                        holder.tv.setBackgroundResource(R.drawable.rect_gray_black);

                        bList.add(position, true);
                        // remove(Object) drops the first equal name; the id line below calls
                        // remove(Object) too, since a long id cannot narrow to an int index, so it
                        // removes by value. mData and mDatas hold the same roles at the same
                        // positions.
                        mlist.remove(mDatas.get(position).getName());
                        mlistId.remove(mData.get(position).getId());
                        // The data is refreshed and the ListView height is recomputed.
                        myRoleListAdapter.notifyDataSetChanged();
                        setListViewHeightBasedOnChildren(lvMatchChoose);
                    }


                }
            });
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }
    }


    /**
     * The delete button has no action; the add button collects the chosen role ids and submits
     * them.
     */
    @OnClick({R.id.bt_delete, R.id.bt_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_delete:
                break;
            case R.id.bt_add:
                List<TroopsRoleJson> roleId = new ArrayList<>();

                // One TroopsRoleJson per chosen id, in selection order; with nothing chosen the
                // JSON is an empty array.
                for (int i = 0; i < mlistId.size(); i++) {
                    troopsRoleJson = new TroopsRoleJson();
                    troopsRoleJson.setApplicantRoleId(mlistId.get(i));
                    roleId.add(troopsRoleJson);
                }

                Gson gson = new Gson();
                String person = gson.toJson(roleId);
                // The roles travel as a JSON request body, and the team name goes as a separate
                // argument.
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), person);
                final String troopsName = etTroopsName.getText().toString();
                // teamId of 0 means create mode; both branches show the same toast on success.
                if (teamId == 0) {

                    api.createTroops(troopsName, body).enqueue(new NineCallback<CreatTroopsBean>(act) {
                        @Override
                        public void onResponse(CreatTroopsBean result) {
                            ToastUtils.showToast(EditAddTroopsActivity.this, "创建成功");
                        }
                    });

                } else {
                    //编辑队伍信息
                    api.EditTroops(teamId, troopsName, body).enqueue(new NineCallback<CreatTroopsBean>(act) {
                        @Override
                        public void onResponse(CreatTroopsBean result) {
                            ToastUtils.showToast(EditAddTroopsActivity.this, "创建成功");
                        }
                    });
                }

                break;
        }
    }


    /**
     * Caches the two views of an item_add_troops_list row in the row's tag.
     */
    public final class ViewHolder {
        public TextView tv_select_troops;
        public RelativeLayout rl_match_select_troops;
    }

    /**
     * Shows the list it was given by reference, so later changes to mlist appear after
     * notifyDataSetChanged.
     */
    public class MyRoleListAdapter extends BaseAdapter {

        private Context context;
        private List<String> list;

        public MyRoleListAdapter(EditAddTroopsActivity matchAddTroopsActivity, List<String> list) {
            this.list = list;
            this.context = matchAddTroopsActivity;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A null convertView means a new row is inflated and its holder stored as the tag; a
            // recycled row reuses its cached holder.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_add_troops_list, null);
                holder.tv_select_troops = (TextView) convertView.findViewById(R.id.tv_select_troops);
                holder.rl_match_select_troops = (RelativeLayout) convertView.findViewById(R.id.rl_match_select_troops);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }

            holder.tv_select_troops.setText(list.get(position));

            //选择下列运动员
            holder.rl_match_select_troops.setOnClickListener(new View.OnClickListener() {
                // Every row opens the same athlete selection screen with from=center, whatever its
                // position.
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(EditAddTroopsActivity.this, MatchSelectAthleteActivity.class).putExtra("from", "center"));
                }
            });
            return convertView;
        }
    }


}
