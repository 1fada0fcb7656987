/*
 * Takes a throwable and discards it, since the invoke body is empty.
 */
package com.telneria.xxp

class SetDeviceTypeErrorHandler {
    suspend operator fun invoke(throwable: Throwable) {
    }
}
