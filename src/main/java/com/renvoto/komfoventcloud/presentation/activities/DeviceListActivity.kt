/*
 * Lists the user's ventilation-unit devices and lets them add, edit or delete entries and connect
 * to the cloud server for the chosen one. The view model does the work and answers through three
 * LiveData streams: processStatus carries a nextAction code that onCreate dispatches to a handler,
 * openFormData opens the add form and progress toggles the spinner. A tap or the back button calls
 * connectToCloudServer with a list position. A success code closes this screen and opens the main
 * one, while a failure shows a toast and marks the row. One result launcher serves both the QR
 * scanner and the agreement screen, and its callback tells them apart by result code.
 */
package com.renvoto.komfoventcloud.presentation.activities

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.lifecycle.Observer

import com.baoyz.swipemenulistview.SwipeMenu
import com.baoyz.swipemenulistview.SwipeMenuCreator
import com.baoyz.swipemenulistview.SwipeMenuItem
import com.baoyz.swipemenulistview.SwipeMenuListView
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.databinding.ActivityDeviceListBinding
import com.renvoto.komfoventcloud.domain.defines.Def.ADD_DEVICE_BY_SCAN_QR
import com.renvoto.komfoventcloud.domain.defines.Def.AGREEMENT_FAIL_OPEN_AGREEMENT
import com.renvoto.komfoventcloud.domain.defines.Def.AGREEMENT_SET_SUCCESSFULLY
import com.renvoto.komfoventcloud.domain.defines.Def.CAMERA_PERMISSION_FAIL
import com.renvoto.komfoventcloud.domain.defines.Def.CAMERA_PERMISSION_OK
import com.renvoto.komfoventcloud.domain.defines.Def.CLOUD_CONNECTION_FAIL
import com.renvoto.komfoventcloud.domain.defines.Def.CLOUD_CONNECTION_SUCCESS
import com.renvoto.komfoventcloud.domain.defines.Def.DATA_IN_LIST_CHANGED
import com.renvoto.komfoventcloud.domain.defines.Def.NEW_DEVICE_SCAN_NTW_FORM
import com.renvoto.komfoventcloud.domain.defines.Def.NTW_SCAN_OVER_MSG
import com.renvoto.komfoventcloud.domain.models.AhuDevice
import com.renvoto.komfoventcloud.domain.models.ObserverData
import com.renvoto.komfoventcloud.presentation.DeviceListViewModel
import com.renvoto.komfoventcloud.presentation.adaptors.DeviceListAdaptor
import com.renvoto.komfoventcloud.presentation.models.DeviceListItem
import com.google.zxing.integration.android.IntentIntegrator
import com.journeyapps.barcodescanner.CaptureActivity

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as its own listener for both swipe-menu buttons and plain row taps, which showList
 * registers on the list view.
 */
