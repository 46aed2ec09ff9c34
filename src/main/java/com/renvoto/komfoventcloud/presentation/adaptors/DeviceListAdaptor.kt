package com.renvoto.komfoventcloud.presentation.adaptors

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.models.DeviceListItem

/**
 * Feeds a list view with device cards, filling image, name, value and IP from each DeviceListItem.
 * The entry at index selected gets the selected background and all others the released one.
 * Positions serve as item ids, so ids change whenever the list order changes.
 */
class DeviceListAdaptor(private var deviceList: List<DeviceListItem>,
                        private val selected: Int = 0,
                        private val state: Boolean
): BaseAdapter()
{

    override fun getCount(): Int {
        return deviceList.size
    }

    override fun getItem(position: Int): Any {
        return deviceList.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {

        val item = deviceList.get(position)
        var view = convertView

        // A view is inflated only when none is passed in, and a passed-in convertView is filled
        // anew. With neither convertView nor parent the result is null.
        if (view == null && parent != null) {

            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.device_list_item, parent, false)
        }
        if (view != null) {

            val deviceImg = view.findViewById<ImageView>(R.id.device_list_img)
            deviceImg.setImageResource(item.imageResource)

            val deviceName = view.findViewById<TextView>(R.id.device_list_tv_name)
            deviceName.text = item.name

            val deviceValue = view.findViewById<TextView>(R.id.device_list_tv_value)
            deviceValue.text = item.value

            val deviceIp = view.findViewById<TextView>(R.id.device_list_tv_ip)
            deviceIp.text = item.ip

            // Both branches set a background because recycled views keep the old one. Example:
            // with selected = 2, a view reused from row 2 for row 0 takes the released selector
            // again.
            if (position == selected) {
                val mainView = view.findViewById<CardView>(R.id.item_main_view)
                mainView.setBackgroundResource(R.drawable.selector_list_item_selected)
            } else {
                val mainView = view.findViewById<CardView>(R.id.item_main_view)
                mainView.setBackgroundResource(R.drawable.selector_list_item_released)
            }
        }

        return view
    }
}
