/*
 * The callback that AppConfig runs after it stores a fetched config.
 */
package etalon.sports.ru.config

interface OnConfigLoadedListener {
    fun onLoaded()
}
