/*
 * Holds one list row's display state and builds copies preset for three row styles: switch only,
 * arrow with value, and value without arrow.
 */
package com.renvoto.komfoventcloud.presentation.models

data class ListItem (
    var id: Int = -1,
    var name: String = "",
    var paramName: String = "",
    val isArrowVisible: Boolean = true,
    val isSwitchVisible: Boolean = false,
    val isValueVisible: Boolean = true,
    var switchState: Boolean = false,
    var value: String = "",
    var units: String = "",
    val valueType: String = "decimal",
    val strArray: ArrayList<String> = ArrayList()
    ){

    /**
     * Keeps id, names and switch state; value, units and valueType fall back to defaults.
     */
    fun createOnOffItem(): ListItem {
        return ListItem(
            id = id, name = name, paramName = paramName,
            isArrowVisible = false, isValueVisible = false, isSwitchVisible = true, switchState = switchState)
    }

    /**
     * The arrow stays visible by default; strArray is not copied, so the copy starts with an empty
     * list.
     */
    fun createArrowItem(): ListItem {
        return ListItem(
            id = id, name = name, paramName = paramName,
            value = value, units = units, valueType = valueType, isValueVisible = isValueVisible)
    }

    /**
     * valueType resets to "decimal" instead of being copied.
     */
    fun createNoArrowItem(): ListItem {
        return ListItem(
            id = id, name = name, paramName = paramName,
            value = value, units = units, isArrowVisible = false)
    }

    /**
     * Ignores this item's fields.
     */
    fun getEmpty(): ListItem {
        return ListItem(name = "", id = -1)
    }
}
