/*
 * Lets the user edit the weekly program of one scheduler mode: up to four tabs, each with a set of
 * weekdays and a list of timed items. onCreate picks the mode number, loads its SchedulerModeData
 * from SchedulerEditorModel and draws tab 0. Tab presses, weekday presses, add and delete clicks
 * and dialog results are passed to the model as requests. The model answers through resultLive,
 * whose observer reloads scheduler and redraws the list, tabs and weekday buttons through
 * makeListForUser. selectedTab is shared state: makeListForUser sets it, and the click handlers,
 * dialog callbacks and visibility checks read it.
 */
package com.renvoto.komfoventcloud.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.databinding.ActivitySchedulerEditorBinding
import com.renvoto.komfoventcloud.domain.models.SchedulerModeData
import com.renvoto.komfoventcloud.presentation.SchedulerEditorModel
import com.renvoto.komfoventcloud.presentation.activities.helpers.SchedulerHelper
import com.renvoto.komfoventcloud.presentation.adaptors.EditorItemChangeListener
import com.renvoto.komfoventcloud.presentation.adaptors.SchedulerEditorRecycleListAdaptor
import com.renvoto.komfoventcloud.presentation.extensions.tryToInt
import com.renvoto.komfoventcloud.presentation.popups.OnChangeTimeListener
import com.renvoto.komfoventcloud.presentation.popups.OnSelectModeClicked
import com.renvoto.komfoventcloud.presentation.popups.PleaseWaitDialog
import com.renvoto.komfoventcloud.presentation.popups.SelectSchedulerModeDialog
import com.renvoto.komfoventcloud.presentation.popups.SelectTimeDialog

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements the adapter and dialog listener interfaces, so list rows and popups call back into
 * this activity.
 */
