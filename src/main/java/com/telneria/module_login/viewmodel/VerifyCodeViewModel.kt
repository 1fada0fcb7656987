/*
 * Declares a view model built on a login repository that keeps a private MutableLiveData of string
 * HTTP responses and defines no methods.
 */
package com.telneria.module_login.viewmodel

import androidx.lifecycle.MutableLiveData

import com.telneria.common.base.viewmodel.BaseViewModel
import com.telneria.common.network.HttpResponse
import com.telneria.module_login.repository.LoginRepository

class VerifyCodeViewModel(private val mLoginRepository: LoginRepository) : BaseViewModel() {
    private val sendVerCode = MutableLiveData<HttpResponse<String>>()

}
