/*
 * Builds a modal popup that either edits a device's name, id and password or reports a network
 * scan, wired by the type given to setDialogView. With a scan use case, the dialog observes it,
 * and each update posts a percent caption and a progress position to the main thread. Saving the
 * form passes an AhuDevice to the listener as an add or an edit. In the scan layout the button
 * captions serve as the state that decides whether clicks continue, stop or close.
 */
package com.renvoto.komfoventcloud.presentation.popups

import android.app.AlertDialog
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.domain.defines.Def
import com.renvoto.komfoventcloud.domain.models.AhuDevice
import com.renvoto.komfoventcloud.domain.repository.ObserveInterface
import com.renvoto.komfoventcloud.domain.usecases.GetNewAhuDeviceFromNtwScanUseCase
import com.google.android.material.progressindicator.LinearProgressIndicator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewDialog(
    context: Context,
    ntwScanUseCase: GetNewAhuDeviceFromNtwScanUseCase?,
    width: Int
) :
    AlertDialog.Builder(context),
    ObserveInterface {
    private lateinit var t_name: EditText
    private lateinit var t_id: EditText
    private lateinit var t_psw: EditText
    private lateinit var tv_status: TextView
    private lateinit var pb_progress: ProgressBar
    private lateinit var btn_positive: Button
    private lateinit var btn_negative: Button
    private lateinit var listener: NewDeviceDialogListener
    private lateinit var ntwScanListener: ScanNtwDialogListener
    private lateinit var dialog: AlertDialog
    /**
     * Stays "add" unless setDialogPurposeType is called with "edit".
     */
    private var purpose: String = "add"
    private var popupWidth = width
    /**
     * Carries the ip from setAhuDeviceData into the saved AhuDevice, since the form has no ip
     * field.
     */
    private var availableIp = ""

    private lateinit var ntwsUseCase: GetNewAhuDeviceFromNtwScanUseCase

    init {
        // A null use case leaves ntwsUseCase unset, so update and removeDialogFromObserver would
        // then throw on the lateinit access.
        ntwScanUseCase?.let {
            ntwsUseCase = it
            ntwsUseCase.addToObserverFactory(this)
        }

    }

    override fun show(): AlertDialog {
        dialog = super.show()
        // Back and outside taps do not close it, so only the click handlers below, through this
        // stored dialog, dismiss it.
        dialog.setCancelable(false)
        return dialog
    }

    //interface start
    override fun update() {
        val activeScan = ntwsUseCase.getObCurrentValue()

        // Truncated percent of activeScan over Def.LAST_IP; if activeScan equals LAST_IP the
        // caption reads "100 %".
        val txt = ((activeScan.toFloat() /Def.LAST_IP*100).toInt()).toString() + " %"
        updateStatusGui(txt)
        updateProgressBar(activeScan)
    }


    /**
     * Must run before setAhuDeviceData and before any click, since it assigns the lateinit views
     * those use; an unknown type sets nothing.
     */
    fun setDialogView(type: Int, view: View) {
        when (type) {
            Def.EDIT_DEVICE_DIALOG -> {
                setView(view)
                val view_title = view.findViewById<TextView>(R.id.fix_pp_tv)
                view_title.text = context.resources.getString(R.string.TXT_NEW_DEVICE)
                t_name = view.findViewById(R.id.tb_name)
                t_id = view.findViewById(R.id.tb_id)
                t_psw = view.findViewById(R.id.tb_password)

                val btn_save = view.findViewById<Button>(R.id.btn_popup_save)
                // Requires addListener first; the listener gets a fresh AhuDevice from the current
                // field texts plus availableIp.
                btn_save.setOnClickListener {
                    if (purpose == "add") {
                        listener.onAddNewFormOK(
                            AhuDevice(
                                t_name.text.toString(),
                                t_id.text.toString(),
                                t_psw.text.toString(), availableIp
                            )
                        )
                    } else {
                        listener.onEditFormOK(
                            AhuDevice(
                                t_name.text.toString(),
                                t_id.text.toString(),
                                t_psw.text.toString(), availableIp
                            )
                        )
                    }
                    dialog.dismiss()
                }

                val btn_close = view.findViewById<Button>(R.id.btn_popup_close)
                btn_close.setOnClickListener {
                    dialog.dismiss()
                }
            }
            Def.SCAN_NTW_DIALOG -> {
                setView(view)
                val view_title = view.findViewById<TextView>(R.id.fix_pp_tv)
                view_title.text = context.resources.getString(R.string.TXT_ADD_DEVICE)
                tv_status = view.findViewById(R.id.scan_ntw_tv_status)
                pb_progress = view.findViewById<LinearProgressIndicator>(R.id.scan_ntw_pb_progress)
                // Positions run 0 to 253, fed by updateProgressBar's value minus one.
                pb_progress.max = 253

                btn_negative = view.findViewById(R.id.btn_negative)
                btn_positive = view.findViewById(R.id.btn_positive)
                btn_positive.text = context.resources.getString(R.string.TXT_CONTINUE)
                btn_positive.isEnabled = false
                btn_negative.text = context.resources.getString(R.string.TXT_STOP)

                btn_positive.setOnClickListener {
                    // The caption check is the state: only a Continue caption resumes the scan,
                    // which then disables Continue and restores Stop.
                    if (btn_positive.text == context.resources.getString(R.string.TXT_CONTINUE)) {
                        ntwScanListener.onContinueScan()
                        btn_positive.isEnabled = false
                        btn_negative.text = context.resources.getString(R.string.TXT_STOP)
                    }
                }

                btn_negative.setOnClickListener {
                    // Stop pauses the scan and turns this button into Close; a click on Close ends
                    // the scan and dismisses.
                    if (btn_negative.text == context.resources.getString(R.string.TXT_STOP)) {
                        ntwScanListener.onStopScan()
                        btn_positive.isEnabled = true
                        btn_negative.text = context.resources.getString(R.string.TXT_CLOSE)
                    } else if (btn_negative.text == context.resources.getString(R.string.TXT_CLOSE)) {
                        ntwScanListener.onCloseScan()
                        dialog.dismiss()
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Call only after the edit layout is set, as it writes the form fields; the default blanks
     * them. Returns this for chaining.
     */
    fun setAhuDeviceData(ahu: AhuDevice = AhuDevice("", "", "", "")): NewDialog {
        t_name.setText(ahu.name)
        t_id.setText(ahu.id)
        t_psw.setText(ahu.psw)
        availableIp = ahu.ip

        return this
    }

    fun addListener(listener: NewDeviceDialogListener) {
        this.listener = listener
    }

    fun addNtwScanListeners(listener: ScanNtwDialogListener) {
        this.ntwScanListener = listener
    }

    /**
     * Undoes the registration made in init; needs a non-null use case at construction.
     */
    fun removeDialogFromObserver() {
        ntwsUseCase.removeFromObserverFactory(this)
    }


    private fun updateProgressBar(value: Int) {
        // Runs on the main dispatcher whatever thread calls update; a value of 50 shows position
        // 49.
        CoroutineScope(Dispatchers.Main).launch {
            pb_progress.progress = value-1
        }
    }

    private fun updateStatusGui(txt: String) {
        CoroutineScope(Dispatchers.Main).launch {
            tv_status.text = txt
        }
    }

    /**
     * Puts the scan buttons into the stopped state without calling onStopScan.
     */
    fun foundDeviceChangeButtonStates() {
        CoroutineScope(Dispatchers.Main).launch {
            btn_positive.isEnabled = true
            btn_positive.text = context.resources.getString(R.string.TXT_CONTINUE)
            btn_negative.text = context.resources.getString(R.string.TXT_CLOSE)
        }
    }

    fun setDialogPurposeType(purpose: String){
        // Other values are ignored, so purpose never returns to "add" once set.
        if (purpose == "edit") {
            this.purpose = purpose
        }
    }

}
