/*
 * Builds the grouped tool menu for the mine screen and loads the full tool list from
 * MineRepository. addData fills four private MineBody lists and wraps each in a FunctionItem
 * appended to mListData. getAllTool streams repository responses, mirrors each response's data
 * into mToolList and re-emits it through the returned LiveData, toggling the loading UI around the
 * request.
 */
package com.telneria.module_mine.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.LiveData
import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.db.data.AllToolModel
import com.telneria.common.network.HttpResponse
import com.telneria.module_mine.R
import com.telneria.module_mine.model.FunctionItem
import com.telneria.module_mine.model.MineBody
import com.telneria.module_mine.repository.MineRepository
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

class FunctionViewModel(private val mineRepository: MineRepository) : BaseViewModel() {
    private val mListName = ObservableArrayList<MineBody>()
    private val mListName2 = ObservableArrayList<MineBody>()
    private val mListName3 = ObservableArrayList<MineBody>()
    private val mListName4 = ObservableArrayList<MineBody>()

    val mListData= ObservableArrayList<FunctionItem>()

    val mToolList= ObservableArrayList<AllToolModel>()

    /**
     * Each call appends again to the same lists, so calling it twice shows every section and entry
     * twice.
     */
    fun addData() {
        mListName.add(MineBody(R.drawable.mine_setting, "系统设置"))
        mListName.add(MineBody(R.drawable.mine_order2, "订单"))
        mListName.add(MineBody(R.drawable.mine_collection, "收藏"))
        mListName.add(MineBody(R.drawable.mine_history, "浏览历史"))
        mListName.add(MineBody(R.drawable.mine_zxing, "扫一扫"))
        mListName.add(MineBody(R.drawable.mine_person_card2, "名片"))
        mListData.add(FunctionItem("基础工具", mListName))

        mListName2.add(MineBody(R.drawable.mine_purse2, "钱包"))
        mListName2.add(MineBody(R.drawable.mine_ticket2, "票证夹"))
        mListName2.add(MineBody(R.drawable.mine_white_note2, "白条"))
        mListName2.add(MineBody(R.drawable.mine_gift_card2, "薪礼卡"))
        mListData.add(FunctionItem("钱包工具", mListName2))

        // Section order on screen follows the order of the mListData adds, so mListName4 comes
        // third and mListName3 last.
        mListName4.add(MineBody(R.drawable.mine_purse, "日历"))
        mListName4.add(MineBody(R.drawable.mine_ticket, "便签"))
        mListName4.add(MineBody(R.drawable.mine_order, "草稿箱"))
        mListName4.add(MineBody(R.drawable.mine_order, "云盘"))
        mListData.add(FunctionItem("效率工具", mListName4))

        mListName3.add(MineBody(R.drawable.mine_purse, "圈子"))
        mListName3.add(MineBody(R.drawable.mine_ticket, "收货地址"))
        mListName3.add(MineBody(R.drawable.mine_order, "常用地址"))
        mListData.add(FunctionItem("其他工具", mListName3))
    }

    /**
     * emit hands each repository response to the LiveData that this method returns.
     */
    fun getAllTool(): LiveData<HttpResponse<List<AllToolModel>>> = flow {
        mineRepository.getAllTool()
            .onStart {
                showLoadingUI(true)
            }
            .catch { e->
                handleError(e)
            }
            .onCompletion {
                showLoadingUI(false)
            }
            .collectLatest {
                // Clearing first makes mToolList match the latest response instead of adding to
                // earlier results.
                mToolList.clear()
                mToolList.addAll(it.data)
                emit(it)
            }
    }
}
