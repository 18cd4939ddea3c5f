/*
 * Each class only keeps the objects it is built from: AuthClient and LogoutHandler take an
 * AuthConfig, and AuthManager takes an AuthClient.
 */
package com.valvorix.core.core_auth.data

/**
 * The sign-in chain that the auth feature builds on: its configuration, the client that signs in,
 * the manager over it and the handler that signs out.
 */
class AuthConfig

class AuthClient(val config: AuthConfig)

class AuthManager(val client: AuthClient)

class LogoutHandler(val config: AuthConfig)
