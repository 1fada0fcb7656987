package com.telneria.gwyc.sdk.utils.luban.core;

/**
 * Maps a source file path to the file name used for the output.
 */
public interface OnRenameListener {
    /**
     * File rename
     *
     * @param filePath path
     * @return filename
     */
    String rename(String filePath);
}
