/*
 * Groups mutable brand, channel and category lists in one data class; each list can be replaced or
 * edited in place.
 */
package com.telneria.common.model

data class SelectGoodsFilterModel(
    var brandList: MutableList<BrandBean>,
    var channelList: MutableList<ChannelBean>,
    var categoryList: MutableList<CategoryBean>
)
