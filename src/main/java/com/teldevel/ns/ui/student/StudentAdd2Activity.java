/*
 * Screen for adding or editing a student: fixed rows for name, gender, phone, birthday and
 * nationality plus one row per StudentAttr passed in, filled from an existing Student when one is
 * given and submitted through api.editStudent from the title bar's right button. onCreate binds
 * views, initWidgets builds pickers and the attribute rows through the inner AttrAdapter, and only
 * then updateWidgets copies student values into them, so that order matters. AttrAdapter and the
 * activity share viewMap, which holds the rows by attribute key. Submission reads values back from
 * those rows, turning enum display names into their stored values.
 */
package com.teldevel.ns.ui.student;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.philliphsu.bottomsheetpickers.date.DatePickerDialog;
import com.teldevel.ns.R;
import com.teldevel.ns.annotations.Layout;
import com.teldevel.ns.annotations.Title;
import com.teldevel.ns.api.NineCallback;
import com.teldevel.ns.beans.City;
import com.teldevel.ns.beans.EnumAttr;
import com.teldevel.ns.beans.EnumAttrValue;
import com.teldevel.ns.beans.RoleSelectBean;
import com.teldevel.ns.beans.Student;
import com.teldevel.ns.beans.StudentAttr;
import com.teldevel.ns.popup.SingleWheelPop;
import com.teldevel.ns.ui.BasePickPhotoActivity;
import com.teldevel.ns.ui.filter.Sex;
import com.teldevel.ns.ui.main.CitySelectActivity;
import com.teldevel.ns.utils.CheatSheet;
import com.teldevel.ns.utils.CheatSheet.HardQuestion;
import com.teldevel.ns.utils.CityController;
import com.teldevel.ns.utils.JudgeUtils;
import com.teldevel.ns.views.LineInfoView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Layout(R.layout.act_student_add2)
@Title(title = "添加学员", rightText = "完成")
public class StudentAdd2Activity extends BasePickPhotoActivity {

  /**
   * Packs attrs, student and title into the intent through CheatSheet, in the same order as the
   * questionNo values 0, 1 and 2 on the fields below; student may be null to open the add form.
   */
  public static Intent getIntentSheet(Context context, List<StudentAttr> attrs, Student student, String title) {
    CheatSheet cs = new CheatSheet(null, attrs, student, title);
    return cs.parseIntent(new Intent(context, StudentAdd2Activity.class));
  }

  /*view*/
  @Bind(R.id.ivHeader)
  LineInfoView ivHeader;//头像
  @Bind(R.id.etName)
  LineInfoView etName;//姓名
  @Bind(R.id.svGender)
  LineInfoView<Sex> svGender;//性别
  @Bind(R.id.etPhone)
  LineInfoView etPhone;//手机号
  @Bind(R.id.svBirthday)
  LineInfoView svBirthday;//生日
  @Bind(R.id.svNationality)
  LineInfoView svNationality;//国籍
  @Bind(R.id.vgOtherAttrs)
  ViewGroup vgOtherAttrs;
  /*other*/
  Map<String, LineInfoView> viewMap;

  @HardQuestion(questionNo = 0)
  List<StudentAttr> attrs;
  @HardQuestion(questionNo = 1)
  Student student;
  @HardQuestion(questionNo = 2)
  String title;

  DateFormat birthdayDateFormat;

  /**
   * Date used to open the birthday picker, with birthdayMonth zero-based as in Calendar.MONTH;
   * starts at today unless a student's birthday parses.
   */
  int birthdayYear, birthdayMonth, birthdayDate;

  AttrAdapter attrAdapter;

  SingleWheelPop nationalityPop;

