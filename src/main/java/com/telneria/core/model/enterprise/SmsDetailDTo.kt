/*
 * Holds SmsDetail records split into success and error lists; both lists stay null until assigned.
 */
package com.telneria.core.model.enterprise

class SmsDetailDTo {
    var successList: List<SmsDetail>? = null
    var errorList: List<SmsDetail>? = null
}
