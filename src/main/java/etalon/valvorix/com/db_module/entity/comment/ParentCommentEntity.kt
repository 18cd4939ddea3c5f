/*
 * A class with no fields; Blog and News rows hold lists of it.
 */
package etalon.valvorix.com.db_module.entity.comment

class ParentCommentEntity
