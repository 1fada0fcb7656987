/*
 * Models a reply that lists an employee's shift for each work date. Each entry gives the company
 * and employee codes, the work date and time as text, the shift short name, its type and its
 * assessment status.
 */
package com.telneria.attendance.bean;

import java.util.List;

public class WorkRankStatus {

    /**
     * code : 200
     * message : 执行成功
     * data : [{"companyCode":"JM","employeeCode":"1110610113465499896","workDate":"2021-07-02 08:00:00","workRankShortName":"A班2","workRankType":1,"assessmentStatus":0}]
     */

    public int code;
    public String message;
    public List<WorkRankStatusData> data;

    public static class WorkRankStatusData {
        /**
         * companyCode : JM
         * employeeCode : 1110610113465499896
         * workDate : 2021-07-02 08:00:00
         * workRankShortName : A班2
         * workRankType : 1
         * assessmentStatus : 0
         */

        private String companyCode;
        private String employeeCode;
        /**
         * Date and time in one string, yyyy-MM-dd HH:mm:ss in the sample; callers parse it
         * themselves.
         */
        private String workDate;
        private String workRankShortName;
        /**
         * A plain int with no initializer, so it reads as 0 until set; the sample shows 1.
         */
        private int workRankType;
        /**
         * Starts at -1, so an entry built through its constructor that never gets a status reports
         * -1 instead of 0, which the sample uses as a real status.
         */
        private int assessmentStatus = -1;

        public String getCompanyCode() {
            return companyCode;
        }

        public void setCompanyCode(String companyCode) {
            this.companyCode = companyCode;
        }

        public String getEmployeeCode() {
            return employeeCode;
        }

        public void setEmployeeCode(String employeeCode) {
            this.employeeCode = employeeCode;
        }

        public String getWorkDate() {
            return workDate;
        }

        public void setWorkDate(String workDate) {
            this.workDate = workDate;
        }

        public String getWorkRankShortName() {
            return workRankShortName;
        }

        public void setWorkRankShortName(String workRankShortName) {
            this.workRankShortName = workRankShortName;
        }

        public int getWorkRankType() {
            return workRankType;
        }

        public void setWorkRankType(int workRankType) {
            this.workRankType = workRankType;
        }

        /**
         * Returns -1 until the setter is called, because of the field's initializer.
         */
        public int getAssessmentStatus() {
            return this.assessmentStatus;
        }

        public void setAssessmentStatus(int assessmentStatus) {
            this.assessmentStatus = assessmentStatus;
        }

        /**
         * Lists every field by name with the strings in quotes, so a null string prints as 'null'.
         */
        @Override
        public String toString() {
            return "WorkRankStatusData{" +
                    "companyCode='" + companyCode + '\'' +
                    ", employeeCode='" + employeeCode + '\'' +
                    ", workDate='" + workDate + '\'' +
                    ", workRankShortName='" + workRankShortName + '\'' +
                    ", workRankType=" + workRankType +
                    ", assessmentStatus=" + assessmentStatus +
                    '}';
        }
    }
}
