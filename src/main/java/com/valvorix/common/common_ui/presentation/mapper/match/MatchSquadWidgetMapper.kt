/*
 * Declares a squad widget mapper that keeps a ResourceManager, a PersonNameUIMapper and a
 * MatchSquadCommonUIMapper as private constructor properties and declares no methods of its own.
 */
package com.valvorix.common.common_ui.presentation.mapper.match

import com.valvorix.common.common_ui.presentation.mapper.PersonNameUIMapper
import com.valvorix.common.common_ui.presentation.mapper.match.squad.MatchSquadCommonUIMapper
import com.valvorix.common.common_utils.resource_manager.ResourceManager

class MatchSquadWidgetMapper(
    private val resourceManager: ResourceManager,
    private val personNameUIMapper: PersonNameUIMapper,
    private val matchSquadCommonUIMapper: MatchSquadCommonUIMapper
)
