/*
 * Its only dependency is a LocaleMapper, and it declares no members.
 */
package com.valvorix.core.core_network.mapper

class LocaleDataMapper(
    private val localeMapper: LocaleMapper,
)
