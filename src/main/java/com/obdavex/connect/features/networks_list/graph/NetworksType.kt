/*
 * Parcelable name and code pair identifying a networks list, so it can be passed through Android
 * parcels; all is the one predefined value.
 */
package com.obdavex.connect.features.networks_list.graph

import android.os.Parcel
import android.os.Parcelable

data class NetworksType(val name: String, val code: String) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NetworksType> = object : Parcelable.Creator<NetworksType> {
      // Reads name then code, the same order writeToParcel writes them; a null string read back
      // throws.
      override fun createFromParcel(parcel: Parcel) = NetworksType(parcel.readString()!!, parcel.readString()!!)
      override fun newArray(size: Int) = arrayOfNulls<NetworksType>(size)
    }

    const val tag = "network_type"

    val all = NetworksType("All", "all")
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeString(code)
  }
}
