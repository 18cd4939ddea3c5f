package com.valvorix.common.common_models.domain

/**
 * Base of every item shown in a screen list; itemId identifies the item within its list.
 */
abstract class ScreenItem(val itemId: String)
