/*
 * Packs a profile's source settings into one byte array for the profiles table and unpacks it
 * again, field by field in a fixed order.
 */
package io.nekohasekai.sfa.database

import androidx.room.TypeConverter
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.util.Date

/**
 * Where a profile's configuration comes from: a local file, or a remote URL that is fetched into
 * that file. Stored in the profiles table's typed column through Convertor.
 */
class TypedProfile {
    enum class Type { Local, Remote }

    var type = Type.Local
    var path = ""
    var remoteURL = ""
    /**
     * Starts at time 0, the epoch.
     */
    var lastUpdated = Date(0)
    var autoUpdate = false
    var autoUpdateInterval = 0

    class Convertor {
        @TypeConverter
        fun marshall(profile: TypedProfile): ByteArray {
            val bytes = ByteArrayOutputStream()
            DataOutputStream(bytes).use {
                // The enum is stored by ordinal, so reordering Type changes what existing rows
                // decode to; unmarshall must read these six fields in this same order.
                it.writeInt(profile.type.ordinal)
                // writeUTF throws for a string whose modified UTF-8 form exceeds 65535 bytes.
                it.writeUTF(profile.path)
                it.writeUTF(profile.remoteURL)
                it.writeLong(profile.lastUpdated.time)
                it.writeBoolean(profile.autoUpdate)
                it.writeInt(profile.autoUpdateInterval)
            }
            return bytes.toByteArray()
        }

        @TypeConverter
        fun unmarshall(bytes: ByteArray): TypedProfile = DataInputStream(ByteArrayInputStream(bytes)).use {
            TypedProfile().apply {
                // A stored ordinal outside Type's entries throws here.
                type = Type.entries[it.readInt()]
                path = it.readUTF()
                remoteURL = it.readUTF()
                lastUpdated = Date(it.readLong())
                autoUpdate = it.readBoolean()
                autoUpdateInterval = it.readInt()
            }
        }
    }
}
