package com.obdavex.connect.features.post_create.ui

import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver

/**
 * The owner of the listeners set up once in setupViews: the create-post screen.
 */
internal class SetupViewsCallback(val fragment: CreatePostFragment)

/**
 * Turns "@" queries typed in the post into mention searches (MentionQueryReceiver).
 */
internal class MentionsQueryTokenReceiver(fragment: CreatePostFragment) :
  QueryTokenReceiver by MentionQueryReceiver(SetupViewsCallback(fragment))

/**
 * When the keyboard opens or closes the visible height changes, so the mention list is fitted
 * again (MentionsSizeChangeListener).
 */
internal class KeyboardShownListener(fragment: CreatePostFragment) :
  (Boolean) -> Unit by MentionsSizeChangeListener(SetupViewsCallback(fragment))
