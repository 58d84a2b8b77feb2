/*
 * Small View, Context and EditText extensions for clicks, visibility, snackbars, the keyboard,
 * text changes and dialogs. The JvmName functions give Java callers plain static forms.
 */
package com.mibetia.android.mapme.utils.viewutils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import com.google.android.material.snackbar.Snackbar

fun View.setOnClick(block: () -> Unit) {
    setOnClickListener { block() }
}

fun View.visible(isVisible: Boolean) {
    // False means GONE, so the view also gives up its layout space.
    visibility = if (isVisible) View.VISIBLE else View.GONE
}

fun View.snackBar(message: String) {
    // Shown with LENGTH_LONG; Snackbar looks up a suitable parent starting from this view.
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).show()
}

@JvmName("snackBarOn")
fun snackBar(view: View, message: String) = view.snackBar(message)

fun Context.hideKeyboard(view: View) {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Any view in the window will do, since only its window token is used; flags 0 hides the
    // keyboard however it was opened.
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun EditText.afterTextChanged(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        // Only the text after the change is passed on; a null Editable becomes the string "null".
        override fun afterTextChanged(s: Editable?) = block(s.toString())
    })
}

/**
 * Runs block when a touch is released on the right compound drawable (e.g. the password eye)
 */
@SuppressLint("ClickableViewAccessibility")
fun EditText.onRightDrawableClicked(block: (EditText) -> Unit) {
    setOnTouchListener { _, event ->
        val rightDrawable = compoundDrawables[2]
        // A release counts when its x reaches the drawable's width plus the right padding from the
        // right edge. With width 500, padding 20 and a 48-wide icon, that means x ≥ 432, so
        // touches in the padding count too.
        if (event.action == MotionEvent.ACTION_UP && rightDrawable != null &&
            event.x >= width - paddingRight - rightDrawable.bounds.width()
        ) {
            block(this)
            // true consumes only this release; other touches return false and reach the EditText
            // as usual.
            true
        } else {
            false
        }
    }
}

fun displayDialog(
    context: Context,
    title: String,
    message: String,
    cancelable: Boolean,
    positiveButtonTextString: Int,
    positiveBlock: (DialogInterface, Int) -> Unit,
    negativeButtonTextString: Int,
    negativeBlock: (DialogInterface, Int) -> Unit
) {
    // The button labels are string resource ids; each click is forwarded with the dialog and the
    // button index.
    AlertDialog.Builder(context)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(cancelable)
        .setPositiveButton(positiveButtonTextString) { dialog, which -> positiveBlock(dialog, which) }
        .setNegativeButton(negativeButtonTextString) { dialog, which -> negativeBlock(dialog, which) }
        .show()
}

fun Activity.displayDialogWithoutCancel(
    title: String,
    message: String,
    positiveButtonTextString: Int,
    positiveClickBlock: (DialogInterface, Int) -> Unit
) {
    // Back and outside touches cannot dismiss this dialog, and the positive button is its only
    // button.
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setCancelable(false)
        .setPositiveButton(positiveButtonTextString) { dialog, which -> positiveClickBlock(dialog, which) }
        .show()
}
