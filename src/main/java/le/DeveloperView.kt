/*
 * Lets the developer menu ask its host to open the settings or analytics screen.
 */
package le

interface DeveloperView {
    fun openSettingsScreen()

    fun openAnalyticsScreen()
}
