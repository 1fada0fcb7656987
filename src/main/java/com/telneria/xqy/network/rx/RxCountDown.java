/*
 * Holds one maximum-time value, 10 unless changed, set through the nested Builder, whose builder()
 * method copies its value into a new RxCountDown.
 */
package com.telneria.xqy.network.rx;

public class RxCountDown {

    private long MAX_TIME = 10;

    public RxCountDown(Builder builder) {
        MAX_TIME = builder.MAX_TIME;
    }

    public static class Builder {
        long MAX_TIME = 10;

        public Builder setMaxTime(Long maxTime) {
            // Takes a boxed Long, so passing null throws NullPointerException when it is unboxed
            // into the long field.
            this.MAX_TIME = maxTime;
            return this;
        }

        public RxCountDown builder() {
            return new RxCountDown(this);
        }

    }
}
