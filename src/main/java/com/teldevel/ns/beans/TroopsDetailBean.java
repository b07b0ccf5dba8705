/*
 * Gives a team's name and, for each applicant role, the students in it. ApplicantRoleListBean
 * takes its role fields from RoleTypeBean and adds only the userProfileApiDtos list, so one entry
 * holds a role and its members together.
 */
package com.teldevel.ns.beans;

import java.io.Serializable;
import java.util.List;

public class TroopsDetailBean implements Serializable {
    private String name;
    private List<ApplicantRoleListBean> applicantRoleList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ApplicantRoleListBean> getApplicantRoleList() {
        return applicantRoleList;
    }

    public void setApplicantRoleList(List<ApplicantRoleListBean> applicantRoleList) {
        this.applicantRoleList = applicantRoleList;
    }

    /**
     * 报名角色(id/name同RoleTypeBean)及该角色的队员
     */
    public static class ApplicantRoleListBean extends RoleTypeBean {
        /**
         * Null until set, so callers must check it before iterating.
         */
        private List<Student> userProfileApiDtos;

        public List<Student> getUserProfileApiDtos() {
            return userProfileApiDtos;
        }

        public void setUserProfileApiDtos(List<Student> userProfileApiDtos) {
            this.userProfileApiDtos = userProfileApiDtos;
        }
    }
}
