package com.obrenex.slSdk.bean;

/** A location result in the SDK's own form (see ISLLocationListener.onRes). */
public class SLLocation {
}
