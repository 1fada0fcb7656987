/*
 * Sets up the HRM module's SDKs for one of four environments and keeps the Application for later
 * use. init stores the Application in a shared field, then starts the social, training, base and
 * recruit modules with that environment's label or package constant. It then registers the signing
 * SDK through initXqy. The provider given to the signing SDK supplies the app and environment
 * code, loads images with Glide, reads the cached access token, and opens contracts through
 * XqyManager.
 */
package com.telneria.module_hrm

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.ImageView
import com.telneria.commonHrm.base.BaseApplication
import com.telneria.commonHrm.cache.ApplicationCache
import com.telneria.core.RecruitApi
import com.telneria.core.network.config.Const.PACKAGENAME_BETA
import com.telneria.core.network.config.Const.PACKAGENAME_DEV
import com.telneria.core.network.config.Const.PACKAGENAME_ONLINE
import com.telneria.core.network.config.Const.PACKAGENAME_TEST
import com.telneria.module_hrm.main.XqyManager
import com.telneria.module_training.TrainingApi
import com.telneria.module_training.comm.basemodule.network.config.Const
import com.telneria.social.SocialSDK
import com.telneria.xqy.ImageConfig
import com.telneria.xqy.SignSDK
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

object HrmApplication{

    /**
     * Set by init and read by the rank adapters to load avatars; it stays null until init has run,
     * so init must be called before those adapters bind rows.
     */
    var application:Application?=null

    /**
     * 环境初始化
     * @param application Application
     * @param env 1.开发 2.测试 3.Beta 4.正式
     */
    fun init(application: Application, env:Int){
        this.application = application
        // Each branch runs the same five setups with labels for its environment; an env outside 1
        // to 4 matches no branch, so only the application field is set.
        when(env){
            1-> {
                SocialSDK.init(application, false,"Develop")
                TrainingApi.initTrainApp(application,false,Const.PACKAGENAME_DEV)
                BaseApplication.init(application,"Dev")
                RecruitApi.initRecruitApp(application,false, PACKAGENAME_DEV)
                initXqy(application, 4)
            }
            2-> {
                SocialSDK.init(application, false,"Test")
                TrainingApi.initTrainApp(application,false,Const.PACKAGENAME_TEST)
                BaseApplication.init(application,"Test")
                RecruitApi.initRecruitApp(application,false, PACKAGENAME_TEST)
                initXqy(application, 4)

            }
            3-> {
                SocialSDK.init(application, false,"Beta")
                TrainingApi.initTrainApp(application,false,Const.PACKAGENAME_BETA)
                BaseApplication.init(application,"Beta")
                RecruitApi.initRecruitApp(application,false,PACKAGENAME_BETA)
                initXqy(application, 4)
            }
            4->{
                SocialSDK.init(application, false,"Online")
                TrainingApi.initTrainApp(application,false,Const.PACKAGENAME_ONLINE)
                BaseApplication.init(application,"Online")
                RecruitApi.initRecruitApp(application,false, PACKAGENAME_ONLINE)
                initXqy(application, 0)
            }
        }
    }

    /**
     * 契约锁初始化
     */
    @SuppressLint("CheckResult")
    private fun initXqy(app: Application, env: Int){
        // The anonymous provider captures app and env, so every later callback from the SDK
        // answers with the values passed to this call.
        SignSDK.init(object : SignSDK.Provider(){
            override fun getApplication(): Application? {
                return app
            }

            override fun getEnvironment(): Int {
                // 正式环境传0，其余环境传4
                return env
            }

            override fun consoleOut(): Boolean {
                // Console output is turned on in every environment, env 4 included.
                return true
            }

            override fun loadImage(context: Context, imageView: ImageView, imageConfig: ImageConfig) {
                // Glide shows the placeholder while loading and errorPic if the load fails, then
                // puts the result into imageView.
                Glide.with(context).load(imageConfig.url)
                    .apply(RequestOptions.placeholderOf(imageConfig.placeholder).error(imageConfig.errorPic)).into(imageView)
            }

            // The signer's session is the HRM session the app holds.
            override fun getAccessToken(): String? {
                // The token is read from the cache on each call, so the SDK gets whatever token is
                // cached at that moment.
                return ApplicationCache.getAccessInfo().access_token
            }

            // A contract of the signer's lists opens for signing, as the HRM contract list opens it.
            override fun startContractDetail(context: Context, contractId: String) {
                // The cast requires context to be an Activity; any other Context makes it throw
                // ClassCastException.
                XqyManager.gotoXqy(context as Activity, contractId)
            }
        })
    }
}
