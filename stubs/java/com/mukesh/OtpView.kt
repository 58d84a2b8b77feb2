// Stand-in for the com.mukesh OtpView (OTP entry field library) that the app calls; not the library's code.
package com.mukesh

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** A plain edit text for the OTP; the layout sets its input type and length. */
class OtpView : AppCompatEditText {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
