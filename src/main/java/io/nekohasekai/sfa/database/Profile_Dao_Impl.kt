/*
 * Implements the profile store on a Room database by running SQL statements and Room entity
 * adapters on a connection obtained through performBlocking. Each public override hands its work
 * to a companion helper. Reads run read-only without a transaction, and writes run inside one. The
 * `typed` column holds a blob, and one shared TypedProfile.Convertor turns it into a
 * `TypedProfile` when rows are read and back into bytes when they are bound. Rows map to
 * Profile(id, userOrder, name, icon, typed), and only `icon` may be NULL.
 */
package io.nekohasekai.sfa.database

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.ArrayList
import kotlin.reflect.KClass

class Profile_Dao_Impl(private val db: RoomDatabase) : Profile.Dao {

    companion object {
        /**
         * Empty because the blob column is converted by hand in the adapters and row readers, not
         * through a Room type converter.
         */
        val requiredConverters: List<KClass<*>>
            get() = emptyList()

        /**
         * Each profile is matched by its id. The result is the total number of rows changed across
         * the list, so profiles whose id is not in the table add nothing.
         */
        private fun updateProfilesAsync(
            dao: Profile_Dao_Impl,
            profiles: List<Profile>,
            connection: SQLiteConnection,
        ): Int = dao.updateAdapterOfProfile.handleMultiple(connection, profiles)

        /**
         * MAX over an empty table is NULL, so this returns null when there are no profiles. For
         * ids 1, 2 and 5 it returns 6, not the next unused id.
         */
        private fun queryNextFileID(connection: SQLiteConnection): Long? {
            val sql = "SELECT MAX(id) + 1 FROM profiles"
            val statement = connection.prepare(sql)
            return try {
                if (statement.step()) {
                    if (!statement.isNull(0)) statement.getLong(0) else null
                } else {
                    null
                }
            } finally {
                // Closing in finally releases the statement even when step or a read throws.
                statement.close()
            }
        }

        private fun clearProfiles(connection: SQLiteConnection) {
            // Removes every row, and nothing is read back. Adapters and queries stay valid because
            // they are built per call.
            val sql = "DELETE FROM profiles"
            val statement = connection.prepare(sql)
            try {
                statement.step()
            } finally {
                statement.close()
            }
        }

        /**
         * Returns the row id SQLite assigned or used. That is a new id when the profile's id was 0
         * (see the insert query).
         */
        private fun insertProfile(
            dao: Profile_Dao_Impl,
            profile: Profile,
            connection: SQLiteConnection,
        ): Long = dao.insertAdapterOfProfile.insertAndReturnId(connection, profile)

        /**
         * Returns 1 when a row with the profile's id exists and 0 when none does.
         */
        private fun updateProfile(
            dao: Profile_Dao_Impl,
            profile: Profile,
            connection: SQLiteConnection,
        ): Int = dao.updateAdapterOfProfile.handle(connection, profile)

        /**
         * Deletes by id alone, so the other fields of the passed profile are ignored.
         */
        private fun deleteProfile(
            dao: Profile_Dao_Impl,
            profile: Profile,
            connection: SQLiteConnection,
        ): Int = dao.deleteAdapterOfProfile.handle(connection, profile)

        private fun getById(
            id: Long,
            dao: Profile_Dao_Impl,
            connection: SQLiteConnection,
        ): Profile? {
            val sql = "SELECT * FROM profiles WHERE id = ?"
            val statement = connection.prepare(sql)
            return try {
                statement.bindLong(1, id)
                // Column indices are resolved by name before stepping, so a schema lacking any of
                // these columns throws rather than reading the wrong slot.
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val userOrderIndex = getColumnIndexOrThrow(statement, "userOrder")
                val nameIndex = getColumnIndexOrThrow(statement, "name")
                val iconIndex = getColumnIndexOrThrow(statement, "icon")
                val typedIndex = getColumnIndexOrThrow(statement, "typed")
                val profile: Profile?
                if (statement.step()) {
                    val profileId = statement.getLong(idIndex)
                    val userOrder = statement.getLong(userOrderIndex)
                    val name = statement.getText(nameIndex)
                    val icon = if (statement.isNull(iconIndex)) null else statement.getText(iconIndex)
                    val typedBytes = statement.getBlob(typedIndex)
                    // The stored bytes are decoded with the same convertor that encoded them on
                    // insert and update.
                    val typedProfile = dao.convertor.unmarshall(typedBytes)
                    profile = Profile(profileId, userOrder, name, icon, typedProfile)
                } else {
                    profile = null
                }
                profile
            } finally {
                statement.close()
            }
        }

        /**
         * Returns every profile sorted by userOrder ascending, or an empty list when the table has
         * no rows.
         */
        private fun queryProfileList(
            dao: Profile_Dao_Impl,
            connection: SQLiteConnection,
        ): List<Profile> {
            val sql = "select * from profiles order by userOrder asc"
            val statement = connection.prepare(sql)
            return try {
                val idIndex = getColumnIndexOrThrow(statement, "id")
                val userOrderIndex = getColumnIndexOrThrow(statement, "userOrder")
                val nameIndex = getColumnIndexOrThrow(statement, "name")
                val iconIndex = getColumnIndexOrThrow(statement, "icon")
                val typedIndex = getColumnIndexOrThrow(statement, "typed")
                val arrayList = ArrayList<Profile>()
                while (statement.step()) {
                    val profileId = statement.getLong(idIndex)
                    val userOrder = statement.getLong(userOrderIndex)
                    val name = statement.getText(nameIndex)
                    // icon is the only nullable column, so only it is checked for NULL before
                    // reading.
                    val icon = if (statement.isNull(iconIndex)) null else statement.getText(iconIndex)
                    val typedBytes = statement.getBlob(typedIndex)
                    val typedProfile = dao.convertor.unmarshall(typedBytes)
                    arrayList.add(Profile(profileId, userOrder, name, icon, typedProfile))
                }
                arrayList
            } finally {
                statement.close()
            }
        }

        /**
         * Same pattern as queryNextFileID, applied to userOrder. Orders 0 and 3 give 4, and an
         * empty table gives null.
         */
        private fun queryNextOrder(connection: SQLiteConnection): Long? {
            val sql = "SELECT MAX(userOrder) + 1 FROM profiles"
            val statement = connection.prepare(sql)
            return try {
                if (statement.step()) {
                    if (!statement.isNull(0)) statement.getLong(0) else null
                } else {
                    null
                }
            } finally {
                statement.close()
            }
        }

        private fun deleteProfiles(
            dao: Profile_Dao_Impl,
            profiles: List<Profile>,
            connection: SQLiteConnection,
        ): Int = dao.deleteAdapterOfProfile.handleMultiple(connection, profiles)
    }

