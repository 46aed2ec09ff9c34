/*
 * Immutable result flag with data and error strings, defaulting to false and empty.
 */
package com.renvoto.komfoventcloud.domain.models

data class WriteSingleAnswer(
    val result: Boolean = false,
    val data: String = "",
    val error: String = "",
)
