/*
 * Booking screen for one organization and category: it hosts a grid fragment that shows bookable
 * slots for a date, and a cart view below it that receives the grid's slot-check callbacks. The
 * title shows the organization name and the right-hand button shows the current date. Tapping that
 * button opens a wheel of the dates in gymnasiumList. Choosing one pushes that date to both the
 * fragment and the cart. Returning from a booking request clears the cart and makes the grid fetch
 * again.
 */
package com.teldevel.ns.ui.stadium;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.beans.Gymnasium;
import com.teldevel.ns.beans.Organization;
import com.teldevel.ns.popup.SingleWheelPop;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.ui.organization.OrganizatioDetailActivity;
import com.teldevel.ns.ui.stadium2.StadiumBookGridFragment2;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.StringUtils;
import com.teldevel.ns.views.StadiumBookCartView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Layout(R.layout.act_stadium_book_detail)
@Title(title = "场馆名称")
public class StadiumBookActivity extends BaseActivity {

    @Bind(R.id.tvRight)
    TextView tvRight;
    @Bind(R.id.vgRight)
    LinearLayout vgRight;
    @Bind(R.id.flContainer)
    FrameLayout flContainer;
    @Bind(R.id.stadiumBookCartView)
    StadiumBookCartView stadiumBookCartView;

    StadiumBookGridFragment2 bookFragment;
    /**
     * Only dfMMdd is ever assigned; it is created in initWidget and is needed by onRightClick.
     */
    DateFormat dfDate;
    DateFormat dfMMdd;
    DateFormat dfHH;
    DateFormat dfHHmm;

    /**
     * These four fields are numbered in the same order as the values passed after the leading null
     * in getIntentSheet.
     */
    @CheatSheet.HardQuestion(questionNo = 0)
    Organization org;
    @CheatSheet.HardQuestion(questionNo = 1)
    long categoryId;
    @CheatSheet.HardQuestion(questionNo = 2)
    Date date;
    @CheatSheet.HardQuestion(questionNo = 3)
    List<Gymnasium> gymnasiumList;

    /**
     * Packs the four values into the intent through CheatSheet, in the field order marked by
     * questionNo 0 to 3.
     */
    public static Intent getIntentSheet(Context context, Organization org, long categoryId, Date date, List<Gymnasium> gymnasiumList) {
        return new CheatSheet(null,org ,categoryId,date,gymnasiumList).parseIntent(new Intent(context, StadiumBookActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initWidget, because initWidget writes to tvRight and vgRight.
        ButterKnife.bind(this);
        initWidget();
        updateWidgets();
    }

    SingleWheelPop genderPop;
    Gymnasium selectGroup;

    protected void initWidget() {
        titleBar.setTitleText(StringUtils.getName(org));
        vgRight.setVisibility(View.VISIBLE);
        // Formats as two-digit month, then 月, then two-digit day, then 日; for example, month 3 and
        // day 5 gives "03月05日". The wheel entries and the matching in onEnsure rely on this same
        // format.
        dfMMdd = new SimpleDateFormat("MM月dd日");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(dfMMdd.format(date));
    }

    @Override
    public void onRightClick() {
        super.onRightClick();
        // Builds one wheel label per gymnasium, in list order, using the same MM月dd日 format as
        // tvRight.
        List<String> checkDate = new ArrayList<>();
        for(int i = 0 ; i < gymnasiumList.size();i++){
            checkDate.add(dfMMdd.format(gymnasiumList.get(i).getDate()));
        }
        genderPop = new SingleWheelPop<String>(this);
        genderPop.setListener(new SingleWheelPop.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object result) {
            }

            @Override
            public void onEnsure(Object selection) {
                tvRight.setText(selection.toString());
                // Maps the chosen label back to a Date by formatting each gymnasium date and
                // comparing strings. Every entry that matches calls setDate again, so duplicate
                // days repeat the update.
                for(int i = 0; i< gymnasiumList.size();i++){
                    if(selection.toString().equals(dfMMdd.format(gymnasiumList.get(i).getDate()).toString())){
                        bookFragment.setDate(gymnasiumList.get(i).getDate());
                        stadiumBookCartView.setDate(gymnasiumList.get(i).getDate());
                    }
                }
            }
        });
        genderPop.updateData(checkDate);
        genderPop.showPopupWindow();

    }

    protected void updateWidgets() {
        // The first call creates the fragment and puts it into flContainer.
        // commitAllowingStateLoss lets this commit even after the activity's state has been saved.
        // Later calls reuse the fragment and only pass it the date.
        if (bookFragment == null) {
            bookFragment = StadiumBookGridFragment2.getInstance(StringUtils.getId(org), categoryId, date);
            fmManager.beginTransaction().replace(R.id.flContainer, bookFragment).commitAllowingStateLoss();
        } else {
            bookFragment.setDate(date);
        }
        // Wires the cart view as the grid's listener, so slot checks and type changes reach the
        // cart. It is also given the api and the date it needs.
        bookFragment.setOnStadiumSeasonCheckedListener(stadiumBookCartView);
        stadiumBookCartView.setApi(api);
        stadiumBookCartView.setDate(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // When a booking started from here returns, old selections are dropped from the cart and
        // the grid is asked to fetch again.
        if (requestCode == OrganizatioDetailActivity.REQUEST_BOOK_STADIUM) {
            stadiumBookCartView.clear();
            bookFragment.fetchData();
        }
    }
}
