/*
 * Shows the user centre: the avatar, the nickname, and a menu of rows built from the
 * user_menu_name string array and filtered by user type, permissions and the organization list. On
 * each resume with a logged-in user, the fragment refreshes the user and loads the organization
 * list at the same time. Either answer calls initView, which draws the menu once mUser is known.
 * The organization row opens a bottom dialog, and picking an organization calls switchOrg, which
 * saves the returned token and the organization id. The order shortcuts open UserOrdersActivity
 * with a different integer argument for each.
 */
package com.teldevel.ns.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.BaseNineCallback;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.Organization;
import com.teldevel.ns.beans.User;
import com.teldevel.ns.dialog.BottomMenuDialog;
import com.teldevel.ns.ui.BaseFragment;
import com.teldevel.ns.ui.main.MainActivity;
import com.teldevel.ns.ui.main.SettingActivity;
import com.teldevel.ns.ui.match.MatchSelectAthleteActivity;
import com.teldevel.ns.ui.order.UserOrdersActivity;
import com.teldevel.ns.ui.student.SelectStudentsActivity;
import com.teldevel.ns.ui.third.GymManageActivity;
import com.teldevel.ns.ui.third.MessageSendActivity;
import com.teldevel.ns.ui.third.VerifyManageActivity;
import com.teldevel.ns.ui.third.VerifyRecordActivity;
import com.teldevel.ns.utils.GlideCircleTransform;

import java.util.ArrayList;

@Title(backIconRes = R.drawable.ic_settings_white)
@Layout(R.layout.demo_fragment_user)
public class UserFragment extends BaseFragment implements BottomMenuDialog.OnMenuItemClickListener {

    /**
     * Both codes come from newRequestCode, and onActivityResult tells the two results apart by
     * them.
     */
    public static final int REQUEST_EDIT_USERINFO = newRequestCode();
    public static final int REQUEST_SETTINGS = newRequestCode();
    @Bind(R.id.ll_menu_container)
    LinearLayout llMenuContainer;
    private MainActivity mAct;
    private User mUser;
    @Bind(R.id.avatar)
    ImageView mAvatarView;
    @Bind(R.id.name)
    TextView mNameView;
    private String[] mNorUserMenus;
    private final ArrayList<Organization> mOrgDetails = new ArrayList<>();
    private String[] mOrgs;
    private TextView tvUserBalance;
    private TextView tvUserOrgName;
    /**
     * Indexed by menu row in step with user_menu_name, so it needs at least as many entries as
     * that array. initMenu reads an icon only for a row whose name is not empty.
     */
    private int[] mIcons = {R.drawable.ic_collection, 0, R.drawable.ic_management, 0, R.drawable.ic_apply_manger,
            R.drawable.ic_troops_manger, R.drawable.ic_my_apply, 0, R.drawable.ic_switch_org, R.drawable.ic_authentication,
            R.drawable.ic_reservationstate, R.drawable.ic_messagesend, R.drawable.ic_evaluation};

