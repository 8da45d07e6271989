/*
 * A no-argument Kodein binding function that resolves Core and returns the props LiveData of its
 * search places presenter.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.event_create_search_places.ui.SearchPlacesProps
import org.kodein.di.TT
import org.kodein.di.TypeReference
import org.kodein.di.bindings.NoArgBindingKodein

internal object SearchPlacesPropsProvider :
  (NoArgBindingKodein<*>) -> LiveData<SearchPlacesProps> {
    
    /**
     * Core is looked up through its untagged binding each time.
     */
    override fun invoke(
      bindingKodein: NoArgBindingKodein<*>
    ) = bindingKodein.dkodein.Instance(TT(object : TypeReference<Core>() {}), null).searchPlacesPresenter.props
}
