/*
 * Gives screens a BlogsViewModel built on the FeedApi that Koin resolves.
 */
package etalon.sports.ru.blogs.module

import etalon.sports.ru.blogs.BlogsViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val blogsModule = module {
    viewModel { BlogsViewModel(get()) }
}
