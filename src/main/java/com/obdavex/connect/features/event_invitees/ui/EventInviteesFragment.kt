/*
 * Shows the event invitees screen. It has a two-tab pager of member and network pickers, a close
 * button, an invite button and loading indicators, all driven by an injected LiveData of
 * EventInviteesProps. onViewCreated attaches EventsInviteesViewPagerAdapter to the pager and links
 * the tab strip to it. onActivityCreated starts observing props, and each non-null value goes to
 * render, which rebinds every view from that one snapshot. The fragment keeps no screen state of
 * its own beyond the lazily built adapter; the actions come from the commands carried in props.
 */
package com.obdavex.connect.features.event_invitees.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.popup.DialogUtils
import org.kodein.di.generic.instance

class EventInviteesFragment : BaseFragment() {

    /**
     * The adapter is built on first access in onViewCreated, when requireContext and
     * childFragmentManager are usable. Using childFragmentManager keeps the page fragments owned
     * by this fragment rather than by the activity.
     */
    private val inviteesAdapter by lazy {
        EventsInviteesViewPagerAdapter(requireContext(), childFragmentManager)
    }

    /**
     * The props stream is resolved from the Kodein container. This fragment only reads it, so the
     * provider decides what is emitted and when.
     */
    private val props by instance<LiveData<EventInviteesProps>>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = doInflate(inflater, container, R.layout.fragment_event_invitees)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The observer is bound to viewLifecycleOwner, so it is removed when the view is destroyed
        // and render never reaches a destroyed view. Null values are skipped. LiveData delivers
        // its latest value on subscription, so render runs at once if props already exist.
        props.observe(viewLifecycleOwner, Observer { it?.let(::render) })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be set before setupWithViewPager, because TabLayout reads the page
        // count and titles from the pager's adapter when it builds its tabs.
        requireView()
            .findViewById<ViewPager>(R.id.viewPager)
            .also { vp -> vp.adapter = inviteesAdapter }
            .also { vp ->
                requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(vp)
            }
    }

    /**
     * Each call applies one props snapshot to all views and sets the click handlers again, so the
     * newest close and invite commands replace the earlier ones.
     */
    private fun render(props: EventInviteesProps) {
        requireView().findViewById<ImageButton>(R.id.closeImageView).apply {
            click(props.close)
        }
        // The pager is visible only in the Data state; NoConnection hides both member and network
        // pages.
        requireView().findViewById<ViewPager>(R.id.viewPager).visibleIf(
            props.invitees is EventInviteesProps.InviteesType.Data
        )
        requireView().findViewById<MaterialButton>(R.id.inviteMembers).apply {
            // invite() returns null both for NoConnection and for Data without a command, so the
            // button is disabled in either case.
            isEnabled = props.invitees.invite() != null
        }
        // A tap opens a yes/no confirmation dialog and hands it the invite command instead of
        // running the command directly.
        requireView().findViewById<MaterialButton>(R.id.inviteMembers).click {
            DialogUtils.createTitleMessageYesNoDialog(
                requireContext(),
                getString(R.string.event_invitees_dialog_title),
                getString(R.string.event_invitees_dialog_message),
                props.invitees.invite(),
                R.color.bright_blue,
                R.string.event_users_invite_button_title,
                R.string.cancel_label
            )
                .show()
        }
        // isLoading() is false for NoConnection, so the overlay and the spinner below appear only
        // while Data reports loading.
        requireView().findViewById<MaterialButton>(R.id.progressBarHolder).visibleIf(
            props.invitees.isLoading()
        )
        requireView().findViewById<ProgressBar>(R.id.saveEventProgressBar).visibleIf(
            props.invitees.isLoading()
        )
    }
}
