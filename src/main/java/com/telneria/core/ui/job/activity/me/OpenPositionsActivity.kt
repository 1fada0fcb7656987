/*
 * Lets a job seeker pick wanted cities, positions, welfare benefits and a salary range as tag
 * chips, then saves them and moves on to the main job screen. Each category has two FlowLayouts:
 * one holds the offered options and a "select" row holds the chosen chips, capped at three for
 * cities, positions and welfares. Picked cities and positions live in the maps
 * CityActivity.mCityMap and AllPositionActivity.mPositionMap, which those picker screens also use,
 * while welfares are kept in mWelfaresMap. The search button is enabled whenever a chip is added
 * and disabled only once all four select rows are empty. Saving joins the map keys into comma
 * strings and splits mSalary into a minimum and a maximum.
 */
package com.telneria.core.ui.job.activity.me

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.telneria.commonHrm.utils.ScreenUtils
import com.telneria.core.R
import com.telneria.core.action.viewmodel.job.JobPositionViewModel
import com.telneria.core.base.activity.BaseVMActivity
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.base.viewmodel.BaseViewModel
import com.telneria.core.model.job.City
import com.telneria.core.model.job.Positions
import com.telneria.core.model.job.UserDictModel
import com.telneria.core.ui.job.activity.job.AllPositionActivity
import com.telneria.core.ui.job.activity.job.CityActivity
import com.telneria.core.utils.StatusBarUtil
import com.telneria.core.widget.common.FlowLayout
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Des 用户开通职位页面
 */
class OpenPositionsActivity : BaseVMActivity(), View.OnClickListener
{

    // Supplies the LiveData for hot cities, the seeker's saved choices, all positions, welfares,
    // salaries and the save call; getViewModel hands the same instance to the base activity.
    private val mViewModel: JobPositionViewModel by viewModel()
    // Snapshot of CityActivity.mCityMap values, taken when the city picker returns with request
    // code 100.
    internal var mWantCitiesList: List<City>? = null
    // Snapshot of AllPositionActivity.mPositionMap values, taken when the position picker returns
    // with request code 200.
    internal var mWantPositionsList: List<Positions>? = null
    internal var mWantSalarys: List<UserDictModel>? = null
    internal var mWelfaresList: List<UserDictModel>? = null
    // Chosen welfares keyed by dictValue, with the same string as the value;
    // saveSeekerWantPosition sends only the keys, so the map works as an ordered set.
    internal val mWelfaresMap = mutableMapOf<String, String>()
    // Expected as "min-max"; when it is empty or null, both salary bounds are sent as null.
    internal var mSalary: String? = ""
    internal var mWantMinSalary: Int? = null
    internal var mWantMaxSalary = 0

    override fun getLayoutId() = R.layout.activity_open_positions

