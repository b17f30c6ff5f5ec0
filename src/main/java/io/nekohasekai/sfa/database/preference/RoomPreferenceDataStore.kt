/*
 * Reads and writes typed settings by key through the KeyValueEntity DAO and builds property
 * delegates over those calls. A write stores the row first, then tells every listener the key, on
 * the writing thread.
 */
package io.nekohasekai.sfa.database.preference

import java.util.concurrent.CopyOnWriteArraySet
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Typed settings over the KeyValueEntity table. Each write tells the registered listeners which
 * key changed.
 */
class RoomPreferenceDataStore(private val dao: KeyValueEntity.Dao) {
    /**
     * Copy-on-write, so a listener may register or unregister during a dispatch without breaking
     * it; adding the same listener twice keeps only one.
     */
    private val listeners = CopyOnWriteArraySet<OnPreferenceDataStoreChangeListener>()

    fun registerChangeListener(listener: OnPreferenceDataStoreChangeListener) {
        listeners.add(listener)
    }

    fun unregisterChangeListener(listener: OnPreferenceDataStoreChangeListener) {
        listeners.remove(listener)
    }

    /**
     * A missing row, or one stored as another type, gives defValue.
     */
    fun getBoolean(key: String, defValue: Boolean): Boolean = dao.get(key)?.boolean() ?: defValue
    fun getLong(key: String, defValue: Long): Long = dao.get(key)?.long() ?: defValue
    fun getString(key: String, defValue: String): String = dao.get(key)?.string() ?: defValue

    fun putBoolean(key: String, value: Boolean) = put(KeyValueEntity.ofBoolean(key, value))
    fun putLong(key: String, value: Long) = put(KeyValueEntity.ofLong(key, value))
    fun putString(key: String, value: String) = put(KeyValueEntity.ofString(key, value))

    private fun put(entity: KeyValueEntity) {
        dao.put(entity)
        listeners.forEach { it.onPreferenceDataStoreChanged(this, entity.key) }
    }

    /**
     * Key and default are fixed when the delegate is made, and each access calls the getter or
     * putter anew; for example, Settings.serviceMode reads getString("service_mode", "vpn").
     */
    fun boolean(key: String, defValue: Boolean = false) = delegate(key, defValue, ::getBoolean, ::putBoolean)
    fun long(key: String, defValue: Long = 0L) = delegate(key, defValue, ::getLong, ::putLong)
    fun string(key: String, defValue: String = "") = delegate(key, defValue, ::getString, ::putString)

    private fun <T> delegate(
        key: String,
        defValue: T,
        get: (String, T) -> T,
        put: (String, T) -> Unit,
    ) = object : ReadWriteProperty<Any, T> {
        override fun getValue(thisRef: Any, property: KProperty<*>): T = get(key, defValue)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: T) = put(key, value)
    }
}
