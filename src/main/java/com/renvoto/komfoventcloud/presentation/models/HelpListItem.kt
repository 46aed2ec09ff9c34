package com.renvoto.komfoventcloud.presentation.models

/**
 * One FAQ entry; both texts may hold HTML.
 */
data class HelpListItem(
    val question: String,
    val answer: String
)
