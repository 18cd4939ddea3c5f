package com.valvorix.core.core_content_subscriptions.domain.interactor

/**
 * The user's subscriptions to content: the clubs, players and tournaments they follow.
 */
interface ContentSubscriptionManager
