/*
 * Callback given the store and the key after each setting is written.
 */
package io.nekohasekai.sfa.database.preference

fun interface OnPreferenceDataStoreChangeListener {
    fun onPreferenceDataStoreChanged(store: RoomPreferenceDataStore, key: String)
}
