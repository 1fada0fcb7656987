/*
 * The server's area reply, a BaseEntity whose data is an ArrayList of AreaData.
 */
package com.telneria.xxf.mainTab.area.entry;

public class AreaEntry extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<java.util.ArrayList<AreaData>> {
}
