/*
 * Subclasses FileProvider without changes, which gives this module its own provider class.
 */
package com.obrenex.slvideo;

import androidx.core.content.FileProvider;

public class VideoFileProvider extends FileProvider {


}
