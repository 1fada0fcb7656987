/*
 * Plain data holder with an id, a class name string and its JSON text, filled either through the
 * constructors and setters or through the nested Builder. Its DAO, JsonDataLocalDao, is the table
 * migrated by MySQLiteOpenHelper.
 */
package com.telneria.gwyc.sdk.db.greenDao;

public class JsonDataLocal {

    /**
     * Boxed Long, so a record can be left without an id.
     */
    public Long id;
    public String jsonClassName;
    public String jsonData;

    public JsonDataLocal(Long id, String jsonClassName, String jsonData) {
        this.id = id;
        this.jsonClassName = jsonClassName;
        this.jsonData = jsonData;
    }

    public JsonDataLocal() {
    }

    /**
     * The builder's values are copied through the setters, so later changes to the builder do not
     * affect an object already built.
     */
    private JsonDataLocal(Builder builder) {
        setId(builder.id);
        setJsonClassName(builder.jsonClassName);
        setJsonData(builder.jsonData);
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getJsonClassName() {
        return jsonClassName;
    }

    public void setJsonClassName(String jsonClassName) {
        this.jsonClassName = jsonClassName;
    }

    public String getJsonData() {
        return jsonData;
    }

    public void setJsonData(String jsonData) {
        this.jsonData = jsonData;
    }

    /**
     * Fluent builder: each method stores one value and returns the same builder, and build may be
     * called repeatedly to make separate objects.
     */
    public static class Builder {
        private Long id;
        private String jsonClassName;
        private String jsonData;

        public Builder() {
        }

        public Builder id(Long val) {
            id = val;
            return this;
        }

        public Builder jsonClassName(String val) {
            jsonClassName = val;
            return this;
        }

        public Builder jsonData(String val) {
            jsonData = val;
            return this;
        }

        public JsonDataLocal build() {
            return new JsonDataLocal(this);
        }
    }
}
