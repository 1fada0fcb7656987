package com.telneria.social.init

import com.telneria.common.launchstarter.task.Task

import org.koin.core.context.startKoin

/** Starts Koin with the social security module when the SDK runs on its own (SocialSDK.init with isInit). */
class InitSocialSecurityTask : Task() {

    override fun run() {
        startKoin {
            modules(hrmSocialModule)
        }
    }
}
