/*
 * Draws a week of the heating-ventilation scheduler for one of four modes, one horizontal strip
 * per weekday built from coloured cell views, and lets the user step between modes, open the
 * editor or leave. The mode index comes from the view model's "scheduleroperationmode" parameter.
 * createCharts reads that mode's masks and events, SchedulerHelper turns event times into parallel
 * lists of widths, heights and set flags, and CellCreator turns them into views. Leaving with a
 * mode other than the launch extra asks for confirmation, and onConfirmationDialogButtonClicked
 * either commits the mode or restores the launch one.
 */
package com.renvoto.komfoventcloud.presentation.activities

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.databinding.ActivitySchedulerBinding
import com.renvoto.komfoventcloud.domain.models.SchedulerModeData
import com.renvoto.komfoventcloud.domain.models.SchedulerModeEvent
import com.renvoto.komfoventcloud.presentation.SchedulerViewModel
import com.renvoto.komfoventcloud.presentation.activities.helpers.SchedulerHelper
import com.renvoto.komfoventcloud.presentation.extensions.toPx
import com.renvoto.komfoventcloud.presentation.extensions.tryToInt
import com.renvoto.komfoventcloud.presentation.popups.ConfirmationDialog
import com.renvoto.komfoventcloud.presentation.popups.ConfirmationDialogClickListener
import com.renvoto.komfoventcloud.presentation.popups.PleaseWaitDialog

import org.koin.androidx.viewmodel.ext.android.viewModel

class SchedulerChartActivity : AppCompatActivity(), ConfirmationDialogClickListener{

    private lateinit var binding: ActivitySchedulerBinding
    /**
     * Mode index 0..3, kept in step with the view model on every next/previous press and used for
     * titles, the editor and the back-button check.
     */
    private var num = 0
    private lateinit var progress: PleaseWaitDialog
    private val mvm: SchedulerViewModel by viewModel()
    /**
     * Placeholder until onCreate stores the first element of Utility.getScreenSize; only the
     * confirmation dialog uses it.
     */
    private var screenWidth = 250
    private val helper = SchedulerHelper(this)
    /**
     * Filled from the launch extra only when back is pressed, which is also the only place the
     * confirmation dialog opens, so the dialog callback sees it set.
     */
    private var realMode = ""

    /**
     * The "current_mode" extra set here is what the back button later compares num against.
     */
    fun start(ctx: Context, currentMode: String) {
        val intent = Intent(ctx, SchedulerChartActivity::class.java)
        intent.putExtra("current_mode", currentMode)
        ctx.startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Created once and kept across resumes, so a dialog showing at a pause can still be
        // dismissed.
        if (!::progress.isInitialized) progress = PleaseWaitDialog(this)
    }

    /**
     * Re-reads the mode and redraws on return from another screen, so edits made in
     * SchedulerEditorActivity show up.
     */
    override fun onRestart() {
        super.onRestart()
        num = mvm.getParameterValue("scheduleroperationmode").tryToInt()
        createCharts(Utility.getSchedulerModeByNum(num))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySchedulerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val currentMode = mvm.getParameterValue("scheduleroperationmode")
        // Width in pixels, used only for sizing the confirmation dialog.
        screenWidth = Utility.getScreenSize(this)[0]
        num = currentMode.tryToInt()
        binding.tvChartName.text = helper.getSchedulerTitle(num)
        createCharts(Utility.getSchedulerModeByNum(num))

        binding.topLine.topLineTvTitle.text = resources.getText(R.string.TXT_MENU_SCHEDULING)
        binding.topLine.topLineAdd.visibility = View.VISIBLE
        binding.topLine.topLineAdd.setImageDrawable(resources.getDrawable(R.drawable.ic_edit, null))

        // Made before the observer below, which gets a value held from before as soon as the
        // activity starts, ahead of onResume.
        progress = PleaseWaitDialog(this)
        mvm.schedulerProgressStateResultLiveData.observe(this) { pState ->
            if (pState) progress.show() else progress.dismiss()
        }
        // Any result ends the screen; only a value other than "OK" is shown to the user first.
        mvm.resultLive.observe(this) {
            if (it != "OK")
                Toast.makeText(this, it, Toast.LENGTH_LONG).show()
            finish() }

        binding.topLine.topLineBack.setOnClickListener {
            realMode = intent.getStringExtra("current_mode").toString()
            // An unchanged mode leaves at once; a changed one needs the user's answer before
            // leaving.
            if (num != realMode.tryToInt()) ConfirmationDialog(this, screenWidth, this).show()
            else finish()
        }
        binding.btnNext.setOnClickListener {
            // Wraps 3 to 0 (previous wraps 0 to 3), so the four modes form a ring.
            if (num < 3) num++ else num = 0
            // The chosen mode goes to the view model on each step, not only on confirmation, which
            // is why the dialog's negative answer has to restore it.
            mvm.setSchedulerMode(num)
            createCharts(Utility.getSchedulerModeByNum(num))
            binding.tvChartName.text = helper.getSchedulerTitle(num)
        }
        binding.btnPrevious.setOnClickListener {
            if (num > 0) num-- else num = 3
            mvm.setSchedulerMode(num)
            createCharts(Utility.getSchedulerModeByNum(num))
            binding.tvChartName.text = helper.getSchedulerTitle(num)
        }
        binding.topLine.topLineAdd.setOnClickListener {
            SchedulerEditorActivity().start(this, num)
        }
    }

