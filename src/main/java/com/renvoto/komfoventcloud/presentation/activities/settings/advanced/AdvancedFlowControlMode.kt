/*
 * Builds the flow control mode row: the raw "flowcontrol" value from the view model is turned into
 * a readable mode name by FlowControlParametersHelper. That name is shown on an arrow item tagged
 * with the parameter name and a string value type.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.advanced

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.helpers.FlowControlParametersHelper
import com.renvoto.komfoventcloud.presentation.models.ListItem

class AdvancedFlowControlMode (private val context: Context): IListItem{
    /**
     * Created once per row object with the same context and reused on every createItem call.
     */
    private val flowControlHelper = FlowControlParametersHelper(context)
    val id: Int = R.string.TXT_FLOW_CONTROL_MODE
    val paramName: String = "flowcontrol"

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        // The literal repeats paramName, so changing the parameter key means changing both.
        val value = mvm.getValueOf("flowcontrol")
        return ListItem(id, context.resources.getString(id),
            paramName, value = flowControlHelper.getFlowControlName(value),
            valueType = "string").createArrowItem()
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }

}
