/*
 * Lists the teams the user created and lets them view, edit, add and delete them. The list is
 * requested in onResume, so it loads on first show and again after returning from the edit screen;
 * a delete response requests it once more. The row click and each row's edit and delete buttons
 * act on the MyCreatTroops bound in getView. Viewing members sends a per-team request and shows
 * the answer as a text dialog. Editing and adding both open EditAddTroopsActivity, adding with
 * teamId 0.
 */
package com.teldevel.ns.ui.user;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.MyCreatTroops;
import com.teldevel.ns.beans.MyTroopsDetail;
import com.teldevel.ns.beans.Student;
import com.teldevel.ns.beans.TroopsDetailBean;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.match.EditAddTroopsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 校队管理：我创建的队伍列表（getMyCreatTroops）；点队伍看成员（getTroopsInfo），
 * 编辑/添加进 EditAddTroopsActivity（teamId，0 = 新建），删除（deleteTroops）。
 */
@Layout(R.layout.act_troops_manager)
@Title(title = "校队管理")
public class TroopsManagerActivity extends BaseActivity {
    /**
     * EditAddTroopsActivity reads teamId 0 as "create a new team".
     */
    private static final long NEW_TEAM_ID = 0;

    private ListView lvTroops;
    private TextView tvEmpty;
    /**
     * Holds the only copy of the rows; setData replaces them on each list response.
     */
    private TroopsAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lvTroops = (ListView) findViewById(R.id.lv_troops);
        tvEmpty = (TextView) findViewById(R.id.tv_empty);
        mAdapter = new TroopsAdapter();
        lvTroops.setAdapter(mAdapter);
        lvTroops.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the adapter's list directly.
                showTroopsInfo(mAdapter.getItem(position));
            }
        });
        findViewById(R.id.bt_add_troops).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTroops(NEW_TEAM_ID);
            }
        });
    }

    /**
     * The list is fetched again whenever the screen comes back, e.g. from the edit screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate, so this is the first load as well.
        fetchData();
    }

    private void fetchData() {
        api.getMyCreatTroops().enqueue(new NineCallback<List<MyCreatTroops>>(act) {
            @Override
            public void onResponse(List<MyCreatTroops> result) {
                // A null result clears the list, since setData treats it as empty, and the empty
                // text is then shown.
                mAdapter.setData(result);
                tvEmpty.setVisibility(mAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void editTroops(long teamId) {
        Intent intent = new Intent(act, EditAddTroopsActivity.class);
        // Edit passes the team's id and add passes NEW_TEAM_ID. No result is awaited; onResume
        // reloads instead.
        intent.putExtra("teamId", teamId);
        startActivity(intent);
    }

    private void deleteTroops(final MyCreatTroops troops) {
        // The request runs only from the positive button; "取消" just dismisses the dialog.
        new AlertDialog.Builder(act).setTitle("提示").setMessage("确定删除队伍" + troops.getName() + "吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        api.deleteTroops(troops.getId()).enqueue(new NineCallback<Boolean>(act) {
                            @Override
                            public void onResponse(Boolean result) {
                                toast("删除成功");
                                // The list is fetched again so the removed team drops out.
                                fetchData();
                            }
                        });
                    }
                }).setNegativeButton("取消", null).create().show();
    }

    /**
     * Shows the team's members per role, e.g. "队员：张三、李四".
     */
    private void showTroopsInfo(final MyCreatTroops troops) {
        api.getTroopsInfo(troops.getId()).enqueue(new NineCallback<MyTroopsDetail>(act) {
            @Override
            public void onResponse(MyTroopsDetail result) {
                // Builds one line per role, e.g. 队员 with 张三 and 李四 plus 教练 with nobody gives
                // "队员：张三、李四\n教练：暂无".
                StringBuilder sb = new StringBuilder();
                if (result != null && result.getApplicantRoleList() != null) {
                    for (TroopsDetailBean.ApplicantRoleListBean role : result.getApplicantRoleList()) {
                        // A newline goes before every role but the first.
                        if (sb.length() > 0) {
                            sb.append("\n");
                        }
                        sb.append(role.getName()).append("：");
                        List<Student> members = role.getUserProfileApiDtos();
                        if (members == null || members.isEmpty()) {
                            sb.append("暂无");
                        } else {
                            for (int i = 0; i < members.size(); i++) {
                                // The "、" separator goes before every name but the first.
                                sb.append(i == 0 ? "" : "、").append(members.get(i).getName());
                            }
                        }
                    }
                }
                // Empty only when there is no result or no roles; a role with no members still
                // writes "暂无".
                if (sb.length() == 0) {
                    sb.append("暂无队员");
                }
                // The dialog title prefers the name in the response and falls back to the row's
                // name.
                String name = result != null && result.getName() != null ? result.getName() : troops.getName();
                new AlertDialog.Builder(act).setTitle(name).setMessage(sb.toString())
                        .setPositiveButton("确定", null).create().show();
            }
        });
    }

    /**
     * Keeps its own list, so clearing it never touches the list a response handed over.
     */
    private class TroopsAdapter extends BaseAdapter {
        private final List<MyCreatTroops> mData = new ArrayList<>();

        void setData(List<MyCreatTroops> data) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public MyCreatTroops getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions; clicks look up items by position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their old views, so both buttons get new listeners on every bind
            // and point at this row's team.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.item_troops_manager, parent, false);
            }
            final MyCreatTroops troops = mData.get(position);
            ((TextView) convertView.findViewById(R.id.tv_troops_name)).setText(troops.getName());
            convertView.findViewById(R.id.bt_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    editTroops(troops.getId());
                }
            });
            convertView.findViewById(R.id.bt_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    deleteTroops(troops);
                }
            });
            return convertView;
        }
    }
}
