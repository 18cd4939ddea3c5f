/*
 * Keeps settings in one private SharedPreferences file; each typed method returns a property
 * delegate for one key and its default. Reading the property reads the file every time, so writes
 * made elsewhere show at once; writing it edits and applies just that key.
 */
package vi

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The app's own settings: each delegate reads and writes one key of the shared preferences.
 */
class MainPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("main_preferences", Context.MODE_PRIVATE)

    /**
     * orEmpty keeps the result a non-null String whatever the platform getString call returns.
     */
    fun stringPreference(key: String, defaultValue: String) =
        preference({ getString(key, defaultValue).orEmpty() }, { putString(key, it) })

    fun intPreference(key: String, defaultValue: Int) =
        preference({ getInt(key, defaultValue) }, { putInt(key, it) })

    fun longPreference(key: String, defaultValue: Long) =
        preference({ getLong(key, defaultValue) }, { putLong(key, it) })

    fun booleanPreference(key: String, defaultValue: Boolean) =
        preference({ getBoolean(key, defaultValue) }, { putBoolean(key, it) })

    private fun <T> preference(
        read: SharedPreferences.() -> T,
        write: SharedPreferences.Editor.(T) -> Unit
    ) = object : ReadWriteProperty<Any?, T> {
        override fun getValue(thisRef: Any?, property: KProperty<*>) = preferences.read()

        // apply updates memory at once and writes to disk in the background, so a read right after
        // a write sees the new value.
        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) =
            preferences.edit().apply { write(value) }.apply()
    }
}
