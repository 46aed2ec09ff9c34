/*
 * Shows the progress layout in a dialog whose window background is transparent, so only the
 * layout's own drawing covers the screen.
 */
package com.renvoto.komfoventcloud.presentation.popups

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.renvoto.komfoventcloud.databinding.ProgressLayoutBinding

/**
 * Progress shown while a request runs; only dismiss() closes it.
 */
class PleaseWaitDialog(context: Context) : Dialog(context) {

    private lateinit var binding: ProgressLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is first assigned here, so touching it before onCreate would throw.
        binding = ProgressLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
    }
}
