/*
 * Parses the JSON strings that ticketToJson and changeTicketParameterToJson build and checks
 * single fields. A Koin context holding one Gson starts before each test and stops after it,
 * because Koin allows only one started context at a time.
 */
package com.telneria.common.network

import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The ticket request bodies that the H5 pages' login tickets are asked for with. */
class RequestBodyUtilsTest {

    @Before
    fun setUp() {
        startKoin { modules(module { single { Gson() } }) }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun ticketJsonJoinsTheTypeTheModelAndItsParameters() {
        // The model's entries sit at the top level beside galaxyType; the parameters map is nested
        // under ticketParameters.
        val json = JsonParser.parseString(
            ticketToJson(mapOf("url" to "https://h5.example/a"), mapOf("companyId" to "c1"), 8)
        ).asJsonObject
        assertEquals(8, json["galaxyType"].asInt)
        assertEquals("https://h5.example/a", json["url"].asString)
        assertEquals("c1", json["ticketParameters"].asJsonObject["companyId"].asString)
    }

    @Test
    fun withoutParametersOnlyTheTypeIsAdded() {
        val json = JsonParser.parseString(ticketToJson(mapOf("url" to "u"), null, 3)).asJsonObject
        assertEquals(3, json["galaxyType"].asInt)
        // Null parameters leave the key out entirely rather than writing a JSON null.
        assertFalse(json.has("ticketParameters"))
    }

    @Test
    fun withoutAModelTheTypeIsStillSent() {
        val json = JsonParser.parseString(ticketToJson(null, null, 3)).asJsonObject
        assertEquals(3, json["galaxyType"].asInt)
    }

    @Test
    fun defaultTicketParametersCarryTheCompanyPlaceholders() {
        val json = JsonParser.parseString(changeTicketParameterToJson(5, TICKET_PARAMETERS)).asJsonObject
        assertEquals(5, json["galaxyType"].asInt)
        // The backslash only stops Kotlin's string template: the expected value is the literal
        // text $companyId.
        assertEquals("\$companyId", json["ticketParameters"].asJsonObject["companyId"].asString)
    }
}
