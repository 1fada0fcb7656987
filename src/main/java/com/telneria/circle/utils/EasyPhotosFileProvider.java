/*
 * Empty FileProvider subclass; all its behaviour comes from FileProvider itself.
 */
package com.telneria.circle.utils;

import androidx.core.content.FileProvider;

public class EasyPhotosFileProvider extends FileProvider {
}
