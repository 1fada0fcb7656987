package com.telneria.common.network.converterFactory

import com.google.gson.reflect.TypeToken
import com.telneria.common.network.GxResponseThrowable
import com.telneria.common.network.HttpResponse
import com.telneria.common.network.TokenThrowable
import com.telneria.common.network.ZTHttpResponse
import com.telneria.common.network.config.HttpConfig
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import retrofit2.Retrofit

class GxGsonConverterFactoryTest {

    private val retrofit = Retrofit.Builder().baseUrl("http://localhost/").build()

    @Suppress("UNCHECKED_CAST")
    private fun <T> convert(json: String, type: TypeToken<T>): T =
        GxGsonConverterFactory.create().responseBodyConverter(type.type, emptyArray(), retrofit)
            .convert(ResponseBody.create(MediaType.parse("application/json"), json)) as T

    @Test
    fun successIsConverted() {
        val r = convert("""{"status":200,"code":200,"msg":"ok","message":"ok","data":"t-1"}""",
            object : TypeToken<HttpResponse<String>>() {})
        assertEquals("t-1", r.data)
    }

    @Test
    fun failedStatusThrowsWithServerMessage() {
        try {
            convert("""{"status":500,"code":500,"msg":"此手机账号未开通","data":null}""",
                object : TypeToken<HttpResponse<String>>() {})
            fail()
        } catch (e: GxResponseThrowable) {
            assertEquals("此手机账号未开通", e.message)
        }
    }

    @Test
    fun expiredTokenThrowsTokenThrowable() {
        try {
            convert("""{"status":10024,"msg":"expired","data":null}""", object : TypeToken<HttpResponse<String>>() {})
            fail()
        } catch (e: TokenThrowable) {
            assertEquals(10024, e.code)
        }
    }

    @Test
    fun loginEnvelopeWithoutStatusIsLeftToTheCaller() {
        val r = convert("""{"code":10200,"message":"m","data":"d","timestamp":1,"isSuccess":false}""",
            object : TypeToken<ZTHttpResponse<String>>() {})
        assertEquals(10200, r.code)
    }

    @Test
    fun everyBaseUrlComesFromThePackagesRoot() {
        System.clearProperty("galaxy.backend") // another test's backend stand-in may have set it
        HttpConfig.initBaseUrl("com.telneria.xxp.test")
        assertEquals("https://test-gateway.example/", HttpConfig.BASE_URL)
        assertEquals(HttpConfig.BASE_URL, HttpConfig.BASE_URL_RAW)
        assertEquals(HttpConfig.BASE_URL + "law/", HttpConfig.LAW_ABOUT_URL)
    }
}
