/*
 * Holds the data of one training offering for sale, extending SaleAble, as a Serializable bean
 * with plain getters and setters that store values without checks or derived fields. It mirrors
 * many of Ticket's fields, but some types differ: createdTime is a long and weal is an Object. It
 * also carries an orderId, a coach, student attribute and group lists, and a reNeed flag that is
 * also reachable as a public field. Several fields are declared at the end of the class, after the
 * accessors that use them.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;
import java.util.List;

public class Training extends SaleAble implements Serializable{
	private long orgId;
	private long categoryId;
	private int areaType;
	private int quantity;
	private int leftBuyQuantity;
	private int wealLeftBuyQuantity;
	private String summary;
	private int status;
	private long statusUpdatedTime;
	private String coach;
	/**
	 * A long here, so it defaults to 0 until set, unlike Ticket's Object createdTime.
	 */
	private long createdTime;
	private long updatedTime;
	private boolean deleted;
	private String orgName;
	private String categoryName;
	private long orderId;
	/**
	 * Kept as a plain Object, so callers must check its runtime type before using it; it is
	 * separate from trainingWeal.
	 */
	private Object weal;
	private String wealDesc;
	
	/**
	 * Reads the public reNeed field declared at the end of the class, so code that writes the
	 * field directly is seen here too.
	 */
	public boolean isreNeed() {
		return reNeed;
	}

	public void setreNeed(boolean reNeed) {
		this.reNeed = reNeed;
	}

	public long getOrderId() {
		return orderId;
	}

	public void setOrderId(long orderId) {
		this.orderId = orderId;
	}

	public String getWealDesc() {
		return wealDesc;
	}

	public void setWealDesc(String wealDesc) {
		this.wealDesc = wealDesc;
	}

	public int getLeftBuyQuantity() {
		return leftBuyQuantity;
	}

	public void setLeftBuyQuantity(int leftBuyQuantity) {
		this.leftBuyQuantity = leftBuyQuantity;
	}

	public int getWealLeftBuyQuantity() {
		return wealLeftBuyQuantity;
	}

	public void setWealLeftBuyQuantity(int wealLeftBuyQuantity) {
		this.wealLeftBuyQuantity = wealLeftBuyQuantity;
	}

	public long getOrgId() {
		return orgId;
	}

	public void setOrgId(long orgId) {
		this.orgId = orgId;
	}

	public long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(long categoryId) {
		this.categoryId = categoryId;
	}

	public int getAreaType() {
		return areaType;
	}

	public void setAreaType(int areaType) {
		this.areaType = areaType;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getStatusUpdatedTime() {
		return statusUpdatedTime;
	}

	public void setStatusUpdatedTime(long statusUpdatedTime) {
		this.statusUpdatedTime = statusUpdatedTime;
	}

	public String getCoach() {
		return coach;
	}

	public void setCoach(String coach) {
		this.coach = coach;
	}

	public long getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(long createdTime) {
		this.createdTime = createdTime;
	}

	public long getUpdatedTime() {
		return updatedTime;
	}

	public void setUpdatedTime(long updatedTime) {
		this.updatedTime = updatedTime;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public Object getWeal() {
		return weal;
	}

	public void setWeal(Object weal) {
		this.weal = weal;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	/**
	 * Uses the same TicketWeal type as Ticket; it is null until set.
	 */
	public TicketWeal getTrainingWeal() {
		return trainingWeal;
	}

	public void setTrainingWeal(TicketWeal trainingWeal) {
		this.trainingWeal = trainingWeal;
	}

	/**
	 * Each of the list getters returns the stored reference, so changes made by a caller show up
	 * in this bean.
	 */
	public List<StudentAttr> getTrainingStudentAttrs() {
		return trainingStudentAttrs;
	}

	public void setTrainingStudentAttrs(List<StudentAttr> trainingStudentAttrs) {
		this.trainingStudentAttrs = trainingStudentAttrs;
	}

	public List<TrainingGroup> getTrainingGroups() {
		return trainingGroups;
	}

	public void setTrainingGroups(List<TrainingGroup> trainingGroups) {
		this.trainingGroups = trainingGroups;
	}

	/**
	 * Holds RefundRule objects, the same element type as Ticket's rule list.
	 */
	public List<RefundRule> getTrainingRefundRules() {
		return trainingRefundRules;
	}

	public void setTrainingRefundRules(List<RefundRule> trainingRefundRules) {
		this.trainingRefundRules = trainingRefundRules;
	}

	/**
	 * Declared after their accessors, which Java allows; all of these start null.
	 */
	private TicketWeal trainingWeal;
	private List<StudentAttr> trainingStudentAttrs; 
	private List<TrainingGroup> trainingGroups;
	private List<RefundRule> trainingRefundRules;
	/**
	 * Public as well as exposed through isreNeed/setreNeed, so it can be written either way; it
	 * defaults to false.
	 */
	public boolean reNeed;
}
