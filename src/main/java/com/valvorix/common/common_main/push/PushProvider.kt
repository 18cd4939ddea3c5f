package com.valvorix.common.common_main.push

import com.valvorix.common.common_utils.di.DiProvider
import com.valvorix.core.core_network.di.NetworkComponentApi
import com.valvorix.core.core_settings.di.SettingsComponent

/**
 * Where the push service's data goes: the network, the shared utilities and the settings.
 */
class PushProvider(val network: NetworkComponentApi, val utils: DiProvider, val settings: SettingsComponent)
