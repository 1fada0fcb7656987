/*
 * Holds one registration's details as read from JSON: names and identity fields, time strings, a
 * seal address, and a nested Config whose list of AgreementBean entries each wrap an Agreement. A
 * page reaches an agreement by walking getConfig(), then getConfigAgreementList(), then each
 * entry's getAgreement(); any step can be null when the server omits that part. Implementing
 * Serializable lets the object go into an Intent or Bundle, and that works only because every
 * nested type here is Serializable too.
 */
package com.telneria.xfh.ui.home.data;

import java.util.List;

/** The server's RegisterContentResponse record as the pages read it. */
public class RegisterContentResponse implements java.io.Serializable {
    /**
     * The times arrive as ready-made strings and nothing here parses them, so any check on them
     * compares text, not instants.
     */
    private String beginTimeStr;
    /**
     * Null when the JSON has no config object, in which case no agreement list is reachable.
     */
    private Config config;
    private String configId;
    /**
     * An int, so an answer without contractType reads as 0.
     */
    private int contractType;
    private String createTimeStr;
    /**
     * electronic is text, not a boolean, so what it holds rests on the string the server sends.
     */
    private String electronic;
    private String endTimeStr;
    private String fileName;
    private String id;
    private String jfName;
    /**
     * The seal image's address, kept as text for the page to load.
     */
    private String officialSealUrl;
    /**
     * Reads 0 unless the JSON carries it or a page sets it through the setter.
     */
    private int parentPos;
    private String personCode;
    private String personId;
    private String personName;
    private String serviceAddress;
    /**
     * The yf fields are kept exactly as sent; each is null when its key is absent.
     */
    private String yfIdAddress;
    private String yfIdNumber;
    private String yfName;

    public String getBeginTimeStr() {
        return beginTimeStr;
    }

    public void setBeginTimeStr(String beginTimeStr) {
        this.beginTimeStr = beginTimeStr;
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public int getContractType() {
        return contractType;
    }

    public void setContractType(int contractType) {
        this.contractType = contractType;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getElectronic() {
        return electronic;
    }

    public void setElectronic(String electronic) {
        this.electronic = electronic;
    }

    public String getEndTimeStr() {
        return endTimeStr;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJfName() {
        return jfName;
    }

    public void setJfName(String jfName) {
        this.jfName = jfName;
    }

    public String getOfficialSealUrl() {
        return officialSealUrl;
    }

    public void setOfficialSealUrl(String officialSealUrl) {
        this.officialSealUrl = officialSealUrl;
    }

    public int getParentPos() {
        return parentPos;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public String getPersonCode() {
        return personCode;
    }

    public void setPersonCode(String personCode) {
        this.personCode = personCode;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public void setServiceAddress(String serviceAddress) {
        this.serviceAddress = serviceAddress;
    }

    public String getYfIdAddress() {
        return yfIdAddress;
    }

    public void setYfIdAddress(String yfIdAddress) {
        this.yfIdAddress = yfIdAddress;
    }

    public String getYfIdNumber() {
        return yfIdNumber;
    }

    public void setYfIdNumber(String yfIdNumber) {
        this.yfIdNumber = yfIdNumber;
    }

    public String getYfName() {
        return yfName;
    }

    public void setYfName(String yfName) {
        this.yfName = yfName;
    }

    /** The registration's configuration: the agreements to sign. */
    public static class Config implements java.io.Serializable {
        /**
         * Gson fills this with an ArrayList, which is itself Serializable; a missing key leaves it
         * null rather than empty, so check it before iterating.
         */
        private List<AgreementBean> configAgreementList;

        public List<AgreementBean> getConfigAgreementList() {
            return configAgreementList;
        }

        public void setConfigAgreementList(List<AgreementBean> configAgreementList) {
            this.configAgreementList = configAgreementList;
        }
    }

    /** One agreement of the configuration. */
    public static class AgreementBean implements java.io.Serializable {
        /**
         * agreementDetail and yfDetail have getters but no setters; Gson sets fields directly by
         * reflection, so they still fill from JSON.
         */
        private Agreement agreement;
        private String agreementDetail;
        private String yfDetail;

        public String getAgreementDetail() {
            return agreementDetail;
        }

        public String getYfDetail() {
            return yfDetail;
        }

        /**
         * Null when the entry's JSON has no agreement object.
         */
        public Agreement getAgreement() {
            return agreement;
        }

        public void setAgreement(Agreement agreement) {
            this.agreement = agreement;
        }
    }

    /** An agreement: its file, where the signature, date and stamp go ("x,y"), and the other party (yf). */
    public static class Agreement implements java.io.Serializable {
        /**
         * The agreement's own id and code, both text.
         */
        private String id;
        private String code;
        /**
         * fileStrategy and signType are ints that read 0 when absent, so a 0 may mean the key was
         * missing.
         */
        private int fileStrategy;
        private int signType;
        /**
         * Each grid stays one string; splitting on the comma and parsing both parts is left to the
         * caller, so a value such as "120,340" arrives as that text.
         */
        private String signGrid;
        private String dateGrid;
        private String stampGrid;
        private String yfName;
        /**
         * The identity number, phone, mail and addresses are carried as plain text with no format
         * check.
         */
        private String yfIdentityNumber;
        private String yfPhone;
        private String yfMail;
        private String yfAddress;
        private String yfSignAddress;
        /**
         * The begin and end times are strings as well, with no parsing.
         */
        private String yfBeginTime;
        private String yfEndTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public int getFileStrategy() {
            return fileStrategy;
        }

        public void setFileStrategy(int fileStrategy) {
            this.fileStrategy = fileStrategy;
        }

        public int getSignType() {
            return signType;
        }

        public void setSignType(int signType) {
            this.signType = signType;
        }

        public String getSignGrid() {
            return signGrid;
        }

        public void setSignGrid(String signGrid) {
            this.signGrid = signGrid;
        }

        public String getDateGrid() {
            return dateGrid;
        }

        public void setDateGrid(String dateGrid) {
            this.dateGrid = dateGrid;
        }

        public String getStampGrid() {
            return stampGrid;
        }

        public void setStampGrid(String stampGrid) {
            this.stampGrid = stampGrid;
        }

        public String getYfName() {
            return yfName;
        }

        public void setYfName(String yfName) {
            this.yfName = yfName;
        }

        public String getYfIdentityNumber() {
            return yfIdentityNumber;
        }

        public void setYfIdentityNumber(String yfIdentityNumber) {
            this.yfIdentityNumber = yfIdentityNumber;
        }

        public String getYfPhone() {
            return yfPhone;
        }

        public void setYfPhone(String yfPhone) {
            this.yfPhone = yfPhone;
        }

        public String getYfMail() {
            return yfMail;
        }

        public void setYfMail(String yfMail) {
            this.yfMail = yfMail;
        }

        public String getYfAddress() {
            return yfAddress;
        }

        public void setYfAddress(String yfAddress) {
            this.yfAddress = yfAddress;
        }

        public String getYfSignAddress() {
            return yfSignAddress;
        }

        public void setYfSignAddress(String yfSignAddress) {
            this.yfSignAddress = yfSignAddress;
        }

        public String getYfBeginTime() {
            return yfBeginTime;
        }

        public void setYfBeginTime(String yfBeginTime) {
            this.yfBeginTime = yfBeginTime;
        }

        public String getYfEndTime() {
            return yfEndTime;
        }

        public void setYfEndTime(String yfEndTime) {
            this.yfEndTime = yfEndTime;
        }
    }
}
