/*
 * Shows the unit's current ventilation mode and lets the user switch it. Each result from the view
 * model's mode-change LiveData swaps the loading spinner for the mode icon and name, animates the
 * progress bar toward the reported intensity and updates the next-scheduled-mode panel. Tapping
 * the mode button opens the alarm list when an alarm is active, otherwise the ModeDialog, whose
 * short and long clicks call back into this fragment. Timed modes go through EditNumValueDialog,
 * which hands the saved value back to changedParamValue keyed by the item id. ctx and width are
 * set in onCreateView, so every handler relies on the view having been created first.
 */
package com.renvoto.komfoventcloud.presentation.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.domain.defines.Def
import com.renvoto.komfoventcloud.presentation.MainViewModel
import com.renvoto.komfoventcloud.presentation.activities.ParameterListActivity
import com.renvoto.komfoventcloud.presentation.extensions.convertTempToFloat
import com.renvoto.komfoventcloud.presentation.extensions.convertToBool
import com.renvoto.komfoventcloud.presentation.extensions.tryToInt
import com.renvoto.komfoventcloud.presentation.models.DateManipulator
import com.renvoto.komfoventcloud.presentation.models.ListItem
import com.renvoto.komfoventcloud.presentation.popups.EditNumValueDialog
import com.renvoto.komfoventcloud.presentation.popups.ModeDialog
import com.renvoto.komfoventcloud.presentation.popups.OnLongModeItemClickListener
import com.renvoto.komfoventcloud.presentation.popups.OnModeItemClickListener
import com.renvoto.komfoventcloud.presentation.popups.OnSaveInEditNumDialogClicked

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FragmentChangeMode : Fragment(),
    OnModeItemClickListener,
    OnLongModeItemClickListener,
    OnSaveInEditNumDialogClicked {
    /**
     * Assigned in onCreateView; a callback that runs before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var ctx: Context
    /**
     * First element of Utility.getScreenSize, passed to every dialog as its popup width.
     */
    private var width = 0
    /**
     * Kept so a newer intensity result can cancel the loop still running toward the previous one.
     */
    private var progressAnimation: Job? = null
    private val mvm: MainViewModel by activityViewModels()
    /**
     * These ids tag the ListItem given to EditNumValueDialog and come back as paramId in
     * changedParamValue, so they must stay distinct from one another.
     */
    private val ID_OVR = 6
    private val ID_HOLIDAY = 5
    private val ID_KITCHEN = 7
    private val ID_FIREPLACE = 8

    override fun onResume() {
        super.onResume()
        // Reports index 0 to the view model on every resume, not only the first time the fragment
        // is shown.
        mvm.changeFragment(0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val v = inflater.inflate(R.layout.fragment_change_mode, container, false)
        ctx = v.context
        // Assumes the inflated view's context is an Activity; the cast throws ClassCastException
        // otherwise.
        width = Utility.getScreenSize((ctx as Activity))[0]
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed and resume for a
        // recreated view.
        mvm.changeModeResultLiveData.observe(viewLifecycleOwner) {result->
            v.findViewById<ProgressBar>(R.id.pb_wait_mode_name_image).visibility = View.GONE
            v.findViewById<LinearLayout>(R.id.mode_name_image_layout).visibility =View.VISIBLE
            v.findViewById<ImageView>(R.id.mode_btn_image).setImageResource(result.modeImageResId)
            v.findViewById<TextView>(R.id.mode_btn_text).text = ctx.resources.getString(result.modeNameResId)
            animateProgressChange(v.findViewById(R.id.main_fragment_progress), result.intensivity)
            setUpScheduledNextModeIndication(v, result.nextModeNameResId,result.nextModeTime)
        }
        // Only OPEN_MODE_MENU triggers anything; every other value is ignored.
        mvm.nextActionOnModeFragLiveData.observe(viewLifecycleOwner){
            when(it){
                Def.OPEN_MODE_MENU -> openModeMenu()
            }
        }
        v.findViewById<RelativeLayout>(R.id.btn_change_mode).setOnClickListener {
            // While the application alarm state is true, the button opens the actual-alarms list
            // instead of the mode menu.
            if (mvm.getApplicationAlarmState()){
                val activity = ParameterListActivity()
                activity.start(requireActivity(), Def.MENU_ACTUAL_ALARMS_ID)
            } else {
                openModeMenu()
            }
        }
        return v
    }

    /**
     * Away, normal, intensive and boost map to mode numbers 1, 2, 3 and 4 in changeModeTo.
     */
    override fun onAwayItemClicked() {
        mvm.changeModeTo(1)
    }

    override fun onNormalItemClicked() {
        mvm.changeModeTo(2)
    }

    override fun onIntensiveItemClicked() {
        mvm.changeModeTo(3)
    }

    override fun onBoostItemClicked() {
        mvm.changeModeTo(4)
    }

    override fun onHolidayItemClicked() {
        // The dialog offers the span between the two stored epoch dates as a day count, computed
        // by DateManipulator.difference.
        val startHolidayDateString = mvm.getParameterValue("holidayfromepochdate")
        val endHolidayDateString = mvm.getParameterValue("holidaytillepochdate")
        val dt = DateManipulator(startHolidayDateString, endHolidayDateString)
        val li = ListItem(
            id = ID_HOLIDAY,
            name = ctx.resources.getString(R.string.TXT_HOLIDAYS),
            value = dt.difference.toString(),
            units = ctx.resources.getString(R.string.UNITS_D)
        )
        // On save the dialog calls changedParamValue with ID_HOLIDAY and the entered text.
        val d = EditNumValueDialog(ctx, li, width)
        d.setListener(listener = this)
        d.show()
    }

    /**
     * Prefills the dialog with the current override timer in minutes.
     */
    override fun onOvrItemClicked() {
        val li = ListItem(
            id = ID_OVR,
            name = ctx.resources.getString(R.string.TXT_OVERRIDE),
            value = mvm.getParameterValue("overridetimertime"),
            units = ctx.resources.getString(R.string.UNITS_MIN)
        )
        val d = EditNumValueDialog(ctx, li, width)
        d.setListener(listener = this)
        d.show()
    }

    override fun onKitchenItemClicked() {
        // Kitchen and fireplace modes are refused with a toast under icing risk; holiday and
        // override skip this check.
        if (isIcingCondition()){
            Toast.makeText(activity, ctx.resources.getString(R.string.MSG_DENIED_ACTION_ICING_RISK), Toast.LENGTH_LONG).show()
        } else {
            val li = ListItem(
                id = ID_KITCHEN,
                name = ctx.resources.getString(R.string.TXT_KITCHEN),
                value = mvm.getParameterValue("kitchentimertime"),
                units = ctx.resources.getString(R.string.UNITS_MIN)
            )
            val d = EditNumValueDialog(ctx, li, width)
            d.setListener(listener = this)
            d.show()
        }
    }

    override fun onFireplaceItemClicked() {
        if (isIcingCondition()){
            Toast.makeText(activity, ctx.resources.getString(R.string.MSG_DENIED_ACTION_ICING_RISK), Toast.LENGTH_LONG).show()
        } else {
            val li = ListItem(
                id = ID_FIREPLACE,
                name = ctx.resources.getString(R.string.TXT_FIREPLACE),
                value = mvm.getParameterValue("fireplacetimertime"),
                units = ctx.resources.getString(R.string.UNITS_MIN)
            )
            val d = EditNumValueDialog(ctx, li, width)
            d.setListener(listener = this)
            d.show()
        }
    }

    /**
     * Long clicks open the parameter list of the pressed mode's menu instead of switching modes.
     */
    override fun onLongAwayClicked() {
        val activity = ParameterListActivity()
        activity.start(ctx, Def.MENU_AWAY_ID)
    }

    override fun onLongHomeClicked() {
        val activity = ParameterListActivity()
        activity.start(ctx, Def.MENU_NORMAL_ID)
    }

    override fun onLongIntensiveClicked() {
        val activity = ParameterListActivity()
        activity.start(ctx, Def.MENU_INTENSIVE_ID)
    }

    override fun onLongBoostClicked() {
        val activity = ParameterListActivity()
        activity.start(ctx, Def.MENU_BOOST_ID)
    }

    override fun onLongHolidayClicked() {
        val activity = ParameterListActivity()
        activity.start(ctx, Def.MENU_HOLIDAYS_ID)
    }

    override fun onLongOvrClicked() {
        val activity = ParameterListActivity()
        activity.start(ctx, Def.MENU_OVR_ID)
    }

    override fun onLongKitchenClicked() {
        val activity = ParameterListActivity()
        activity.start(ctx, Def.MENU_KITCHEN_ID)
    }

    override fun onLongFireplaceClicked() {
        val activity = ParameterListActivity()
        activity.start(ctx, Def.MENU_FIREPLACE_ID)
    }

    /**
     * Timer values are converted with tryToInt before sending, while the holiday value is passed
     * on as the raw string. Ids outside the four constants fall through without any action.
     */
    override fun changedParamValue(paramId: Int, newValue: String, units: String) {
        when(paramId){
            ID_OVR -> mvm.changeSpecialMode("overridetimertime", newValue.tryToInt())
            ID_HOLIDAY -> mvm.changeHolidayMode(newValue)
            ID_FIREPLACE -> mvm.changeSpecialMode("fireplacetimertime", newValue.tryToInt())
            ID_KITCHEN -> mvm.changeSpecialMode("kitchentimertime", newValue.tryToInt())
        }
    }

    private fun setUpScheduledNextModeIndication(
        v: View,
        nextModeNameResId: Int,
        nextModeTime: String
    ) {
        // The panel is shown only when automode converts to true and automodecontrol is "0". With
        // automode true and any other control value, the panel keeps whatever visibility it
        // already had.
        val autoMode = mvm.getParameterValue("automode").convertToBool()
        val autoModeControl = mvm.getParameterValue("automodecontrol")
        if (autoMode){
            if(autoModeControl == "0") {
                v.findViewById<ConstraintLayout>(R.id.cl_next_mode_info).visibility = View.VISIBLE
                v.findViewById<TextView>(R.id.tv_next_mode_name).text = ctx.resources.getString(nextModeNameResId)
                v.findViewById<TextView>(R.id.tv_next_mode_time).text = nextModeTime
            }
        } else {
            v.findViewById<ConstraintLayout>(R.id.cl_next_mode_info).visibility = View.GONE
        }
    }

    private fun openModeMenu() {
        // currentmode must hold an integer string, because toInt throws NumberFormatException
        // otherwise.
        val currentMode = mvm.getParameterValue("currentmode").toInt()
        val dialog = ModeDialog(requireActivity(), currentMode)
        dialog.addListener(this)
        dialog.addLongListener(this)
        dialog.setPopUpWidth(width)
        dialog.show()
    }

    /**
     * The bar moves one unit every 50 ms. For example, going from 20 to 35 takes 15 steps, about
     * 750 ms. The lifecycleScope jobs end when the fragment is destroyed.
     */
    private fun animateProgressChange(mainFragmentProgress: ProgressBar, newValue: Int) {
        // A new result stops the animation toward the previous one.
        progressAnimation?.cancel()
        // Equal values take the else branch, whose loop exits at once without changing the bar.
        if (mainFragmentProgress.progress < newValue) {
            progressAnimation = lifecycleScope.launch {
                while (mainFragmentProgress.progress < newValue) {
                    delay(50)
                    withContext(Dispatchers.Main) {
                        mainFragmentProgress.progress += 1
                    }
                }
            }
        } else {
            progressAnimation = lifecycleScope.launch {
                while (mainFragmentProgress.progress > newValue) {
                    delay(50)
                    withContext(Dispatchers.Main) {
                        mainFragmentProgress.progress -= 1
                    }
                }
            }
        }
    }

    // Icing risk: heat exchanger type "0", outdoor temperature below -4 and defrost protection not "2"
    private fun isIcingCondition():Boolean = mvm.getParameterValue("heatexchangertype") == "0" &&
            mvm.getParameterValue("outdoortemp").convertTempToFloat() < -4 &&
            mvm.getParameterValue("defrostprotection") != "2"
}
