/*
 * Builds the settings-list row for the override mode's contact-activation option, and the dialog
 * used to change it. createItem reads "overridemode" from the view model and maps it through
 * ovrModeToResourceId to a localized label for an arrow row. getSelectValueDialog builds a
 * separate ListItem with three fixed choices and hands it, with the width, position and listener,
 * to SelectValueDialog. Both the row and the dialog item carry the same id.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.modes.ovr

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.extensions.ovrModeToResourceId
import com.renvoto.komfoventcloud.presentation.models.ListItem
import com.renvoto.komfoventcloud.presentation.popups.OnSaveInSelectValueClicked
import com.renvoto.komfoventcloud.presentation.popups.SelectValueDialog

class OvrActivateByContact(private val context: Context) : IListItem {
    /**
     * The string resource id doubles as the row identifier, so the list row and the dialog item
     * built below share it.
     */
    private val id = R.string.TXT_ACT_BY_CONTACT
    private val paramName = "overridemode"
    
    /**
     * The raw parameter code is turned into a resource id and then resolved, so the row shows
     * localized text rather than the stored code.
     */
    override fun createItem(mvm: ParameterListViewModel): ListItem{
        return ListItem(id = id,
            name = context.resources.getString(id),
            paramName = paramName,
            value = context.resources.getString(mvm.getValueOf(paramName).ovrModeToResourceId())).createArrowItem()
    }
    
    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }

    /**
     * The options are listed in a fixed order: the TXT_ALL_TIME, TXT_IF_ON and TXT_IF_OFF strings.
     * The selected value is copied into the dialog item as its value.
     */
    fun getSelectValueDialog(
        screenWidth: Int,
        position: Int,
        listener: OnSaveInSelectValueClicked,
        selected: String) : SelectValueDialog{
        val itemForDialog = ListItem(
            id = id,
            name = context.resources.getString(R.string.TXT_ACT_BY_CONTACT),
            value = selected,
            strArray = arrayListOf(
                context.resources.getString(R.string.TXT_ALL_TIME),
                context.resources.getString(R.string.TXT_IF_ON),
                context.resources.getString(R.string.TXT_IF_OFF)))

        return  SelectValueDialog(
            context = context,
            itemData = itemForDialog,
            width = screenWidth,
            position = position,
            listener = listener)
    }
}
