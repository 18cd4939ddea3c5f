/*
 * Holds the fragment, host, list and refresh callback for inviting friends, next to a Koin module
 * that declares nothing.
 */
package etalon.sports.ru.experimental.invite

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.koin.dsl.module

/** Invites friends from a list's screen; [onInvited] refreshes the list. */
class InviteHelper(
    private val fragment: Fragment,
    private val host: Any,
    private val list: RecyclerView,
    private val onInvited: () -> Unit,
)

val inviteModule = module { }
