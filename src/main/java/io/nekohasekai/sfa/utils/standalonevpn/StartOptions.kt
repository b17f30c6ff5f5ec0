/*
 * Carries the VPN start settings inside an Intent as a Parcelable. writeToParcel and
 * Creator.createFromParcel must walk the fields in the same order: the two booleans as ints, then
 * each package set as a presence flag, a size and its strings, then the notification title and
 * text. Any field added or reordered has to change both methods together, or every later read is
 * shifted.
 */
package io.nekohasekai.sfa.utils.standalonevpn

import android.os.Parcel
import android.os.Parcelable
import java.util.LinkedHashSet

data class StartOptions(
    val allowBypass: Boolean = false,
    val autoRedirect: Boolean = false,
    val includePackages: Set<String>? = null,
    val excludePackages: Set<String>? = null,
    val notificationTitle: String = "sing-box VPN",
    val notificationText: String = "VPN connection running",
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StartOptions> = Creator()
    }

    class Creator : Parcelable.Creator<StartOptions> {
        override fun createFromParcel(parcel: Parcel): StartOptions {
            // Any nonzero int reads as true, matching the 1 that writeToParcel writes for true.
            val allowBypass = parcel.readInt() != 0
            val autoRedirect = parcel.readInt() != 0
            // Set elements are stored exactly as read from the parcel
            @Suppress("UNCHECKED_CAST")
            val includePackages = if (parcel.readInt() != 0) {
                // The size written before the elements presizes the set. LinkedHashSet keeps the
                // written order, so flag 1, size 2, "a", "b" reads back as {a, b}.
                val size = parcel.readInt()
                LinkedHashSet<String?>(size).also { result ->
                    repeat(size) {
                        result += parcel.readString()
                    }
                } as Set<String>
            } else {
                // Flag 0 means the set was null. An empty set writes flag 1 and size 0, so it
                // comes back empty, not null.
                null
            }
            @Suppress("UNCHECKED_CAST")
            val excludePackages = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                LinkedHashSet<String?>(size).also { result ->
                    repeat(size) {
                        result += parcel.readString()
                    }
                } as Set<String>
            } else {
                null
            }
            // The !! relies on writeToParcel always writing both strings, which it does because
            // both fields are non-null.
            return StartOptions(
                allowBypass = allowBypass,
                autoRedirect = autoRedirect,
                includePackages = includePackages,
                excludePackages = excludePackages,
                notificationTitle = parcel.readString()!!,
                notificationText = parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<StartOptions?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (allowBypass) 1 else 0)
        parcel.writeInt(if (autoRedirect) 1 else 0)
        // The presence flag keeps null apart from an empty set. For example, {"x"} writes 1, 1,
        // "x", while null writes only 0.
        if (includePackages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(includePackages.size)
            includePackages.forEach(parcel::writeString)
        }
        if (excludePackages == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(excludePackages.size)
            excludePackages.forEach(parcel::writeString)
        }
        parcel.writeString(notificationTitle)
        parcel.writeString(notificationText)
    }
}
