package com.valvorix.common.common_main.presentation.update

/**
 * The app's updates from the store. No store runs here, so no update is ever offered.
 */
class UpdateManager
