/*
 * Wraps one LocalMedia with an isAddPhoto flag that defaults to false.
 */
package com.telneria.module_publish.model

import com.luck.picture.lib.entity.LocalMedia

data class PublishPhotoModel(val localMedia: LocalMedia, val isAddPhoto: Boolean = false)
