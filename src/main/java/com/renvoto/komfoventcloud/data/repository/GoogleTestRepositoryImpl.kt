/*
 * Tells whether the network reaches a test address: one OkHttp GET is queued, its callback fills
 * the shared WebAnswer on another thread, and the calling thread polls that object every 500 ms,
 * so it blocks until a callback runs, bounded by the ten-second call timeout.
 */
package com.renvoto.komfoventcloud.data.repository

import com.renvoto.komfoventcloud.domain.models.WebAnswer
import com.renvoto.komfoventcloud.domain.repository.GoogleTestRepInterface
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Sends a GET to the connection test address; any answer gives result true. The method blocks its
 * caller until a callback has run.
 */
class GoogleTestRepositoryImpl() : GoogleTestRepInterface {
    /**
     * This is read once per instance from a system property, so the property must be set before
     * the repository is built.
     */
    private val connectionTestAddress = System.getProperty("connection.test.address", "https://www.google.com")

    override fun connectToGoogle(): WebAnswer {
        val webAnswer = WebAnswer()

        val client: OkHttpClient = OkHttpClient()
            .newBuilder()
            .connectTimeout(10_000, TimeUnit.MILLISECONDS)
            .callTimeout(10_000, TimeUnit.MILLISECONDS)
            .build()

        val request: Request = Request.Builder()
            .url(connectionTestAddress)
            .build()

        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                webAnswer.result = false
                webAnswer.response = e.toString()
                webAnswer.received = true
            }

            override fun onResponse(call: Call, response: Response) {
                webAnswer.result = true
                // Any status, an error code included, counts as reachable; only the code is kept,
                // e.g. "404".
                webAnswer.response = response.code.toString()
                response.close()
                webAnswer.received = true
            }
        })
        // Each callback sets received last, so result and response are already filled when the
        // loop ends.
        while (!webAnswer.received) {
            Thread.sleep(500)
        }
        return webAnswer
    }
}
