/*
 * Holds the list of main categories, each an int id and a name; the setters let an entry be filled
 * or changed in code as well as read from an answer.
 */
package com.telneria.xshop.model.response;

import java.util.List;

/** The mall's main categories, the home's bottom tabs. */
public class DataIndexCategory {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        public int id;
        public String categoryName;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }
    }
}
