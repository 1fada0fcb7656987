package com.telneria.trackersdk;

public final class R {

    private R() {
    }
}
