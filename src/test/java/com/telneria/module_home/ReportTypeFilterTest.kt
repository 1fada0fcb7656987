package com.telneria.module_home

import com.telneria.common.model.ReportModel
import com.telneria.module_home.viewmodels.SearchViewModel
import com.telneria.module_mine.SignedIn
import com.telneria.module_mine.settle
import com.telneria.xxp.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.koin.java.KoinJavaComponent

/** The search's 汇报类型 filter asks for the user's report types as it opens (signed in as Zhang). */
class ReportTypeFilterTest : AppTestHost() {

    @get:Rule
    val signedIn = SignedIn()

    @Test
    fun theReportTypeFilterListsTheKindsOfReport() {
        var types: List<ReportModel>? = null
        KoinJavaComponent.get(SearchViewModel::class.java).getReportTypeData().observeForever { types = it }
        settle { types != null }
        assertEquals(listOf("日报", "周报", "月报"), types!!.map { it.dictValue })
    }
}
