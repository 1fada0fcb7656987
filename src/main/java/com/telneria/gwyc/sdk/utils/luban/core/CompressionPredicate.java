package com.telneria.gwyc.sdk.utils.luban.core;

/**
 * Returning false for a path leaves that image uncompressed.
 */
public interface CompressionPredicate {

    /**
     * Determines if the compression is allowed based on the path.
     *
     * @param path Absolute path
     * @return {@code true} the compression is allowed otherwise {@code false}
     */
    boolean apply(String path);

}
