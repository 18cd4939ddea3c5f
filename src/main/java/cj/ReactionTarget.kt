/*
 * Names an object by its type and id, compared by value as a data class.
 */
package cj

import etalon.tribuna.com.enums.ObjectType

data class ReactionTarget(val objectType: ObjectType, val objectId: String)
