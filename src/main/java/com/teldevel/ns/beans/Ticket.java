/*
 * Holds the data of one ticket for sale, on top of the fields inherited from SaleAble, as a
 * Serializable bean that is filled and read only through plain getters and setters. No setter
 * validates or derives anything, so the counts, status and timestamps hold whatever the caller
 * last stored. The refund rules live in one list that two pairs of accessors share.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;
import java.util.List;

public class Ticket extends SaleAble implements Serializable {
	private long orgId;
	private long categoryId;
	private int areaType;
	private int quantity;
	/**
	 * None of the quantity setters checks its range or keeps it in step with quantity; any link
	 * between these counts comes from the caller that fills the bean.
	 */
	private int leftQuantity;
	private int leftBuyQuantity;
	private int wealLeftBuyQuantity;
	private String summary;
	private int status;
	private long statusUpdatedTime;
	/**
	 * Typed as Object, unlike updatedTime, so it keeps whatever object was assigned and callers
	 * must cast it when they read it.
	 */
	private Object createdTime;
	private long updatedTime;
	private boolean deleted;
	private String orgName;
	private String wealDesc;
	/**
	 * Backs both getTicketRefundRules/setTicketRefundRules and getRefundRules/setRefundRules, so a
	 * list set through one pair is what the other pair returns.
	 */
	private List<RefundRule> ticketRefundRules;
	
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

	/**
	 * Returns the stored list itself, so a caller that changes it changes this ticket's rules too.
	 */
	public List<RefundRule> getTicketRefundRules() {
		return ticketRefundRules;
	}

	public void setTicketRefundRules(List<RefundRule> ticketRefundRules) {
		this.ticketRefundRules = ticketRefundRules;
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

	public int getLeftQuantity() {
		return leftQuantity;
	}

	public void setLeftQuantity(int leftQuantity) {
		this.leftQuantity = leftQuantity;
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

	public Object getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(Object createdTime) {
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
	
	/**
	 * Declared after the accessors above, which Java allows; weal is a boolean here, and starts
	 * false until setWeal is called.
	 */
	private boolean weal;
	private String categoryName;
	private TicketWeal ticketWeal;
	public boolean isWeal() {
		return weal;
	}

	public void setWeal(boolean weal) {
		this.weal = weal;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public TicketWeal getTicketWeal() {
		return ticketWeal;
	}

	public void setTicketWeal(TicketWeal ticketWeal) {
		this.ticketWeal = ticketWeal;
	}

	/**
	 * Alias of getTicketRefundRules; it reads the same field.
	 */
	public List<RefundRule> getRefundRules() {
		return ticketRefundRules;
	}

	/**
	 * Replaces the same list that setTicketRefundRules writes, so the later call of the two wins.
	 */
	public void setRefundRules(List<RefundRule> refundRules) {
		this.ticketRefundRules = refundRules;
	}

	
}
