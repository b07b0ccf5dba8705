/*
 * A confirm-order screen whose header and list are filled from fixed text and generated sample
 * rows, not from a passed-in order. onCreate binds the views, then initWidgets attaches the
 * adapter with a divider, then updateWidgets sets the texts and refills the list. The name and pay
 * button share one click handler that switches on the view id.
 */
package com.teldevel.ns.ui.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.beans.StadiumPreOrder;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.views.LineInfoView;
import com.teldevel.ns.views.recyclers.FullyLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@Layout(R.layout.act_stadium_order_ensure_new)
@Title(title = "确认订单")
public class StadiumOrderEnsureActivity extends BaseActivity {

    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvCategory)
    TextView tvCategory;
    @Bind(R.id.tvTicketType)
    TextView tvTicketType;
    @Bind(R.id.tvOrderTime)
    TextView tvOrderTime;
    @Bind(R.id.tvBuyRule)
    LineInfoView tvBuyRule;
    @Bind(R.id.rvStadiumBook)
    RecyclerView rvStadiumBook;
    @Bind(R.id.tvSum)
    TextView tvSum;
    @Bind(R.id.tvCount)
    TextView tvCount;
    @Bind(R.id.btPay)
    Button btPay;

    StadiumPreOrderInfoAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initWidgets();
        updateWidgets();
    }

    protected void initWidgets() {
        adapter = new StadiumPreOrderInfoAdapter(act);
        rvStadiumBook.setLayoutManager(new FullyLinearLayoutManager(act));
        // Unlike the pay screen's list, this list adds the divider decoration between rows.
        rvStadiumBook.addItemDecoration(divider);
        rvStadiumBook.setAdapter(adapter);
    }

    protected void updateWidgets() {
        tvName.setText("上海奉贤体育中心");
        tvCategory.setText("游泳");
        tvTicketType.setText("学生票");
        tvBuyRule.setText("每人限购3个场次");

        List<StadiumPreOrder> preOrders = new ArrayList<>();
        // Builds ten rows named 1 to 10. Row i gets a quantity of rd.nextInt(10) plus i, so index
        // 0 gets 0 to 9 and index 9 gets 9 to 18. Each row has the same book date and use time.
        for (int i = 0; i < 10; i++) {
            StadiumPreOrder order = new StadiumPreOrder();
            Random rd = new Random();
            order.setName(i+1+"号场地");
            order.setBookDate("2017-08-08（周日)");
            order.setUseDate("10:00-11:00");
            order.setQuantity(rd.nextInt(10)+i);
            preOrders.add(order);
        }
        // Clearing before addAll makes a repeat call to updateWidgets replace the rows instead of
        // appending another ten.
        adapter.clear();
        adapter.addAll(preOrders);

    }

    @OnClick({R.id.tvName, R.id.btPay})
    public void onClick(View view) {
        // Both bound ids route through this one method, and the clicked view's id picks the case.
        switch (view.getId()) {
            case R.id.tvName:
                break;
            case R.id.btPay:
                break;
        }
    }
}
