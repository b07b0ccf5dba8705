/*
 * Shows the members of one team within an order. The team name comes from the launching Intent,
 * and the roles and members come from getTroopsDetails, keyed by the order id. onCreate binds the
 * views before initView because initView writes to tvTroopsName at once. When the response
 * arrives, the callback rebuilds the container with one role block per applicant role, each
 * holding one row per member, and each inflated view is bound through a small holder class.
 */
package com.teldevel.ns.ui.match;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.MyTroopsDetail;
import com.teldevel.ns.ui.BaseActivity;

@Layout(R.layout.act_troops_info)
@Title(title = "队伍信息")
public class TroopsInfoActivity extends BaseActivity {

    @Bind(R.id.tv_troops_name)
    TextView tvTroopsName;

    @Bind(R.id.ll_match_order_student_child)
    LinearLayout llMatchOrderStudentChild;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView; otherwise tvTroopsName is still null when its text is
        // set.
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        long teamId = getIntent().getLongExtra("teamId", 0);
        // A missing orderId extra reads as 0, and that 0 is still sent to getTroopsDetails.
        final long orderId = getIntent().getLongExtra("orderId", 0);
        String teamName = getIntent().getStringExtra("teamName");
        tvTroopsName.setText(teamName);
        api.getTroopsDetails(orderId).enqueue(new NineCallback<MyTroopsDetail>(this) {
            @Override
            public void onResponse(MyTroopsDetail result) {
                    // Clearing first means that if this runs again on the same container, the
                    // blocks are replaced rather than appended as duplicates.
                    llMatchOrderStudentChild.removeAllViews();
                    for (int i = 0; i < result.getApplicantRoleList().size(); i++) {
                        // With attachToRoot false the row is returned unattached, taking layout
                        // params from the container; it is added only after its members are
                        // filled.
                        View view = mInflater.inflate(R.layout.item_match_order_student, llMatchOrderStudentChild, false);
                        PlayerViewHolder holder = new PlayerViewHolder(view);
                        holder.rl_match_select_troops.setVisibility(View.VISIBLE);
                        holder.tv_student_role.setText(result.getApplicantRoleList().get(i).getName());

                        holder.ll_match_order_student_child.removeAllViews();
                        for (int j = 0; j < result.getApplicantRoleList().get(i).getUserProfileApiDtos().size(); j++) {
                            View view1 = mInflater.inflate(R.layout.item_match_troops_student, holder.ll_match_order_student_child, false);
                            ChildViewHolder childholder = new ChildViewHolder(view1);
                            childholder.name.setText(result.getApplicantRoleList().get(i).getUserProfileApiDtos().get(j).getName());

                            // Gender 0 shows "/女" and 1 shows "/男", and any other value leaves the
                            // gender view as inflated; so a member with gender 1 reads as name,
                            // then "/男", then "/" and the number.
                            if (result.getApplicantRoleList().get(i).getUserProfileApiDtos().get(j).getGender() == 0) {
                                childholder.gender.setText("/女");
                            } else if (result.getApplicantRoleList().get(i).getUserProfileApiDtos().get(j).getGender() == 1) {
                                childholder.gender.setText("/男");
                            }


                            // A null contact number leaves the phone view untouched, so no lone
                            // slash appears.
                            if (result.getApplicantRoleList().get(i).getUserProfileApiDtos().get(j).getContactNumber() != null) {
                                childholder.phone.setText("/" + result.getApplicantRoleList().get(i).getUserProfileApiDtos().get(j).getContactNumber());
                            }
                            // Each member row goes into its role block before the block itself
                            // joins the activity container.
                            holder.ll_match_order_student_child.addView(view1);
                        }

                        llMatchOrderStudentChild.addView(view);

                    }
                }
        });
    }

    /**
     * Holds the views of one role block; the constructor binds them from the given row, so the
     * fields are ready once construction returns. initView touches only the role label, the member
     * container and the select-troops row.
     */
    static class PlayerViewHolder {


        @Bind(R.id.tv_student_role)
        TextView tv_student_role;

        @Bind(R.id.ll_match_order_student_child)
        LinearLayout ll_match_order_student_child;

        @Bind(R.id.ll_match_order_price_child)
        LinearLayout ll_match_order_price_child;

        @Bind(R.id.ll_price_child)
        LinearLayout ll_price_child;

        @Bind(R.id.rl_match_select_troops)
        RelativeLayout rl_match_select_troops;

        PlayerViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the name, gender and phone views of one member row, bound from the row passed to the
     * constructor.
     */
    static class ChildViewHolder {
        @Bind(R.id.name)
        TextView name;

        @Bind(R.id.gender)
        TextView gender;

        @Bind(R.id.phone)
        TextView phone;

        ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
