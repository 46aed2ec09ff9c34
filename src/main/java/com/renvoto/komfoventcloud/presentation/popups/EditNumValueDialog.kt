/*
 * A numeric edit popup for one list item: it shows the item's name, value and units, steps the
 * value with plus and minus buttons, and hands the result to a listener on save. The item's id is
 * copied into a hidden text view and read back when saving. On save, the id picks one of two
 * paths: a fixed set of ids is passed straight through with empty units, and any other id is sent
 * only if the value changed, with percent values first turned into a flow figure. setListener must
 * be called before any button is tapped.
 */
package com.renvoto.komfoventcloud.presentation.popups

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.Toast
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.repository.SharedPrefAhuDataStorageImpl
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.databinding.PopupEditNumDialogLayoutBinding
import com.renvoto.komfoventcloud.presentation.extensions.tryToInt
import com.renvoto.komfoventcloud.presentation.models.ListItem

class EditNumValueDialog(context: Context, itemData: ListItem, width: Int) : Dialog(context) {

    private lateinit var binding: PopupEditNumDialogLayoutBinding
    private var popupWidth = width
    private var popupData: ListItem = itemData
    private val sharedData = SharedPrefAhuDataStorageImpl(context)
    /**
     * Late-initialised, so tapping save before setListener has been called throws instead of
     * silently doing nothing.
     */
    private lateinit var listener: OnSaveInEditNumDialogClicked

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PopupEditNumDialogLayoutBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        binding.tvEditValuePopupTitle.text = popupData.name
        binding.etEditValuePopupValue.setText(popupData.value)
        binding.tvEditValuePopupUnits.text = popupData.units
        binding.tvIdHolder.text = popupData.id.toString()
        binding.btnEditValuePopupSave.setOnClickListener {
            // The id is read back from the hidden text view rather than from popupData, so it goes
            // through the string-to-int extension.
            val paramId = binding.tvIdHolder.text.toString().tryToInt()
            var paramValue = binding.etEditValuePopupValue.text.toString()
            var paramUnits = binding.tvEditValuePopupUnits.text.toString()
            when (popupData.id) {
                // For these ids the value is always forwarded with empty units, even when it is
                // unchanged, and no percent conversion is applied.
                6, R.string.TXT_AIR_HUMIDITY, R.string.TXT_AIR_IMPURITY, R.string.TXT_SETPOINT, R.string.TXT_MIN_SUPPL_AIR_TEMP,
                R.string.TXT_MINIMUM_INTENSIVITY, R.string.TXT_MAX_SUPPL_AIR_TEMP, R.string.TXT_MAXIMUM_INTENSIVITY -> {
                    listener.changedParamValue(paramId, paramValue, "")
                    dismiss()
                }
                else -> {
                    // An unchanged value closes the dialog without notifying the listener, so no
                    // update is sent.
                    if (paramValue == popupData.value) {
                        dismiss()
                    } else {
                        try {
                            // A percent entry is converted using the stored "maximumsupplyflow"
                            // setting, and the converted value replaces the typed one before it
                            // reaches the listener.
                            if (paramUnits == "%") {
                                paramValue = Utility.getCubicMeterFromPercent(paramValue, sharedData.getSettingsValue("maximumsupplyflow"))
                            }
                            listener.changedParamValue(paramId, paramValue, paramUnits)
                            dismiss()
                        } catch (e:Exception) {
                            Toast.makeText(context, "wrong id", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }

        binding.btnEditValuePopupClose.setOnClickListener {
            dismiss()
        }

        binding.btnEditValuePopupMinus.setOnClickListener {
            try {
                var holder = binding.etEditValuePopupValue.text.toString()
                // Only "decimal" and "float" value types react to the buttons; for any other type
                // the tap does nothing.
                when (popupData.valueType) {
                    "decimal" -> {
                        var curValue = holder.toInt()
                        curValue -= 1
                        binding.etEditValuePopupValue.setText(curValue.toString())
                    }
                    "float" -> {
                        // String.format uses the default locale and may write a comma as the
                        // decimal mark, which toFloat cannot parse, so the comma is turned into a
                        // dot first.
                        if (holder.contains(",")) {
                            holder = holder.replace(",", ".")
                        }
                        var curValue = holder.toFloat()
                        curValue -= .2F
                        // The float step is 0.2, rounded to one decimal place, so "21.0" becomes
                        // "20.8".
                        binding.etEditValuePopupValue.setText(String.format("%.1f", curValue))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.btnEditValuePopupPlus.setOnClickListener {
            try {
                var holder = binding.etEditValuePopupValue.text.toString()
                when (popupData.valueType) {
                    "decimal" -> {
                        var curValue = holder.toInt()
                        curValue += 1
                        binding.etEditValuePopupValue.setText(curValue.toString())
                    }
                    "float" -> {
                        if (holder.contains(",")) {
                            holder = holder.replace(",", ".")
                        }
                        var curValue = holder.toFloat()
                        // Mirrors the minus button, so "21.0" becomes "21.2".
                        curValue += .2F
                        binding.etEditValuePopupValue.setText(String.format("%.1f", curValue))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun setListener(listener: OnSaveInEditNumDialogClicked) {
        this.listener =  listener
    }
}
