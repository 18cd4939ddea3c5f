package com.valvorix.core.core_navigation_api

/**
 * Opens the app's screens for the features.
 */
interface AppNavigator
