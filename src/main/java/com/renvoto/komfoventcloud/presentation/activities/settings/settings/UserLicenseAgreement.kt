/*
 * Builds a fixed arrow row that leads to the user license agreement, showing a static
 * agreement-state description instead of a value from the view model.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.settings

import android.content.Context
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.models.ListItem

class UserLicenseAgreement(private val context: Context): IListItem {

    val id = R.string.TXT_USER_AGREEMENT
    val paramName = "privacyagreement"

    override fun createItem(mvm: ParameterListViewModel): ListItem {

        // The parameter name "privacyagreement" lets the list tell this row apart, while the text
        // comes only from resources.
        return ListItem(id,
            context.resources.getString(id),
            paramName,
            value = context.resources.getString(R.string.TXT_AGREEMENT_STATE_DESCRIPTION),
            valueType = "string")
            .createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
