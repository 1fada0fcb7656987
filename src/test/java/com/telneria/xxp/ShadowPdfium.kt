package com.telneria.xxp

import android.graphics.Bitmap
import android.graphics.Color
import android.os.ParcelFileDescriptor
import com.shockwave.pdfium.PdfiumCore
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

/**
 * PdfiumCore's native PDF library (jniPdfium) is built for devices only. On the JVM this reads
 * what the contract screens ask of a document: it opens the file the descriptor holds, lists its
 * pages in the order of the catalogue's page tree, and gives each page's size (its media box,
 * inherited from the tree as PDF does) in pixels at the screen's density, as pdfium does. A page
 * is rendered as its blank paper (white), without its content. Reads uncompressed PDFs (no object
 * streams); another file fails to open as pdfium's does, with an IOException. Registered for every
 * run in robolectric.properties.
 */
@Implements(PdfiumCore::class)
class ShadowPdfium {

    companion object {
        private val ids = AtomicLong()
        private val descriptors = ConcurrentHashMap<Int, FileDescriptor>()
        /** Open documents: each page's size in points (width, height). */
        private val documents = ConcurrentHashMap<Long, List<DoubleArray>>()
        private val pages = ConcurrentHashMap<Long, DoubleArray>()

        /** The descriptor the document is opened from, by a number of this host's own. */
        @JvmStatic
        @Implementation
        fun getNumFd(fd: ParcelFileDescriptor): Int {
            val id = ids.incrementAndGet().toInt()
            descriptors[id] = fd.fileDescriptor
            return id
        }

        private val OBJECT = Regex("""(\d+)\s+(\d+)\s+obj\b(.*?)\bendobj""", RegexOption.DOT_MATCHES_ALL)

        /** Each page's media box size in points, in page tree order. */
        private fun pageSizes(pdf: String): List<DoubleArray> {
            if (!pdf.startsWith("%PDF-")) throw IOException("file not in PDF format or corrupted")
            val objects = OBJECT.findAll(pdf).associate { it.groupValues[1] to it.groupValues[3] }
            val root = Regex("""/Root\s+(\d+)\s+\d+\s+R""").findAll(pdf).lastOrNull()?.groupValues?.get(1)
            val tree = root?.let { objects[it] }?.let { Regex("""/Pages\s+(\d+)\s+\d+\s+R""").find(it)?.groupValues?.get(1) }
                ?: throw IOException("file not in PDF format or corrupted")
            val out = ArrayList<DoubleArray>()
            fun walk(id: String, inherited: DoubleArray?, depth: Int) {
                val node = objects[id] ?: return
                val box = Regex("""/MediaBox\s*\[([^\]]*)]""").find(node)?.groupValues?.get(1)
                    ?.trim()?.split(Regex("\\s+"))?.map { it.toDouble() }
                    ?.let { doubleArrayOf(it[2] - it[0], it[3] - it[1]) } ?: inherited
                val kids = Regex("""/Kids\s*\[([^\]]*)]""").find(node)?.groupValues?.get(1)
                if (kids == null || depth > 32) {
                    // A page without a media box is US Letter, as pdfium takes it.
                    out += box ?: doubleArrayOf(612.0, 792.0)
                    return
                }
                Regex("""(\d+)\s+\d+\s+R""").findAll(kids).forEach { walk(it.groupValues[1], box, depth + 1) }
            }
            walk(tree, null, 0)
            if (out.isEmpty()) throw IOException("file not in PDF format or corrupted")
            return out
        }
    }

    @Implementation
    protected fun nativeOpenDocument(fd: Int, password: String?): Long {
        val descriptor = descriptors.remove(fd) ?: throw IOException("file not found")
        val sizes = pageSizes(String(FileInputStream(descriptor).readBytes(), Charsets.ISO_8859_1))
        return ids.incrementAndGet().also { documents[it] = sizes }
    }

    @Implementation
    protected fun nativeGetPageCount(docPtr: Long): Int = documents[docPtr]?.size ?: 0

    @Implementation
    protected fun nativeLoadPage(docPtr: Long, pageIndex: Int): Long {
        val size = documents[docPtr]?.getOrNull(pageIndex) ?: return 0
        return ids.incrementAndGet().also { pages[it] = size }
    }

    @Implementation
    protected fun nativeGetPageWidthPixel(pagePtr: Long, dpi: Int): Int = ((pages[pagePtr]?.get(0) ?: 0.0) * dpi / 72).toInt()

    @Implementation
    protected fun nativeGetPageHeightPixel(pagePtr: Long, dpi: Int): Int = ((pages[pagePtr]?.get(1) ?: 0.0) * dpi / 72).toInt()

    @Implementation
    protected fun nativeRenderPageBitmap(pagePtr: Long, bitmap: Bitmap, dpi: Int, startX: Int, startY: Int, drawSizeHor: Int, drawSizeVer: Int, renderAnnot: Boolean) {
        bitmap.eraseColor(Color.WHITE)
    }

    @Implementation
    protected fun nativeClosePage(pagePtr: Long) {
        pages.remove(pagePtr)
    }

    @Implementation
    protected fun nativeCloseDocument(docPtr: Long) {
        documents.remove(docPtr)
    }
}
