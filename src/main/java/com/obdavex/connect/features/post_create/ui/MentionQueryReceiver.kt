/*
 * Passes mention queries from the editor to the current props: explicit tokens send their
 * keywords, other tokens clear the query; the fragment's bucket list is returned.
 */
package com.obdavex.connect.features.post_create.ui

import com.linkedin.android.spyglass.tokenization.QueryToken
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver

internal class MentionQueryReceiver(val parent: SetupViewsCallback): QueryTokenReceiver {
    override fun onQueryReceived(it: QueryToken): List<String> {
      if (it.isExplicit) parent.fragment.props.value?.queryMentionChanged?.invoke(it.keywords)
      else parent.fragment.props.value?.mentionCleared?.invoke()

      return parent.fragment.bucket
    }
  }
