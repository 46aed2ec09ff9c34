/*
 * Lets the user step through a ListItem's strArray with up and down buttons that wrap at both
 * ends. On save it reports the item id and a numeric value to the listener. For ids 74, 75, 79–81
 * and the resource ids TXT_TEMPERATURE_CONTROL_MODE and TXT_SENSOR_TYPE, helper classes map
 * between stored values, labels and values sent; any other id sends the selected index. If the
 * index matches the stored value, save just closes.
 */
package com.renvoto.komfoventcloud.presentation.popups

import android.app.Dialog
import android.content.Context
import android.os.Bundle

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.databinding.PopupSelectValueDialogLayoutBinding
import com.renvoto.komfoventcloud.presentation.extensions.tryToInt
import com.renvoto.komfoventcloud.presentation.helpers.AirQualityControlHelper
import com.renvoto.komfoventcloud.presentation.helpers.ControlSequenceHelper
import com.renvoto.komfoventcloud.presentation.helpers.TemperatureControlParamsHelper
import com.renvoto.komfoventcloud.presentation.models.ListItem

class SelectValueDialog(
    context: Context,
    private val itemData: ListItem,
    private val width: Int,
    private val position: Int,
    private var listener: OnSaveInSelectValueClicked,
) : Dialog(context) {

    lateinit var bind: PopupSelectValueDialogLayoutBinding
    /**
     * The stored value parsed as an int serves as the starting index into strArray.
     */
    private var selected = itemData.value.tryToInt()

    private val airQualityControlHelper = AirQualityControlHelper(context)
    private val temperatureControlParamsHelper = TemperatureControlParamsHelper(context)
    private val controlSequenceHelper = ControlSequenceHelper(context)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind = PopupSelectValueDialogLayoutBinding.inflate(layoutInflater)
        setContentView(bind.root)

        // A stored value past the last entry starts the picker at index 0.
        if (selected >= (itemData.strArray.count())) {
            selected = 0
        }

        bind.popupTitleLine.rlPopupTitle.layoutParams.width = (width * .7).toInt()

        bind.popupTitleLine.tvPopupTitleText.text = itemData.name
        // The first label comes from the helpers, but labels shown after stepping are raw strArray
        // entries.
        bind.tvSelectValuePopupValue.text = resolveParameterName(itemData)
        // The id is parked in a text view and parsed back when save is pressed.
        bind.tvSelectValuePopupIdHolder.text = itemData.id.toString()
        bind.popupActionBottomLine.btnPopupSave.setOnClickListener {
            val id = bind.tvSelectValuePopupIdHolder.text.toString().tryToInt()


            // An index equal to the stored value counts as unchanged, so nothing is sent.
            if (selected == itemData.value.tryToInt()) {
                this.dismiss()
            } else {

                val sendingValue = resolveSendingValue(itemData)


                // Units are always an empty string from this dialog.
                listener.changedParamValue(
                    id,
                    sendingValue.toString(),
                    ""
                )

                this.dismiss()
            }
        }
        bind.popupActionBottomLine.btnPopupClose.setOnClickListener {
            this.dismiss()
        }
        bind.btnSelectValuePopupUp.setOnClickListener {
            // Stepping up from the last index wraps, e.g. size 3 and selected 2 gives 0.
            if ((itemData.strArray.size - 1) > selected) {
                selected++
            } else {
                selected = 0
            }
            bind.tvSelectValuePopupValue.text = itemData.strArray[selected]
        }
        bind.btnSelectValuePopupDown.setOnClickListener {
            // Stepping down from 0 wraps to the last index, e.g. 2 for size 3.
            if (selected > 0) {
                selected--
            } else {
                selected = itemData.strArray.size - 1
            }

            bind.tvSelectValuePopupValue.text = itemData.strArray[selected]
        }
    }

    /**
     * Chooses the opening label. The when mixes literal ids with a string resource id, so
     * itemData.id may hold either. TXT_SENSOR_TYPE is not listed here and falls back to strArray.
     */
    private fun resolveParameterName(itemData: ListItem): String {
        return when (itemData.id) {
            74, 75 -> {
                airQualityControlHelper.getSensorName(itemData.value)
            }

            R.string.TXT_TEMPERATURE_CONTROL_MODE -> {
                temperatureControlParamsHelper.getTempCtrlName(itemData.value)
            }

            79,
            80,
            81,
                -> {
                controlSequenceHelper.getStageName(itemData.value)
            }

            else -> {
                // This uses selected after onCreate has reset an out-of-range index to 0.
                itemData.strArray[selected]
            }
        }
    }

    /**
     * Mapped ids turn the selected label into a helper string and then parse it with tryToInt.
     * TXT_SENSOR_TYPE has a mapping here but not when the opening label is built.
     */
    private fun resolveSendingValue(itemData: ListItem): Int {
        return when (itemData.id) {
            74, 75 -> {
                airQualityControlHelper.getSensorValue(itemData.strArray[selected]).tryToInt()
            }

            R.string.TXT_TEMPERATURE_CONTROL_MODE -> {
                temperatureControlParamsHelper.getTempCtrlSelectionValue(itemData.strArray[selected]).tryToInt()
            }

            R.string.TXT_SENSOR_TYPE -> {
                temperatureControlParamsHelper.getRoomSensorSelectionValue(itemData.strArray[selected]).tryToInt()
            }

            79,
            80,
            81,
                -> {
                controlSequenceHelper.getStageValue(itemData.strArray[selected]).tryToInt()

            }

            else -> {
                // For unmapped ids the index itself is sent, e.g. the third entry sends 2.
                selected
            }
        }
    }
}
