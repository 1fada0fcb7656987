package com.telneria.xxf.mainFunctionModule.currency.entry;

public class AppTeamRoleListRoleItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<Object> {

    public static class Bean implements java.io.Serializable {
        private String p0;
        private String teamRoleName;
        private String id;

        public Bean() {
        }

        public Bean(String p0) {
            this.p0 = p0;
        }

        public String getP0() {
            return p0;
        }

        public void setP0(String p0) {
            this.p0 = p0;
        }

        public String getTeamRoleName() {
            return teamRoleName;
        }

        public void setTeamRoleName(String teamRoleName) {
            this.teamRoleName = teamRoleName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
