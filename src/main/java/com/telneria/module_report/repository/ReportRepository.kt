/*
 * Keeps the ReportApi given at construction as a private property.
 */
package com.telneria.module_report.repository

import com.telneria.module_report.api.ReportApi

class ReportRepository(
        private val reportApi: ReportApi
) {

}
