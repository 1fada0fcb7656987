package com.telneria.xshop.model;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.fastjson.JSON;
import com.telneria.xshop.model.response.DataMallGoodsList;
import com.telneria.xshop.model.response.TaoBaoGoodsModel;

import java.util.List;

import static com.telneria.xshop.model.XShopMainViewModel.call;
import static com.telneria.xshop.model.XShopMainViewModel.request;

/**
 * A mall channel's goods, page by page on the shop line: a channel's own goods (each page names the
 * scrollId that asks for the next), or the Taobao items the line hands on (by page number). A page
 * that fails comes as null.
 */
public class XShopChannelDataViewModel {
    public final MutableLiveData<List<DataMallGoodsList.DataBean.ListBean>> mData = new MutableLiveData<>();
    public final MutableLiveData<String> mDataScrollId = new MutableLiveData<>();
    public final MutableLiveData<List<TaoBaoGoodsModel.DataBean>> mTaoBaoData = new MutableLiveData<>();
    private final Context context;

    public XShopChannelDataViewModel(Context context) {
        this.context = context;
    }

    /** The channel's page after scrollId (the first page without one). */
    public void getChannelData(String channelId, String scrollId) {
        call(request("goods/channel").addParam("channelId", channelId).addParam("scrollId", scrollId), data -> {
            DataMallGoodsList.DataBean page = data == null ? null : JSON.parseObject(data.toString(), DataMallGoodsList.DataBean.class);
            mData.setValue(page == null ? null : page.getList());
            if (page != null) mDataScrollId.setValue(page.getScrollId());
        });
    }

    public void getTaoBaoGoodsList(int page, int pageSize) {
        call(request("taobao/items").addParam("pageNum", page).addParam("pageSize", pageSize), data ->
                mTaoBaoData.setValue(data == null ? null : JSON.parseArray(data.toString(), TaoBaoGoodsModel.DataBean.class)));
    }
}
