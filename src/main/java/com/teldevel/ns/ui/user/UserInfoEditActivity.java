/*
 * Lets the signed-in user edit their profile and sends it to the server in two requests. initView
 * fills a few rows from the login user and prepares three wheel pickers. Row clicks reach onClick,
 * which opens a picker, a date dialog, the gender menu, the photo picker or the city screen, and
 * each writes its choice back into a row. saveInfo checks the required rows in order, and
 * saveBaseInfo then posts the nickname and any uploaded avatar. Its callback mCallBack updates the
 * cached user and then posts every other row through saveOtherInfo. On the back key, checkEdit
 * compares the nickname with mOldName and checks mAvatar to choose between a tip dialog and
 * finishing.
 */
package com.teldevel.ns.ui.user;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.Apis;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.City;
import com.teldevel.ns.beans.EnumAttr;
import com.teldevel.ns.beans.FileResult;
import com.teldevel.ns.beans.User;
import com.teldevel.ns.dialog.AlertDialogFragment;
import com.teldevel.ns.dialog.BaseDialogFragment;
import com.teldevel.ns.dialog.BottomMenuDialog;
import com.teldevel.ns.popup.SingleWheelPop;
import com.teldevel.ns.ui.BasePickPhotoActivity;
import com.teldevel.ns.ui.main.CitySelectActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.DateUtil;
import com.teldevel.ns.utils.GlideCircleTransform;
import com.teldevel.ns.utils.StringUtils;
import com.teldevel.ns.views.LineInfoView;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 人员资料修改界面
 *
 */
