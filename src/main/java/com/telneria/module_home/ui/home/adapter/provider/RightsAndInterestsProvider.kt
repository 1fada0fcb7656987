/*
 * Binds a rights-exchange card from the first moduleInfo entry: the top title, the title, and a
 * button label parsed from the first object of the button JSON array, falling back to 去兑换. When
 * contentInfo is present, it then overwrites tv_content with its description and tv_title with a
 * highlighted title, so it takes precedence over the button label and the plain title. Tapping
 * tv_exchange parses the same JSON for name and url, fetches a ticket through CardJumpUtil,
 * appends the ticket to the url and opens a web view.
 */
package com.telneria.module_home.ui.home.adapter.provider

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.telneria.common.h5.model.DynamicsAppSample
import com.telneria.common.router.ARouterLauncher
import com.telneria.common.utils.HighLightUtils
import com.telneria.module_card.model.CardListModel
import com.telneria.module_card.utils.CardJumpUtil
import com.telneria.module_home.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import org.json.JSONArray
import org.json.JSONObject

import unnamed.isQuickClick
import com.telneria.core.ext.no

/**
 * description：权益兑换卡片
 */
class RightsAndInterestsProvider: BaseItemProvider<CardListModel>()  {
    /**
     * The multi-type adapter sends items whose view type equals this value to this provider.
     */
    override val itemViewType = 3001
    override val layoutId = R.layout.home_item_rights_and_inrerests

    /**
     * 保证子控件和item本身点击都没问题
     */
    init {
        // Only tv_exchange goes to onChildClick, and this provider does not override onClick.
        addChildClickViewIds(R.id.tv_exchange)
    }

    override fun convert(helper: BaseViewHolder, item: CardListModel) {
        val moduleInfoList = item.moduleInfo
        if (!moduleInfoList.isNullOrEmpty()){
            // Only the first entry is used. A null or empty list leaves the row as an earlier bind
            // set it.
            val  modunleInfo = moduleInfoList[0]
            //顶部标题
            val interTopTitle = modunleInfo.topTitle
            helper.setText(R.id.tv_bg_title,interTopTitle)
            //标题
            val interTitle = modunleInfo.title
            helper.setText(R.id.tv_title,interTitle)
            //内容按钮
            val jsonButton = modunleInfo.button
            if (jsonButton != null){
                jsonButton.isEmpty().no {
                    // Malformed JSON is printed and skipped, leaving tv_content unchanged.
                    try {
                        val jsonArray = JSONArray(modunleInfo.button)
                        // Only the first array element is read. A missing or JSON-null first
                        // element leaves the label unset.
                        if (!jsonArray.isNull(0)){
                            val contentJson = jsonArray.get(0).toString()
                            val jsonObject = JSONObject(contentJson)
                            //标题
                            val title = if (jsonObject.optString("name").isNullOrEmpty()) "去兑换" else jsonObject.optString("name")
                            // An empty or absent name yields 去兑换.
                            helper.setText(R.id.tv_content,title)
                        }
                    }catch (e : Exception){
                        e.printStackTrace()
                    }
                }
            }
            // This runs after the button label, so a present contentInfo replaces tv_content with
            // its description.
            if (modunleInfo.contentInfo!=null){
                //卡片内容
                val contentInfo = modunleInfo.contentInfo
                //内容描述
                helper.setText(R.id.tv_content,contentInfo.description)
                //卡片标题
                val view = helper.getView<TextView>(R.id.tv_title)
                // The tv_title set earlier from modunleInfo.title is replaced here by the
                // highlighted contentInfo title, drawn with a fixed color.
                view.text=HighLightUtils.getHighLightText(contentInfo.title,contentInfo.red,Color.parseColor("#FE515E"))
            }

        }
    }

    override fun onChildClick(helper: BaseViewHolder, view: View, data: CardListModel, position: Int) {
        super.onChildClick(helper, view, data, position)
        // Taps that isQuickClick flags are ignored.
        if(view.isQuickClick()){
            return
        }
        when(view.id){
            //去兑换
            R.id.tv_exchange-> {
                val moduleInfoList = data.moduleInfo
                if (!moduleInfoList.isNullOrEmpty()) {
                    val modunleInfo = moduleInfoList[0]
                    // A missing or empty button string, or a null first element, ends the click
                    // without navigation.
                    if (modunleInfo.button.isNullOrEmpty()) {
                        return
                    }
                    try {
                        val jsonButton = modunleInfo.button
                        val jsonArray = JSONArray(jsonButton)
                        if (jsonArray.isNull(0)) {
                            return
                        }
                        val contentJson = jsonArray.get(0).toString()
                        val jsonObject = JSONObject(contentJson)
                        //标题
                        val title = jsonObject.optString("name")
                        //url
                        val url = jsonObject.optString("url")
                        // url and title are read before the ticket request, and the ticket arrives
                        // as it in the callback.
                        CardJumpUtil.getTicketForJson {
                            var httpUrl = url
                            // The ticket is added as a query parameter: page?id=1 becomes
                            // page?id=1&ticket=T, and page becomes page?ticket=T.
                            httpUrl = if (httpUrl.contains("?")) "$httpUrl&ticket=$it" else "$httpUrl?ticket=$it"
                            url.isEmpty().no {
                                ARouterLauncher.launcherWebView(
                                    DynamicsAppSample.Builder().setStyle(0)
                                        .setUrl(httpUrl ?: "")
                                        .setTitle(title ?: "").builder(),
                                    0
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Parse failures are printed, and the tap then does nothing.
                        e.printStackTrace()
                    }
                }

            }
        }
    }

}