class SchedulerEditorActivity : AppCompatActivity(),
    EditorItemChangeListener, OnSelectModeClicked, OnChangeTimeListener {

    private lateinit var binding: ActivitySchedulerEditorBinding
    /**
     * Resolved lazily through Koin, so it is first touched in onCreate.
     */
    private val mvm: SchedulerEditorModel by viewModel()
    private val helper = SchedulerHelper(this)
    private lateinit var adapter: SchedulerEditorRecycleListAdaptor
    private lateinit var lm: RecyclerView.LayoutManager

    private lateinit var scheduler: SchedulerModeData
    private lateinit var schedulerModeStr: String
    /**
     * Replaced in onCreate by the intent extra or the model parameter.
     */
    private var currentSchedulerModeNum = 0
    /**
     * Holds 255 only until onCreate reads the real screen width, which is then passed to each
     * dialog.
     */
    private var screenWidth = 255

    //selectedTab первая закладка по умолчанию
    private var selectedTab = 0
    /**
     * Created in onCreate before the progress observer is attached; onResume only makes one if it
     * is still missing.
     */
    private lateinit var progress: PleaseWaitDialog

    /**
     * Puts the mode number under "selected_mode", the same key onCreate reads back.
     */
    fun start (ctx: Context, mode: Int) {
        val intent =
            Intent(ctx, SchedulerEditorActivity::class.java).putExtra("selected_mode", mode)
        ctx.startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        if (!::progress.isInitialized) progress =
            PleaseWaitDialog(this@SchedulerEditorActivity)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchedulerEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A mode passed by the caller wins; without one, the model's "scheduleroperationmode"
        // value, converted with tryToInt, is used.
        currentSchedulerModeNum = intent.getIntExtra(
            "selected_mode", mvm.getParameterValue("scheduleroperationmode").tryToInt()
        )

        schedulerModeStr = Utility.getSchedulerModeByNum(currentSchedulerModeNum)
        scheduler = mvm.getCurrentSchedulerData(schedulerModeStr)
        // The first element of the returned size array is taken as the width.
        screenWidth = Utility.getScreenSize(this)[0]

        // Runs while selectedTab is still 0, so tab 0 is checked before the list is built.
        resolveAddItemButtonVisibility()
        initActivityData()
        setListeners()

        // Made before the observer below, which gets a value held from before as soon as the
        // activity starts, ahead of onResume.
        progress = PleaseWaitDialog(this@SchedulerEditorActivity)
        mvm.activityProgressStateResultLiveData.observe(this, {
            if (it) progress.show()
            else progress.dismiss()
        })

        mvm.resultLive.observe(this) {
            // Each result reloads scheduler from the model, so the redraw below reads the model's
            // current data rather than the copy taken earlier.
            scheduler = mvm.getCurrentSchedulerData(schedulerModeStr)

            // Result position 1 redraws everything and keeps the current tab only if it still
            // holds items. For example, if selectedTab is 2 and that list is empty, or the tab no
            // longer exists and get throws IndexOutOfBoundsException, tab 0 is drawn instead.
            when (it.position) {
                1 -> {
                    //все перерисовываем, при пустой вкладке выбираем первую
                    try {
                        if (scheduler.events?.get(selectedTab)?.size ?: 0 > 0)
                            makeListForUser(selectedTab)
                        else
                            makeListForUser(0)
                    } catch (e: IndexOutOfBoundsException) {
                        makeListForUser(0)
                    }
                }
                else -> {
                    // Other results recompute the add button's visibility and then redraw the
                    // current tab.
                    resolveAddItemButtonVisibility()
                    makeListForUser(selectedTab)
                }
            }
        }

        mvm.errorResultLive.observe(this@SchedulerEditorActivity) {
            Toast.makeText(this@SchedulerEditorActivity, it, Toast.LENGTH_SHORT).show()
        }
    }

    override fun modeClicked(position: Int, tabNum: Int) {
            // The tag joins the mode string, "mode", the tab and the position. For example, tab 1
            // and position 3 give the mode string followed by "mode1_3".
            val tag = "$schedulerModeStr" + "mode" + "${tabNum}_$position"
            SelectSchedulerModeDialog(
                this, tag, screenWidth, position, this
            ).show()
    }

    override fun startTimeClicked(position: Int, tabNum: Int) {
            // Position is 1-based, so the start time is read at index position - 1. The lookup
            // uses selectedTab, while the tag uses the tabNum argument.
            SelectTimeDialog(
                this,
                resources.getString(R.string.TXT_START_TIME),
                "$schedulerModeStr" + "start" + "${tabNum}_$position",
                scheduler.events[selectedTab][position - 1].starttime,
                screenWidth,
                position,
                this
            ).show()
    }

    override fun stopTimeClicked(position: Int, tabNum: Int) {
            SelectTimeDialog(
                this,
                resources.getString(R.string.TXT_END_TIME),
                schedulerModeStr + "end" + "${tabNum}_$position",
                scheduler.events[selectedTab][position - 1].stoptime,
                screenWidth,
                position,
                this
            ).show()
    }

    override fun deleteClicked(position: Int, tabNum: Int) {
        // The list is not changed here; it is redrawn once resultLive reports the model's answer.
        mvm.sendRequestToDeleteItem(schedulerModeStr, position, tabNum)
            }

    override fun changedMode(position: Int, paramName: String, value: Int) {
        // The dialog's value is sent as a string and applied to the currently selected tab.
        mvm.changeParameter(selectedTab, position, paramName, "$value")
    }

    override fun changedParamValue(position: Int, paramName: String, newValue: Int) {
        mvm.changeParameter(selectedTab, position, paramName, "$newValue")
    }

    private fun setListeners() {
        //нажатие на кнопку Назад
        binding.topTitleLine.topLineBack.setOnClickListener {
            finish()
        }

        // The four tab views map to tab indexes 0 to 3.
        binding.tab1.tab.setOnClickListener {
            makeListForUser(0)
        }

        binding.tab2.tab.setOnClickListener {
            makeListForUser(1)
        }

        binding.tab3.tab.setOnClickListener {
            makeListForUser(2)
        }

        binding.tab4.tab.setOnClickListener {
            makeListForUser(3)
        }

        // Monday to Sunday map to day 0 to 6, matching the btnList order in setUpWeekdays.
        binding.btnMo.setOnClickListener {
            changeWeekDay(0)
        }

        binding.btnTu.setOnClickListener {
            changeWeekDay(1)
        }

        binding.btnWe.setOnClickListener {
            changeWeekDay(2)
        }

        binding.btnTh.setOnClickListener {
            changeWeekDay(3)
        }

        binding.btnFr.setOnClickListener {
            changeWeekDay(4)
        }

        binding.btnSa.setOnClickListener {
            changeWeekDay(5)
        }

        binding.btnSu.setOnClickListener {
            changeWeekDay(6)
        }

        binding.btnAddTab.setOnClickListener {
            // Sends the current tab count, for example 2 when two tabs exist.
            mvm.sendRequestToAddTab(schedulerModeStr, scheduler.getTabCount())
        }

        binding.topTitleLine.topLineAdd.setOnClickListener {
            // The selected tab's last stop time and last position are sent with the request.
            val stopTime = scheduler.getLastStopTimeInTab(selectedTab)
            val pos = scheduler.getLastPositionInTab(selectedTab)
            mvm.sendRequestToAddItem(schedulerModeStr, pos, selectedTab, stopTime)
        }
    }

    private fun changeWeekDay(day: Int) {

        // Does nothing unless isDayFreeInTab returns -1 for this tab and day.
        if (scheduler.isDayFreeInTab(selectedTab, day) != -1) return

        // Flips the day in the local mask first and then sends the selected tab's whole mask as an
        // Int string. Both branches send the same request, so the model always gets the updated
        // mask.
        if (scheduler.isWeekdaySelected(selectedTab, day)) {
            scheduler.deselectDayIn(selectedTab, day)
            mvm.sendRequestToChangeWeekday(
                schedulerModeStr,
                selectedTab,
                "${scheduler.masks[selectedTab].toInt()}"
            )
        }
        else {
            scheduler.selectDayIn(selectedTab, day)
            mvm.sendRequestToChangeWeekday(
                schedulerModeStr,
                selectedTab,
                "${scheduler.masks[selectedTab].toInt()}"
            )
        }

    }

    private fun initActivityData() {
        lm = LinearLayoutManager(applicationContext)
        binding.lvSchedulerEditComponents.layoutManager = lm
        binding.lvSchedulerEditComponents.setHasFixedSize(true)
        binding.topTitleLine.topLineTvTitle.text = helper.getSchedulerTitle(currentSchedulerModeNum)
        // The editor always opens on tab 0.
        makeListForUser(0)
    }

    private fun makeListForUser(tabNum: Int) {
        // Must be set first, because setupTabs, setUpWeekdays and resolveAddItemButtonVisibility
        // all read selectedTab.
        selectedTab = tabNum

        setupTabs(scheduler.getTabCount(), tabNum)
        setUpWeekdays()

        // A new adapter is built on each redraw, bound to this tab, with this activity receiving
        // row clicks.
        adapter = SchedulerEditorRecycleListAdaptor(this, scheduler, tabNum, this)
        binding.lvSchedulerEditComponents.adapter = adapter
        adapter.notifyDataSetChanged()

        when {
            // There are only four tab views, so the add-tab button is hidden once the count
            // reaches 4.
            scheduler.getTabCount() == 4 -> {
                binding.btnAddTab.visibility = View.GONE
            }
            else -> {
                binding.btnAddTab.visibility = View.VISIBLE
            }
        }

        resolveAddItemButtonVisibility()
    }

    private fun resolveAddItemButtonVisibility() {
        // The bounds check counts a missing tab as 0 items instead of indexing past events.
        val len = if (selectedTab < scheduler.events.size)
            (scheduler.events?.get(selectedTab))?.size ?: 0 else 0
        when {
            // INVISIBLE keeps the button's space in the title bar. It hides when the tab holds 5
            // or more items or its last stop time is 1440.
            len >= 5 || scheduler.getLastStopTimeInTab(selectedTab) == 1440 -> binding.topTitleLine.topLineAdd.visibility = View.INVISIBLE
            else -> binding.topTitleLine.topLineAdd.visibility = View.VISIBLE
        }
    }


    private fun setUpWeekdays() {
        val mo = binding.btnMo
        val tu = binding.btnTu
        val we = binding.btnWe
        val th = binding.btnTh
        val fr = binding.btnFr
        val sa = binding.btnSa
        val su = binding.btnSu

        val btnList = arrayListOf(mo, tu, we, th, fr, sa, su)

        val selectedColor = resources.getColor(R.color.white, null)
        val activeColor = resources.getColor(R.color.light_blue, null)
        val notActiveColor = resources.getColor(R.color.light_gray, null)
        // Every day selected in some tab is coloured. In the selected tab it gets a blue
        // background with white text; in other tabs the colours are swapped. Days selected in no
        // tab are left as they were by this loop.
        for (i in 0 until (scheduler.getTabCount())) {
            for (j in 0 until 7) {
                if (scheduler.isWeekdaySelected(i, j)) {
                    if (selectedTab == i) {
                        btnList[j].setBackgroundColor(activeColor)
                        btnList[j].setTextColor(selectedColor)
                    } else {
                        btnList[j].setBackgroundColor(selectedColor)
                        btnList[j].setTextColor(activeColor)
                    }
                }
            }
        }

        //запрещенные дни ("недели")
        for (i in 0 until 7) {
            // Runs after the first loop, so any day for which isDayFree is true ends up grey
            // whatever colour it got above.
            if (scheduler.isDayFree(i)) {
                btnList[i].setBackgroundColor(notActiveColor)
                btnList[i].setTextColor(selectedColor)
            }
        }
    }

    private fun setupTabs(tabCount: Int, selected: Int) {

        //группируем закладки таба для доступа из массива
        val tab1 = binding.tab1
        val tab2 = binding.tab2
        val tab3 = binding.tab3
        val tab4 = binding.tab4
        val tabList = arrayListOf(tab1, tab2, tab3, tab4)
        // All four tabs are hidden first, so tabs beyond tabCount disappear when the count drops.
        for (i in tabList) { i.root.visibility = View.GONE }

        val selectedColor = resources.getColor(R.color.white, null)
        val activeColor = resources.getColor(R.color.light_blue, null)

            // tabCount must be at most 4, or tabList is indexed past its end. Labels are 1-based,
            // so index 0 shows "1".
            for (i in 0 until tabCount) {
                if (i != selected) tabList[i].flTab2Indication.setBackgroundColor(selectedColor)
                else tabList[i].flTab2Indication.setBackgroundColor(activeColor)
                tabList[i].root.visibility = View.VISIBLE
                tabList[i].tvTab2Txt.text = "${i + 1}"
            }
    }
}
