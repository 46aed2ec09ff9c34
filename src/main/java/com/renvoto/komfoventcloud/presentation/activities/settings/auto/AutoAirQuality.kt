/*
 * Builds an arrow row with a value for the air-quality setpoint, whose units depend on which
 * sensor types are reported. AirQualityControlHelper maps the two sensor-type parameters to a unit
 * label, and the setpoint itself is shown in integer form.
 */
package com.renvoto.komfoventcloud.presentation.activities.settings.auto

import android.content.Context

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.ParameterListViewModel
import com.renvoto.komfoventcloud.presentation.activities.settings.IListItem
import com.renvoto.komfoventcloud.presentation.activities.settings.Item
import com.renvoto.komfoventcloud.presentation.extensions.tryToInt
import com.renvoto.komfoventcloud.presentation.helpers.AirQualityControlHelper
import com.renvoto.komfoventcloud.presentation.models.ListItem

class AutoAirQuality(private val context: Context) : Item(context), IListItem {
    /**
     * Created once per row object and reused on every createItem call.
     */
    private val helper = AirQualityControlHelper(context)

    override fun createItem(mvm: ParameterListViewModel): ListItem {
        id = R.string.TXT_AIR_IMPURITY
        paramName = "airqualitysetpoint"
        // The units are chosen from both sensor-type readings, so a change in either one changes
        // the label on the next rebuild.
        units = helper.getAirQualityUnits(
            mvm.getValueOf("airqualitysensortypeb8"),
            mvm.getValueOf("airqualitysensortypeb9")
        )

        return this.createListItem(
            ARROW_TYPE_WITH_VALUE,
            mvm.getValueOf(paramName).tryToInt().toString(),
        )
    }

    override fun resolveFormatOfNewValue(newValue: String, currentValue: String): String {
        TODO("Not yet implemented")
    }
}
