/*
 * Builds the settings row for automatic time and date synchronization, shown as a switch whose
 * state is read from the view model and passed to the base class as a string.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.settings

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.extensions.tryToString
import com.renvoto.komfoventcloud.presentation.models.ListItem

class AutomaticTimeSynchronization(context: Context): Item(context),
    IListItem {

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // The inherited id and paramName are set first, so they already hold these values when
        // super.createListItem runs below.
        id = R.string.TXT_TIME_DATE_SYNCHRONIZATION
        paramName = "timetsinceepoch"

        val value = mvm.getTimeSynchState()
        return super.createListItem(SWITCH_TYPE, value.tryToString())
    }

    override fun resolveFormatOfNewValue(newValue:String, currentValue: String): String {
        TODO("Not yet implemented")
    }

}
