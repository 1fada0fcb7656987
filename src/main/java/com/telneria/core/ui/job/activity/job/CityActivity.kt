/*
 * Lets the user pick up to three cities from a province/city tree loaded through the view model.
 * Tapping a province fills the city list with that province's cities. Tapping a city toggles its
 * selection and adds or removes a chip in fl_city, tagged with the city id. Edits are made to the
 * shared mSelectCityMap, which is copied from mCityMap on entry and written back only on confirm.
 */
package com.telneria.core.ui.job.activity.job

import android.app.Activity
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.telneria.commonHrm.utils.ScreenUtils
import com.telneria.core.R
import com.telneria.core.action.viewmodel.job.JobPositionViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.ext.no
import com.telneria.core.model.job.City
import com.telneria.core.model.job.ProvinceCity
import com.telneria.core.ui.job.adapter.CityAdapter
import com.telneria.core.ui.job.adapter.ProvinceAdapter
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_city.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class CityActivity : BaseVMActivity() {

    private val mViewModel: JobPositionViewModel by viewModel()
    val mProvinceAdapter = ProvinceAdapter(arrayListOf())
    val mCityAdapter = CityAdapter(arrayListOf())

    override fun getLayoutId() = R.layout.activity_city

    override fun initView() {
        //每次进入都需要把已选中的全部数据清空，再同步原数据到已选中的集合里面
        mSelectCityMap.clear()
        mSelectCityMap.putAll(mCityMap)

        layout_city_title.setBackgroundColor(ContextCompat.getColor(this@CityActivity, R.color.white))
        StatusBarUtil.addStatusBarView(layout_city_title, R.color.transparent)
        StatusBarUtil.StatusBarLightModeNew(this@CityActivity);
        tvTitle.setTextColor(ContextCompat.getColor(this@CityActivity, R.color.black))
        //已选中的Flowlayout
        fl_city.setRowSpacing(1.0f * ScreenUtils.dp2px(12.0f))
        fl_city.setChildSpacing(ScreenUtils.dp2px(14.0f))

        rv_city.layoutManager = LinearLayoutManager(this@CityActivity)
        rv_city.adapter = mCityAdapter
        rv_province.layoutManager = LinearLayoutManager(this@CityActivity)
        rv_province.adapter = mProvinceAdapter

        mProvinceAdapter.setOnItemClickListener { _, _, position ->
            mProvinceAdapter.setSelectPosition(position)
            // The city list is replaced wholesale by the tapped province's children.
            mCityAdapter.setNewInstance(mProvinceAdapter.getItem(position).children as MutableList<City>?)
            mCityAdapter.notifyDataSetChanged()
        }

        mCityAdapter.setOnItemClickListener { _, view, position ->

            val size = mSelectCityMap.size
            val city = mCityAdapter.getItem(position)
            // The view's selected flag is read as the city's state before this tap toggles it.
            val isSelected = view.isSelected

            // With three cities already in the map, tapping an unselected city shows the toast and
            // stops. Tapping an already selected city still goes through, so it can be deselected.
            if(size>=3 && !isSelected){
                ToastUtils.showCenterToast("最多选择3个城市")
                return@setOnItemClickListener
            }

            //设置外层选择
            mCityAdapter.run {
                // The adapter is given the inverse of the state read above.
                setSelectPosition(getItem(position).id, position, !isSelected)
            }

            //取消选中时，从已选城市中删除该城市
            if (isSelected) {
                // Chips are matched to the city by their tag, which holds the city id.
                for (index in 0 until fl_city.childCount) {
                    fl_city.getChildAt(index).let {
                        when (it?.tag) {
                            city.id -> {
                                fl_city.removeView(it)
                            }
                        }
                    }
                }
            }
            //选中时，在已选城市中新增一个
            else {
                // A chip is added only if mSelectCityMap is non-empty at this point.
                if (mSelectCityMap.isNotEmpty()) {
                    initSelectCityView(city.id, city.name, position)
                }
            }
        }

        getCity()

        cl_sure.setOnClickListener {
            // Confirming replaces the saved selection with the working set and returns RESULT_OK
            // with no data intent.
            mCityMap.clear()
            mCityMap.putAll(mSelectCityMap)

            setResult(Activity.RESULT_OK)
            finish()
        }

        // Chips for saved cities get position -1 because their row in the city list is not known
        // here.
        mSelectCityMap.values.toList().forEach { city ->
            initSelectCityView(city.id, city.name, -1)
        }
    }

    private fun initSelectCityView(id: Long, name: String, position: Int) {
        val positionView = LayoutInflater.from(this).inflate(R.layout.item_select_city_position, fl_city, false)

        val tvCityName = positionView.findViewById<TextView>(R.id.tv_city)
        positionView.tag = id
        tvCityName.text = name

        positionView.setOnClickListener {
            //取消列表中该城市的选中状态，并移除已选城市
            mCityAdapter.setSelectPosition(id, position, false)
            fl_city.removeView(positionView)
        }
        fl_city.addView(positionView)
    }

    private fun getCity() {
        // Empty or null results leave both lists unchanged. Otherwise the first province's cities
        // are shown by default, if it has any.
        mViewModel.getTreeRegionInfo().observe(this, Observer { data ->
            data.isNullOrEmpty().no {
                mProvinceAdapter.setNewInstance(data as MutableList<ProvinceCity>)
                mProvinceAdapter.notifyDataSetChanged()

                //只有在请求数据成功后，才需要去更改rightAdapter的适配器数据
                //默认展示左侧第一个省份的城市
                data[0].children.isNullOrEmpty().no {
                    mCityAdapter.setNewInstance(data[0].children as MutableList<City>?)
                    mCityAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    override fun setTitle() = "选择工作城市"

    override fun getViewModel(): BaseViewModel = mViewModel

    /**
     * The companion maps are shared by every instance and outlive the activity.
     */
    companion object {

        /**
         * 保存已选中的城市集合
         */
        val mSelectCityMap = mutableMapOf<Long, City>()

        /**
         * Holds the confirmed selection. It is only overwritten when the confirm button is
         * pressed.
         */
        val mCityMap = mutableMapOf<Long, City>()
    }

}
