/*
 * Holds one user's profile as a Serializable bean extending BaseBean. Besides plain getters and
 * setters, it classifies the user from the type string and the TYPE_ constants, and converts
 * gender between int codes and Chinese labels. Both classification checks treat a null or empty
 * type as a match, so a user whose type was never set passes both. Setters store values without
 * validation, except setGender(String), which ignores labels it does not know.
 */
package com.teldevel.ns.beans;

import android.text.TextUtils;

import java.io.Serializable;

public class User extends BaseBean implements Serializable {
	/**
	 * Only the two classification methods below compare type against these codes; setType accepts
	 * any string, including ones not listed here.
	 */
	public static final String TYPE_CA = "CA";
	public static final String TYPE_CB = "CB";
	public static final String TYPE_CC = "CC";
	public static final String TYPE_CD = "CD";
	public static final String TYPE_BC = "BC";
	public static final String TYPE_BO = "BO";
	public static final String TYPE_AC = "AC";
	public static final String TYPE_AS = "AS";
	/**
	 * Gender is an int field, so a user whose gender was never set reads as GENDER_WOMAN (0).
	 */
	public static final int GENDER_WOMAN = 0;
	public static final int GENDER_MAN = 1;

	private String username;
	private String nickname;
	private String type;
	private String avatar;
	private double balance;
	private boolean hasVerifyPerm;          //是否有核验票务权限。
	private boolean hasVerifyListPerm;       //是否有查看核验记录的权限。
	private boolean hasGymnasuimPerm;        //是否有管理场馆权限。
	private boolean hasSendSmsPerm;      //是否有发送短信的权限
	private String orgName;
	private int gender;
	private String birthday;
	/**
	 * cellphone and mobile are separate fields; setting one does not change the other.
	 */
	private String cellphone;
	private String authId;
	private boolean deleted;
	private String mobile;
	private long orgId;
	private String nationality;
	private String cityRegistration;

	/**
	 * True for a null or empty type, CA or CB; for example CA gives true and BC gives false. The
	 * empty check comes first, so type.equals is never called on null.
	 */
	public boolean isNormolUser() {
		return TextUtils.isEmpty(type) || type.equals(User.TYPE_CA)
				|| type.equals(User.TYPE_CB);
	}

	/**
	 * True for a null or empty type, or for any type other than CA and CD; for example CB gives
	 * true, CD gives false, and BC gives true. So CB and an empty type pass this check and
	 * isNormolUser, while CD passes neither.
	 */
	public boolean isBSiteUser() {
		return TextUtils.isEmpty(type) || (!type.equals(User.TYPE_CA) && !type.equals(User.TYPE_CD));
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public double getBalance() {
		return balance;
	}

	public void setBalance(double balance) {
		this.balance = balance;
	}

	public boolean isHasVerifyPerm() {
		return hasVerifyPerm;
	}

	public void setHasVerifyPerm(boolean hasVerifyPerm) {
		this.hasVerifyPerm = hasVerifyPerm;
	}

	public boolean isHasVerifyListPerm() {
		return hasVerifyListPerm;
	}

	public void setHasVerifyListPerm(boolean hasVerifyListPerm) {
		this.hasVerifyListPerm = hasVerifyListPerm;
	}

	public boolean isHasGymnasuimPerm() {
		return hasGymnasuimPerm;
	}

	public void setHasGymnasuimPerm(boolean hasGymnasuimPerm) {
		this.hasGymnasuimPerm = hasGymnasuimPerm;
	}

	public boolean isHasSendSmsPerm() {
		return hasSendSmsPerm;
	}

	public void setHasSendSmsPerm(boolean hasSendSmsPerm) {
		this.hasSendSmsPerm = hasSendSmsPerm;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public int getGender() {
		return gender;
	}

	/**
	 * Maps 0 to the label 女 and 1 to 男; any other stored code returns null.
	 */
	public String getGenderStr() {
		if (getGender() == GENDER_WOMAN) {
			return "女";
		}
		if (getGender() == GENDER_MAN) {
			return "男";
		}
		return null;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	/**
	 * TextUtils.equals handles null, so a null or unknown label leaves the current gender code as
	 * it was instead of resetting it.
	 */
	public void setGender(String gender) {
		if (TextUtils.equals(gender, "女")) {
			this.gender = GENDER_WOMAN;
		} else if (TextUtils.equals(gender, "男")) {
			this.gender = GENDER_MAN;
		}
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	/**
	 * Writes the same birthday field as setBirthday.
	 */
	public void setBirth(String birthday) {
		this.birthday = birthday;
	}

	public String getCellphone() {
		return cellphone;
	}

	public void setCellphone(String cellphone) {
		this.cellphone = cellphone;
	}

	public String getAuthId() {
		return authId;
	}

	public void setAuthId(String authId) {
		this.authId = authId;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public long getOrgId() {
		return orgId;
	}

	public void setOrgId(long orgId) {
		this.orgId = orgId;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getCityRegistration() {
		return cityRegistration;
	}

	public void setCityRegistration(String cityRegistration) {
		this.cityRegistration = cityRegistration;
	}
}
