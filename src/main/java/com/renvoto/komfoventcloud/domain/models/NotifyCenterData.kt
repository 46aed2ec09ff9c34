/*
 * Read-only holder for a Message plus seven integer fields, all fixed at construction.
 */
package com.renvoto.komfoventcloud.domain.models

class NotifyCenterData(
    val id: Int,
    val created: Int,
    val show: Int,
    val period: Int,
    val connect: Int,
    val from: Int,
    val till: Int,
    val message: Message,
)
