package com.telneria.xshop.model.response;

/** Whether a goods is on the shelf: both its core state and its state are 3 when it is. */
public class DataDetailCheckOnOff {
    public Data data;

    public static class Data {
        public int coreState;
        public int state;

        public int getCoreState() {
            return coreState;
        }

        public int getState() {
            return state;
        }
    }
}
