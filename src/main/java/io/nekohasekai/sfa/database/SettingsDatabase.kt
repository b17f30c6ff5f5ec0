/*
 * Room database holding only the KeyValueEntity table at schema version 1; Settings opens it as
 * settings.db.
 */
package io.nekohasekai.sfa.database

import androidx.room.Database
import androidx.room.RoomDatabase
import io.nekohasekai.sfa.database.preference.KeyValueEntity

@Database(entities = [KeyValueEntity::class], version = 1)
abstract class SettingsDatabase : RoomDatabase() {
    abstract fun keyValuePairDao(): KeyValueEntity.Dao
}
