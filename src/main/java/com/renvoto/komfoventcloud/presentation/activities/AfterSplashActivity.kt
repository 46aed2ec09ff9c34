/*
 * Runs the startup connection chain after the splash screen: it asks the view model to reach the
 * notify center, then reacts to action codes posted on processStatus by calling
 * connectToGoogleServer, connecting to the cloud, or showing a message dialog. Each handler either
 * starts the next view model call or leaves by opening MainActivity or DeviceListActivity and
 * finishing. The progress bar, status text and Try again button are toggled to show which step is
 * running. The message dialog reports its buttons back through onClickNotificationPopUp, which can
 * resume the chain.
 */
package com.renvoto.komfoventcloud.presentation.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.databinding.ActivityAfterSplashBinding
import com.renvoto.komfoventcloud.domain.defines.Def.AGREEMENT_FAIL_OPEN_AGREEMENT
import com.renvoto.komfoventcloud.domain.defines.Def.CLOUD_CONNECTION_FAIL
import com.renvoto.komfoventcloud.domain.defines.Def.CLOUD_CONNECTION_SUCCESS
import com.renvoto.komfoventcloud.domain.defines.Def.GOOGLE_CONNECTION_FAIL
import com.renvoto.komfoventcloud.domain.defines.Def.GOOGLE_CONNECTION_SUCCESS
import com.renvoto.komfoventcloud.domain.defines.Def.NOTIFY_CENTER_CONNECTION_SUCCESS_MSG
import com.renvoto.komfoventcloud.domain.defines.Def.NOTIFY_CENTER_CONNECTION_SUCCESS_NO_MSG
import com.renvoto.komfoventcloud.domain.defines.Def.SHOW_NOTIFY_CENTER_ERROR
import com.renvoto.komfoventcloud.domain.models.ObserverData
import com.renvoto.komfoventcloud.presentation.AfterSplashViewModel
import com.renvoto.komfoventcloud.presentation.popups.MessageDialog
import com.renvoto.komfoventcloud.presentation.popups.OnNotificationClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class AfterSplashActivity : AppCompatActivity(), OnNotificationClickListener {

    private val mvm: AfterSplashViewModel by viewModel()
    private lateinit var binding: ActivityAfterSplashBinding
    /**
     * Passed to MessageDialog. Until onCreate replaces it with the first element returned by
     * Utility.getScreenSize, it holds 255.
     */
    private var width = 255

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAfterSplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        width = Utility.getScreenSize(this@AfterSplashActivity)[0]

        // The observer is tied to this activity's lifecycle. Any action code not listed falls to
        // the else branch, which only shows placeholder text and stops the chain.
        mvm.processStatus.observe(this@AfterSplashActivity) {
            when(it.nextAction) {
                SHOW_NOTIFY_CENTER_ERROR -> showNotifyCenterError(it.strData)
                NOTIFY_CENTER_CONNECTION_SUCCESS_NO_MSG -> notifyCentreConSuccessNoMsgNext()
                NOTIFY_CENTER_CONNECTION_SUCCESS_MSG -> notifyCentreConSuccessMsgNext(it)
                GOOGLE_CONNECTION_SUCCESS -> googleConSuccessNext()
                GOOGLE_CONNECTION_FAIL -> googleConFailNext()
                CLOUD_CONNECTION_SUCCESS -> cloudConSuccessNext()
                // Both failure codes open the device list, forwarding boolData as the
                // selected-unit status.
                CLOUD_CONNECTION_FAIL, AGREEMENT_FAIL_OPEN_AGREEMENT -> cloudConFailNext(it.boolData)
                else -> changeTextViewStatus()
            }
        }

        // Restores the progress views that googleConFailNext hid, restarts from the notify center,
        // then hides the button until another failure shows it.
        binding.afterSplashBtnTryAgain.setOnClickListener {
            binding.splashScreenPbProgress.visibility = View.VISIBLE
            binding.splashscreenTvProgress.visibility = View.VISIBLE
            connectToNotifyCenter()
            binding.afterSplashBtnTryAgain.visibility = View.GONE
        }

        // The whole chain starts here on every creation of the activity.
        connectToNotifyCenter()
    }

    private fun connectToNotifyCenter() {
        binding.splashscreenTvProgress.text = "Connecting to notify center"
        mvm.connectToNotifyCenter()
    }

    // The notify center failed: the connectivity test decides between the cloud and Try again.
    private fun showNotifyCenterError(message: String) {
        binding.splashscreenTvProgress.text = message
        mvm.connectToGoogleServer()
    }

    // connected to the notify center and no message to show
    private fun notifyCentreConSuccessNoMsgNext() {
        // The visibility calls are needed because notifyCentreConSuccessMsgNext hides these views
        // before showing its dialog, and this method is also reached after that dialog closes.
        binding.splashScreenPbProgress.visibility = View.VISIBLE
        binding.splashscreenTvProgress.visibility = View.VISIBLE
        binding.splashscreenTvProgress.text = "Connecting to Cloud"
        mvm.connectToCloudServer()
    }

    // connected to the notify center and received a message to show
    private fun notifyCentreConSuccessMsgNext(data: ObserverData) {
        binding.splashScreenPbProgress.visibility = View.GONE
        binding.splashscreenTvProgress.visibility = View.GONE
        // This activity is passed as the listener, so the dialog's buttons come back to
        // onClickNotificationPopUp; the message text is the observed strData.
        MessageDialog(this@AfterSplashActivity, width,
            this@AfterSplashActivity, data.strData,
            resources.getString(R.string.TXT_OK), resources.getString(R.string.TXT_CLOSE)).show()
    }

    private fun googleConSuccessNext() {
        binding.splashscreenTvProgress.text = "Connecting to Cloud"
        mvm.connectToCloudServer()
    }

    private fun googleConFailNext() {
        binding.splashScreenPbProgress.visibility = View.GONE
        binding.splashscreenTvProgress.text = "No internet"
        binding.afterSplashBtnTryAgain.visibility = View.VISIBLE
    }

    private fun cloudConSuccessNext() {
        MainActivity().start(this@AfterSplashActivity)
        // Finishing removes this screen from the back stack once the next one is started.
        finish()
    }

    private fun cloudConFailNext(selectedAhuStatus: Boolean) {
        DeviceListActivity().start(this@AfterSplashActivity, selectedAhuStatus)
        finish()
    }

    private fun changeTextViewStatus() {
        binding.splashscreenTvProgress.text = "??"
    }

    /**
     * Button 0 always finishes. Button 1 continues to the cloud only when the stored notify center
     * data has connect equal to 1; for example, connect 0 finishes instead. Other button values do
     * nothing.
     */
    override fun onClickNotificationPopUp(btn: Int) {
        val data = mvm.getNotifyCenterData()

        when(btn){
            0 -> finish()
            1 -> {
                if(data.connect == 1){
                    notifyCentreConSuccessNoMsgNext()
                } else finish()
            }
        }
    }

}
