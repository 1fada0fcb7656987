/*
 * Holds one person's profile (photo, name, position, phone, mailbox, address) behind a code and a
 * message; every profile field is a String.
 */
package com.telneria.approval.bean;

public class ArchivesInfo {
    public int code;
    public String message;

    public ArchivesInfoData data;

    public static class ArchivesInfoData {
        public String photo;
        public String employeeName;
        public String position;
        public String phoneNumber;
        public String personalMailbox;
        public String address;
    }

}
