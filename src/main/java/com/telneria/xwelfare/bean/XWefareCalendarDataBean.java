package com.telneria.xwelfare.bean;

import java.util.List;

/** The fortunes tab: the day's weather, almanac, short messages and the user's horoscope. */
public class XWefareCalendarDataBean {
    public WeatherBean.DataBean weather;
    public CalendarBean.DataBean calendar;
    public List<TalkMessageBean.DataBean> talkMessages;
    public ConstellationBean.DataBean constellation;

    public static class WeatherBean {
        public static class DataBean {
            public String temperature, wea, maxTem, minTem, weaImg;
        }
    }

    /**
     * The almanac: lunar date, the year's name, what the day suits (yi) and doesn't (ji), its
     * element, clash and taboo, lucky and unlucky gods, and its twelve periods (jishi).
     */
    public static class CalendarBean {
        public static class DataBean {
            public String yinli, yearInChinese, wuxing, chongsha, baiji;
            public List<String> yi, ji, jishen, xiongshen;
            public List<CalendarTimeData> jishi;

            public List<String> getYi() { return yi; }
            public List<String> getJi() { return ji; }
            public List<String> getJishen() { return jishen; }
            public List<String> getXiongshen() { return xiongshen; }
            public List<CalendarTimeData> getJishi() { return jishi; }
        }
    }

    public static class TalkMessageBean {
        public static class DataBean {
            public String content;
        }
    }

    public static class ConstellationBean {
        public static class DataBean {
            public String id, constellation, consDate;
            public Today today;

            public static class Today {
                public String comprehensiveIndex, luckyColor, matchConstellation, luckyNumber;
            }
        }
    }
}
