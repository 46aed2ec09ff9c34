/*
 * Builds the "about" row for the firmware of control panel 2. It mirrors Panel1Firmware but reads
 * "ctrlpanelfw2" and formats it with CloudAhuData.PanelFw before building the info item.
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
 * Representing item of firmware version of 2. panel of AHU
 */
class Panel2Firmware(val context: Context): Item(context), IListItem {
    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // The digit here must match the parameter read below; copying this class for a third panel
        // means changing both.
        itemName = "${context.resources.getString(R.string.TXT_PANEL)} 2"
        value = CloudAhuData.PanelFw().getFwString(mvm.getValueOf("ctrlpanelfw2"))
        return createInfoItem(mvm = mvm)
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
