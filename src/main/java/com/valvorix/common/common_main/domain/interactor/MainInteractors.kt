/*
 * Plain holders through which the main screen receives settings, a ResultHandler and the push
 * provider; none adds behaviour beyond exposing its constructor values.
 */
package com.valvorix.common.common_main.domain.interactor

import com.valvorix.common.common_main.push.PushProvider
import com.valvorix.common.common_utils.result_handler.ResultHandler
import com.valvorix.core.core_settings.di.SettingsComponent

/**
 * The main screen's use of the settings and the push registration, as its view model receives them.
 */
class CommonInteractor(val settings: SettingsComponent, val resultHandler: ResultHandler)

class SettingsInteractor(val settings: SettingsComponent, val resultHandler: ResultHandler)

/**
 * The type is written out in full because the SettingsInteractor declared in this package would
 * otherwise be meant.
 */
class MainInteractor(val settingsInteractor: com.valvorix.common.common_bl.settings.domain.SettingsInteractor)

class PushInteractor(val pushProvider: PushProvider)
