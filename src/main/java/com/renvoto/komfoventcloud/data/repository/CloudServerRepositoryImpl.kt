/*
 * Talks to a cloud server over HTTPS with OkHttp: each call builds a form-encoded POST body,
 * enqueues it asynchronously, then blocks the calling thread, polling every 500 ms until the
 * callback has filled in a result. The two login methods send the user id as hex and the
 * URL-encoded password to the login page and return the reply text and session cookie in a
 * CloudAnswer. The read and write methods send that session id as a cookie to the request page
 * with a numeric action code. Replies are JSON with ResponseInfo and ResponseData sections: parser
 * checks the result flag through Gson, and parseSingle pulls single values out of ResponseData as
 * text. The read and write methods share the received flag, and reads also share the answer field,
 * so they are synchronized to run one at a time.
 */
package com.renvoto.komfoventcloud.data.repository

import android.util.Log

import com.renvoto.komfoventcloud.data.storage.models.CAPData
import com.renvoto.komfoventcloud.data.storage.models.ResponseData
import com.renvoto.komfoventcloud.data.storage.models.ResponseInfo
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.domain.models.CloudAnswer
import com.renvoto.komfoventcloud.domain.models.CloudRqAnswer
import com.renvoto.komfoventcloud.domain.repository.CloudServerRepInterface
import com.google.gson.Gson

import java.io.IOException
import java.net.URLEncoder
import java.security.KeyStore
import java.util.concurrent.TimeUnit

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

import org.json.JSONObject
import org.json.JSONTokener

/**
 * Each public call builds a fresh OkHttpClient through getClient, so between calls the only
 * carried state is the fields below.
 */
class CloudServerRepositoryImpl: CloudServerRepInterface {

    /**
     * The base address can be overridden by the JVM system property cloud.address; both endpoints
     * are built from it at construction, so changing the property later does not affect an
     * existing instance.
     */
    private val cloudServerAddress = System.getProperty("cloud.address", "https://cloud.renvinex.com")
    private val loginAddress = "$cloudServerAddress/login.html"
    private val cloudRqAddress = "$cloudServerAddress/request.html"
    /**
     * When true, requests, raw replies and parse fallbacks go to logcat or standard output; every
     * callback and tryParse checks it.
     */
    val DEBUGGABLE = true
    //системный менеджер доверия, сертификаты сервера проверяются
    private var trustManager: TrustManager = TrustManagerFactory
        .getInstance(TrustManagerFactory.getDefaultAlgorithm())
        .apply { init(null as KeyStore?) }
        .trustManagers.first { it is X509TrustManager }
    /**
     * Stored by sendReadRequestToCloudServer from its arguments at the start of each read.
     */
    private var params: ArrayList<String> = arrayListOf()
    private var type = ""
    /**
     * Completion flag for reads and writes: reset to false before enqueueing, set true by the
     * callback, and polled by the calling thread.
     */
    private var received = false
    /**
     * Result of the latest read; replaced at the start of each read, and the callback fills in
     * that same object before the caller returns it.
     */
    var answer = CloudRqAnswer()


