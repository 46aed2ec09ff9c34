/*
 * Builds on/off rows labelled from a string resource id and sends their toggles to the view model,
 * independently of Item.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings

import android.content.Context
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.extensions.tryToString
import com.renvoto.komfoventcloud.presentation.models.ListItem

abstract class SwitchItem(private val context: Context) {
    open fun createSwitchItem(
        id: Int,
        paramName: String,
        value: Boolean
    ): ListItem {
        // id must be a valid string resource, because getString throws Resources.NotFoundException
        // otherwise; the same id also becomes the row id.
        val name = context.resources.getString(id)

        return ListItem(id, name, paramName, switchState = value).
        createOnOffItem()
    }
    open fun changeStateAction(mvm: ParameterListViewModel, paramName: String, position: Int, state: Boolean) {
        mvm.changeItemState(position, paramName, state.tryToString())
    }
}
