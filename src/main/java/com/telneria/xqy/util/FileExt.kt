package com.telneria.xqy.util

import java.io.File

/**
 * Deletes dir and everything in it; a missing dir is left alone.
 */
fun deleteDirWithFile(dir: File?) {
    dir?.deleteRecursively()
}
