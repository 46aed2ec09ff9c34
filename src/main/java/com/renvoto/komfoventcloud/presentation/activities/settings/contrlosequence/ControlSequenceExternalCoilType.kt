/*
 * Builds an arrow row showing the configured external coil type as a name rather than the raw
 * code, using ControlSequenceHelper to map the stored value.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.contrlosequence

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.helpers.ControlSequenceHelper
import com.renvoto.komfoventcloud.presentation.models.ListItem

class ControlSequenceExternalCoilType(context: Context) : Item(context), IListItem {
    private val controlSequenceHelper = ControlSequenceHelper(context)

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        id = R.string.TXT_EXTERNAL_COIL_TYPE
        paramName = "controlsequencecoiltype"
        // Marked as string because the displayed value is the helper's name text, not a number.
        valueType = "string"
        // The lookup uses the key held in paramName, so paramName has to be assigned before this
        // call or the wrong parameter would be read.
        return this.createListItem(
            ARROW_TYPE_WITH_VALUE,
            controlSequenceHelper.getExternalCoilName(mvm.getValueOf(paramName))
        )
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
