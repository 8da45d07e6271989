/*
 * When the binding is ready, this sets up mentions on the post text field: it attaches the
 * fragment's tokenizer, a MentionsQueryTokenReceiver and the suggestions visibility manager, then
 * registers a KeyboardShownListener on the root view.
 */
package com.obdavex.connect.features.post_create.ui

import com.obdavex.connect.databinding.FragmentNewPost1Binding
import com.obdavex.connect.utils.extensions.onKeyboardIsShown

class CreatePostSetupViewsAction(private val fragment: CreatePostFragment) : (FragmentNewPost1Binding) -> Unit{
    override fun invoke(binding: FragmentNewPost1Binding) {
        binding.textContainer.postEditText.run {
            setTokenizer(fragment.tokenizer)
            setQueryTokenReceiver(MentionsQueryTokenReceiver(fragment))
            setSuggestionsVisibilityManager(fragment.suggestionsVisibilityManager)
        }
        binding.root.onKeyboardIsShown(KeyboardShownListener(fragment))
    }

}
