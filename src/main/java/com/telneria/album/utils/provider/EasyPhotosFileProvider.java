package com.telneria.album.utils.provider;

import androidx.core.content.FileProvider;

/**
 * 一个用于EasyPhotos的FileProvider
 */
public class EasyPhotosFileProvider extends FileProvider {

}
