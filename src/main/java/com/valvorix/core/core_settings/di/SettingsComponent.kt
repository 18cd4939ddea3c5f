/*
 * Holds a SettingsLocalSource in a public property and declares itself both a SettingsProvider and
 * a SettingsInteractor.
 */
package com.valvorix.core.core_settings.di

import com.valvorix.common.common_bl.settings.domain.SettingsInteractor
import com.valvorix.common.common_bl.settings.domain.SettingsProvider
import com.valvorix.core.core_settings.data.main_settings.SettingsLocalSource

class SettingsComponent(val settings: SettingsLocalSource) : SettingsProvider, SettingsInteractor
