/*
 * Models a payload that is a list of team roles, each Bean holding a role name and an id.
 */
package com.telneria.xxf.mainFunctionModule.currency.entry;

public class AppTeamRoleListRoleItem extends com.draredex.baselibrary.framework.mvp.mode.BaseEntity<java.util.ArrayList<AppTeamRoleListRoleItem.Bean>> {

    public static class Bean implements java.io.Serializable {
        private String teamRoleName;
        private String id;

        public Bean() {
        }

        /**
         * Sets only the name, so id stays null until setId is called.
         */
        public Bean(String teamRoleName) {
            this.teamRoleName = teamRoleName;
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
