/*
 * Builds the parameter maps for the address book's network calls and hands each one to the
 * inherited getRequest, along with the response class to parse into. Every method starts from a
 * fresh getNewMap, so no parameters carry over between calls. Most filtered calls follow one
 * pattern: excludeUserIds is added only when it is non-empty, and isNeedAuthFilter is sent as
 * given. Calls for a single record or node append the id to the URL constant and also pass the
 * bare constant.
 */
package com.telneria.xxf.mainTab.mine.subAddressBook.present

import com.draredex.baselibrary.framework.mvp.mode.BaseEntity
import com.draredex.baselibrary.framework.mvp.presenter.BasePresenter
import com.draredex.baselibrary.framework.mvp.view.IBaseView
import com.telneria.xxf.app.CRMApiUrl
import com.telneria.xxf.mainTab.bookpick.entry.DepartListEntry
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookCollectEntry
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookDeleteEntry
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookDepartEntry
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookDetailsEntry
import com.telneria.xxf.mainTab.mine.subAddressBook.entry.AddressBookEntry

class AddressBookPresent : BasePresenter<IBaseView<*>>() {

    /**
     * 获取通讯录列表
     */
    fun addressBookList(excludeUserIds: String? = null, isNeedAuthFilter: Boolean = false) {
        val orderMap = getNewMap()

        // Without exclusions this uses the PC URL and sends neither filter, so isNeedAuthFilter is
        // dropped. With exclusions it switches to the APP URL, the same URL the search uses.
        if (excludeUserIds.isNullOrEmpty()) {
            getRequest(CRMApiUrl.CRM_PHONE_BOOK_PC_GET_ORDER_PHONE_BOOK, orderMap, AddressBookEntry::class.java)
        } else {
            orderMap["excludeUserIds"] = excludeUserIds
            orderMap["isNeedAuthFilter"] = isNeedAuthFilter
            getRequest(CRMApiUrl.CRM_PHONE_BOOK_APP_GET_ORDER_PHONE_BOOK, orderMap, AddressBookEntry::class.java)
        }

    }

    /**
     * 搜索获取通讯录列表
     *
     */
    fun getSearchAddressBookList(content: String, excludeUserIds: String? = null, isNeedAuthFilter: Boolean = false) {
        val orderMap = getNewMap()
        orderMap["keyword"] = content

       // Unlike addressBookList, exclusions are optional here. A search with no exclusions still
       // goes to the APP URL and includes isNeedAuthFilter.
       if(!excludeUserIds.isNullOrEmpty()) {
           orderMap["excludeUserIds"] = excludeUserIds
       }

        orderMap["isNeedAuthFilter"] = isNeedAuthFilter

        getRequest(CRMApiUrl.CRM_PHONE_BOOK_APP_GET_ORDER_PHONE_BOOK, orderMap, AddressBookEntry::class.java)
    }

    /**
     * 获取通讯录详情
     *
     */
    fun getAddressBookDetails(id: String) {
        val orderMap = getNewMap()
        orderMap["id"] = id
        // The id goes into the map and onto the path. For id "42" the path is
        // CRM_PHONEBOOK_GETBYID + "/42".
        getRequest(CRMApiUrl.CRM_PHONEBOOK_GETBYID, CRMApiUrl.CRM_PHONEBOOK_GETBYID + "/" + id, orderMap, AddressBookDetailsEntry::class.java)
    }

    /**
     * 收藏联系人
     *
     */
    fun addCollect(userId: String) {
        val orderMap = getNewMap()
        orderMap["userId"] = userId

        // Adding and deleting differ only in the URL and response class. Adding parses into plain
        // BaseEntity.
        getRequest(CRMApiUrl.CRM_PHONEBOOK_ADDCOLLECT, CRMApiUrl.CRM_PHONEBOOK_ADDCOLLECT + "/" + userId, orderMap, BaseEntity::class.java)
    }

    /**
     * 取消收藏联系人
     *
     */
    fun deleteCollect(userId: String) {
        val orderMap = getNewMap()
        orderMap["userId"] = userId

        getRequest(CRMApiUrl.CRM_PHONEBOOK_DELETECOLLECT, CRMApiUrl.CRM_PHONEBOOK_DELETECOLLECT + "/" + userId, orderMap, AddressBookDeleteEntry::class.java)
    }

    /**
     * 收藏联系人列表
     *
     */
    fun listCollect(excludeUserIds: String? = null, isNeedAuthFilter: Boolean = false) {
        val orderMap = getNewMap()
        if(!excludeUserIds.isNullOrEmpty()) {
            orderMap["excludeUserIds"] = excludeUserIds
        }

        orderMap["isNeedAuthFilter"] = isNeedAuthFilter

        getRequest(CRMApiUrl.CRM_PHONEBOOK_LISTCOLLECT, orderMap, AddressBookCollectEntry::class.java)
    }

    /**
     * 搜索收藏联系人列表
     *
     */
    fun getSearchListCollect(content: String, excludeUserIds: String? = null, isNeedAuthFilter: Boolean = false) {
        val orderMap = getNewMap()
        orderMap["keyword"] = content

        if (!excludeUserIds.isNullOrEmpty()) {
            orderMap["excludeUserIds"] = excludeUserIds
        }
        orderMap["isNeedAuthFilter"] = isNeedAuthFilter


        // Same URL and response class as listCollect; only the keyword entry sets the two requests
        // apart.
        getRequest(CRMApiUrl.CRM_PHONEBOOK_LISTCOLLECT, orderMap, AddressBookCollectEntry::class.java)
    }

    /**
     * 获取选择组织架构
     *
     */
    fun listDepart() {

        val orderMap = getNewMap()

        getRequest(CRMApiUrl.CRM_PHONEBOOK_LISTDEPART, orderMap, AddressBookDepartEntry::class.java)
    }

    /**
     * 获取部门下员工
     *
     */
    fun getListDepartUsers(nodeId: String) {

        // No map is sent, so the node id travels only in the path.
        getRequest(CRMApiUrl.CRM_PHONEBOOK_FINDUSERS, CRMApiUrl.CRM_PHONEBOOK_FINDUSERS + "/" + nodeId, null, AddressBookDepartEntry::class.java)
    }

    fun getListDepartUsers(nodeId: String, nodeType: Int) {
        // The node type is added as a second path segment: nodeId "7" with nodeType 2 gives
        // CRM_PHONEBOOK_FINDUSERS + "/7/2".
        getRequest(CRMApiUrl.CRM_PHONEBOOK_FINDUSERS, CRMApiUrl.CRM_PHONEBOOK_FINDUSERS + "/" + nodeId + "/" + nodeType, null, AddressBookDepartEntry::class.java)

    }

    /**
     * 获取选择组织架构
     */
    fun departAndUserTree(excludeUserIds: String? = null, isNeedAuthFilter: Boolean = false) {


        val orderMap = getNewMap()
        if (!excludeUserIds.isNullOrEmpty()) {
            orderMap["excludeUserIds"] = excludeUserIds
        }
        orderMap["isNeedAuthFilter"] = isNeedAuthFilter

        // Parses into DepartListEntry from the bookpick package, not into an address book entry
        // class.
        getRequest(CRMApiUrl.CRM_PHONEBOOK_GETDEPARTANDUSERTREE, orderMap, DepartListEntry::class.java)

    }
}
