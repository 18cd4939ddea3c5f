/*
 * Declares the FacebookInteractor type, which has a no-argument constructor.
 */
package com.valvorix.features.content.feature_content_core.domain.interactor.facebook

class FacebookInteractor
