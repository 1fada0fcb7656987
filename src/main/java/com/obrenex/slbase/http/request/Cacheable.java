/*
 * Tag telling CacheSaveInterceptor whether a request's response may be cached.
 */
package com.obrenex.slbase.http.request;

/**
 * 描述：是否可以被缓存
 */
public interface Cacheable {

    boolean canCache();
}
