package com.telneria.xfh.ui.mine.data;

import java.io.Serializable;

/** The server's PersonExtendContainer record as the pages read it. */
public class PersonExtendContainer implements Serializable {
    private String hadCancelFile;
    private String personExtend;

    public String getHadCancelFile() {
        return hadCancelFile;
    }

    public void setHadCancelFile(String hadCancelFile) {
        this.hadCancelFile = hadCancelFile;
    }

    public String getPersonExtend() {
        return personExtend;
    }

    public void setPersonExtend(String personExtend) {
        this.personExtend = personExtend;
    }
}
