package com.telneria.xxp;

import androidx.core.content.FileProvider;

/**
 * <pre>
 *      desc   : FileProvider
 * </pre>
 */
class GxProvider extends FileProvider {
}
