/*
 * Pairs an int day with an int refundRate, both stored without range checks.
 */
package com.teldevel.ns.beans;

public class TicketRefundRule {
	private int day;
	private int refundRate;
	public int getDay() {
		return day;
	}
	public void setDay(int day) {
		this.day = day;
	}
	public int getRefundRate() {
		return refundRate;
	}
	public void setRefundRate(int refundRate) {
		this.refundRate = refundRate;
	}
}
