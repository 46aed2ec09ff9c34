/*
 * Builds a read-only info row for specific power from the "spi" parameter, formatting the value
 * with divideFrom before createInfoItem produces the ListItem.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.efficiencyandconsumption

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.extensions.divideFrom
import com.renvoto.komfoventcloud.presentation.models.ListItem

class SpecificPower(val context: Context) : Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        itemName = context.resources.getString(R.string.TXT_SPECIFIC_POWER)
        // divideFrom gets the constant 1000 and the "%.3f" pattern, which prints three decimal
        // places; no units are set here, so units keeps whatever value this object already holds.
        value = mvm.getValueOf("spi").divideFrom(1000, "%.3f")

        return createInfoItem(mvm)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }

}
