package com.telneria.gwyc.sdk.module.home.model.bean;

/**
 * Product shown in the home recommendation feed. Most numeric-looking values (stock, states, ids)
 * arrive as strings.
 */
public class GoodsInfo {

    public String id;
    public String channel_id;//来源渠道
    public String sku_name;//商品名称
    public String image_url;//商品主图
    public float praise_rate;//好评率
    public int comment_count;//评论数量
    public float custom_price;//客户的售价（协议价）
    /*商品类型: 1=自营，2=商家POP*/
    public String type;
    public float sell_price;//商品的零售价
    public float channel_price;//供应链的价格
    public String stock_num;//库存
    public String category_id;//分类ID
    public String category_name_3;
    public String business_line_prices;//协议价
    public String state_prices;//协议状态.0-删除 1-未启用 2-启用
    public String business_line;//当前业务线
    public String state;//商品状态 0是下架，1是上架
    public String brand_id;//品牌id
    public String brand_name;//品牌名称
    public String product_name;//产品名称
    public String other_sku_id;//商品sku
    public String shop_id;//门店商品对应的价格ID
    public String product_info;//产品描述
    public String businessApplyUrl;//商品页面地址
    public String primaryId;//商品主ID
}
