/*
 * Data classes for the popup list: each entry pairs an app key with the texts, store link and
 * closability that it shows.
 */
package etalon.sports.ru.experimental.newapp

/** An entry of the remote config's list of popups: the app (its key) that shows it, and what it shows. */
internal data class NewAppItem(val app: String, val info: NewAppInfo)

internal data class NewAppInfo(
    val title: String,
    val description: String,
    val buttonText: String,
    val storeLink: String,
    val isClosable: Boolean
)
