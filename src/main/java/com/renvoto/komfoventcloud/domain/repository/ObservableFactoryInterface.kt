/*
 * Keeps an integer value with registered observers; the network scan stores its progress here.
 */
package com.renvoto.komfoventcloud.domain.repository

interface ObservableFactoryInterface {
    fun oAdd(iob: ObserveInterface)
    fun oRemove(iob: ObserveInterface)
    fun oNotify()
    fun setNewValue(value: Int)
    fun getCurrentValue(): Int
}
