/*
 * Shows a two-page notifications screen whose state comes from an injected LiveData of
 * NotificationsActivityProps. onViewCreated attaches the NotificationsViewPager adapter, links the
 * tab layout to the pager, and reports each page selection through the current props' tabChanged
 * callback. onActivityCreated then observes the props with the view lifecycle and calls render for
 * each non-null value. render wires the back button, switches between the no-connection view and
 * the pager, and moves the pager to tabPosition. The props source therefore owns the selected tab,
 * and the pager only reports changes.
 */
package com.obdavex.connect.features.notifications.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFullscreenFragment
import com.obdavex.connect.features.no_connection.NoConnectionView
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.visibleIf
import org.kodein.di.generic.instance

class NotificationsActivityFragment : BaseFullscreenFragment() {

    /**
     * Resolved lazily from the Kodein container on first access. Both the observer and the page
     * listener read it, so the listener sees whatever value was last emitted.
     */
    private val props: LiveData<NotificationsActivityProps> by instance()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
        return doInflate(inflater, container, R.layout.fragment_notifications)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        props.observe(
            viewLifecycleOwner,
            Observer {
                it?.run {
                    render(this)
                }
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ViewPager>(R.id.notificationsViewPager).addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) { }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) { }

                override fun onPageSelected(position: Int) {
                    // If no props have been emitted yet, value is null and the selection is not
                    // reported.
                    props.value?.tabChanged?.invoke(position)
                }
            }
        )

        requireView().findViewById<ViewPager>(R.id.notificationsViewPager).adapter =
            NotificationsViewPager(requireContext(), this.childFragmentManager)
        requireView().findViewById<TabLayout>(R.id.notificationsTabLayout)
            .setupWithViewPager(requireView().findViewById(R.id.notificationsViewPager))
    }

    private fun render(props: NotificationsActivityProps) {
        requireView().findViewById<ImageButton>(R.id.backArrowImageView).run {
            click(props.back)
        }

        requireView().findViewById<NoConnectionView>(R.id.noConnectionView).run {
            visibleIf(props.notifications is NotificationsActivityProps.NotificationsType.NoConnection)
            setProps((props.notifications as? NotificationsActivityProps.NotificationsType.NoConnection)?.noConnectionProps)
        }

        requireView().findViewById<ViewPager>(R.id.notificationsViewPager).run {
            visibleIf(props.notifications is NotificationsActivityProps.NotificationsType.Data)
        }

        // The guard skips setting currentItem when it already matches. A selection reported
        // through tabChanged and echoed back as tabPosition therefore does not set the page again.
        if (requireView().findViewById<ViewPager>(R.id.notificationsViewPager).currentItem != props.tabPosition) {
            requireView().findViewById<ViewPager>(R.id.notificationsViewPager).currentItem =
                props.tabPosition
        }
    }
}
