/*
 * Bottom popup that shows a contact's name and phone number and dials it on tap. initPopupContent
 * fills the texts first and then wires the listeners. Tapping the phone row dials at once if
 * CALL_PHONE is already granted. Otherwise it requests the "PHONE" permission group and dials only
 * after a confirmed grant. Cancel just dismisses.
 */
package com.telneria.common.public_business.screen

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.ToastUtils
import com.telneria.common.R
import com.telneria.xinyoulib.common.bean.Contact
import com.telneria.xpopup.core.BottomPopupView
import unnamed.clickDelay

class ContactsCallDialog(
    val mContext: Context,
    val mContact: Contact?
) : BottomPopupView(mContext) {

    override fun getImplLayoutId(): Int = R.layout.dialog_search_contacts_call

    override fun initPopupContent() {
        super.initPopupContent()
        initData()
        initListener()
    }

    private fun initData() {
        // A null contact or name still shows the prefix, with nothing after it.
        findViewById<TextView>(R.id.tv_call_name).text = "呼叫 ${mContact?.name?:""}"
        mContact?.phoneNumber?.let {
            findViewById<TextView>(R.id.tv_phone_call).text= it
        }

        // Only 11-digit numbers are reformatted, overwriting the text set just above. For example,
        // "12345678901" becomes "123 45678901" after the first insert, then "123 4567 8901",
        // because index 8 counts the space already added. Numbers of any other length stay
        // unformatted.
        mContact?.phoneNumber?.let { phoneNumberStr ->
            val phoneNumber = if (phoneNumberStr.length == 11) phoneNumberStr else null
            phoneNumber?.let {
                findViewById<TextView>(R.id.tv_phone_call).text= StringBuilder(it).insert(3," ").insert(8," ").toString()
            }
        }
    }

    private fun initListener() {
        findViewById<LinearLayout>(R.id.ll_phone_call).clickDelay {
            mContact?.phoneNumber?.let {
                // An empty number ends the click without dialing, and a null contact or number
                // also does nothing.
                if (it.isEmpty()) return@clickDelay
                if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED) {
                    PermissionUtils.permission("PHONE").callback(object : PermissionUtils.SimpleCallback {
                        override fun onGranted() {
                            // The grant covers the whole "PHONE" group, so CALL_PHONE itself is
                            // checked again, and the callback returns silently if it is still
                            // missing.
                            if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED) {
                                return
                            }
                            mContact?.phoneNumber?.let{
                                PhoneUtils.call(it)
                            } ?: kotlin.run {
                                PhoneUtils.call("")
                            }
                        }

                        // On denial the user gets a short toast and no call is placed.
                        override fun onDenied() {
                            ToastUtils.showShort("没有权限")
                        }
                    }).request()
                }else {
                    mContact?.phoneNumber?.let{
                        PhoneUtils.call(it)
                    } ?: kotlin.run {
                        PhoneUtils.call("")
                    }
                }
            }
        }

        findViewById<TextView>(R.id.tv_cancel).clickDelay{
            dismiss()

        }
    }
}
