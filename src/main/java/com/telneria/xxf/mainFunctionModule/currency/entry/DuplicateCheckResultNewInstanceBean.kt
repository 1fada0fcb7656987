/*
 * Bundles the arguments for opening a duplicate-check result screen: the search components,
 * whether edit and view permissions were granted, and the result title strings. intoType passes
 * straight to BaseInstanceBean. Every argument has a default, so it can be built with no
 * arguments.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry

import com.telneria.xxf.mainFunctionModule.commonEdit.entry.ComponentLibraryListItem
import com.telneria.xxf.mainFunctionModule.entry.BaseInstanceBean

import java.util.ArrayList

class DuplicateCheckResultNewInstanceBean(var searchList: ArrayList<ComponentLibraryListItem.Bean>? =null,
                                           var isAddJurisdiction: Boolean = false,//是否获取了编辑权限
                                           var isDetailsJurisdiction: Boolean = false,//是否获取了查看权限
                                           var resultsTitles: String ="",//命中结果
                                           var numberOfSearchResultsTitles: String ="",
                                           intoType: Int = 1//进入搜索内容的标识
) : BaseInstanceBean(intoType = intoType)
