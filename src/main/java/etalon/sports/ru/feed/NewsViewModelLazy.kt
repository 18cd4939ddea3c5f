/*
 * Function object returning a ViewModel: every invoke passes the fragment, nullable qualifier,
 * owner, extras and parameters producers, and the NewsViewModel class to Koin's Android view-model
 * extension.
 */
package etalon.sports.ru.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import etalon.sports.ru.news.NewsViewModel

class NewsViewModelLazy(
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
        NewsViewModel::class,
        parametersProducer
    )
}
