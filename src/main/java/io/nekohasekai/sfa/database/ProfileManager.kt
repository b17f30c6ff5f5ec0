package io.nekohasekai.sfa.database

import androidx.room.Room
import io.nekohasekai.sfa.Application
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The profiles of profiles.db.
 */
object ProfileManager {
    private val instance by lazy {
        Room.databaseBuilder(Application.application, ProfileDatabase::class.java, "profiles.db")
            .fallbackToDestructiveMigration(true)
            .build()
    }

    private val dao get() = instance.profileDao()

    /** The id the next profile gets, also used to name its config file; 1 on an empty table. */
    suspend fun nextFileID(): Long = withContext(Dispatchers.IO) { dao.nextFileID() ?: 1L }

    suspend fun nextOrder(): Long = withContext(Dispatchers.IO) { dao.nextOrder() ?: 0L }

    suspend fun get(id: Long): Profile? = withContext(Dispatchers.IO) { dao.get(id) }

    /** Inserts the profile, gives it its new id and, with andSelect, makes it the selected one. */
    suspend fun create(profile: Profile, andSelect: Boolean = false): Profile = withContext(Dispatchers.IO) {
        profile.id = dao.insert(profile)
        if (andSelect) Settings.selectedProfile = profile.id
        profile
    }

    suspend fun update(profile: Profile): Int = withContext(Dispatchers.IO) { dao.update(profile) }

    suspend fun delete(profile: Profile): Int = withContext(Dispatchers.IO) { dao.delete(profile) }
}
