/*
 * Main screen that hosts a swipeable set of two or three pages and reflects the unit's state from
 * `MainViewModel`. The page list is chosen once in `onCreate` from the controller type. The view
 * model drives the screen through LiveData observers for the auto and eco buttons, the clock,
 * errors, a progress dialog, the page indicator bars and a bitmask of top-line status icons.
 * `onResume` starts two fixed-rate timers that poll the view model, and `onPause` cancels them.
 * Bottom buttons toggle eco and auto, open related screens on long press, and open a `MenuDialog`
 * whose choices come back through `onMenuItemClick`.
 */
package com.renvoto.komfoventcloud.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.databinding.ActivityMainBinding
import com.renvoto.komfoventcloud.domain.defines.Def.AGREEMENT_FAIL_NEXT_DEVICE_LIST
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_ADVANCED_SETTINGS_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_AUTO_AIR_QUALITY_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_ECO_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_OVERVIEW_ID
import com.renvoto.komfoventcloud.domain.defines.Def.MENU_SETTINGS_ID
import com.renvoto.komfoventcloud.presentation.MainViewModel
import com.renvoto.komfoventcloud.presentation.adaptors.ViewPagerAdapter
import com.renvoto.komfoventcloud.presentation.extensions.convertToBool
import com.renvoto.komfoventcloud.presentation.fragments.FragmentChangeMode
import com.renvoto.komfoventcloud.presentation.fragments.FragmentEnergy
import com.renvoto.komfoventcloud.presentation.fragments.FragmentOverview
import com.renvoto.komfoventcloud.presentation.popups.MenuDialog
import com.renvoto.komfoventcloud.presentation.popups.OnMainMenuItemClickListener
import com.renvoto.komfoventcloud.presentation.popups.PleaseWaitDialog
import java.util.Timer
import kotlin.concurrent.fixedRateTimer
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements `OnMainMenuItemClickListener` so the `MenuDialog` it opens can report the chosen item
 * back to `onMenuItemClick`.
 */
class MainActivity : AppCompatActivity(), OnMainMenuItemClickListener {

    private lateinit var binding: ActivityMainBinding
    /**
     * Assigned a new `Timer` on every `onResume` and cancelled in `onPause`, because a cancelled
     * `Timer` cannot be scheduled again.
     */
    lateinit var timer: Timer
    lateinit var iconTimer: Timer

    private lateinit var progress: PleaseWaitDialog
    private lateinit var fragmentList: ArrayList<Fragment>
    /**
     * Holds 255 until `onCreate` replaces it with the first element of `Utility.getScreenSize`;
     * only used as the menu popup width.
     */
    private var screenWidth = 255

    /**
     * Last icon mask whose static icons were applied; starting at 0 means a first mask of 0 skips
     * the static refresh.
     */
    private var old_icon_mask = 0

    private val mvm by viewModel<MainViewModel>()

    /**
     * Blink phase flipped on each blinking icon update: true means the next update shows the
     * blinking icons, false means it hides them.
     */
    private var iconShow = true
    /**
     * Set when the latest mask had a blink condition; it stops the snow icon logic from flipping
     * `iconShow` a second time in the same update.
     */
    private var blinking = false

    private lateinit var startForResult: ActivityResultLauncher<Intent>

