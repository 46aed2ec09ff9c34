/*
 * Lists FAQ questions and answers from string-array resources in a list backed by HelpListAdaptor.
 * The top bar carries the FAQ title, and its back arrow closes the screen.
 */
package com.renvoto.komfoventcloud.presentation.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.renvoto.komfoventcloud.R
import com.renvoto.komfoventcloud.databinding.HelpActivityBinding
import com.renvoto.komfoventcloud.presentation.adaptors.HelpListAdaptor
import com.renvoto.komfoventcloud.presentation.models.HelpListItem
import androidx.appcompat.app.AppCompatActivity

class HelpActivity : AppCompatActivity() {
    private lateinit var binding: HelpActivityBinding

    fun start(ctx: Context) {
        ctx.startActivity(Intent(ctx, HelpActivity::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = HelpActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val adapt = HelpListAdaptor(createList())
        binding.helpList.adapter = adapt

        binding.topLine.topLineBack.setOnClickListener { finish() }
        // This screen has nothing to add.
        binding.topLine.topLineAdd.visibility = View.GONE
        binding.topLine.topLineTvTitle.text = resources.getString(R.string.TXT_FAQ)
    }

    private fun createList() : ArrayList<HelpListItem> {
        val data = ArrayList<HelpListItem>()
        // The item count comes from the answers array, and entry i pairs question i with answer i,
        // so index 0 gives the first question with the first answer.
        for(i in resources.getStringArray(R.array.faq_answers).indices) {
            val question = resources.getStringArray(R.array.faq_questions)[i]
            val answer = resources.getStringArray(R.array.faq_answers)[i]
            data.add(HelpListItem(question, answer))
        }
        return data
    }
}
