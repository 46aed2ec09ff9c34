/*
 * Builds the "about" row for the main module firmware. The raw "mainmodulefw" parameter is turned
 * into display text by CloudAhuData.MainModuleFw, so the version format is decided there, not
 * here.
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
 * Representing item of firmware version of main module of AHU
 */
class Firmware(val context: Context): Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        itemName = context.resources.getString(R.string.TXT_MAIN_MODULE_FIRMWARE)
        // A new MainModuleFw is created on each call. IdCode reads the same parameter through it
        // to get the controller type for its label.
        value = CloudAhuData.MainModuleFw().getFwString(mvm.getValueOf("mainmodulefw"))
        return createInfoItem(mvm = mvm)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
