/*
 * Carries one home-page module as public fields with no logic. moduleName identifies the module,
 * and the payload sits in whichever typed field matches it. Nothing here ties moduleName to a
 * field, so the two must be kept in step by whoever fills them. Each nested outer class groups the
 * shapes for one module, usually a DataBean, sometimes with RecordsBean or product lists inside.
 * XWefareHomeDataBean extends this class, so the fields and nested types here are shared by both
 * layouts.
 */
package com.telneria.xwelfare.bean;

import java.util.List;

/**
 * One module of the welfare home (personal care tab), named by moduleName
 * (XwlfareEventNameConstants), with the data of that module in its field.
 */
public class XWefareHomeIndexDataBean {
    /**
     * Set only by the one-argument constructor; it is null after the no-argument one.
     */
    public String moduleName;
    /**
     * None of the payload fields below is set by a constructor, so each starts null until
     * assigned.
     */
    public WeatherBean.DataBean weatherBean;
    public List<BirthdayAndCommodity.DataBean> birthdayAndCommodity;
    /**
     * Its elements are AdCodeBean.DataBean.RecordsBean, the record type, not the banner DataBean
     * that holds a single adCode.
     */
    public List<AdCodeBean.DataBean.RecordsBean> mArkList;
    public AnniversaryDayBean.DataBean anniversaryBean;
    public GiftExchangeBean.DataBean giftExchangeBean;
    /**
     * Holds GreetingCardBean.DataBean items directly, while XWefareHomeDataBean's greetingCardBean
     * keeps the wrapper with its own data list.
     */
    public List<GreetingCardBean.DataBean> greetingCardBeanList;
    public List<HolidaySeasonsBean.DataBean> holidayList;
    public List<GoodiesProducts.DataBean> goodiesProductsList;
    public List<GuessYouLike.DataBean> guessYouLikeList;
    public List<ApplyBean.DataBean> applyBeanList;

    /**
     * Leaves moduleName and every payload field at null.
     */
    public XWefareHomeIndexDataBean() {
    }

    /**
     * Assigns the name alone; the matching payload field has to be set separately.
     */
    public XWefareHomeIndexDataBean(String moduleName) {
        this.moduleName = moduleName;
    }

    public static class WeatherBean {
        public static class DataBean {
            /**
             * All weather values are kept as strings; nothing here parses or checks them.
             */
            public String temperature, wea, maxTem, minTem, weaImg;
        }
    }

    /** A relative's birthday with the gifts to choose from. */
    public static class BirthdayAndCommodity {
        public static class DataBean {
            public String relativeAvatar, relativeName, nextBirthday, remainingDay, birthday, relativeTags;
            /**
             * These repeat the weather of WeatherBean.DataBean under longer names, for example
             * maxTemperature here against maxTem there, plus province and city.
             */
            public String weaImg, wea, maxTemperature, minTemperature, provinceName, cityName;
            /**
             * The getter returns this field as it is, null included, so callers handle a missing
             * gift list themselves.
             */
            public List<ProductsResponseVOListBean> productsResponseVOList;

            public List<ProductsResponseVOListBean> getProductsResponseVOList() { return productsResponseVOList; }
            public String getRelativeAvatar() { return relativeAvatar; }
            public String getRelativeName() { return relativeName; }
            public String getNextBirthday() { return nextBirthday; }
            public String getRemainingDay() { return remainingDay; }
            public String getBirthday() { return birthday; }
            public String getRelativeTags() { return relativeTags; }
            public String getWeaImg() { return weaImg; }
            public String getWea() { return wea; }
            public String getMaxTemperature() { return maxTemperature; }
            public String getMinTemperature() { return minTemperature; }
            public String getProvinceName() { return provinceName; }
            public String getCityName() { return cityName; }

            public static class ProductsResponseVOListBean {
                public String activityImageUrl, wareName, channelPrice;

                public String getActivityImageUrl() { return activityImageUrl; }
                public String getWareName() { return wareName; }
                public String getChannelPrice() { return channelPrice; }
            }
        }
    }

    /** Advertised wishes (mark list): an image and where a tap leads. */
    public static class AdCodeBean {
        /** A banner image (adCode is the image's address). */
        public static class DataBean {
            public String adCode;

