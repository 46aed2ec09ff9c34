/*
 * Shows energy readings from the activity-scoped MainViewModel. onCreateView inflates the layout
 * and observes nextActionOnEnergyFragLiveData, tied to viewLifecycleOwner. Each emission fills two
 * progress bars and four text fields. onResume passes 2 to changeFragment.
 */
package com.renvoto.komfoventcloud.presentation.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.MainViewModel
import com.renvoto.komfoventcloud.presentation.extensions.tryToInt
import com.renvoto.komfoventcloud.presentation.models.EnergyFragData

class FragmentEnergy : Fragment() {

    private val mvm: MainViewModel by activityViewModels()

    /**
     * Runs on every resume, not just the first, so the shared view model gets 2 again whenever
     * this screen returns to the foreground.
     */
    override fun onResume() { super.onResume(); mvm.changeFragment(2) }

    @SuppressLint("UseCompatLoadingForColorStateLists", "SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = inflater.inflate(R.layout.fragment_energy, container, false)
        try {
            // Views are looked up by id on each emission rather than cached. Every value except
            // efficiency goes through tryToInt before reaching a progress bar or getWattUnits.
            val liveDataObserver = Observer<EnergyFragData> { command ->
                v.findViewById<ProgressBar>(R.id.energy_pb_1).progress = command.progress1.tryToInt()
                v.findViewById<ProgressBar>(R.id.energy_pb_2).progress = command.progress2.tryToInt()
                v.findViewById<TextView>(R.id.energy_tv_power_consumption).text = getWattUnits(command.consumptionValue.tryToInt())
                v.findViewById<TextView>(R.id.energy_tv_heating_power).text = getWattUnits(command.heaterValue.tryToInt())
                v.findViewById<TextView>(R.id.energy_tv_heat_recovery).text = getWattUnits(command.heatRecovery.tryToInt())
                // Efficiency is shown as it arrives, without conversion, with a literal percent
                // sign.
                v.findViewById<TextView>(R.id.energy_tv_exchange_efficiency).text = "${command.exchangeEfficiency} %"
            }
            // The view is the lifecycle owner here, so the observer goes with the view.
            mvm.nextActionOnEnergyFragLiveData.observe(viewLifecycleOwner, liveDataObserver)
        } catch (e: IllegalAccessException) { e.printStackTrace() }
        return v
    }

    /**
     * Integer division truncates, so 1500 becomes "1kW". Exactly 1000 stays "1000W" because the
     * test is strictly greater than 1000.
     */
    private fun getWattUnits(watts: Int) = if (watts > 1000) "${watts / 1000}kW" else "${watts}W"

}
