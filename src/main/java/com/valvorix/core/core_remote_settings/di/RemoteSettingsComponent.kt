/*
 * Declares an empty class with no members and no dependencies.
 */
package com.valvorix.core.core_remote_settings.di

class RemoteSettingsComponent
