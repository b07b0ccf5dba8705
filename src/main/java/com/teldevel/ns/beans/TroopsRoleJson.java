/*
 * Holds a single long applicantRoleId behind a getter and setter, with no other state.
 */
package com.teldevel.ns.beans;

public class TroopsRoleJson {
		private long applicantRoleId;

		public long getApplicantRoleId() {
			
			return applicantRoleId;
		}

		public void setApplicantRoleId(long applicantRoleId) {
			this.applicantRoleId = applicantRoleId;
		}
		
}
