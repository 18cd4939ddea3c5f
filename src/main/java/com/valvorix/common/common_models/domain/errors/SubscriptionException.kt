package com.valvorix.common.common_models.domain.errors

/**
 * A subscription could not be read or bought through the store.
 */
class SubscriptionException(message: String) : Exception(message)
