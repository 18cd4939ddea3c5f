package com.valvorix.core.core_network.models

/**
 * The server refused a sign-in step; the message is its reason, fit to show to the user.
 */
class AuthFailedException(message: String) : Exception(message)