@Title(R.string.user_info)
public class UserInfoEditActivity extends BasePickPhotoActivity implements
        View.OnClickListener, BottomMenuDialog.OnMenuItemClickListener, BaseDialogFragment.OnDialogResultListener {


    @Bind(R.id.scrollview)
    ScrollView mScrollView;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.tv_name)
    LineInfoView mTvName;
    @Bind(R.id.tv_gender)
    LineInfoView mTvGender;
    @Bind(R.id.tv_phone)
    LineInfoView mTvPhone;
    @Bind(R.id.tv_birthday)
    LineInfoView mTvBirthday;
    @Bind(R.id.tv_nationality)
    LineInfoView mTvNationality;
    @Bind(R.id.tv_real_name)
    LineInfoView mTvRealName;
    @Bind(R.id.tv_english_name)
    LineInfoView mTvEnglishName;
    @Bind(R.id.tv_pinyin_name)
    LineInfoView mTvPinyinName;
    @Bind(R.id.tv_nation)
    LineInfoView mTvNation;
    @Bind(R.id.tv_idtype)
    LineInfoView mTvIdtype;
    @Bind(R.id.tv_id_number)
    LineInfoView mTvIdNumber;
    @Bind(R.id.tv_registered_location)
    LineInfoView mTvRegisteredLocation;
    @Bind(R.id.tv_email)
    LineInfoView mTvEmail;
    @Bind(R.id.tv_emergency_contact)
    LineInfoView mTvEmergencyContact;
    @Bind(R.id.tv_emergency_contact_phone)
    LineInfoView mTvEmergencyContactPhone;
    @Bind(R.id.tv_connect_address)
    LineInfoView mTvConnectAddress;
    @Bind(R.id.tv_postcode)
    LineInfoView mTvPostcode;
    @Bind(R.id.tv_height)
    LineInfoView mTvHeight;
    @Bind(R.id.tv_weight)
    LineInfoView mTvWeight;
    @Bind(R.id.tv_edu_level)
    LineInfoView mTvEduLevel;
    @Bind(R.id.tv_follows_count)
    LineInfoView mTvFollowsCount;
    @Bind(R.id.tv_school)
    LineInfoView mTvSchool;
    @Bind(R.id.tv_college)
    LineInfoView mTvCollege;
    @Bind(R.id.tv_grade)
    LineInfoView mTvGrade;
    @Bind(R.id.tv_student_number)
    LineInfoView mTvStudentNumber;
    @Bind(R.id.tv_company)
    LineInfoView mTvCompany;
    @Bind(R.id.tv_department)
    LineInfoView mTvDepartment;
    @Bind(R.id.tv_job_number)
    LineInfoView mTvJobNumber;
    @Bind(R.id.tv_home_address)
    LineInfoView mTvHomeAddress;
    @Bind(R.id.tv_jersey_color)
    LineInfoView mTvJerseyColor;
    @Bind(R.id.tv_jersey_size)
    LineInfoView mTvJerseySize;
    @Bind(R.id.tv_shorts_size)
    LineInfoView mTvShortsSize;
    @Bind(R.id.tv_shoes_size)
    LineInfoView mTvShoesSize;
    @Bind(R.id.ll_control_show)
    LinearLayout ll_control_show;

    /**
     * Labels from R.array.user_gender_menu. A label's index doubles as the gender code that gets
     * saved, so reordering the array changes which code each label sends.
     */
    private String[] mMenus;

    private static final int REQUEST_CODE_EDIT_NAME = 0x12;
    /**
     * onActivityResult tells results apart only by comparing requestCode with this constant and
     * REQUEST_CODE_EDIT_NAME.
     */
    private static final int REQUEST_SELECT_CITY = newRequestCode();

    /**
     * Baseline nickname for checkEdit; initView resets it to whatever mTvName shows once loading
     * ends.
     */
    private String mOldName = "";
    private User mUser;

    private SingleWheelPop mNationalityPop;
    private SingleWheelPop mNationPop;
    private SingleWheelPop mIdTypePop;

    /**
     * Relative path of the uploaded avatar. It stays empty until an upload reply returns a
     * non-null path, and a non-empty value both marks the form as edited and adds "avatar" to the
     * base request.
     */
    private String mAvatar = "";

    /**
     * -1 means no gender has been chosen and blocks saveInfo. Otherwise it holds the user's stored
     * gender or the menu position picked in onItemClick.
     */
    private int mGender = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.demo_act_edit_userinfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is the result the caller gets if the screen closes without saving; mCallBack
        // switches it to RESULT_OK after the base save succeeds.
        setResult(RESULT_CANCELED);

        // Must come before the lines below, which read mScrollView and, in initView, the rows;
        // they are null until bound.
        ButterKnife.bind(this);
        mMenus = getResources().getStringArray(R.array.user_gender_menu);
        mScrollView.smoothScrollTo(0, 20);
        initView();
    }

    private void initView() {
        // With no logged-in user, a blank User is created so that later reads such as
        // mUser.getId() and getCityRegistration() have an object to call.
        mUser = getLoginUser();
        if (mUser != null) {
            mOldName = mUser.getNickname();
            mTvName.setText(mUser.getNickname());
            if (mUser.getAvatar() != null) {
                imager.load(mUser.getAvatar())
                        .transform(new GlideCircleTransform(act))
                        .into(mIvAvatar);
            }
            mGender = mUser.getGender();
            mTvGender.setText(mUser.getGenderStr());
            mTvPhone.setText(mUser.getMobile());
            if (!TextUtils.isEmpty(mUser.getBirthday())) {
                // The stored birthday is a numeric string parsed to a long; Long.parseLong throws
                // NumberFormatException on anything else. The shown text is zero-padded, e.g.
                // 1995-03-05.
                mTvBirthday.setText(DateUtil.getDateString("yyyy-MM-dd", Long.parseLong(mUser.getBirthday())));
            }
            mTvNationality.setText(mUser.getNationality());
            mTvConnectAddress.setText(mUser.getCityRegistration());
        } else {
            mUser = new User();
        }
        // Reading back the shown text makes the baseline equal to exactly what checkEdit will
        // later compare, whatever setText made of the nickname.
        mOldName = mTvName.getText().toString();

        // The three pickers are built the same way. Only onEnsure acts, writing the chosen value's
        // toString into its row; onItemSelected calls while scrolling are ignored.
        mNationalityPop = new SingleWheelPop(act);
        mNationalityPop.setListener(new SingleWheelPop.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object result) {
            }

            @Override
            public void onEnsure(Object selection) {
                mTvNationality.setText(selection.toString());
            }
        });
        mNationalityPop.updateData(EnumAttr.NATIONALITY.getValues());

        mNationPop = new SingleWheelPop(act);
        mNationPop.setListener(new SingleWheelPop.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object result) {
            }

            @Override
            public void onEnsure(Object selection) {
                mTvNation.setText(selection.toString());
            }
        });
        mNationPop.updateData(EnumAttr.NATION.getValues());

        mIdTypePop = new SingleWheelPop(act);
        mIdTypePop.setListener(new SingleWheelPop.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, Object result) {
            }

            @Override
            public void onEnsure(Object selection) {
                mTvIdtype.setText(selection.toString());
            }
        });
        mIdTypePop.updateData(EnumAttr.ID_TYPE.getValues());

    }


    @Override
    public void onRightClick() {
        saveInfo();
    }

    /**
     * Only a changed nickname or a finished avatar upload counts as an edit. Changes to gender,
     * phone, birthday or any other row do not bring up the tip dialog on back.
     */
    private boolean checkEdit() {
        boolean hasEdit = false;
        if (!mTvName.getText().toString().equals(mOldName)) {
            hasEdit = true;
        }
        if (!TextUtils.isEmpty(mAvatar)) {
            hasEdit = true;
        }
        return hasEdit;
    }

    private void showTipDialog() {
        // Answers reach onDialogResult, where resultCode 1 runs saveInfo and 2 finishes.
        new AlertDialogFragment.Builder(this, 0)
                .setTitle(R.string.user_edit_tips)
                .setCancelable(true)
                .setDisplayOptions(3)
                .show();
    }

    private void saveInfo() {
        // Checks run in order and stop at the first failure with one snack message; e.g. an empty
        // nickname together with gender -1 reports only the nickname. The phone format is tested
        // on trimmed text, but saveOtherInfo sends the untrimmed text.
        if (TextUtils.isEmpty(mTvName.getText().toString())) {
            snack("昵称不能为空!");
        } else if (mGender == -1) {
            snack("请选择性别！");
        } else if (TextUtils.isEmpty(mTvPhone.getText().toString())) {
            snack("请填写手机号！");
        } else if (!StringUtils.getIsPhone(mTvPhone.getText().toString().trim())) {
            snack("请填写正确的手机号！");
        } else if (TextUtils.isEmpty(mTvBirthday.getText().toString())) {
            snack("请选择生日！");
        } else if (TextUtils.isEmpty(mTvNationality.getText().toString())) {
            snack("请选择国籍！");
        } else {
            // The profile request follows from mCallBack once the base save succeeds, so RESULT_OK
            // is set before its reply calls finish.
            saveBaseInfo();
        }
    }

    /**
     * The avatar is included only after an upload has set mAvatar, so a save tapped while the
     * upload is still running sends the nickname alone.
     */
    private void saveBaseInfo() {
        Map<String, String> queryMap = new HashMap<>();
        if (!TextUtils.isEmpty(mAvatar)) {
            queryMap.put("avatar", mAvatar);
        }

        queryMap.put("nickname", mTvName.getText().toString());
        // The reply arrives in mCallBack, and only mCallBack starts saveOtherInfo, so a failed
        // base save leaves every other row unsent.
        api.editUserInfo(queryMap).enqueue(mCallBack);
    }

    private void saveOtherInfo() {
        Map<String, String> queryMap = new HashMap<>();

        // id, gender, mobile, birth and nationality are always sent, the last four having passed
        // saveInfo. The other keys are added only for non-empty rows, so a cleared row omits its
        // key rather than sending an empty value.
        queryMap.put("id", String.valueOf(mUser.getId()));
        queryMap.put("gender", String.valueOf(mGender));
        queryMap.put("mobile", mTvPhone.getText().toString());
        // Birth is sent as displayed: "1995-03-05" after loading but "1995-3-5" after editBirth,
        // which does not pad the month or day.
        queryMap.put("birth", mTvBirthday.getText().toString());
        queryMap.put("nationality", mTvNationality.getText().toString());
        if (!TextUtils.isEmpty(mTvRealName.getText().toString()))
            queryMap.put("name", mTvRealName.getText().toString());
        if (!TextUtils.isEmpty(mTvEnglishName.getText().toString()))
            queryMap.put("nameEn", mTvEnglishName.getText().toString());
        if (!TextUtils.isEmpty(mTvPinyinName.getText().toString()))
            queryMap.put("namePinyin", mTvPinyinName.getText().toString());
        if (!TextUtils.isEmpty(mTvNation.getText().toString()))
            queryMap.put("nation", mTvNation.getText().toString());
        if (!TextUtils.isEmpty(mTvIdtype.getText().toString()))
            queryMap.put("idType", mTvIdtype.getText().toString());
        if (!TextUtils.isEmpty(mTvIdNumber.getText().toString()))
            queryMap.put("idNumber", mTvIdNumber.getText().toString());
        if (!TextUtils.isEmpty(mTvRegisteredLocation.getText().toString()))
            queryMap.put("householdRegistration", mTvRegisteredLocation.getText().toString());
        if (!TextUtils.isEmpty(mTvEmail.getText().toString()))
            queryMap.put("email", mTvEmail.getText().toString());
        if (!TextUtils.isEmpty(mTvEmergencyContact.getText().toString()))
            queryMap.put("contact", mTvEmergencyContact.getText().toString());
        if (!TextUtils.isEmpty(mTvEmergencyContactPhone.getText().toString()))
            queryMap.put("contactNumber", mTvEmergencyContactPhone.getText().toString());
        if (!TextUtils.isEmpty(mTvConnectAddress.getText().toString()))
            queryMap.put("cityRegistration", mTvConnectAddress.getText().toString());
        if (!TextUtils.isEmpty(mTvPostcode.getText().toString()))
            queryMap.put("zipCode", mTvPostcode.getText().toString());
        if (!TextUtils.isEmpty(mTvHeight.getText().toString()))
            queryMap.put("height", mTvHeight.getText().toString());
        if (!TextUtils.isEmpty(mTvWeight.getText().toString()))
            queryMap.put("weight", mTvWeight.getText().toString());
        if (!TextUtils.isEmpty(mTvEduLevel.getText().toString()))
            queryMap.put("education", mTvEduLevel.getText().toString());
        if (!TextUtils.isEmpty(mTvFollowsCount.getText().toString()))
            queryMap.put("familyMemberCount", mTvFollowsCount.getText().toString());
        if (!TextUtils.isEmpty(mTvSchool.getText().toString()))
            queryMap.put("school", mTvSchool.getText().toString());
        if (!TextUtils.isEmpty(mTvCollege.getText().toString()))
            queryMap.put("collage", mTvCollege.getText().toString());
        if (!TextUtils.isEmpty(mTvGrade.getText().toString()))
            queryMap.put("grade", mTvGrade.getText().toString());
        if (!TextUtils.isEmpty(mTvStudentNumber.getText().toString()))
            queryMap.put("schoolNumber", mTvStudentNumber.getText().toString());
        if (!TextUtils.isEmpty(mTvCompany.getText().toString()))
            queryMap.put("company", mTvCompany.getText().toString());
        if (!TextUtils.isEmpty(mTvDepartment.getText().toString()))
            queryMap.put("department", mTvDepartment.getText().toString());
        if (!TextUtils.isEmpty(mTvJobNumber.getText().toString()))
            queryMap.put("companyNumber", mTvJobNumber.getText().toString());
        if (!TextUtils.isEmpty(mTvHomeAddress.getText().toString()))
            queryMap.put("homeAddress", mTvHomeAddress.getText().toString());
        if (!TextUtils.isEmpty(mTvJerseyColor.getText().toString()))
            queryMap.put("jacketColor", mTvJerseyColor.getText().toString());
        if (!TextUtils.isEmpty(mTvJerseySize.getText().toString()))
            queryMap.put("jacketSize", mTvJerseySize.getText().toString());
        if (!TextUtils.isEmpty(mTvShortsSize.getText().toString()))
            queryMap.put("shortSize", mTvShortsSize.getText().toString());
        if (!TextUtils.isEmpty(mTvShoesSize.getText().toString()))
            queryMap.put("shoeSize", mTvShoesSize.getText().toString());

        api.saveMySelfProfile(queryMap).enqueue(new NineCallback<Boolean>(act) {
            @Override
            public void onResponse(Boolean result) {
                // Only a true reply closes the screen. On false the form stays open with
                // everything entered still in place.
                if (result) {
                    snack("保存成功！");
                    finish();
                } else {
                    snack("保存失败！");
                }
            }
        });

    }

    /**
     * One instance handles every base-save reply. It reads mTvName and mAvatar when the reply
     * arrives, not when the request was sent.
     */
    private final NineCallback<Boolean> mCallBack = new NineCallback<Boolean>(act) {

        @Override
        public void onResponse(Boolean result) {
            if (result) {
                // mUser is patched before userController.updateLoginUser runs, and these changes
                // stay even if the profile request that follows fails.
                mUser.setNickname(mTvName.getText().toString());
                if (!TextUtils.isEmpty(mAvatar)){
                    mUser.setAvatar(mAvatar);
                }

                userController.updateLoginUser();
                saveOtherInfo();
                setResult(RESULT_OK);
            } else {
                snack("修改失败请重试");
            }
        }
    };

    private void editAvatar() {
        // The chosen file is uploaded and shown at once as a circle-cropped preview, but mAvatar
        // is set only when the upload reply arrives.
        pick(new OnPickPhotoListener(false, 100, 100) {
            @Override
            public void onPickPhoto(File file) {
                Message msg = new Message();
                msg.obj = file;
                uploadAvatar(file);
                imager.load(file).transform(new GlideCircleTransform(act))
                        .into(mIvAvatar);
            }
        });
    }

    private void uploadAvatar(File file) {
        api.uploadImage("avatar", Apis.getFilePart("file", file)).enqueue(
                new NineCallback<FileResult>(act) {
                    @Override
                    public void onResponse(FileResult result) {
                        // A reply without a relative path leaves mAvatar as it was, so the preview
                        // can show a picture that the save will not send.
                        if (result.getRelativePath() == null) {
                            snack("网络出小差了，请重新选择头像");
                        } else {
                            mAvatar = result.getRelativePath();
                        }
                    }
                });
    }

    private void editGender() {
        // Passes the current mGender along with the labels; the choice returns through onItemClick
        // on this activity.
        BottomMenuDialog.newInstance(this, mMenus, mGender, this).show();
    }

    private void editBirth() {
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month,
                                  int day) {
                // DatePicker months run from 0 to 11, hence month + 1. The dialog opens at 1990,
                // month 1, day 1, which is 1 February 1990.
                String birth = year + "-" + (month + 1) + "-" + day;
                mTvBirthday.setText(birth);
            }
        }, 1990, 1, 1).show();
    }

    @Override
    @OnClick({
            R.id.tv_gender,
            R.id.ll_user_avatar,
            R.id.tv_birthday,
            R.id.tv_connect_address,
            R.id.tv_nationality,
            R.id.tv_nation,
            R.id.tv_idtype,
            R.id.btn_save,
            R.id.tv_registered_location
    })
    public void onClick(View view) {
        // Ids listed in @OnClick that have no case here, such as tv_registered_location, reach
        // default and do nothing.
        switch (view.getId()) {
            case R.id.tv_gender:
                editGender();
                break;
            case R.id.ll_user_avatar:
                editAvatar();
                break;
            case R.id.tv_birthday:
                editBirth();
                break;
            case R.id.tv_connect_address:
                City city = new City();
                // The city screen starts from the user's stored registration city, not from the
                // row's current text, so a second visit after a pick still starts from the saved
                // value.
                city.setCity(mUser.getCityRegistration());
                startActivityForResult(CitySelectActivity.class, REQUEST_SELECT_CITY, city);
                break;
            case R.id.tv_nationality:
                mNationalityPop.showPopupWindow();
                break;
            case R.id.tv_nation:
                mNationPop.showPopupWindow();
                break;
            case R.id.tv_idtype:
                mIdTypePop.showPopupWindow();
                break;
            case R.id.btn_save:
                saveInfo();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by request code and needs RESULT_OK; a cancelled result from either
        // screen leaves the rows unchanged.
        if (requestCode == REQUEST_CODE_EDIT_NAME && resultCode == RESULT_OK) {
            String userName = (String) CheatSheet.getFromIntent(data).get();
            mTvName.setText(userName);
        } else if (requestCode == REQUEST_SELECT_CITY && resultCode == RESULT_OK) {
            City city = (City) CheatSheet.getFromIntent(data).get();
            // The cast expects the returned object to be a City, the same type that onClick sends
            // to CitySelectActivity.
            mTvConnectAddress.setText(city.getCity());
        }
    }

    @Override
    public void onItemClick(int position) {
        // position indexes mMenus directly and becomes the gender code; e.g. picking the second
        // label stores 1.
        mTvGender.setText(mMenus[position]);
        mGender = position;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back with edits shows the tip dialog and stays on the screen; back without edits
        // finishes. Both paths and every other key return false without calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (checkEdit()) {
                showTipDialog();
                return false;
            } else finish();
        }
        return false;
    }

    @Override
    public void onDialogResult(int requestCode, int resultCode, Bundle bundle) {
        // resultCode 1 runs the full validated save, so a failed check keeps the screen open; 2
        // leaves without saving.
        switch (resultCode) {
            case 1:
                saveInfo();
                break;
            case 2:
                finish();
                break;
            default:
                break;
        }
    }
}
