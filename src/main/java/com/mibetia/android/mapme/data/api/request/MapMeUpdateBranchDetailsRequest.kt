/*
 * Holds every value of a branch-details update as immutable Strings, with data-class equality and
 * copy built from all seventeen properties.
 */
package com.mibetia.android.mapme.data.api.request

/**
 * Latitude, Longitude and the ids are Strings too, so callers format numbers before constructing
 * it.
 */
data class MapMeUpdateBranchDetailsRequest(
    val AppVersion: String,
    val BranchName: String,
    val BuildingName: String,
    val CompanyId: String,
    val DistrictId: String,
    val LandPhone: String,
    val Landmark: String,
    val Latitude: String,
    val Longitude: String,
    val MethodName: String,
    val Mobile: String,
    val MobileUserId: String,
    val NBFCDetId: String,
    val NearestBranchCode: String,
    val Pincode: String,
    val Road: String,
    val StateId: String
)
