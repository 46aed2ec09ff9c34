/*
 * Drives the device-list screen: it reads and changes the stored AHU device collection, builds
 * list items and their adapter, and opens the dialogs for editing, adding and network scanning.
 * Results reach the UI in three ways: ObserverData codes through processStatus, devices to show in
 * a form through openFormData, and a progress flag. Cloud connection and network scans run in new
 * IO coroutine scopes and report back with postValue, while the dialog callbacks set values
 * directly. scanNetwork needs performNetworkScanning to have set scanDialog first, and
 * connectToCloud sends its read request only after a session has been obtained.
 */
package com.renvoto.komfoventcloud.presentation

import android.Manifest
import android.app.Activity
import android.content.Context
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.data.utility.Utility
import com.renvoto.komfoventcloud.domain.defines.Def
import com.renvoto.komfoventcloud.domain.models.AhuDevice
import com.renvoto.komfoventcloud.domain.models.ObserverData
import com.renvoto.komfoventcloud.domain.usecases.GetAhuDeviceCollectionUseCase
import com.renvoto.komfoventcloud.domain.usecases.GetCloudConnectionSessionIdUseCase
import com.renvoto.komfoventcloud.domain.usecases.GetNewAhuDeviceFromNtwScanUseCase
import com.renvoto.komfoventcloud.domain.usecases.SendRequestToCloudUseCase
import com.renvoto.komfoventcloud.presentation.adaptors.DeviceListAdaptor
import com.renvoto.komfoventcloud.presentation.models.AhuConfigurationData
import com.renvoto.komfoventcloud.presentation.models.DeviceListItem
import com.renvoto.komfoventcloud.presentation.popups.NewDeviceDialogListener
import com.renvoto.komfoventcloud.presentation.popups.NewDialog
import com.renvoto.komfoventcloud.presentation.popups.ScanNtwDialogListener
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DeviceListViewModel(
    private val getCloudConnectionSessionIdUseCase:GetCloudConnectionSessionIdUseCase,
    private val getNewAhuDeviceFromNtwScanUseCase:GetNewAhuDeviceFromNtwScanUseCase,
    private val getAhuDeviceCollectionUseCase:GetAhuDeviceCollectionUseCase,
    private val sendRequestToCloudUseCase: SendRequestToCloudUseCase
): ViewModel(),NewDeviceDialogListener,ScanNtwDialogListener {
    /**
     * List position of the device being edited, stored by openEditDeviceForm so that onEditFormOK
     * knows which entry to replace.
     */
    private var currentSelected:Int=0
    /**
     * Holds the outcome of the most recent camera permission check made by askCameraPermission.
     */
    private var cameraPermissionGranted=false
    var statusResult = MutableLiveData<ObserverData>()
    private var progressBarStatus = MutableLiveData<Boolean>()
    var formStatus = MutableLiveData<AhuDevice>()

    /**
     * These read-only views are the same objects as the mutable fields above, so anything posted
     * to those fields reaches observers of these.
     */
    val progress: LiveData<Boolean> = progressBarStatus
    val processStatus: LiveData<ObserverData> = statusResult
    val openFormData: LiveData<AhuDevice> = formStatus

    /**
     * The scan dialog, set by performNetworkScanning; onCloseScan and scanNetwork throw
     * UninitializedPropertyAccessException if it has not run.
     */
    lateinit var scanDialog:NewDialog

    /**
     * Stops the scanner, passes 1 to setNewObValue, then detaches the scan dialog from its
     * observer.
     */
    override fun onCloseScan() {
        getNewAhuDeviceFromNtwScanUseCase.stopScanner()
        getNewAhuDeviceFromNtwScanUseCase.setNewObValue(1)
        scanDialog.removeDialogFromObserver()
    }

    override fun onStopScan() {
        //stop scanning
        getNewAhuDeviceFromNtwScanUseCase.stopScanner()
    }

    /**
     * Starts a new scan in a fresh IO scope, reusing the scan dialog already held in scanDialog.
     */
    override fun onContinueScan() {
        //continue scanning
        CoroutineScope(Dispatchers.IO).launch {
            scanNetwork()
        }
    }
    /**
     * Replaces the entry at currentSelected; the direct setValue means this callback must arrive
     * on the main thread.
     */
    override fun onEditFormOK(deviceData: AhuDevice) {
            getAhuDeviceCollectionUseCase.updateAhuDevice(currentSelected,deviceData)
            statusResult.value=ObserverData(Def.DATA_IN_LIST_CHANGED)
    }
    override fun onAddNewFormOK(deviceData: AhuDevice) {
        getAhuDeviceCollectionUseCase.saveAhuDevice(deviceData)
        statusResult.value=ObserverData(Def.DATA_IN_LIST_CHANGED)
    }
    /**
     * Marks the position as selected, then connects after a 1500 ms delay; the connection uses the
     * device at the stored selected index.
     */
    fun connectToCloudServer(position: Int) {
        getAhuDeviceCollectionUseCase.updateSelection(position)
        val device = getAhuDeviceCollectionUseCase.getUserStorage().deviceList[position]
        CoroutineScope(Dispatchers.IO).launch {
            delay(1500)
            connectToCloud(device.id,device.psw)
        }
    }
    fun startProgress() {
        progressBarStatus.value=true
    }
    fun stopProgress() {
        progressBarStatus.value=false
    }
    /**
     * The context must be an Activity or the cast throws; the dialog gets the first value returned
     * by getScreenSize.
     */
    fun openEditDeviceForm(context:Context, alertLayout: View,ahuDevice:AhuDevice,purpose:String,position:Int){
        currentSelected=position
        val d=NewDialog(context,getNewAhuDeviceFromNtwScanUseCase
         ,Utility.getScreenSize(context as Activity).get(0) )
        d.addListener(this)
        d.setDialogView(Def.EDIT_DEVICE_DIALOG,alertLayout)
        d.setAhuDeviceData(ahuDevice)
        d.setDialogPurposeType(purpose)
        d.removeDialogFromObserver()
        d.show()
    }
    fun getUserDeviceByListPosition(position: Int):AhuDevice{
        return getAhuDeviceCollectionUseCase.getUserStorage().deviceList[position]
    }

    /**
     * Each call rebuilds the item list from the stored collection.
     */
    fun createDeviceList(selectedAhuStatus:Boolean):ArrayList<DeviceListItem>{
        return fillDeviceList(selectedAhuStatus)
    }
    fun deleteSelectedDevice(position:Int){
        getAhuDeviceCollectionUseCase.deleteAhuDevice(position)
    }
    /**
     * The stored selected index is passed in so the adapter can tell which row is selected.
     */
    fun createAdapter(deviceList: ArrayList<DeviceListItem>,state:Boolean): DeviceListAdaptor {
        val position=getAhuDeviceCollectionUseCase.getSelectedDeviceIndex()
        return DeviceListAdaptor(deviceList,position,state)
    }
    /*///////////////////////////////////////////////////////////////////////////////////
   * functions for pressed Buttons on main form  */

    fun showList(context:Context) {
        // Offers three ways to add a device; each choice is only posted as data or a status code
        // for the observer to act on.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(context.resources.getString(R.string.TXT_ADD_DEVICE))
        val values = arrayOf(
            context.resources.getString(R.string.TXT_ENTER_ID),
            context.resources.getString(R.string.TXT_SCAN_QR),
            context.resources.getString(R.string.TXT_FIND_ID_ON_LOCAL_NETWORK)
        )
        // Item 0 opens an empty device form, item 1 asks for a QR scan, item 2 asks for the
        // network-scan form.
        builder.setItems(values) { dialog, which ->
            if (which == 0) {//manual input selected
                formStatus.postValue( Utility.getEmptyAhuDevice())
            } else if (which == 1) {//QRcode scan
                statusResult.postValue(ObserverData(Def.ADD_DEVICE_BY_SCAN_QR))
            } else if (which == 2) {//"Find ID of unconneted modules"
                statusResult.postValue(ObserverData(Def.NEW_DEVICE_SCAN_NTW_FORM))
            }
        }.show()
    }

    /**
     * Dexter reports the camera permission result as CAMERA_PERMISSION_OK or
     * CAMERA_PERMISSION_FAIL; when a rationale is due, the request just continues with no
     * explanation shown.
     */
    fun askCameraPermission(activity:Activity) {
        Dexter.withActivity(activity)
            .withPermission(Manifest.permission.CAMERA)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) {
                    cameraPermissionGranted=true
                    statusResult.postValue(ObserverData(Def.CAMERA_PERMISSION_OK))
                }
                override fun onPermissionDenied(response: PermissionDeniedResponse) {
                    cameraPermissionGranted=false
                    statusResult.postValue(ObserverData(Def.CAMERA_PERMISSION_FAIL,"Camera permission is denied you can't use QR code reader, for easy connection to cloud."))
                }
                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) {
                    token.continuePermissionRequest()
                }

            }).onSameThread().check()
    }
    /**
     * scanDialog is assigned and shown before the scan coroutine starts, because scanNetwork calls
     * into it once a device is found.
     */
    fun performNetworkScanning(context: Context, alertLayout: View){
        scanDialog=NewDialog(context,getNewAhuDeviceFromNtwScanUseCase
            ,Utility.getScreenSize(context as Activity).get(0))
        scanDialog.addNtwScanListeners(this)
        scanDialog.setDialogView(Def.SCAN_NTW_DIALOG,alertLayout)
        scanDialog.show()

        CoroutineScope(Dispatchers.IO).launch {
            scanNetwork()
        }
    }

    /**
     * withContext returns only when its launched child finishes, so the caller's coroutine waits
     * for the whole scan.
     */
    private suspend fun scanNetwork() {
        //scan local network for connected Ahu devices
        withContext(Dispatchers.IO) {
            launch{
                val newAhuData = getNewAhuDeviceFromNtwScanUseCase.scanNetworkFrom()
                if(newAhuData.isDataAvailable) {
                    // The number after the found address goes to setNewObValue, for example
                    // lastIpNo 23 gives 24; the form opens with name "Renvinex", the found id, an
                    // empty password and the found IP.
                    getNewAhuDeviceFromNtwScanUseCase.setNewObValue(newAhuData.lastIpNo+1)
                    // scanDialog must already be set, which performNetworkScanning does
                    // before starting the scan.
                    scanDialog.foundDeviceChangeButtonStates()
                    formStatus.postValue(AhuDevice("Renvinex",newAhuData.ahuId,"",newAhuData.ip))
                } else statusResult.postValue(ObserverData(Def.NTW_SCAN_OVER_MSG, "Scan over: no unit found"))
            }
        }
    }

    /**
     * An empty device list fails at once with boolData false, so no cloud request is made.
     */
    private suspend fun connectToCloud(ahuId:String,psw:String) {
        val position=getAhuDeviceCollectionUseCase.getSelectedDeviceIndex()
        val userStorage = getAhuDeviceCollectionUseCase.getUserStorage()
        if(userStorage.deviceList.size==0) {
            statusResult.postValue(ObserverData(Def.CLOUD_CONNECTION_FAIL,"failure",boolData=false))
            return
        }
        // A selected index past the end of the list takes the first device, as at start-up.
        val selectedAhu = userStorage.deviceList[if (position > userStorage.deviceList.size - 1) 0 else position]

        // Starts as a failure; because withContext waits for the launched child, res holds the use
        // case's answer by the check below.
        var res = ObserverData(Def.CLOUD_CONNECTION_FAIL,"failure",boolData=false)
        withContext(Dispatchers.IO) {
            launch{
                res = getCloudConnectionSessionIdUseCase.connectToCloud(selectedAhu.id,selectedAhu.psw)
            }
        }
        // A failed connection is posted as returned and stops here, so no data read is attempted.
        if(!res.boolData){ statusResult.postValue(res); return}

        //load Ahu data from cloud
        withContext(Dispatchers.IO) {
            launch {
                // Reads the default configuration request with the session id held by the
                // collection use case; on success the earlier connect result res is posted, not
                // the read response.
                val d=AhuConfigurationData()
                val ses=getAhuDeviceCollectionUseCase.getSessionId()
                val resp=sendRequestToCloudUseCase.sendReadRequestToCloud(d.type,d.list,ses)
                if(resp.result)statusResult.postValue(res)
                else statusResult.postValue(ObserverData(Def.CLOUD_CONNECTION_FAIL,"failure",boolData=false))
            }
        }

    }
    /**
     * Only the item at the selected index shows a status icon: ok when selectedAhuStatus is true,
     * fail otherwise; all others show the empty cloud. For example, with index 1 selected and
     * false passed, item 1 shows fail and items 0 and 2 show empty.
     */
    private fun fillDeviceList(selectedAhuStatus: Boolean):ArrayList<DeviceListItem>{
        val userStorage = getAhuDeviceCollectionUseCase.getUserStorage()
        val position=getAhuDeviceCollectionUseCase.getSelectedDeviceIndex()
        val deviceList=ArrayList<DeviceListItem>()
        userStorage.deviceList.forEachIndexed { index, ahuDevice ->
            val ipAdd=if(ahuDevice.ip.isEmpty())""else ahuDevice.ip
            if(index == position){
                if(selectedAhuStatus)
                    deviceList.add(DeviceListItem(R.drawable.ic_cloud_ok,ahuDevice.name,ahuDevice.id,ipAdd))
                else
                    deviceList.add(DeviceListItem(R.drawable.ic_cloud_fail,ahuDevice.name,ahuDevice.id,ipAdd))
            }else{
                deviceList.add(DeviceListItem(R.drawable.ic_cloud_empty,ahuDevice.name,ahuDevice.id,ipAdd))
            }

        }
        return deviceList
    }


}
