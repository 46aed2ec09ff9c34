/*
 * Builds the away-mode electric heater row as a switch, using the fields and createListItem helper
 * inherited from Item instead of building a ListItem directly.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.away

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class AwayElectricHeater(private val context: Context) : Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {

        // Each createItem call writes these inherited fields before createListItem runs, so the
        // instance then carries id 601, "awayheating" and the localized heater title.
        id = 601
        paramName = "awayheating"
        itemName = context.resources.getString(R.string.TXT_ELECTRIC_HEATER)

        return createListItem(
            SWITCH_TYPE,
            itemName,
            mvm.getValueOf("awayheating")
        )

    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
