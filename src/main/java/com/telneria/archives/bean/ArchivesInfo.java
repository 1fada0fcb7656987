package com.telneria.archives.bean;

/**
 * The answer of queryEmployeeAPP/<company>/<employee>: the employee's name, address and photo.
 */
public class ArchivesInfo {
    public int code;
    public String message;
    public ArchivesInfoData data;

    public static class ArchivesInfoData {
        public String employeeName;
        public String address;
        public String photo;
    }
}
