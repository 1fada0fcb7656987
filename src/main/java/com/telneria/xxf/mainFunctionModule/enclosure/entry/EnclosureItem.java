package com.telneria.xxf.mainFunctionModule.enclosure.entry;

public class EnclosureItem implements java.io.Serializable {
    private String uuid;
    private String uuid1;
    private String fileType;
    private String name;
    private String path;
    private String path5;
    private String currentDateTwo;
    private String fileSize;
    private int p8;
    private int p9;
    private String id;
    private String upDataId;
    private String fileName;
    private String fileUrl;
    private String filePath;
    private String fileTime;
    private String fileProgress;
    private int start;

    public EnclosureItem() {
    }

    public EnclosureItem(String uuid, String uuid1, String fileType, String name, String path, String path5, String currentDateTwo, String fileSize, int p8, int p9) {
        this.uuid = uuid;
        this.uuid1 = uuid1;
        this.fileType = fileType;
        this.name = name;
        this.path = path;
        this.path5 = path5;
        this.currentDateTwo = currentDateTwo;
        this.fileSize = fileSize;
        this.p8 = p8;
        this.p9 = p9;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getUuid1() {
        return uuid1;
    }

    public void setUuid1(String uuid1) {
        this.uuid1 = uuid1;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath5() {
        return path5;
    }

    public void setPath5(String path5) {
        this.path5 = path5;
    }

    public String getCurrentDateTwo() {
        return currentDateTwo;
    }

    public void setCurrentDateTwo(String currentDateTwo) {
        this.currentDateTwo = currentDateTwo;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public int getP8() {
        return p8;
    }

    public void setP8(int p8) {
        this.p8 = p8;
    }

    public int getP9() {
        return p9;
    }

    public void setP9(int p9) {
        this.p9 = p9;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpDataId() {
        return upDataId;
    }

    public void setUpDataId(String upDataId) {
        this.upDataId = upDataId;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileTime() {
        return fileTime;
    }

    public void setFileTime(String fileTime) {
        this.fileTime = fileTime;
    }

    public String getFileProgress() {
        return fileProgress;
    }

    public void setFileProgress(String fileProgress) {
        this.fileProgress = fileProgress;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
