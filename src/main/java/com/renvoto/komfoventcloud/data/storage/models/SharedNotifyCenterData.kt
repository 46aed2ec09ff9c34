package com.renvoto.komfoventcloud.data.storage.models

/**
 * created and show hold raw Int codes, and nothing here rejects values outside the ranges noted
 * below.
 */
class SharedNotifyCenterData(
    val id: Int,
    val created: Int, // 0, 1 or 2 days ago
    val show: Int, // 0-Readed, 1-UnReaded, 2-Deleted
    val period: Int,
    // grey - no connection
    // red - lost connection, try reconnect
    val connect: Int,
    val from: Int,
    val till: Int, // From and till create Connection issue period
    val message: String
)
