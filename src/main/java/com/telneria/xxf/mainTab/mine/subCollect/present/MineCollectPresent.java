/*
 * Builds parameter maps for the collection list, add, delete and search calls. Each map goes to a
 * BasePresenter request helper together with the class its response is parsed into. Every method
 * starts from getNewMap() and returns nothing. Lists parse into MineCollectEntry, and add and
 * delete parse into AddressBookDeleteEntry.
 */
package com.telneria.xxf.mainTab.mine.subCollect.present;

import android.text.TextUtils;

import com.draredex.baselibrary.framework.mvp.presenter.BasePresenter;
import com.draredex.baselibrary.framework.mvp.view.IBaseView;
import com.telneria.xxf.app.CRMApiUrl;
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookDeleteEntry;
import com.telneria.xxf.mainTab.mine.subCollect.entry.MineCollectEntry;

import java.util.HashMap;

/**
 * @desc 我的收藏
 */
public class MineCollectPresent extends BasePresenter<IBaseView> {

    /**
     * Page size that getCollectList sends.
     */
    public static final int LoadePageSize = 20;
    public static final int FirstPageNum = 1;
    /**
     * Matches code 2 in addCollect's bussinessType doc, and ScheduleCollectType matches code 1.
     */
    public static final int FollowCollectType = 2;
    public static final int ScheduleCollectType = 1;

    public void getCollectList(String responseTAG,String collectDate,int pageNum) {
        HashMap<String, Object> map = getNewMap();

        // TextUtils.isEmpty treats null and "" alike, so either one sends no collectDate filter.
        if(!TextUtils.isEmpty(collectDate)){
            map.put("collectDate",collectDate);

        }

        map.put("pageNum",pageNum);
        map.put("pageSize",LoadePageSize);
        getRequest(responseTAG,CRMApiUrl.CRM_COLLECT_SELECTLIST,map,MineCollectEntry.class);
    }

    /**
     * 添加收藏
     * @param bussinessType1 代表日程，2代表客户，其它暂无功能
     * @param id 要收藏的对象id
     */
    public void addCollect(int bussinessType1,String id){
        HashMap<String, Object> map = getNewMap();
        map.put("bussinessType",bussinessType1);
        map.put("id",id);

        postStirngRequest(CRMApiUrl.CRM_COLLECT_ADD,map,AddressBookDeleteEntry.class);
    }

    /**
     * 删除收藏
     * @param id
     */
    public void deleteCollect(String id){
        HashMap<String, Object> map = getNewMap();

        // The endpoint constant fills the slot that getCollectList gives to responseTAG. The id
        // travels in the URL path, with no other parameters.
        getRequest(CRMApiUrl.CRM_COLLECT_DELETE,CRMApiUrl.CRM_COLLECT_DELETE +"/"+id,map,AddressBookDeleteEntry.class);
    }

    /**
     * 删除收藏
     * @param bussinessType1 代表日程，2代表客户，其它暂无功能
     * @param id 要删除的对象id
     */
    public void deleteCollect(int bussinessType1, String id){
        HashMap<String, Object> map = getNewMap();
        map.put("bussinessType",bussinessType1);
        map.put("id",id);

        // Uses the same endpoint as the one-argument overload, but sends a POST body carrying the
        // type and the id.
        postStirngRequest(CRMApiUrl.CRM_COLLECT_DELETE,map,AddressBookDeleteEntry.class);

    }

    /**
     * 搜索收藏
     * @param name
     */
    public void getSearchCollectList(String name){
        HashMap<String, Object> map = getNewMap();
        map.put("name",name);
        map.put("pageNum",1);
        // Page 1 with Integer.MAX_VALUE rows returns every match in a single page.
        map.put("pageSize",Integer.MAX_VALUE);
        getRequest(CRMApiUrl.CRM_COLLECT_SELECTLIST,map,MineCollectEntry.class);

    }
}
