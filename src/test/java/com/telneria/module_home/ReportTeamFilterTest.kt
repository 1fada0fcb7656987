package com.telneria.module_home

import com.telneria.common.model.ReportTeamModel
import com.telneria.module_home.viewmodels.SearchViewModel
import com.telneria.module_mine.SignedIn
import com.telneria.module_mine.settle
import com.telneria.xxp.AppTestHost
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.koin.java.KoinJavaComponent

/** The search's 汇报 filter asks for the user's report teams as it opens (signed in as Zhang). */
class ReportTeamFilterTest : AppTestHost() {

    @get:Rule
    val signedIn = SignedIn()

    @Test
    fun theReportFilterListsATeamOfEachOfTheUsersCompanies() {
        var teams: List<ReportTeamModel>? = null
        KoinJavaComponent.get(SearchViewModel::class.java).getReportTeamData().observeForever { teams = it }
        settle { teams != null }
        assertEquals(listOf("Northwind Trading", "Harbor Services"), teams!!.map { it.name })
    }
}
