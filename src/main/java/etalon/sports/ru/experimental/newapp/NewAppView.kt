/*
 * Receives the popup content that the presenter picked for display.
 */
package etalon.sports.ru.experimental.newapp

internal interface NewAppView {
    fun showNewAppInfo(newAppInfo: NewAppInfo)
}
