/*
 * Builds an on/off switch row that shows the raw value of the allowdehumidifywithcooling
 * parameter.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.contrlosequence

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

/**
 * The context is taken only to pass on to Item, and the class keeps no reference of its own.
 */
class ControlSequenceAllowDehumidify(context: Context) : Item(context), IListItem {

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        id = R.string.TXT_ALLOW_DEHUMIDIFYING
        paramName = "allowdehumidifywithcooling"
        // The parameter key is repeated as a literal instead of reading paramName, so the two
        // strings must be changed together.
        return this.createListItem(
            SWITCH_TYPE,
            mvm.getValueOf("allowdehumidifywithcooling"),
        )
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
