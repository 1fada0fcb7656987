/*
 * Flattens an associational-word response into one ordered list of AssociationalWrap items and
 * emits it once into the LiveData scope. App entries come first as type 1, then keywords as type
 * 2, then one section per module. Each section has a header of type 3 with a title and result
 * count, followed by that module's capped items. Contact-person items are gathered into a single
 * grouped wrap of type 10, while other modules add one wrap per item, typed by module. An empty
 * list is still emitted when data is null or every part is empty.
 */
package com.telneria.module_home.viewmodels

import androidx.lifecycle.LiveDataScope
import com.telneria.common.network.HttpResponse
import com.telneria.module_home.model.AssociationalWordModel
import com.telneria.module_home.model.AssociationalWrap
import com.telneria.xinyoulib.common.bean.Contact

/**
 * Converts the associational word response into list items and emits them.
 */
suspend fun  LiveDataScope<Any>.getAssociationalWordResult(response: HttpResponse<AssociationalWordModel>) {
    val wrapList = ArrayList<AssociationalWrap?>()
    response.data?.let {
        it.app?.takeIf { e -> e.isNotEmpty() }?.let { dataList ->
            dataList.forEach { data ->
                val wrap = AssociationalWrap()
                wrap.comUsedFoldModel = data
                wrap.type = 1
                wrapList.add(wrap)
            }
        }
        it.keyWords?.takeIf { e -> e.isNotEmpty() }?.let { dataList ->
            dataList.forEach { data ->
                val wrap = AssociationalWrap()
                wrap.keyWord = data
                wrap.type = 2
                wrapList.add(wrap)
            }
        }
        it.words?.takeIf { e -> e.isNotEmpty() }?.let { dataList ->
            val filterList = dataList.filter { e -> e.moduleId != "banquetLife" }
            filterList.forEach { data ->
                val wrap = AssociationalWrap()
                wrap.type = 3
                // For example, a totalCount of 12 gives the text 约12个结果.
                wrap.totalCountContent = "约${data.totalCount}个结果"
                // A module id not listed here gets an empty title, but its header is still added.
                wrap.moduleTitle = when (data.moduleId) {
                    "mall" -> {
                        "商品"
                    }
                    "shop" -> {
                        "宴请"
                    }
                    "hotel" -> {
                        "酒店"
                    }
                    "contactPerson" -> {
                        "联系人"
                    }
                    "approval" -> {
                        "审批"
                    }
                    "report" -> {
                        "汇报"
                    }
                    "banquetLife" -> {
                        "本地生活"
                    }
                    else -> {
                        ""
                    }
                }
                // The header is added before the module's items and even when the module has no
                // items.
                wrapList.add(wrap)
                data.dataList?.takeIf { e1 -> e1.isNotEmpty() }?.let { dataList1 ->
                    val subList = when (data.moduleId) {
                        "mall" -> {
                            // Product, shop and hotel lists are capped at three items: a list of 7
                            // becomes its first 3, and a list of 2 stays whole.
                            dataList1.takeIf { e2 -> e2.size > 3 }?.let { e3 -> e3.subList(0, 3) }
                                    ?: dataList1
                        }
                        "shop" -> {
                            dataList1.takeIf { e2 -> e2.size > 3 }?.let { e3 -> e3.subList(0, 3) }
                                    ?: dataList1
                        }
                        "hotel" -> {
                            dataList1.takeIf { e2 -> e2.size > 3 }?.let { e3 -> e3.subList(0, 3) }
                                    ?: dataList1
                        }
                        "banquetLife" -> {
                            dataList1.takeIf { e2 -> e2.size > 3 }?.let { e3 -> e3.subList(0, 3) }
                                    ?: dataList1
                        }
                        "contactPerson" -> {
                            // Contact, approval and any other module lists are capped at five
                            // items instead.
                            dataList1.takeIf { e2 -> e2.size > 5 }?.let { e3 -> e3.subList(0, 5) }
                                    ?: dataList1
                        }
                        "approval" -> {
                            dataList1.takeIf { e2 -> e2.size > 5 }?.let { e3 -> e3.subList(0, 5) }
                                    ?: dataList1
                        }
                        else -> {
                            dataList1.takeIf { e2 -> e2.size > 5 }?.let { e3 -> e3.subList(0, 5) }
                                    ?: dataList1
                        }
                    }

                    // Contacts are not wrapped one by one. Each capped item's fields are copied
                    // into a Contact, and all of them go into a single type 10 wrap.
                    if (data.moduleId == "contactPerson") {
                        subList.takeIf { e -> e.isNotEmpty() }?.let {
                            val wrapContact = AssociationalWrap()
                            wrapContact.type = 10
                            val contacts = ArrayList<Contact>()
                            it.forEach { shopDataModel ->
                                val contact = Contact()
                                contact.contactId = shopDataModel.userId
                                contact.name = shopDataModel.userName
                                contact.phoneNumber = shopDataModel.phoneNumber
                                contact.avatar = shopDataModel.avatar
                                contact.compName = shopDataModel.compName
                                contact.departmentName = shopDataModel.departmentName
                                contact.positionName = shopDataModel.positionName
                                contact.id = shopDataModel.id
                                contact.compId = shopDataModel.compId
                                contact.departmentId = shopDataModel.departmentId

                                contacts.add(contact)
                            }
                            wrapContact.contacts = contacts
                            wrapList.add(wrapContact)
                        }
                    } else {
                        subList.forEach { data2 ->
                            when (data.moduleId) {
                                "hotel" -> {
                                    // Hotel items take the module-level businessApplyUrl,
                                    // overwriting the value on the response's own item objects.
                                    data2.businessApplyUrl = data.businessApplyUrl
                                }
                                "shop" -> {
                                    // A shop item with businessLineId "3" gets lifeUrl, and any
                                    // other shop item gets banquetUrl.
                                    data2.businessApplyUrl = if (data2.businessLineId == "3") data.lifeUrl else data.banquetUrl
                                }
                            }
                            val wrap1 = AssociationalWrap()
                            when (data.moduleId) {
                                "mall" -> {
                                    wrap1.type = 5
                                }
                                "shop" -> {
                                    wrap1.type = 4
                                    wrap1.galaxyType = 9
                                }
                                "hotel" -> {
                                    // A hotel item with a null or empty poiName becomes type 6,
                                    // and one with a poiName becomes type 7.
                                    if (data2.poiName.isNullOrEmpty()) {
                                        wrap1.type = 6
                                    } else {
                                        wrap1.type = 7
                                    }
                                    wrap1.galaxyType = 5
                                }
                                "approval" -> {
                                    wrap1.type = 9
                                }
                                "report" -> {
                                    wrap1.type = 8
                                }
                                else -> {
                                    // Report items become type 8 above, and any module id not
                                    // listed here becomes type 0.
                                    wrap1.type = 0
                                }
                            }
                            wrap1.shopDataModel = data2
                            wrapList.add(wrap1)
                        }
                    }

                }
            }
        }
    }

    // Emitted once, after every section has been appended in order.
    emit(wrapList)
}
