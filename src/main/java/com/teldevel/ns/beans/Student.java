/*
 * Holds a person's sign-up profile and checks whether it fills the attributes a training or a
 * match marks as required. Both checks walk a map of attributes, skip optional ones, and for each
 * required key read the same-named field of this class by reflection, treating null or blank text
 * as missing; the display names of missing attributes are joined with 、, and null means nothing is
 * missing. Alias accessors map nickname and cellphone onto name and mobile, and gender is kept as
 * an int with string conversions both ways.
 */
package com.teldevel.ns.beans;

import android.content.Context;

import java.io.Serializable;
import java.util.Map;

public class Student extends BaseBean implements Serializable {
    /**
     * Field names double as attribute keys: attrEmpty finds them by reflection, so renaming a
     * field leaves its key unmatched, and an unmatched key counts as filled rather than missing,
     * with no error.
     */
    private String name;
    private String mobile;
    private String birthday;
    private String nationality;
    private String groupName;
    private String levName;
    /**
     * Primitive, so attrEmpty never finds it empty: a gender of 0 becomes "0", which is not blank.
     */
    private int gender;
    /**
     * gId and lId are boxed, so unlike gender they can be null and then count as missing when a
     * required key names them.
     */
    private Long gId;
    private Long lId;
    private String nation;
    private String idType;
    private String idNumber;
    private String householdRegistration;
    private String email;
    private String contact;
    private String contactNumber;
    private String contactAddress;
    private String zipCode;
    private String height;
    private String weight;
    private String education;
    private String familyMemberCount;
    private String school;
    private String collage;
    private String grade;
    private String schoolNumber;
    private String company;
    private String department;
    private String companyNumber;
    private String homeAddress;
    private String jacketColor;
    private String jacketSize;
    private String shortSize;
    private String shoeSize;
    private String nameEn;
    private String parentName;
    private String wechatNo;
    private String marryStatus;
    private String rfNumAdult;
    private String rfNumChile;
    private String wantMeetStatus;
    private String cityRegistration;
    private String remark;
    private String namePinyin;
    private String allergyHistory;
    private String prizes;
    private String parentIdNumber;
    private String parentIdType;

    /**
     * 报名选择时的勾选状态
     */
    public boolean isHHm;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getLevName() {
        return levName;
    }

