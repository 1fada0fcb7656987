/*
 * Carries an add-follow-up reply: BaseEntity takes an ArrayList of Bean as its type argument. Each
 * Bean holds the relation business type, a name, a business id and its own id as plain strings,
 * null until set.
 */
package com.telneria.xxf.mainFunctionModule.follow.entry;

public class AppFollowRecordAddItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<java.util.ArrayList<AppFollowRecordAddItem.Bean>> {

    public static class Bean implements java.io.Serializable {
    private String relationBusinessType;
    public String getRelationBusinessType() { return relationBusinessType; }
    public void setRelationBusinessType(String v) { this.relationBusinessType = v; }
    private String name;
    public String getName() { return name; }
    public void setName(String v) { this.name = v; }

        /**
         * businessId and id are independent fields, and neither getter falls back to the other.
         */
        private String businessId;
        private String id;

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
