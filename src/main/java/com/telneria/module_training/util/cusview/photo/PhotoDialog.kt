/*
 * Builds its list in code, with one row for each pair of label and action. Each row dismisses the
 * dialog before running its action. The window sits at the bottom of the screen.
 */
package com.telneria.module_training.util.cusview.photo

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Bottom choice of how to add a photo: take one with the camera, or cancel.
 */
class PhotoDialog(activity: Activity) : Dialog(activity) {
    /**
     * This is read when the row is tapped, not when the row is built, so a listener set after
     * construction still takes effect.
     */
    private var onTakePhoto: (() -> Unit)? = null

    init {
        val items = LinearLayout(activity)
        items.orientation = LinearLayout.VERTICAL
        for ((text, action) in listOf<Pair<String, () -> Unit>>("拍照" to { onTakePhoto?.invoke() }, "取消" to {})) {
            val item = TextView(activity)
            item.text = text
            item.gravity = Gravity.CENTER
            // The padding is in raw px, not dp.
            item.setPadding(0, 40, 0, 40)
            item.setOnClickListener {
                dismiss()
                action()
            }
            items.addView(item)
        }
        setContentView(items)
        window?.setGravity(Gravity.BOTTOM)
    }

    fun setOnTakePhotoListener(listener: () -> Unit) {
        onTakePhoto = listener
    }
}
