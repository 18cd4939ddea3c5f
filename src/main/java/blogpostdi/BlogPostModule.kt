/*
 * Koin module for the post screen: a single PostApi created from the shared Retrofit, and the view
 * model, which gets that API and a CommentApi from the graph.
 */
package blogpostdi

import blogpost.BlogPostViewModel
import blogpost.PostApi
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import retrofit2.Retrofit
import yh.newsModule

/** The post screen's API and view model, over the news screen's navigator, ad config, complaints and Dugout. */
val blogPostModule = module {
    includes(newsModule)
    single { get<Retrofit>().create(PostApi::class.java) }
    viewModel { BlogPostViewModel(get(), get()) }
}
