/*
 * Loads the dictionary entries of type customer_pool_log_type for the log filter screen.
 * getHighSeasJournalScreenList sends a GET whose tag is the dictionary URL itself. onDataSuccess
 * then passes each returned entry to the view one at a time, or calls startToAbnormal when nothing
 * usable came back.
 */
package com.telneria.xxf.mainFunctionModule.internationalWaters.presenter

import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainFunctionModule.internationalWaters.contract.HighSeasJournalScreenContract
import com.telneria.xxf.mainFunctionModule.partner.entry.SystemDictGetItem

/**
 * @description: 公海日志筛选
 */
class HighSeasJournalScreenPresenter:HighSeasJournalScreenContract.Presenter() {

    /**
     * 日志筛选列表tag
     */
    private val highSeasJournalScreenTag=CRMApiUrl.CRM_SYSTEM_DICT_GET

    override fun onDataSuccess(id: String?, data: Any?) {
        super.onDataSuccess(id, data)
        when(id){
            highSeasJournalScreenTag->{
                setHighSeasJournalScreen(data)
            }
        }

    }

    private fun setHighSeasJournalScreen(data: Any?) {
        // A reply that is not a list is treated the same as an empty one.
        val list=data as? ArrayList<SystemDictGetItem.Bean>
        if(list==null||list.isEmpty()){
            mView.startToAbnormal()
            return
        }
        for (bean in list) {
            mView.setHighSeasJournalScreenList(bean)
        }


    }

    /**
     * 日志筛选列表
     */
    override fun getHighSeasJournalScreenList() {
        val map=getNewMap()
        map["type"]="customer_pool_log_type"
        // The same string serves as tag and URL, which is why onDataSuccess matches on
        // highSeasJournalScreenTag.
        getRequest(highSeasJournalScreenTag,"",highSeasJournalScreenTag,map,SystemDictGetItem::class.java)
    }




}
