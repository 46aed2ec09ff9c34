/*
 * Builds the clean filters calibration row as a plain arrow item titled from a localized string;
 * it shows no value, so createItem does not touch the view model.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.advanced

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.models.ListItem

class AdvancedCleanFiltersCalibration (private val context: Context): IListItem{
    /**
     * Used both as the item's id and to look up its title.
     */
    val id = R.string.TXT_CLEAN_FILTERS_CALIBRATION

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        return ListItem(id, context.resources.getString(id)).createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }

}
