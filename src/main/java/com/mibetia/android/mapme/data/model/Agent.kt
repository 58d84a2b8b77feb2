/*
 * Holds one agent's identifiers, names, contact, status and token as mutable fields, each null
 * until set.
 */
package com.mibetia.android.mapme.data.model

data class Agent(
    var companyId: String? = null,
    var employeeCode: String? = null,
    var employeeName: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var mobileNumber: String? = null,
    var mobileUserId: String? = null,
    var orgUnitId: Int? = null,
    var status: Int? = null,
    var token: String? = null,
    var unitCode: String? = null,
    var unitName: String? = null,
    var verticalId: Int? = null
)
