/*
 * Lists the user's sign-ups: onCreate binds views, then requests getMyApplyList. When the list
 * arrives it becomes the adapter's data, and each row shows the entry's name and group name.
 * Tapping a row opens MyApplyListDetailActivity with that entry's group id, order id and name.
 */
package com.teldevel.ns.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.MyApply;
import com.teldevel.ns.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.act_my_apply)
@Title(title = "我的报名")
public class MyApplyActivity extends BaseActivity {
    @Bind(R.id.lv_apply)
    ListView mLvApply;
    private List<MyApply> mMlist;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, because the response callback writes to mLvApply.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        mMlist = new ArrayList<>();
        // The ListView has no adapter or click listener until this request succeeds; both are set
        // only inside onResponse.
        api.getMyApplyList().enqueue(new NineCallback<List<MyApply>>(this) {

            @Override
            public void onResponse(final List<MyApply> result) {
                    // The adapter keeps the same list reference as result, so the row positions
                    // match the indexes used in the click listener below.
                    TroopsAdapter troopsAdapter = new TroopsAdapter(MyApplyActivity.this,result);
                    mLvApply.setAdapter(troopsAdapter);
                    mLvApply.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(MyApplyActivity.this,MyApplyListDetailActivity.class);
                                // The extras are read from result by the clicked position, e.g.
                                // position 2 sends the third entry's groupId, orderId and name.
                                intent.putExtra("groupId",result.get(position).getGroupId());
                                intent.putExtra("orderId",result.get(position).getOrderId());
                                intent.putExtra("matchName",result.get(position).getName());
                                startActivity(intent);
                        }
                    });
            }


        });
    }
    /**
     * Inner non-static adapter, so getView can use mInflater from the enclosing activity.
     */
    private class TroopsAdapter extends BaseAdapter {

        private Context context;

        List<MyApply> mData;

        public TroopsAdapter(MyApplyActivity context, List<MyApply> list) {
            this.context = context;
            mData = list;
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
            // The row position doubles as the item id; the entries' own ids are not used here.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // A new row is inflated, its arrow icon is set once, and the holder is stored in its
            // tag. Recycled rows reuse that holder and only have their text replaced.
            if (convertView == null) {

                holder = new ViewHolder();

                convertView = mInflater.inflate(R.layout.item_add_troops_list, null);
                holder.tv_select_troops = (TextView) convertView.findViewById(R.id.tv_select_troops);
                holder.im_right = (ImageView) convertView.findViewById(R.id.im_right);
                holder.im_right.setImageResource(R.drawable.iv_more_right);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Name and group name are joined with a hyphen, e.g. name "Spring Cup" with group
            // "U12" shows "Spring Cup-U12".
            holder.tv_select_troops.setText(mData.get(position).getName()+ "-"+ mData.get(position).getGroupName());
            return convertView;
        }
    }
    /**
     * Holds a row's views so recycled rows skip findViewById; it is stored in and read from the
     * row's tag.
     */
    public final class ViewHolder {
        public TextView tv_select_troops;
        public ImageView im_right;

    }
}
