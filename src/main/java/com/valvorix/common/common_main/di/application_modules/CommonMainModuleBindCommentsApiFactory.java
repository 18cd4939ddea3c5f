/*
 * Produces a CommentsApi by fetching CommentsDependencies from the held provider and passing them
 * to CommonMainModule.bindCommentsApi, which wraps them in a new CommentsComponent.
 */
package com.valvorix.common.common_main.di.application_modules;

import com.valvorix.features.feature_comments.di.CommentsApi;
import com.valvorix.features.feature_comments.di.CommentsDependencies;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CommonMainModuleBindCommentsApiFactory implements Factory<CommentsApi> {
    private final CommonMainModule module;
    private final Provider<CommentsDependencies> commentsDependenciesProvider;

    public CommonMainModuleBindCommentsApiFactory(CommonMainModule module, Provider<CommentsDependencies> commentsDependenciesProvider) {
        this.module = module;
        this.commentsDependenciesProvider = commentsDependenciesProvider;
    }

    @Override
    public CommentsApi get() {
        // Each call repeats both steps, so repeated get() calls create distinct CommentsComponent
        // objects; code that needs one shared instance has to keep the first result itself.
        return bindCommentsApi(module, commentsDependenciesProvider.get());
    }

    public static CommonMainModuleBindCommentsApiFactory create(CommonMainModule module, Provider<CommentsDependencies> commentsDependenciesProvider) {
        return new CommonMainModuleBindCommentsApiFactory(module, commentsDependenciesProvider);
    }

    public static CommentsApi bindCommentsApi(CommonMainModule instance, CommentsDependencies commentsDependencies) {
        // A null from the module is turned into an immediate NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.bindCommentsApi(commentsDependencies));
    }
}
