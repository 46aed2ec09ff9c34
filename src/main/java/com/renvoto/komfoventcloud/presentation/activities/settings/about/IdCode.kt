/*
 * Builds the "about" row for the unit's id. The label combines a controller type, derived from the
 * main module firmware parameter, with the localized id text, and the value is whatever getAhuId
 * returns.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.about

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.domain.models.CloudAhuData
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.models.ListItem

/**
 * Representing item of id code of AHU
 */
class IdCode(val context: Context): Item(context), IListItem{
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // The label is the controller type, one space, then the localized text. Because of this it
        // changes with the firmware value, unlike the fixed labels of the other rows.
        itemName = "${CloudAhuData.MainModuleFw().getControllerType(mvm.getValueOf("mainmodulefw"))} ${context.resources.getString(R.string.TXT_ID)}"
        value = mvm.getAhuId()
        return createInfoItem(mvm = mvm)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
