/*
 * Social security home activity built on data binding. initData sets up the status bar and title,
 * builds ten sample records and shows them in a RecyclerView with a header view. initView binds
 * the home model and routes clicks from the binding to onClick. Only the pay and return branches
 * navigate or close; the other three show a toast with the view's id name.
 */
package com.telneria.social.ui

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telneria.social.R
import com.telneria.social.SocialLauncher
import com.telneria.social.adapter.SocialSecurityAdapter
import com.telneria.social.base.BaseDataBindVMActivity
import com.telneria.social.base.SCBaseViewModel
import com.telneria.social.databinding.SocialActivitySocialSecurityBinding
import com.telneria.social.model.DataSocialSecurityService
import com.telneria.social.model.SocialSecurityHomeModel
import com.telneria.attendance.statusbar.StatusBarAdapter
import com.telneria.attendance.statusbar.StatusBarUtils
import com.telneria.commonHrm.utils.ToastUtils
import com.telneria.social.viewmodel.SocialViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

// 定义一个名为SocialSecurityKt的类，它继承自BaseDataBindVMActivity，并实现了View.OnClickListener接口
class SocialSecurityKt:BaseDataBindVMActivity<SocialActivitySocialSecurityBinding>(),View.OnClickListener {

    // 获取SocialViewModel的实例，用于处理社交相关的业务逻辑
    private val mViewModel by viewModel<SocialViewModel>()

    /**
     * lateinit and assigned in getData; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mDataList: MutableList<DataSocialSecurityService>

    /**
     * Assigned in initRecyclerView, after the data list exists.
     */
    private lateinit var mSocialSecurityAdapter: SocialSecurityAdapter

    // 使用lazy委托方式初始化SocialSecurityHomeModel
    private val mSocialSecurityHomeModel :SocialSecurityHomeModel by lazy {
        // Created on first access, which is the binding assignment in initView.
        SocialSecurityHomeModel()
    }

    // 返回SocialViewModel的实例
    override fun getViewModel(): SCBaseViewModel = mViewModel
    // 返回该活动布局文件的资源ID
    override fun getLayoutId(): Int = R.layout.social_activity_social_security

    // 初始化数据的函数，主要设置初始状态和样式
    override fun initData() {
        // 设置状态栏
        StatusBarUtils.setStatusBar(this, false, true)
        // 更新状态栏高度
        StatusBarAdapter.updateStatusHeight(this, findViewById(R.id.fake_status_bar), null)
        // 设置标题文本为社保名称资源
        findViewById<TextView>(R.id.tv_title).setText(R.string.social_security_name)

        // Order matters: initRecyclerView hands mDataList to the adapter, so getData must fill it
        // first.
        getData()
        initRecyclerView()
    }

    private fun getData() {
        mDataList = mutableListOf()
        // Builds ten items named 个人信息1 to 个人信息10; items 1–5 get isBase true and 6–10 false, and
        // every item has isUp true.
        for (i in 1..10) {
            var data = DataSocialSecurityService();
            data.name = "个人信息$i";
            data.isBase = i <= 5;
            data.isUp = true;
            mDataList.add(data);
        }
    }

    private fun initRecyclerView(){
        // 初始化RecyclerView
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView);
        // 设置布局管理器
        recyclerView.layoutManager = LinearLayoutManager(mActivity);
        // 创建适配器
        mSocialSecurityAdapter = SocialSecurityAdapter(mDataList);
        // 设置适配器
        recyclerView.adapter = mSocialSecurityAdapter;
        // Adds 20 pixels of bottom padding and sets left, top and right to 0.
        recyclerView.setPadding(0,0,0,20)
        // 添加头布局
        val headerView = View.inflate(mActivity,R.layout.social_headeview,null)
        // The header view is inflated without a parent and added after the adapter is attached.
        mSocialSecurityAdapter.addHeaderView(headerView)
    }
    // 初始化View.OnClickListener事件的函数
    override fun initView() {
        initStarEvent()
        // Gives the binding the lazily created model and this activity as its click handler;
        // layoutTop also gets this listener directly.
        mDataBind.socialSecurityHomeModel = mSocialSecurityHomeModel
        mDataBind.layoutTop.setOnClickListener(this)
        mDataBind.onClickListener = this

    }

    // 设置标题的函数
    override fun setTitle(): String = ""

    private fun initStarEvent() {

    }

    // 实现View.OnClickListener接口中的onClick函数，处理点击事件逻辑
    override fun onClick(v: View?) {
        // The clicked view is matched by equality against views looked up by id, so a click from
        // any other view does nothing.
        when(v){
            // 跳转付款界面
            findViewById<LinearLayout>(R.id.ll_pay) -> {

                SocialLauncher.goToRecordSocialSecurityActivity(this)
            }
            // 删除
            findViewById<LinearLayout>(R.id.ll_delete) -> {
                ToastUtils.showCenterToast("ll_delete")
            }
            // 查询
            findViewById<LinearLayout>(R.id.ll_search) -> {
                ToastUtils.showCenterToast("ll_search")
            }
            // 计算
            findViewById<LinearLayout>(R.id.ll_calculate) -> {
                ToastUtils.showCenterToast("ll_calculate")
            }
            // 返回
            findViewById<LinearLayout>(R.id.li_return) -> {
                // The return row closes the activity.
                finish()
            }
        }
    }
}
