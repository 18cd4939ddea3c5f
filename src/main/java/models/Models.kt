/*
 * Holds a deleted post's id and a chosen reaction with its count.
 */
package models

class DeletedPost(val id: String)

/** A reaction that the user chose, with the count the server gives for it. */
class ReactionOption(val type: String, val count: Int)
