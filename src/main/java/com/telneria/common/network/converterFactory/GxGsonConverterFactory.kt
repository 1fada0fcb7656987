/*
 * A Retrofit converter factory built on Gson. Every response body is read in full as text and
 * parsed once to check its envelope fields. It is then decoded from that same text by the Gson
 * adapter for the declared type. Request bodies are written by the adapter of their type as UTF-8
 * JSON.
 */
package com.telneria.common.network.converterFactory

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.telneria.common.network.GxResponseThrowable
import com.telneria.common.network.TokenThrowable
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okio.Buffer
import retrofit2.Converter
import retrofit2.Retrofit
import java.io.OutputStreamWriter
import java.lang.reflect.Type

/**
 * Gson converter that checks the server's envelope before the body is read:
 * - code or status 10025 (token expired) / 10024 (refresh token expired) throws TokenThrowable;
 * - an envelope with a status other than 200 throws GxResponseThrowable with the server's message.
 * Any other body is converted as it is, so callers still read code / status themselves.
 */
class GxGsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    /**
     * The adapter is looked up by the declared type alone; annotations are ignored.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> =
        GxResponseBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> =
        GxRequestBodyConverter(gson, gson.getAdapter(TypeToken.get(type)))

    companion object {
        const val CODE_TOKEN_EXPIRED = 10025
        const val CODE_REFRESH_TOKEN_EXPIRED = 10024

        @JvmStatic
        fun create(): GxGsonConverterFactory = create(Gson())

        @JvmStatic
        fun create(gson: Gson): GxGsonConverterFactory = GxGsonConverterFactory(gson)
    }
}

private class GxResponseBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        // `use` closes the body after it has been read, so the stream is consumed once and
        // everything after works on the string.
        val text = value.use { it.string() }
        // Text that isn't JSON skips the envelope check and goes straight to the adapter.
        val element = try {
            JsonParser.parseString(text)
        } catch (e: Exception) {
            null
        }
        // Arrays and plain values have no envelope, so they are not checked.
        if (element != null && element.isJsonObject) {
            checkEnvelope(element.asJsonObject)
        }
        return adapter.fromJson(text)
    }

    private fun checkEnvelope(json: JsonObject) {
        val status = json.intOrNull("status")
        val code = json.intOrNull("code")
        val msg = json.stringOrNull("msg") ?: json.stringOrNull("message")
        // Either field can carry the token codes, and `code` is checked first. For example,
        // `{status: 10024}` throws with 10024, and `{code: 10025, status: 200}` throws with 10025.
        val tokenCode = listOf(code, status).firstOrNull {
            it == GxGsonConverterFactory.CODE_TOKEN_EXPIRED ||
                it == GxGsonConverterFactory.CODE_REFRESH_TOKEN_EXPIRED
        }
        if (tokenCode != null) {
            // Token codes win over the status check; a missing message becomes an empty string.
            throw TokenThrowable(msg ?: "", tokenCode)
        }
        // A body without a numeric status passes whatever its code is. For example, `{code: 500}`
        // is decoded normally.
        if (status != null && status != 200) {
            throw GxResponseThrowable(msg, status)
        }
    }

    private fun JsonObject.intOrNull(name: String): Int? {
        val e = get(name) ?: return null
        // A status sent as the string "200" is not a number, so it counts as absent.
        return if (e.isJsonPrimitive && e.asJsonPrimitive.isNumber) e.asInt else null
    }

    private fun JsonObject.stringOrNull(name: String): String? {
        val e = get(name) ?: return null
        // Objects, arrays and JSON null count as absent; a numeric message is returned as its
        // text.
        return if (e.isJsonPrimitive) e.asString else null
    }
}

private class GxRequestBodyConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>
) : Converter<T, RequestBody> {

    override fun convert(value: T): RequestBody {
        val buffer = Buffer()
        // `newJsonWriter` applies this Gson instance's settings, such as how nulls are written.
        val writer = gson.newJsonWriter(OutputStreamWriter(buffer.outputStream(), Charsets.UTF_8))
        adapter.write(writer, value)
        // Closing flushes the encoded text into the buffer; reading the buffer before this could
        // give an empty or cut-off body.
        writer.close()
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString())
    }

    companion object {
        /**
         * Every request body is sent with this JSON media type in UTF-8.
         */
        private val MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8")
    }
}
