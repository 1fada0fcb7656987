/*
 * Carries uploaded track points for a route segment in three nested levels. The request holds
 * routeSubId, tid, trid and a list of TraceArrayBean; each TraceArrayBean holds an isException
 * string and a list of UploadJsonBean; each UploadJsonBean holds one location sample with an
 * optional PropsBean. Every sample value except locationType and trustedLevel is a string, so
 * callers format numbers before setting them. The toString methods chain through the levels for
 * logging.
 */
package com.telneria.gwyc.sdk.entity.body;

import com.telneria.gwyc.sdk.entity.request.BaseRequest;

import java.util.List;

public class TrackPointBody extends BaseRequest {

    private String routeSubId;
    private String tid;
    private String trid;
    private List<TraceArrayBean> traceArray;

    public void setTraceArray(List<TraceArrayBean> traceArray) {
        this.traceArray = traceArray;
    }

    public List<TraceArrayBean> getTraceArray() {
        return traceArray;
    }

    public String getRouteSubId() {
        return routeSubId;
    }

    public void setRouteSubId(String routeSubId) {
        this.routeSubId = routeSubId;
    }

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public String getTrid() {
        return trid;
    }

    public void setTrid(String trid) {
        this.trid = trid;
    }


    @Override
    public String toString() {
        // Printing traceArray calls List.toString, which calls each TraceArrayBean.toString and,
        // through it, each UploadJsonBean.toString, so one call dumps the whole tree.
        return "TrackPointBody{" +
                "routeSubId='" + routeSubId + '\'' +
                ", tid='" + tid + '\'' +
                ", trid='" + trid + '\'' +
                ", traceArray=" + traceArray +
                '}';
    }

    public static class UploadJsonBean {
        /**
         * These ints default to 0 when never set, while the String fields default to null.
         */
        private int locationType;
        private int trustedLevel;



        private String location;
        private String locatetime;
        private String speed;
        private String height;
        private String accuracy;

        private String direction;

        private PropsBean props;

        public void setLocationType(int locationType) {
            this.locationType = locationType;
        }

        public int getLocationType() {
            return locationType;
        }

        public void setTrustedLevel(int trustedLevel) {
            this.trustedLevel = trustedLevel;
        }


        public int getTrustedLevel() {
            return trustedLevel;
        }

        public String getLocation() {
            return location;
        }

        public void setLocation(String location) {
            this.location = location;
        }

        public String getLocatetime() {
            return locatetime;
        }

        public void setLocatetime(String locatetime) {
            this.locatetime = locatetime;
        }

        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }


        public String getHeight() {
            return height;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public void setAccuracy(String accuracy) {
            this.accuracy = accuracy;
        }

        public PropsBean getProps() {
            return props;
        }

        public void setProps(PropsBean props) {
            this.props = props;
        }

        /**
         * Leaves out locationType, trustedLevel and direction, so log output does not show them.
         * props prints in Object's default form because PropsBean has no toString.
         */
        @Override
        public String toString() {
            return "UploadJsonBean{" +
                    "location='" + location + '\'' +
                    ", locatetime='" + locatetime + '\'' +
                    ", speed='" + speed + '\'' +
                    ", height='" + height + '\'' +
                    ", accuracy='" + accuracy + '\'' +
                    ", props=" + props +
                    '}';
        }

        public static class PropsBean {

            /**
             * The snake_case name is kept as written. A reflection-based serializer would emit
             * this exact key, unlike the camelCase routeSubId on the outer class.
             */
            private String route_sub_id;

            public String getRoute_sub_id() {
                return route_sub_id;
            }

            public void setRoute_sub_id(String route_sub_id) {
                this.route_sub_id = route_sub_id;
            }
        }
    }

    public static class TraceArrayBean {

        /**
         * Stored as a String rather than a boolean, so whatever value the caller sets passes
         * through unchanged.
         */
        private String isException;
        private List<UploadJsonBean> uploadJson;

        public List<UploadJsonBean> getUploadJson() {
            return uploadJson;
        }

        public void setUploadJson(List<UploadJsonBean> uploadJson) {
            this.uploadJson = uploadJson;
        }

        public void setIsException(String isException) {
            this.isException = isException;
        }

        public String getIsException() {
            return isException;
        }

        @Override
        public String toString() {
            return "TraceArrayBean{" +
                    "isException='" + isException + '\'' +
                    ", uploadJson=" + uploadJson +
                    '}';
        }
    }


}
