/*
 * Maps flow control mode codes to labels and checks which mode is active. Each code is parsed with
 * tryToInt: 0 is CAV, 1 is VAV and 2 is DCV. Any other parsed value is labelled Off.
 */
package com.renvoto.komfoventcloud.presentation.helpers

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.extensions.tryToInt

class FlowControlParametersHelper(private var context: Context) {
    fun isFlowControlCAV(state: String): Boolean = state.tryToInt() == 0
    fun isFlowControlDCV(state: String): Boolean = state.tryToInt() == 2
    fun isFlowControlVAV(state: String): Boolean = state.tryToInt() == 1

    fun getFlowControlName(state: String): String =
        when (state.tryToInt()) {
            0 -> context.resources.getString(R.string.TXT_CAV)
            1 -> context.resources.getString(R.string.TXT_VAV)
            2 -> context.resources.getString(R.string.TXT_DCV)
            else -> context.resources.getString(R.string.TXT_OFF)
        }

    /**
     * The first three positions equal the codes 0 to 2, so a picker index converts directly to a
     * code. Off sits at index 3.
     */
    fun getFlowControlModesList(): ArrayList<String> {
        return arrayListOf(
            context.resources.getString(R.string.TXT_CAV),
            context.resources.getString(R.string.TXT_VAV),
            context.resources.getString(R.string.TXT_DCV),
            context.resources.getString(R.string.TXT_OFF)
        )
    }
}
