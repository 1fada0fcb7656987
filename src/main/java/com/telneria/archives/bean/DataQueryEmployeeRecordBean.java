/*
 * Holds an employee's archive record as parsed from the query answer: code and message at the top,
 * then a data part with two halves. infoMap keeps one flat set of personal and job values, while
 * electronicInfoList groups attached files under a field code. Every class here implements
 * Serializable, so the record or any nested part can be passed as a serializable extra.
 */
package com.telneria.archives.bean;

import java.io.Serializable;
import java.util.List;

/**
 * An employee's record as the archive query answers it (code 200 for success): the personal and
 * job details (infoMap, dates in milliseconds, 0 when not set) and the attached documents
 * (electronicInfoList: per field code, its files).
 */
public class DataQueryEmployeeRecordBean implements Serializable {

    public int code;
    public String message;
    /**
     * Left null when the answer carries no data object, so reading infoMap or electronicInfoList
     * needs a null check here first.
     */
    public DataBean data;

    public static class DataBean implements Serializable {
        public InfoMapBean infoMap;
        public List<ElectronicInfoListBean> electronicInfoList;
    }

    public static class InfoMapBean implements Serializable {
        /**
         * These two are primitive longs, so an absent value stays 0, while the String fields below
         * stay null when absent.
         */
        public long birthTime;
        public long initiationTime;
        public String companyName;
        public String contractSubjectEmployee;
        public String deptName;
        public String education;
        public String emergencyContact;
        public String emergencyContactPhone;
        public String employeeName;
        public String employeeType;
        public String englishName;
        public String externalReferee;
        public String graduationSchool;
        public String homePhone;
        public String icCardNo;
        public String id;
        public String idCardNo;
        public String internalReferee;
        public String jobNumber;
        public String jobStatus;
        public String jobType;
        public String jobWay;
        public String mail;
        public String major;
        public String maritalStatus;
        public String nameSpelling;
        public String nation;
        public String nationPlace;
        public String nationality;
        public String officePhone;
        public String permanentAddress;
        public String personalMailbox;
        public String personalProvidentFundNumber;
        public String phoneNumber;
        public String photo;
        public String face;
        public String politicalAppearance;
        public String position;
        public String positionName;
        public String providentFundPaymentPlace;
        public String rank;
        public String recruitmentSources;
        public String registerAddress;
        public String schoolingTime;
        public String sex;
        public String socialWorkingYears;
        public String virtualName;
        public String workingYears;
    }

    /**
     * One entry per field code, and that code's files are in contentList, which may hold several
     * files or stay null when absent.
     */
    public static class ElectronicInfoListBean implements Serializable {
        public String fieldCode;
        public List<ContentListBean> contentList;
    }

    /**
     * One attached file: fileUrl is where to fetch it, and fileName is the name to show for it.
     */
    public static class ContentListBean implements Serializable {
        public String fileUrl;
        public String fileName;
    }
}
