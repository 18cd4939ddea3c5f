package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

data class TeamInformationWidgetFragment(
    val id: String,
) : Fragment.Data
