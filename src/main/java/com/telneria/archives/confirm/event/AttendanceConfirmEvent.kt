/*
 * Carries a flag telling subscribers whether to reload their list.
 */
package com.telneria.archives.confirm.event

class AttendanceConfirmEvent {
    var isRefresh = false

    constructor(isRefresh: Boolean) {
        this.isRefresh = isRefresh
    }
}
