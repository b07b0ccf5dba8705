/*
 * Hosts the main tabs. Four fragments go to FragmentTabAdapter, which swaps them in fl_content as
 * the rg_tab radio group changes and reports each change through OnTabCheckedChanged. The
 * adapter's login flag is refreshed on resume and after login so the user tab follows login state.
 * It also loads the city list, shows a one-time agreement dialog, and exits only on a second back
 * press within two seconds.
 */
package com.teldevel.ns.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.github.fenlaza.util.StringUtils;
import com.teldevel.ns.R;
import com.teldevel.ns.adapters.FragmentTabAdapter;
import com.teldevel.ns.api.BaseNineCallback;
import com.teldevel.ns.beans.User;
import com.teldevel.ns.dialog.HomeDialog;
import com.teldevel.ns.ui.BasePickPhotoActivity;
import com.teldevel.ns.ui.match.MatchMainFragment;
import com.teldevel.ns.ui.order.UserOrdersActivity;
import com.teldevel.ns.ui.organization.OrgMode;
import com.teldevel.ns.ui.ticket.TicketMainFragment;
import com.teldevel.ns.ui.user.LoginActivity;
import com.teldevel.ns.ui.user.UserFragment;
import com.teldevel.ns.utils.CityController;

import java.util.ArrayList;

public class MainActivity extends BasePickPhotoActivity implements FragmentTabAdapter.OnTabCheckedChangeListener {
    public static final int REQUEST_ORGANIZATION_DETAIL = newRequestCode();
    private FragmentTabAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private RadioGroup mTabRg;
    long lastPressBack = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.demo_act_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTabRg = (RadioGroup) findViewById(R.id.rg_tab);

        // On recreation any restored back stack is popped entirely, so the tabs start from the
        // fresh adapter built in initViewPager.
        if (savedInstanceState != null) {
            getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        initViewPager();

        CityController.init(this);
        CityController.fetchAllCityList(api, null);
        // The preference key is written right after showing, so this non-cancelable dialog appears
        // only on a launch where the key is still empty.
        if (StringUtils.isEmpty(sp.getString("isShowAlert"))) {
            HomeDialog  homeDialog=new HomeDialog(this);
            homeDialog.setCancelable(false);
            homeDialog.setCustomOnClickListener(new HomeDialog.ClickListener() {
                @Override
                public void Click(String content) {

                    startActivity(HtmlActivity.getIntentSheet(MainActivity.this,
                            "https://app.example/#/about?type=sys_regist_agreement"));
                }
            });
            homeDialog.show();
            sp.set("isShowAlert","isShowAlert");
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAdapter != null)
            mAdapter.setIsLogin(isLogin());
    }

    @Override
    protected void onActivityResult(int requestCodee, int resultCodee, Intent data) {
        super.onActivityResult(requestCodee, resultCodee, data);
        // The literal codes 1 and 2 are matched as they stand. A match swaps a new UserFragment
        // into the content area and checks the mine tab directly, outside the adapter.
        if (requestCodee == 1 && resultCodee == 2) {
            Fragment fragment = new UserFragment();
            FragmentManager fmanger = getSupportFragmentManager();
            FragmentTransaction transaction = fmanger.beginTransaction();
            transaction.replace(R.id.fl_content, fragment);
            mTabRg.check(R.id.rb_tab_mine);
            transaction.commit();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Index 3 is the UserFragment, the fourth entry added in initViewPager, so a new intent
        // reaching this running activity lands on the user tab.
        mAdapter.setCurrentTab(3);
    }

    /**
     * The list order gives the tab indices used by setCurrentTab elsewhere: 0 is the match
     * fragment and 3 is the user fragment.
     */
    private void initViewPager() {
        mFragments.add(MatchMainFragment.getInstance(OrgMode.TRAINING));
        mFragments.add(TicketMainFragment.getInstance(OrgMode.TRAINING));
        mFragments.add(TicketMainFragment.getInstance(OrgMode.TICKET));
        mFragments.add(new UserFragment());
        mAdapter = new FragmentTabAdapter(this, mFragments, R.id.fl_content, mTabRg);
        mAdapter.setCurrentTab(0);
        mAdapter.setIsLogin(isLogin());
        mAdapter.setOnTabCheckedChangeListener(this);
    }

    public void setFirstPager() {
        mAdapter.setCurrentTab(0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // state is intentionally not saved
    }

    @Override
    public void OnTabCheckedChanged(Fragment currentFragment, RadioGroup radioGroup, int checkedId, int index) {
        // Selecting the mine tab while logged out opens login. onRequestLoginOK below then
        // refreshes the adapter and jumps to the last radio child once the user data reloads.
        if (checkedId == R.id.rb_tab_mine && !isLogin()) {
            startActivityForResult(LoginActivity.class, REQUEST_LOGIN);
        }
    }

    @Override
    protected void onRequestLoginOK(Intent data) {
        super.onRequestLoginOK(data);

        mAdapter.setIsLogin(isLogin());
        userController.updateLoginUser(new BaseNineCallback<User>() {

            @Override
            public void onResponse(User result) {
                mAdapter.setCurrentTab(mTabRg.getChildCount() - 1);
            }
        });
    }

    @Override
    protected void onResultPaySuccess(int requestCode, Intent data) {
        // mFragments.size() - 1 is 3, the user tab, which is selected before the orders screen
        // opens on top.
        mAdapter.setCurrentTab(mFragments.size() - 1);
        startActivity(UserOrdersActivity.class, -5);
    }

    @Override
    public void onBackPressed() {
        // lastPressBack starts at 0, so the first press always shows the toast. Example: a press
        // at 10000 ms records that time; a second at 11500 ms (1500 apart) exits, while one at
        // 12500 ms shows the toast again.
        if (System.currentTimeMillis() - lastPressBack > 2000) {
            Toast.makeText(act, "再次按下返回键退出应用", Toast.LENGTH_SHORT).show();
            lastPressBack = System.currentTimeMillis();
        } else
            super.onBackPressed();
    }
}
