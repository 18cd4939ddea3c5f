/*
 * Declares the comments feature's API and the component that holds the dependencies it is built
 * from.
 */
package com.valvorix.features.feature_comments.di

/**
 * What the comments feature gives the content features.
 */
interface CommentsApi

class CommentsComponent(val dependencies: CommentsDependencies) : CommentsApi
