/*
 * Three no-argument callbacks a scan dialog can fire: close, stop or continue.
 */
package com.renvoto.komfoventcloud.presentation.popups

interface ScanNtwDialogListener {
    fun onCloseScan()
    fun onStopScan()
    fun onContinueScan()
}
