/*
 * Mutable holder of an image id plus name, value and ip strings.
 */
package com.renvoto.komfoventcloud.presentation.models

class DeviceListItem(var imageResource: Int,
                     var name: String,
                     var value: String,
                     var ip: String){
}
