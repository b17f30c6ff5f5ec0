/*
 * Implements SettingsDatabase for Room: it creates the KeyValueEntity table in a new file, checks
 * an existing table against the entity's columns and hands out a single DAO instance. Room drives
 * it through the open delegate, whose callbacks create, drop and validate the table, and through
 * the invalidation tracker, which watches that one table.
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
import io.nekohasekai.sfa.database.preference.KeyValueEntity
import io.nekohasekai.sfa.database.preference.KeyValueEntity_Dao_Impl
import kotlin.reflect.KClass

class SettingsDatabase_Impl : SettingsDatabase() {

    /**
     * Built on first use and returned by every keyValuePairDao call.
     */
    private val _keyValuePair: KeyValueEntity.Dao by lazy { KeyValueEntity_Dao_Impl(this) }

    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "KeyValueEntity")

    /**
     * Deletes every row of KeyValueEntity; false tells Room there are no foreign keys to handle.
     */
    override fun clearAllTables() {
        super.performClear(false, "KeyValueEntity")
    }

    override fun createOpenDelegate(): RoomOpenDelegate {
        // Version 1 matches the @Database version of SettingsDatabase; the first hash is the one
        // createAllTables stores in room_master_table, and Room compares the two when it opens an
        // existing file.
        return object : RoomOpenDelegate(
            1,
            "a1f0c4e2b7d94c3e8f5a6b7c8d9e0f11",
            "b2e1d5f3c8ea5d4f9a6b7c8d9e0f1a22",
        ) {
            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun createAllTables(connection: SQLiteConnection) {
                // Column names, types and NOT NULL flags must match what onValidateSchema expects,
                // or opening fails.
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS `KeyValueEntity` (`key` TEXT NOT NULL, `valueType` INTEGER NOT NULL, `value` BLOB NOT NULL, PRIMARY KEY(`key`))"
                )
                connection.execSQL(
                    "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)"
                )
                connection.execSQL(
                    "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a1f0c4e2b7d94c3e8f5a6b7c8d9e0f11')"
                )
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                // Drops the only table; with destructive fallback, Room calls this before
                // createAllTables, which erases all settings.
                connection.execSQL("DROP TABLE IF EXISTS `KeyValueEntity`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                internalInitInvalidationTracker(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val columns = mutableMapOf<String, TableInfo.Column>()
                // The arguments are name, type, not-null flag and primary-key position: key is
                // position 1 of the primary key, the other columns are 0, and none has a default
                // value.
                columns["key"] = TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY)
                columns["valueType"] = TableInfo.Column("valueType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                columns["value"] = TableInfo.Column("value", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY)
                val expected = TableInfo("KeyValueEntity", columns, mutableSetOf(), mutableSetOf())
                val existing = TableInfo.read(connection, "KeyValueEntity")
                // Any difference, such as a missing column or a different type, fails with a
                // message showing both table descriptions.
                if (expected != existing) {
                    return RoomOpenDelegate.ValidationResult(
                        false,
                        "KeyValueEntity(io.nekohasekai.sfa.database.preference.KeyValueEntity).\n Expected:\n$expected\n Found:\n$existing"
                    )
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
    }

    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mutableMapOf(KeyValueEntity.Dao::class to KeyValueEntity_Dao_Impl.getRequiredConverters())

    override fun getRequiredAutoMigrationSpecClasses(): MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): MutableList<Migration> =
        mutableListOf()

    override fun keyValuePairDao(): KeyValueEntity.Dao = _keyValuePair
}
