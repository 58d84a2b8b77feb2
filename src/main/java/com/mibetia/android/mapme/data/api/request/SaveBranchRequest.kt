/*
 * Groups the values for saving a branch, such as its identifiers, address and coordinates, two
 * neighbour contacts and a token, into one immutable object.
 */
package com.mibetia.android.mapme.data.api.request

/**
 * All 21 properties are non-null Strings, coordinates included, so numbers must be turned into
 * text first; as a data class, equals, hashCode and copy use every field.
 */
data class SaveBranchRequest (
  val AppVersion : String,
  val BranchCode : String,
  val BranchId : String,
  val BranchName : String,
  val BuildingName : String,
  val CompanyId : String,
  val DistrictId : String,
  val Landmark : String,
  val LandPhone : String,
  val Latitude : String,
  val Longitude : String,
  val MethodName : String,
  val MobileUserId : String,
  val Neighbour1Name : String,
  val Neighbour1PhoneNo : String,
  val Neighbour2Name : String,
  val Neighbour2PhoneNo : String,
  val Pincode : String,
  val StateId : String,
  val Token : String,
  val VerticalId : String

)
