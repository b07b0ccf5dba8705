/*
 * Collects a new student's details in a form of LineInfoView rows and returns them to the calling
 * screen. onCreate binds the views first. initWidgets then configures the gender spinner, the
 * phone input and the initial focus, and updateWidgets seeds the birthday picker's starting date.
 * Row clicks arrive in onClick, which opens a photo picker, a date picker or a wheel popup and
 * writes the choice back into the row or into the birthday and fileHead fields. onRightClick
 * checks that name, gender, phone and birthday are non-empty, builds a Student from those four
 * values and finishes with RESULT_OK.
 */
package com.teldevel.ns.ui.student;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.philliphsu.bottomsheetpickers.date.DatePickerDialog;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.beans.Student;
import com.teldevel.ns.beans.StudentAttr;
import com.teldevel.ns.popup.SingleWheelPop;
import com.teldevel.ns.ui.BasePickPhotoActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.views.LineInfoView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * 添加学员
 */
@Layout(R.layout.act_student_add)
@Title(title = "添加学员", rightText = "完成")
@Deprecated
public class StudentAddActivity extends BasePickPhotoActivity {
    @CheatSheet.HardQuestion(questionNo = 0)
    List<StudentAttr> attrs;

    /**
     * Only read by updateWidgets: when it is null, the birthday picker starts at today.
     * onRightClick builds its own local Student and does not use this field.
     */
    @CheatSheet.HardQuestion(questionNo = 1)
    Student student;
    @Bind(R.id.ivHeader)
    LineInfoView ivHeader;
    @Bind(R.id.etName)
    LineInfoView etName;
    @Bind(R.id.svGender)
    LineInfoView svGender;
    @Bind(R.id.etPhone)
    LineInfoView etPhone;
    @Bind(R.id.svBirthday)
    LineInfoView svBirthday;
    @Bind(R.id.svNationality)
    LineInfoView svNationality;
    @Bind(R.id.svNation)
    LineInfoView svNation;
    @Bind(R.id.svIDType)
    LineInfoView svIDType;
    @Bind(R.id.etPostcode)
    LineInfoView etPostcode;
    @Bind(R.id.etHeight)
    LineInfoView etHeight;
    @Bind(R.id.etWeight)
    LineInfoView etWeight;
    @Bind(R.id.svEduLevel)
    LineInfoView svEduLevel;
    @Bind(R.id.etFollowsCount)
    LineInfoView etFollowsCount;
    @Bind(R.id.etSchool)
    LineInfoView etSchool;
    @Bind(R.id.etCollege)
    LineInfoView etCollege;
    @Bind(R.id.etGrade)
    LineInfoView etGrade;
    @Bind(R.id.etStudentNumber)
    LineInfoView etStudentNumber;
    @Bind(R.id.etCompany)
    LineInfoView etCompany;
    @Bind(R.id.etDepartment)
    LineInfoView etDepartment;
    @Bind(R.id.etJobNumber)
    LineInfoView etJobNumber;
    @Bind(R.id.etJerseyColor)
    LineInfoView etJerseyColor;
    @Bind(R.id.etJerseySize)
    LineInfoView etJerseySize;
    @Bind(R.id.etShortsSize)
    LineInfoView etShortsSize;
    @Bind(R.id.svShoesSize)
    LineInfoView svShoesSize;
    @Bind(R.id.etConnectAddress)
    LineInfoView etConnectAddress;
    @Bind(R.id.etHomeAddress)
    LineInfoView etHomeAddress;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Year, zero-based month and day used as the date picker's initial selection. onDateSet
     * overwrites them, so reopening the picker shows the last chosen date.
     */
    int birthdayYear;
    int birthdayMonth;
    int birthdayDate;
    /**
     * Photo chosen for the header row; the pick callback assigns it, and no method in this class
     * reads it.
     */
    File fileHead;
    DateFormat birthdayDateFormat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come first, because initWidgets dereferences svGender, etPhone and etName,
        // which are null until bind assigns them.
        ButterKnife.bind(this);
        initWidgets();
        updateWidgets();
    }

    protected void initWidgets() {
        // The pattern zero-pads month and day, so calendar month index 0 with day 9 formats as
        // -01-09 after the year; onDateSet is the only user.
        birthdayDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        svGender.setSpinner(act, getResources().getStringArray(R.array.genders), new SingleWheelPop.OnItemSelectedListener() {
            // The flag belongs to this one listener instance, so only the spinner's first
            // selection skips setModified.
            boolean isDataInited = false;

            @Override
            public void onItemSelected(int position, Object result) {
                // the first selection comes from initialising the data, not from the user
                if (!isDataInited) {
                    isDataInited = true;
                } else {
                    StudentAddActivity.this.setModified();
                }
            }

            @Override
            public void onEnsure(Object selection) {

            }
        });
        // Requests phone-number input for this row so a phone keypad is offered.
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        // Places focus on the name row, which is also the first field onRightClick validates.
        etName.requestFocus();
    }

    /**
     * Seeds the birthday picker with today's date, but only when no student is set. Otherwise the
     * picker fields keep their default 0.
     */
    protected void updateWidgets() {
        if (student == null) {
            Calendar calendar = Calendar.getInstance();
            birthdayYear = calendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, the same convention onDateSet supplies and newInstance
            // receives, so no month offset is applied anywhere.
            birthdayMonth = calendar.get(Calendar.MONTH);
            birthdayDate = calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    @Override
    public void onRightClick() {
        // The base handling runs before validation, so it happens even when a required field is
        // empty and this method returns early.
        super.onRightClick();
        String name = etName.getText().toString();
        // Checks run in form order and stop at the first empty value; the message puts the row's
        // tip after "please enter" for typed rows and "please select" for picked rows. With both
        // name and phone empty, only the name is reported.
        if (JudgeUtils.empty(name)) {
            snack("请输入" + etName.getTip());
            return;
        }
        String gender = svGender.getText().toString();
        if (JudgeUtils.empty(gender)) {
            snack("请选择" + svGender.getTip());
            return;
        }
        String phone = etPhone.getText().toString();
        if (JudgeUtils.empty(phone)) {
            snack("请输入" + etPhone.getTip());
            return;
        }
        String birthday = svBirthday.getText().toString();
        if (JudgeUtils.empty(birthday)) {
            snack("请选择" + svBirthday.getTip());
            return;
        }
        // A fresh local Student shadows the student field. Only the four validated values are
        // copied into it; the other rows and fileHead are not read here.
        Student student = new Student();
        student.setNickname(etName.getText().toString());
        student.setGender(svGender.getText().toString());
        student.setCellphone(etPhone.getText().toString());
        student.setBirthday(svBirthday.getText().toString());
        // setResult only reaches the caller once this activity finishes, so finish follows
        // directly.
        setResult(Activity.RESULT_OK, CheatSheet.putIntentExtra(null, student));
        finish();
    }

    @OnClick({R.id.ivHeader, R.id.svBirthday, R.id.svNationality, R.id.svNation, R.id.svIDType, R.id.svEduLevel, R.id.svShoesSize})
    public void onClick(View view) {
        // Only the header, birthday and nationality ids have cases; clicks from the other listed
        // ids match nothing and do nothing.
        switch (view.getId()) {
            case R.id.ivHeader:
                // pick is inherited from BasePickPhotoActivity. Its callback keeps the file and
                // shows it in the header row's image view with a cross-fade.
                pick(new OnPickPhotoListener() {

                    @Override
                    public void onPickPhoto(File file) {
                        fileHead = file;
                        imager.load(file).crossFade().into(ivHeader.getIvHeader());
                    }
                });
                break;
            case R.id.svBirthday:
                // The picker opens at birthdayYear/Month/Date (today on first use). onDateSet
                // writes the choice both to those fields and, formatted, to the row.
                DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
                        birthdayYear = year;
                        birthdayMonth = monthOfYear;
                        birthdayDate = dayOfMonth;
                        // A fresh Calendar keeps the current time of day, and only year, month and
                        // day are replaced before formatting. For example, year Y with monthOfYear
                        // 2 and dayOfMonth 5 becomes Y-03-05.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        svBirthday.setText(birthdayDateFormat.format(calendar.getTime()));
                    }
                }, birthdayYear, birthdayMonth, birthdayDate).show(fmManager, svBirthday.getTip().toString());
                break;
            case R.id.svNationality:
                // A fixed list of eight strings fills the wheel. Scrolling through the items
                // changes nothing; only onEnsure acts, writing the confirmed item's text into the
                // row.
                final String[] PLANETS = new String[]{"Mercury", "Venus", "Earth",
                        "Mars", "Jupiter", "Uranus", "Neptune", "Pluto"};
                SingleWheelPop pop = new SingleWheelPop<String>(act);
                pop.setListener(new SingleWheelPop.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position, Object result) {

                    }

                    @Override
                    public void onEnsure(Object selection) {
                        svNationality.setText(selection.toString());
                    }
                });
                pop.updateData(Arrays.asList(PLANETS));
                pop.showPopupWindow();
                break;
        }
    }
}
