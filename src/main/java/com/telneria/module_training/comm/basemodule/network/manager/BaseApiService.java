package com.telneria.module_training.comm.basemodule.network.manager;

/**
 * The Retrofit service that RetrofitClient creates for its own requests; the training calls go
 * through TrainApi, so it declares no call of its own.
 */
public interface BaseApiService {
}