  File fileHead;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fields must be bound before initWidgets touches them, and initWidgets must create
    // attrAdapter and its rows before updateWidgets fills them.
    ButterKnife.bind(this);
    initWidgets();
    updateWidgets();
  }

  protected void initWidgets() {
    if (title == null) {
      title = student == null ? "添加学员" : "学员信息";
    }
    titleBar.setTitleText(title);

    birthdayDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    svGender.setSpinner(act, Sex.values(), new SingleWheelPop.OnItemSelectedListener() {
      // The first onItemSelected call is skipped, so only later selections mark the form as
      // modified through setModified.
      boolean isDataInited = false;

      @Override
      public void onItemSelected(int position, Object target) {
        if (!isDataInited) {
          isDataInited = true;
          return;
        }
        setModified();
      }

      @Override
      public void onEnsure(Object target) {
        svGender.setText(target.toString());
      }
    });
    etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
    // Without a student the birthday picker opens on today's date; updateWidgets overwrites these
    // three fields when a student is given.
    Calendar calendar = Calendar.getInstance();
    birthdayYear = calendar.get(Calendar.YEAR);
    birthdayMonth = calendar.get(Calendar.MONTH);
    birthdayDate = calendar.get(Calendar.DAY_OF_MONTH);

    nationalityPop = new SingleWheelPop(act);
    nationalityPop.setListener(new SingleWheelPop.OnItemSelectedListener() {
      @Override
      public void onItemSelected(int position, Object target) {

      }

      @Override
      public void onEnsure(Object target) {
        svNationality.setText(target.toString());
      }
    });
    // The callback copies EnumAttr.NATIONALITY's values into the nationality wheel once getValues
    // invokes it.
    EnumAttr.NATIONALITY.getValues(act, new Runnable() {
      @Override
      public void run() {
        nationalityPop.updateData(EnumAttr.NATIONALITY.getValues());
      }
    });
    attrAdapter = new AttrAdapter(act);
    // bindView with no data yet builds nothing; the following addAll is what creates one row per
    // attribute.
    attrAdapter.bindView(vgOtherAttrs);
    if (attrs != null) {
      attrAdapter.addAll(attrs);
    }
    etName.requestFocus();
  }

  protected void updateWidgets() {
    // Both branches colour the first character of the name and gender tips red, so each tip must
    // be at least one character long or setSpan throws.
    if (student == null) {
      String nameTip = (String) etName.getTip();
      String gendarTip = (String) svGender.getTip();
      SpannableStringBuilder nameBuilder = new SpannableStringBuilder(nameTip);
      SpannableStringBuilder gendarBuilder = new SpannableStringBuilder(gendarTip);
      ForegroundColorSpan foreRed = new ForegroundColorSpan(Color.RED);
      nameBuilder.setSpan(foreRed, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      gendarBuilder.setSpan(foreRed, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      etName.setTip(nameBuilder);
      svGender.setTip(gendarBuilder);
    } else {
      etName.setText(student.getName());
      svGender.setText(student.getGenderStr());
      etPhone.setText(student.getMobile());

      String nameTip = (String) etName.getTip();
      String gendarTip = (String) svGender.getTip();
      SpannableStringBuilder nameBuilder = new SpannableStringBuilder(nameTip);
      SpannableStringBuilder gendarBuilder = new SpannableStringBuilder(gendarTip);
      ForegroundColorSpan foreRed = new ForegroundColorSpan(Color.RED);
      nameBuilder.setSpan(foreRed, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      gendarBuilder.setSpan(foreRed, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      etName.setTip(nameBuilder);
      svGender.setTip(gendarBuilder);

      // If the stored birthday is null or not in yyyy-MM-dd form, parse throws, the exception is
      // ignored and the finally block copies today's date into the picker fields; "2001-03-05"
      // instead gives year 2001, month 2, day 5.
      Calendar calendar = Calendar.getInstance();
      String birthdayText = student.getBirthday();
      svBirthday.setText(birthdayText);
      try {
        Date date = birthdayDateFormat.parse(birthdayText);
        calendar.setTime(date);
      } catch (Exception e) {

      } finally {
        birthdayYear = calendar.get(Calendar.YEAR);
        birthdayMonth = calendar.get(Calendar.MONTH);
        birthdayDate = calendar.get(Calendar.DAY_OF_MONTH);
      }
      svNationality.setText(student.getNationality());

      // Each call fills the extra row with that key if AttrAdapter built one, and for popup rows
      // also passes the value to setSelectObject; keys with no row in viewMap are ignored.
      attrAdapter.setAttrValue("name", student.getName());
      attrAdapter.setAttrValue("gender", student.getGenderStr());
      attrAdapter.setAttrValue("mobile", student.getMobile());
      attrAdapter.setAttrValue("birth", student.getBirthday());
      attrAdapter.setAttrValue("nationality", student.getNationality());
      attrAdapter.setAttrValue("nation", student.getNation());
      attrAdapter.setAttrValue("idType", student.getIdType());
      attrAdapter.setAttrValue("idNumber", student.getIdNumber());
      attrAdapter.setAttrValue("householdRegistration", student.getHouseholdRegistration());
      attrAdapter.setAttrValue("email", student.getEmail());
      attrAdapter.setAttrValue("contact", student.getContact());
      attrAdapter.setAttrValue("contactNumber", student.getContactNumber());
      attrAdapter.setAttrValue("contactAddress", student.getContactAddress());
      attrAdapter.setAttrValue("zipCode", student.getZipCode());
      attrAdapter.setAttrValue("height", student.getHeight());
      attrAdapter.setAttrValue("weight", student.getWeight());
      attrAdapter.setAttrValue("education", student.getEducation());
      attrAdapter.setAttrValue("familyMemberCount", student.getFamilyMemberCount());
      attrAdapter.setAttrValue("school", student.getSchool());
      attrAdapter.setAttrValue("collage", student.getCollage());
      attrAdapter.setAttrValue("grade", student.getGrade());
      attrAdapter.setAttrValue("schoolNumber", student.getSchoolNumber());
      attrAdapter.setAttrValue("company", student.getCompany());
      attrAdapter.setAttrValue("department", student.getDepartment());
      attrAdapter.setAttrValue("companyNumber", student.getCompanyNumber());
      attrAdapter.setAttrValue("home_address", student.getHomeAddress());
      attrAdapter.setAttrValue("jacketColor", student.getJacketColor());
      attrAdapter.setAttrValue("jacketSize", student.getJacketSize());
      attrAdapter.setAttrValue("shortSize", student.getShortSize());
      attrAdapter.setAttrValue("shoeSize", student.getShoeSize());
      attrAdapter.setAttrValue("nameEn", student.getNameEn());
      attrAdapter.setAttrValue("homeAddress", student.getHomeAddress());
      attrAdapter.setAttrValue("parentName", student.getParentName());
      attrAdapter.setAttrValue("wechatNo", student.getWechatNo());
      attrAdapter.setAttrValue("marryStatus", student.getMarryStatus());
      attrAdapter.setAttrValue("rfNumAdult", student.getRfNumAdult());
      attrAdapter.setAttrValue("rfNumChile", student.getRfNumChile());
      attrAdapter.setAttrValue("wantMeetStatus", student.getWantMeetStatus());
      attrAdapter.setAttrValue("cityRegistration", student.getCityRegistration());
      attrAdapter.setAttrValue("remark", student.getRemark());
      attrAdapter.setAttrValue("namePinyin", student.getNamePinyin());
      attrAdapter.setAttrValue("allergyHistory", student.getAllergyHistory());
      attrAdapter.setAttrValue("prizes", student.getPrizes());
      attrAdapter.setAttrValue("parentIdNumber", student.getParentIdNumber());
      attrAdapter.setAttrValue("parentIdType", student.getParentIdType());
    }
  }

  @Override
  public void onRightClick() {
    super.onRightClick();
    // Fixed rows first, then one row per attribute in adapter order, so the first empty required
    // row in this order gets the error and the focus.
    List<LineInfoView> views = new ArrayList<>();
    views.addAll(Arrays.asList(etName, svGender, etPhone, svBirthday, svNationality));
    for (StudentAttr attr : attrAdapter.data) {
      LineInfoView view = attrAdapter.getInfoView(attr.getRealKey());
      views.add(view);
    }
    // Validation stops the submit before any request is built; getQueryMap may still abort
    // afterwards on a bad height or weight.
    if (!checkInputs(views)) {
      return;
    }

    final String name = etName.getText().toString(), gender, mobile = etPhone.getText().toString();
    final String birthday = svBirthday.getText().toString();
    final String nationality = svNationality.getText().toString();

    // Gender is sent as a code: the display text "女" becomes "0" and any other text becomes "1".
    if (TextUtils.equals(svGender.getText().toString().trim(), "女")) {
      gender = "0";
    } else {
      gender = "1";
    }

    // A null map means getQueryMap already showed an error, so nothing is sent; the fixed fields
    // are put after the attribute values and replace any attribute entry with the same key, such
    // as name or mobile.
    Map<String, String> queryMap = getQueryMap(attrs);
    if (queryMap != null) {
      // Editing adds the student's id; adding sends the map without one.
      if (student != null) {
        queryMap.put("id", student.getId() + "");
      }
      queryMap.put("name", name);
      queryMap.put("mobile", mobile);
      queryMap.put("gender", gender);
      queryMap.put("birth", birthday);
      queryMap.put("nationality", nationality);
      final String genderValue = gender;
      api.editStudent(queryMap).enqueue(new NineCallback<Student>(act) {
        @Override
        public void onResponse(Student result) {
          Toast.makeText(act, student == null ? "添加成功" : "编辑成功", Toast.LENGTH_SHORT).show();

          // The returned Student's gender is set to the code that was sent before it goes back to
          // the caller in the result intent.
          result.setGender(Integer.parseInt(genderValue));
          setResult(RESULT_OK, CheatSheet.putIntentExtra(null, result));
          finish();
        }
      });
    }
  }

  /**
   * A visible row is skipped when its tag is a StudentAttr that is not required; visible rows with
   * no tag are always checked. The first empty one shows "<tip>不能为空", gets focus and ends the
   * check with false; hidden rows and a null list pass.
   */
  protected boolean checkInputs(List<LineInfoView> views) {
    if (views != null) {
      for (LineInfoView view : views) {
        if (view.getVisibility() == View.VISIBLE) {
          Object tag = view.getTag();
          if (tag != null) {
            StudentAttr attr = (StudentAttr) tag;
            if (!attr.isNeed()) {
              continue;
            }
          }
          if (view.getVisibility() == View.VISIBLE && empty(view.getText())) {
            snack(view.getTip() + "不能为空");
            view.requestEtFocus();
            return false;
          }
        }
      }
    }
    return true;
  }

  protected boolean empty(Object s) {
    return JudgeUtils.empty(s);
  }

  /**
   * Returns the enum entry whose display name equals text when the row's attribute key maps to an
   * EnumAttr, otherwise null; a null view or a view without a tag also gives null.
   */
  protected EnumAttrValue getInfoStr(LineInfoView real, String text) {
    EnumAttrValue infoStr = null;
    if (real != null) {
      Object tag = real.getTag();
      if (tag != null) {
        StudentAttr attr = (StudentAttr) tag;
        EnumAttr enumAttr = EnumAttr.getByKey(attr.getRealKey());
        if (enumAttr != null) {
          infoStr = enumAttr.getAttrByName(text);
        }
      }
    }
    return infoStr;
  }

  /**
   * Builds key-to-value pairs from the attribute rows: enum rows send the matching entry's value,
   * free-text rows send the typed text. Returns null after a message when height or weight fails
   * its checks, and an empty map when attrs is null or empty. Each attribute in attrs needs a row
   * in viewMap, since view is read without a null check.
   */
  protected Map<String, String> getQueryMap(List<StudentAttr> attrs) {
    Map<String, String> map;
    if (!empty(attrs)) {
      map = new HashMap<String, String>();
      for (StudentAttr attr : attrs) {
        LineInfoView view = attrAdapter.getInfoView(attr.getRealKey());
        EnumAttrValue prop = getInfoStr(view, view.getText().toString());
        if (prop == null) {
          map.put(attr.getRealKey(), view.getText().toString());
          // A filled height must be digits with no leading zero: "175" passes, "075" and "17.5"
          // fail, the catch covers digit strings too long for an int, and anything over 300 aborts
          // with a message.
          if (attr.getRealKey().equals("height")) {
            String height = view.getText().toString();
            if (height != null && height.length() > 0) {
              if (!height.matches("[1-9][0-9]*")) {
                snack("身高输入有误");
                return null;
              }
              int h;
              try {
                h = Integer.parseInt(height);
              } catch (NumberFormatException e) {
                snack("身高输入有误");
                return null;
              }
              if (h > 300) {
                snack("身高应小于300哦");
                return null;
              } else if (h < 100) {
                snack("身高应大于100哦");
              }
            }

          }
          // Weight uses the same digit rule and the same upper limit of 300.
          if (attr.getRealKey().equals("weight")) {
            String weight = view.getText().toString();
            if (weight != null && weight.length() > 0) {
              if (!weight.matches("[1-9][0-9]*")) {
                snack("体重输入有误");
                return null;
              }
              int h;
              try {
                h = Integer.parseInt(weight);
              } catch (NumberFormatException e) {
                snack("体重输入有误");
                return null;
              }
              if (h > 300) {
                snack("体重应小于300哦");
                return null;
              }


            }
          }
        } else {
          map.put(attr.getRealKey(), prop.getValue());
        }
      }
    } else {
      map = new HashMap<>();
    }

    return map;
  }

  @OnClick({R.id.ivHeader, R.id.svBirthday, R.id.svNationality})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.ivHeader:
        pick(new OnPickPhotoListener() {
          @Override
          public void onPickPhoto(File file) {
            fileHead = file;
            imager.load(fileHead).crossFade().into(ivHeader.getIvHeader());
          }
        });
        break;
      case R.id.svBirthday:
        // The picker opens on the stored birthday fields and on confirm stores the new values and
        // writes the date as yyyy-MM-dd; monthOfYear is zero-based like Calendar.MONTH, so 5 March
        // 2001 arrives as 2 and shows "2001-03-05". The birthday row's tip is the fragment tag.
        DatePickerDialog.newInstance(new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePickerDialog dialog, int year, int monthOfYear, int dayOfMonth) {
            birthdayYear = year;
            birthdayMonth = monthOfYear;
            birthdayDate = dayOfMonth;
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            svBirthday.setText(birthdayDateFormat.format(calendar.getTime()));
          }
        }, birthdayYear, birthdayMonth, birthdayDate).show(fmManager, svBirthday.getTip()
            .toString());
        break;
      case R.id.svNationality:
        nationalityPop.showPopupWindow();
        break;
    }
  }

  /**
   * Request code for the city picker opened from the cityRegistration row, assigned once when the
   * class is initialised.
   */
  private static final int REQUEST_SELECT_CITY = newRequestCode();

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_SELECT_CITY) {
      if (resultCode == RESULT_OK) {
        // Relies on a cityRegistration row in viewMap, which exists when that attribute was passed
        // in, since only that row starts the city picker.
        City city = (City) CheatSheet.getFromIntent(data).get();
        viewMap.get("cityRegistration").setText(city.getCity());
      }
    }
  }

  /**
   * Turns the StudentAttr list into LineInfoView rows inside a bound ViewGroup and keeps two
   * lookups by real key: the activity's viewMap for rows and popMap for wheel popups. Rebuilding
   * discards both maps and all child views, so values must be set after the last rebuild.
   */
  class AttrAdapter {
    Context mContext;
    List<StudentAttr> data;
    ViewGroup bindedViewGroup;
    Map<String, SingleWheelPop> popMap;

    protected AttrAdapter(Context context) {
      data = new ArrayList<>();
      mContext = context;
      // The adapter creates the outer viewMap, so the activity can only use it after attrAdapter
      // is constructed.
      viewMap = new HashMap<>();
      popMap = new HashMap<>();
    }

    protected void onItemClick(StudentAttr item) {
      // Only rows with a registered popup react here; free-text rows do nothing on click.
      SingleWheelPop pop = popMap.get(item.getRealKey());
      if (pop != null) {
        pop.showPopupWindow();

      }
    }

    public void bindView(ViewGroup vg) {
      bindedViewGroup = vg;
      notifyDataSetChanged();
    }

    public void addAll(List<StudentAttr> attrs) {
      data.addAll(attrs);
      notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
      // Rebuilds only when a group is bound and data is non-empty, which is why bindView followed
      // by addAll creates the rows once; rows are inflated anew, so text set before a rebuild is
      // lost.
      if (bindedViewGroup != null && !JudgeUtils.empty(data)) {
        bindedViewGroup.removeAllViews();
        viewMap.clear();
        popMap.clear();
        for (StudentAttr attr : data) {
          View view = bindItemView(attr);
          bindedViewGroup.addView(view);
        }
      }
    }

    protected StudentAttr get(int position) {
      return data.get(position);
    }

    public LineInfoView getInfoView(String key) {
      return viewMap.get(key);
    }

    /**
     * A null value clears the text; for popup rows the raw value is also handed to
     * setSelectObject.
     */
    public void setAttrValue(String key, Object value) {
      LineInfoView infoView = getInfoView(key);
      if (infoView != null) {
        infoView.setText(value == null ? null : value.toString());
        SingleWheelPop pop = popMap.get(key);
        if (pop != null) {
          pop.setSelectObject(value);
        }
      }
    }

    protected View bindItemView(final StudentAttr item) {
      LineInfoView view;
      // Since notifyDataSetChanged clears viewMap first, a row is reused here only when two
      // attributes share the same real key.
      if (viewMap.containsKey(item.getRealKey())) {
        view = viewMap.get(item.getRealKey());
      } else {
        view = (LineInfoView) mInflater.inflate(R.layout.item_student_attr, bindedViewGroup,
            false);
        viewMap.put(item.getRealKey(), view);
      }


      final EnumAttr enumAttr = EnumAttr.getByKey(item.getRealKey());
      // Attributes with no EnumAttr get a free-text row in mode 1; height and weight, matched by
      // display name, switch to numeric input with a unit in the hint.
      if (enumAttr == null) {
        view.setMode(1);
        view.setInputHint(mContext.getString(R.string.input_please));
        view.setHorizontalGravity(Gravity.NO_GRAVITY);

        if (item.getName().equals("身高")) {
          view.setInputHint(mContext.getString(R.string.input_please) + "(cm)");
          view.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        if (item.getName().equals("体重")) {
          view.setInputHint(mContext.getString(R.string.input_please) + "(kg)");
          view.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        // Required rows get a "* " prefix with the star coloured red; the enum branch below adds
        // the prefix without colouring it.
        if (item.isNeed()) {
          String star = "* ";
          view.setTip(star + item.getName());
          SpannableStringBuilder builder;
          builder = new SpannableStringBuilder(view.getTip());

          ForegroundColorSpan foreRed = new ForegroundColorSpan(Color.RED);
          builder.setSpan(foreRed, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

          view.setTip(builder);
        } else {
          view.setTip(item.getName());
        }


        view.setShowArrow(false);
        view.setMaxLength(300);
        view.setMaxLines(1);

        view.setTextGravity(Gravity.RIGHT);

        // This row switches to mode 0 and opens CitySelectActivity, preselecting the student's
        // stored city when editing or the current city when adding; the choice comes back in
        // onActivityResult.
        if (item.getRealKey().equals("cityRegistration")) { // 户籍
          view.setMode(0);
          view.setContentListner(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              City city = new City();
              if (student != null) {
                city.setCity(student.getCityRegistration());
              }else {
                city = CityController.getCurrentCity();
              }

              startActivityForResult(CitySelectActivity.class, REQUEST_SELECT_CITY,city);
            }
          });
        }
      } else {
        // Enum attributes get a select-style row with an arrow and their own SingleWheelPop,
        // stored in popMap so onItemClick and setAttrValue can reach it; confirming a wheel item
        // writes its text into the row.
        view.setMode(0);
        view.setInputHint(mContext.getString(R.string.select_please));
        if (item.isNeed()) {
          view.setTip("* " + item.getName());
        } else {
          view.setTip(item.getName());
        }
        view.setShowArrow(true);
        view.setMaxLength(20);
        view.setMaxLines(1);

        view.setTextGravity(Gravity.RIGHT);
        final LineInfoView finalInfoView = view;
        final SingleWheelPop pop = new SingleWheelPop(act);
        pop.setListener(new SingleWheelPop.OnItemSelectedListener() {
          @Override
          public void onItemSelected(int position, Object target) {

          }

          @Override
          public void onEnsure(Object target) {
            finalInfoView.setText(target.toString());
          }
        });
        enumAttr.getValues(act, new Runnable() {
          @Override
          public void run() {
            pop.updateData(enumAttr.getValues());
          }
        });
        popMap.put(item.getRealKey(), pop);
      }

      //插入事件
      view.setShowDivider(true);
      // The tag carries the StudentAttr that checkInputs and getInfoStr read back; the click
      // listener hands the row to onItemClick.
      view.setTag(item);
      view.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          onItemClick(item);
        }
      });




      // This row replaces the click listener set above: each click fetches the "id_type" options
      // through api.getRoleSelect again, loads their names into this row's popup and shows it. Its
      // popup replaces any enum popup already in popMap under the same key.
      if (item.getName().equals("家长证件类型")) {
        view.setMode(0);
        view.setInputHint(mContext.getString(R.string.select_please));
        view.setShowArrow(true);
        view.setMaxLength(20);
        view.setMaxLines(1);

        view.setTextGravity(Gravity.RIGHT);
        final LineInfoView finalInfoView = view;
        final SingleWheelPop pop = new SingleWheelPop(act);
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            api.getRoleSelect("id_type").enqueue(new NineCallback<List<RoleSelectBean>>(StudentAdd2Activity.this) {
              @Override
              public void onResponse(List<RoleSelectBean> result) {
                List<String> mixedList = new ArrayList<>();
                for (int i = 0;i < result.size();i++) {
                  mixedList.add(result.get(i).getName());
                }
                pop.setListener(new SingleWheelPop.OnItemSelectedListener() {
                  @Override
                  public void onItemSelected(int position, Object target) {

                  }

                  @Override
                  public void onEnsure(Object target) {
                    finalInfoView.setText(target.toString());
                  }
                });
                pop.updateData(mixedList);
                pop.showPopupWindow();
              }
            });
          }
        });
        popMap.put(item.getRealKey(),pop);
        return view;
      }
      return view;

    }
  }
}
