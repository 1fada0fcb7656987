/*
 * Shows a training home screen as a single list: it reads the stored account JSON into a token,
 * asks the view model for the company's main settings to build the header entries, then loads a
 * paged table list whose rows are appended after those entries. mainDataList holds what the
 * adapter shows, while mListData and mPage come from the base list activity and track the paged
 * rows. initView must parse tokenDto before getListData runs, or the screen falls straight to the
 * empty state. A "ZP_LOGIN" event separately triggers a phone-based login whose returned address
 * is opened in an H5 page after a confirm popup.
 */
package com.telneria.module_training.maue.ui

import android.graphics.Typeface
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.telneria.module_training.R
import com.telneria.module_training.comm.basemodule.base.activity.BaseListMVActivity
import com.telneria.module_training.comm.basemodule.base.viewmodel.TrainBaseViewModel
import com.telneria.module_training.comm.basemodule.ext.OtherWise
import com.telneria.module_training.comm.basemodule.ext.Success
import com.telneria.core.utils.LALog as LGary
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.module_training.entity.ThirdTokenDto
import com.telneria.module_training.entity.main.MainMultipEntity
import com.telneria.module_training.entity.main.Model
import com.telneria.module_training.maue.action.viewmodel.TrainMainModel
import com.telneria.module_training.maue.ui.adapter.MainAdapter
import com.telneria.module_training.util.config.TrainingSettings
import com.telneria.module_training.util.data.faseclick.FastClick
import com.telneria.xpopup.XPopup as XPopup2
import com.telneria.xpopup.impl.ConfirmPopupView as ConfirmPopupView2
import com.telneria.xpopup.interfaces.OnConfirmListener as OnConfirmListener2
import com.google.gson.reflect.TypeToken
import com.kennyc.view.MultiStateView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * @className TrainHomeActivity
 * @description 培训中心-首页
 */
class TrainHomeActivity : BaseListMVActivity<Model>() {
    override fun getViewModel(): TrainBaseViewModel {
        return mViewModel
    }

    override fun setTitle(): String {
        return resources.getString(R.string.training_main_0)
    }

    override fun getLayoutId(): Int {
        return R.layout.train_activity_home
    }

