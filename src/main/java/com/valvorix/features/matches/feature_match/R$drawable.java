/*
 * Declares an empty final class with no members in this package.
 */
package com.valvorix.features.matches.feature_match;

public final class R$drawable {
}
