/*
 * Edits the events of one schedule tab, chosen by tabNum. Each row shows a mode icon, start and
 * stop time buttons and a delete button for events[tabNum][row]. Taps go to
 * EditorItemChangeListener with 1-based row and tab numbers. Rows are read from the shared
 * SchedulerModeData on each bind, so changes made elsewhere appear after the adapter is notified.
 */
package com.renvoto.komfoventcloud.presentation.adaptors

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton

import androidx.recyclerview.widget.RecyclerView

import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.domain.models.SchedulerModeData
import com.renvoto.komfoventcloud.presentation.extensions.convertMinutesToString

class SchedulerEditorRecycleListAdaptor(
    private val context: Context,
    private val schedulerData: SchedulerModeData,
    private val tabNum: Int,
    private var listener: EditorItemChangeListener)
    : RecyclerView.Adapter<SchedulerEditorRecycleListAdaptor.ViewHolder>() {

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        var btnMode: ImageButton = itemView.findViewById(R.id.ib_mode)
        var btnDelete: ImageButton = itemView.findViewById(R.id.ib_delete)
        var btnStartTime: Button = itemView.findViewById(R.id.btn_start_time)
        var btnStopTime: Button = itemView.findViewById(R.id.btn_stop_time)

        init {
            // Converts 0-based indices to 1-based numbers. For example, the third row on the first
            // tab reports (3, 1).
            btnMode.setOnClickListener {  listener.modeClicked(absoluteAdapterPosition + 1, tabNum + 1) }
            btnStartTime.setOnClickListener { listener.startTimeClicked(absoluteAdapterPosition + 1, tabNum + 1) }
            btnStopTime.setOnClickListener { listener.stopTimeClicked(absoluteAdapterPosition + 1, tabNum + 1) }
            btnDelete.setOnClickListener { listener.deleteClicked(absoluteAdapterPosition + 1, tabNum + 1) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)
        val listItem: View = inflater.inflate(R.layout.scheduler_editor_list_item, parent, false)
        return ViewHolder(listItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Events are indexed by tab first and then by row.
        holder.btnMode.setImageDrawable(getIcon(schedulerData.events[tabNum][position].mode))
        holder.btnStartTime.text = schedulerData.events[tabNum][position].starttime.convertMinutesToString()
        holder.btnStopTime.text = schedulerData.events[tabNum][position].stoptime.convertMinutesToString()
    }

    /**
     * An empty events list gives zero rows. Otherwise tabNum must be a valid index into events.
     */
    override fun getItemCount(): Int {
        if (schedulerData.events.size > 0) return schedulerData.events[tabNum].size
        else return 0
    }

    /**
     * Modes 1 to 4 map to the away, home, intensive and boost icons. Any other value, including 0
     * or a negative number, gets ic_stanby.
     */
    private fun getIcon(mode: Int): Drawable {
        var icon: Drawable
        when (mode) {
            1 -> icon = context.getResources().getDrawable(R.drawable.ic_away, null)
            2 -> icon = context.getResources().getDrawable(R.drawable.ic_home, null)
            3 -> icon = context.getResources().getDrawable(R.drawable.ic_intensive, null)
            4 -> icon = context.getResources().getDrawable(R.drawable.ic_boost, null)
            else -> icon = context.getResources().getDrawable(R.drawable.ic_stanby, null)
        }
        return icon
    }
}