    public void setLevName(String levName) {
        this.levName = levName;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public Long getgId() {
        return gId;
    }

    public void setgId(Long gId) {
        this.gId = gId;
    }

    public Long getlId() {
        return lId;
    }

    public void setlId(Long lId) {
        this.lId = lId;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getIdType() {
        return idType;
    }

    public void setIdType(String idType) {
        this.idType = idType;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getHouseholdRegistration() {
        return householdRegistration;
    }

    public void setHouseholdRegistration(String householdRegistration) {
        this.householdRegistration = householdRegistration;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public void setContactAddress(String contactAddress) {
        this.contactAddress = contactAddress;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getFamilyMemberCount() {
        return familyMemberCount;
    }

    public void setFamilyMemberCount(String familyMemberCount) {
        this.familyMemberCount = familyMemberCount;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getCollage() {
        return collage;
    }

    public void setCollage(String collage) {
        this.collage = collage;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSchoolNumber() {
        return schoolNumber;
    }

    public void setSchoolNumber(String schoolNumber) {
        this.schoolNumber = schoolNumber;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getCompanyNumber() {
        return companyNumber;
    }

    public void setCompanyNumber(String companyNumber) {
        this.companyNumber = companyNumber;
    }

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getJacketColor() {
        return jacketColor;
    }

    public void setJacketColor(String jacketColor) {
        this.jacketColor = jacketColor;
    }

    public String getJacketSize() {
        return jacketSize;
    }

    public void setJacketSize(String jacketSize) {
        this.jacketSize = jacketSize;
    }

    public String getShortSize() {
        return shortSize;
    }

    public void setShortSize(String shortSize) {
        this.shortSize = shortSize;
    }

    public String getShoeSize() {
        return shoeSize;
    }

    public void setShoeSize(String shoeSize) {
        this.shoeSize = shoeSize;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getWechatNo() {
        return wechatNo;
    }

    public void setWechatNo(String wechatNo) {
        this.wechatNo = wechatNo;
    }

    public String getMarryStatus() {
        return marryStatus;
    }

    public void setMarryStatus(String marryStatus) {
        this.marryStatus = marryStatus;
    }

    public String getRfNumAdult() {
        return rfNumAdult;
    }

    public void setRfNumAdult(String rfNumAdult) {
        this.rfNumAdult = rfNumAdult;
    }

    public String getRfNumChile() {
        return rfNumChile;
    }

    public void setRfNumChile(String rfNumChile) {
        this.rfNumChile = rfNumChile;
    }

    public String getWantMeetStatus() {
        return wantMeetStatus;
    }

    public void setWantMeetStatus(String wantMeetStatus) {
        this.wantMeetStatus = wantMeetStatus;
    }

    public String getCityRegistration() {
        return cityRegistration;
    }

    public void setCityRegistration(String cityRegistration) {
        this.cityRegistration = cityRegistration;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNamePinyin() {
        return namePinyin;
    }

    public void setNamePinyin(String namePinyin) {
        this.namePinyin = namePinyin;
    }

    public String getAllergyHistory() {
        return allergyHistory;
    }

    public void setAllergyHistory(String allergyHistory) {
        this.allergyHistory = allergyHistory;
    }

    public String getPrizes() {
        return prizes;
    }

    public void setPrizes(String prizes) {
        this.prizes = prizes;
    }

    public String getParentIdNumber() {
        return parentIdNumber;
    }

    public void setParentIdNumber(String parentIdNumber) {
        this.parentIdNumber = parentIdNumber;
    }

    public String getParentIdType() {
        return parentIdType;
    }

    public void setParentIdType(String parentIdType) {
        this.parentIdType = parentIdType;
    }

    /**
     * An alias that writes name, so setting a nickname replaces any name already stored; there is
     * no separate nickname field.
     */
    public void setNickname(String nickname) {
        setName(nickname);
    }

    /**
     * Alias reads and writes go through mobile, so cellphone and mobile always hold the same
     * value.
     */
    public String getCellphone() {
        return getMobile();
    }

    public void setCellphone(String cellphone) {
        setMobile(cellphone);
    }

    /**
     * 接受"男"/"女"，也接受"1"/"0"
     */
    public void setGender(String gender) {
        // Any other input, including null or "2", falls through to 0, the same code as 女; e.g. "男"
        // gives 1 and "x" gives 0.
        setGender("男".equals(gender) || "1".equals(gender) ? 1 : 0);
    }

    /**
     * Only 0 and 1 map back to text; setGender(int) accepts any int, so a stored 2 yields null.
     */
    public String getGenderStr() {
        return gender == 0 ? "女" : (gender == 1 ? "男" : null);
    }

    /**
     * 培训报名：attrs以realKey为键，必填(isNeed)的属性都有值时返回true
     */
    public boolean isMatchAttrs(Context context, Map<String, StudentAttr> attrs) {
        // True exactly when the name list comes back null, so a null or empty map counts as
        // matching.
        return isTrainAttrsName(context, attrs) == null;
    }

    /**
     * 未填写的必填属性名，以"、"分隔；都已填写时返回null
     */
    public String isTrainAttrsName(Context context, Map<String, StudentAttr> attrs) {
        // Names come out in the map's iteration order, e.g. with required email blank and school
        // null the result is their display names joined as A、B. isNeed is tested first, so
        // optional attributes never reach the reflection lookup.
        StringBuilder names = new StringBuilder();
        if (attrs != null) {
            for (Map.Entry<String, StudentAttr> e : attrs.entrySet()) {
                // Keys are field names such as email or school, or the aliases birth and
                // home_address that attrEmpty rewrites.
                if (e.getValue().isNeed() && attrEmpty(e.getKey())) {
                    appendName(names, e.getValue().getName());
                }
            }
        }
        // An empty builder means nothing was appended, which the callers read as everything
        // filled.
        return names.length() == 0 ? null : names.toString();
    }

    /**
     * 赛事报名：attrs以属性key去掉"profile-"前缀为键，必填(isNeed)的属性都有值时返回true
     */
    public boolean isAttrs(Context context, Map<String, SelectRoleBean.MatchGroupLimitDtoListBean.MatchGroupPropertiesBean> attrs) {
        // No prefix is removed here or in isAttrsName: keys go straight to attrEmpty, so a key
        // still carrying the profile- prefix matches no field and counts as filled.
        return isAttrsName(context, attrs) == null;
    }

    /**
     * Same walk as isTrainAttrsName over match group properties: collects the display names of
     * required attributes whose field is null or blank, joins them with 、, and returns null when
     * none are missing or attrs is null.
     */
    public String isAttrsName(Context context, Map<String, SelectRoleBean.MatchGroupLimitDtoListBean.MatchGroupPropertiesBean> attrs) {
        StringBuilder names = new StringBuilder();
        if (attrs != null) {
            for (Map.Entry<String, SelectRoleBean.MatchGroupLimitDtoListBean.MatchGroupPropertiesBean> e : attrs.entrySet()) {
                // The same short-circuit applies: optional properties are skipped before any
                // reflection.
                if (e.getValue().isNeed() && attrEmpty(e.getKey())) {
                    appendName(names, e.getValue().getName());
                }
            }
        }
        return names.length() == 0 ? null : names.toString();
    }

    /**
     * Puts the separator only between names, so starting empty and adding A then B gives "A、B";
     * StringBuilder appends a null name as the text null.
     */
    private static void appendName(StringBuilder names, String name) {
        if (names.length() > 0) {
            names.append("、");
        }
        names.append(name);
    }

    /**
     * 属性key即字段名；"birth"对应birthday，"home_address"对应homeAddress
     */
    private boolean attrEmpty(String key) {
        // The two keys that differ from field names are rewritten first, because
        // getDeclaredField("birth") would throw and the attribute would then be treated as filled.
        if ("birth".equals(key)) {
            key = "birthday";
        } else if ("home_address".equals(key)) {
            key = "homeAddress";
        }
        // getDeclaredField sees only fields declared in Student, so keys for fields inherited from
        // BaseBean also land in the catch. No setAccessible call is needed, because the private
        // fields are read from within Student itself.
        try {
            Object value = Student.class.getDeclaredField(key).get(this);
            // Each value is judged by its text: null or whitespace-only counts as missing, e.g. a
            // height of "  " is missing while a weight of "0" is filled.
            return value == null || value.toString().trim().length() == 0;
        } catch (Exception e) {
            // 学员资料里没有的属性不在此检查
            return false;
        }
    }
}
