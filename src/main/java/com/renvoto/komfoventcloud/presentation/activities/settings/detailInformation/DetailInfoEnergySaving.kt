/*
 * Reads "energysaving" from the view model and runs it through checkIntInRange. The result is
 * shown as a percent row with the localized energy-saving label, built as a no-arrow ListItem.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.checkIntInRange
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoEnergySaving(private val context: Context): IListItem {
    val paramName = "energysaving"
    val id = R.string.TXT_ENERGY_SAVING
    /**
     * Stored once at construction, so every row this object builds carries that same unit text.
     */
    val units = context.resources.getString(R.string.UNITS_PERCENT)

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // id is passed positionally as the first ListItem argument, and every other argument is
        // passed by name.
        return mvm.getValueOf(paramName).checkIntInRange()
            .let { value ->
                ListItem(
                    id,
                    paramName = paramName,
                    name = context.resources.getString(id),
                    value = value,
                    units = units
                ).createNoArrowItem()
            }
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
