/*
 * Plain holder for the fields of an H5 package configuration: dependencies, hidden and
 * auto-download flags, release note, build number, name, identifier, index entry, debug marker,
 * and release and test version strings. Every field has its own getter and setter, and toString
 * prints each field on its own line for logging.
 */
package com.telneria.gwyc.sdk.db.h5;

import java.util.List;

public class H5JsonBean {

    private List<Dependencies> dependencies;
    private boolean hidden;
    private boolean autoDownload;
    private String releaseNote;
    /**
     * Held as a long, so build numbers beyond the int range still fit.
     */
    private long build;
    private String name;
    private String identifier;
    private String index;
    private int isDebug;
    private String version;
    private String testVersion;

    public void setDependencies(List<Dependencies> dependencies) {
        this.dependencies = dependencies;
    }
    public List<Dependencies> getDependencies() {
        return dependencies;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
    public boolean getHidden() {
        return hidden;
    }

    public void setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
    }
    public boolean getAutoDownload() {
        return autoDownload;
    }

    public void setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
    }
    public String getReleaseNote() {
        return releaseNote;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
    public String getIdentifier() {
        return identifier;
    }

    public void setIndex(String index) {
        this.index = index;
    }
    public String getIndex() {
        return index;
    }

    public void setIsDebug(int isDebug) {
        this.isDebug = isDebug;
    }
    public int getIsDebug() {
        return isDebug;
    }

    public void setVersion(String version) {
        this.version = version;
    }
    public String getVersion() {
        return version;
    }

    public void setTestVersion(String testVersion) {
        this.testVersion = testVersion;
    }
    public String getTestVersion() {
        return testVersion;
    }

    public long getBuild() {
        return build;
    }

    public void setBuild(long build) {
        this.build = build;
    }

    /**
     * A non-static inner class with no members, so each instance is tied to an enclosing
     * H5JsonBean; here it serves only as the element type of the dependencies list.
     */
    public class Dependencies {
    }

    @Override
    public String toString() {
        // The header reads H5Config.Json rather than the class name. The dependencies list prints
        // through List.toString, and because Dependencies does not override toString, each element
        // shows as its class name and identity hash.
        return "H5Config.Json{\n" +
                "dependencies=" + dependencies +
                ", \nhidden=" + hidden +
                ", \nautoDownload=" + autoDownload +
                ", \nreleaseNote='" + releaseNote + '\'' +
                ", \nbuild=" + build +
                ", \nname='" + name + '\'' +
                ", \nidentifier='" + identifier + '\'' +
                ", \nindex='" + index + '\'' +
                ", \nisDebug=" + isDebug +
                ", \nversion='" + version + '\'' +
                ", \ntestVersion='" + testVersion + '\'' +
                '\n' +
                '}';
    }
}
