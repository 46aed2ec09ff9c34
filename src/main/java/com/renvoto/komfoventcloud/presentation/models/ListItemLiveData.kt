/*
 * Carries an update's outcome for a list position; count defaults to 1.
 */
package com.renvoto.komfoventcloud.presentation.models

class ListItemLiveData (
    var result: Boolean,
    var position: Int,
    var value: String = "",
    var errorMsg: String = "",
    var count: Int = 1
    )
