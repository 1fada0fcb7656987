/*
 * Describes one attachment as a bean of plain fields. The no-argument constructor leaves every
 * field null, or 0 for start, while the ten-argument constructor sets them all at once. The
 * accessors only read and write fields, so any state changes, such as progress during an upload,
 * are made by callers through the setters.
 */
package com.telneria.xxf.mainFunctionModule.enclosure.entry;

/**
 * An attachment of a record: its id, the upload id it travels under, type, name, local path and
 * server url, time, size and upload progress in bytes, and its state (start: 2 while uploading).
 */
public class EnclosureItem implements java.io.Serializable {
    private String id;
    private String upDataId;
    private String fileType;
    private String fileName;
    private String filePath;
    private String fileUrl;
    private String fileTime;
    /**
     * fileSize and fileProgress are boxed Long values and are null after the no-argument
     * constructor. A caller that unboxes them into long must set them first.
     */
    private Long fileSize;
    private Long fileProgress;
    private int start;

    public EnclosureItem() {
    }

    /**
     * The first seven parameters are all Strings, so arguments passed in the wrong order still
     * compile and end up in the wrong fields.
     */
    public EnclosureItem(String id, String upDataId, String fileType, String fileName, String filePath, String fileUrl,
                         String fileTime, Long fileSize, long fileProgress, int start) {
        this.id = id;
        this.upDataId = upDataId;
        this.fileType = fileType;
        this.fileName = fileName;
        this.filePath = filePath;
        this.fileUrl = fileUrl;
        this.fileTime = fileTime;
        this.fileSize = fileSize;
        // The primitive long parameter is boxed here, so an item built this way always has a
        // non-null fileProgress.
        this.fileProgress = fileProgress;
        this.start = start;
    }

    public String getId() { return id; }
    public void setId(String v) { id = v; }
    public String getUpDataId() { return upDataId; }
    public void setUpDataId(String v) { upDataId = v; }
    public String getFileType() { return fileType; }
    public void setFileType(String v) { fileType = v; }
    public String getFileName() { return fileName; }
    public void setFileName(String v) { fileName = v; }
    public String getFilePath() { return filePath; }
    public void setFilePath(String v) { filePath = v; }
    public String getFileUrl() { return fileUrl; }
    public void setFileUrl(String v) { fileUrl = v; }
    public String getFileTime() { return fileTime; }
    public void setFileTime(String v) { fileTime = v; }
    public Long getFileSize() { return fileSize; }
    public void setFileSize(Long v) { fileSize = v; }
    public Long getFileProgress() { return fileProgress; }
    public void setFileProgress(Long v) { fileProgress = v; }
    public int getStart() { return start; }
    public void setStart(int v) { start = v; }
}