    override fun initView()
    {
        // These maps are reached through the class names, so they outlive this activity instance;
        // clearing them here keeps picks from an earlier visit out of this session's save.
        AllPositionActivity.mPositionMap.clear()
        CityActivity.mCityMap.clear()
        findViewById<LinearLayout>(R.id.ll_bar).setBackgroundColor(ContextCompat.getColor(this,R.color.white))
        StatusBarUtil.addStatusBarView(findViewById(R.id.ll_bar),R.color.transparent)
        StatusBarUtil.StatusBarLightModeNew(this)
        findViewById<TextView>(R.id.tv_position_skip).setOnClickListener(this)
        findViewById<TextView>(R.id.btn_search_job).setOnClickListener(this)
        // Every option row and its select row get the same spacing: 12dp between rows and 14dp
        // between chips.
        findViewById<FlowLayout>(R.id.fl_city).setRowSpacing(ScreenUtils.dp2px(12F)*1F)
        findViewById<FlowLayout>(R.id.fl_city).setChildSpacing(ScreenUtils.dp2px(14F))
        findViewById<FlowLayout>(R.id.fl_select_city).setRowSpacing(ScreenUtils.dp2px(12F)*1F)
        findViewById<FlowLayout>(R.id.fl_select_city).setChildSpacing(ScreenUtils.dp2px(14F))

        findViewById<FlowLayout>(R.id.fl_job).setRowSpacing(ScreenUtils.dp2px(12F)*1F)
        findViewById<FlowLayout>(R.id.fl_job).setChildSpacing(ScreenUtils.dp2px(14F))
        findViewById<FlowLayout>(R.id.fl_select_job).setRowSpacing(ScreenUtils.dp2px(12F)*1F)
        findViewById<FlowLayout>(R.id.fl_select_job).setChildSpacing(ScreenUtils.dp2px(14F))


        findViewById<FlowLayout>(R.id.fl_welfare).setRowSpacing(ScreenUtils.dp2px(12F)*1F)
        findViewById<FlowLayout>(R.id.fl_welfare).setChildSpacing(ScreenUtils.dp2px(14F))
        findViewById<FlowLayout>(R.id.fl_select_welfare).setRowSpacing(ScreenUtils.dp2px(12F)*1F)
        findViewById<FlowLayout>(R.id.fl_select_welfare).setChildSpacing(ScreenUtils.dp2px(14F))

        findViewById<FlowLayout>(R.id.fl_pay).setRowSpacing(ScreenUtils.dp2px(12F)*1F)
        findViewById<FlowLayout>(R.id.fl_pay).setChildSpacing(ScreenUtils.dp2px(14F))
        findViewById<FlowLayout>(R.id.fl_select_pay).setRowSpacing(ScreenUtils.dp2px(12F)*1F)
        findViewById<FlowLayout>(R.id.fl_select_pay).setChildSpacing(ScreenUtils.dp2px(14F))

        findViewById<TextView>(R.id.tv_more_city).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_more_position).setOnClickListener(this)
        // Each request hands its result to an observer class built with this activity, and that
        // class feeds the init* methods below.
        getHotCity()
        getSeekerWantPosition()
        getHotPosition()
        getWelfares()
        getSalary()
    }

    override fun getViewModel(): BaseViewModel = mViewModel

    /**
     * @param cityName：城市名称显示
     * @param cityId：城市id
     */
    internal fun initSelectCityView(cityName : String , cityId : Long ) {
        // Caps the row at three chips; when three are already shown, a fourth call adds nothing
        // and leaves the button state alone. Adding a chip does not write to
        // CityActivity.mCityMap, so callers must keep the map in step.
        if(findViewById<FlowLayout>(R.id.fl_select_city).childCount < 3){
            var view = layoutInflater.inflate(R.layout.item_select_city_position,findViewById<FlowLayout>(R.id.fl_select_city),false)
            view.findViewById<TextView>(R.id.tv_city).text = cityName
            findViewById<FlowLayout>(R.id.fl_select_city).addView(view)
                findViewById<TextView>(R.id.btn_search_job).isEnabled = true
            view.setOnClickListener(object:View.OnClickListener{
                override fun onClick(v: View?) {
                    findViewById<FlowLayout>(R.id.fl_select_city).removeView(view)
                    // Dropping the id from the shared map is what keeps the removed city out of
                    // wantCityIds at save time.
                    CityActivity.mCityMap?.remove(cityId)
                    val childCount = findViewById<FlowLayout>(R.id.fl_city).childCount
                    for (index in 0 until childCount) {
                        // Matching is by label text, so every offered chip whose text equals
                        // cityName is unhighlighted, even if its id differs.
                        if((findViewById<FlowLayout>(R.id.fl_city)[index] as TextView).text == cityName){
                            (findViewById<FlowLayout>(R.id.fl_city)[index] as TextView).isSelected = false
                        }
                    }
                    // The button goes off only when all four select rows are empty; removing the
                    // last city while a position is still chosen leaves it on.
                    if(findViewById<FlowLayout>(R.id.fl_select_job).childCount == 0
                        &&findViewById<FlowLayout>(R.id.fl_select_welfare).childCount == 0
                        &&findViewById<FlowLayout>(R.id.fl_select_pay).childCount == 0
                        &&findViewById<FlowLayout>(R.id.fl_select_city).childCount == 0){
                        findViewById<TextView>(R.id.btn_search_job).isEnabled = false
                    }
                }
            })
        }
    }

    // Rebuilds the city selection from a list. It first unhighlights every offered city and
    // empties the select row, then adds one chip per city and highlights each offered chip whose
    // tag equals that city's id.
    internal fun initSelectCity(wantCitys : List<City>?){
        //all cities
        val tagArrays = findViewById<FlowLayout>(R.id.fl_city).childCount
        if(tagArrays > 0){
            val childCount = findViewById<FlowLayout>(R.id.fl_city).childCount
            for(index in 0 until childCount){
                findViewById<FlowLayout>(R.id.fl_city).getChildAt(index).isSelected = false
            }
        }
        //selected cities
        findViewById<FlowLayout>(R.id.fl_select_city).removeAllViews()
        // Runs right after the city row is emptied, so a null or empty list leaves the button off
        // unless another row still has chips; each chip added below turns it back on.
        if(findViewById<FlowLayout>(R.id.fl_select_job).childCount == 0
            &&findViewById<FlowLayout>(R.id.fl_select_welfare).childCount == 0
            &&findViewById<FlowLayout>(R.id.fl_select_pay).childCount == 0
            &&findViewById<FlowLayout>(R.id.fl_select_city).childCount == 0){
            findViewById<TextView>(R.id.btn_search_job).isEnabled = false
        }
        wantCitys?.takeIf{
            it.isNotEmpty()
        }?.apply {
            for( children in this) {
                //修改选中状态
                initSelectCityView(children.name,children.id)
                if(findViewById<FlowLayout>(R.id.fl_city).childCount > 0){
                    val childCount = findViewById<FlowLayout>(R.id.fl_city).childCount
                    for(index in 0 until childCount){
                        // The view tag is compared with the Long id by equals, so the offered
                        // chips must be tagged with the boxed city id for the highlight to show.
                        if(findViewById<FlowLayout>(R.id.fl_city).getChildAt(index).tag == children.id){
                            findViewById<FlowLayout>(R.id.fl_city).getChildAt(index).isSelected = true
                        }
                    }
                }
            }
        }
    }

    /** The seeker's wanted cities are the chosen ones (three at most), as if picked on the city screen. */
    internal fun getData() {
        // Creates the action with a fresh observer bound to this activity and runs it at once; the
        // result reaches the same observer type used on start.
        SeekerWantPositionAction(SeekerWantPositionObserver(this)).invoke()
    }

    private fun getHotCity(){
        // Observation is tied to this activity's lifecycle, so results stop being delivered once
        // it is destroyed.
        mViewModel.getTreeRegionInfo().observe(this,HotCityObserver(this))
    }

    private fun getSeekerWantPosition(){
        mViewModel.getSeekerWantPosition().observe(this, SeekerWantPositionObserver(this))
    }

    private fun getWelfares(){
        mViewModel.getWelfares().observe(this,WelfaresObserver(this))
    }

    // Adds a chosen welfare chip, up to three. Unlike the city and position versions, it records
    // the id in mWelfaresMap itself, so the chip and the saved key stay paired.
    internal fun initSelectWelfaresView(welfares : String, id : String ) {
        if(findViewById<FlowLayout>(R.id.fl_select_welfare).childCount < 3){
            var welfaresView = layoutInflater.inflate(R.layout.item_select_city_position,findViewById<FlowLayout>(R.id.fl_select_city),false)
            welfaresView.findViewById<TextView>(R.id.tv_city).text = welfares
            // saveSeekerWantPosition reads only these keys for benefitsKey, so a chip shown
            // without this entry would not be saved.
            mWelfaresMap[id] = id
            findViewById<FlowLayout>(R.id.fl_select_welfare).addView(welfaresView)
            findViewById<TextView>(R.id.btn_search_job).isEnabled = true
            welfaresView.setOnClickListener(object:View.OnClickListener{
                override fun onClick(v: View?) {
                    findViewById<FlowLayout>(R.id.fl_select_welfare).removeView(welfaresView)
                    // Removing the key here keeps a dismissed welfare out of the next save.
                    mWelfaresMap.remove(id)
                    val childCount = findViewById<FlowLayout>(R.id.fl_welfare).childCount
                    for (index in 0 until childCount) {
                        if((findViewById<FlowLayout>(R.id.fl_welfare)[index] as TextView).text == welfares){
                            (findViewById<FlowLayout>(R.id.fl_welfare)[index] as TextView).isSelected = false
                        }
                    }
                    if(findViewById<FlowLayout>(R.id.fl_select_job).childCount == 0
                        &&findViewById<FlowLayout>(R.id.fl_select_welfare).childCount == 0
                        &&findViewById<FlowLayout>(R.id.fl_select_pay).childCount == 0
                        &&findViewById<FlowLayout>(R.id.fl_select_city).childCount == 0){
                        findViewById<TextView>(R.id.btn_search_job).isEnabled = false
                    }
                }
            })
        }
    }

    // Rebuilds the welfare select row only for a non-empty list; a null or empty list leaves the
    // current chips and mWelfaresMap as they are. It does not clear earlier highlights in
    // fl_welfare and does not recheck the search button.
    internal fun  initSelectWelfares(wantWelfares : List<UserDictModel>?){
        wantWelfares?.takeIf {
            it.isNotEmpty()
        }?.apply {
            //selected welfares
            findViewById<FlowLayout>(R.id.fl_select_welfare).removeAllViews()
            for( children in this) {
                //修改选中状态
                initSelectWelfaresView(children.dictLabel,children.dictValue)
                if(findViewById<FlowLayout>(R.id.fl_welfare).childCount > 0){
                    val childCount = findViewById<FlowLayout>(R.id.fl_welfare).childCount
                    for(index in 0 until childCount){
                        if(findViewById<FlowLayout>(R.id.fl_welfare).getChildAt(index).tag == children.dictValue){
                            findViewById<FlowLayout>(R.id.fl_welfare).getChildAt(index).isSelected = true
                        }
                    }
                }
            }

        }

    }

    private fun getHotPosition(){
        mViewModel.getAllPosition().observe(this, HotPositionObserver(this))
    }

    // Same rebuild as initSelectCity, for positions: it unhighlights all offered positions,
    // empties the select row, adds up to three chips and highlights offered chips whose tag equals
    // each id.
    internal fun initSelectPosition(wantPositions : List<Positions>?){
        //all positions
        val childCount = findViewById<FlowLayout>(R.id.fl_job).childCount
        for(index in 0 until childCount){
            findViewById<FlowLayout>(R.id.fl_job).getChildAt(index).isSelected = false
        }
        //selected positions
        findViewById<FlowLayout>(R.id.fl_select_job).removeAllViews()
        wantPositions?.takeIf {
            it.isNotEmpty()
        }?.apply {
            for( children in this) {
                //修改选中状态
                initSelectPositionView(children.name,children.id)
                if(findViewById<FlowLayout>(R.id.fl_job).childCount > 0){
                    val childCount = findViewById<FlowLayout>(R.id.fl_job).childCount
                    for(index in 0 until childCount){
                        if(findViewById<FlowLayout>(R.id.fl_job).getChildAt(index).tag == children.id){
                            findViewById<FlowLayout>(R.id.fl_job).getChildAt(index).isSelected = true
                        }
                    }
                }
            }

        }
        // The check comes after the rebuild, so the button is turned off only if no chip was added
        // and the other three rows are empty too.
        if(findViewById<FlowLayout>(R.id.fl_select_job).childCount == 0
            &&findViewById<FlowLayout>(R.id.fl_select_welfare).childCount == 0
            &&findViewById<FlowLayout>(R.id.fl_select_pay).childCount == 0
            &&findViewById<FlowLayout>(R.id.fl_select_city).childCount == 0){
            findViewById<TextView>(R.id.btn_search_job).isEnabled = false
        }

    }

    // Adds a position chip with its id stored as the text view's tag. Removal matches offered
    // chips by that tag instead of by text, so two positions with the same name are told apart.
    internal fun initSelectPositionView(positionName : String, positionId : Long){
        if(findViewById<FlowLayout>(R.id.fl_select_job).childCount < 3){
            var positionView = layoutInflater.inflate(R.layout.item_select_city_position,findViewById<FlowLayout>(R.id.fl_select_job),false)
            positionView.findViewById<TextView>(R.id.tv_city).apply {
                text = positionName
                tag = positionId
            }
            findViewById<FlowLayout>(R.id.fl_select_job).addView(positionView)
            findViewById<TextView>(R.id.btn_search_job).isEnabled = true
            positionView.setOnClickListener(object:View.OnClickListener{
                override fun onClick(v: View?) {
                    findViewById<FlowLayout>(R.id.fl_select_job).removeView(positionView)
                    // Keeps the shared map, and so wantPositionIds, in step with the chips on
                    // screen.
                    AllPositionActivity.mPositionMap?.remove(positionId)
                    val childCount = findViewById<FlowLayout>(R.id.fl_job).childCount
                    for (index in 0 until childCount) {
                        if((findViewById<FlowLayout>(R.id.fl_job)[index] as TextView).tag == positionId){
                            (findViewById<FlowLayout>(R.id.fl_job)[index] as TextView).isSelected = false
                        }
                    }
                    if(findViewById<FlowLayout>(R.id.fl_select_job).childCount == 0
                        &&findViewById<FlowLayout>(R.id.fl_select_welfare).childCount == 0
                        &&findViewById<FlowLayout>(R.id.fl_select_pay).childCount == 0
                        &&findViewById<FlowLayout>(R.id.fl_select_city).childCount == 0){
                        findViewById<TextView>(R.id.btn_search_job).isEnabled = false
                    }
                }
            })
        }
    }

    private fun getSalary(){
        mViewModel.getSalary().observe(this, SalaryObserver(this))
    }

    // Adds a salary chip with no cap on the count. Clicking it removes the chip and unhighlights
    // offered salary chips with the same text; mSalary is not touched here.
    internal fun initSelectSalary(salary : String ){
        var salaryView = layoutInflater.inflate(R.layout.item_select_city_position,findViewById<FlowLayout>(R.id.fl_select_city),false)
        salaryView.findViewById<TextView>(R.id.tv_city).text = salary
        findViewById<FlowLayout>(R.id.fl_select_pay).addView(salaryView)
        findViewById<TextView>(R.id.btn_search_job).isEnabled = true
        salaryView.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                findViewById<FlowLayout>(R.id.fl_select_pay).removeView(salaryView)
                val childCount = findViewById<FlowLayout>(R.id.fl_pay).childCount
                for (index in 0 until childCount) {
                    if((findViewById<FlowLayout>(R.id.fl_pay)[index] as TextView).text == salary){
                        (findViewById<FlowLayout>(R.id.fl_pay)[index] as TextView).isSelected = false
                    }
                }
                if(findViewById<FlowLayout>(R.id.fl_select_job).childCount == 0
                    &&findViewById<FlowLayout>(R.id.fl_select_welfare).childCount == 0
                    &&findViewById<FlowLayout>(R.id.fl_select_pay).childCount == 0
                    &&findViewById<FlowLayout>(R.id.fl_select_city).childCount == 0){
                    findViewById<TextView>(R.id.btn_search_job).isEnabled = false
                }
            }
        })

    }


    override fun onClick(v: View?) {
        // Request codes 100 and 200 passed here are matched again in onActivityResult to tell
        // which picker returned.
        when(v?.id){
            /**点击跳过*/
            R.id.tv_position_skip -> {
                //跳转到职位页面不填写意向信息
                ARouter.getInstance().build("/ui/activity/jobMainActivity").navigation()
                // Finishing removes this screen from the back stack, so Back from the main screen
                // does not return here.
                finish()
            }
            /**搜索点击*/
            R.id.btn_search_job -> {
                saveSeekerWantPosition()
            }
            /**跳转到更多城市*/
            R.id.tv_more_city -> {
                // Started for a result; the city screen is expected to fill CityActivity.mCityMap
                // before returning RESULT_OK.
                ARouter.getInstance().build("/ui/activity/me/CityActivity").navigation(this,100)
            }
            /**跳转到更多职位*/
            R.id.tv_more_position -> {
                ARouter.getInstance().build("/ui/job/activity/job/AllPositionActivity").navigation(this,200)
            }
        }

    }

    /**请求保存用户意向信息*/
    private fun saveSeekerWantPosition(){
        //城市
        val cityArrays = CityActivity.mCityMap.keys
        // Example: keys 101 and 205 build "101,205,", and cutting the last character gives
        // "101,205"; an empty map leaves the builder empty and the id string stays "".
        val cityArraysBuild = StringBuilder()
        for( childen in cityArrays){
            cityArraysBuild.append(childen).append(",")
        }
        var wantCityIds = ""
        cityArraysBuild.takeIf { cityArraysBuild.isNotEmpty() } ?.apply {
            wantCityIds = cityArraysBuild.substring(0,cityArraysBuild.length - 1)
        }
        //职位
        val jobArrays = AllPositionActivity.mPositionMap.keys
        val jobArraysBuild = StringBuilder()
        for( childen in jobArrays){
            jobArraysBuild.append(childen).append(",")
        }
        var wantPositionIds = ""
        // The length check keeps substring from being called with end -1 when no position was
        // chosen.
        if(jobArraysBuild.isNotEmpty()){
                wantPositionIds = jobArraysBuild.substring(0,jobArraysBuild.length - 1)
        }
        //福利
        val welfaresArrays = mWelfaresMap.keys
        val welfaresArraysBuild = StringBuilder()
        for( childen in welfaresArrays){
            welfaresArraysBuild.append(childen).append(",")
        }
        var benefitsKey = ""
        if(welfaresArraysBuild.isNotEmpty()){
            benefitsKey = welfaresArraysBuild.substring(0,welfaresArraysBuild.length - 1)
        }
        var wantMaxSalary : Int? = null
        var wantMinSalary : Int? = null
        // Example: "5000-8000" splits into ["5000", "8000"], giving wantMinSalary 5000 and
        // wantMaxSalary 8000.
        if(!TextUtils.isEmpty(mSalary)){
            mSalary?.apply {
                val salarys = this.split("-")
                salarys?.takeIf {
                    it.isNotEmpty()
                }?.apply {
                    wantMinSalary = this[0].toInt()
                    wantMaxSalary = this[1].toInt()
                }
            }
        }
        // Each click starts a new save and a new observer. Only a response code of 200 leaves the
        // screen; any other code keeps the user here with the choices intact.
        mViewModel.saveSeekerWantPosition(wantCityIds,wantPositionIds,wantMaxSalary,wantMinSalary,benefitsKey).observe (this, object : Observer<BaseDataModel> {
            override fun onChanged(model: BaseDataModel) {
                if(model.code == 200){ //跳转到职位页面
                    ARouter.getInstance().build("/ui/activity/jobMainActivity").navigation()
                    finish()
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared again on destroy so the next screen that reads these maps does not inherit this
        // screen's choices.
        AllPositionActivity.mPositionMap.clear()
        CityActivity.mCityMap.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled; a cancelled picker leaves the current chips and maps
        // unchanged.
        when(resultCode){
            Activity.RESULT_OK -> {
                when(requestCode){
                    100 -> {
                        // The picker has already written its choice into the shared map, so its
                        // values become the new chip list.
                        mWantCitiesList = CityActivity.mCityMap?.values?.toList()
                        initSelectCity(mWantCitiesList)
                        mWantCitiesList?.takeIf {
                            it.isNotEmpty()
                        } ?. apply {
                            // Entries are written back under their ids only while the map holds
                            // fewer than three.
                            for(position in indices){
                                if(CityActivity.mCityMap.size < 3){
                                    CityActivity.mCityMap.put(this[position].id,this[position])
                                }
                            }
                        }
                    }
                    200 -> {
                        // Same flow as for cities, using the position map filled by the position
                        // picker.
                        mWantPositionsList = AllPositionActivity.mPositionMap?.values?.toList()
                        initSelectPosition(mWantPositionsList)
                        mWantPositionsList?.takeIf {
                            it.isNotEmpty()
                        } ?. apply {
                            for(position in indices){
                                if(AllPositionActivity.mPositionMap.size < 3){
                                    AllPositionActivity.mPositionMap.put(this[position].id,this[position])
                                }
                            }
                        }
                    }
                }    
            }
        }
    }


    override fun setTitle(): String {
        // An empty string gives this screen no title text.
        return ""
    }
}
