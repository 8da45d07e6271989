/*
 * Shows the nearby-members screen as a vertical list of sections, one row for each entry in a list
 * of section items. getItemViewType maps each section subtype to an int, onCreateViewHolder
 * inflates the layout for that int, and onBindViewHolder casts both holder and item back before
 * calling the holder's own bind. The settings and radius holders each build a bottom sheet dialog
 * lazily and connect its controls to callbacks on the bound props. The items holder shows a
 * spinner, an empty view or a paged member list, depending on the loading state.
 */
package com.obdavex.connect.features.members_nearby.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.obdavex.connect.R
import com.obdavex.connect.data.MemberPropsItem
import com.obdavex.connect.features.members_list.ui.MembersListAdapter
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.view.recycler.PaginationHandler

/**
 * Positions index straight into list, so getItemCount and every bind read whatever list holds at
 * that moment.
 */
class MembersMeetAdapter(
  var list: List<NearbyMembersProps.NearbySectionItems>
) : RecyclerView.Adapter<MembersMeetAdapter.MeetViewHolder>() {

  /**
   * View-type ids run from 1 to 4. They only need to differ from each other, because
   * getItemViewType and onCreateViewHolder both compare against these same four fields.
   */
  private val AVAILABILITY = 1
  private val RADIUS = AVAILABILITY + 1
  private val LOCATION = RADIUS + 1
  private val ITEMS = LOCATION + 1

  /**
   * Any id other than the four section ids throws, so a new section type needs a branch here as
   * well as in getItemViewType and onBindViewHolder.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MembersMeetAdapter.MeetViewHolder {
    return when (viewType) {
      AVAILABILITY -> {
        val view = parent.inflate(R.layout.view_member_nearby_settings_section)
        MembersMeetAdapter.MeetViewHolder.SettingsViewHolder(view)
      }
      RADIUS -> {
        val view = parent.inflate(R.layout.view_nearby_radius_section)
        MembersMeetAdapter.MeetViewHolder.RadiusViewHolder(view)
      }
      LOCATION -> {
        val view = parent.inflate(R.layout.view_nearby_location_section)
        MembersMeetAdapter.MeetViewHolder.LocationViewHolder(view)
      }
      ITEMS -> {
        val view = parent.inflate(R.layout.view_nearby_items_section)
        MembersMeetAdapter.MeetViewHolder.ItemsViewHolder(view)
      }
      else -> throw IllegalStateException("Wrong item type")
    }
  }

  /**
   * This when has no else and still compiles, so the four `is` checks cover every subtype of the
   * sealed section type.
   */
  override fun getItemViewType(position: Int) = when (list[position]) {
    is NearbyMembersProps.NearbySectionItems.AvailabilitySettings -> AVAILABILITY
    is NearbyMembersProps.NearbySectionItems.RadiusSettings -> RADIUS
    is NearbyMembersProps.NearbySectionItems.Location -> LOCATION
    is NearbyMembersProps.NearbySectionItems.Items -> ITEMS
  }

  /**
   * The casts hold because RecyclerView only hands this position a holder that onCreateViewHolder
   * built for the same view type. The availability section passes its nested settings props rather
   * than the section item itself.
   */
  override fun onBindViewHolder(holder: MembersMeetAdapter.MeetViewHolder, position: Int) {
    when (getItemViewType(position)) {
      AVAILABILITY -> (holder as MeetViewHolder.SettingsViewHolder)
        .bind((list[position] as NearbyMembersProps.NearbySectionItems.AvailabilitySettings)
          .settings)
      RADIUS -> (holder as MeetViewHolder.RadiusViewHolder)
        .bind(list[position] as NearbyMembersProps.NearbySectionItems.RadiusSettings)
      LOCATION -> (holder as MeetViewHolder.LocationViewHolder)
        .bind(list[position] as NearbyMembersProps.NearbySectionItems.Location)
      ITEMS -> (holder as MeetViewHolder.ItemsViewHolder)
        .bind(list[position] as NearbyMembersProps.NearbySectionItems.Items)
      else -> throw IllegalStateException("Wrong item type")
    }
  }

  override fun getItemCount() = list.count()

  open class MeetViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    class SettingsViewHolder(private val view: View) : MembersMeetAdapter.MeetViewHolder(view) {
      /**
       * Built on first use, which is the first bind (the findViewById call there), and then kept
       * for every later rebind of this holder.
       */
      private val settingsDialog: BottomSheetDialog by lazy {
        val sheetView = View.inflate(view.context, R.layout.view_meet_settings_constraint, null)
        val dialog = BottomSheetDialog(sheetView.context)
        dialog.setContentView(sheetView)
        dialog.setDismissWithAnimation(true)
        dialog
      }

      /**
       * Setting the sheet to expanded with skipCollapsed before show opens it at full height, and
       * a downward drag then dismisses it instead of stopping at a peek height.
       */
      private fun showSettings() {
        settingsDialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        settingsDialog.behavior.skipCollapsed = true
        settingsDialog.show()
      }

      /**
       * On the first bind the networks list gets a new adapter. On later binds the existing
       * adapter takes the new networks, and the refresh is posted so it runs after the current
       * pass rather than during it.
       */
      fun bind(props: NearbyMembersProps.LocationSettingsProps) {
        if (settingsDialog.findViewById<RecyclerView>(R.id.networks)!!.adapter == null) {
          settingsDialog.findViewById<RecyclerView>(R.id.networks)!!.adapter =
            NearbyMembersSettingsAdapter(props.networks)
        } else {
          (settingsDialog.findViewById<RecyclerView>(R.id.networks)!!.adapter as NearbyMembersSettingsAdapter).run {
            networks = props.networks
            settingsDialog.findViewById<RecyclerView>(R.id.networks)!!.post { notifyDataSetChanged() }
          }
        }

        view.findViewById<ImageView>(R.id.settings).click {
          props.opened()
          showSettings()
        }
        view.findViewById<Switch>(R.id.mainSwitch).apply {
          // Removing the listener before setting isChecked keeps the programmatic state change
          // from calling toggle().
          setOnCheckedChangeListener(null)
          isChecked = props.mainToggle.isOn
          setOnCheckedChangeListener { _, checked ->
            props.mainToggle.toggle()
            // Example: the switch turns on, close friends is off and no network is on, so the
            // settings sheet opens for the user to choose somewhere to share.
            val selectedNetwork = props.networks.firstOrNull { it.isOn }
            // Nothing left to share with: let the user pick a network.
            if (checked && !props.closeFriendsToggle.isOn && selectedNetwork == null) {
              showSettings()
            }
          }
        }
        // A click listener is used here rather than a checked-change listener, so setting
        // isChecked during bind never toggles the props.
        settingsDialog.findViewById<Switch>(R.id.closeFriendsSwitcher)!!.apply {
          isChecked = props.closeFriendsToggle.isOn
          findViewById<Switch>(R.id.closeFriendsSwitcher).setOnClickListener {
            props.closeFriendsToggle.toggle()
          }
        }
        settingsDialog.findViewById<MaterialButton>(R.id.save_button)!!.apply {
          click {
            props.save()
            settingsDialog.dismiss()
          }
        }
        // The hint is shown only when close friends is off and no network is on. It is worked out
        // at bind time, so it changes only when the row is bound again.
        settingsDialog.findViewById<LinearLayout>(R.id.hint)!!.apply {
          visibleIf(
            !props.closeFriendsToggle.isOn &&
              props.networks.firstOrNull { network -> network.isOn } == null
          )
        }
      }
    }

    class LocationViewHolder(private val view: View) : MembersMeetAdapter.MeetViewHolder(view) {
      fun bind(location: NearbyMembersProps.NearbySectionItems.Location) {
        // A count of zero uses its own string rather than the plural resource. For other counts
        // the amount both picks the plural form and fills in the text, e.g. 3 selects the locale's
        // form for 3 and shows "3".
        val amount = if (location.amount == 0) {
          view.context.resources.getString(R.string.members_meet_0_people_found)
        } else {
          view.context.resources.getQuantityString(
            R.plurals.members_meet_people_amount,
            location.amount,
            location.amount.toString()
          )
        }
        view.findViewById<AppCompatTextView>(R.id.peopleAroundCounter)
          .setTextWithPrefetch(amount)
      }
    }

    class RadiusViewHolder(private val view: View) : MembersMeetAdapter.MeetViewHolder(view) {

      /**
       * Created on the first bind, when the dialog's views are looked up, and reused afterwards.
       */
      private val radiusDialog: BottomSheetDialog by lazy {
        val sheetView = View.inflate(view.context, R.layout.view_meet_radius, null)
        val dialog = BottomSheetDialog(sheetView.context)
        dialog.setContentView(sheetView)

        dialog
      }

      fun bind(props: NearbyMembersProps.NearbySectionItems.RadiusSettings) {
        // The whole row and the miles label both report radiusOpened and then open the same
        // dialog.
        view.click {
          props.radiusOpened()
          radiusDialog.show()
        }
        view.findViewById<AppCompatTextView>(R.id.miles_discovery).click {
          props.radiusOpened()
          radiusDialog.show()
        }
        // The row label shows currentUserRadius, while the dialog label and seek bar show
        // settingsRadius.
        view.findViewById<AppCompatTextView>(R.id.miles_discovery).setTextIfChanged(
          view.context.resources.getString(
            R.string.members_meet_miles,
            props.currentUserRadius.toString()
          )
        )
        radiusDialog.findViewById<TextView>(R.id.miles)!!.setTextIfChanged(
          view.context.resources.getString(
            R.string.members_meet_miles,
            props.settingsRadius.toString()
          )
        )
        // Setting progress here can trigger a listener left over from an earlier bind, but that
        // call arrives with fromUser false and is ignored.
        radiusDialog.findViewById<SeekBar>(R.id.radius)!!.progress = props.settingsRadius

        // Done calls save and then closes the sheet. Dismissing the dialog any other way does not
        // call save.
        radiusDialog.findViewById<MaterialButton>(R.id.done_button)!!.click {
          props.save()
          radiusDialog.dismiss()
        }

        radiusDialog.findViewById<SeekBar>(R.id.radius)!!.setOnSeekBarChangeListener(
          object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
              // Only drags by the user are reported, so progress values set by code produce no
              // radiusChanged call.
              if (fromUser) {
                // The radius never goes below 1.
                if (progress < 1) {
                  // The clamped value comes back with fromUser = false, so it is reported here
                  // directly.
                  radiusDialog.findViewById<SeekBar>(R.id.radius)!!.progress = 1
                  props.radiusChanged(1)
                } else {
                  props.radiusChanged(progress)
                }
              }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
          }
        )
      }
    }

    // Each holder creates its own member adapter and pagination handler once, when it is
    // constructed, and reuses them on every bind.
    class ItemsViewHolder(private val view: View) : MembersMeetAdapter.MeetViewHolder(view) {

      private val membersAdapter = MembersListAdapter(view.context)
      private val membersDataSource = PaginationHandler<MemberPropsItem, MembersListAdapter.MemberViewHolder>(
        membersAdapter
      )

      fun bind(items: NearbyMembersProps.NearbySectionItems.Items) {
        // Loading, Empty and Loaded each show exactly one of the spinner, the empty view and the
        // list. Any other state hides all three.
        view.findViewById<ProgressBar>(R.id.nearbyProgress).visibleIf(
          items.propsState is NearbyMembersProps.NearbySectionItems.Items.PropsState.Loading
        )

        view.findViewById<View>(R.id.meetEmpty).visibleIf(
          items.propsState is NearbyMembersProps.NearbySectionItems.Items.PropsState.Empty
        )

        view.findViewById<RecyclerView>(R.id.nearbyMembers).visibleIf(
          items.propsState is NearbyMembersProps.NearbySectionItems.Items.PropsState.Loaded
        )

        when (val state = items.propsState) {
          is NearbyMembersProps.NearbySectionItems.Items.PropsState.Loaded -> {
            // A Loaded state connects the handler to the nested list and passes it the current
            // pagination.
            membersDataSource.setup(view.findViewById(R.id.nearbyMembers))
            membersDataSource.update(state.pagination)
          }
          is NearbyMembersProps.NearbySectionItems.Items.PropsState.Empty -> {
            // In the Empty state the discover button runs the callback carried by that state.
            view.findViewById<MaterialButton>(R.id.discoverButton).apply {
              click(state.discoverPeople)
            }
          }
          else -> {}
        }
      }
    }
  }
}
