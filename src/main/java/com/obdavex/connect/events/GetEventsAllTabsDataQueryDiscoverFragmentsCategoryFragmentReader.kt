/*
 * Wraps CategoryFragment.invoke as a ResponseReader function value and returns the parsed category
 * fragment, or null if that factory yields null.
 */
package com.obdavex.connect.events

import com.apollographql.apollo.api.internal.ResponseReader
import com.obdavex.connect.fragment.CategoryFragment

internal object GetEventsAllTabsDataQueryDiscoverFragmentsCategoryFragmentReader :
    Function1<ResponseReader, CategoryFragment?> {
  public override fun invoke(reader: ResponseReader): CategoryFragment? = CategoryFragment.invoke(reader)
}
