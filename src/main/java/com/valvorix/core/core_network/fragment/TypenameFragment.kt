/*
 * Groups two value types: Data pairs an object's typename with its TypeData, whose only field, id,
 * may be null.
 */
package com.valvorix.core.core_network.fragment

import com.apollographql.apollo.api.Fragment

/**
 * An object known by its __typename; typeData holds the fields read from the same object.
 */
class TypenameFragment {
    data class Data(
        val typename: String,
        val typeData: TypeData,
    ) : Fragment.Data

    data class TypeData(
        val id: String?,
    )
}
