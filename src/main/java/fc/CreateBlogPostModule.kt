/*
 * Koin module for the blog post editor: the Retrofit-built BlogPostApi and a ConfigProvider are
 * singletons, and each BlogPostPresenter is new, built from the passed view and two dependencies
 * from the graph.
 */
package fc

import dc.BlogPostPresenter
import dc.BlogPostView
import etalon.sports.ru.blogs.create.api.BlogPostApi
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import pd.ConfigProvider
import retrofit2.Retrofit

val createBlogPostModule = module {
    single { get<Retrofit>().create(BlogPostApi::class.java) }
    single { ConfigProvider(androidContext()) }
    factory { (view: BlogPostView) -> BlogPostPresenter(view, get(), get()) }
}
