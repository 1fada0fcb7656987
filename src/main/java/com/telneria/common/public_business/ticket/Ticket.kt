/*
 * A marker annotation kept only in source, for parameters and fields.
 */
package com.telneria.common.public_business.ticket

@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class Ticket
