/*
 * Builds InputFilter arrays that drop disallowed characters and cap the length.
 */
package com.mibetia.android.mapme.utils

import android.text.InputFilter

fun allowOnlyNumericCharacters(maxLength: Int): Array<InputFilter> =
    arrayOf(allowCharacters { it in '0'..'9' }, InputFilter.LengthFilter(maxLength))

fun allowOnlyAlphaNumericCharacters(maxLength: Int): Array<InputFilter> =
    arrayOf(allowCharacters { it in '0'..'9' || it in 'a'..'z' || it in 'A'..'Z' }, InputFilter.LengthFilter(maxLength))

// Keeps only the typed or pasted characters that pass isAllowed
private fun allowCharacters(isAllowed: (Char) -> Boolean) = InputFilter { source, start, end, _, _, _ ->
    val allowed = source.subSequence(start, end).filter(isAllowed)
    // Returning null keeps the input as typed; otherwise only the allowed characters are inserted,
    // so pasting "12a3" inserts "123".
    if (allowed.length == end - start) null else allowed
}
