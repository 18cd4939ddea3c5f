/*
 * Builds a Koin ViewModelOwner that uses the same fragment both as view model store owner and as
 * saved-state registry owner.
 */
package etalon.sports.ru.feed

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ViewModelOwnerProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override operator fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment, fragment)
    }
}
