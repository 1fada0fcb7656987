/*
 * Shows a bottom share sheet for the message held in IMShareRoute.mShareInfo, filling in its
 * title, link text, icon and this app's label. The close row just finishes, the rl_xin_quan row
 * opens the activity named by IMShareRoute.mMainActivityFullName, and the contact row starts
 * SelectHelper in SHARE mode. The picker's callback moves the chosen groups and contacts into a
 * SendShareDialog. It then waits on RxBus for a successful SendShareResult before finishing the
 * picker activity. This sheet finishes itself as soon as either row starts the next screen.
 */
package com.telneria.xinyou.uikit.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telneria.xinyou.uikit.databinding.XyActivityShareBottomSheetBinding
import com.telneria.xinyou.uikit.ui.im.select.SELECT_TYPE
import com.telneria.xinyou.uikit.ui.im.select.SelectHelper
import com.telneria.xinyou.uikit.ui.im.sharecomponent.IMShareRoute
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.ImShareInfo
import com.telneria.xinyou.uikit.ui.im.sharecomponent.bean.SendShareResult
import com.telneria.xinyou.uikit.ui.im.sharecomponent.dialog.SendShareDialog
import com.telneria.xinyou.uikit.ui.im.util.RxBus
import com.telneria.xinyoulib.common.bean.Contact
import com.telneria.xinyoulib.common.bean.GroupInfo
import com.telneria.xinyoulib.common.bean.SingleInfo
import com.telneria.xinyoulib.common.utils.GlideUtils
import com.telneria.xinyoulib.db.entity.XYConversation
import com.wuhenzhizao.titlebar.statusbar.StatusBarUtils
import io.reactivex.disposables.Disposable
import java.util.ArrayList

class XYShareActivity : BaseActivity(), View.OnClickListener {

    private val binding: XyActivityShareBottomSheetBinding by lazy {
        XyActivityShareBottomSheetBinding.inflate(layoutInflater)
    }
    /**
     * Read once when the activity is built; if it is null, initView leaves the title, link and
     * icon views as the layout defines them.
     */
    var mImShareInfo: ImShareInfo? = IMShareRoute.mShareInfo

    var sendShareDialog: SendShareDialog? = null

    override fun initView() {
        StatusBarUtils.setDarkMode(this.window)
        mImShareInfo?.let { imShareInfo->
            binding.tvTitle.text = imShareInfo.msgContent
            // show the link part of the message, starting at "https", or the whole message if it has none
            binding.tvUrl.text = imShareInfo.msgContent.substring(imShareInfo.msgContent.indexOf("https").coerceAtLeast(0))
            // A null or empty picture URL falls back to the bundled link icon; otherwise Glide
            // loads the remote image into the same view.
            if (TextUtils.isEmpty(imShareInfo.shareBusinessLinePic)){
                binding.ivUrlIcon.setImageResource(com.telneria.xinyou.uikit.R.drawable.xy_ic_url)
            }else{
                GlideUtils.with().displayImage(imShareInfo.shareBusinessLinePic,binding.ivUrlIcon)
            }

        }


        // The app name comes from the label resource of this package's own ApplicationInfo; if the
        // package lookup fails, the name view is cleared to blank.
        try {
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            val labelRes = packageInfo.applicationInfo.labelRes
            val appName = resources.getString(labelRes)
            binding.tvAppName.text=appName
        } catch (e: PackageManager.NameNotFoundException) {
            binding.tvAppName.text=""
        }
    }

    override fun getLayoutView(): FrameLayout {
        return binding.root
    }

    override fun initEvents() {
        binding.tvClose.setOnClickListener(this)
        binding.rlContact.setOnClickListener(this)
        binding.rlXinQuan.setOnClickListener(this)
    }

    override fun processLogic() {

    }

    override fun releaseOnDestroy() {

    }

    /**
     * Click routing by view id; a null view or any other id falls through and does nothing.
     */
    override fun onClick(view: View?) {
        when(view?.id){
            com.telneria.xinyou.uikit.R.id.tv_close->finish()
            com.telneria.xinyou.uikit.R.id.rl_contact->{
                jumpToSelect()
            }
            com.telneria.xinyou.uikit.R.id.rl_xin_quan->{
                val intent = Intent()
                // The target is given only as a class-name string from IMShareRoute, so it is
                // resolved inside this app's package when startActivity runs.
                intent.setClassName(this, IMShareRoute.mMainActivityFullName)
                startActivity(intent)
                finish()
            }
        }
    }

    private fun jumpToSelect() {
        SelectHelper.getInstance().setLastTitle(null).setType(SELECT_TYPE.SHARE)
                .setCallback(object : SelectHelper.Callback {

                    // Each callback object holds its own subscription, so state is not shared
                    // between separate launches of the picker.
                    var mShareResultDisposable: Disposable? = null
                    // Drops a subscription still waiting when the picker closes without a
                    // successful send.
                    val mReleaseOnDestroy = LifecycleEventObserver { _, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) mShareResultDisposable?.dispose()
                    }
                    // Called with the picker activity, not this one; the dialog is built against
                    // that activity the first time and reused on later results.
                    override fun onResult(activity: Activity, groups: MutableList<out GroupInfo>, contacts: MutableList<out Contact>) {
                        if (sendShareDialog==null){
                            sendShareDialog = SendShareDialog.newInstance(activity)
                        }
                        val contactList=ArrayList<SingleInfo>()
                        // Null contacts are skipped; each remaining one becomes a single-chat
                        // SingleInfo, while groups are passed to the dialog unchanged.
                        contacts.forEach {
                            it?.let {
                                val singleInfo = SingleInfo()
                                singleInfo.toId=it.contactId
                                singleInfo.toName=it.name
                                singleInfo.toHeadPic=it.avatar
                                singleInfo.scene=XYConversation.SCENE_SINGLE
                                contactList.add(singleInfo)
                            }
                        }
                        sendShareDialog?.setSelectDatas(mImShareInfo, groups, contactList)
                        sendShareDialog?.refreshShareSelectedDatas()?.showDialog();

                        // Dropping any earlier subscription before making a new one keeps a second
                        // onResult from leaving two listeners that would both finish the activity.
                        mShareResultDisposable?.dispose()
                        (activity as? LifecycleOwner)?.lifecycle?.addObserver(mReleaseOnDestroy)
                        // Only a result with isSuccess finishes the picker and ends the
                        // subscription; a failed send leaves it listening, so the user can retry.
                        mShareResultDisposable = RxBus.getDefault().toObservable(SendShareResult::class.java).subscribe { t ->
                            if (t.isSuccess) {
                                if (mShareResultDisposable != null) {
                                    if (!mShareResultDisposable!!.isDisposed) {
                                        mShareResultDisposable!!.dispose();
                                        mShareResultDisposable = null;
                                    }
                                }
                                activity.finish();
                            }
                        }

                    }


                }).lanuch(this)
        // This sheet closes right after launching the picker, but the callback still reads
        // mImShareInfo and sendShareDialog through its reference to this instance.
        finish()
    }
}
