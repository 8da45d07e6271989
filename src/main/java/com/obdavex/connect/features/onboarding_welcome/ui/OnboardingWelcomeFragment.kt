/*
 * Shows a welcome bottom sheet that lists networks and is rendered from injected LiveData props.
 * onCreateView sets up two view toggles before returning the layout. The close button and
 * separator fade in only while the sheet is fully expanded, and the okay button fades in only
 * while the last list row is visible. Every new props value renders the welcome message count, the
 * button actions and the network rows again.
 */
package com.obdavex.connect.features.onboarding_welcome.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.transition.MaterialFade
import com.obdavex.connect.ConnectionsApp
import com.obdavex.connect.R
import com.obdavex.connect.databinding.FragmentOnboardingWelcomeBinding
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class OnboardingWelcomeFragment : BottomSheetDialogFragment(), KodeinAware {

  override val kodein by lazy { ConnectionsApp.instance.kodein }
  private val props: LiveData<OnboardingWelcomeProps> by instance()

  var binding: FragmentOnboardingWelcomeBinding? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
      override fun onStateChanged(bottomSheet: View, newState: Int) {
        binding?.container?.let {
          TransitionManager.beginDelayedTransition(it, MaterialFade())
          binding?.apply {
            closeButton?.visibleIf(newState == BottomSheetBehavior.STATE_EXPANDED)
            separator?.visibleIf(newState == BottomSheetBehavior.STATE_EXPANDED)
          }
        }
      }

      override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    })

    binding = FragmentOnboardingWelcomeBinding.inflate(inflater)

    binding?.networksRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
      override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val lastVisiblePosition = (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()
        // With 10 rows, only a last visible position of 9 shows the button. For an empty list,
        // both sides are -1, so the button is shown.
        val isAtTheEnd = lastVisiblePosition == (recyclerView.layoutManager as LinearLayoutManager).itemCount - 1
        binding?.container?.let {
          TransitionManager.beginDelayedTransition(it, MaterialFade())
          binding?.apply { okayButton?.visibleIf(isAtTheEnd) }
        }
        super.onScrolled(recyclerView, dx, dy)
      }
    })
    return binding?.root
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Observing with viewLifecycleOwner ties updates to the view's lifetime, and null values are
    // skipped instead of being rendered.
    props.observe(viewLifecycleOwner, Observer { props -> props?.let { render(it) } })
  }

  fun render(props: OnboardingWelcomeProps) {
    binding?.apply {
      okayButton.click { dismiss() }
      closeButton.click { dismiss() }

      welcomeMessage.setTextIfChanged(resources.getQuantityString(R.plurals.onboarding_welcome_message,
        props.networkCount, props.networkCount))

      // The row models are rebuilt from props.networks on every render. Each one gets an id
      // derived from its network's id.
      networksRecycler.withModels {
        props.networks.forEach {
          NetworkItemHolder_()
            .id(it.id + it.id.hashCode())
            .imageUrl(it.image)
            .title(it.title)
            .membersAmount(it.membersAmount)
            .addTo(this)
        }
      }
    }
  }
}
