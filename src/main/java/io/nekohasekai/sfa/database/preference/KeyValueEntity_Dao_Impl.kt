/*
 * Stores and reads key-value rows in the `KeyValueEntity` table through a Room database. Each
 * public method opens a connection with `performBlocking` and hands it to a private helper that
 * prepares the SQL, binds arguments, steps the statement and closes it in `finally`. Writes run as
 * non-read-only transactions, and reads run read-only without a transaction.
 */
package io.nekohasekai.sfa.database.preference

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
public class KeyValueEntity_Dao_Impl(
  private val __db: RoomDatabase,
) : KeyValueEntity.Dao {
  /**
   * Serves `put`: if the insert hits a constraint conflict, SQLite removes the existing row and
   * inserts the new one. Bind positions 1 to 3 follow the column order in the SQL.
   */
  private val insertReplaceAdapter = object : EntityInsertAdapter<KeyValueEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `KeyValueEntity` (`key`,`valueType`,`value`) VALUES (?,?,?)"
      protected override fun bind(statement: SQLiteStatement, `entity`: KeyValueEntity) {
        statement.bindText(1, `entity`.key)
        statement.bindLong(2, `entity`.valueType.toLong())
        statement.bindBlob(3, `entity`.value)
      }
    }

  /**
   * Serves `insert`: a constraint conflict makes SQLite abort and throw instead of overwriting the
   * existing row.
   */
  private val insertAbortAdapter = object : EntityInsertAdapter<KeyValueEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `KeyValueEntity` (`key`,`valueType`,`value`) VALUES (?,?,?)"
      protected override fun bind(statement: SQLiteStatement, `entity`: KeyValueEntity) {
        statement.bindText(1, `entity`.key)
        statement.bindLong(2, `entity`.valueType.toLong())
        statement.bindBlob(3, `entity`.value)
      }
    }

  /**
   * The batch runs inside one transaction, so an abort partway through propagates as an exception
   * and does not commit the rows inserted earlier in the batch.
   */
  public override fun insert(entities: List<KeyValueEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    insertAll(entities, _connection)
  }

  public override fun put(entity: KeyValueEntity): Long = performBlocking(__db, false, true) { _connection ->
    putEntity(entity, _connection)
  }

  public override fun delete(key: String): Int = performBlocking(__db, false, true) { _connection ->
    deleteByKey(key, _connection)
  }

  public override fun reset(): Int = performBlocking(__db, false, true) { _connection ->
    deleteAll(_connection)
  }

  /**
   * Passing read-only true and transaction false lets lookups skip the write transaction that the
   * mutating methods take.
   */
  public override fun get(key: String): KeyValueEntity? = performBlocking(__db, true, false) { _connection ->
    getByKey(key, _connection)
  }

  public override fun all(): List<KeyValueEntity> = performBlocking(__db, true, false) { _connection ->
    selectAll(_connection)
  }

  private fun insertAll(entities: List<KeyValueEntity>, _connection: SQLiteConnection) {
    insertAbortAdapter.insert(_connection, entities)
  }

  /**
   * The returned value is the rowid SQLite assigned to the inserted or replacing row.
   */
  private fun putEntity(entity: KeyValueEntity, _connection: SQLiteConnection): Long = insertReplaceAdapter.insertAndReturnId(_connection, entity)

  private fun deleteByKey(key: String, _connection: SQLiteConnection): Int {
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM KeyValueEntity WHERE `key` = ?")
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, key)
      _stmt.step()
      // The count comes from the connection's changes after `step`, so it is 0 when no row has
      // this key.
      return getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  /**
   * On an empty table this deletes nothing and returns 0.
   */
  private fun deleteAll(_connection: SQLiteConnection): Int {
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM KeyValueEntity")
    try {
      _stmt.step()
      return getTotalChangedRows(_connection)
    } finally {
      _stmt.close()
    }
  }

  private fun getByKey(key: String, _connection: SQLiteConnection): KeyValueEntity? {
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM KeyValueEntity WHERE `key` = ?")
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, key)
      // Indices are looked up by column name because `SELECT *` does not fix the column order, and
      // a missing column throws before any row is read.
      val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
      val _columnIndexOfValueType: Int = getColumnIndexOrThrow(_stmt, "valueType")
      val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
      val _result: KeyValueEntity?
      if (_stmt.step()) {
        _result = KeyValueEntity()
        _result.key = _stmt.getText(_columnIndexOfKey)
        // `valueType` is stored as an INTEGER, read back as a Long and narrowed to Int.
        _result.valueType = _stmt.getLong(_columnIndexOfValueType).toInt()
        _result.value = _stmt.getBlob(_columnIndexOfValue)
      } else {
        _result = null
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun selectAll(_connection: SQLiteConnection): List<KeyValueEntity> {
    val _sql: String = "SELECT * FROM KeyValueEntity"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfKey: Int = getColumnIndexOrThrow(_stmt, "key")
      val _columnIndexOfValueType: Int = getColumnIndexOrThrow(_stmt, "valueType")
      val _columnIndexOfValue: Int = getColumnIndexOrThrow(_stmt, "value")
      val _result: MutableList<KeyValueEntity> = mutableListOf()
      // Each successful `step` yields one row, and an empty table leaves the returned list empty.
      while (_stmt.step()) {
        val _item: KeyValueEntity
        _item = KeyValueEntity()
        _item.key = _stmt.getText(_columnIndexOfKey)
        _item.valueType = _stmt.getLong(_columnIndexOfValueType).toInt()
        _item.value = _stmt.getBlob(_columnIndexOfValue)
        _result.add(_item)
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * The entity uses no type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
