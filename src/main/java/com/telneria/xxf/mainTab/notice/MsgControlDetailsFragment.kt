/*
 * Shows one notice's title, time and body, parsed from a JSON string held in the fragment
 * arguments, and asks the presenter to mark it read on the server when its status is 0. The parsed
 * item is kept in a field so that, once the set-read request succeeds, a read event carrying its
 * notifyId can be posted on RxBus and the badge count lowered by one.
 */
package com.telneria.xxf.mainTab.notice

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.draredex.baselibrary.okhttp.exception.CommonException
import com.draredex.baselibrary.utils.JsonUtils
import com.telneria.xxf.R
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.app.uPush.BadgerUtils
import com.telneria.xxf.base.BaseMainFragment
import com.telneria.xxf.mainTab.notice.entry.MsgContentItem
import com.telneria.xxf.mainTab.notice.entry.MsgReadedEvent
import com.telneria.xxf.mainTab.notice.present.MsgControlPresent
import com.platform.h5.pulgin.bus.RxBus

class MsgControlDetailsFragment : BaseMainFragment() {

    private lateinit var mMsgControlPresent: MsgControlPresent
    /**
     * Assigned only in initAnimationEndData when the argument is non-empty; onDataSuccessed reads
     * it, and the set-read request that leads there is sent only after it is assigned.
     */
    private lateinit var mMsgContentItem: MsgContentItem

    override fun initPresenter() {
        mMsgControlPresent = MsgControlPresent()
        addPresenter(mMsgControlPresent)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.crm_fragment_msg_content_details
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initAnimationEndData() {
        // The !! requires the fragment to be built through newInstance or otherwise given
        // arguments; a null or empty string skips all view filling and sends no request.
        val param = arguments!!.getString(Content_PARAM)
        if (!param.isNullOrEmpty()) {
            mMsgContentItem = JsonUtils.parseJson2Obj(param, MsgContentItem::class.java)
            requireView().findViewById<TextView>(R.id.tv_title).text = mMsgContentItem.title
            requireView().findViewById<TextView>(R.id.tv_time).text = mMsgContentItem.createdTime
            requireView().findViewById<TextView>(R.id.tv_content).text = mMsgContentItem.content
            // Only unread items (status 0) trigger the request, so opening an already read notice
            // leaves the badge count unchanged.
            if(mMsgContentItem.status == 0) {
                mMsgControlPresent.setRead(mMsgContentItem.notifyId)
            }
        }
    }

    override fun initEventListener() {
        setClickListeners(R.id.crm_btn_back)
    }

    override fun onClick(v: View?, id: Int) {
    }

    override fun onRequestFailed(method: String?, exception: CommonException?) {
    }

    override fun onBusinessFailed(method: String?, code: Int, message: String?) {
    }

    override fun onDataSuccessed(method: String?, data: Any?) {
        // The badge is lowered only on a successful set-read reply; a failed request leaves it as
        // is.
        if (method == CRMApiUrl.CRM_NOTIFY_SETREAD) {
            RxBus.getDefault().post(MsgReadedEvent(103, mMsgContentItem.notifyId))
            BadgerUtils.updataCRMCount(-1)
        }
    }

    companion object {
        private const val Content_PARAM = "content_param"

        /**
         * Keeps the content as a string argument, which Android restores with the fragment, and
         * parsing is deferred to initAnimationEndData.
         */
        @JvmStatic
        fun newInstance(content: String): MsgControlDetailsFragment {
            val fragment = MsgControlDetailsFragment()
            val args = Bundle()
            args.putString(Content_PARAM, content)
            fragment.arguments = args
            return fragment
        }
    }
}
