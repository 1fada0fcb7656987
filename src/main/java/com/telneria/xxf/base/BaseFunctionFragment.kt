/*
 * Base for function pages that records page-view analytics on initView, onHiddenChanged and
 * onPause. Each of these hooks overwrites the "life_cycle" entry in one shared property map and
 * passes it to BuryingPointUtils, together with this instance's UUID and class name. The fragment
 * also turns certain failure codes into navigation. This applies only when the request's extra
 * data is marked failed: codes 10003 and 10006 replace this page with AbnormalFragment, and code
 * 10401 replaces it with NullJurisdictionFragment. All other cases fall through to the parent
 * handler.
 */
package com.telneria.xxf.base

import android.os.Bundle
import com.draredex.baselibrary.framework.mvp.mode.BaseEntity
import com.draredex.baselibrary.log.LogUtils
import com.draredex.baselibrary.utils.UUIDUtils
import com.telneria.xxf.mainFunctionModule.abnormal.AbnormalFragment
import com.telneria.xxf.mainFunctionModule.basics.FunctionBaseView
import com.telneria.xxf.mainFunctionModule.entry.BaseFunctionRequestParametersBean
import com.telneria.xxf.mainFunctionModule.jurisdiction.NullJurisdictionFragment
import com.telneria.xxf.mainFunctionModule.utils.BuryingPointUtils
import me.yokeyword.fragmentation.ISupportFragment

abstract class BaseFunctionFragment : BaseMainFragment(), FunctionBaseView<Any> {
    /**
     * The same value is sent with every page-view event this instance records.
     */
    protected var mUUId = UUIDUtils.uuid()
    /**
     * This flag is passed unchanged to every BuryingPointUtils call; it is false unless a subclass
     * sets it.
     */
    protected var isBuriedPoint = false
    /**
     * The map is shared by all hooks, so each event carries only the latest life_cycle value plus
     * any properties a subclass added.
     */
    protected var mPropertiesBuriedPoint: MutableMap<String, String> = LinkedHashMap()

    /**
     *  服务异常
     */
    override fun startToAbnormal() {
        // startWithPop opens the new fragment and removes this one, so back navigation does not
        // return to the failed page.
        startWithPop(AbnormalFragment.newInstance() as ISupportFragment)
    }

    /**
     *  菜单权限为空
     */
    override fun startToNullJurisdiction() {
        startWithPop(NullJurisdictionFragment.newInstance() as ISupportFragment)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        mPropertiesBuriedPoint.put("life_cycle", "onHiddenChanged")
        BuryingPointUtils.pageViewBuriedPointClassName(
            mUUId,
            javaClass.name,
            isBuriedPoint,
            mPropertiesBuriedPoint
        )
    }

    override fun onPause() {
        // 添加自定义属性
        mPropertiesBuriedPoint.put("life_cycle", "onPause")
        BuryingPointUtils.pageViewBuriedPointClassName(
            mUUId,
            javaClass.name,
            isBuriedPoint,
            mPropertiesBuriedPoint
        )
        // The event is recorded before super.onPause runs.
        super.onPause()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 添加自定义属性
        mPropertiesBuriedPoint.put("life_cycle", "initView")
        // initView records a click event as well as a page-view event, with the same properties.
        BuryingPointUtils.clickBuriedPointClassName(
            javaClass.name,
            isBuriedPoint,
            mPropertiesBuriedPoint
        )
        BuryingPointUtils.pageViewBuriedPointClassName(
            mUUId,
            javaClass.name,
            isBuriedPoint,
            mPropertiesBuriedPoint
        )
    }

    override fun onBusinessExtraFailed(tagId: String?, baseEntity: BaseEntity<Any?>?) {
        if (baseEntity != null) {
            try {
                // If the extra data is null or of another type, the cast throws; the catch below
                // logs it and the parent handler still runs.
                val functionRequestParametersBean =
                    baseEntity.getExtraData() as BaseFunctionRequestParametersBean
                if (null != functionRequestParametersBean && functionRequestParametersBean.isFailed() == true) {
                    val code = baseEntity.code
                    // For example, a failed request with code 10006 shows the server message and
                    // then opens the abnormal page.
                    if (code == 10003 || code == 10006) {
                        showToast(baseEntity.message)
                        startToAbnormal()
                        // Returning here keeps the parent's failure handling from also running for
                        // the codes handled above.
                        return
                    }
                    if (code == 10401) {
                        showToast(baseEntity.message)
                        startToNullJurisdiction()
                        return
                    }
                }
            } catch (e: Exception) {
                LogUtils.e(e.message)
            }
        }
        super.onBusinessExtraFailed(tagId, baseEntity)
    }
}
