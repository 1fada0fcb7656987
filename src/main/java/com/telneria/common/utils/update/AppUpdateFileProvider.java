/*
 * Subclasses FileProvider without adding or overriding anything, so it behaves exactly like
 * FileProvider.
 */
package com.telneria.common.utils.update;

import androidx.core.content.FileProvider;

public class AppUpdateFileProvider extends FileProvider {

}
