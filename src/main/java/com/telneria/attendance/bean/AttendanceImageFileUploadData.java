package com.telneria.attendance.bean;

/**
 * A clock-in photo as the file service keeps it after the upload.
 */
public class AttendanceImageFileUploadData extends DataBinFileUpload {
}