class DeviceListActivity : AppCompatActivity(), SwipeMenuListView.OnMenuItemClickListener,
    AdapterView.OnItemClickListener {

    /**
     * Supplied by Koin through the viewModel delegate, so it is created on first access and
     * survives configuration changes.
     */
    private val mvm: DeviceListViewModel by viewModel()
    private lateinit var adapter: DeviceListAdaptor
    /**
     * Replaced by each showList call with a fresh list from the view model, and handed to the
     * adapter.
     */
    private lateinit var list: ArrayList<DeviceListItem>
    /**
     * Row position last tapped; the back button and the agreement result both reconnect with it,
     * so it stays 0 (the first device) until a row is tapped and returns to 0 after a delete.
     */
    private var selectedItem: Int = 0
    private var listParent: AdapterView<*>? = null
    private lateinit var mQrResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Read from the "status" extra in onCreate, false when absent, and passed to both list
     * building and adapter creation.
     */
    private var selectedAhuStatus = false
    private lateinit var binding: ActivityDeviceListBinding
    /**
     * Puts the flag under the "status" key, the same key onCreate reads back.
     */
    fun start(ctx: Context, selectedAhuStatus: Boolean) {
        val intent = Intent(ctx, DeviceListActivity::class.java)
        intent.putExtra("status", selectedAhuStatus)
        ctx.startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDeviceListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.topLine.topLineAdd.visibility = View.VISIBLE
        selectedAhuStatus = intent.getBooleanExtra("status", false)

        // Codes not listed in this when are ignored; several handlers call back into the view
        // model, which answers through this same observer.
        mvm.processStatus.observe(this, Observer { data: ObserverData ->
            when (data.nextAction) {
                CLOUD_CONNECTION_SUCCESS -> cloudConSuccessNext()
                CLOUD_CONNECTION_FAIL -> cloudConFailNext(data)
                DATA_IN_LIST_CHANGED -> changedListNotifyAdapter()
                CAMERA_PERMISSION_OK -> openCameraToReadQr()
                CAMERA_PERMISSION_FAIL -> showCameraError(data.strData)
                ADD_DEVICE_BY_SCAN_QR -> checkCameraPermissions()
                NTW_SCAN_OVER_MSG -> sendMessageToGui(data)
                NEW_DEVICE_SCAN_NTW_FORM -> showNtwScanDialog()
                // Открытие пользовательского соглашения
                AGREEMENT_FAIL_OPEN_AGREEMENT -> openAgreement()
            }
        })

        // Called without a position, so the form opens in "add" mode.
        mvm.openFormData.observe(this, Observer { device: AhuDevice ->
            openEditDeviceFormDialog(device)
        })

        mvm.progress.observe(this, Observer { data: Boolean ->
            if (data) showProgress() else hideProgress()
        })

        // Runs after the observers are attached, so list-change codes that arrive later rebuild an
        // adapter that already exists.
        showList(selectedAhuStatus)

        // Нажатие на кнопку "Добавить устройство"
        binding.topLine.topLineAdd.setOnClickListener {
            chooseHowToAddNewDeviceDialog()
        }

        // Нажатие на кнопку "Назад"
        binding.topLine.topLineBack.setOnClickListener {
            // Blocks touches through the progress observer, then reconnects to the remembered
            // position; the success or failure code stops the progress again.
            mvm.startProgress()
            mvm.connectToCloudServer(selectedItem)
        }
        binding.btnHelp.setOnClickListener {
            HelpActivity().start(this)
        }
        // Создание колбека, срабатывающего при ответе камеры на запрос сканирования QR кода
        mQrResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == RESULT_OK) {
                    // The launcher is registered once in onCreate; RESULT_OK comes from the QR
                    // capture screen and AGREEMENT_SET_SUCCESSFULLY from the agreement screen
                    // started in openAgreement.
                    val resultQr =
                        IntentIntegrator.parseActivityResult(
                            result.resultCode,
                            result.data
                        )
                    // The form opens only when the scan produced text.
                    if (resultQr.contents != null) {
                        val qr = resultQr.contents
                        // The scanned text becomes the second constructor field, beside a fixed
                        // first value and two empty strings; with no position given, the form
                        // opens as "add".
                        openEditDeviceFormDialog(
                            AhuDevice(
                                "Renvinex",
                                qr,
                                "",
                                ""
                            )
                        )
                    }
                } else if (result.resultCode == AGREEMENT_SET_SUCCESSFULLY) {
                    // Once the agreement is accepted, the connection attempt that asked for it is
                    // retried for the same remembered row.
                    mvm.connectToCloudServer(selectedItem)
                }
            }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        parent?.let { listParent = it }
        // Stored before connecting so the success or failure handler and later back presses refer
        // to this row.
        selectedItem = position
        mvm.startProgress()
        mvm.connectToCloudServer(position)
    }

    override fun onMenuItemClick(
        position: Int,
        menu: SwipeMenu?,
        index: Int
    ): Boolean {
        // Indices follow the order in which createSwipeMenuCreator adds items: 0 is delete, 1 is
        // edit.
        when (index) {
            0 -> {
                // Удаление выбранного элемента из списка
                mvm.deleteSelectedDevice(position)
                // The positions have moved, so the back button goes back to the first device.
                selectedItem = 0
                // Rebuilds the list and adapter from the view model so the deleted row disappears
                // and back-button visibility is rechecked.
                changedListNotifyAdapter()
            }
            1 -> {
                // Редактирование выбранного элемента
                openEditDeviceFormDialog(
                    mvm.getUserDeviceByListPosition(position),
                    position
                )
            }
        }
        return false
    }

    /**
     * Stops the spinner first, because the agreement screen takes over; its result comes back
     * through mQrResultLauncher.
     */
    private fun openAgreement() {
        mvm.stopProgress()
        val activity = AgreementActivity()
        activity.start(this, mQrResultLauncher, false)
    }

    // Отображение сообщения об ошибке
    private fun sendMessageToGui(observerData: ObserverData) {
        // strData is shown as is unless it contains one of the "Fail N" patterns that getMessage
        // recognises.
        val msg = getMessage(observerData.strData)
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }


    /* Скрытие прогрессбара, активация кнопок */
    private fun hideProgress() {
        binding.deviceListPb.visibility = View.INVISIBLE
        // Clearing FLAG_NOT_TOUCHABLE gives touch input back to the whole window, not just the
        // buttons.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }

    /* Отображение прогрессбара, блокировка кнопок */
    private fun showProgress() {
        binding.deviceListPb.visibility = View.VISIBLE
        // While set, the window ignores every touch, so no second tap or back press can start
        // another connection.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
    }


    // Следующая операция при неудачном подключении к облачному серверу
    private fun cloudConFailNext(status: ObserverData?) {
        mvm.stopProgress()
        // Prefixes "Fail " so getMessage can map the code, e.g. strData "8" gives "Fail 8" and the
        // controller-offline text; a null status gives "Fail null", which is shown unchanged.
        val msg = getMessage("Fail ${status?.strData}")
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        // Marks the activated row with the failure icon before the user picks again.
        performItemSelectIndication(selectedItem, false)
    }

    // Следующая операция при успешном подключении к облачному серверу
    private fun cloudConSuccessNext() {
        mvm.stopProgress()
        performItemSelectIndication(selectedItem, true)
        // This screen is finished before the main one starts, so back from there does not return
        // here.
        finish()
        MainActivity().start(this)
    }

    // Отображение списка устройств
    private fun showList(selectedAhuStatus: Boolean) {
        // Each call builds a new list and adapter; nothing from the previous adapter is kept.
        list = mvm.createDeviceList(selectedAhuStatus)
        // Создание адаптера для работы со списком
        adapter = mvm.createAdapter(list, selectedAhuStatus)
        // Проверка наличия необходимости отображения кнопки "Назад"
        checkBackBtnExistence()

        // Single choice lets a tapped row become activated, which is the state
        // performItemSelectIndication looks for.
        binding.deviceListLv.choiceMode = ListView.CHOICE_MODE_SINGLE
        // Установка адаптера для списка
        binding.deviceListLv.adapter = adapter
        // Создание меню при свайпе
        binding.deviceListLv.setMenuCreator(createSwipeMenuCreator())
        // Установка слушателей для элементов списка
        binding.deviceListLv.setOnMenuItemClickListener(this)
        binding.deviceListLv.onItemClickListener = this
    }

    // Получение отображения элемента списка по позиции
    private fun getViewByPosition(pos: Int, listView: ListView): View {
        val firstListItemPosition = listView.firstVisiblePosition
        val lastListItemPosition = firstListItemPosition + listView.childCount - 1
        return if (pos < firstListItemPosition || pos > lastListItemPosition) {
            listView.adapter.getView(pos, null, listView)
        } else {
            val childIndex = pos - firstListItemPosition
            listView.getChildAt(childIndex)
        }
    }


    // Проверка наличия необходимости отображения кнопки "Назад"
    private fun checkBackBtnExistence() {
        // With no devices there is nothing to connect back to, so the back button is removed from
        // the layout.
        if (list.size < 1) {
            binding.topLine.topLineBack.visibility = View.GONE
        } else {
            binding.topLine.topLineBack.visibility = View.VISIBLE
        }
    }

    // Создание Swipe-меню
    private fun createSwipeMenuCreator(): SwipeMenuCreator {
        // Drawables may be null; they are passed on as they are to the swipe items.
        val deleteIcon: Drawable? = AppCompatResources.getDrawable(applicationContext, R.drawable.ic_delete)
        val deleteBgSelection: Drawable? = AppCompatResources.getDrawable(applicationContext, R.drawable.selector_delete_btn)
        val deleteItem = createSwipeItem(deleteIcon, deleteBgSelection)
        val editIcon: Drawable? = AppCompatResources.getDrawable(applicationContext, R.drawable.ic_edit)
        val editBgSelection: Drawable? = AppCompatResources.getDrawable(applicationContext, R.drawable.selector_edit_btn)
        val editItem = createSwipeItem(editIcon, editBgSelection)
        // The same two item objects are added to every row's menu; delete first, then edit, which
        // fixes the indices read in onMenuItemClick.
        return SwipeMenuCreator { menu ->
            menu.addMenuItem(deleteItem)
            menu.addMenuItem(editItem)
        }
    }

    // Отображение ошибки чтения QR-кода
    private fun showCameraError(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     *  Обновление списка и проверка отображения кнопки Назад.
     */
    private fun changedListNotifyAdapter() {
        // showList assigns a new list anyway; clearing the old one empties the list the previous
        // adapter held.
        list.clear()
        showList(selectedAhuStatus)
        checkBackBtnExistence()
    }

    // Создание элемента Swipe-меню
    private fun createSwipeItem(
        icon: Drawable?,
        bgSelection: Drawable?
    ): SwipeMenuItem {
        val item = SwipeMenuItem(
            applicationContext
        )
        item.background = bgSelection
        item.icon = icon
        // Each button is 80 dp wide, converted to pixels.
        item.width = px(80)
        return item
    }

    // Отображение диалогового окна для выбора способа добавления нового устройства
    private fun chooseHowToAddNewDeviceDialog() {
        // The view model decides what to show and replies with codes such as ADD_DEVICE_BY_SCAN_QR
        // or NEW_DEVICE_SCAN_NTW_FORM.
        mvm.showList(this)
    }

    // Открытие формы редактирования/добавления устройства
    private fun openEditDeviceFormDialog(ahuDevice: AhuDevice, position: Int = -1) {
        // -1 is the default and means a new device; any real list position opens the same form in
        // "edit" mode for that row.
        if (position == -1) {
            showEditDeviceDataDialog(ahuDevice, "add", position)
        } else {
            showEditDeviceDataDialog(ahuDevice, "edit", position)
        }
    }

    // Отображерие диалогового окна для редактирования данных устройства
    private fun showEditDeviceDataDialog(
        ahuDevice: AhuDevice,
        purpose: String,
        position: Int
    ) {
        // Inflated without a parent; the view model builds the dialog around this view.
        val view = layoutInflater.inflate(R.layout.popup_edit_device_data_layout, null)
        mvm.openEditDeviceForm(this, view, ahuDevice, purpose, position)
    }

    //Отображение диалогового окна со списком подключенных нтв-устройств
    private fun showNtwScanDialog() {
        val view = layoutInflater.inflate(R.layout.popup_scan_ntw_layout, null)
        mvm.performNetworkScanning(this, view)
    }

    // Проверка наличия разрешения на использование камеры
    private fun checkCameraPermissions() {
        // The answer arrives through processStatus as CAMERA_PERMISSION_OK or
        // CAMERA_PERMISSION_FAIL.
        mvm.askCameraPermission(this)
    }

    // Вызов системного окна запуска камеры для чтения QR-кода блока
    private fun openCameraToReadQr() {
        // Starts the ZXing capture screen through the shared launcher; the scanned text is read in
        // the launcher callback.
        val qrActivity = Intent(this, CaptureActivity::class.java)
        mQrResultLauncher.launch(qrActivity)
    }



     // Индикация попытки соединения с выбранным устройством путем закрашивания
     // обводки меню устройства в зеленый либо серый.

    private fun performItemSelectIndication(position: Int, state: Boolean) {
        // Only rows that currently have views are walked; the activated one gets the ok or fail
        // icon and the selected background, every other row the empty icon and the released
        // background.
        val count = binding.deviceListLv.childCount
        for (i in 0 until count) {
            val listItemView: View = binding.deviceListLv.getChildAt(i)
            if (listItemView.isActivated){
                val icon = if (state) R.drawable.ic_cloud_ok else R.drawable.ic_cloud_fail
                listItemView.findViewById<ImageView>(R.id.device_list_img)
                    .setImageResource(icon)

                listItemView.findViewById<CardView>(R.id.item_main_view).
                    setBackgroundResource(R.drawable.selector_list_item_selected)
            } else {
                listItemView.findViewById<ImageView>(R.id.device_list_img)
                    .setImageResource(R.drawable.ic_cloud_empty)

                listItemView.findViewById<CardView>(R.id.item_main_view)
                    .setBackgroundResource(R.drawable.selector_list_item_released)
            }
        }
    }

     //Конвертация dp в px
    private fun px(dp: Int): Int {
        // Uses the system display density, e.g. 80 dp at density 2.0 gives 160 px; the fraction is
        // dropped by toInt.
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * Each check runs in turn and the last match wins; "Fail 13" also contains "Fail 1", so the
     * password text is set first and then replaced by the session-timeout text. Text that matches
     * no pattern is returned unchanged.
     */
    private fun getMessage(message: String): String {
        var msg = message
        if (message.contains("Fail 0")) {
            msg = resources.getString(R.string.MSG_WRONG_ID)
        }
        if (message.contains("Fail 1")) {
            msg = resources.getString(R.string.MSG_WRONG_PASSWORD)
        }
        if (message.contains("Fail 7")) {
            msg = resources.getString(R.string.MSG_UNKNOWN_ERROR)
        }
        if (message.contains("Fail 8")) {
            msg = resources.getString(R.string.MSG_CONTROLLER_OFFLINE)
        }
        if (message.contains("Fail 13")) {
            msg = resources.getString(R.string.MSG_SESSION_TIMEOUT)
        }
        return msg
    }

}