    /**
     * Starts a new `MainActivity` from the given context and uses nothing from this instance, so
     * any instance can launch it.
     */
    fun start(ctx: Context) {
        ctx.startActivity(Intent(ctx, MainActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_RenvinexControl_MainViews)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        screenWidth = Utility.getScreenSize(this)[0]

        // The controller type is derived from the "mainmodulefw" parameter: "C8" gets two pages
        // and hides the third indicator bar, and any other type adds `FragmentEnergy` as a third
        // page.
        val controllerType = Utility.getControllerType(mvm.getParameterValue("mainmodulefw"))
        fragmentList = ArrayList<Fragment>()
        if (controllerType == "C8") {
            fragmentList.apply {
                add(FragmentChangeMode())
                add(FragmentOverview())
            }
            binding.fragInd2.visibility = View.GONE
        } else {
            fragmentList.apply {
                add(FragmentChangeMode())
                add(FragmentOverview())
                add(FragmentEnergy())
            }
            binding.fragInd2.visibility = View.VISIBLE
        }
        // Both branches put `FragmentChangeMode` first, which `setUpAutoButton` relies on when it
        // reads `fragmentList[0]`.
        val adapter = ViewPagerAdapter(fragmentList, this)
        binding.viewPager.adapter = adapter

        // Each emission refreshes both button colours and the clock; the time synchronisation flag
        // is read from the view model at that moment rather than taken from the emission.
        mvm.mainActivityResultLiveData.observe(this) {
            setUpAutoButton(it.autoState)
            setUpEcoButton(it.ecoState)
            setUpTimeView(it.readableTime, mvm.isTimeSynchronisationEnabled())
        }

        mvm.mainActivityErrorResultLiveData.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        // Made before the observer below, which gets a value held from before as soon as the
        // activity starts, ahead of onResume.
        progress = PleaseWaitDialog(this)
        mvm.mainActivityProgressStateResultLiveData.observe(this) { pState ->
            if (pState)
                progress.show()
            else
                progress.dismiss()
        }

        // Page index 0, 1 or 2 highlights the matching bar in light blue and turns the others
        // black; any other value leaves the colours unchanged.
        mvm.fragmentIndicationLiveData.observe(this) {
            when (it) {
                0 -> {
                    binding.fragInd0.setBackgroundColor(resources.getColor(R.color.light_blue))
                    binding.fragInd1.setBackgroundColor(resources.getColor(R.color.black))
                    binding.fragInd2.setBackgroundColor(resources.getColor(R.color.black))
                }
                1 -> {
                    binding.fragInd0.setBackgroundColor(resources.getColor(R.color.black))
                    binding.fragInd1.setBackgroundColor(resources.getColor(R.color.light_blue))
                    binding.fragInd2.setBackgroundColor(resources.getColor(R.color.black))
                }
                2 -> {
                    binding.fragInd0.setBackgroundColor(resources.getColor(R.color.black))
                    binding.fragInd1.setBackgroundColor(resources.getColor(R.color.black))
                    binding.fragInd2.setBackgroundColor(resources.getColor(R.color.light_blue))
                }
            }
        }

        // Each mask value is decoded by `setUpStatusIcons`, which keeps blink phase across calls,
        // so the order and rate of emissions set the blink rhythm.
        mvm.mainActivityIconIndicationLiveData.observe(this) {
            setUpStatusIcons(it)
        }

        // The dialog gets the current "ahustate" and "automodecontrol" values as they are at click
        // time, so it reflects the latest known state.
        binding.bottomControls.bottomNavigationMenu.setOnClickListener {

            val onOffState: String = mvm.getParameterValue("ahustate")
            val autoModeControl: String = mvm.getParameterValue("automodecontrol")

            val dialog = MenuDialog(this, onOffState, autoModeControl)
            dialog.addListener(this)
            dialog.setPopUpWidth(screenWidth)
            dialog.show()
        }
        binding.bottomControls.bottomNavigationEco.setOnClickListener {
            // Sends the opposite of the current value: for example, "ecomode" reading true sends
            // `changeEcoState(0)`, and false sends `changeEcoState(1)`.
            if (mvm.getParameterValue("ecomode").convertToBool()) {
                mvm.changeEcoState(0)
            } else {
                mvm.changeEcoState(1)
            }
        }
        binding.bottomControls.bottomNavigationAuto.setOnClickListener {
            if (mvm.getParameterValue("automode").convertToBool()) {
                mvm.changeAutoState(0)
            } else {
                mvm.changeAutoState(1)
            }
        }
        binding.bottomControls.bottomNavigationEco.setOnLongClickListener {
            ParameterListActivity().start(this, MENU_ECO_ID)
            true
        }
        binding.bottomControls.bottomNavigationAuto.setOnLongClickListener {
            // With auto mode control on, a long press opens the air quality parameter list;
            // otherwise it opens the scheduler in the current "scheduleroperationmode".
            if (mvm.getParameterValue("automodecontrol").convertToBool())
                ParameterListActivity().start(this, MENU_AUTO_AIR_QUALITY_ID)
            else
                SchedulerChartActivity().start(
                    this,
                    mvm.getParameterValue("scheduleroperationmode")
                )
            true
        }
        // Result of the parameter list opened from the settings menu item
        val launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == AGREEMENT_FAIL_NEXT_DEVICE_LIST) {
                // On that result code this screen closes and the device list opens with `false`,
                // while the "device" menu item passes `true`.
                finish()
                DeviceListActivity().start(this, false)
            }
        }
        // Registration happens in `onCreate` because AndroidX requires launchers to be registered
        // before the activity is started; the field lets `openParameterList` use it later.
        startForResult = launcher
    }

    override fun onPause() {
        super.onPause()
        // Stops both polling loops while the screen is not in the foreground.
        timer.cancel()
        iconTimer.cancel()
    }

    override fun onResume() {
        super.onResume()
        // Both timers have zero initial delay, so the first poll and the first icon update run
        // right after resume.
        periodicalUpdate()
        iconUpdater()
        // Created once and kept across resumes, so a dialog showing at a pause can still be
        // dismissed.
        if (!::progress.isInitialized) progress = PleaseWaitDialog(this)
    }

    /**
     * Handles the item type strings sent by `MenuDialog`; any string not listed here is ignored.
     */
    override fun onMenuItemClick(itemType: String) {
        when (itemType) {
            "scheduler" -> {
                SchedulerChartActivity().start(
                    this, mvm.getParameterValue(
                        "scheduleroperationmode"
                    )
                )
            }
            "settings" -> {
                openParameterList()
            }
            "device" -> {
                finish()
                DeviceListActivity().start(this, true)
            }
            "advanced_settings" -> {
                ParameterListActivity().start(this, MENU_ADVANCED_SETTINGS_ID)
            }
            "overview" -> {
                ParameterListActivity().start(this, MENU_OVERVIEW_ID)
            }
            "air_quality" -> {
                ParameterListActivity().start(this, MENU_AUTO_AIR_QUALITY_ID)
            }
            "on" -> {
                // "on" and "off" write "1" and "0" to "ahustate" through the view model.
                mvm.changeNewValue("ahustate", "1")
            }
            "off" -> {
                mvm.changeNewValue("ahustate", "0")
            }
        }
    }

    /**
     * Colours the auto button yellow-green when on and light gray when off. It also shows or hides
     * `cl_next_mode_info` on the first page, but only while that fragment is visible, so its view
     * exists.
     */
    private fun setUpAutoButton(autoState: Boolean) {
        if (autoState) {
            binding.bottomControls.bottomNavigationAuto
                .setTextColor(
                    ContextCompat.getColor(
                        applicationContext, R.color.color_yellow_green
                    )
                )
            if (fragmentList[0].isVisible) {
                val clNextModeInfo =
                    fragmentList[0].view?.findViewById<ConstraintLayout>(R.id.cl_next_mode_info)
                clNextModeInfo!!.visibility = View.VISIBLE
            }
        } else {
            binding.bottomControls.bottomNavigationAuto
                .setTextColor(
                    ContextCompat.getColor(
                        applicationContext, R.color.LAYOUT_BG_LIGHT_GRAY
                    )
                )
            if (fragmentList[0].isVisible) {
                val clNextModeInfo =
                    fragmentList[0].view?.findViewById<ConstraintLayout>(R.id.cl_next_mode_info)
                clNextModeInfo!!.visibility = View.GONE
            }
        }
    }

    private fun setUpEcoButton(ecoState: Boolean) {
        if (ecoState) {
            binding.bottomControls.bottomNavigationEco
                .setTextColor(
                    ContextCompat.getColor(
                        applicationContext, R.color.color_yellow_green
                    )
                )
        } else {
            binding.bottomControls.bottomNavigationEco
                .setTextColor(
                    ContextCompat.getColor(
                        applicationContext, R.color.LAYOUT_BG_LIGHT_GRAY
                    )
                )
        }
    }

    /**
     * Decodes an icon bitmask into top-line icons in three stages: blinking icons toggled on every
     * call, a snow icon toggled on mask bit 13, and static icons set only when the mask differs
     * from the last one. A `NullPointerException` anywhere prints its stack trace and skips the
     * rest of the update.
     */
    private fun setUpStatusIcons(icon_mask: Int) {
        var executed = false
        // Status flags start at bit 2; bits 0 and 1 of the mask drive the blinking
        val alarm = icon_mask shr 2
        try {
            // Blinking is needed when alarm bit 9 or 10 (mask bits 11 or 12) is set, or when mask
            // bit 0 or 1 is set. For example, mask 1 makes the vent icon blink and mask 2048 makes
            // the alarm icon blink.
            if ((alarm and (1 shl 9)) > 0 || (alarm and (1 shl 10)) > 0 ||
                (icon_mask and (1 shl 0)) > 0 ||
                (icon_mask and (1 shl 1)) > 0
            ) {
                blinking = true
                if (iconShow) {
                    if ((alarm and (1 shl 9)) > 0 || (alarm and (1 shl 10)) > 0) {
                        binding.topLineMainView.topLineImgAlarm.visibility =
                            View.VISIBLE
                    }
                    if ((icon_mask and (1 shl 0)) > 0) {
                        binding.topLineMainView.topLineImgVent.visibility =
                            View.VISIBLE

                        // Marks that the vent icon is under blink control, so the static stage
                        // below leaves it alone in this call.
                        executed = true
                    }
                    iconShow = false
                } else {
                    if ((alarm and (1 shl 9)) > 0 || (alarm and (1 shl 10)) > 0) {
                        binding.topLineMainView.topLineImgAlarm.visibility =
                            View.GONE
                    }
                    // In the hide phase, mask bit 1 also hides the vent icon, while only bit 0
                    // shows it in the show phase, so bit 1 alone keeps the vent icon hidden.
                    if ((icon_mask and (1 shl 0)) > 0 || (icon_mask and (1 shl 1)) > 0) {
                        binding.topLineMainView.topLineImgVent.visibility =
                            View.GONE
                        executed = true
                    }
                    iconShow = true
                }
            } else {
                blinking = false
            }
            // Mask bit 13 (alarm bit 11) toggles snow with `iconShow`. When blinking, `iconShow`
            // was already flipped above, so snow shows in the same call as the alarm and vent
            // icons. Without blinking, this block flips `iconShow` itself.
            if ((icon_mask and (1 shl 13)) > 0) {
                if (!iconShow) {
                    binding.topLineMainView.topLineImgSnow
                        .visibility = View.VISIBLE
                    if (!blinking) iconShow = true
                } else {
                    binding.topLineMainView.topLineImgSnow
                        .visibility = View.GONE
                    if (!blinking) iconShow = false
                }
            }

            if (icon_mask != old_icon_mask) {
                // The mask is recorded before the icons are applied, so a repeated mask skips this
                // block even if it was cut short earlier.
                old_icon_mask = icon_mask

                // Resets every static icon first, so an icon whose bit cleared since the last mask
                // disappears; the alarm icon is not reset here.
                binding.topLineMainView.topLineImgRecirculation.visibility = View.GONE
                binding.topLineMainView.topLineImgHeaterOn.visibility = View.GONE
                binding.topLineMainView.topLineImgSnow.visibility = View.GONE
                binding.topLineMainView.topLineImgHeaterDenied.visibility = View.GONE
                binding.topLineMainView.topLineImgSnowDenied.visibility = View.GONE
                binding.topLineMainView.topLineImgFlow.visibility = View.GONE
                binding.topLineMainView.topLineImgTempUp.visibility = View.GONE
                binding.topLineMainView.topLineImgTempDown.visibility = View.GONE
                binding.topLineMainView.topLineImgVent.visibility = View.GONE
                binding.topLineMainView.topLineImgSingleArrow.visibility = View.GONE
                binding.topLineMainView.topLineImgSchedulerOn.visibility = View.GONE

                // Alarm bit n is mask bit n+2: for example, mask 4 gives alarm 1, which shows the
                // vent icon, and mask 8 gives alarm 2, which shows recirculation.
                if ((alarm and (1 shl 0)) > 0 && !executed) {
                    binding.topLineMainView.topLineImgVent.visibility = View.VISIBLE
                }
                if ((alarm and (1 shl 0)) == 0 && !executed) {
                    binding.topLineMainView.topLineImgVent.visibility = View.GONE
                }
                if ((alarm and (1 shl 1)) > 0)
                    binding.topLineMainView.topLineImgRecirculation
                        .visibility = View.VISIBLE
                else binding.topLineMainView.topLineImgRecirculation
                    .visibility = View.GONE

                if ((alarm and (1 shl 2)) > 0) binding.topLineMainView.topLineImgHeaterOn
                    .visibility = View.VISIBLE
                else binding.topLineMainView.topLineImgHeaterOn
                    .visibility = View.GONE

                // The snow icon is also set here from alarm bit 3, overriding any snow state from
                // the blink stage whenever the mask has changed.
                if ((alarm and (1 shl 3)) > 0) binding.topLineMainView.topLineImgSnow
                    .visibility = View.VISIBLE
                else binding.topLineMainView.topLineImgSnow
                    .visibility = View.GONE

                if ((alarm and (1 shl 4)) > 0) binding.topLineMainView.topLineImgHeaterDenied
                    .visibility = View.VISIBLE
                else binding.topLineMainView.topLineImgHeaterDenied
                    .visibility = View.GONE

                if ((alarm and (1 shl 5)) > 0) binding.topLineMainView.topLineImgSnowDenied
                    .visibility = View.VISIBLE
                else binding.topLineMainView.topLineImgSnowDenied
                    .visibility = View.GONE

                if ((alarm and (1 shl 6)) > 0) binding.topLineMainView.topLineImgFlow
                    .visibility = View.VISIBLE
                else binding.topLineMainView.topLineImgFlow
                    .visibility = View.GONE

                if ((alarm and (1 shl 7)) > 0) binding.topLineMainView.topLineImgTempUp
                    .visibility = View.VISIBLE
                else binding.topLineMainView.topLineImgTempUp
                    .visibility = View.GONE

                if ((alarm and (1 shl 8)) > 0) binding.topLineMainView.topLineImgTempDown
                    .visibility = View.VISIBLE
                else binding.topLineMainView.topLineImgTempDown
                    .visibility = View.GONE

                // The alarm icon is hidden unless both alarm bits 9 and 10 are set; with only one
                // of them set, the icon keeps blinking from the first stage until the next changed
                // mask.
                if (!((alarm and (1 shl 9)) > 0 && (alarm and (1 shl 10)) > 0))
                    binding.topLineMainView.topLineImgAlarm
                        .visibility = View.GONE
            }
        } catch (nullPointer: NullPointerException) {
            nullPointer.printStackTrace()
        }
    }

    /**
     * When time synchronisation is enabled the clock is made invisible, keeping its layout space;
     * otherwise it is shown with the given text.
     */
    private fun setUpTimeView(time: String, sState: Boolean) {
        if (sState) {
            findViewById<TextView>(R.id.top_line_tv_time).visibility = View.INVISIBLE
        } else {
            findViewById<TextView>(R.id.top_line_tv_time).visibility = View.VISIBLE
            findViewById<TextView>(R.id.top_line_tv_time).text = time
        }
    }

    private fun periodicalUpdate() {
        // Runs `mvm.startUpdater` every 4000 ms on the timer's own non-daemon thread, not the main
        // thread, starting immediately.
        timer = fixedRateTimer("periodinis", false, 0L, 4000L) {
            mvm.startUpdater()
        }
    }

    private fun iconUpdater() {
        // Runs `mvm.startIconUpdater` every 1000 ms on a separate timer thread; this period sets
        // the blink rate as far as it drives icon mask emissions.
        iconTimer = fixedRateTimer("iconUpdater", false, 0L, 1000L) {
            mvm.startIconUpdater()
        }
    }

    private fun openParameterList() {
        // Passes the launcher registered in `onCreate`, so this screen's result reaches that
        // callback.
        ParameterListActivity().start(this, MENU_SETTINGS_ID, startForResult)
    }
}
