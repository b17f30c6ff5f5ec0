/*
 * Implements the profile database on Room with one table, profiles. Room asks createOpenDelegate
 * for the hooks it runs when opening: on a fresh file they create the table and the identity row,
 * on a destructive reset they drop the table, and they check the live schema against the expected
 * column list. The invalidation tracker watches only profiles, so writes through the DAO, which is
 * built lazily, notify observers of that table.
 */
package io.nekohasekai.sfa.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

class ProfileDatabase_Impl : ProfileDatabase() {

    /**
     * Built on the first profileDao call and reused for the life of this database instance.
     */
    private val _profile: Profile.Dao by lazy { Profile_Dao_Impl(this) }

    override fun createInvalidationTracker(): InvalidationTracker {
        val shadowTablesMap = mutableMapOf<String, String>()
        val viewTables = mutableMapOf<String, MutableSet<String>>()
        // Both maps are empty because there are no FTS shadow tables or views, so profiles is the
        // only table tracked.
        return InvalidationTracker(this, shadowTablesMap, viewTables, "profiles")
    }

    override fun clearAllTables() {
        // false because profiles declares no foreign keys, which matches the empty foreign-key set
        // checked in validation.
        super.performClear(false, "profiles")
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Schema version 2. The first hash is the one written into room_master_table below, so a
        // database created here passes Room's identity check on later opens.
        return object : RoomOpenDelegate(
            2,
            "dc5fb65e389df8c8391b3435652f4c64",
            "26ef09fc5b65daaad2b9892345e09d71",
        ) {
            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun createAllTables(connection: SQLiteConnection) {
                // IF NOT EXISTS makes a repeat call harmless. icon is the only nullable column,
                // and id is assigned by AUTOINCREMENT.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `profiles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userOrder` INTEGER NOT NULL, `name` TEXT NOT NULL, `icon` TEXT DEFAULT NULL, `typed` BLOB NOT NULL)"
                )
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                // The fixed key 42 with INSERT OR REPLACE keeps a single identity row instead of
                // adding a duplicate on each recreate.
                connection.execSQL(
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'dc5fb65e389df8c8391b3435652f4c64')"
                )
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // Only the data table is dropped here. The identity row is rewritten by
                // createAllTables.
                connection.execSQL("DROP TABLE IF EXISTS `profiles`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                // Hooks change tracking to the opened connection. Without it, observers of
                // profiles would not be notified.
                internalInitInvalidationTracker(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            override fun onValidateSchema(
                connection: SQLiteConnection
            ): RoomOpenDelegate.ValidationResult {
                // This expected layout has to mirror the CREATE TABLE statement exactly. Any drift
                // in name, type, nullability, primary-key position or default fails validation.
                val _columnsProfiles = mutableMapOf<String, TableInfo.Column>()
                _columnsProfiles["id"] = TableInfo.Column(
                    name = "id",
                    type = "INTEGER",
                    notNull = true,
                    primaryKeyPosition = 1,
                    defaultValue = null,
                    createdFrom = TableInfo.CREATED_FROM_ENTITY,
                )
                _columnsProfiles["userOrder"] = TableInfo.Column(
                    name = "userOrder",
                    type = "INTEGER",
                    notNull = true,
                    primaryKeyPosition = 0,
                    defaultValue = null,
                    createdFrom = TableInfo.CREATED_FROM_ENTITY,
                )
                _columnsProfiles["name"] = TableInfo.Column(
                    name = "name",
                    type = "TEXT",
                    notNull = true,
                    primaryKeyPosition = 0,
                    defaultValue = null,
                    createdFrom = TableInfo.CREATED_FROM_ENTITY,
                )
                // The default is the text "NULL", matching DEFAULT NULL in the DDL. Dropping it on
                // one side only causes a mismatch.
                _columnsProfiles["icon"] = TableInfo.Column(
                    name = "icon",
                    type = "TEXT",
                    notNull = false,
                    primaryKeyPosition = 0,
                    defaultValue = "NULL",
                    createdFrom = TableInfo.CREATED_FROM_ENTITY,
                )
                _columnsProfiles["typed"] = TableInfo.Column(
                    name = "typed",
                    type = "BLOB",
                    notNull = true,
                    primaryKeyPosition = 0,
                    defaultValue = null,
                    createdFrom = TableInfo.CREATED_FROM_ENTITY,
                )
                val _foreignKeysProfiles = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesProfiles = mutableSetOf<TableInfo.Index>()
                val _infoProfiles = TableInfo(
                    "profiles",
                    _columnsProfiles,
                    _foreignKeysProfiles,
                    _indicesProfiles,
                )
                // Reads the schema actually present in the open database file.
                val _existingProfiles = TableInfo.read(connection, "profiles")

                // For example, an existing file whose icon column is NOT NULL fails here, and the
                // message shows both the expected and the found table.
                if (!_infoProfiles.equals(_existingProfiles)) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "profiles(io.nekohasekai.sfa.database.Profile).\n Expected:\n$_infoProfiles\n Found:\n$_existingProfiles"
                    )
                }

                return RoomOpenDelegate.ValidationResult(
                    true,
                    null
                )
            }

        }
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // Converters the DAO needs, keyed by the DAO class, so Room can check they were supplied.
        _typeConvertersMap[Profile.Dao::class] = Profile_Dao_Impl.requiredConverters

        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> {
        // No auto-migration specs or auto-migrations are declared, so Room gets none from this
        // class.
        return mutableSetOf()
    }

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> {
        return mutableListOf()
    }

    override fun profileDao(): Profile.Dao {
        // Returns the same lazy instance on every call.
        return this._profile
    }

}
