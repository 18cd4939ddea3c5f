/*
 * Shows one news article in Compose, driven by the state of a NewsViewModel that the fragment
 * builds from ContentNewsDependencies and the article id in its arguments. The fragment owns no
 * data. Each reduce in the view model recomposes the screen through collectAsState, and every
 * click is passed straight to a view model method. The article is fetched again on each resume, so
 * coming back from the comments screen refreshes the comment count. Callers must create the
 * fragment through newInstance so that the id is in the arguments before the view model is first
 * requested.
 */
package com.valvorix.features.content.feature_content_news.presentation.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.valvorix.common.common_strings.R
import com.valvorix.common.common_ui.presentation.compose.common.ErrorView
import com.valvorix.common.common_ui.presentation.compose.common.LoadingView
import com.valvorix.common.common_ui.presentation.compose.extensions.composeView
import com.valvorix.common.common_utils.dagger.findFeatureDependencies
import com.valvorix.features.content.feature_content_core.presentation.compose.ContentHeader
import com.valvorix.features.content.feature_content_core.presentation.compose.ContentImage
import com.valvorix.features.content.feature_content_core.presentation.compose.ContentText
import com.valvorix.features.content.feature_content_core.presentation.compose.ContentTopBar
import com.valvorix.features.content.feature_content_core.presentation.screen.ContentStateReducer
import com.valvorix.features.content.feature_content_news.di.ContentNewsDependencies
import org.orbitmvi.orbit.compose.collectAsState

/**
 * A news article: title, author, date, picture and text, and a button to its comments.
 */
class NewsFragment : Fragment() {

    /**
     * viewModels runs this factory only when the fragment first reads viewModel and its store has
     * no view model yet. The view model is kept across configuration changes, with the id it was
     * built with. A missing id becomes an empty string through orEmpty rather than failing.
     */
    private val viewModel: NewsViewModel by viewModels {
        val dependencies = requireContext().findFeatureDependencies(ContentNewsDependencies::class.java)
        viewModelFactory {
            initializer {
                NewsViewModel(
                    newsId = requireArguments().getString(ARG_NEWS_ID).orEmpty(),
                    newsRepository = dependencies.newsRepository,
                    navigator = dependencies.navigator,
                    stateReducer = ContentStateReducer(),
                )
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        composeView {
            // Each reduce in the view model produces a new state, and that state recomposes this
            // whole tree.
            val state by viewModel.collectAsState()
            Column {
                ContentTopBar(title = stringResource(R.string.content_news_title), onBack = viewModel::goBack)
                // The branches are checked in order, so the error view wins if isError and
                // isLoading are both set; the article shows only when neither is set.
                when {
                    // Retry runs the same load as onResume, so a failed first load can be repeated
                    // without leaving the screen.
                    state.isError -> ErrorView(onRetryClick = { viewModel.load() })
                    state.isLoading -> LoadingView()
                    else -> Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                        ContentHeader(state.title, state.authorName, state.authorAvatar, state.publishedAt, viewModel::onAuthorClick)
                        // The picture is optional; when imageUrl is null the text follows the
                        // header directly, and a click passes the URL to the image viewer.
                        state.imageUrl?.let { ContentImage(it, viewModel::onImageClick) }
                        ContentText(state.text)
                        Button(onClick = viewModel::onCommentsClick, modifier = Modifier.padding(16.dp)) {
                            // The count is formatted into the string resource, so a state with
                            // commentsCount 3 shows that number on the button.
                            Text(stringResource(R.string.content_comments_count, state.commentsCount))
                        }
                    }
                }
            }
        }

    /**
     * Loading on every resume, not only at creation, keeps the count current after comments were
     * written on another screen. The view model shows the spinner only while no title is loaded,
     * so later reloads leave the article on screen.
     */
    override fun onResume() {
        super.onResume()
        viewModel.load()
    }

    companion object {
        private const val ARG_NEWS_ID = "arg_news_id"
        private const val ARG_CONTENT_TYPE = "arg_content_type"

        /**
         * Only the id is read back by this fragment; the content type travels in the same bundle
         * and may be null.
         */
        fun newInstance(newsId: String, contentType: String?): NewsFragment = NewsFragment().apply {
            arguments = bundleOf(ARG_NEWS_ID to newsId, ARG_CONTENT_TYPE to contentType)
        }
    }
}
