/*
 * Enum of app stores, each pairing an installer package with the name reported for that store.
 */
package ci

/**
 * The stores that may have installed the app, by their installer's package, with the name the app
 * reports.
 */
enum class InstallerStore(val packageName: String, val installerName: String) {
    PLAY_STORE("com.android.vending", "google_play"),
    APP_GALLERY("com.huawei.appmarket", "app_gallery"),
    NONE("", "none")
}
