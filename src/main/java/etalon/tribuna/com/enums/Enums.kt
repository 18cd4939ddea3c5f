/*
 * Aliases let this package name two types from etalon.sports.ru.
 */
package etalon.tribuna.com.enums

typealias TagTypeEnum = etalon.sports.ru.content.enums.TagTypeEnum

typealias ObjectType = etalon.sports.ru.ObjectType
