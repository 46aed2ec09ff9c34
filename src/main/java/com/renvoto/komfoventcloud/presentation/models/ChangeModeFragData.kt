/*
 * Holds integer ids, texts and an auto button flag for a mode view; the next mode fields, mode,
 * current intensity text and flag can change after construction.
 */
package com.renvoto.komfoventcloud.presentation.models

data class ChangeModeFragData(val modeNameResId: Int = 0,
                         val modeImageResId: Int = 0,
                         var nextModeNameResId: Int = 0,
                         var nextModeTime: String = "",
                         val intensivity: Int = 0,
                         val process: Int = 0,
                         var mode: String = "",
                         var currentIntensivity: String = "",
                              var autoBtnState: Boolean = false){
}
