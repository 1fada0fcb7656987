package com.telneria.archives.bean;

/**
 * The answer of queryLaborContractByEmployeeCode: the employee's labour contract file (an empty
 * URL when there is none).
 */
public class LaborContract {
    public int code;
    public String message;
    public Data data;

    public static class Data {
        public String fileUrl;
        public String fileName;
    }
}
