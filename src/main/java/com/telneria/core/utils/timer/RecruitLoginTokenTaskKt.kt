/*
 * Logs a user in to the recruitment backend by trading a ticket for an OAuth token, then caches
 * the user's role and a set of lookup lists in TrainingSettings.Account. loadRecruitLoginToken
 * stores the ticket and requests the token. On HTTP success it saves the token, the refresh token
 * and the raw response, then starts getRecruitRole, the chat-ticket request and the list loaders.
 * Every request is asynchronous through OkHttpUtils, so the follow-up callbacks arrive in no fixed
 * order. Only getRecruitRole ever calls the listener's onSuccess. The list loaders ignore failures
 * and keep the previously cached value.
 */
@file:JvmName("RecruitLoginTokenTaskKt")

package com.telneria.core.utils.timer

import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.GsonUtils
import com.telneria.core.base.config.TrainingSettings
import com.telneria.core.base.model.BaseDataModel
import com.telneria.core.model.common.RoleDto
import com.telneria.core.model.common.ThirdTokenDto
import com.telneria.core.model.enterprise.position.PositionDetailDto
import com.telneria.core.model.job.UserDictDto
import com.telneria.core.network.OkHttpUtils
import com.telneria.core.network.config.HttpConfig
import com.telneria.core.utils.LALog
import com.telneria.core.utils.LogUtil
import com.telneria.core.utils.listener.RecruitLoginListener
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

/**
 * Returns at once; the result arrives later through loginListener. Failures reach onError with the
 * server msg, the HTTP status message or the exception text, while success is reported only from
 * getRecruitRole. With a null listener, results are stored but nobody is told.
 */
fun loadRecruitLoginToken(
    hasCompany: Boolean,
    ticket: String,
    loginListener: RecruitLoginListener?,
) {
    // The ticket is saved before the request, so it stays stored even if the request fails; only
    // the 400 branch clears it again.
    TrainingSettings.Account.userTicket = ticket
    // The role query parameter is empty when hasCompany is true and "client" otherwise, e.g.
    // hasCompany = false ends the URL with "&role=client".
    val role = if (hasCompany) "" else "client"
    // ticket and role are placed into the query string as they are, without encoding, so the
    // ticket must already be valid in a URL.
    val url =
        HttpConfig.BASE_URL_API + "auth/oauth/token?client_id=web&client_secret=CLIENT_SECRET_PLACEHOLDER&grant_type=password&scope=server&ticket=$ticket&channel=hrm_android&role=$role"
    Log.e("hrm_test", "loadRecruitLoginToken =  ${HttpConfig.BASE_URL_API}auth/oauth/token")
    OkHttpUtils.getInstance().getDataAsyn(url, object : OkHttpUtils.NetCall {
        override fun success(call: Call?, response: Response) {
            // The body is read once into a string here, and every branch below parses that same
            // string.
            val result = response.body()!!.string()
            try {
                if (response.isSuccessful) {
                    // The raw token JSON is cached before parsing, so it is kept even if the
                    // parsing below throws.
                    TrainingSettings.Account.userInfo = result
                    val tokenDto = GsonUtils.fromJson<ThirdTokenDto>(result,
                        object : TypeToken<ThirdTokenDto>() {
                        }.type)
                    // The avatar is replaced only when the response carries a non-empty one, so an
                    // earlier avatar survives a response without it.
                    if (!TextUtils.isEmpty(tokenDto.avatar)) {
                        TrainingSettings.Account.avatar = tokenDto.avatar
                    }
                    // The stored token joins type and value with one space, e.g. type "bearer" and
                    // token "abc" give "bearer abc"; the list loaders pass this combined string to
                    // getDataAsyn.
                    TrainingSettings.Account.token = "${tokenDto.token_type} ${tokenDto.access_token}"
                    // If refresh_token is null, Kotlin's toString() stores the text "null" rather
                    // than an empty string.
                    TrainingSettings.Account.refreshToken = tokenDto.refresh_token.toString()
                    // The token parts are passed separately, and getRecruitRole rebuilds the same
                    // "type value" string from them instead of reading TrainingSettings.
                    getRecruitRole(loginListener, tokenDto.access_token, tokenDto.token_type)
                    // 获取IM需要的用户ID
                    createUserIdByTicket()
                    // These loaders read TrainingSettings.Account.token when called, which is why
                    // they run only after the token is assigned above; their results never reach
                    // loginListener.
                    getWorkExperience()
                    getWorkExperienceBoss()
                    getEducationBoss()
                    getEducation()
                    getWelfares()
                    getPositionCategory()
                    getSalaryList()
                    getPosition()
                    getSex()
                    getCompanySize()
                } else if (response.code() == 400) {
                    val tokenDto = GsonUtils.fromJson<BaseDataModel>(result,
                        object : TypeToken<BaseDataModel>() {
                        }.type)
                    TrainingSettings.Account.token = ""
                    TrainingSettings.Account.refreshToken = ""
                    TrainingSettings.Account.userInfo = ""
                    TrainingSettings.Account.userTicket = ""
                    loginListener?.onError(tokenDto.msg)
                } else {
                    // Any other non-success status reports the server msg but clears nothing, so
                    // the ticket stored at the start is kept.
                    val tokenDto = GsonUtils.fromJson<BaseDataModel>(result,
                        object : TypeToken<BaseDataModel>() {
                        }.type)
                    loginListener?.onError(tokenDto.msg)
                }
            } catch (e: Exception) {
                // Any exception here, e.g. a body that is not JSON, is reported as the HTTP status
                // message; fields written before the throw stay written.
                e.printStackTrace()
                loginListener?.onError(response.message())
            }
        }

        override fun failed(call: Call?, e: IOException?) {
            LALog.e("loadToken", "  failed $e")
            // Transport failures such as no connection or a timeout report the exception text and
            // clear nothing.
            loginListener?.onError(e.toString())
        }
    })
}

