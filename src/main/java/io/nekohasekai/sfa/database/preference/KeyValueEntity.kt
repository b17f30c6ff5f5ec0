/*
 * Packs a setting's value into bytes tagged with its type, unpacks it only when the tag matches,
 * and declares the queries RoomPreferenceDataStore uses.
 */
package io.nekohasekai.sfa.database.preference

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Query
import java.nio.ByteBuffer

/**
 * One setting: its key, the kind of value and the value's bytes.
 */
@Entity
class KeyValueEntity() {
    /**
     * Primary key, so each key has at most one row.
     */
    @PrimaryKey
    var key: String = ""
    var valueType: Int = TYPE_UNINITIALIZED
    var value: ByteArray = ByteArray(0)

    constructor(key: String, valueType: Int, value: ByteArray) : this() {
        this.key = key
        this.valueType = valueType
        this.value = value
    }

    companion object {
        const val TYPE_UNINITIALIZED = 0
        const val TYPE_BOOLEAN = 1
        const val TYPE_LONG = 2
        const val TYPE_STRING = 3

        fun ofBoolean(key: String, value: Boolean) = KeyValueEntity(key, TYPE_BOOLEAN, byteArrayOf(if (value) 1 else 0))
        /**
         * Eight bytes in ByteBuffer's default big-endian order: 1 is stored as seven zero bytes
         * followed by 1.
         */
        fun ofLong(key: String, value: Long) = KeyValueEntity(key, TYPE_LONG, ByteBuffer.allocate(8).putLong(value).array())
        /**
         * Kotlin's toByteArray and String(bytes) both use UTF-8, so strings round-trip unchanged.
         */
        fun ofString(key: String, value: String) = KeyValueEntity(key, TYPE_STRING, value.toByteArray())
    }

    // A value stored as another type reads as absent, so the caller's default applies.
    fun boolean(): Boolean? = if (valueType == TYPE_BOOLEAN) value.firstOrNull() == 1.toByte() else null
    /**
     * A TYPE_LONG row with fewer than 8 bytes throws BufferUnderflowException.
     */
    fun long(): Long? = if (valueType == TYPE_LONG) ByteBuffer.wrap(value).long else null
    fun string(): String? = if (valueType == TYPE_STRING) String(value) else null

    @androidx.room.Dao
    interface Dao {
        fun insert(entities: List<KeyValueEntity>)

        fun put(entity: KeyValueEntity): Long

        /**
         * Returns the number of rows deleted, 0 or 1 because key is the primary key.
         */
        @Query("DELETE FROM KeyValueEntity WHERE `key` = :key")
        fun delete(key: String): Int

        @Query("DELETE FROM KeyValueEntity")
        fun reset(): Int

        @Query("SELECT * FROM KeyValueEntity WHERE `key` = :key")
        fun get(key: String): KeyValueEntity?

        @Query("SELECT * FROM KeyValueEntity")
        fun all(): List<KeyValueEntity>
    }
}
