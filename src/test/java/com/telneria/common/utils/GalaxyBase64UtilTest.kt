package com.telneria.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The H5 bridge's image saving (platformSaveBase64): a picture is kept and its path answered, undecodable data answers failure. */
@RunWith(RobolectricTestRunner::class)
class GalaxyBase64UtilTest {
    private fun answer(base64: String): com.google.gson.JsonObject {
        var json = ""
        GalaxyBase64Util.saveBase64(RuntimeEnvironment.getApplication(), "shot", base64) { json = it }
        return JsonParser.parseString(json).asJsonObject
    }

    @Test fun pictureFromThePageIsSavedAndItsPathAnswered() {
        val bitmap = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val png = GalaxyBase64Util.bitmapToBase64(bitmap)!!
        val reply = answer("data:image/png;base64,$png")
        assertEquals(1, reply["status"].asInt)
        val file = File(reply["data"].asString)
        assertEquals("shot.png", file.name)
        assertTrue(file.exists())
        assertEquals(4, BitmapFactory.decodeFile(file.path).width)
    }

    @Test fun dataThatIsNoBase64AnswersFailure() {
        val reply = answer("data:image/png;base64,*not base64*")
        assertEquals(0, reply["status"].asInt)
    }
}
