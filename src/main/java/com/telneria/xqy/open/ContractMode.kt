/*
 * Builds the network requests for the open contract signing flow and returns the Flowables
 * produced by the shared post and upload helpers. Every method except createSignToken puts the
 * current accessToken into a map passed as the last argument. That field is read on each call, so
 * it must be set before any request is built. Bodies are a Gson JsonObject, a String HashMap, a
 * multipart form or null, and URLs come from APIConfig. createSignToken puts a fixed appId into
 * that map instead.
 */
package com.telneria.xqy.open

import com.telneria.xqy.base.mvp.post
import com.telneria.xqy.base.mvp.upload
import com.telneria.xqy.models.jsondata.EmptyBean
import com.telneria.xqy.models.jsondata.IdentityTicketId
import com.telneria.xqy.models.jsondata.OpenContractDetails
import com.telneria.xqy.models.jsondata.OpenSealList
import com.telneria.xqy.models.jsondata.OpenUserInfo
import com.telneria.xqy.models.jsondata.Token
import com.telneria.xqy.models.jsondata.auth.DataAliPreTokenInfo
import com.telneria.xqy.models.jsondata.contract.DataSignCheckUserFaceDecrypt
import com.telneria.xqy.models.jsondata.contract.DataSignGetVerifyToken
import com.telneria.xqy.models.jsondata.contract.DataUserSignCheckType
import com.telneria.xqy.network.config.APIConfig
import com.google.gson.Gson
import com.google.gson.JsonObject
import io.reactivex.Flowable
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ContractMode : OpenContractContract.Model {

    /**
     * Read by every call except createSignToken. While it is null, access_token still goes into
     * the map, with a null value.
     */
    var accessToken: String? = null

    /**
     * Sends no body; only the access_token map goes with the request.
     */
    override fun getContractDetail(): Flowable<OpenContractDetails> {
        val map = HashMap<String, String?>()
        map["access_token"] = accessToken
        val url = APIConfig.OpenUrl.getContractDetail()
        return post(OpenContractDetails::class.java, url, null, map)
    }

    /**
     * callSource and contractNo go into the body map even when they are null.
     */
    override fun getUserSignCheckType(callSource: String?, contractNo: String?): Flowable<DataUserSignCheckType> {
        val map = HashMap<String, String?>()
        map["access_token"] = accessToken
        val params = HashMap<String, String?>()
        params["callSource"] = callSource
        params["contractNo"] = contractNo
        val url = APIConfig.RequestUrl.getUserSignCheckType()
        return post(DataUserSignCheckType::class.java, url, params, map)
    }

    override fun refuse(refuseMark: String?): Flowable<EmptyBean> {
        val map = HashMap<String, String?>()
        map["access_token"] = accessToken
        val param = HashMap<String, String?>()
        param["refuseMark"] = refuseMark
        val url = APIConfig.OpenUrl.refuse()
        return post(EmptyBean::class.java, url, param, map)
    }

    /**
     * Flattens the map keyed by fileNo into one list and writes each key into its signatures'
     * fileNo, so the Signature objects passed in are changed in place. Example: {F1:[a,b], F2:[c]}
     * gives [a,b,c] with fileNo F1, F1, F2. A null map yields an empty list.
     */
    override fun sign(signaturePositionMap: Map<String, List<OpenContractDetails.Signature>>?, paramMap: Map<String, List<OpenContractDetails.ContractParamVo>>?): Flowable<EmptyBean> {
        val map = HashMap<String, String?>()
        map["access_token"] = accessToken
        val signatureL = mutableListOf<OpenContractDetails.Signature>()
        signaturePositionMap?.forEach {
            val fileNo = it.key
            val signatures = it.value
            signatures.forEach { signature ->
                signature.fileNo = fileNo
                signatureL.add(signature)
            }
        }
        val body = HashMap<String, String?>()
        // The whole list is sent as one JSON string in the sealPositionList field rather than as
        // nested fields.
        body["sealPositionList"] = Gson().toJson(signatureL)
        val url = APIConfig.OpenUrl.addSignature()
        return post(EmptyBean::class.java, url, body, map)
    }

    /**
     * Sends the same contractNo and identityType as signCheckUserFaceDecrypt, which also adds
     * callSource app and a ticketId.
     */
    override fun signGetVerifyToken(contractNo: String?): Flowable<DataSignGetVerifyToken> {
        val map = HashMap<String, String?>()
        map["access_token"] = accessToken
        val body = JsonObject()
        body.addProperty("contractNo", contractNo)
        body.addProperty("identityType", "FVBioOnly")//固定为FVBioOnly
        val url = APIConfig.RequestUrl.signGetVerifyToken()
        return post(DataSignGetVerifyToken::class.java, url, body, map)
    }

    override fun signCheckUserFaceDecrypt(contractNo: String?, ticketId: String?): Flowable<DataSignCheckUserFaceDecrypt> {
        val map = HashMap<String, String?>()
        map["access_token"] = accessToken
        val body = JsonObject()
        body.addProperty("contractNo", contractNo)
        body.addProperty("callSource", "app")
        body.addProperty("ticketId", ticketId)
        body.addProperty("identityType", "FVBioOnly")//固定为FVBioOnly
        val url = APIConfig.RequestUrl.signCheckUserFaceDecrypt()
        return post(DataSignCheckUserFaceDecrypt::class.java, url, body, map)
    }

    /**
     * Posts an empty map body, so only the access_token map carries data.
     */
    override fun getWishIdentityTicketId(): Flowable<IdentityTicketId> {
        val map = HashMap<String, String?>()
        map["access_token"] = accessToken
        val body = HashMap<String, String>()
        val url = APIConfig.OpenUrl.getWishIdentityTicketId()
        return post(IdentityTicketId::class.java, url, body, map)
    }

    override fun getSignSeals(): Flowable<OpenSealList> {
        val map = HashMap<String, String?>()
        map["access_token"] = accessToken
        val body = JsonObject()
        val url = APIConfig.OpenUrl.getSealList()
        return post(OpenSealList::class.java, url, body, map)
    }

    /**
     * Does not read accessToken; the appId entry takes its place in the map.
     */
    override fun createSignToken(userId: String?, orgId: String?, contractNo: String?): Flowable<Token> {
        val map = HashMap<String, String?>()
        map["appId"] = "YOUR_APP_ID"
        val body = JsonObject()
        body.addProperty("userId", userId)
        body.addProperty("orgId", orgId)
        body.addProperty("contractNo", contractNo)
        // signerType is USER when orgId is null, empty or only whitespace. For example, orgId " "
        // gives USER and orgId "o1" gives ORG.
        body.addProperty("signerType", if(orgId.isNullOrBlank()) "USER" else "ORG")
        val url = APIConfig.OpenUrl.createSignToken()
        return post(Token::class.java, url, body, map)
    }

    override fun getTokenUserInfo(): Flowable<OpenUserInfo> {
        val map = HashMap<String, String?>()
        map["access_token"] = accessToken
        val body = JsonObject()
        val url = APIConfig.OpenUrl.getTokenUserInfo()
        return post(OpenUserInfo::class.java, url, body, map)
    }

    override fun sendSms(): Flowable<EmptyBean> {
        val map = HashMap<String, String?>()
        map["access_token"] = accessToken
        val body = JsonObject()
        val url = APIConfig.OpenUrl.sendSms()
        return post(EmptyBean::class.java, url, body, map)
    }

    /**
     * Both fields are added even when null, because Gson addProperty stores a null string as JSON
     * null.
     */
    override fun checkSmsCodeBySign(verificationCode: String?, type: String?): Flowable<EmptyBean> {
        val map = HashMap<String, String?>()
        map["access_token"] = accessToken
        val body = JsonObject()
        body.addProperty("verificationCode", verificationCode)
        body.addProperty("type", type)
        val url = APIConfig.OpenUrl.checkSmsCodeBySign()
        return post(EmptyBean::class.java, url, body, map)
    }

    override fun deleteSign(sealId: String?): Flowable<EmptyBean> {
        val map = HashMap<String, String?>()
        map["access_token"] = accessToken
        val body = JsonObject()
        body.addProperty("sealId", sealId)
        val url = APIConfig.OpenUrl.deleteSign()
        return post(EmptyBean::class.java, url, body, map)
    }

    /**
     * Uses identityType RPBioOnly, unlike the FVBioOnly of the signing verification calls, and
     * sends it in a plain map body.
     */
    override fun getUserAuthorizeLivingAction(): Flowable<DataAliPreTokenInfo> {
        val map = HashMap<String, String?>()
        map["access_token"] = accessToken
        val body = HashMap<String, String>()
        body.put("identityType", "RPBioOnly")
        val url = APIConfig.RequestUrl.getUserAuthorizeLivingAction()
        return post(DataAliPreTokenInfo::class.java, url, body, map)
    }

    /**
     * Uploads the file at filePath as a multipart part named file, with the file's own name and
     * the type application/octet-stream, plus ticketId as a text field.
     */
    override fun doUserWishIdentity(ticketId: String?, filePath: String?): Flowable<EmptyBean> {
        val map = HashMap<String, String?>()
        map["access_token"] = accessToken

        // A null filePath makes the File constructor throw a NullPointerException before any
        // request is built.
        var recordFile = File(filePath)

        val mRequestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", recordFile.name,
                        RequestBody.create(MediaType.parse("application/octet-stream"), recordFile))
                .addFormDataPart("ticketId", ticketId)
                .build()

        val url = APIConfig.OpenUrl.doUserWishIdentity()
        // Goes through upload rather than post, passing the multipart body and the access_token
        // map, with null as the fourth argument.
        return upload(EmptyBean::class.java, url, mRequestBody, null, map)
    }

}
