/*
 * Shows a bottom sheet listing the networks affected by a location change, driven by a LiveData of
 * LocationChangeProps taken from the app's Kodein container. onCreateView inflates the binding,
 * onActivityCreated attaches the adapter and starts observing, and each emission calls render.
 * render refills the list, updates the count message and wires the buttons.
 */
package com.obdavex.connect.features.location_change.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.obdavex.connect.ConnectionsApp
import com.obdavex.connect.R
import com.obdavex.connect.databinding.FragmentLocationChangeBinding
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextIfChanged
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class LocationChangeFragment : BottomSheetDialogFragment(), KodeinAware {

  var binding: FragmentLocationChangeBinding? = null
  override val kodein: Kodein by lazy { ConnectionsApp.instance.kodein }

  //region di
  private val props: LiveData<LocationChangeProps> by instance()
  //endregion

  val adapter by lazy { LocationChangeAdapter(emptyList()) }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = FragmentLocationChangeBinding.inflate(inflater)
    return binding?.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    binding?.networksRecycler?.adapter = adapter
    // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed; null
    // emissions are skipped.
    props.observe(viewLifecycleOwner, Observer { props ->
      props?.let { render(it) }
    })
  }

  fun render(props: LocationChangeProps) {
    binding?.apply {
      adapter.apply {
        items = props.networkItems
        // The whole list is redrawn on every emission, because the adapter is given a new list
        // without any diffing.
        notifyDataSetChanged()
      }
      locationChangeMessage.setTextIfChanged(
        requireContext().getString(
          R.string.profile_location_change_message,
          props.networkItems.size.toString()
        )
      )

      // Click handlers are set again on each render, so they always use the latest props.
      cancelButton.click { dismiss() }
      removeButton.click {
        // The remove command runs before the sheet is dismissed.
        props.removeNetworks()
        dismiss()
      }
      closeButton.click(props.close)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    // After this the binding is null, and the methods above reach views only through safe calls on
    // it.
    binding = null
  }
}