    /**
     * Rebuilds all seven strips for the named mode; the minutes-per-pixel factor above assumes
     * 1440 minutes spread over the screen width less a 58 dp margin, e.g. if the width is 1080 px
     * and 58.toPx() gives 174, the factor is 1440 / 906 ≈ 1.59.
     */
    private fun createCharts(scheduler: String) {
        removeAllViews()
        val schedulerHeight = Utility.calculateSchedulerChartCellHeight(this)
        var dayData: ArrayList<SchedulerModeEvent>
        val data = mvm.getCurrentSchedulerData(scheduler)
        var mask: Int
        val cellCreator = CellCreator(data, 0, schedulerHeight)

        //Calculate current screen factor for one minute
        val factor = 1_440.toFloat() / Resources.getSystem().displayMetrics.widthPixels
            .minus(58.toPx())

        // Mask i pairs with event list i; a zero mask or a mask with no event list draws nothing.
        for (maskCount in 0 until cellCreator.maskArrSize) {
            mask = cellCreator.getMask(maskCount)
            cellCreator.maskNum = maskCount
            if (mask != 0 && data.events.size > maskCount) {
                dayData = data.events[maskCount]

                // Days 0..6 run Monday to Sunday, matching putCellOnChart. Cells from several
                // masks that share a day are appended one after another in that day's strip.
                for (i in 0..6) {
                    //Checking for active days and getting the total event count in one day
                    val eventCount = cellCreator.getEventCountInThisMask(maskCount)
                    var startTime: Int
                    var stopTime: Int
                    var height: Int
                    val isTimeSet = ArrayList<Int>()
                    val cellHeightArr = ArrayList<Int>()
                    val cellWidthArr = ArrayList<Int>()

                    // Tests bit i of the mask: for mask 31 (binary 0011111) Monday to Friday pass,
                    // while for i = 5, 32 and 31 gives 0, so Saturday is skipped.
                    if ((1 shl i and mask).shr(i) > 0) {
                        for (eNum in 0 until eventCount) {
                            //Updating temporary mutable variables with current event values
                            startTime = helper.checkIsCorrectValue(dayData[eNum].starttime)
                            stopTime = helper.checkIsCorrectValue(dayData[eNum].stoptime)
                            // Bar height reflects the event's mode flow, see getCellHeightByMode.
                            height = cellCreator.getCellHeightByMode(dayData[eNum].mode)

                            //Filling lists with correct first event values
                            if (eNum == 0) {
                                // The first event seeds the parallel lists; later events only
                                // extend them.
                                helper.initStartDataLists(startTime,
                                    cellWidthArr,
                                    isTimeSet,
                                    cellHeightArr,
                                    stopTime,
                                    height)
                            }
                            //Check next and current event time - what one is greater. Are they overlay.
                            else {
                                val previousEnd =
                                    helper.checkIsCorrectValue(dayData[eNum - 1].stoptime)
                                // Only the part of this event that reaches past the value
                                // checkOverlap returns for the previous stop is added; a zero or
                                // negative remainder adds no cell.
                                val extraWidth =
                                    stopTime - helper.checkOverlap(previousEnd, startTime)

                                if (extraWidth > 0)
                                    helper.addFilledCell(cellWidthArr,
                                        extraWidth,
                                        isTimeSet,
                                        cellHeightArr,
                                        height)
                            }

                            //Filling lists with correct event time values for covering all day
                            if (eventCount - 1 > eNum) {
                                val nextStart =
                                    dayData[eNum + 1].starttime
                                // Adds the gap between this event's stop and the next start so the
                                // strip stays continuous in time.
                                helper.getCellData(nextStart,
                                    stopTime,
                                    cellWidthArr,
                                    isTimeSet,
                                    cellHeightArr)
                            } else {
                                // The last event of the day closes the strip up to the end of the
                                // day.
                                helper.getLastCellData(stopTime,
                                    cellWidthArr,
                                    isTimeSet,
                                    cellHeightArr)
                            }
                        }

                        // Converts the minute widths with the factor; its indices are used to read
                        // isTimeSet and cellHeightArr, so all three lists must line up cell for
                        // cell.
                        val errorCellWidth =
                            helper.errorCounter(cellWidthArr, factor)

                        for (errCount in errorCellWidth.indices) {
                            // A flag of 1 marks a scheduled span drawn as a sized bar; anything
                            // else is a zero-height spacer.
                            if (isTimeSet[errCount] == 1) {
                                putCellOnChart(i,
                                    cellCreator.createCellView(
                                        errorCellWidth[errCount],
                                        cellHeightArr[errCount]))
                            } else {
                                putCellOnChart(i,
                                    cellCreator
                                        .createEmptyCellView(errorCellWidth[errCount]))
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Strips are cleared first because createCharts only ever appends, and it runs again on every
     * mode change and restart.
     */
    private fun removeAllViews() {
        with(binding) {
            mondayChart.removeAllViews()
            tuesdayChart.removeAllViews()
            wednesdayChart.removeAllViews()
            thursdayChart.removeAllViews()
            fridayChart.removeAllViews()
            saturdayChart.removeAllViews()
            sundayChart.removeAllViews()
        }
    }

    /**
     * Any day outside 0..6 is silently dropped.
     */
    private fun putCellOnChart(day: Int, cellView: View) {
        when (day) {
            0 -> binding.mondayChart.addView(cellView)
            1 -> binding.tuesdayChart.addView(cellView)
            2 -> binding.wednesdayChart.addView(cellView)
            3 -> binding.thursdayChart.addView(cellView)
            4 -> binding.fridayChart.addView(cellView)
            5 -> binding.saturdayChart.addView(cellView)
            6 -> binding.sundayChart.addView(cellView)
        }
    }

    /**
     * Builds cell views and answers bounds-checked questions about one mode's masks and events;
     * schedulerMaxHeight is the pixel height a full-scale flow maps to.
     */
    inner class CellCreator(
        val data: SchedulerModeData,
        var maskNum: Int = 0,
        val schedulerMaxHeight: Int = 0,
    ) {
        /**
         * Full scale is the mean of maximum supply and extract flow, and the mode value is the
         * mean of its own supply and extract flows. E.g. maxima 200 and 200 give 200, normal flows
         * 100 and 100 give 100, so with schedulerMaxHeight 60 the bar is 60 / 200 * 100 = 30 px.
         * Modes outside 1..4 get height 0.
         */
        fun getCellHeightByMode(mode: Int): Int {
            val factor =
                (mvm.getParameterValue("maximumsupplyflow").toFloat()
                        + mvm.getParameterValue("maximumeextractflow").toFloat()) / 2
            val value = when (mode) {
                1 -> {
                    (mvm.getParameterValue("awaysupplyflow").toInt()
                            + mvm.getParameterValue("awayextractflow").toInt()) / 2
                }
                2 -> {
                    (mvm.getParameterValue("normalsupplyflow").toInt()
                            + mvm.getParameterValue("normalextractflow").toInt()) / 2
                }
                3 -> {
                    (mvm.getParameterValue("intensivesupplyflow").toInt()
                            + mvm.getParameterValue("intensiveextractflow").toInt()) / 2
                }
                4 -> {
                    (mvm.getParameterValue("boostsupplyflow").toInt()
                            + mvm.getParameterValue("boostextractflow").toInt()) / 2
                }
                else -> 0
            }
            return (schedulerMaxHeight / factor * value).toInt()
        }

        /**
         * An out-of-range index gives 0, which createCharts treats as a mask with no active days.
         */
        fun getMask(num: Int): Int {
            if (data.masks.size <= num) return 0
            return data.masks[num]
        }

        val maskArrSize: Int
            get() = data.masks.size

        /**
         * Returns 0 for a missing event list, so the event loop draws nothing for that mask.
         */
        fun getEventCountInThisMask(maskNum: Int): Int {
            if (data.events.size <= maskNum) return 0
            return data.events[maskNum].size
        }

        /**
         * Zero height and no weight: the view only takes up horizontal space for an unscheduled
         * gap.
         */
        fun createEmptyCellView(w: Int): View {
            val cellView = View(applicationContext)
            val color = ResourcesCompat.getColor(resources, R.color.color_green, null)
            val layoutParams = LinearLayout.LayoutParams(w, 0, 0F)
            cellView.setBackgroundColor(color)
            cellView.layoutParams = layoutParams
            return cellView
        }

        fun createCellView(w: Int, h: Int): View {
            val cellView = View(applicationContext)
            val color = ResourcesCompat.getColor(resources, R.color.light_blue, null)
            // Width is raised to at least 10 px so very short events stay visible.
            val layoutParams = LinearLayout.LayoutParams(w.coerceAtLeast(10), h, 0F)
            cellView.setBackgroundColor(color)
            cellView.layoutParams = layoutParams
            return cellView
        }
    }

    /**
     * A positive answer writes the mode; the activity then closes through the resultLive observer.
     * A negative answer puts back the launch mode and closes directly.
     */
    override fun onConfirmationDialogButtonClicked(verdict: Boolean) {
        if (verdict) mvm.changeNewValue("scheduleroperationmode", num.toString())
        else {
            mvm.setSchedulerMode(realMode.tryToInt())
            finish()
        }
    }
}
