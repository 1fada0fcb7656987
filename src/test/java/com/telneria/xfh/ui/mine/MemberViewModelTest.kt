/*
 * Calls MemberViewModel directly, with no screen, against the shared test server's seeded store,
 * reading each answer from a response LiveData through the after helper. registerIdOf turns a
 * seeded phone into a register id through MineViewModel and a store ticket. checkQX then gives the
 * rights whose userId and recruitSite feed saveMember. One test registers a member twice and lists
 * the month's members; the other checks that a person without the role is refused.
 */
package com.telneria.xfh.ui.mine

import com.telneria.xfh.XfhTestServer
import com.telneria.xfh.after
import com.telneria.xfh.ui.mine.data.MemberListRequestBody
import com.telneria.xfh.ui.mine.data.MemberResponse
import com.telneria.xfh.ui.mine.data.MineData
import com.telneria.xfh.ui.mine.data.QuanXian
import com.telneria.xfh.utils.DateTimeUtil
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Incubation job "members" (MemberManagerActivity, AddMemberActivity): a person with the register
 * role registers a member once and finds the member in the month's list; a person without it
 * may not.
 */
@RunWith(RobolectricTestRunner::class)
class MemberViewModelTest {

    private val backend = XfhTestServer.backend
    private lateinit var members: MemberViewModel

    @Before
    fun setUp() {
        XfhTestServer.startModule()
        members = MemberViewModel(RuntimeEnvironment.getApplication())
    }

    /**
     * getValue throws when the store has no user for the phone; the ticket made with 1 opens the
     * person through getPersonInfo, and the register id is read from the MineData that comes back.
     */
    private fun registerIdOf(phone: String): String {
        val mine = MineViewModel(RuntimeEnvironment.getApplication())
        val ticket = backend.store.ticket(backend.store.users.getValue(phone), 1)
        return mine.personInfoResponse.after { mine.getPersonInfo(ticket) }.getData(MineData::class.java).registerId
    }

    @Test
    fun registeredMemberIsListedOnce() {
        val registerId = registerIdOf("13800000001")
        val rights = members.checkResponse.after { members.checkQX(registerId) }.getData(QuanXian::class.java)
        assertEquals(true, rights.isSaveRegisterTag)

        val save = { members.saveMember("110101198805050011", rights.userId, "ocr-1", "王五", "13900000005", rights.recruitSite, "") }
        // The same save lambda runs twice: code 1 the first time, code 0 for the same ID number
        // again, so a member is taken once.
        assertEquals("1", members.saveResponse.after(save).code)
        assertEquals("0", members.saveResponse.after(save).code)

        // The list is asked for the register id's members in the current month, as DateTimeUtil
        // formats it from the current time.
        val request = MemberListRequestBody().apply {
            clearData()
            createId = registerId
            dm = DateTimeUtil.getYearMonth(System.currentTimeMillis())
        }
        val page = members.mListResponse.after { members.getMemberList(request) }.getData(MemberResponse::class.java)
        assertEquals(listOf("王五"), page.records.map { it.name })
        // The same request object, now with a search term that matches no listed member, gives a
        // total of 0.
        request.searchParam = "赵"
        assertEquals(0, members.mListResponse.after { members.getMemberList(request) }.getData(MemberResponse::class.java).total)
    }

    @Test
    fun personWithoutTheRoleMayNotRegister() {
        val registerId = registerIdOf("13800000002")
        val rights = members.checkResponse.after { members.checkQX(registerId) }.getData(QuanXian::class.java)
        assertEquals(false, rights.isSaveRegisterTag)
        // Without the role, the save is answered with code 0.
        assertEquals("0", members.saveResponse.after {
            members.saveMember("110101198805050022", rights.userId, "ocr-2", "赵六", "13900000006", rights.recruitSite, "")
        }.code)
    }
}
