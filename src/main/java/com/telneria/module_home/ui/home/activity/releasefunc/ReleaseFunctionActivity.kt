/*
 * Shows a release screen with two four-column grids: release channels and recent items, both bound
 * with LastAdapter to lists held by ReleaseViewModel. On start the channel list is fetched only
 * when the view model holds none, and the view model's update event then builds the channel grid.
 * Tapping a channel routes by its requestType to a toast, a native screen, a plain H5 page or a
 * ticketed H5 page. The camera path records a video and, on a successful result, hands the first
 * captured file to the image-dynamic screen.
 */
package com.telneria.module_home.ui.home.activity.releasefunc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.telneria.circle.approval.ApprovalLaunchListActivity
import com.telneria.circle.report.ReportHomeActivity
import com.telneria.common.base.activity.BaseVMActivity
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.commonHrm.GlideEngine
import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.model.ChannelModel
import com.telneria.common.network.ticketToJson
import com.telneria.common.public_business.homehelp.changeConsBg
import com.telneria.common.public_business.trct.createRTCMeeting
import com.telneria.common.public_business.trct.openRTCHome
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.router.HomeARouterLauncher
import com.telneria.common.utils.JumpRNUtil
import com.telneria.common.utils.SPreference
import com.telneria.common.utils.ToastUtils
import com.telneria.common.utils.ext.EventObserver
import com.telneria.module_home.BR
import com.telneria.module_home.R
import com.telneria.module_home.databinding.HomeReleaseItemReleaseBinding
import com.telneria.module_home.model.ReleaseLatelyModel
import com.telneria.module_home.viewmodels.ReleaseViewModel
import com.github.nitrico.lastadapter.AbsType
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import com.github.nitrico.lastadapter.TypeHandler
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import kotlin.text.contains
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReleaseFunctionActivity : BaseVMActivity() {
    @JvmField
    @Autowired
    var bgType: String? = null

    /**
     * Koin-provided view model that owns releaseList and latelyList; getViewModel below returns a
     * separate blank BaseViewModel.
     */
    private val mViewModel: ReleaseViewModel by viewModel()

    /**
     * Read from shared preferences under key "evn", with 0 when the key is absent.
     */
    val envStr: Int by SPreference("evn", 0)

    /**
     * Service type passed to getUserQuickFunctions when the channel list has to be fetched.
     */
    private val QUICK_SERVICE_TYPE = 7

    override fun getViewModel(): BaseViewModel {
        return BaseViewModel()
    }

    override fun getLayoutId(): Int = R.layout.home_activity_release_function

    override fun initViewObserver() {

    }

    override fun onBackClick() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before any content is added, so this call comes ahead
        // of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
    }

    override fun initialize(savedInstanceState: Bundle?) {
        bgType?.run {
            changeConsBg(findViewById(R.id.bg), this)
        }
        // The observer is registered before the fetch, so the update event raised by
        // getUserQuickFunctions can build the grid.
        initObserver()
        getReleaseUrlDate(QUICK_SERVICE_TYPE)
        getLatelyList()
        findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            finish()
        }


    }

    private fun initObserver(){
        // Only a true result builds the grid; a false result leaves the screen unchanged.
        mViewModel.updateEvent.observe(this,
            EventObserver { result ->
                if (result){
                    getReleaseList()
                }
            }
        )
    }


    /**
     * Each name check runs on its own, and the requestUrl check at the end runs for every native
     * channel whatever its name; for example, a channel whose requestUrl is "gx:3" opens the
     * camera.
     */
    private fun openNative(channel:ChannelModel){

        channel.takeIf {
            channel.name == "视频会议"
        }?.run{
            // Builds the ticket request from the channel's own ticketParameter and businessId;
            // each tap observes a newly returned LiveData, and its value opens the RTC home.
            val ticketToJson = ticketToJson(this, ticketParameter, businessId)
            mViewModel.getImTicketFlow(ticketToJson).observe(this@ReleaseFunctionActivity,
                {
                    openRTCHome(this@ReleaseFunctionActivity,it)
                }
            )
        }

        channel.takeIf {
            channel.name == "发起会议"
        }?.run{
            val ticketToJson = ticketToJson(this, ticketParameter, businessId)
            mViewModel.getImTicketFlow(ticketToJson).observe(this@ReleaseFunctionActivity,
                {
                    createRTCMeeting(this@ReleaseFunctionActivity,it)
                }
            )
        }

        channel.takeIf {
            channel.name == "新审批单"
        }?.run {
            // The approval and report entries start from the same RN jump intent; a writeFlag of 0
            // or 1 and the target class tell them apart.
            val intent = JumpRNUtil().setJumpRNData("")
            intent.putExtra("writeFlag" ,0)
            intent.setClass(this@ReleaseFunctionActivity,ApprovalLaunchListActivity::class.java)
            startActivity(intent)
        }

        channel.takeIf {
            channel.name == "写汇报"
        }?.run {
            val intent = JumpRNUtil().setJumpRNData("")
            intent.putExtra("writeFlag" ,1)
            intent.setClass(this@ReleaseFunctionActivity,ReportHomeActivity::class.java)
            startActivity(intent)
        }

        //发动态判断
        channel.requestUrl?.run {
            // A null requestUrl or any value other than these two does nothing.
            when(this){
                "gx:2" -> HomeARouterLauncher.launcherImageDynamicActivity()
                "gx:3" -> takePicture()
            }
        }

    }


    /**
     * Opens the custom camera in video mode, limited to 15 seconds and with compression on; the
     * result comes back to onActivityResult under request code 188.
     */
    private fun takePicture() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofVideo())
            .isUseCustomCamera(true)
            .recordVideoSecond(15)
            .isPreviewVideo(true)
            .setButtonFeatures(258)
            .isCompress(true)
            .minimumCompressSize(500)
            .compressQuality(50)
            .synOrAsy(false)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(188)

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is accepted alongside 188; a cancelled capture or an empty selection
        // launches nothing.
        if (resultCode == Activity.RESULT_OK &&
            (requestCode == 1 || requestCode == 188)
        ) {
            PictureSelector.obtainMultipleResult(data)?.takeIf {
                !it.isNullOrEmpty()
            }.run {
                this
            }?.let {
                // Only the first selected item is forwarded.
                HomeARouterLauncher.launcherImageDynamicActivity(
                    it[0]
                )
            }

        }
    }

    private fun openH5(channel:ChannelModel){
        channel.name.run{
            // One name opens the share-enabled web view and every other name opens the plain one;
            // both pages are built from the channel's URL, name and titleStyle.
            when(this){
                "写文章" ->
                    ARouterLauncher.launcherShareWebView(
                        mDynamicsAppSample = DynamicsAppSample.Builder().setUrl(channel.requestUrl).setTitle(channel.name).builder()
                        ,styles = channel.titleStyle
                    )
                else -> {
                    ARouterLauncher.launcherWebView(
                        mDynamicsAppSample = DynamicsAppSample.Builder().setUrl(channel.requestUrl).setTitle(channel.name).builder()
                        ,styles = channel.titleStyle
                    )
                }

            }

        }


    }

    private fun openH5ForTicket(channel:ChannelModel){
        channel.takeIf {
            channel.name != null
        }?.run{
            // A name containing "审批" switches the second argument to 2 and the third to 100.
            // Otherwise they are 0 and the channel's businessId, so a name without it and a
            // businessId of 5 passes 0 and 5.
            ARouterLauncher.launcherH5ChannelActivity(
                DynamicsAppSample.Builder().setUrl(channel.requestUrl).setTitle(channel.name).builder(),
                if(channel.name?.contains("审批") == true) 2 else 0,
                if(channel.name?.contains("审批") == true) 100 else channel.businessId,
                channel,
                null
            )
        }
    }

    private fun getReleaseList(){

        // Every row uses this one type; a click maps requestType 0 to a placeholder toast, 1 to
        // the native screens, 2 to plain H5 and any other value to ticketed H5.
        var itemRelease:Type<HomeReleaseItemReleaseBinding> = Type<HomeReleaseItemReleaseBinding>(R.layout.home_release_item_release)
            .onClick {
            with(it.binding.item){
                this?.run{
                    when(requestType){
                        0 ->  ToastUtils.shortToast("敬请期待")
                        1 ->  openNative(this)
                        2 ->  openH5(this)
                        else -> openH5ForTicket(this)
                    }
                }
            }

        }


        // Each call attaches a new adapter bound to the view model's releaseList, so the grid
        // shows whatever that list holds.
        LastAdapter(mViewModel.releaseList, BR.item)
            .handler(object : TypeHandler {
                override fun getItemType(item: Any, position: Int): AbsType<*> {
                    return itemRelease
                }
            })
            .into(findViewById<RecyclerView>(R.id.rv_release).apply {
                // Four columns; nested scrolling and focus are turned off so the grid does not
                // take scrolling or focus from its parent.
                layoutManager = GridLayoutManager(context, 4)
                isNestedScrollingEnabled = false
                this.isFocusable = false
            })

    }

    private fun getReleaseUrlDate(serviceType:Int){
        // An already filled list is shown at once; otherwise the fetch result arrives later
        // through updateEvent.
        if (mViewModel.releaseList.isEmpty()){
            mViewModel.getUserQuickFunctions(serviceType)
        }else{
            getReleaseList()
        }

    }


    private fun getLatelyList() {
        // Only ReleaseLatelyModel items are mapped to the recent-item layout.
        var item = Type<ViewDataBinding>(R.layout.home_release_item_lately)
        LastAdapter(mViewModel.latelyList, BR.item)
            .map<ReleaseLatelyModel>(item)
            .into(findViewById<RecyclerView>(R.id.rv_lately).apply {
                layoutManager = GridLayoutManager(context, 4)
                isNestedScrollingEnabled = false
                this.isFocusable = false
            })

    }

}
