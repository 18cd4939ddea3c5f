/*
 * Holds a team's required id and name, both non-null strings.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class PairTeamFragment(
    val id: String,
    val name: String,
) : Fragment.Data
