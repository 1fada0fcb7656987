package com.telneria.xxf.mainFunctionModule.enclosure.entry;

/**
 * A file extension the attachments know (CRMJsonUtils.enclosureFileTypeList): its extension (type),
 * group name, the attachment type it opens as (start, diyStart) and an icon.
 */
public class EnclosureFileType implements java.io.Serializable {
    private int diyStart;
    private String image;
    private String name;
    private int start;
    private String startType;
    private String type;

    public int getDiyStart() {
        return diyStart;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public int getStart() {
        return start;
    }

    public String getStartType() {
        return startType;
    }

    public String getType() {
        return type;
    }
}
