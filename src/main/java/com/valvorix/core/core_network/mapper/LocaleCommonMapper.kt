/*
 * Holds a LocaleMapper and a CommonMapper; the class body is empty.
 */
package com.valvorix.core.core_network.mapper

class LocaleCommonMapper(
    private val localeMapper: LocaleMapper,
    private val commonMapper: CommonMapper,
)
