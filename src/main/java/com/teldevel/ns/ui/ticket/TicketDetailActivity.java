/*
 * Shows the details of one ticket, identified by the ticketId carried in through the annotated
 * field. onCreate binds every view first, then calls initWidgets and fetchData. fetchData asks the
 * api for the ticket asynchronously, and its callback passes the result to onDataFetched, which
 * keeps it in the ticket field. Clicks on the address text and on the buy button both arrive in
 * onClick.
 */
package com.teldevel.ns.ui.ticket;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.Ticket;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.utils.CheatSheet;

@Layout(R.layout.act_ticket_detail)
@Title(title = "门票详情")
public class TicketDetailActivity extends BaseActivity {
    
    @Bind(R.id.cbBanner)
    ConvenientBanner cbBanner;
    @Bind(R.id.tvName)
    TextView tvName;
    @Bind(R.id.tvAddr)
    TextView tvAddr;
    @Bind(R.id.tvRefoundable)
    TextView tvRefoundable;
    @Bind(R.id.tvBenifit)
    TextView tvBenifit;
    @Bind(R.id.vgTips)
    LinearLayout vgTips;
    @Bind(R.id.rvDetail)
    RecyclerView rvDetail;
    @Bind(R.id.tvFavorablePrice)
    TextView tvFavorablePrice;
    @Bind(R.id.vgFavorablePrice)
    LinearLayout vgFavorablePrice;
    @Bind(R.id.tvPublicPriceLimit)
    TextView tvPublicPriceLimit;
    @Bind(R.id.tvPublicPrice)
    TextView tvPublicPrice;
    @Bind(R.id.vgPublicPrice)
    LinearLayout vgPublicPrice;
    @Bind(R.id.tvBuyNotes)
    TextView tvBuyNotes;
    @Bind(R.id.vgBuyNotes)
    LinearLayout vgBuyNotes;
    @Bind(R.id.vgDetail)
    LinearLayout vgDetail;
    @Bind(R.id.btBuy)
    Button btBuy;
    /**
     * Key for the getTicketDetail request, annotated for CheatSheet as question 0.
     */
    @CheatSheet.HardQuestion(questionNo = 0)
    long ticketId;
    Ticket ticket;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Binding must come before initWidgets and fetchData so that both see non-null views.
        ButterKnife.bind(this);
        
        initWidgets();
        fetchData();
    }
    
    protected void initWidgets() {
        
    }
    
    protected void fetchData() {
        // enqueue returns at once and onResponse runs later, so ticket stays null until the
        // response arrives.
        api.getTicketDetail(ticketId).enqueue(new NineCallback<Ticket>(act) {
            @Override
            public void onResponse(Ticket result) {
                onDataFetched(result);
            }
        });
    }
    
    protected void onDataFetched(Ticket result) {
        ticket = result;
        // A null result is stored as well, replacing any earlier ticket, and it ends the method
        // here.
        if (ticket == null)
            return;
    }
    
    @OnClick({R.id.tvAddr, R.id.btBuy})
    public void onClick(View view) {
        // Both bound views share this handler, so the branch is chosen by the view id.
        switch (view.getId()) {
            case R.id.tvAddr:
                
                break;
            case R.id.btBuy:
                
                break;
        }
    }
}
