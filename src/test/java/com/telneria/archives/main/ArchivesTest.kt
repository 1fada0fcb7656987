package com.telneria.archives.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.telneria.archives.adapter.FaceHistoryAdapter
import com.telneria.archives.contract.MyContractActivity
import com.luck.picture.lib.entity.LocalMedia
import com.telneria.archives.face.FaceMessageActivity
import com.telneria.archives.personal.PersonalArchivesActivity
import com.telneria.archives.review.FaceStateActivity
import com.telneria.attendance.R
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.hrm.ui.main.home.kaoqin.archives.review.FaceHistoryActivity
import com.telneria.module_hrm.main.Hrm
import com.telneria.module_hrm.main.HrmHost
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/**
 * The personal archive from the HRM home's grid (code 5): the archive card shows the employee of
 * the chosen company, its detail the full record; the company switch makes another company current
 * on the server and reloads the archive for it; a new face photo is uploaded and waits for review;
 * the labour contract is the one the employee signed.
 */
@RunWith(RobolectricTestRunner::class)
class ArchivesTest {

    @get:Rule
    val hrm = HrmHost()

    @Before
    fun setUp() = Hrm.pointAttendanceAddresses()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Signs in to the HRM home as 张三 of Harbor Services and opens the archives module. */
    private fun openArchives(): ArchivesActivity {
        val archives = hrm.openModule("5", ArchivesActivity::class.java)
        idle()
        return archives
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    private fun RecyclerView.row(position: Int): View {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theArchiveShowsTheRecordAndFollowsTheCompanySwitch() {
        val archives = openArchives()
        assertEquals("张三", archives.text(R.id.tv_name))
        assertEquals("Harbor Services", archives.text(R.id.tv_address))

        archives.findViewById<View>(R.id.tv_one).performClick()
        val record = next(archives, PersonalArchivesActivity::class.java)
        assertEquals("13800000001", record.text(R.id.tv_phone))
        // The name shows on the first screen of a phone, after its label.
        val root = record.window.decorView
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 1920)
        val name = record.findViewById<TextView>(R.id.tv_personal_name)
        val at = IntArray(2).also { name.getLocationInWindow(it) }
        assertTrue(name.height > 0 && at[1] + name.height <= 1920)
        assertEquals("姓名", ((name.parent as android.view.ViewGroup).getChildAt(0) as TextView).text.toString())
        assertEquals("Harbor Services", record.text(R.id.tv_personal_archives_workState_affiliated_company))

        archives.findViewById<View>(R.id.iv_more_company).performClick()
        idle()
        val companies = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals("Northwind Trading", companies.row(0).findViewById<TextView>(R.id.tv_company_name).text.toString())
        companies.row(0).performClick()
        idle()
        assertEquals("Northwind Trading", archives.text(R.id.tv_company))
        assertEquals("Northwind Trading", archives.text(R.id.tv_address))
        assertEquals("c1", ApplicationCache.getUserCenterInfo().companyCode)

        archives.findViewById<View>(R.id.tv_one).performClick()
        assertEquals("Northwind Trading", next(archives, PersonalArchivesActivity::class.java).text(R.id.tv_personal_archives_workState_affiliated_company))
    }

    @Test
    fun aNewFacePhotoWaitsForReview() {
        val archives = openArchives()
        archives.findViewById<View>(R.id.tv_two).performClick()
        val face = next(archives, FaceMessageActivity::class.java)
        assertEquals(View.VISIBLE, face.findViewById<View>(R.id.group_empty).visibility)

        // The photo the album returns, at an absolute path: the upload drops its leading slash and
        // the file is read from the root directory.
        val photo = File.createTempFile("hr-face", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)); deleteOnExit() }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        face.findViewById<View>(R.id.iv_face_message_upadte_photo).performClick()
        idle()
        val choices = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.recyclerView)
        choices.row(0).performClick()
        val album = shadowOf(face).nextStartedActivityForResult
        shadowOf(face).receiveResult(album.intent, Activity.RESULT_OK,
            PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { compressPath = photo.absolutePath })))
        idle()
        assertEquals("人脸凭证更新成功", ShadowToast.getTextOfLatestToast())

        val progress = next(face, FaceHistoryActivity::class.java)
        val rows = progress.findViewById<RecyclerView>(R.id.common_recycler)
        assertEquals(1, rows.adapter!!.itemCount)
        // The photo waiting for review is the one uploaded, served at its address.
        assertArrayEquals(photo.readBytes(), java.net.URL((rows.adapter as FaceHistoryAdapter).data[0].photo).readBytes())
        rows.row(0).performClick()
        val state = next(progress, FaceStateActivity::class.java)
        assertEquals("审核中", state.text(R.id.tv_face_state))
        // Until the review passes, the archive keeps no face.
        archives.findViewById<View>(R.id.tv_two).performClick()
        assertEquals(View.VISIBLE, next(archives, FaceMessageActivity::class.java).findViewById<View>(R.id.group_empty).visibility)
    }

    @Test
    fun theLabourContractIsTheSignedOne() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // A device with QQ Browser, which the X5 SDK hands a file to read.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mtt"; versionCode = 11_000_000; versionName = "11.0" })
        val archives = openArchives()
        archives.findViewById<View>(R.id.tv_three).performClick()
        val contract = next(archives, MyContractActivity::class.java)
        assertEquals("劳动合同.pdf", contract.mFileName)
        // Its file is fetched from the address the server gave, instead of the empty view.
        val file = File(Environment.getExternalStorageDirectory(), contract.mFileName)
        val end = System.currentTimeMillis() + 10_000
        while (!file.isFile && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(10)
        }
        assertEquals("%PDF", String(file.readBytes().copyOf(4)))
        // The screen hears the download's end and hands the file it wrote to the X5 SDK's reader.
        var reader: Intent? = null
        val opened = System.currentTimeMillis() + 10_000
        while (reader?.action != "com.tencent.QQBrowser.action.VIEW" && System.currentTimeMillis() < opened) {
            idle()
            reader = shadowOf(contract).nextStartedActivity
        }
        assertTrue(Uri.decode(reader!!.dataString).startsWith("mttbrowser://url=${file.path},"))
        assertEquals("true", reader.getStringExtra("local"))
        assertEquals(View.GONE, contract.findViewById<View>(R.id.empty).visibility)
        assertEquals(View.VISIBLE, contract.findViewById<View>(R.id.fl_contract).visibility)
    }
}
