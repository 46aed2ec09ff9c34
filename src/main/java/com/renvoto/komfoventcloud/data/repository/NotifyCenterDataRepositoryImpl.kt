/*
 * Requests the notification center page and returns what it said as a WebAnswer. The request runs
 * on OkHttp's callback thread while the calling thread polls the received flag, so the method
 * blocks and must not run where waiting is not allowed. Each callback path sets result and
 * response before received, so the loop returns a filled answer.
 */
package com.renvoto.komfoventcloud.data.repository

import com.renvoto.komfoventcloud.domain.models.WebAnswer
import com.renvoto.komfoventcloud.domain.repository.NotifyCenterRepInterface
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

class NotifyCenterDataRepositoryImpl() : NotifyCenterRepInterface {
    /**
     * A system property of this name, if set, replaces the built-in address.
     */
    private val notifyCenterAddress =
        System.getProperty("notify.address", "https://www.vendor-cloud.example/app/control_notify_test/")

    override fun connectToNotifyCenter(): WebAnswer {
        val webAnswer = WebAnswer()

        // The 10 s call timeout bounds the whole request, so one of the two callbacks fires and
        // the wait loop below ends.
        val client: OkHttpClient = OkHttpClient()
            .newBuilder()
            .connectTimeout(10_000, TimeUnit.MILLISECONDS)
            .callTimeout(10_000, TimeUnit.MILLISECONDS)
            .build()

        val request: Request = Request.Builder()
            .url(notifyCenterAddress)
            .build()

        val call = client.newCall(request)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                webAnswer.result = false
                webAnswer.response = e.toString()
                webAnswer.received = true
            }

            // Text between the body tags becomes the response; for example
            // "<html><body>OK\r\n</body>" is cut to "<body>OK\r\n", then becomes "OK\r\n" and
            // finally "OK". Without the tags, indexOf returns -1, substring throws, and the catch
            // marks the call as failed.
            override fun onResponse(call: Call, response: Response) {
                try {
                    var errorMsg: String? = null
                    val s = response.body?.string()
                    s?.let {
                        errorMsg = it.substring(it.indexOf("<body>"), s.indexOf("</body>"))
                        errorMsg = errorMsg?.replace("<body>", "")
                        errorMsg = errorMsg?.replace("\r\n", "")
                    }
                    webAnswer.result = true
                    // If the reply had no body, result is still true and response is left as
                    // WebAnswer created it.
                    errorMsg?.let { b -> webAnswer.response = b }
                    webAnswer.received = true
                } catch (e: Exception) {
                    webAnswer.result = false
                    webAnswer.response = e.toString()
                    webAnswer.received = true
                }

            }
        })
        // Block until the asynchronous callback has filled in the answer
        while (!webAnswer.received) {
            // The answer is checked every 500 ms, so the return can come up to half a second after
            // the callback.
            Thread.sleep(500)
        }
        return webAnswer
    }
}
