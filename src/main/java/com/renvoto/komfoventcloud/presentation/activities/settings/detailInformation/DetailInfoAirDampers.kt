/*
 * Builds one read-only row for the settings detail list from the "airdampers" parameter.
 * createItem reads the current value from the view model, passes it through checkIntInRange, and
 * wraps the result in a ListItem with a localized label and a percent unit, finished as a no-arrow
 * item.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.detailInformation

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.checkIntInRange
import com.renvoto.komfoventcloud.presentation.models.ListItem

class DetailInfoAirDampers(private val context: Context) : IListItem {
    val paramName = "airdampers"
    val id = R.string.TXT_AIR_DAMPERS
    /**
     * The unit text is read from resources once, when the object is built. The label is looked up
     * again on each createItem call.
     */
    val units = context.resources.getString(R.string.UNITS_PERCENT)

    override fun createItem(mvm: ParameterListViewModel): ListItem {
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
