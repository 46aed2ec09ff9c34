/*
 * Contract for settings rows that build a ListItem from the shared ParameterListViewModel and turn
 * a newly entered value string, given the current one, into the string to use.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings

import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.models.ListItem

interface IListItem {
    fun createItem(
        mvm: ParameterListViewModel) : ListItem
    fun resolveFormatOfNewValue(newValue: String, currentValue: String): String
}