    /**
     * Koin creates the TrainMainModel lazily, scoped to this activity. getViewModel, getListData,
     * loadUserListData and zpLogin all share this one instance.
     */
    private val mViewModel   by viewModel<TrainMainModel>()
    /**
     * Filled in initView from the stored account JSON. While it is null, or has no staff
     * companyId, getListData shows the empty state instead of loading.
     */
    var tokenDto: ThirdTokenDto?=null
    /**
     * Held in a field so the confirm listener, which is built before asConfirm returns, can
     * dismiss the same popup.
     */
    var popupView: ConfirmPopupView2? =null
    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.white)
    }


    /**
     * Left empty because initView finds the RecyclerView and attaches the adapter itself.
     */
    override fun initRecyclerView() {
    }

    override fun initView() {
        refreshLayout = findViewById<SmartRefreshLayout>(R.id.mRefreshLayout)
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        mainAdapter = MainAdapter()
        recyclerView.layoutManager = LinearLayoutManager(mActivity)
        recyclerView.adapter = mainAdapter
        recyclerView.setHasFixedSize(true)

        // The posted value is ignored. Any emission under this key while the activity is observing
        // starts zpLogin.
        registerObserver("ZP_LOGIN", Any::class.java)?.observe(this){
            zpLogin()
        }

        findViewById<ImageView>(R.id.title_right_icon).setOnClickListener { 
            // FastClick.check filters repeated taps, so rapid clicks open the search screen once.
            if (FastClick.check(it)) {
                ARouter.getInstance().build("/module_training/ui/SearchMainActivity").navigation()
            }
        }

        // Without stored user info the method returns before parsing, so no request is made and
        // tokenDto stays null.
        if (TrainingSettings.Account.userInfo.isNullOrEmpty()) {
            return
        }
        tokenDto = GsonUtils.fromJson<ThirdTokenDto>(TrainingSettings.Account.userInfo,
            object : TypeToken<ThirdTokenDto>() {}.type) as ThirdTokenDto

        this.getListData()
    }

    var mainAdapter: MainAdapter? = null

    /**
     * 首页bean
     */
    var mainDataList: MutableList<MainMultipEntity> = mutableListOf()

    /**
     * 从接口中拉取配置数据
     */
    override fun getListData() {

        // The request is sent only when a companyId exists. The return below then skips the EMPTY
        // state, which is reached only when companyId is missing.
        tokenDto?.staff?. companyId?.let { companyId->
        mViewModel.getMainSetting(companyId)
            .observe(this) {
                // Cleared on every settings response, so a refresh rebuilds the header instead of
                // duplicating it. Table rows are appended afterwards by getListDataSuccess.
                mainDataList.clear()

                // On success only the first model becomes a type 1 entry, followed by a -1 entry,
                // and then the table list is requested.
                it?.data?.let { data ->
                    //这里只取第一块数据
                    val model = data.modelList.getOrNull(0)
                    model?.also {

                        mainDataList.add(MainMultipEntity(1, it))

                    }
                    mainDataList.add(MainMultipEntity(-1))
                    loadUserListData(  companyId!!)
                } ?: run {
                    it?.msg?.let { it1 -> showInfoToast(it1) }
                    // For these two codes a type 1 entry without a model is shown with the -1
                    // entry. All refresh and load-more states are then closed and no table list is
                    // requested.
                    if (it?.code == 101007004 || it?.code == 101007005) {
                        mainDataList.add(MainMultipEntity(1))
                        mainDataList.add(MainMultipEntity(-1))

                        mainAdapter?.setList(mainDataList)
                        getStatusView()?.setViewState(MultiStateView.ViewState.CONTENT)
                        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMoreWithNoMoreData()
                        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
                    } else {
                        // For any other failure only the -1 entry is shown, and the table list is
                        // still loaded.
                        mainDataList.add(MainMultipEntity(-1))
                        mainAdapter?.setList(mainDataList)
                        loadUserListData(companyId!!)

                    }

                }

            }
        return
        }
        getStatusView()?.setViewState(MultiStateView.ViewState.EMPTY)

    }

    /**
     * Each model is appended with its own type as the entry kind, and mainDataList is not cleared
     * here. For example, 2 header entries plus a page of 3 models gives 5 entries, and a second
     * page of 3 gives 8.
     */
    override fun getListDataSuccess(dataList: List<Model>, isLoadMore: Boolean) {
        val size = dataList.size
        for (i in 0 until size) {
            // Null elements are skipped, so they add no entry.
            dataList[i]?.also {

                mainDataList.add(MainMultipEntity(it.type, it))
            }
        }

        mainAdapter?.setList(mainDataList)
    }

     fun loadUserListData(it1: String) {
        mViewModel.selectTableList(it1)
            .observe(this) {
                it?.data?.also {
                    LGary.e("xx", "it.modelLis " + it.modelList.size)

                    // A non-empty list sets CONTENT and wraps Unit in Success. An empty list
                    // yields OtherWise, which the when below turns into the EMPTY state.
                    if (it.modelList != null && it.modelList.isNotEmpty()) {
                        getStatusView()?.setViewState(MultiStateView.ViewState.CONTENT)
                        Success(Unit)
                    } else {
                        OtherWise

                    }.let {
                        when (it) {
                            is Success -> it.data
                            else -> getStatusView()?.setViewState(MultiStateView.ViewState.EMPTY)
                        }
                    }
                    // On page 1 mListData is replaced and the refresh is finished. Later pages are
                    // appended and finish load-more, and both paths append to the adapter list.
                    if (mPage == 1) {
                        mListData.clear()
                        mListData.addAll(it.modelList)
                        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()

                        getListDataSuccess(it.modelList, false)
                    } else {
                        mListData.addAll(it.modelList)
                        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()

                        getListDataSuccess(it.modelList, true)
                    }

                    // A short page marks the end of the list. For example, with mPageSize 10 a
                    // page of 7 rows stops further load-more.
                    if (it.modelList.size < mPageSize) {
                        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMoreWithNoMoreData()
                    }

                } ?: run {
                    it?.msg?.let { it1 -> showInfoToast(it1) }
                    if (it?.code == 101007004 || it?.code == 101007005) {
                        // The placeholder pair is added only if getListData left the list empty,
                        // so existing header entries are not duplicated.
                        if (mainDataList.size == 0) {
                            mainDataList.add(MainMultipEntity(1))
                            mainDataList.add(MainMultipEntity(-1))
                        }
                        mainAdapter?.setList(mainDataList)
                        getStatusView()?.setViewState(MultiStateView.ViewState.CONTENT)
                        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMoreWithNoMoreData()
                        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()
                    } else {

                        // Any other failure shows the ERROR state and closes every refresh and
                        // load-more indicator, so the layout does not stay spinning.
                        getStatusView()?.setViewState(MultiStateView.ViewState.ERROR)
                        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMoreWithNoMoreData()
                        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishRefresh()
                        findViewById<SmartRefreshLayout>(R.id.mRefreshLayout).finishLoadMore()

                    }
                }


            }
    }


    /**
     * 登录培训平台（获取跳转地址）
     */
    fun zpLogin() {
        // Code 200 with resultData shows the jump address in a popup, and 200 without it gives the
        // no-task toast. Any other code toasts msg when one is present.
        mViewModel.zpLogin(TrainingSettings.Account.phone).observe(this) {
            it?.let { zpLoginDto->
                if(200==zpLoginDto.code){
                    zpLoginDto.data?.resultData?.also {

                        showTip(it.jump)
                        // Returning from the observer lambda here stops the no-task toast below
                        // from also appearing.
                        return@observe
                    }
                    ToastUtils.showCenterToast("您没有试岗培训任务!")
                    return@observe
                }
                zpLoginDto.msg?. also {
                    ToastUtils.showCenterToast(it)
                    return@observe
                }
            }
        }
    }

    /**
     * 显示弹窗提示
     */
    fun showTip(url: String) {
        // Confirm dismisses the popup and opens the H5 activity with the jump address passed as
        // the "url" extra.
        popupView = XPopup2.Builder(this).asConfirm("提示", "即将去往“中鹏”适岗培训学习平台", "取消", "确认",
            object : OnConfirmListener2 {
                override fun onConfirm() {
                    popupView?.dismiss()
                    ARouter.getInstance().build("/module_training/ui/h5/H5Activity")
                        .withString("url", url)
                        .navigation()


                }
            }, null, false)
        popupView?.also {

            // Both buttons are recoloured and set in bold before show, so the popup first appears
            // already styled.
            it.cancelTextView.setTextColor(resources.getColor(R.color.color_b4b8be))
            it.cancelTextView.typeface = Typeface.DEFAULT_BOLD
            it.confirmTextView.setTextColor(resources.getColor(R.color.state_sure_color))
            it.confirmTextView.typeface = Typeface.DEFAULT_BOLD
            it.show()

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        popupView?. also {
        }

    }


}
