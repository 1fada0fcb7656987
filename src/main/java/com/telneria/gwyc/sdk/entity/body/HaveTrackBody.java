/*
 * Response type with two levels of nesting: getData() gives a HaveTrack, whose own getData() gives
 * a TrackData holding one boolean pass. Reading pass means calling getData().getData().isPass(),
 * and each getData() may return null when unset.
 */
package com.telneria.gwyc.sdk.entity.body;

import java.io.Serializable;

public class HaveTrackBody extends com.telneria.gwyc.sdk.entity.BaseJsonData {
    public static class HaveTrack implements java.io.Serializable {
        private TrackData data;

        public TrackData getData() {
            return data;
        }

        public void setData(TrackData data) {
            this.data = data;
        }

    }

    public static class TrackData implements java.io.Serializable {
        private boolean pass;

        public boolean isPass() {
            return pass;
        }

        public void setPass(boolean pass) {
            this.pass = pass;
        }

    }

    private HaveTrack data;

    public HaveTrack getData() {
        return data;
    }

    public void setData(HaveTrack data) {
        this.data = data;
    }
}
