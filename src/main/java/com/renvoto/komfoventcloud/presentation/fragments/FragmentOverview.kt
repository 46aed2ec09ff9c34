/*
 * Shows airflow, temperature, filter and humidity readings from the activity-scoped MainViewModel.
 * onCreateView observes overviewResultLiveData with viewLifecycleOwner, and each emission writes
 * seven text views, appending unit strings from resources. The flow unit is chosen from two
 * view-model parameters, read again on every update. onResume passes 1 to changeFragment, so the
 * shared view model hears it each time this screen comes back.
 */
package com.renvoto.komfoventcloud.presentation.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.MainViewModel
import com.renvoto.komfoventcloud.presentation.models.OverviewFragData

class FragmentOverview : Fragment() {

    private val mvm: MainViewModel by activityViewModels()

    override fun onResume() { super.onResume(); mvm.changeFragment(1) }

    @SuppressLint("UseCompatLoadingForColorStateLists")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_overview, container, false)
        val context = v.context
        try {
            // Units are worked out again for each field on every emission, so a change to
            // flowcontrol or flowunits shows up on the next update without recreating the view.
            val liveDataObserver = Observer<OverviewFragData> { command ->
                v.findViewById<TextView>(R.id.overview_extract_flow).text = "${command.extractFlow}${getFlowUnits(context)}"
                v.findViewById<TextView>(R.id.overview_supply_flow).text = "${command.supplyFlow}${getFlowUnits(context)}"
                v.findViewById<TextView>(R.id.overview_supply_temp).text = "${command.supplyTemp}${getTempUnits(context)}"
                v.findViewById<TextView>(R.id.overview_extract_temp).text = "${command.extractTemp}${getTempUnits(context)}"
                // Filter clogging takes a hard-coded percent sign, while the other fields take
                // their units from string resources.
                v.findViewById<TextView>(R.id.overview_filter_clogging).text = "${command.filterImpurity}%"
                v.findViewById<TextView>(R.id.overview_outdoor_temp).text = "${command.outdoorTemp}${getTempUnits(context)}"
                v.findViewById<TextView>(R.id.overview_humidity).text = "${command.humidity}${getHumUnits(context)}"
            }
            // The view owns this observer's lifecycle, so it is removed when the view is destroyed.
            mvm.overviewResultLiveData.observe(viewLifecycleOwner, liveDataObserver)
        } catch (e: IllegalAccessException) { e.printStackTrace() }
        return v
    }

    /**
     * flowcontrol "3" takes priority and gives percent, whatever flowunits holds. Otherwise
     * flowunits "1" gives UNITS_LS, and any other value gives UNITS_M3H. For example, flowcontrol
     * "2" with flowunits "1" gives UNITS_LS, and flowcontrol "3" with flowunits "1" still gives
     * percent.
     */
    private fun getFlowUnits(context: Context): String {
        val flowControl = mvm.getParameterValue("flowcontrol")
        val flowUnits = mvm.getParameterValue("flowunits")
        return if (flowControl == "3") { context.resources.getString(R.string.UNITS_PERCENT) }
        else if (flowUnits == "1") { context.resources.getString(R.string.UNITS_LS) }
        else { context.resources.getString(R.string.UNITS_M3H) }
    }

    private fun getTempUnits(context: Context) = context.resources.getString(R.string.UNITS_C)

    private fun getHumUnits(context: Context) = context.resources.getString(R.string.UNITS_RH)

}
