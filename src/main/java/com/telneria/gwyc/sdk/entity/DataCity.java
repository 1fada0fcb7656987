/*
 * Response model for a city picker. data holds a hot-city list and cities grouped under a
 * firstName key. getAll flattens the groups into CityEntity items, each pairing a city with its
 * group's key, and getAllIndext returns the group keys in the same group order. Together the two
 * lists can drive an index over one flat city list. Both helpers are static, take the DataBean as
 * an argument and skip null groups, and getAll also skips null cities.
 */
package com.telneria.gwyc.sdk.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DataCity extends BaseJsonData {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    //获取所有city
    public static List<DataBean.CitiesListBean.CityEntity> getAll(DataBean dataBean) {
        // Example: a group "A" with two cities followed by a group "B" with one city gives three
        // entries, the first two tagged "A" and the third tagged "B". Returns an empty list when
        // dataBean or its group list is null, skips groups whose city list is null, and never
        // includes citiesHotList.
        List<DataBean.CitiesListBean.CityEntity> list = new ArrayList<>();
        if (dataBean != null && dataBean.getCitiesList() != null) {
            for (DataBean.CitiesListBean bean : dataBean.getCitiesList()) {
                if (bean != null && bean.getCityLiat() != null) {
                    for (DataBean.CitiesListBean.CityLiatBean city : bean.getCityLiat()) {
                        if (city != null) {
                            DataBean.CitiesListBean.CityEntity temp = new DataBean.CitiesListBean.CityEntity();
                            temp.setCityLiatBean(city);
                            temp.setLetters(bean.getFirstName());
                            list.add(temp);
                        }
                    }
                }
            }
        }
        return list;
    }

    //获取所有索引
    public static List<String> getAllIndext(DataBean dataBean) {
        // Adds one key per non-null group even when that group's city list is null or empty, so it
        // can hold keys for which getAll produced no entries. A null firstName is added as null,
        // and repeated keys are kept.
        List<String> list = new ArrayList<>();
        if (dataBean != null && dataBean.getCitiesList() != null) {
            for (DataBean.CitiesListBean bean : dataBean.getCitiesList()) {
                if (bean != null) {
                    list.add(bean.getFirstName());
                }
            }
        }
        return list;
    }

    /**
     * Serializable, as are CitiesListBean and CityLiatBean, so the whole structure can go through
     * Java serialization.
     */
    public static class DataBean implements Serializable {
        /**
         * Hot cities use the city type directly and carry no group key.
         */
        private List<CitiesListBean.CityLiatBean> citiesHotList;
        private List<CitiesListBean> citiesList;

        public List<CitiesListBean.CityLiatBean> getCitiesHotList() {
            return citiesHotList;
        }

        public void setCitiesHotList(List<CitiesListBean.CityLiatBean> citiesHotList) {
            this.citiesHotList = citiesHotList;
        }

        public List<CitiesListBean> getCitiesList() {
            return citiesList;
        }

        public void setCitiesList(List<CitiesListBean> citiesList) {
            this.citiesList = citiesList;
        }

        public static class CitiesListBean implements Serializable {

            private String firstName;
            private List<CityLiatBean> cityLiat;

            public String getFirstName() {
                return firstName;
            }

            public void setFirstName(String firstName) {
                this.firstName = firstName;
            }

            public List<CityLiatBean> getCityLiat() {
                return cityLiat;
            }

            public void setCityLiat(List<CityLiatBean> cityLiat) {
                this.cityLiat = cityLiat;
            }


            //城市及其首字母索引
            public static class CityEntity {
                /**
                 * The field shares its type's name; in expressions the bare name means the field,
                 * as in the assignment in setCityLiatBean.
                 */
                private CityLiatBean CityLiatBean;
                /**
                 * The owning group's firstName, copied in by getAll.
                 */
                private String letters;

                public void setCityLiatBean(DataCity.DataBean.CitiesListBean.CityLiatBean cityLiatBean) {
                    CityLiatBean = cityLiatBean;
                }

                public void setLetters(String letters) {
                    this.letters = letters;
                }

                public DataCity.DataBean.CitiesListBean.CityLiatBean getCityLiatBean() {
                    return CityLiatBean;
                }

                public String getLetters() {
                    return letters;
                }
            }

            /**
             * One city: a code and a display name.
             */
            public static class CityLiatBean implements Serializable {

                private String cityCode;
                private String cityName;

                public String getCityName() {
                    return cityName;
                }

                public void setCityName(String cityName) {
                    this.cityName = cityName;
                }

                public String getCityCode() {
                    return cityCode;
                }

                public void setCityCode(String cityCode) {
                    this.cityCode = cityCode;
                }
            }
        }
    }
}
