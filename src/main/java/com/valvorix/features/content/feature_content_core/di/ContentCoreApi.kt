/*
 * An API interface with no members, and a component that implements it by holding its
 * dependencies.
 */
package com.valvorix.features.content.feature_content_core.di

/**
 * What the content core feature gives the other content features.
 */
interface ContentCoreApi

class ContentCoreComponent(val dependencies: ContentCoreDependencies) : ContentCoreApi
