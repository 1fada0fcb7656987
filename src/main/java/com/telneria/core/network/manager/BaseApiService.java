package com.telneria.core.network.manager;

/**
 * The Retrofit service that RetrofitClient creates for its own requests; the recruit calls go
 * through Api and JobApi, so it declares no call of its own.
 */
public interface BaseApiService {
}
