/*
 * Holds an empty service interface that ReportModule instantiates through Retrofit.
 */
package com.telneria.module_report.api

interface ReportApi {
}
