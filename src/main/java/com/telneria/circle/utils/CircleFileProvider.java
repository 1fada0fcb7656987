/*
 * FileProvider subclass adding nothing beyond a public no-argument constructor.
 */
package com.telneria.circle.utils;

import androidx.core.content.FileProvider;

public class CircleFileProvider extends FileProvider {
    public CircleFileProvider() {
        super();
    }
}