            public String getAdCode() { return adCode; }

            public static class RecordsBean {
                public String adCode, adName, addressType, address, addressName;
                /**
                 * Beyond the banner's adCode, each record adds a name, the tap destination fields
                 * and three int states that default to 0.
                 */
                public int loginState, navigationState, screenState;
            }
        }
    }

    public static class AnniversaryDayBean {
        public static class DataBean {
            public List<RecordsBean> records;

            public List<RecordsBean> getRecords() { return records; }

            public static class RecordsBean {
                /**
                 * remainingDay is text, as in BirthdayAndCommodity, so counting days needs parsing
                 * first.
                 */
                public String id, name, date, remainingDay;
            }
        }
    }

    public static class GiftExchangeBean {
        public static class DataBean {
            public String headUrl;
            /**
             * headUrl has no getter, unlike giftGoods; read the field directly.
             */
            public List<GiftGoodsBean> giftGoods;

            public List<GiftGoodsBean> getGiftGoods() { return giftGoods; }

            public static class GiftGoodsBean {
                public String imageUrl, skuName;
            }
        }
    }

    public static class GreetingCardBean {
        public List<DataBean> data;

        public List<DataBean> getData() { return data; }

        public static class DataBean {
            public String id, smallPicPath;

            public String getId() { return id; }
            public String getSmallPicPath() { return smallPicPath; }
        }
    }

    public static class HolidaySeasonsBean {
        public static class DataBean {
            /**
             * days and nextDate are strings; no date arithmetic is done here.
             */
            public String id, showUrl, days, festival, nextDate;
        }
    }

    public static class GoodiesProducts {
        public static class DataBean {
            public String activityImageUrl, goodsTag, wareName, channelPrice, channelId, skuId, otherSkuId;

            public String getActivityImageUrl() { return activityImageUrl; }
            public String getGoodsTag() { return goodsTag; }
            public String getWareName() { return wareName; }
            public String getChannelPrice() { return channelPrice; }
            public String getChannelId() { return channelId; }
            public String getSkuId() { return skuId; }
            public String getOtherSkuId() { return otherSkuId; }
        }
    }

    /** A nearby shop (shopSubType 1, with its words) or a picture, with where a tap leads. */
    public static class GuessYouLike {
        /**
         * Inherits the jump fields from XWelfareBaseJumpBean, so the tap target of a shop or
         * picture lives there.
         */
        public static class DataBean extends XWelfareBaseJumpBean {
            public String shopName, averageConsume, distance, picUrl;
            public List<String> reductionActive, shopTagLists;
            public int shopSubType;
            public XweXDBean shopXinDouActivity;

            public String getShopName() { return shopName; }
            public String getAverageConsume() { return averageConsume; }
            public String getDistance() { return distance; }
            public String getPicUrl() { return picUrl; }
            public List<String> getReductionActive() { return reductionActive; }
            public List<String> getShopTagLists() { return shopTagLists; }
            public int getShopSubType() { return shopSubType; }
            public XweXDBean getShopXinDouActivity() { return shopXinDouActivity; }

            /** The shop's bean activity: beans returned on paying, beans taken off the bill (isDeduction 0). */
            public static class XweXDBean {
                public double returnRatio, deductionRatio;
                /**
                 * Starts at 1, so an activity whose isDeduction is never assigned reads as not
                 * deducting; 0 is the value that means beans come off the bill.
                 */
                public int isDeduction = 1;

                public double getReturnRatio() { return returnRatio; }
                public double getDeductionRatio() { return deductionRatio; }
                public int getIsDeduction() { return isDeduction; }
            }
        }
    }

    /** An activity to apply for or a vote (activityStatus 0 not started, 1 running, 2 ended, 3 expired). */
    public static class ApplyBean {
        public static class DataBean {
            /**
             * activityStatus is a String, so its codes compare as text ("2" for ended), whereas
             * activityType below is an int.
             */
            public String id, activityStatus, entryTitle, joinNumber, shareCount, activityStartTime, activityEndTime, entryEndTime;
            public String voteTitle, joinCount, voteEndTime, headImgs;
            /** 0 apply, 1 vote. */
            public int activityType;
        }
    }
}
