package com.telneria.xqy.models.event;

/**
 * 建议使用 {@link android.arch.lifecycle.LiveData}
 */
public class SignChangeStatusEvent {
}
