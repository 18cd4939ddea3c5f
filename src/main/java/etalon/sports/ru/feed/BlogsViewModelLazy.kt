/*
 * Acts as a no-argument function that yields a ViewModel: each call hands the fragment, optional
 * qualifier, the three producer lambdas and the BlogsViewModel class to Koin's Android view-model
 * extension.
 */
package etalon.sports.ru.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import etalon.sports.ru.blogs.BlogsViewModel

class BlogsViewModelLazy(
    private val fragment: Fragment,
    private val qualifier: db.a_2?,
    private val ownerProducer: () -> Any?,
    private val extrasProducer: () -> Any?,
    private val parametersProducer: () -> Any?
) : () -> ViewModel {
    override fun invoke(): ViewModel = org.koin.androidx.viewmodel.ext.android.b_2.a(
        fragment,
        qualifier,
        ownerProducer,
        extrasProducer,
        BlogsViewModel::class,
        parametersProducer
    )
}
