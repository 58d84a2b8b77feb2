/*
 * Shows at most one non-cancelable progress dialog at a time. show does nothing while a dialog is
 * showing, and dismiss closes the dialog and forgets it, so the next show builds a new one.
 */
package com.mibetia.android.mapme.utils.viewutils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.Window
import com.mibetia.android.mapme.databinding.ViewLoaderBinding
import javax.inject.Inject

/**
 * Non-cancelable progress dialog shown while a request runs
 */
class Loader @Inject constructor() {

    private var dialog: Dialog? = null

    fun show(context: Context) {
        if (dialog?.isShowing == true) return
        // Each dialog is bound to the context passed to show, so a later show from another screen
        // gets its own dialog.
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(ViewLoaderBinding.inflate(LayoutInflater.from(context)).root)
            setCancelable(false)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }

    fun dismiss() {
        dialog?.takeIf { it.isShowing }?.dismiss()
        dialog = null
    }
}