    /**
     * One instance serves every read and write path of this DAO.
     */
    private val convertor = TypedProfile.Convertor()

    private val insertAdapterOfProfile = object : EntityInsertAdapter<Profile>() {
        // nullif(?, 0) turns an id of 0 into NULL, so SQLite picks a fresh id, while any other id
        // is stored as given. A duplicate id makes OR ABORT fail the statement.
        override fun createQuery(): String = "INSERT OR ABORT INTO `profiles` (`id`,`userOrder`,`name`,`icon`,`typed`) VALUES (nullif(?, 0),?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: Profile) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.userOrder)
            statement.bindText(3, entity.name)
            val icon = entity.icon
            if (icon == null) statement.bindNull(4) else statement.bindText(4, icon)
            val typedBytes = convertor.marshall(entity.typed)
            statement.bindBlob(5, typedBytes)
        }
    }

    /**
     * Only the id is bound, so deletion matches on the primary key alone.
     */
    private val deleteAdapterOfProfile = object : EntityDeleteOrUpdateAdapter<Profile>() {
        override fun createQuery(): String = "DELETE FROM `profiles` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: Profile) {
            statement.bindLong(1, entity.id)
        }
    }

    private val updateAdapterOfProfile = object : EntityDeleteOrUpdateAdapter<Profile>() {
        // The id is both set and used as the WHERE key with the same value, so an update never
        // moves a row to another id.
        override fun createQuery(): String = "UPDATE OR ABORT `profiles` SET `id` = ?,`userOrder` = ?,`name` = ?,`icon` = ?,`typed` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: Profile) {
            statement.bindLong(1, entity.id)
            statement.bindLong(2, entity.userOrder)
            statement.bindText(3, entity.name)
            val icon = entity.icon
            if (icon == null) statement.bindNull(4) else statement.bindText(4, icon)
            val typedBytes = convertor.marshall(entity.typed)
            statement.bindBlob(5, typedBytes)
            // Parameter 6 is the WHERE key, bound again from the same id as parameter 1.
            statement.bindLong(6, entity.id)
        }
    }

    /**
     * Read-only and without a transaction. The returned value can already be taken by a concurrent
     * insert by the time the caller uses it.
     */
    override fun nextFileID(): Long? {
        return performBlocking(db, true, false) { connection -> queryNextFileID(connection) }
    }

    override fun get(id: Long): Profile? {
        return performBlocking(db, true, false) { connection -> getById(id, this, connection) }
    }

    override fun list(): List<Profile> {
        return performBlocking(db, true, false) { connection -> queryProfileList(this, connection) }
    }

    override fun update(profiles: List<Profile>): Int {
        // Runs in a transaction so that all updates in the list are applied together, and an
        // exception from any of them rolls back the whole batch.
        return performBlocking(db, false, true) { connection -> updateProfilesAsync(this, profiles, connection) }
    }

    override fun clear() {
        // Also transactional, so the table is either emptied entirely or left as it was.
        performBlocking(db, false, true) { connection -> clearProfiles(connection) }
    }

    override fun insert(profile: Profile): Long {
        // Returns the row id from insertAndReturnId. Callers that passed id 0 get the generated id
        // here.
        return performBlocking(db, false, true) { connection -> insertProfile(this, profile, connection) }
    }

    override fun update(profile: Profile): Int {
        return performBlocking(db, false, true) { connection -> updateProfile(this, profile, connection) }
    }

    override fun delete(profile: Profile): Int {
        return performBlocking(db, false, true) { connection -> deleteProfile(this, profile, connection) }
    }

    override fun delete(profiles: List<Profile>): Int {
        // Deletes the whole list in one transaction and returns the number of rows actually
        // removed.
        return performBlocking(db, false, true) { connection -> deleteProfiles(this, profiles, connection) }
    }

    override fun nextOrder(): Long? {
        // Null means the table is empty, so callers must choose their own starting order in that
        // case.
        return performBlocking(db, true, false) { connection -> queryNextOrder(connection) }
    }
}
