/*
 * Shows the app-access screen, rendering whichever AppAccessProps arrive through an injected
 * LiveData. bind inflates the view binding, and setupViews adds fade-through transitions and a
 * back handler. Once the activity exists, props are observed for the view's lifetime and each
 * value is passed to render. render then shows either the no-connection view or the non-member
 * container, depending on the NoAccessData case.
 */
package com.obdavex.connect.features.onboarding_access.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.LiveData
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.databinding.FragmentAppAccessBinding
import com.obdavex.connect.features.base.BaseViewBindingFullScreenFragment
import com.obdavex.connect.services.routing.ActivityRouter
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.showLogoutDialog
import com.obdavex.connect.utils.extensions.visibleIf
import org.kodein.di.generic.instance

class AppAccessFragment : BaseViewBindingFullScreenFragment<FragmentAppAccessBinding>() {
  private val props: LiveData<AppAccessProps> by instance()

  override fun bind(
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
      attachToRoot: Boolean
  ): FragmentAppAccessBinding {
    return FragmentAppAccessBinding.inflate(
        layoutInflater,
        container,
        attachToRoot
    )
  }

  override fun setupViews() {
    super.setupViews()
    enterTransition = MaterialFadeThrough()
    exitTransition = MaterialFadeThrough()
    // Back press finishes the hosting activity instead of popping the back stack; the callback is
    // tied to this fragment's lifecycle, so it is removed when the fragment is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        activity?.finish()
      }
    })
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    // Observing with viewLifecycleOwner stops updates once the view is destroyed; null values are
    // skipped rather than rendered.
    props.observe(viewLifecycleOwner) { p ->
      p?.let(::render)
    }
  }

  fun render(props: AppAccessProps) {
    withBinding {
      noConnectionView.apply {
        visibleIf(props.noAccessData is AppAccessProps.NoAccessData.NoConnection)
        // Receives null in the non-member case, because the safe cast fails there.
        setProps((props.noAccessData as? AppAccessProps.NoAccessData.NoConnection)?.noConnectionProps)
      }
      nonMemberContainer.visibleIf(props.noAccessData is AppAccessProps.NoAccessData.NonMember)
      // The click listeners and the title are set again on every render in the non-member case;
      // the title is formatted with userName, which may be empty.
      if (props.noAccessData is AppAccessProps.NoAccessData.NonMember) {
        learnMoreButton.click {
          ActivityRouter.openLink(activity, getString(R.string.onboarding_not_member_learn_more_link))
        }

        memberUserName.setTextWithPrefetch(getString(R.string.onboarding_not_member_title, props.userName))

        logoutButton.click {
          requireContext().showLogoutDialog(props.logout)
        }
      }
    }
  }
}
