/*
 * Defines a view model that passes a login ticket to the injected repository's getToken call,
 * which runs inside the base class's launch block.
 */
package com.telneria.social.login

import com.telneria.social.base.SCBaseViewModel
import com.telneria.social.repository.SocialSecurityRepository

class LoginViewModle constructor(private val mRepository: SocialSecurityRepository) :
    SCBaseViewModel() {

    fun getData(ticket: String){
        launch({
            mRepository.getToken(ticket)
        })
    }

}
