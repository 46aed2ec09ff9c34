/*
 * Builds the arrow row for control-sequence stage 2, mapping the stored stage code to a display
 * name through ControlSequenceHelper.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.contrlosequence

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.helpers.ControlSequenceHelper
import com.renvoto.komfoventcloud.presentation.models.ListItem

class ControlSequenceStage2(val context: Context) : Item(context), IListItem {
    private val controlSequenceHelper = ControlSequenceHelper(context)

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        id = 80
        paramName = "controlsequencestage2"
        // Unlike stage 1, the label is stored in the inherited itemName and also passed explicitly
        // to createListItem; it is the stage text followed by a space and 2.
        itemName = context.resources.getString(R.string.TXT_STAGE) + " 2"
        valueType = "string"

        // paramName must already be set here, because it is the key used for the lookup.
        val stageValueString = mvm.getValueOf(paramName)
        val stageName = controlSequenceHelper.getStageName(stageValueString)

        return this.createListItem(
            ARROW_TYPE_WITH_VALUE,
            itemName,
            stageName
        )
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
