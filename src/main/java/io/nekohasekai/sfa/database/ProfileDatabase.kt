/*
 * Room database of the profiles table at schema version 2, built by ProfileManager.
 */
package io.nekohasekai.sfa.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [Profile::class], version = 2)
abstract class ProfileDatabase : RoomDatabase() {
    abstract fun profileDao(): Profile.Dao
}