    /**
     * Sends the login action 255 and waits by polling connData, which stays empty until a callback
     * writes the "failure" marker, the raw reply or the server's error text.
     */
    override fun connectToCloudServer(userId: String, userPsw: String): CloudAnswer {
        val tmpAnswer = CloudAnswer()
        val client = getClient()

        //создание RequestBody
        val tmpBuff: IntArray = Utility.convertUserIdToByteArray(userId) //ID устройства к байтовому массиву
        // The password is URL-encoded so characters such as & or = cannot split the form body; the
        // id is sent as the text Utility.toHex4 makes from the converted id.
        val rString =
            "requestid=" + Utility.getNewRequestId() + "&action=255&" + "id=" + Utility.toHex4(
                tmpBuff
            ) + "&psw=" + URLEncoder.encode(userPsw, "UTF-8") //Конструкция запроса к облаку

        //отправка Request
        val body = rString.toRequestBody(null)
        // Login goes to the login page without a cookie, since the session id only exists after
        // this reply.
        val request = getRequest(loginAddress, body)
        if(DEBUGGABLE){
            Log.d("MKLOG", "---------------------------------------------")
        }

        client.newCall(request).enqueue(object : Callback { //создание нового callback обработчика
            override fun onFailure(call: Call, e: IOException) { //выполняется если сервер не ответит на запрос авторизации
                tmpAnswer.result = false
                tmpAnswer.connData = "failure"
                if(DEBUGGABLE){
                    println("$e")
                }
            }
            override fun onResponse(call: Call, response: Response) { //выполняется при получении ответа от сервера
                val answerData = response.body!!.string() //преобразование ответа в текст
                // The session id is the raw Set-Cookie header with only the "SessionID=" prefix
                // removed, so any further cookie attributes in that header stay in the string.
                val sessionId = response.headers["Set-Cookie"].toString().replace("SessionID=", "")
                try {
                    val answerParsed = parser(answerData)
                    // parser runs Gson only when the text contains "ResponseInfo"; otherwise the
                    // flag tested here comes from a default ResponseInfo rather than from an
                    // exception.
                    if ((answerParsed.responseInfo.result)) { //если авторизация успешна, то сохранить ответ и ID сессии
                        tmpAnswer.result = true
                        tmpAnswer.connData = answerData
                        tmpAnswer.sessionId = sessionId
                    } else { //если не удалось то сообщить об этом
                        tmpAnswer.result = false
                        // On refusal connData carries the error entry read from ResponseData
                        // instead of the full reply, and the session id is cleared.
                        tmpAnswer.connData = parseSingle(answerData,"error")
                        tmpAnswer.sessionId = ""
                    }
                } catch (e: Exception) { // a reply that is not the expected JSON counts as a failure
                    tmpAnswer.result = false
                    tmpAnswer.connData = "failure"
                    tmpAnswer.sessionId = ""
                }
            }
        })
        // Only connData is watched, so each callback branch writes it; with the 5 second call
        // timeout from getClient, a server that never answers ends in onFailure and the "failure"
        // marker.
        while (tmpAnswer.connData.isEmpty()){ //ожидание ответа от сервера
            Thread.sleep(500)
        }
        return tmpAnswer
    }

    /**
     * Same login flow, with a privacyagreement field appended to the body exactly as passed, after
     * the encoded password.
     */
    override fun connectToCloudServer(userId: String, userPsw: String,
                                      agreementState: String): CloudAnswer {
        val tmpAnswer = CloudAnswer()
        val client = getClient()

        //создание RequestBody
        val tmpBuff: IntArray = Utility.convertUserIdToByteArray(userId) //ID устройства к байтовому массиву
        val rString =
            "requestid=" + Utility.getNewRequestId() + "&action=255&" + "id=" + Utility.toHex4(
                tmpBuff
            ) + "&psw=" + URLEncoder.encode(userPsw, "UTF-8") + "&privacyagreement=" + agreementState //Конструкция запроса к облаку

        //отправка Request
        val body = rString.toRequestBody(null)
        val request = getRequest(loginAddress, body)
        if(DEBUGGABLE){
            Log.d("MKLOG", "---------------------------------------------")
        }

        client.newCall(request).enqueue(object : Callback { //создание нового callback обработчика
            override fun onFailure(call: Call, e: IOException) { //выполняется если сервер не ответит на запрос авторизации
                tmpAnswer.result = false
                tmpAnswer.connData = "failure"
                if(DEBUGGABLE){
                    println("$e")
                }
            }
            override fun onResponse(call: Call, response: Response) { //выполняется при получении ответа от сервера
                val answerData = response.body!!.string() //преобразование ответа в текст
                // Taken from the Set-Cookie header the same way as in the first login method.
                val sessionId = response.headers["Set-Cookie"].toString().replace("SessionID=", "")
                try {
                    val answerParsed = parser(answerData)
                    if ((answerParsed.responseInfo.result)) { //если авторизация успешна, то сохранить ответ и ID сессии
                        tmpAnswer.result = true
                        tmpAnswer.connData = answerData
                        tmpAnswer.sessionId = sessionId
                    } else { //если не удалось то сообщить об этом
                        tmpAnswer.result = false
                        tmpAnswer.connData = parseSingle(answerData,"error")
                        tmpAnswer.sessionId = ""
                    }
                } catch (e: Exception) { // a reply that is not the expected JSON counts as a failure
                    tmpAnswer.result = false
                    tmpAnswer.connData = "failure"
                    tmpAnswer.sessionId = ""
                }
            }
        })
        while (tmpAnswer.connData.isEmpty()){ //ожидание ответа от сервера
            Thread.sleep(500)
        }
        return tmpAnswer
    }

