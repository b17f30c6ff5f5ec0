/*
 * Maps each profile to a row of the profiles table, with its typed field stored through
 * TypedProfile's converter, and declares the queries ProfileManager runs on that table.
 */
package io.nekohasekai.sfa.database

import androidx.room.Delete
import androidx.room.Entity
import androidx.room.Insert
import androidx.room.PrimaryKey
import androidx.room.Query
import androidx.room.TypeConverters
import androidx.room.Update

/**
 * One row of the profiles table (see ProfileDatabase_Impl): a named sing-box configuration and its
 * order in the list.
 */
@Entity(tableName = "profiles")
class Profile(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L,
    var userOrder: Long = 0L,
    var name: String = "",
    var icon: String? = null,
    @TypeConverters(TypedProfile.Convertor::class)
    var typed: TypedProfile = TypedProfile(),
) {
    @androidx.room.Dao
    interface Dao {
        /**
         * MAX(id) + 1 is null on an empty table, which ProfileManager turns into 1; with ids 1 and
         * 4 it gives 5, even though 2 and 3 are free.
         */
        @Query("SELECT MAX(id) + 1 FROM profiles")
        fun nextFileID(): Long?

        @Query("SELECT * FROM profiles WHERE id = :id")
        fun get(id: Long): Profile?

        @Query("select * from profiles order by userOrder asc")
        fun list(): List<Profile>

        @Update
        fun update(profiles: List<Profile>): Int

        @Query("DELETE FROM profiles")
        fun clear()

        @Insert
        fun insert(profile: Profile): Long

        @Update
        fun update(profile: Profile): Int

        @Delete
        fun delete(profile: Profile): Int

        @Delete
        fun delete(profiles: List<Profile>): Int

        /**
         * Null on an empty table, which ProfileManager maps to 0.
         */
        @Query("SELECT MAX(userOrder) + 1 FROM profiles")
        fun nextOrder(): Long?
    }
}
