/*
 * Binds a FragmentFeedBinding to the fragment's root view; requireView throws if no view exists
 * yet or it is destroyed.
 */
package etalon.sports.ru.feed

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import databinding.FragmentFeedBinding

class FragmentViewBinder : (Fragment) -> ViewBinding {
    override fun invoke(f: Fragment): ViewBinding {
        return FragmentFeedBinding.bind(f.requireView())
    }
}
