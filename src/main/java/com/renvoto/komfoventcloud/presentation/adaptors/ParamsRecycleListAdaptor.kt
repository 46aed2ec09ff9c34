/*
 * Shows parameter rows in a RecyclerView and reports taps to a listener. Each row has a name, an
 * optional value with units, an arrow and an on/off switch. onBindViewHolder hands each ListItem
 * to setupItemElements, which turns the item's flags into view visibility. The ViewHolder sends
 * row clicks and switch clicks to OnItemClickListenerInterface using the adapter position. Row
 * clicks reach the listener only for items that show an arrow and no switch.
 */
package com.renvoto.komfoventcloud.presentation.adaptors

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.models.ListItem

class ParamsRecycleListAdaptor(
    private val itemList: List<ListItem>,
    private val listener: OnItemClickListenerInterface)
    : RecyclerView.Adapter<ParamsRecycleListAdaptor.ViewHolder>() {

    /**
     * Looks up the row's views once per inflated layout, so binding only changes text, visibility
     * and the checked state.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        var itemName: TextView = itemView.findViewById(R.id.plItemName)
        var itemValue: TextView = itemView.findViewById(R.id.plItemValue)
        var itemUnit: TextView = itemView.findViewById(R.id.plItemUnits)
        var itemArrow: ImageView = itemView.findViewById(R.id.plImageArrow)
        var onOffSwitch: SwitchCompat = itemView.findViewById(R.id.plImageSwitch)

        init {
            itemView.setOnClickListener(this)
            // The switch has its own listener. A switch tap reports the position and the state
            // after the toggle, for example (2, true), instead of going through onClick.
            onOffSwitch.setOnClickListener {
                val position: Int = absoluteAdapterPosition
                listener.onItemSwitch(position, onOffSwitch.isChecked)
            }
        }

        override fun onClick(v: View) {
            val position: Int = absoluteAdapterPosition
            // NO_POSITION guards against taps on a row that is being removed. A row with both a
            // switch and an arrow is ignored here, so only arrow-only rows navigate.
            if ((position != RecyclerView.NO_POSITION) &&
                !itemList[position].isSwitchVisible &&
                itemList[position].isArrowVisible) {
                listener.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val listItem: View = inflater.inflate(R.layout.parameter_list_item, parent, false)
        return ViewHolder(listItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem: ListItem = itemList[position]
        setupItemElements(currentItem, holder)
    }

    override fun getItemCount(): Int { return itemList.size }

    /**
     * Value and units are shown or hidden together. GONE lets the name take the freed space.
     */
    private fun setupItemElements(currentItem: ListItem, holder: ViewHolder) {
        holder.itemName.text = currentItem.name
        if (currentItem.isValueVisible) {
            holder.itemValue.visibility = View.VISIBLE
            holder.itemUnit.visibility = View.VISIBLE
            holder.itemValue.text = currentItem.value
            holder.itemUnit.text = currentItem.units
        } else {
            holder.itemValue.visibility = View.GONE
            holder.itemUnit.visibility = View.GONE
        }

        // A hidden arrow stays INVISIBLE (not GONE) so it keeps its place in the layout
        if (currentItem.isArrowVisible) holder.itemArrow.visibility = View.VISIBLE
        else holder.itemArrow.visibility = View.INVISIBLE

        // Setup switch if needed
        if (currentItem.isSwitchVisible) {
            holder.onOffSwitch.visibility = View.VISIBLE
            // Holders are recycled, so the checked state must be set on every bind. Setting
            // isChecked in code does not fire the switch's click listener.
            holder.onOffSwitch.isChecked = currentItem.switchState
        } else {
            holder.onOffSwitch.visibility = View.GONE
        }
    }

    /**
     * The position is the row index in itemList.
     */
    interface OnItemClickListenerInterface {
        fun onItemClick(position: Int)
        fun onItemSwitch(position: Int, state: Boolean)
    }
}
