/*
 * Shows a paged list of verification records for one of four categories, with an optional
 * day-and-period filter. getData builds the request and sends it; its callback fills the adapter
 * and then checkIndex stores the category in mIndex and highlights its tab. The adapter reads
 * mIndex to pick one of four row fillers. mPageNo, mIndex, mDateString and day hold the current
 * query between tab clicks, pull-to-refresh, load-more and the two filter pickers. The filter runs
 * in order: the right title button opens a date picker, and picking a date opens a period picker,
 * which starts the filtered reload.
 */
package com.teldevel.ns.ui.third;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.github.zalbevik.recyclerviewutils.listener.RefreshRecyclerViewListener;
import com.teldevel.ns.R;
import com.teldevel.ns.adapters.BaseViewHolder;
import com.teldevel.ns.adapters.PtrBaseAdapter;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.PageResult;
import com.teldevel.ns.beans.VerifyRecord;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.utils.DateUtil;
import com.teldevel.ns.utils.ExceptionLog;
import com.teldevel.ns.utils.MoneyUtil;
import com.teldevel.ns.views.LineInfoView;
import com.teldevel.ns.views.PtrRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

@Layout(R.layout.act_verify_record)
@Title(title = "验证记录", rightText = "筛选")
public class VerifyRecordActivity extends BaseActivity implements RefreshRecyclerViewListener {

