/*
 * Lets blog and news rows here name bm.Tag as Tag.
 */
package etalon.valvorix.com.db_module.entity.content

typealias Tag = bm.Tag
