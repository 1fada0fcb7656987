package com.telneria.social.login

/** Login by ticket: token, then user info, then the company list. */
interface LoginContract {
    interface Presenter {
        fun getUserByTicket(ticket: String)
        fun getUserInfo(token: String)
        fun getCompanyList(token: String)
    }
}