    @Bind(R.id.tv_ticket)
    TextView mTvTicket;
    @Bind(R.id.tv_stadium)
    TextView mTvStadium;
    @Bind(R.id.tv_train)
    TextView mTvTrain;
    @Bind(R.id.refresh_layout)
    PtrRecyclerView mRefreshLayout;
    /**
     * Labels for the period picker; position 0, 1 or 2 becomes period 1, 2 or 3 in selectPeriod.
     */
    private final ArrayList<String> mTimes = new ArrayList<>();
    private VerifyRecordAdapter mAdapter;
    /**
     * Category of the rows now in the adapter: 1 ticket, 2 train, 3 stadium, 4 match. It is -1
     * until the first response with records, because only checkIndex sets it.
     */
    private int mIndex = -1;
    /**
     * Page last requested: reset to 1 on refresh, raised before each load-more and stepped back in
     * onFinish if that load-more got no response.
     */
    private int mPageNo = 1;
    /**
     * Day filter as yyyy-MM-dd, or null when no date filter applies; a tab click clears it.
     */
    private String mDateString;
    @Bind(R.id.tv_match)
    TextView tvMatch;
    /**
     * Period of the last picker choice (1 to 3), or -1 before any choice; reused by
     * pull-to-refresh and load-more.
     */
    int day = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView, which configures mRefreshLayout.
        ButterKnife.bind(this);
        initView();
        // The first load asks for category 1 with no date and no period.
        getData(true, 1, "", -1);
    }

    /**
     * The map holds page, rows (fixed at 10) and type, plus date only if non-empty and period only
     * if not -1. For example, load-more after page 1 of type 3, on a picked day with period 2,
     * sends page 2, rows 10, type 3, that date and period 2.
     */
    private void getData(final boolean isRefresh, final int type, final String data, final int period) {
        if (isRefresh) {
            mPageNo = 1;
        } else
            mPageNo++;
        Map<String, Object> map =new HashMap<>();
        map.put("page", mPageNo);
        map.put("rows", 10);
        map.put("type", type);
        if (!TextUtils.isEmpty(data))
            map.put("date",data);
        if (period!=-1)
            map.put("period",period);
        api.getVerifyList(map)
                .enqueue(new NineCallback<PageResult<VerifyRecord>>(act) {
                    // Set the moment onResponse runs, even with no records, and read in onFinish
                    // to decide whether the page increment stands.
                    private boolean loaded;

                    @Override
                    public void onResponse(PageResult<VerifyRecord> result) {
                        loaded = true;
                        // A null result or null record list leaves both the rows and mIndex as
                        // they were.
                        if (result != null && result.getRecords()!=null){
                            // Only a refresh clears, so load-more appends the next page under the
                            // rows already shown.
                            if (isRefresh) mAdapter.clear();
                            mAdapter.addAll(result.getRecords());
                            // Runs after the rows are added, so the rebind in checkIndex draws
                            // them with the matching category.
                            checkIndex(type);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Ends the indicator that matches the kind of request, so a refresh never
                        // finishes a pending load-more.
                        if (isRefresh){
                            mRefreshLayout.refreshComplete();
                        }else {
                            // If a load-more got no response, the page goes back: 2 becomes 3
                            // before the call and returns to 2, so the next load-more asks for
                            // page 3 again.
                            if (!loaded) mPageNo--;
                            mRefreshLayout.loadMoreComplete();
                        }
                    }
                });

    }

    /**
     * Registering this activity as the listener makes onRefresh and onLoadMore the entry points
     * for gestures on the list.
     */
    private void initView() {
        mTimes.add("上午");
        mTimes.add("下午");
        mTimes.add("夜间");

        mRefreshLayout.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.enableLoadMore();
        mRefreshLayout.enableRefresh();
        mRefreshLayout.setRecyclerViewListener(this);
        mAdapter = new VerifyRecordAdapter();
        mRefreshLayout.setAdapter(mAdapter);
    }

    /**
     * All four tabs are cleared first, so exactly one stays selected for 1 to 4 and none for any
     * other value. The full rebind is needed because each row's content depends on mIndex.
     */
    private void checkIndex(int i) {
        mIndex = i;
        mTvTicket.setSelected(false);
        mTvStadium.setSelected(false);
        mTvTrain.setSelected(false);
        tvMatch.setSelected(false);
        switch (i) {
            case 1:
                mTvTicket.setSelected(true);
                break;
            case 2:
                mTvTrain.setSelected(true);
                break;
            case 3:
                mTvStadium.setSelected(true);
                break;
            case 4:
                tvMatch.setSelected(true);
                break;
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Masks positions 3 to 6 with '*': "13812345678" becomes "138****5678". Null, empty or
     * six-or-fewer-character input returns an empty string, so short numbers show nothing.
     */
    private String getNumber(String number) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(number) && number.length() > 6) {
            for (int i = 0; i < number.length(); i++) {
                char c = number.charAt(i);
                if (i >= 3 && i <= 6)
                    sb.append('*');
                else
                    sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Ticket rows hide tvCc because it keeps its visibility from the last record shown in a
     * recycled row.
     */
    private void setTicketItem(RecordHolder holder,VerifyRecord data) {
        holder.tvTitle.setText(data.getName());
        holder.tvOrderNum.setText(data.getOrderNo());
        holder.tvSportName.setText(data.getCategoryName());
        holder.tvTicketType.setText("门票");
        holder.tvPrice.setText(MoneyUtil.getMoney(Double.valueOf(data.getPrice())));
        holder.tvVerifyDate.setText(DateUtil.getDateString("yyyy-MM-dd HH:mm",data.getVerifyTime()));
        holder.tvVerifyPeople.setText(data.getNickName());
        holder.tvVerifyNumber.setText(getNumber(data.getUserMobile()));
        holder.tvCc.setVisibility(View.GONE);
    }

    /**
     * The only filler that shows tvCc, filled with the name and the validity range from validFrom
     * to validTo.
     */
    private void setStadiumItem(RecordHolder holder,VerifyRecord data) {
        holder.tvTitle.setText(data.getName());
        holder.tvOrderNum.setText(data.getOrderNo());
        holder.tvSportName.setText(data.getCategoryName());
        holder.tvTicketType.setText("预约");
        holder.tvPrice.setText(MoneyUtil.getMoney(Double.valueOf(data.getPrice())));
        holder.tvVerifyDate.setText(DateUtil.getDateString("yyyy-MM-dd HH:mm",data.getVerifyTime()));
        holder.tvVerifyPeople.setText(data.getNickName());
        holder.tvVerifyNumber.setText(getNumber(data.getUserMobile()));
        holder.tvCc.setVisibility(View.VISIBLE);
        holder.tvCc.setText(data.getName()+"  "+ DateUtil.getActDate(data.getValidFrom(),data.getValidTo()));
    }

    /**
     * Same as the ticket filler except for the type label.
     */
    private void setTrainItem(RecordHolder holder,VerifyRecord data) {
        holder.tvTitle.setText(data.getName());
        holder.tvOrderNum.setText(data.getOrderNo());
        holder.tvSportName.setText(data.getCategoryName());
        holder.tvTicketType.setText("培训");
        holder.tvPrice.setText(MoneyUtil.getMoney(Double.valueOf(data.getPrice())));
        holder.tvVerifyDate.setText(DateUtil.getDateString("yyyy-MM-dd HH:mm",data.getVerifyTime()));
        holder.tvVerifyPeople.setText(data.getNickName());
        holder.tvVerifyNumber.setText(getNumber(data.getUserMobile()));
        holder.tvCc.setVisibility(View.GONE);
    }

    /**
     * Same as the ticket filler except for the type label.
     */
    private void setMatchItem(RecordHolder holder,VerifyRecord data) {
        holder.tvTitle.setText(data.getName());
        holder.tvOrderNum.setText(data.getOrderNo());
        holder.tvSportName.setText(data.getCategoryName());
        holder.tvTicketType.setText("赛事");
        holder.tvPrice.setText(MoneyUtil.getMoney(Double.valueOf(data.getPrice())));
        holder.tvVerifyDate.setText(DateUtil.getDateString("yyyy-MM-dd HH:mm",data.getVerifyTime()));
        holder.tvVerifyPeople.setText(data.getNickName());
        holder.tvVerifyNumber.setText(getNumber(data.getUserMobile()));
        holder.tvCc.setVisibility(View.GONE);
    }

    /**
     * Clearing both filters first makes a tab switch show the whole category. Stadium maps to type
     * 3 and train to type 2, matching checkIndex and the adapter.
     */
    @OnClick({R.id.tv_ticket, R.id.tv_stadium, R.id.tv_train,R.id.tv_match})
    public void onViewClicked(View view) {
        mDateString = null;
        day = -1;
        switch (view.getId()) {
            case R.id.tv_ticket:
                getData(true, 1, "", -1);
                break;
            case R.id.tv_stadium:
                getData(true, 3, "", -1);
                break;
            case R.id.tv_train:
                getData(true, 2, "", -1);
                break;
            case R.id.tv_match:
                getData(true, 4, "", -1);
                break;
        }
    }

    @Override
    public void onRightClick() {
        showDialog();
    }

    @Override
    public void onRefresh() {
        getData(true,mIndex == -1 ? 1 : mIndex,mDateString,day);
    }

    @Override
    public void onLoadMore(int i, int i1) {
        getData(false,mIndex,mDateString,day);
    }

    /**
     * The earliest day comes from a fixed string, and the latest is today; only year, month and
     * day are shown. The picker opens on today.
     */
    private void showDialog() {
        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
        Date date=null;
        Calendar cd = Calendar.getInstance();
        try {
            date=format.parse("2017-1-1");
        } catch (ParseException e) {
            ExceptionLog.dealException(act,e);
        }
        cd.setTime(date);
        TimePickerView pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Stored as soon as a day is picked, so later refreshes send this date even if the
                // period picker is then dismissed.
                mDateString=DateUtil.getDateString("yyyy-MM-dd",date.getTime());
                selectPeriod(mDateString);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setRangDate(cd, Calendar.getInstance())
                .build();
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    private void selectPeriod(final String data) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // the period sent to the server is the picked position plus one
                day = options1 + 1;
                //返回的分别是三个级别的选中位置
                mAdapter.clear();
                // The adapter is cleared before the request, so old rows disappear at once rather
                // than when the reply arrives; if no category has loaded yet, category 1 is used.
                getData(true,mIndex == -1 ? 1 : mIndex,data,options1+1);
                mAdapter.notifyDataSetChanged();
            }
        })
                .build();
        pvOptions.setPicker(mTimes, null,null);
        pvOptions.show();
    }

    /**
     * Rows are laid out according to the shared mIndex, not a per-record field, so all rows follow
     * the current category.
     */
    private class VerifyRecordAdapter extends PtrBaseAdapter<VerifyRecord> {

        @Override
        public View onCreateItemView(ViewGroup viewGroup, int i) {
            return mInflater.inflate(R.layout.item_verify_record, viewGroup, false);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder helper, int position, final VerifyRecord data) {
            // A new RecordHolder is bound over the row view on every bind call.
            RecordHolder holder = new RecordHolder(helper.getConvertView());
            holder.tvVerifyPeople.setVisibility(View.VISIBLE);
            holder.tvVerifyNumber.setVisibility(View.VISIBLE);
            // A zero quantity hides the count line, but the text is still set so a later nonzero
            // record shows the right number.
            if (data.getQuantity()==0){
                holder.tvVerifyNum.setVisibility(View.GONE);
            }else {
                holder.tvVerifyNum.setVisibility(View.VISIBLE);
            }
            holder.tvVerifyNum.setText(""+data.getQuantity());
            // For an mIndex outside 1 to 4 no filler runs and the row keeps whatever text it had.
            switch (mIndex) {
                case 1:
                    setTicketItem(holder,data);
                    break;
                case 2:
                    setTrainItem(holder,data);
                    break;
                case 3:
                    setStadiumItem(holder,data);
                    break;
                case 4:
                    setMatchItem(holder,data);
                    break;
            }
        }

    }


    /**
     * Holds the ten line views of one record row. The constructor binds them from itemView, so it
     * can wrap any view inflated from the record item layout.
     */
    public class RecordHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_name)
        LineInfoView tvTitle;
        @Bind(R.id.tv_order_num)
        LineInfoView tvOrderNum;
        @Bind(R.id.tv_sport_name)
        LineInfoView tvSportName;
        @Bind(R.id.tv_ticket_type)
        LineInfoView tvTicketType;
        @Bind(R.id.tv_price)
        LineInfoView tvPrice;
        @Bind(R.id.tv_verify_num)
        LineInfoView tvVerifyNum;
        @Bind(R.id.tv_verify_date)
        LineInfoView tvVerifyDate;
        @Bind(R.id.tv_verify_people)
        LineInfoView tvVerifyPeople;
        @Bind(R.id.tv_verify_number)
        LineInfoView tvVerifyNumber;
        @Bind(R.id.tv_verify_cc)
        LineInfoView tvCc;

        public RecordHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
}
