/*
 * Scans the phone's subnet host by host for a device that answers, sharing progress through an
 * observable integer. scanNetworkFrom resumes from the observable's current value and builds each
 * address from the phone's first three octets. It stops at the first answer, after host 254, or
 * when stopScanner sets the flag. The remaining methods expose that observable to callers.
 */
package com.renvoto.komfoventcloud.domain.usecases

import com.renvoto.komfoventcloud.domain.defines.Def
import com.renvoto.komfoventcloud.domain.models.NtwData
import com.renvoto.komfoventcloud.domain.repository.ObservableFactoryInterface
import com.renvoto.komfoventcloud.domain.repository.ObserveInterface
import com.renvoto.komfoventcloud.domain.repository.ScanNetworkRepInterface

class GetNewAhuDeviceFromNtwScanUseCase(
    private val scanNetworkRepInterface: ScanNetworkRepInterface,
    private val observableFactoryInterface: ObservableFactoryInterface
) {

    private var stopScan = false

    /**
     * This default is kept when the phone address does not split into four parts. A successful
     * split replaces it for this and all later scans.
     */
    private var deviceWifiIp = "192.168.0."
    private val connTo = 300
    private val waitTo = 1000

    fun scanNetworkFrom(): NtwData {
        // The flag is reset on each call, so a stopScanner call made before scanning starts is
        // lost. It is checked only between requests.
        stopScan = false
        var startCount = observableFactoryInterface.getCurrentValue()
        val temp = scanNetworkRepInterface.getPhoneIpAddress().split(".")
        if (temp.size == 4) {
            this.deviceWifiIp = temp[0] + "." + temp[1] + "." + temp[2] + "."
        }

        while (startCount < 255 && !stopScan) {
            val ip = deviceWifiIp + startCount

            val answer = scanNetworkRepInterface.sendRequestToIp(
                ip,
                connTo,
                waitTo
            )

            // The repository signals no answer with the literal "failure"; any other text is taken
            // as the device id.
            if (answer != "failure") {

                // Returns on the first responding host, and isScanFinished is true only when that host
                // is 254. The observable is not advanced, so the next scan restarts at the last
                // failed index.
                return NtwData(
                    isDataAvailable = true,
                    isScanFinished = startCount >= Def.LAST_IP,
                    lastIpNo = startCount,
                    ip = ip,
                    ahuId = answer,
                    ""
                )
            } else {
                observableFactoryInterface.setNewValue(startCount)
            }
            startCount++
        }
        // Reached both when every host up to 254 failed and when the scan was stopped, so callers
        // see the same result for either case.
        return NtwData(isDataAvailable = false, isScanFinished = true)
    }

    fun stopScanner() {
        stopScan = true
    }

    fun addToObserverFactory(iObserve: ObserveInterface) {
        observableFactoryInterface.oAdd(iObserve)
    }

    fun removeFromObserverFactory(observeInterface: ObserveInterface) {
        observableFactoryInterface.oRemove(observeInterface)
    }

    fun getObCurrentValue(): Int {
        return observableFactoryInterface.getCurrentValue()
    }

    fun setNewObValue(value: Int) {
        observableFactoryInterface.setNewValue(value)
    }
}
