/*
 * Bean tree for the home statistics response. BACKLOG, TODAYCALENDAR, BUSINESSASSISTANT and
 * STATISTICALANALYSES all extend OrderBean, so code can read orderNum from any of them through
 * that one base type. Each STATISTICALANALYSESBean holds a type string, an untyped data field and
 * one typed field per kind of chart. Every nested class is Serializable, which lets the whole tree
 * be serialised along with the outer object.
 */
package com.telneria.xxf.mainTab.superHome.entry;

import com.telneria.xxf.mainTab.home.entry.HomeQuarterlyRankingBean;
import com.telneria.xxf.views.funnel.IFunnelData;

import java.util.ArrayList;
import java.util.List;

/**
 * The CRM home's cards as the home statistics call returns them: to-dos, today's schedule, the
 * business assistant and the statistical analyses, each with its place (orderNum) on the page.
 */
public class HomeItemsData implements java.io.Serializable {
    /**
     * Public fields with no accessors. The upper-case cards and the camel-case fields below are
     * independent, so TODAYCALENDAR.listTodaySchedule and toDayCalendarBeanList are two separate
     * lists.
     */
    public BACKLOGBean BACKLOG;
    public TodayCalendarBean TODAYCALENDAR;
    /**
     * Typed as a bare OrderBean, so this card carries nothing but its orderNum.
     */
    public OrderBean BUSINESSASSISTANT;
    public STATISTICALANALYSESBean STATISTICALANALYSES;
    public String UPDATETIME;

    /**
     * Typed as Object or List<Object>, so readers must check and cast whatever ends up here.
     */
    public Object customerDynamics;
    public List<TODAYCALENDARBeanList> toDayCalendarBeanList;
    public Object customerAtlas;
    public List<Object> informationStatistics;
    public List<STATISTICALANALYSESBean> statisticalAnalyses;

    /**
     * Base of the four card beans and of STATISTICALANALYSESBean; orderNum is 0 when absent.
     */
    public static class OrderBean implements java.io.Serializable {
        public int orderNum;
    }

    public static class BACKLOGBean extends OrderBean {
        /**
         * Three counters at the top of the to-do card; each is 0 if missing.
         */
        public UpperBean upper;
        public List<LowerBean> lower;

        public static class UpperBean implements java.io.Serializable {
            public int todo;
            public int trace;
            public int approval;
        }

        /**
         * Has getters but no setters, so its private fields can be filled only by reflection or by
         * code inside HomeItemsData.
         */
        public static class LowerBean implements java.io.Serializable {
            private String businessName;
            private String pushTime;

            public String getBusinessName() {
                return businessName;
            }

            public String getPushTime() {
                return pushTime;
            }
        }
    }

    public static class TodayCalendarBean extends OrderBean {
        public List<TODAYCALENDARBeanList> listTodaySchedule;
    }

    /**
     * Times and the date are plain strings; isIsFullDay is false unless set.
     */
    public static class TODAYCALENDARBeanList implements java.io.Serializable {
        public String id;
        public boolean isIsFullDay;
        public String scheduleTimeType;
        public String startTime;
        public String endTime;
        public String date;
        public String scheduleType;
        public String scheduleDesc;
        public String address;
    }

    public static class STATISTICALANALYSESBean extends OrderBean {
        /**
         * Named values for type; type itself accepts any string, and only these four have
         * constants.
         */
        public static final String TYPE_TEAMMEMBER = "TEAMMEMBER";
        public static final String TYPE_TEAMTRIP = "TEAMTRIP";
        public static final String TYPE_TEAMMEMBERDISTRIBUTION = "TEAMMEMBERDISTRIBUTION";
        public static final String TYPE_TEAMCOUNTLEVEL = "TEAMCOUNTLEVEL";

        public String type;
        /**
         * Untyped, so readers must cast it to the shape its type implies.
         */
        public Object data;
        /**
         * An int that is 0 when absent; this class gives its values no meaning.
         */
        public int distribution_type;

