/*
 * Shows the agreement text as HTML in a web view and runs the accept or decline flow through
 * AgreementViewModel. onCreate wires two LiveData observers. processStatus carries a next-action
 * code that either chains a step (cloud connected, then sendMessageDisagree), shows a toast, or
 * ends the activity with a result code. A boolean stream shows or hides the wait dialog. The
 * FromMenu extra picks the button label, whether the back arrow shows and which view model call
 * the button makes.
 */
package com.renvoto.komfoventcloud.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.databinding.ActivityAgreementBinding
import com.renvoto.komfoventcloud.domain.defines.Def.AGREEMENT_DOWNLOAD_FAIL
import com.renvoto.komfoventcloud.domain.defines.Def.AGREEMENT_DOWNLOAD_SUCCESSFULLY
import com.renvoto.komfoventcloud.domain.defines.Def.AGREEMENT_FAIL_NEXT_DEVICE_LIST
import com.renvoto.komfoventcloud.domain.defines.Def.AGREEMENT_SET_SUCCESSFULLY
import com.renvoto.komfoventcloud.domain.defines.Def.CLOUD_CONNECTION_FAIL
import com.renvoto.komfoventcloud.domain.defines.Def.CLOUD_CONNECTION_SUCCESS
import com.renvoto.komfoventcloud.domain.defines.Def.RECONNECT
import com.renvoto.komfoventcloud.presentation.AgreementViewModel
import com.renvoto.komfoventcloud.presentation.popups.PleaseWaitDialog
import org.koin.androidx.viewmodel.ext.android.viewModel

class AgreementActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAgreementBinding
    private val mvm: AgreementViewModel by viewModel()
    private lateinit var progress: PleaseWaitDialog

    /**
     * Launches through the caller's result launcher so the caller receives
     * AGREEMENT_SET_SUCCESSFULLY or AGREEMENT_FAIL_NEXT_DEVICE_LIST; FromMenu defaults to true
     * here.
     */
    fun start(context: Context, al: ActivityResultLauncher<Intent>, fromMenu: Boolean = true) {
        val intent = Intent(context, AgreementActivity::class.java)
        intent.putExtra("FromMenu", fromMenu)
        al.launch(intent)
    }

    /**
     * Plain start with FromMenu false, which gives the Agree flow, and no result goes back to the
     * caller.
     */
    fun start(context: Context) {
        val intent = Intent(context, AgreementActivity::class.java)
        intent.putExtra("FromMenu", false)
        context.startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // onCreate already assigns the dialog, so this only builds one when that has not happened.
        if(!::progress.isInitialized) {
            progress = PleaseWaitDialog(this)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra counts as false, which means the Agree flow.
        val fromMenu = intent.getBooleanExtra("FromMenu", false)

        mvm.processStatus.observe(this) {
            // Codes not listed here fall through and do nothing. On the Agree path a successful
            // cloud connection leads straight to sendMessageDisagree, and its success then closes
            // the screen with AGREEMENT_SET_SUCCESSFULLY.
            when (it.nextAction) {
                CLOUD_CONNECTION_SUCCESS -> mvm.sendMessageDisagree()
                CLOUD_CONNECTION_FAIL -> sendMessageToUser(it.strData)
                RECONNECT -> reconnect()
                AGREEMENT_FAIL_NEXT_DEVICE_LIST -> backToDeviceList()
                AGREEMENT_SET_SUCCESSFULLY -> { setResult(AGREEMENT_SET_SUCCESSFULLY); finish() }
                AGREEMENT_DOWNLOAD_SUCCESSFULLY -> displayAgreementText(it.strData)
                AGREEMENT_DOWNLOAD_FAIL -> displayAgreementText(resources.getString(R.string.MSG_UNKNOWN_ERROR))
            }
        }

        // Made before the observer below, which gets a value held from before as soon as the
        // activity starts, ahead of onResume.
        progress = PleaseWaitDialog(this)
        mvm.agreementProgressStateResultLiveData.observe(this) { progressStatus ->
            if (progressStatus) {
                // The isShowing check keeps show from being called again on a dialog that is
                // already up when true arrives twice.
                if (!progress.isShowing) {
                    progress.show()
                }
            } else {
                progress.dismiss()
            }
        }

        if(!fromMenu) {
            binding.agreementBottomControls.btnPopupSave.text = resources.getString(R.string.TXT_AGREE)
            binding.agreementTopLine.topLineBack.visibility = View.GONE
        } else {
            binding.agreementBottomControls.btnPopupSave.text = resources.getString(R.string.TXT_DISAGREE)
            binding.agreementTopLine.topLineBack.visibility = View.VISIBLE
        }
        mvm.getAgreementContent()

        binding.agreementBottomControls.btnPopupClose.setOnClickListener {
            finish()
        }

        // From the menu the tap sends the message directly; otherwise the cloud connection is made
        // first, and the processStatus observer sends the message once it succeeds.
        binding.agreementBottomControls.btnPopupSave.setOnClickListener {
            if(fromMenu) {
                mvm.sendMessageDisagree()
            } else {
                mvm.connectToCloudServer()
            }
        }

        binding.agreementTopLine.topLineBack.setOnClickListener {
            finish()
        }
    }

    private fun displayAgreementText(content: String) {
        // replace broken characters with double quotes
        val betterContent = content.replace("\ufffd","\"")
        // Loaded as an HTML string with no base URL, so relative links in the content have nothing
        // to resolve against.
        binding.webview.loadDataWithBaseURL(null, betterContent, "text/html", "utf-8", null)
    }

    private fun sendMessageToUser(msg: String) {
        // Empty messages are dropped without a toast.
        if (msg.isNotEmpty()) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        }
    }

    private fun reconnect() {
        mvm.reconnect()
    }

    private fun backToDeviceList() {
        setResult(AGREEMENT_FAIL_NEXT_DEVICE_LIST)
        finish()
    }
}
