/*
 * Converts temperature control mode codes and room sensor panel codes to localized labels and
 * back. It also builds the mode and sensor pickers from the panels value and decides when the
 * sensor selector is shown. Reverse lookups match on label text, so they only accept strings
 * produced by these same resource lookups.
 */
package com.renvoto.komfoventcloud.presentation.helpers

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.extensions.tryToInt

class TemperatureControlParamsHelper(private var context: Context) {

    /**
     * These are the mode codes written back by getTempCtrlSelectionValue and read by
     * getTempCtrlName.
     */
    val SUPPLY = "0"
    val EXTRACT = "1"
    val ROOM = "2"
    val BALANCED = "3"

    /**
     * These are the panel codes returned for the "Panel 1" and "Panel 2" labels.
     */
    val PANEL_1 = "0"
    val PANEL_2 = "1"

    val BOTH_PANELS = "3"
    val NO_PANEL_CONNECTED = "0"

    fun getTempCtrlName(value: String) =
        when (value) {
            SUPPLY -> context.resources.getString(R.string.TXT_SUPPLY_LC)
            EXTRACT -> context.resources.getString(R.string.TXT_EXTRACT_LC)
            ROOM -> context.resources.getString(R.string.TXT_ROOM_LC)
            BALANCED -> context.resources.getString(R.string.TXT_BALANCED_LC)
            else -> context.resources.getString(R.string.TXT_NO_TEXT)
        }

    /**
     * When panels parses to 0, the same code as NO_PANEL_CONNECTED, the Room option is left out.
     * Any other value lists all four modes.
     */
    fun getTempCtrlModeList(panels: String): ArrayList<String> {
        val names = when (panels.tryToInt()) {
            0 -> arrayListOf(
                context.resources.getString(R.string.TXT_SUPPLY_LC),
                context.resources.getString(R.string.TXT_EXTRACT_LC),
                context.resources.getString(R.string.TXT_BALANCED_LC)
            )
            else -> arrayListOf(
                context.resources.getString(R.string.TXT_SUPPLY_LC),
                context.resources.getString(R.string.TXT_EXTRACT_LC),
                context.resources.getString(R.string.TXT_ROOM_LC),
                context.resources.getString(R.string.TXT_BALANCED_LC)
            )
        }

        return names
    }

    /**
     * "1" and "2" each give a single panel entry and "3" gives both. Any other non-empty value
     * also returns an empty list.
     */
    fun getSensorsList(panels: String): ArrayList<String> {
        val list = arrayListOf<String>()

        // An empty value yields no panel entries
        if (panels.isEmpty()) return list

        when (panels) {
            "1" -> list.apply {
                add(context.resources.getString(R.string.TXT_PANEL) + " 1")
            }
            "2" -> list.apply {
                add(context.resources.getString(R.string.TXT_PANEL) + " 2")
            }
            BOTH_PANELS -> list.apply {
                add(context.resources.getString(R.string.TXT_PANEL) + " 1")
                add(context.resources.getString(R.string.TXT_PANEL) + " 2")
            }
        }

        return list
    }

    /**
     * Unrecognized labels give "-1", which is not one of the mode codes.
     */
    fun getTempCtrlSelectionValue(value: String): String =
        when (value){
            context.resources.getString(R.string.TXT_SUPPLY_LC) -> SUPPLY
            context.resources.getString(R.string.TXT_EXTRACT_LC) -> EXTRACT
            context.resources.getString(R.string.TXT_ROOM_LC) -> ROOM
            context.resources.getString(R.string.TXT_BALANCED_LC) -> BALANCED
            else -> "-1"
        }

    /**
     * Any label other than the two panel labels gives an empty string.
     */
    fun getRoomSensorSelectionValue(value: String): String =
        when (value){
            context.resources.getString(R.string.TXT_PANEL) + " 1" -> PANEL_1
            context.resources.getString(R.string.TXT_PANEL) + " 2" -> PANEL_2
            else -> ""
        }

    fun getRoomSensorSelectionName(value: String): String =
        when (value) {
            PANEL_1 -> context.resources.getString(R.string.TXT_PANEL) + " 1"
            PANEL_2 -> context.resources.getString(R.string.TXT_PANEL) + " 2"
            else -> ""
        }

    /**
     * For example, mode "2" with panels "3" gives true. Panels "1", or any non-Room mode, gives
     * false.
     */
    fun isSensorTypeSelectorVisible(mode: String, panels: String): Boolean {
        return mode == ROOM && panels.tryToInt() > 1
    }
}
