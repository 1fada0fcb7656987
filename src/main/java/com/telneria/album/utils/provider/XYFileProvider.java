/*
 * Declares an empty FileProvider subclass, so it only inherits FileProvider's behaviour.
 */
package com.telneria.album.utils.provider;

import androidx.core.content.FileProvider;

public class XYFileProvider extends FileProvider {

}
