package org.talnotix.mu

import com.valvorix.common.common_utils.coroutines.CommonCoroutineDispatchers
import com.valvorix.common.common_utils.resource_manager.ResourceManager
import com.valvorix.core.core_api.ApiClient
import com.valvorix.core.core_remote_settings.data.RemoteConfigSource
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource
import com.valvorix.core.core_settings.data.user.UserDataLocalSource

/**
 * The services that the application itself uses.
 */
class AppServices(
    val settings: SettingsLocalSource,
    val apiClient: ApiClient,
    val userRepository: UserDataLocalSource,
    val resourceManager: ResourceManager,
    val dispatchers: CommonCoroutineDispatchers,
    val configRepository: RemoteConfigSource,
    val notificationsManager: NotificationsManager,
)

/**
 * Shows the app's push notifications.
 */
class NotificationsManager
