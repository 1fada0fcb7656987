package com.telneria.xqy.open

import androidx.core.content.FileProvider

/**
 * file provider
 */
class XqyFileProvider : FileProvider()