    // One request at a time: the wait loop shares the received flag.
    @Synchronized
    override fun sendReadRequestToCloudServer(
        type: String,
        params: ArrayList<String>, sessionId: String
    ): CloudRqAnswer {
        // Both shared fields are reset before enqueueing so the wait loop cannot see a flag or
        // values left by an earlier call.
        received = false
        answer = CloudRqAnswer()
        val client = getClient()
        this.params = params
        this.type = type

        //отправка Request
        val sb =
            StringBuilder()
        // Builds name=0 pairs joined by &; for params ["a","b"] this gives "a=0&b=0", and an empty
        // list leaves the body ending in "action=3&".
        var i = 0
        for (pName in params) {
            if (i == params.size - 1) {
                sb.append(pName).append("=").append("0")
            } else {
                sb.append(pName).append("=").append("0").append("&")
            }
            i += 1
        }
        // Kept in a local so the callback can copy the same id into answer.id.
        val requestId = Utility.getNewRequestId()
        val rqString =
            "requestid=$requestId&action=3&$sb"

        val body = rqString.toRequestBody(null)
        // Built inline with the same method, headers and address that getRequestWithSessionId
        // produces.
        val request: Request = Request.Builder()
            .method("POST", body)
            .header("Content-Type", "application/x-www-form-urlencoded")
            .header("Cookie", "SessionID=$sessionId")
            .url(cloudRqAddress)
            .build()
        if(DEBUGGABLE){
            Log.d("MKLOG", "---------------------------------------------")
            Log.d("POST", Utility.requestBodyToString(request))
        }

        try {
            client.newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        received = true //сообщение что ответ был получен
                        answer.result = false
                        if(DEBUGGABLE){
                            println("$e")
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val answerData = response.body!!.string() //преобразование ответа в текст
                        try {
                            // An empty body counts as a failed read without any parsing.
                            if (answerData.isNotEmpty()) {
                                val status = parser(answerData)
                                answer.result = status.responseInfo.result
                                answer.id = requestId
                                // Values are read for every requested name in order even when the
                                // flag is false, but they are stored into answer only on success.
                                val paramCurrentValues = arrayListOf<String>()
                                for (pName in params) {
                                    // A name that is neither a number, a string nor a schedule
                                    // name comes back as a single space; parseSingle throws when
                                    // the reply has no ResponseData object, which lands in the
                                    // catch below.
                                    val currentValue: String = parseSingle(
                                        answerData,
                                        pName
                                    ) //текущее значение выбранного параметра
                                    paramCurrentValues.add(currentValue)
                                }
                                if (answer.result) { //если запрос успешен, то сохранить имена и значения параметров
                                    answer.paramNames = params
                                    answer.paramValues = paramCurrentValues
                                }
                            } else {
                                answer.result = false
                            }
                        } catch (e: Exception) { // a reply that is not the expected JSON counts as a failure
                            answer.result = false
                        }
                        // Set only after the result fields so the waiting caller sees a complete
                        // answer.
                        received = true
                    }
                })
            // The surrounding catch covers exceptions from enqueue or the sleep; answer is then
            // returned as it stood when the exception was thrown.
            while (!received){ //ждать пока будет получен ответ от сервера в callback, только потом выходить из функции
                Thread.sleep(500)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return answer
    }

