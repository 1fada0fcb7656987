package com.telneria.videocache;

public final class R {
    private R() {
    }
}