/**
 * 校验是否具有渠道访问权限，没有则通过回调提示错误
 */
@Throws(IOException::class)
fun checkIfHasPermission(
    companyId: String,
    token: String,
    loginListener: RecruitLoginListener?,
    tokenDto: ThirdTokenDto,
) {
    // This request uses BASE_URL, while the other requests in this file use BASE_URL_API.
    val url = HttpConfig.BASE_URL + "api/hrm-foundation/user/v2/channelAccessible"
    // The JSON body has a single companyCode key, e.g. companyId "C1" is sent as
    // {"companyCode":"C1"}.
    val params = HashMap<String, String>()
    params["companyCode"] = companyId
    OkHttpUtils.getInstance()
        .postJsonAsyns(url, GsonUtils.toJson(params), token, object : OkHttpUtils.NetCall {
            override fun success(call: Call?, response: Response) {
                val result = response.body()!!.string()
                Log.e("hrm_test", "checkIfHasPermission =  $result      ,  $url")
                try {
                    val baseDto = GsonUtils.fromJson<BaseDataModel>(result,
                        object : TypeToken<BaseDataModel>() {
                        }.type)
                    // Only code 10200 counts as access granted, and that case is silent: the
                    // listener hears only about denial or failure, never onSuccess.
                    if (baseDto.code != 10200) {
                        loginListener?.onError(baseDto.message)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    loginListener?.onError(response.message())
                }
            }

            override fun failed(call: Call?, e: IOException?) {
                LALog.e("loadToken", "  failed $e")
                loginListener?.onError(e.toString())
            }
        })
}

/**
 * Fetches the current user's role profile and copies name, phone, userId, role and the two profile
 * flags into TrainingSettings.Account before calling onSuccess with currentType. Every other
 * outcome goes to onError.
 */
fun getRecruitRole(
    loginListener: RecruitLoginListener?,
    token: String,
    tokenType: String,
) {
    val url =
        HttpConfig.BASE_URL_API + "api/hrm-recruitment/recruitment/common/user/getUserRole"
    LALog.e("getRecruitRole", "url：  $url")
    LALog.e("getRecruitRole", "Authorization：  $tokenType")

    // The authorization value is built from the arguments, so this works with whatever token the
    // caller passes, not only the stored one.
    OkHttpUtils.getInstance().getDataAsyn(url, "$tokenType $token",
        object : OkHttpUtils.NetCall {
            override fun success(call: Call?, response: Response) {
                val result = response.body()!!.string()
                Log.e("hrm_test", "  getRecruitRole   $result   ,   $url")
                try {
                    if (response.isSuccessful) {

                        val tokenDto =
                            GsonUtils.fromJson<RoleDto>(result, object : TypeToken<RoleDto>() {

                            }.type)
                        val roleData = tokenDto.data
                        // When data is null, onError is called with the HTTP status message.
                        if (roleData != null) {
                            // A null or empty name is stored as "", so this step never writes null
                            // to userName.
                            if (roleData.name.isNullOrEmpty()) {
                                TrainingSettings.Account.userName = ""
                            } else {
                                TrainingSettings.Account.userName = roleData.name
                            }
                            TrainingSettings.Account.phone = roleData.phone
                            TrainingSettings.Account.userId = roleData.userId
                            // currentType is both stored as the role and passed to onSuccess, so
                            // the listener and the settings see the same value.
                            TrainingSettings.Account.role = roleData.currentType
                            TrainingSettings.Account.hasJobPreference = roleData.hasJobPreference
                            TrainingSettings.Account.hasBaseInfo = roleData.hasBaseInfo
                            loginListener?.onSuccess(roleData.currentType)
                        } else {
                            loginListener?.onError(response.message())
                        }
                    } else if (response.code() == 400) {
                        val tokenDto = GsonUtils.fromJson<BaseDataModel>(result,
                            object : TypeToken<BaseDataModel>() {
                            }.type)
                        loginListener?.onError(tokenDto.msg)
                    } else {
                        val tokenDto = GsonUtils.fromJson<BaseDataModel>(result,
                            object : TypeToken<BaseDataModel>() {
                            }.type)
                        Log.e("hrm_test", "tokenDto.msg =  ${tokenDto.msg}")
                        loginListener?.onError(tokenDto.msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    loginListener?.onError(response.message())
                }
            }

            override fun failed(call: Call?, e: IOException?) {
                LALog.e("loadToken", "  failed $e")
                loginListener?.onError(e.toString())
            }
        })
}

/**
 * 根据 ticket 获取聊天用的用户票据
 */
private fun createUserIdByTicket() {
    val params: MutableMap<String, String> = java.util.HashMap()
    params["toChannel"] = "xkf"
    val IMUrl =
        HttpConfig.BASE_URL_API + "api/hrm-recruitment/recruitment/common/user/createUserIdByTicket?toChannel=xkf"
    LogUtil.e("xx", "createUserIdByTicket: $IMUrl")
    OkHttpUtils.getInstance()
        .getDataAsyn(IMUrl, TrainingSettings.Account.token, object : OkHttpUtils.NetCall {
            override fun success(call: Call?, response: Response?) {
                val result = response?.body()!!.string()
                val bean: BaseDataModel =
                    GsonUtils.fromJson(result, object : TypeToken<BaseDataModel>() {}.type)
                LALog.e("createUserIdByTicket---result", result)
                // Only code 200 updates userChatTicket; any other code leaves the previous value
                // in place.
                if (bean.code == 200) {
                    val chatTicket = bean.data as String
                    TrainingSettings.Account.userChatTicket = chatTicket
                }
            }

            // Failures are ignored, so a missing chat ticket is never reported to the login
            // listener.
            override fun failed(call: Call?, e: IOException?) {}
        })
}

/**
 * Loads the boss work-experience list. Like each loader below, it does a GET for one list type,
 * and only when code is 200 it saves the rows as a JSON string in one Account field.
 */
private fun getWorkExperienceBoss() {
    val url =
        HttpConfig.BASE_URL_API + "/api/hrm-recruitment/system/dict/data/typeRows/re_work_experience_boss"
    OkHttpUtils.getInstance()
        .getDataAsyn(url, TrainingSettings.Account.token,
            object : OkHttpUtils.NetCall {
                override fun success(call: Call?, response: Response?) {
                    val result = response?.body()!!.string()
                    // An empty body returns before parsing, so the cached value stays unchanged.
                    if (TextUtils.isEmpty(result)) return
                    val bean =
                        GsonUtils.fromJson<UserDictDto>(result,
                            object : TypeToken<UserDictDto>() {
                            }.type)
                    if (bean.code != null && bean.code == 200) {
                        // The rows are serialized back to JSON, so readers of workExperienceBoss
                        // must parse the string themselves.
                        val rows = GsonUtils.toJson(bean.rows)
                        TrainingSettings.Account.workExperienceBoss = rows
                    }
                }

                override fun failed(call: Call?, e: IOException?) {
                }
            })
}

/**
 * 工作经验字典获取
 */
private fun getWorkExperience() {
    val url =
        HttpConfig.BASE_URL_API + "/api/hrm-recruitment/system/dict/data/typeRows/re_work_experience"
    OkHttpUtils.getInstance()
        .getDataAsyn(url, TrainingSettings.Account.token, object : OkHttpUtils.NetCall {
            override fun success(call: Call?, response: Response?) {
                val result = response?.body()!!.string()
                if (TextUtils.isEmpty(result)) return
                val bean =
                    GsonUtils.fromJson<UserDictDto>(result, object : TypeToken<UserDictDto>() {}.type)
                // Any code other than 200, including a missing code, leaves workExperience as it
                // was.
                if (bean.code != null && bean.code == 200) {
                    val rows = GsonUtils.toJson(bean.rows)
                    TrainingSettings.Account.workExperience = rows
                }
            }

            override fun failed(call: Call?, e: IOException?) {}
        })
}

/**
 * 学历要求字典获取
 */
private fun getEducationBoss() {
    val url =
        HttpConfig.BASE_URL_API + "/api/hrm-recruitment/system/dict/data/typeRows/re_study_education_boss"
    OkHttpUtils.getInstance()
        .getDataAsyn(url, TrainingSettings.Account.token,
            object : OkHttpUtils.NetCall {
                override fun success(call: Call?, response: Response?) {
                    val result = response?.body()!!.string()
                    // An empty body ends the callback before parsing, the same guard used by every
                    // list loader.
                    if (TextUtils.isEmpty(result)) return
                    val bean =
                        GsonUtils.fromJson<UserDictDto>(result,
                            object : TypeToken<UserDictDto>() {
                            }.type)
                    if (bean.code != null && bean.code == 200) {
                        val rows = GsonUtils.toJson(bean.rows)
                        TrainingSettings.Account.educationBoss = rows
                    }
                }

                override fun failed(call: Call?, e: IOException?) {
                }
            })
}

/**
 * 学历要求字典获取
 */
private fun getEducation() {
    val url =
        HttpConfig.BASE_URL_API + "/api/hrm-recruitment/system/dict/data/typeRows/re_study_education"
    OkHttpUtils.getInstance()
        .getDataAsyn(url, TrainingSettings.Account.token,
            object : OkHttpUtils.NetCall {
                override fun success(call: Call?, response: Response?) {
                    val result = response?.body()!!.string()
                    // Unlike getEducationBoss, this loads the re_study_education type and stores
                    // it in education, not educationBoss.
                    if (TextUtils.isEmpty(result)) return
                    val bean =
                        GsonUtils.fromJson<UserDictDto>(result,
                            object : TypeToken<UserDictDto>() {
                            }.type)
                    if (bean.code != null && bean.code == 200) {
                        val rows = GsonUtils.toJson(bean.rows)
                        TrainingSettings.Account.education = rows
                    }
                }

                override fun failed(call: Call?, e: IOException?) {
                }
            })
}

/**
 * 岗位福利
 */
private fun getWelfares() {
    val url = HttpConfig.BASE_URL_API + "/api/hrm-recruitment/system/dict/data/typeRows/re_welfares"
    OkHttpUtils.getInstance()
        .getDataAsyn(url, TrainingSettings.Account.token,
            object : OkHttpUtils.NetCall {
                override fun success(call: Call?, response: Response?) {
                    val result = response?.body()!!.string()
                    if (TextUtils.isEmpty(result)) return
                    val bean =
                        GsonUtils.fromJson<UserDictDto>(result,
                            object : TypeToken<UserDictDto>() {
                            }.type)
                    // On code 200 the cached welfares are replaced completely with the new rows;
                    // nothing is merged.
                    if (bean.code != null && bean.code == 200) {
                        val rows = GsonUtils.toJson(bean.rows)
                        TrainingSettings.Account.welfares = rows
                    }
                }

                override fun failed(call: Call?, e: IOException?) {
                }
            })
}

/**
 * 岗位分类
 */
fun getPositionCategory() {
    val url =
        HttpConfig.BASE_URL_API + "/api/hrm-recruitment/system/dict/data/typeRows/re_position_category"
    OkHttpUtils.getInstance()
        .getDataAsyn(url, TrainingSettings.Account.token,
            object : OkHttpUtils.NetCall {
                override fun success(call: Call?, response: Response?) {
                    val result = response?.body()!!.string()
                    if (TextUtils.isEmpty(result)) return
                    val bean =
                        GsonUtils.fromJson<UserDictDto>(result,
                            object : TypeToken<UserDictDto>() {
                            }.type)
                    if (bean.code != null && bean.code == 200) {
                        val rows = GsonUtils.toJson(bean.rows)
                        TrainingSettings.Account.positionCategory = rows
                    }
                }

                override fun failed(call: Call?, e: IOException?) {
                }
            })
}

/**
 * 获取薪资范围列表
 */
private fun getSalaryList() {
    val url = HttpConfig.BASE_URL_API + "/api/hrm-recruitment/system/dict/data/typeRows/re_salary"
    OkHttpUtils.getInstance()
        .getDataAsyn(url, TrainingSettings.Account.token,
            object : OkHttpUtils.NetCall {
                override fun success(call: Call?, response: Response?) {
                    val result = response?.body()!!.string()
                    if (TextUtils.isEmpty(result)) return
                    val bean =
                        GsonUtils.fromJson<UserDictDto>(result,
                            object : TypeToken<UserDictDto>() {
                            }.type)
                    if (bean.code != null && bean.code == 200) {
                        val rows = GsonUtils.toJson(bean.rows)
                        // The salary rows go into the field salaryRange, so the field name differs
                        // from the list type name.
                        TrainingSettings.Account.salaryRange = rows
                    }
                }

                override fun failed(call: Call?, e: IOException?) {
                }
            })
}

/**
 * 获取岗位列表
 */
private fun getPosition() {
    val url =
        HttpConfig.BASE_URL_API + "/api/hrm-recruitment/recruitment//boss/position/getOpenAndClosePositionList"
    OkHttpUtils.getInstance()
        .getDataAsyn(url, TrainingSettings.Account.token,
            object : OkHttpUtils.NetCall {
                override fun success(call: Call?, response: Response?) {
                    val result = response?.body()!!.string()
                    if (TextUtils.isEmpty(result)) return
                    // Parsed as PositionDetailDto rather than UserDictDto, since this endpoint
                    // returns the user's position list and not a dictionary.
                    val bean =
                        GsonUtils.fromJson<PositionDetailDto>(result,
                            object : TypeToken<PositionDetailDto>() {
                            }.type)
                    if (bean.code != null && bean.code == 200) {
                        val rows = GsonUtils.toJson(bean.rows)
                        // The rows are stored as a JSON string in positionList, replacing any
                        // earlier list only on code 200.
                        TrainingSettings.Account.positionList = rows
                    }
                }

                override fun failed(call: Call?, e: IOException?) {
                }
            })
}

/**
 * 获取性别字典
 */
private fun getSex() {
    val url =
        HttpConfig.BASE_URL_API + "/api/hrm-recruitment/system/dict/data/typeRows/sys_user_sex"
    OkHttpUtils.getInstance()
        .getDataAsyn(url, TrainingSettings.Account.token,
            object : OkHttpUtils.NetCall {
                override fun success(call: Call?, response: Response?) {
                    val result = response?.body()!!.string()
                    if (TextUtils.isEmpty(result)) return
                    val bean =
                        GsonUtils.fromJson<UserDictDto>(result,
                            object : TypeToken<UserDictDto>() {
                            }.type)
                    if (bean.code != null && bean.code == 200) {
                        val rows = GsonUtils.toJson(bean.rows)
                        // The sex dictionary is cached under userSex; a failure or non-200 code
                        // leaves the old value.
                        TrainingSettings.Account.userSex = rows
                    }
                }

                override fun failed(call: Call?, e: IOException?) {
                }
            })
}

/**
 * 获取公司规模
 */
private fun getCompanySize() {
    val url =
        HttpConfig.BASE_URL_API + "/api/hrm-recruitment/system/dict/data/typeRows/re_position_size"
    OkHttpUtils.getInstance()
        .getDataAsyn(url, TrainingSettings.Account.token,
            object : OkHttpUtils.NetCall {
                override fun success(call: Call?, response: Response?) {
                    val result = response?.body()!!.string()
                    if (TextUtils.isEmpty(result)) return
                    val bean =
                        GsonUtils.fromJson<UserDictDto>(result,
                            object : TypeToken<UserDictDto>() {
                            }.type)
                    if (bean.code != null && bean.code == 200) {
                        val rows = GsonUtils.toJson(bean.rows)
                        // The last loader started by loadRecruitLoginToken, but since the calls
                        // are asynchronous its result may land before or after the others.
                        TrainingSettings.Account.companySize = rows
                    }
                }

                override fun failed(call: Call?, e: IOException?) {
                }
            })
}