        public SalesPresentationBean salesPresentation;
        public ClueTransformedBean clueTransformed;
        public List<RateBean> clueSourse;
        public List<RateBean> countCustomerLevel;
        public List<RateBean> countCustomerTrade;
        public TeamMemberDistributionBean teamMemberDistribution;
        public TeamCountByTypeBean teamCountByType;
        /**
         * Declared as ArrayList, not List, so any list assigned here must be an ArrayList.
         */
        public ArrayList<HomeQuarterlyRankingBean> contractMontyRanking;

        public static class SalesPresentationBean implements java.io.Serializable {
            public int newCluesCount;
            public int newCustomerCount;
            public int newContactCount;
            public int newPartnerCount;
            public int newBusinessCount;
            public int newContractCount;
            public List<SalePresentationOneBean> salePresentationOne;
            public BusinessAmountBean businessAmount;
        }

        public static class SalePresentationOneBean implements java.io.Serializable {
            public String type;
            public int num;
            public int times;
        }

        public static class BusinessAmountBean implements java.io.Serializable {
            public String amountTotal;
            public List<StageStatisticsBean> stageStatisticsVOList;
        }

        /** One sales stage of the funnel: its name, its share and whether it is a closing stage. */
        public static class StageStatisticsBean implements java.io.Serializable, IFunnelData {
            /**
             * getLabel returns stageName, getLabelRatio returns rate exactly as stored, and
             * isCompleteState returns completeState. Nothing is formatted here.
             */
            public String stageName;
            public String rate;
            public boolean completeState;
            /**
             * The only private field of the stage; it starts at 0 and is set only through
             * setColor.
             */
            private int color;

            @Override
            public int getColor() {
                return color;
            }

            @Override
            public void setColor(int color) {
                this.color = color;
            }

            @Override
            public String getLabelRatio() {
                return rate;
            }

            @Override
            public String getLabel() {
                return stageName;
            }

            @Override
            public boolean isCompleteState() {
                return completeState;
            }
        }

        public static class ClueTransformedBean implements java.io.Serializable {
            public int count;
            public int customerConversionCount;
        }

        /** A share of a pie chart (clue source, customer level or trade), with the label and value drawn. */
        public static class RateBean implements java.io.Serializable {
            /**
             * source, level and trade are three separate strings, and each list leaves whichever
             * it does not use null.
             */
            public String source;
            public String level;
            public String trade;
            public String rate;
            public String fixLable;
            /**
             * A float kept alongside the string rate; nothing here keeps the two in step.
             */
            public float fixValue;
        }

        /**
         * Adds a sub-type name and code to the shared RateBean fields; these rows fill
         * TeamCountByTypeBean.subTypes.
         */
        public static class TeamCountLevelBean extends RateBean {
            public String subTypeName;
            public String subType;
        }

        public static class TeamCountByTypeBean implements java.io.Serializable {
            public int userCount;
            public int travelCount;
            public List<TeamCountLevelBean> subTypes;
        }

        /**
         * type has a getter, but the class gives its values no meaning; points lists the located
         * counts.
         */
        public static class TeamMemberDistributionBean implements java.io.Serializable {
            public int type;
            public List<PointsBean> points;

            public int getType() {
                return type;
            }

            public List<PointsBean> getPoints() {
                return points;
            }

            public static class PointsBean implements java.io.Serializable {
                /**
                 * Only areaCode has a setter. latitude, longitude and count have getters alone,
                 * and the province code, city code and address name are public fields.
                 */
                private String areaCode;
                public String getAreaCode() { return areaCode; }
                public void setAreaCode(String v) { this.areaCode = v; }

                /**
                 * Coordinates are strings, so readers must parse them and cope with null or
                 * non-numeric text.
                 */
                private String latitude;
                private String longitude;
                /**
                 * 0 when absent.
                 */
                private int count;
                public String provinceCode;
                public String cityCode;
                public String addressName;

                public String getLatitude() {
                    return latitude;
                }

                public String getLongitude() {
                    return longitude;
                }

                public int getCount() {
                    return count;
                }
            }
        }
    }
}
