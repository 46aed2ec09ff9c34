package com.renvoto.komfoventcloud.presentation.adaptors

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.presentation.models.HelpListItem

/**
 * Feeds a list view with help entries, rendering each question and answer as HTML. The two text
 * view fields are reassigned on every getView call, so they only point into the view built last.
 */
class HelpListAdaptor(private var helpList: List<HelpListItem>): BaseAdapter() {

    private lateinit var tv_question: TextView
    private lateinit var tv_answer: TextView

    override fun getCount(): Int {
        return helpList.size
    }

    override fun getItem(position: Int): Any {
        return helpList.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View? {

        var view = convertView

        // With a null parent no view is built and convertView is returned unchanged, possibly
        // null.
        if (parent != null) {
            view = LayoutInflater.from(parent.context)
                .inflate(R.layout.help_list_item, parent, false)

            val item = helpList.get(position)

            // Separate question and answer text views:
            tv_question = view.findViewById(R.id.tv_question_text)
            tv_answer = view.findViewById(R.id.tv_answer_text)

            // From Android N on, the fromHtml overload with the compact mode flag is used; older
            // versions only have the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tv_question.text = Html.fromHtml(item.question, Html.FROM_HTML_MODE_COMPACT)
                tv_answer.text = Html.fromHtml(item.answer, Html.FROM_HTML_MODE_COMPACT)
            } else {
                tv_question.text = Html.fromHtml(item.question)
                tv_answer.text = Html.fromHtml(item.answer)
            }
        }
        return view
    }
}
