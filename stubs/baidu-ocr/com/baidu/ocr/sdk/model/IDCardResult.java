// Stand-in for the Baidu OCR SDK (not served; a recognition service): the fields read from an ID card; empty
// unless a test fills them, since nothing is recognised here.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private Word idNumber, name, birthday;

    public Word getIdNumber() { return idNumber; }

    public void setIdNumber(Word idNumber) { this.idNumber = idNumber; }

    public Word getName() { return name; }

    public void setName(Word name) { this.name = name; }

    public Word getBirthday() { return birthday; }

    public void setBirthday(Word birthday) { this.birthday = birthday; }
}
