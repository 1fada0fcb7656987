/*
 * A serializable type holding only an empty serializable nested Bean class.
 */
package com.telneria.xxf.app.accessRight.entry;

public class ModularJurisdictionItem implements java.io.Serializable {

    public static class Bean implements java.io.Serializable {
    }
}
