package com.renvoto.komfoventcloud.data.repository

import com.renvoto.komfoventcloud.domain.models.WebAnswer
import com.renvoto.komfoventcloud.domain.repository.UserAgreementDownloaderInterface
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Sends a GET to the agreement page and returns its HTML as the response; the method blocks its
 * caller until a callback has run.
 */
class UserAgreementDownloaderImpl() : UserAgreementDownloaderInterface {

    // lang is the full page address, the language code already appended
    override fun downloadUserAgreement(lang: String): WebAnswer {
        val webAnswer = WebAnswer()

        val client: OkHttpClient = OkHttpClient()
            .newBuilder()
            .connectTimeout(10_000, TimeUnit.MILLISECONDS)
            .callTimeout(10_000, TimeUnit.MILLISECONDS)
            .build()

        val request: Request = Request.Builder()
            .url(lang)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                webAnswer.result = false
                webAnswer.response = e.toString()
                webAnswer.received = true
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    // Only a successful answer counts; an error page is not the agreement
                    webAnswer.response = response.body?.string() ?: ""
                    webAnswer.result = response.isSuccessful
                } catch (e: Exception) {
                    webAnswer.result = false
                    webAnswer.response = e.toString()
                }
                webAnswer.received = true
            }
        })
        while (!webAnswer.received) {
            Thread.sleep(500)
        }
        return webAnswer
    }
}
