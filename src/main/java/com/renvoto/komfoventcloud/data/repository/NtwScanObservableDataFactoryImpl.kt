/*
 * Holds one integer and pushes each change to its registered observers, which read it back through
 * getCurrentValue.
 */
package com.renvoto.komfoventcloud.data.repository

import com.renvoto.komfoventcloud.domain.repository.ObservableFactoryInterface
import com.renvoto.komfoventcloud.domain.repository.ObserveInterface

class NtwScanObservableDataFactoryImpl : ObservableFactoryInterface {
    private var obiList: ArrayList<ObserveInterface> = ArrayList()
    /**
     * Starts at 1 until setNewValue is called.
     */
    private var ip: Int = 1

    override fun oAdd(iob: ObserveInterface) {
        this.obiList.add(iob)
    }

    override fun oRemove(iob: ObserveInterface) {
        this.obiList.remove(iob)
    }

    override fun oNotify() {
        for (oi in this.obiList) {
            oi.update()
        }
    }

    override fun getCurrentValue(): Int {
        return ip
    }

    /**
     * The value is stored before notifying, so each update() already sees the new value.
     */
    override fun setNewValue(value: Int) {
        this.ip = value
        this.oNotify()
    }
}
