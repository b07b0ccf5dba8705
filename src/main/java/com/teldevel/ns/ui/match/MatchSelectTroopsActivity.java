/*
 * Lets the user pick one of their teams, or create a new one, and returns the chosen team to the
 * caller. initView fetches the user's created teams and fills the list through TroopsAdapter. The
 * add button posts the typed name with an empty role list, and on success calls initView again so
 * the new team appears. Tapping a row puts that team's name and id into the result intent and
 * finishes the activity.
 */
package com.teldevel.ns.ui.match;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.teldevel.ns.beans.MyCreatTroops;
import com.teldevel.ns.beans.TroopsRoleJson;
import com.teldevel.ns.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

@Layout(R.layout.act_match_select_troops)
@Title(title="选择队伍")
public class MatchSelectTroopsActivity extends BaseActivity {


    @Bind(R.id.et_add_troops)
    EditText mEtAddTroops;
    @Bind(R.id.tv_add_troops)
    TextView mTvAddTroops;
    @Bind(R.id.lv_add_troops)
    ListView mLvAddTroops;

    private List<String> troopsList;
    /**
     * Passed to setResult when a row is picked. Its value 0 equals Activity.RESULT_CANCELED, so
     * the caller receives the extras under that code.
     */
    private int resultCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // Each call builds a fresh adapter from the server list; a null result leaves whatever the
        // list showed before.
        api.getMyCreatTroops().enqueue(new NineCallback<List<MyCreatTroops>>(this) {
            @Override
            public void onResponse(List<MyCreatTroops> result) {
                if(result!=null){
                    final TroopsAdapter troopsAdapter = new TroopsAdapter(MatchSelectTroopsActivity.this,result);
                    mLvAddTroops.setAdapter(troopsAdapter);
                }
            }
        });
    }


    @OnClick(R.id.tv_add_troops)
    public void onClick() {
        // isEmpty checks length only, so a name of just spaces such as "  " passes and is sent.
        if (TextUtils.isEmpty(mEtAddTroops.getText())) {
            ToastUtils.showToast(this, "请输入队伍名称");
        } else {
            // The list stays empty, so Gson serializes it to "[]" and the request body carries no
            // roles.
            List<TroopsRoleJson> roleId = new ArrayList<>();
            Gson gson = new Gson();//将对象转换为json格式
            String person = gson.toJson(roleId);

            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), person);

            String troopsName = mEtAddTroops.getText().toString();
            // On success the whole list is fetched again rather than the new team being added
            // locally.
            api.createTroops(troopsName,body).enqueue(new NineCallback<CreatTroopsBean>(act) {
                @Override
                public void onResponse(CreatTroopsBean result) {
                    ToastUtils.showToast(MatchSelectTroopsActivity.this, "创建成功");
                    initView();
                }
            });
        }
    }

    /**
     * Wraps the server list by reference. getItemId returns the position, so a row's id is its
     * index.
     */
    private class TroopsAdapter extends BaseAdapter {
        private List<MyCreatTroops> mData;
        private Context context;

        public TroopsAdapter(MatchSelectTroopsActivity context, List<MyCreatTroops> result){
            this.context=context;
            mData=result;
        }

        @Override
        public int getCount() {
            return mData.size();//返回数组的长度
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }


        //创建View方法
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A row is inflated only when no recycled view is supplied; the holder stored as the
            // tag avoids repeating findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.item_add_troops_list, null);
                holder.tv_select_troops = (TextView) convertView.findViewById(R.id.tv_select_troops);
                holder.rl_match_select_troops = (RelativeLayout) convertView.findViewById(R.id.rl_match_select_troops);
                holder.im_right = (ImageView) convertView.findViewById(R.id.im_right);

                // The arrow icon is the same for every row, so it is set only once, when the row
                // is inflated.
                holder.im_right.setImageResource(R.drawable.iv_more_right);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tv_select_troops.setText(mData.get(position).getName());
            // A new listener is set on every call because a recycled row must report the position
            // it shows now, not the one it was inflated for.
            holder.rl_match_select_troops.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent();
                    // The caller reads the selection from the "troops" and "teamId" extras.
                    mIntent.putExtra("troops", mData.get(position).getName());
                    mIntent.putExtra("teamId", mData.get(position).getId());
                    setResult(resultCode, mIntent);
                    finish();
                }
            });
            return convertView;
        }

    }

    /**
     * Holds one row's child views; each inflated row keeps one instance as its tag.
     */
    public final class ViewHolder {
        public TextView tv_select_troops;
        public RelativeLayout rl_match_select_troops;
        public ImageView im_right;
    }

}
