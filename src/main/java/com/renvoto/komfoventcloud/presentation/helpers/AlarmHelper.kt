/*
 * Turns a numeric alarm identifier into one code and maps that code to a localized description.
 * Bit 0x80 chooses the range: when it is set, the low seven bits are the code; when it is clear,
 * 100 is added to them. The same low bits can therefore name two different entries.
 */
package com.renvoto.komfoventcloud.presentation.helpers

import android.content.Context
import com.renvoto.komfoventcloud.R

class AlarmHelper(
    private val context: Context
) {

    /**
     * id.toInt() throws NumberFormatException for non-numeric text, and the 0x7F mask drops the
     * higher bits. Example: "133" is 0x85 with the bit set, so it gives 5. "5" has the bit clear
     * and becomes 105. "261" also has 0x80 clear and becomes 105.
     */
    fun getDescription(id: String): String {
        var alarmCode = id.toInt()
        alarmCode = if (alarmCode and 0x80 > 0) {
            alarmCode and 0x7F
        } else {
            (alarmCode and 0x7F) + 100
        }
        // Codes 1 to 6 come only from identifiers with the bit set, and 101 to 152 from those
        // without it. Codes 3 and 103 share one string. Unlisted codes such as 0, 100, 141 or 153
        // get the no-text string.
        val description = when (alarmCode) {
            1 -> context.resources.getString(R.string.ALRM_CODE_DSCRPT_W1)
            2 -> context.resources.getString(R.string.ALRM_CODE_DSCRPT_W2)
            3, 103 -> context.resources.getString(R.string.ALARM_CODE_DESCRIPTION_F3)
            4 -> context.resources.getString(R.string.ALRM_CODE_DSCRPT_W4)
            5 -> context.resources.getString(R.string.ALRM_CODE_DSCRPT_W5)
            6 -> context.resources.getString(R.string.ALRM_CODE_DSCRPT_W6)
            101 -> context.resources.getString(R.string.ALARM_CODE_DESCRIPTION_F1)
            102 -> context.resources.getString(R.string.ALARM_CODE_DESCRIPTION_F2)
            104 -> context.resources.getString(R.string.ALARM_CODE_DESCRIPTION_F4)
            105 -> context.resources.getString(R.string.ALARM_CODE_DESCRIPTION_F5)
            106 -> context.resources.getString(R.string.ALARM_CODE_DESCRIPTION_F6)
            107 -> context.resources.getString(R.string.ALARM_CODE_DESCRIPTION_F7)
            108 -> context.resources.getString(R.string.ALARM_CODE_DESCRIPTION_F8)
            109 -> context.resources.getString(R.string.ALRM_CODE_DSCRPT_F9)
            110 -> context.resources.getString(R.string.ALRM_CODE_DSCRPT_F10)
            111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 128 -> context.resources.getString(
                R.string.ALRM_CODE_DSCRPT_F11_22
            )
            123, 124, 125, 126, 127 -> context.resources.getString(R.string.ALRM_CODE_DSCRPT_F23_27)
            129, 130 -> context.resources.getString(R.string.ALRM_CODE_DSCRPT_F29_30)
            131 -> context.resources.getString(R.string.ALRM_CODE_DSCRPT_F31)
            132, 133, 134, 135, 136, 137 -> context.resources.getString(R.string.ALRM_CODE_DSCRPT_F32_37)
            138, 139 -> context.resources.getString(R.string.ALRM_CODE_DSCRPT_F38_F39)
            140 -> context.resources.getString(R.string.TXT_COMMUNICATION_ERROR)
            142, 143, 144, 145 -> context.resources.getString(R.string.TXT_FIRE_DAMPER_FAILURE)
            146, 147, 148, 149, 150 -> context.resources.getString(R.string.TXT_EXTERNAL_FIRE_ALARM)
            151, 152 -> context.resources.getString(R.string.TXT_ELECTRIC_HEATER_OVERHEAT)

            else -> {
                context.resources.getString(R.string.TXT_NO_TEXT)
            }
        }
        return description
    }
}