    // One request at a time: the wait loop shares the received flag.
    @Synchronized
    override fun sendWriteSingleParamRQToCloudServer(
        param: String,
        value: String, sessionId: String
    ): String {
        // This local, not the answer field, is what the callback fills in and the method returns;
        // it starts empty.
        var answer = ""
        val builder = StringBuilder("")
        // Builds one param=value pair; for param "speed" and value "3" the body reads
        // requestid=<id>&action=16&speed=3.
        builder.append(param).append("=").append(value)
        val rqString =
            "requestid=" + Utility.getNewRequestId() + "&action=16&" + builder //сборка запроса
        // Reset before enqueueing so the wait loop below waits for this call's callback.
        received = false

        val client = getClient()
        val body = rqString.toRequestBody(null)
        // Sent to the request page with the session cookie.
        val request = getRequestWithSessionId(body, sessionId)
        if(DEBUGGABLE){
            Log.d("POST", Utility.requestBodyToString(request))
        }

        try {
            client.newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) { //если запрос не увенчался успехом
                        received = true //сообщение что ответ был получен
                        answer = "[error]: $e"
                        if(DEBUGGABLE){
                            println("$e")
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val answerData =
                            response.body!!.string() //преобразование ответа в текст
                        if(DEBUGGABLE){
                            println(answerData)
                        }
                        // Parse failures become an error with the exception text, so the caller
                        // always receives a string.
                        answer = try {
                            // On success the returned text is the parameter's value as echoed in
                            // ResponseData; every failure path returns text starting with
                            // "[error]: ".
                            val status = parser(answerData)
                            if (status.responseInfo.result) {
                                parseSingle(
                                    answerData,
                                    param
                                ) //парсинг полученных данных и получение текущего значения запрашиваемого параметра
                            } else {
                                val errorData : String = parseSingle(answerData, "error")
                                "[error]: $errorData"
                            }
                        } catch (e: Exception) {
                            "[error]: $e"
                        }
                        // Set after answer is assigned so the waiting caller reads the final
                        // string.
                        received = true //сообщить, что ответ от сервера получен
                    }
                })
            while (!received){ //ждать пока будет получен ответ от сервера в callback, только потом выходить из функции
                Thread.sleep(500)
            }
        } catch (e: Exception) {
            // If enqueueing or waiting throws, the method returns whatever answer holds at that
            // moment, which is empty unless a callback has already written it.
            received = true
            e.printStackTrace()
        }
        return answer
    }

    // One request at a time: the wait loop shares the received flag.
    @Synchronized
    override fun sendWriteMultiParamsRQToCloudServer(
        params: ArrayList<String>,
        values: ArrayList<String>, sessionId: String
    ): ArrayList<String> {
        // Values are URL-encoded, names are not: params ["a","b"] with values ["1 2","x"] give
        // "a=1+2&b=x"; values must have at least as many entries as params, or values[index]
        // throws before any request is sent.
        val builder = StringBuilder("")
        var index = 0
        for (param in params) {
            if (index < params.size - 1) {
                builder.append(param).append("=").append(URLEncoder.encode(values[index], "UTF-8")).append("&")
            } else {
                builder.append(param).append("=").append(URLEncoder.encode(values[index], "UTF-8"))
            }
            index += 1
        }
        // The action code depends on which names are present, see getActionByParams.
        val action = getActionByParams(params)
        val rqString =
            "requestid=" + Utility.getNewRequestId() + "&action=$action&" + builder //сборка запроса
        received = false

        // On success holds one value per param in the same order; on any failure it holds a single
        // entry starting with "[error]: ".
        val paramsData = arrayListOf<String>()  //массив для передачи данных о текущих значениях полученных данных в будущей функции

        val client = getClient()
        val body = rqString.toRequestBody(null)
        val request = getRequestWithSessionId(body, sessionId)
        if(DEBUGGABLE && action != 100){ //запрос смены пароля не логируется
            Log.d("POST", Utility.requestBodyToString(request))
        }

        // Waits on the shared received flag in the same way as the single-parameter write.
        try {
            client.newCall(request)
                .enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) { //если запрос не увенчался успехом
                        received = true //сообщение что ответ был получен
                        val error = "[error]: $e"
                        paramsData.add(error)
                        if(DEBUGGABLE){
                            println("$e")
                        }
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val answerData =
                            response.body!!.string() //преобразование ответа в текст
                        if(DEBUGGABLE){
                            println(answerData)
                        }
                        try {
                            val answerParsed = parser(answerData)
                            if (answerParsed.responseInfo.result) {
                                for (param in params) {
                                    val rdValue: String = parseSingle(answerData, param)
                                    paramsData.add(rdValue)
                                }
                            } else {
                                val errorData : String = parseSingle(answerData, "error")
                                val error = "[error]: $errorData"
                                paramsData.add(error)
                            }
                        } catch (e: Exception) {
                            paramsData.add("[error]: $e")
                        }
                        // Set after paramsData is filled so the caller returns the complete list.
                        received = true //сообщить, что ответ от сервера получен
                    }
                })
            while (!received){ //ждать пока будет получен ответ от сервера в callback, только потом выходить из функции
                Thread.sleep(500)
            }
        } catch (e: Exception) {
            received = true
            e.printStackTrace()
        }
        return paramsData
    }

    /**
     * The first matching name in list order decides: ["speed","password"] gives 100 and
     * ["privacyagreement","password"] gives 1; lists with neither use the plain write action 16.
     */
    private fun getActionByParams(params: ArrayList<String>) : Int{
        for (pName in params) {
            when(pName){
                "privacyagreement" -> return 1
                "password" -> return 100
            }
        }
        return 16
    }

    /**
     * Limits are 3 s to connect, 5 s per read and 5 s for the whole call; the call timeout makes
     * OkHttp report a hanging call through onFailure.
     */
    private fun getClient() : OkHttpClient{
        val clientBuilder = OkHttpClient()
            .newBuilder()
            .callTimeout(5000, TimeUnit.MILLISECONDS)
            .readTimeout(5000, TimeUnit.MILLISECONDS)
            .connectTimeout(3000, TimeUnit.MILLISECONDS)
        // The factory comes from Utility.createSocketFactory with the single entry "SSL" and is
        // paired with the trust manager field, since OkHttp's sslSocketFactory takes both
        // together.
        val socketFactory: SSLSocketFactory =
            Utility.createSocketFactory(listOf("SSL"))
        clientBuilder.sslSocketFactory(
            socketFactory,
            trustManager as X509TrustManager
        )
        return clientBuilder.build()
    }

    /**
     * Plain form POST without a cookie, used only by the two login methods.
     */
    private fun getRequest(address: String, body: RequestBody): Request{
        return Request.Builder()
            .method("POST", body)
            .header("Content-Type", "application/x-www-form-urlencoded")
            .url(address)
            .build()
    }

    /**
     * Form POST to the request page carrying the session cookie; both write methods use it.
     */
    private fun getRequestWithSessionId(requestBody: RequestBody, sessionId: String): Request{
        return Request.Builder()
            .method("POST", requestBody)
            .header("Content-Type", "application/x-www-form-urlencoded")
            .header("Cookie", "SessionID=$sessionId")
            .url(cloudRqAddress)
            .build()
    }

    /**
     * Gson maps the whole reply onto CAPData only when the text mentions ResponseInfo; otherwise
     * an empty CAPData is returned, and Gson errors on malformed JSON propagate to the callers'
     * catch blocks.
     */
    fun parser(data: String): CAPData {
        return if (data.contains("ResponseInfo")) {
            if(DEBUGGABLE){
                Log.d("RECEIVED", data)
            }
            Gson().fromJson(data, CAPData::class.java)
        } else{
            CAPData(ResponseInfo(), ResponseData())
        }
    }

    /**
     * Reads one entry with org.json: the cast throws when the top level is not an object and
     * getJSONObject throws when ResponseData is missing, and every caller catches both.
     */
    fun parseSingle(data: String, paramName :String): String {
        val token = JSONTokener(data).nextValue()
        val responseData = (token as JSONObject).getJSONObject("ResponseData")

        return tryParse(responseData, paramName)
    }

    /**
     * Tries, in this order, an int, a string, a schedule object chosen by a keyword in the name,
     * and finally an object stored under the name itself; every value comes back as text.
     */
    private fun tryParse(rd: JSONObject, pName: String): String {
        try {
            // Integers are tried first, so a numeric value comes back as its integer text.
            return rd.getInt(pName).toString()
        } catch (e: Exception) {
            if(DEBUGGABLE){
                println("[!] $pName Not int")
            }
            try {
                return rd.getString(pName)
            } catch (e: Exception) {
                if(DEBUGGABLE){
                    println("[!] $pName Not String")
                }
                try {
                    //параметры расписаний берутся из соответствующих объектов
                    return when {
                        pName.contains("workweek", true) -> {
                            rd.getJSONObject("schedullerworkweek").toString()
                        }
                        pName.contains("home", true) -> {
                            rd.getJSONObject("schedullerhome").toString()
                        }
                        pName.contains("office", true) -> {
                            rd.getJSONObject("schedulleroffice").toString()
                        }
                        pName.contains("custom", true) -> {
                            rd.getJSONObject("schedullercustom").toString()
                        }
                        else ->  {
                            " "
                        }
                    }
                } catch (e: Exception) {
                    // Reached only when a keyword matched but that schedule object is absent; then
                    // an object under the parameter's own name is tried.
                    if(DEBUGGABLE){
                        println("[!] $pName Not String")
                    }
                    try {
                        return rd.getJSONObject(pName).toString()
                    } catch (e: Exception) {
                        if(DEBUGGABLE){
                            println("[!] can not cast $pName")
                        }
                    }
                }
            }
        }
        // Reached only when every attempt above has failed, giving an empty string.
        return ""
    }



}
