/*
 * Builds the air quality control row of the settings list as a plain arrow item titled from a
 * localized string. No parameter value is read, so createItem ignores the view model.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.advanced

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.models.ListItem

class AdvancedAirQualityControl (private val context: Context): IListItem{
    /**
     * The same resource id serves as the item's id and as the key for its title text.
     */
    val id = R.string.TXT_AIR_QUALITY_CONTROL

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        return ListItem(id, context.resources.getString(id)).createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }

}
