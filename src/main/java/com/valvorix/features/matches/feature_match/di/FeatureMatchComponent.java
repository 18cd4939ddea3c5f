/*
 * Marker interface that extends ModuleComponent and adds no methods.
 */
package com.valvorix.features.matches.feature_match.di;

import com.valvorix.module_injector.ModuleComponent;

public abstract interface FeatureMatchComponent extends ModuleComponent {
}
