package etalon.sports.ru.feed

import androidx.fragment.app.Fragment

/** Builds the owner object from the fragment, which is passed for both of its arguments. */
class FragmentViewModelLazy(
    private val fragment: Fragment
) : () -> ra.a_2 {
    /**
     * The same fragment is passed twice, so the built object is tied to this fragment alone.
     */
    override fun invoke(): ra.a_2 = ra.a_2.c.a(fragment, fragment)
}
