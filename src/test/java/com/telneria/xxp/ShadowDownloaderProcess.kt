package com.telneria.xxp

import com.liulishuo.filedownloader.message.MessageSnapshot
import com.liulishuo.filedownloader.message.MessageSnapshotFlow
import com.liulishuo.filedownloader.util.FileDownloadHelper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * FileDownloader's download process, as a device runs it: the manifest puts the download service
 * (FileDownloadService.SeparateProcessService) in a process of its own, ":filedownloader", whose
 * message flow (MessageSnapshotFlow) is not the app's. There the service's handler takes the
 * downloads' messages and passes them over its binder to the app's callback, which puts them into
 * the app's flow, where FileDownloader's gate hands them to the task's listener. The host runs
 * both in the one process, where the one flow has one receiver, the last set: the service's handler,
 * which then gets its own messages back from the app's callback and the app never hears them.
 * This keeps the download process's flow apart from the app's: a receiver set by the download
 * service's code, and a message sent by it, go to the download process's flow while a receiver is
 * set there (while the separate service runs); everything else goes to the app's. Registered for
 * every run in robolectric.properties.
 */
@Implements(MessageSnapshotFlow::class)
class ShadowDownloaderProcess {

    @RealObject
    private lateinit var flow: MessageSnapshotFlow

    /** The download process's flow, made when its service first sets its receiver. */
    private var downloader: MessageSnapshotFlow? = null
    private var downloaderReceiving = false

    @Implementation
    fun setReceiver(receiver: MessageSnapshotFlow.MessageReceiver?) {
        if (!fromDownloader()) return reflector(FlowReflector::class.java, flow).setReceiver(receiver)
        val own = downloader ?: MessageSnapshotFlow().also { downloader = it }
        reflector(FlowReflector::class.java, own).setReceiver(receiver)
        downloaderReceiving = receiver != null
    }

    @Implementation
    fun inflow(snapshot: MessageSnapshot) {
        val own = downloader
        if (own != null && downloaderReceiving && fromDownloader()) reflector(FlowReflector::class.java, own).inflow(snapshot)
        else reflector(FlowReflector::class.java, flow).inflow(snapshot)
    }

    /** Whether the code that called the flow is the download service's (its handler, manager and download runners). */
    private fun fromDownloader(): Boolean {
        val skipped = listOf(ShadowDownloaderProcess::class.java.name, MessageSnapshotFlow::class.java.name,
            FileDownloadHelper::class.java.name, "org.robolectric.", "java.", "jdk.", "sun.", "kotlin.")
        val caller = Thread.currentThread().stackTrace.drop(1).firstOrNull { frame -> skipped.none { frame.className.startsWith(it) } }
            ?: return false
        return caller.className.startsWith("com.liulishuo.filedownloader.services.") || caller.className.startsWith("com.liulishuo.filedownloader.download.")
    }

    @ForType(MessageSnapshotFlow::class)
    interface FlowReflector {
        @Direct
        fun setReceiver(receiver: MessageSnapshotFlow.MessageReceiver?)

        @Direct
        fun inflow(snapshot: MessageSnapshot)
    }
}
