/*
 * Turns a row's mutable fields (resource id, parameter name, label, value, units, value type and
 * switch flags) into a ListItem of one of six layout kinds. Subclasses set those fields, then call
 * createMenuItem, createInfoItem or a createListItem overload. Each overload converts its value to
 * a string and passes it to getListItem, which resolves the display name and picks the ListItem
 * factory by type code. Switch toggles go back to the view model through changeStateAction.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings

import android.content.Context
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.extensions.convertToBool
import com.renvoto.komfoventcloud.presentation.extensions.tryToString
import com.renvoto.komfoventcloud.presentation.models.ListItem
import kotlin.text.isBlank

abstract class Item(private val context: Context) {
    /**
     * Type codes matched in getListItem; any other code yields an empty ListItem. The WITH_VALUE
     * variants carry value and units, while the plain arrow and no-arrow kinds drop them.
     */
    val ARROW_TYPE = 1
    val NO_ARROW_TYPE = 2
    val SWITCH_TYPE = 3
    val SWITCH_TYPE_WITH_VALUE = 4
    val ARROW_TYPE_WITH_VALUE = 5
    val NO_ARROW_TYPE_WITH_VALUE = 6

    /**
     * Read only by SWITCH_TYPE_WITH_VALUE; plain SWITCH_TYPE takes its state from the value string
     * instead.
     */
    var valueVisible = false
    var switchState = false
    var units = ""

    /**
     * -1 means no string resource, so getListItem uses itemName exactly as given, even when it is
     * blank.
     */
    var id = -1
    var paramName = ""
    var valueType = "decimal"
    var itemName = ""
    var value = ""

    /**
     * Same as the three-argument form with a blank name, so the label comes from the string
     * resource when id is set.
     */
    open fun createListItem(
        type: Int,
        value: String,
    ): ListItem {
        return getListItem(type, "", value)
    }

    open fun createListItem(
        type: Int,
        itemName: String = "",
        value: String = "",
    ): ListItem {
        return getListItem(type, itemName, value)
    }

    /**
     * Int and Float values are converted with toString before reaching getListItem, e.g. 21.5f
     * becomes "21.5".
     */
    open fun createListItem(
        type: Int,
        itemName: String = "",
        value: Int,
    ): ListItem {
        return getListItem(type, itemName, value.toString())
    }

    open fun createListItem(
        type: Int,
        itemName: String = "",
        value: Float,
    ): ListItem {
        return getListItem(type, itemName, value.toString())
    }

    /**
     * ARROW_TYPE ignores the value argument, so the row shows only its name.
     */
    open fun createMenuItem(mvm: ParameterListViewModel): ListItem {
        return createListItem(ARROW_TYPE, itemName,value)
    }

    /**
     * Shows the value with the units and valueType fields, without an arrow.
     */
    open fun createInfoItem(mvm: ParameterListViewModel): ListItem {
        return createListItem(NO_ARROW_TYPE_WITH_VALUE, itemName,value)
    }

    /**
     * Converts the new switch state with tryToString and hands it, with the row position and
     * parameter name, to the view model.
     */
    open fun changeStateAction(mvm: ParameterListViewModel, paramName: String, position: Int, state: Boolean) {
        mvm.changeItemState(position, paramName, state.tryToString())
    }

    /**
     * Uses the itemName field rather than a parameter, with an empty value.
     */
    open fun createListItem(
        type: Int
    ): ListItem {
        return getListItem(type, itemName, "")
    }

    private fun getListItem(
        type: Int,
        itemName: String = "",
        value: String
    ): ListItem {
        // Fall back to the string resource when no explicit name is given
        val name: String =
            if (itemName.isBlank() && id != -1) context.resources.getString(id) else itemName

        return when (type) {
            ARROW_TYPE -> {
                return ListItem(id, name, paramName, isValueVisible = false, value = "").createArrowItem()
            }

            NO_ARROW_TYPE -> {
                return ListItem(id, name, paramName, value = "", units = "").createNoArrowItem()
            }

            // Example: with id set, itemName blank and SWITCH_TYPE, the label is the resource text
            // and the switch state comes from convertToBool on the value string; units and
            // valueType are not used.
            SWITCH_TYPE -> {
                val state = value.convertToBool()
                return ListItem(id, name, paramName, switchState = state).createOnOffItem()
            }

            // Visibility and switch state come from the valueVisible and switchState fields, not
            // from the value string.
            SWITCH_TYPE_WITH_VALUE -> {
                return ListItem(
                    id,
                    name,
                    paramName,
                    isValueVisible = valueVisible,
                    switchState = switchState,
                    value = value,
                    units = units
                ).createOnOffItem()
            }

            ARROW_TYPE_WITH_VALUE -> {
                return ListItem(
                    id,
                    name,
                    paramName,
                    value = value,
                    units = units,
                    valueType=valueType
                ).createArrowItem()
            }

            NO_ARROW_TYPE_WITH_VALUE -> {
                return ListItem(
                    id,
                    name,
                    paramName,
                    value = value,
                    units = units,
                    valueType=valueType
                ).createNoArrowItem()
            }

            else -> {
                // Unknown type codes produce an empty placeholder item rather than failing.
                ListItem().getEmpty()
            }
        }
    }
}
