package com.telneria.module_training.util.listener;

/**
 * The outcome of exchanging the host's ticket for the training token.
 */
public interface TrainingLoginListener {
    void onSuccess();

    void onError(String errorMsg);
}
