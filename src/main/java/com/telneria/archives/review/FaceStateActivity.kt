/*
 * Shows the result of one face-verification record passed in through the launching intent.
 * initData sets up the status bar, reads the record under FACEHISTORY_DATA, and fills in its
 * location, time and photo. It then picks the icon, colour and text by the record's status. The
 * base toolbar is hidden, and both bottom controls simply close the screen.
 */
package com.telneria.archives.review

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.telneria.approval.bean.FaceHistory
import com.telneria.attendance.R
import com.telneria.attendance.base.LibBaseActivity
import com.telneria.attendance.statusbar.StatusBarAdapter
import com.telneria.attendance.statusbar.StatusBarUtils
import com.telneria.commonHrm.utils.StringUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

class FaceStateActivity:LibBaseActivity() {
    companion object{
        /**
         * Callers must store a serializable FaceHistory.FaceHistoryData under this key, because
         * initData casts the extra back to that type.
         */
        const val FACEHISTORY_DATA="facehistory_data"
    }

    override fun getLayoutId(): Int {
        return R.layout.xqf_activity_face_state
    }

    override fun configToolBar(mBack: LinearLayout, toolbar: Toolbar, title: TextView) {
        // The layout's own li_return row takes the place of the hidden toolbar's back button.
        hideToolBarLayout(true)
    }

    override fun initData(savedInstanceState: Bundle?, intent: Intent?) {
        StatusBarUtils.setStatusBar(this, false, false)
        StatusBarAdapter.updateStatusHeight(this, findViewById(R.id.fake_status_bar), null);
        // intent!! throws if the intent is null. A missing extra gives null, so the block below is
        // skipped and the views keep their layout defaults. An extra of another type throws
        // ClassCastException.
        val historyData=intent!!.getSerializableExtra(FACEHISTORY_DATA) as FaceHistory.FaceHistoryData?
        historyData?.let {
            findViewById<TextView>(R.id.tv_address).text=StringUtils.getNotNull(it.location)
            findViewById<TextView>(R.id.tv_time).text=StringUtils.getNotNull(it.createTime)
            // The placeholder image is shown while the photo is loading.
            var requestOptions=RequestOptions()
            requestOptions.placeholder(R.mipmap.ic_base_no_data)
            requestOptions.circleCrop()
            requestOptions.transforms(RoundedCorners(30))
            Glide.with(this).load(it.photo).apply(requestOptions).into(findViewById(R.id.iv_face))

            // The status is matched as an exact string. Anything other than "PASS" or "NOPASS",
            // including null or a different case, falls into the pending branch.
            when(it.status){
                "PASS"->{
                    findViewById<ImageView>(R.id.iv_face_state).setImageResource(R.mipmap.icon_face_state_success)
                    // Only the pass state shows the round overlay; the other two branches set it
                    // to GONE.
                    findViewById<ImageView>(R.id.iv_face_state_round).visibility= View.VISIBLE
                    findViewById<TextView>(R.id.tv_face_state).text="人脸识别通过!"
                    findViewById<TextView>(R.id.tv_face_state).setTextColor(ContextCompat.getColor(this,R.color.face_state_success))
                    findViewById<TextView>(R.id.tv_result).text="恭喜你，审核通过！"
                }
                "NOPASS"->{
                    findViewById<ImageView>(R.id.iv_face_state).setImageResource(R.mipmap.icon_face_state_refuse)
                    findViewById<ImageView>(R.id.iv_face_state_round).visibility= View.GONE
                    findViewById<TextView>(R.id.tv_face_state).text="人脸识别未通过!"
                    findViewById<TextView>(R.id.tv_face_state).setTextColor(ContextCompat.getColor(this,R.color.face_state_refuse))
                    // When refuseReason is null, tv_result keeps whatever text the layout gave it.
                    it.refuseReason?.let {
                        findViewById<TextView>(R.id.tv_result).text=it
                    }
                }
                else->{
                    // This branch covers every status that is not matched above.
                    findViewById<ImageView>(R.id.iv_face_state).setImageResource(R.mipmap.icon_face_state_wait)
                    findViewById<ImageView>(R.id.iv_face_state_round).visibility= View.GONE
                    findViewById<TextView>(R.id.tv_result).text="管理员审核中，请耐心等待！"
                    findViewById<TextView>(R.id.tv_face_state).text="审核中"
                    findViewById<TextView>(R.id.tv_face_state).setTextColor(ContextCompat.getColor(this, R.color.face_state_wait))
                }
            }
        }
        // Both controls close the activity without setting a result.
        findViewById<LinearLayout>(R.id.li_return).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_sure).setOnClickListener { finish() }
    }
}
