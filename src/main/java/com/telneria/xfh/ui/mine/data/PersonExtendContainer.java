/*
 * Wraps a PersonExtend together with its own hadCancelFile int. The outer value and
 * personExtend.getHadCancelFile() are separate fields, and getPersonExtend returns null until set.
 */
package com.telneria.xfh.ui.mine.data;

import java.io.Serializable;

/** The server's PersonExtendContainer record as the pages read it. */
public class PersonExtendContainer implements Serializable {
    private int hadCancelFile;
    private PersonExtend personExtend;

    public int getHadCancelFile() {
        return hadCancelFile;
    }

    public void setHadCancelFile(int hadCancelFile) {
        this.hadCancelFile = hadCancelFile;
    }

    public PersonExtend getPersonExtend() {
        return personExtend;
    }

    public void setPersonExtend(PersonExtend personExtend) {
        this.personExtend = personExtend;
    }
}
