/*
 * Shows an athlete's information in eight LineInfoView rows declared by the layout, with a 删除
 * (delete) text button on the right of the title bar. onCreate binds the rows through ButterKnife
 * after the base class has set up the screen.
 */
package com.teldevel.ns.ui.match;

import android.os.Bundle;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.ui.BaseActivity;
import com.teldevel.ns.views.LineInfoView;

@Layout(R.layout.act_player_info)
@Title(title = "运动员信息", rightText = "删除")
public class PlayerInfoActivity extends BaseActivity {
    @Bind(R.id.etName)
    LineInfoView etName;
    @Bind(R.id.svGender)
    LineInfoView svGender;
    @Bind(R.id.etIdCode)
    LineInfoView etIdCode;
    @Bind(R.id.etPhone)
    LineInfoView etPhone;
    @Bind(R.id.etEmergencyName)
    LineInfoView etEmergencyName;
    @Bind(R.id.etEmergencyPhone)
    LineInfoView etEmergencyPhone;
    @Bind(R.id.etClothSize)
    LineInfoView etClothSize;
    @Bind(R.id.etOther)
    LineInfoView etOther;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Tapping the right title text only shows a snackbar asking whether to delete or save; no data
     * is changed.
     */
    @Override
    public void onRightClick() {
        snack("删除或保存？");
    }
}
