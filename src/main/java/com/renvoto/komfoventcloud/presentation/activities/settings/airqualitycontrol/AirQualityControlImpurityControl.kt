/*
 * Builds a switch row for impurity control, taking its current state from the view model's
 * "impuritycontrol" parameter.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.airqualitycontrol

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

class AirQualityControlImpurityControl(val context: Context) : Item(context), IListItem
{
    override fun createItem(mvm: ParameterListViewModel): ListItem
    {
        // Both fields are set on every createItem call, before paramName is passed to getValueOf
        // and createListItem is called.
        id = R.string.TXT_IMPURITY_CONTROL
        paramName = "impuritycontrol"

        return createListItem(SWITCH_TYPE, mvm.getValueOf(paramName))
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String
    {
        TODO("Not yet implemented")
    }
}
