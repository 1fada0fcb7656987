package com.telneria.xinyou.uikit.ui.im.redpacket.base;

import androidx.annotation.NonNull;

import com.telneria.xinyoulib.api.response.exception.ApiException;

/** The answer to a red-packet, transfer or ticket request, told apart by the type the caller gave it. */
public interface CommonResponse<T> {

    void onTypeResponse(int type, @NonNull T data);

    void onDataFailException(int type, @NonNull ApiException e);
}