    /**
     * This is a position in mOrgs, where index 0 is the header label, so 1 means the first
     * organization.
     */
    private int mSelected = 1;
    /**
     * A value of 0 means no organization has been chosen yet; getOrgList then falls back to the
     * first organization in the list.
     */
    private long mOrgId=0;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound fields. initMenu checks llMenuContainer for null, so a late
        // answer adds no rows to a view that is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a login nothing is loaded, and MainActivity is asked to show its first page
        // instead.
        if (!isLogin(false)) {
            mAct.setFirstPager();
        } else {
            // The user refresh and the org list load run independently; each answer builds the menu.
            userController.updateLoginUser(new BaseNineCallback<User>() {
                @Override
                public void onResponse(User response) {
                    // Storing the fresh user before initView lets the menu use its type and
                    // permissions.
                    mUser = response;
                    initView();
                }
            });
            getOrgList();
        }
    }

    @Override
    protected void init(View contentView, @Nullable Bundle savedInstanceState) {
        super.init(contentView, savedInstanceState);
        ButterKnife.bind(this, contentView);
        mAct = (MainActivity) getActivity();
        mNorUserMenus = getResources().getStringArray(R.array.user_menu_name);
    }

    private void initView() {
        // The organization list can arrive before the user. Until mUser is set nothing is drawn,
        // and the later user answer draws the menu.
        if (mUser != null) {
            initMenu(mNorUserMenus);
            // Must run after initMenu, which is the only place tvUserOrgName is assigned. The menu
            // array therefore needs at least 9 entries.
            initUserView();
        }
    }

    private void initUserView() {
        mNameView.setText(mUser.getNickname());
        imager.load(mUser.getAvatar())
              .transform(new GlideCircleTransform(act))
              .error(R.drawable.default_photo_set)
              .into(mAvatarView);
        tvUserOrgName.setText(mUser.getOrgName());
    }

    @Override
    public void onItemClick(int position) {
        switchOrg(position);
    }

    private void setOrgNames() {
        // The array is one longer than the list because slot 0 holds a header label. For example,
        // two organizations give [header, org0, org1].
        mOrgs = new String[mOrgDetails.size() + 1];
        mOrgs[0] = getString(R.string.user_change_stadium);
        for (int i = 0; i < mOrgDetails.size(); i++) {
            mOrgs[i + 1] = mOrgDetails.get(i)
                                      .getName();
        }
    }

    private void switchOrg(final int position) {
        // Dialog positions count the header as 0, so position 2 maps to mOrgDetails index 1.
        final Organization org = mOrgDetails.get(position - 1);
        api.switchOrg(org.getId())
           .enqueue(new NineCallback<String>(act) {
               @Override
               public void onResponse(String response) {
                   // The label is updated only after the server accepts the switch. The returned
                   // string replaces the stored token, and mSelected makes the dialog mark this
                   // organization next time.
                   tvUserOrgName.setText(org.getName());
                   mSelected = position;
                   sp.setToken(response);
                   mOrgId = org.getId();
                   sp.setOrgId(mOrgId);
               }
           });
    }

    private void getOrgList() {
        api.getOrgList()
           .enqueue(new NineCallback<ArrayList<Organization>>(act) {
               @Override
               public void onResponse(ArrayList<Organization> response) {
                   // The list is cleared before the null check, so a null answer leaves it empty
                   // and the organization row becomes hidden.
                   mOrgDetails.clear();
                   if (response != null) {
                       mOrgDetails.addAll(response);
                       setOrgNames();
                       // A previously chosen organization is kept; only a first load picks index
                       // 0.
                       if(mOrgId == 0 && mOrgDetails.size()>0){
                           mOrgId = mOrgDetails.get(0)
                                            .getId();
                       }

                   }
                   // This runs even for a null answer, so the menu is redrawn for the emptied
                   // list.
                   initView();
               }
           });
    }

    /**
     * Rows 0–7 are always shown. Rows 8 and above are shown only for non-normal users. Rows 8–12
     * are also hidden when there are no organizations or when the matching permission is missing.
     */
    private boolean showMenuByType(int position) {
        boolean showView = false;
        if (position <= 3) {
            showView = true;
        }
        if (position > 3 && !mUser.isNormolUser()) {
            //非普通用户时显示
            showView = true;
        }
        // Together with the first check, this shows rows 0–7 to every user, so the non-normal
        // check above only decides rows 8 and up.
        if ((position >= 4 && position < 8)) {
            showView = true;
        }

        //场馆部分
        if ((position == 8 && mOrgDetails.size() == 0)) {
            return false;
        } else {
            if ((position == 9 && !mUser.isHasVerifyPerm())) {
                return false;
            }
            if ((position == 10 && !mUser.isHasGymnasuimPerm())) {
                return false;
            }
            if ((position == 11 && !mUser.isHasSendSmsPerm())) {
                return false;
            }
            if ((position == 12 && !mUser.isHasVerifyListPerm())) {
                return false;
            }
        }

        return showView;
    }

    private void initMenu(String[] menus) {
        if (llMenuContainer != null) {
            llMenuContainer.removeAllViews();

            for (int i = 0; i < menus.length; i++) {
                // The row is inflated without attaching it, so only rows that pass showMenuByType
                // are added to the container.
                View view = mInflater.inflate(R.layout.item_user_menus, llMenuContainer, false);
                ImageView iconView = (ImageView) view.findViewById(R.id.iv_icon);
                TextView nameView = (TextView) view.findViewById(R.id.et_name);
                View emptyView = view.findViewById(R.id.v_empty);
                View contentView = view.findViewById(R.id.ll_menu_content);

                //找到场馆切换位置显示用户场馆
                if (i == 8) {
                    tvUserOrgName = (TextView) view.findViewById(R.id.tv_value);
                }

                // Emptiness is tested on mNorUserMenus, which is the same array as menus at the
                // only call site. An empty name turns the row into a blank spacer.
                if (TextUtils.isEmpty(mNorUserMenus[i])) {
                    emptyView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    contentView.setVisibility(View.VISIBLE);
                    iconView.setImageResource(mIcons[i]);
                    nameView.setText(menus[i]);
                }

                // The listener keeps the array index, not the row's place in the container, so
                // hidden rows do not shift which action a row starts.
                view.setOnClickListener(new OnMenuItemClickListener(i));
                if (showMenuByType(i)) {
                    llMenuContainer.addView(view);
                }
            }
        }
    }

    private void showStadiumMenu(){
        // The dialog opens only with two or more organizations; with one there is nothing to
        // switch to.
        if(mOrgDetails.size()>1){
            BottomMenuDialog.newInstance(act,mOrgs,mSelected,UserFragment.this,true).show();
        }
    }

    private class OnMenuItemClickListener implements View.OnClickListener {
        int mPosition;

        public OnMenuItemClickListener(int position) {
            mPosition = position;
        }

        @Override
        public void onClick(View v) {
            // Cases are the 1-based row numbers. For example, array index 8, the organization row,
            // is case 9. Indexes 1, 3 and 7 fall to default and do nothing.
            switch (mPosition + 1) {
                case 1:
                    //我的收藏
                    startActivity(UserCollectionActivity.class);
                    break;
                case 3: {
                    //学生管理
                    startActivity(SelectStudentsActivity.getIntentSheet(act, SelectStudentsActivity.Mode.MANAGE_STUDENT));
                }
                    break;
                case 5: {
                    //我的运动员
                    Intent intent = new Intent(act, MatchSelectAthleteActivity.class);
                    intent.putExtra("from", "center");
                    intent.putExtra("roleId", 0);
                    intent.putExtra("groupId", 0);
                    startActivity(intent);
                    break;
                }
                case 6: {
                    //校队管理
                    startActivity(TroopsManagerActivity.class);
                }
                break;
                case 7: {
                    //我的申请
                    startActivity(MyApplyActivity.class);
                    break;
                }
                case 9://场馆信息
                    showStadiumMenu();
                    break;
                case 10: //学生信息认证
                    startActivity(VerifyManageActivity.class, mUser.getOrgId());
                    break;
                case 11: //预约管理
                    // This row uses the fragment's chosen mOrgId, while the row above passes the
                    // user's own org id.
                    startActivity(GymManageActivity.getIntentSheet(act, mOrgId));
                    break;
                case 12: //短信通知
                    startActivity(MessageSendActivity.class);
                    break;
                case 13: //验证记录
                    startActivity(VerifyRecordActivity.class);
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick({R.id.avatar, R.id.ll_all_orders, R.id.tv_unpay, R.id.tv_payed, R.id.tv_judge, R.id.tv_overdue,
                     R.id.tv_refund})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.avatar:
                //编辑用户信息
                startActivityForResult(UserInfoEditActivity.class, REQUEST_EDIT_USERINFO);
                break;
            case R.id.ll_all_orders:
                // Each order shortcut opens the same screen and differs only in the integer it
                // passes.
                startActivity(UserOrdersActivity.class,-5);
                break;
            case R.id.tv_unpay:
                startActivity(UserOrdersActivity.class,1);
                break;
            case R.id.tv_payed:
                startActivity(UserOrdersActivity.class,-2);
                break;
            case R.id.tv_judge:
                startActivity(UserOrdersActivity.class,-1);
                break;
            case R.id.tv_overdue:
                startActivity(UserOrdersActivity.class,-3);
                break;
            case R.id.tv_refund:
                startActivity(UserOrdersActivity.class,-4);
                break;
            default:
                break;
        }

    }

    @Override
    public void onBackClick() {
        // The title bar's back icon is the settings icon, so the back action opens settings.
        startActivityForResult(SettingActivity.class, REQUEST_SETTINGS);
    }

    @Override
    public void onRightClick() {
        startActivity(MailListActivity.class);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_USERINFO && resultCode == Activity.RESULT_OK) {
            // The edited user is read back from getLoginUser instead of the server before the
            // screen is redrawn.
            mUser = getLoginUser();
            initView();
        } else if (requestCode == REQUEST_SETTINGS && resultCode == SettingActivity.RESULT_RESET_PASSWORD) {
        }
    }

}
