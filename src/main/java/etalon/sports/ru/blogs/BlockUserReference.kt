/*
 * Adapts the md service's user blocking to a plain (String) -> Unit callback.
 */
package etalon.sports.ru.blogs

import md.MdService

private class BlockUserReference(private val r: MdService) : (String) -> Unit {
    override fun invoke(p1: String) = r.blockUser(p1)
}
