/*
 * Picks the unit label for flow values from the flow control setting, the parameter list being
 * shown and the chosen flow unit setting.
 */
package com.renvoto.komfoventcloud.presentation.helpers

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.domain.defines.Def

class FlowUnitsHelper(private val context: Context) {

    fun getSystemFlowUnits(parameterListType: Int, flowCtrl: String, flowUnits: String): String {
        // The branch order matters. When flowCtrl is "3" or "1", flowUnits is never consulted.
        // Only for other flowCtrl values does flowUnits "1" give L/s, and anything else gives
        // m³/h. For example, flowCtrl="0" with flowUnits="1" gives L/s.
        return when {
            flowCtrl == "3" -> context.resources.getString(R.string.UNITS_PERCENT)
            flowCtrl == "1" -> {
                // Parameter lists 1007-1009 show flow in percent, all others in pascals
                when (parameterListType) {
                    Def.MENU_OVR_ID -> context.resources.getString(R.string.UNITS_PERCENT)
                    Def.MENU_FIREPLACE_ID -> context.resources.getString(R.string.UNITS_PERCENT)
                    Def.MENU_KITCHEN_ID -> context.resources.getString(R.string.UNITS_PERCENT)
                    else -> context.resources.getString(R.string.UNITS_PA)
                }
            }
            flowUnits == "1" -> context.resources.getString(R.string.UNITS_LS)
            else -> context.resources.getString(R.string.UNITS_M3H)
        }
    }
}
