package com.telneria.gwyc.sdk.utils;

import java.io.File;

/** Path pieces of the offline H5 bundles. */
public class FileCopeUtil {

    /** The name as a path segment: preceded by the separator, once. */
    public static String obtainSeparator(String name) {
        return name.startsWith(File.separator) ? name : File.separator + name;
    }
}
