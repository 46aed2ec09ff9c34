/*
 * Posts the status icon mask, converted with tryToInt, to the icon indicator unless it is empty.
 */
package com.renvoto.komfoventcloud.presentation

import com.renvoto.komfoventcloud.presentation.extensions.tryToInt

fun MainViewModel.updateMainViewIconData() {
    val param = getParameterValue("statusiconmask")

    if (param.isNotEmpty()) {
        mainActivityIconIndication.postValue(param.tryToInt())
    }
}
