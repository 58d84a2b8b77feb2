/*
 * Generic envelope holding a typed ResultSet and optional APIResponse list.
 */
package com.mibetia.android.mapme.data.api.response

import androidx.annotation.Keep

@Keep
class BaseOutput<T> {
    var ResultSet: T? = null
    var Response: ArrayList<APIResponse>? = null
}
