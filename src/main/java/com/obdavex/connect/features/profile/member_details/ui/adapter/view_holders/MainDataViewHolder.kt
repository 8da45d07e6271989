/*
 * Fills the main-info block of a member profile: name, age, location, up to two professions,
 * languages, status line, a friend-removal popup and a mutual-friends preview. bind first calls
 * renderEditStatus and renderMutualFriends, then sets the remaining views from the same props.
 * Every view is looked up with findViewById on each bind. Actions come from nullable commands in
 * props, so editing is wired only when the type is ProfileType.My. The status views are set twice
 * with identical rules, in renderEditStatus and again at the end of bind, so both copies must
 * change together.
 */
package com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders

import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.button.MaterialButton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdavex.connect.R
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps.ProfileDataProps
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps.ProfileType
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.getLocalizedCountryName
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.popup.DialogUtils
import com.obdavex.connect.utils.popup.PopupWindowHelper
import org.threeten.bp.LocalDate
import org.threeten.bp.Period
import org.threeten.bp.format.DateTimeFormatter

class MainDataViewHolder(val view: View) : ProfileDataViewHolder(view) {

  /**
   * Each view's visibility is set on every call, so a recycled holder shows no leftover state.
   * Text views that are hidden may keep text from a previous bind.
   */
  fun bind(props: ProfileDataProps.MainInfo) {
    renderEditStatus(props)
    renderMutualFriends(props)

    // The remove-friend entry is shown only when removeFromFriends is non-null. The click handler
    // below is attached either way.
    view.findViewById<TextView>(R.id.friend_status).visibleIf(
      props.removeFromFriends != null
    )

    view.findViewById<TextView>(R.id.friend_status).click {
      PopupWindowHelper.showListPopup(
        anchor = view.findViewById(R.id.friend_status),
        items = listOf(
          PopupWindowHelper.PopupItem(label = R.string.user_profile_remove_close_friends_title, command = Command({
            // The popup item only opens a confirmation dialog. removeFromFriends runs as the
            // dialog's yes action.
            DialogUtils.createImageTitleMessageYesNoDialog(
              context = view.context,
              userImageUrl = props.avatar,
              title = props.name,
              message = view.context.getString(R.string.user_profile_remove_friend_message),
              yes = props.removeFromFriends
            ).show()
          }))
        ),
        gravity = Gravity.END
      )
    }

    view.findViewById<AppCompatTextView>(R.id.userName).setTextWithPrefetch(props.name)

    // Languages and status do not count as details. For a My profile this flag means exactly one
    // of the edit icon and the add-info button is shown. For other profile types neither is shown.
    val hasNoDetails = props.city == null && props.country == null && props.birthDate == null && props.professions.isEmpty()

    view.findViewById<ImageView>(R.id.main_info_edit_icon).visibleIf(
      props.type is ProfileType.My && hasNoDetails.not()
    )

    view.findViewById<ImageView>(R.id.main_info_edit_icon).click(
      (props.type as? ProfileType.My)?.editPersonalInfo
    )

    view.findViewById<MaterialButton>(R.id.add_info_button).visibleIf(
      props.type is ProfileType.My && hasNoDetails
    )

    view.findViewById<MaterialButton>(R.id.add_info_button).click(
      (props.type as? ProfileType.My)?.editPersonalInfo
    )

    val location =
      when {
        // With a city and a country this yields "Lyon, " followed by the localized country name.
        // With a country only, just the name is used. With a city only, just the city is used.
        // With neither the result is null and the location view is hidden.
        props.city != null && props.country != null -> "${props.city}, ${props.country.getLocalizedCountryName()}"
        props.city == null && props.country != null -> props.country.getLocalizedCountryName()
        props.city != null && props.country == null -> props.city
        else -> null
      }

    // birthDate must be in ISO yyyy-MM-dd form, or LocalDate.parse throws a
    // DateTimeParseException. Period.years counts whole years only, so someone one day short of a
    // birthday is still shown at the lower age. When age is not shown, the text is left as is and
    // the view is hidden further down.
    props.birthDate?.let {
      if (props.showAge) {
        val period = Period.between(
          LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE),
          LocalDate.now()
        )
        view.findViewById<AppCompatTextView>(R.id.age).setTextIfChanged(period.years.toString())
      }
    }

    // Only the first two professions are displayed. Any later entries are ignored.
    val firstProfession = props.professions.getOrNull(0)
    val secondProfession = props.professions.getOrNull(1)

    firstProfession?.let {
      view.findViewById<AppCompatTextView>(R.id.userProfession).setTextIfChanged(formatProfessionString(it))
    }

    secondProfession?.let {
      view.findViewById<AppCompatTextView>(R.id.userProfession2).setTextIfChanged(formatProfessionString(it))
    }

    view.findViewById<AppCompatTextView>(R.id.userProfession).visibleIf(firstProfession != null)
    view.findViewById<AppCompatTextView>(R.id.userProfession2).visibleIf(secondProfession != null)
    view.findViewById<AppCompatTextView>(R.id.userLanguages).visibleIf(props.languages.isNullOrEmpty().not())
    view.findViewById<AppCompatTextView>(R.id.userLanguages).setTextIfChanged(props.languages)

    view.findViewById<AppCompatTextView>(R.id.location).setTextIfChanged(location)
    view.findViewById<AppCompatTextView>(R.id.location).visibleIf(location != null)

    // The dot separates age from location, so it appears only when both of them are visible.
    view.findViewById<View>(R.id.blackDot).visibleIf(props.birthDate != null && props.showAge && location != null)
    view.findViewById<AppCompatTextView>(R.id.age).visibleIf(props.birthDate != null && props.showAge)

    view.findViewById<View>(R.id.statusLine).visibleIf(
      if (props.type is ProfileType.My) {
        true
      } else if (props.type is ProfileType.Other) {
        props.status.isNullOrEmpty().not()
      } else {
        false
      }
    )

    view.findViewById<TextView>(R.id.status_edit).visibleIf(
      if (props.type is ProfileType.My) {
        true
      } else if (props.type is ProfileType.Other) {
        props.status.isNullOrEmpty().not()
      } else {
        false
      }
    )
    view.findViewById<TextView>(R.id.status_edit).setTextIfChanged(props.status)
    view.findViewById<TextView>(R.id.status_edit).click((props.type as? ProfileType.My)?.editStatus)
    view.findViewById<ImageView>(R.id.status_edit_icon).click(
      (props.type as? ProfileType.My)?.editStatus
    )

    // For a My profile an empty but non-null status still shows the edit icon. A null status hides
    // it, even though the status text stays visible.
    view.findViewById<ImageView>(R.id.status_edit_icon).visibleIf(
      (props.type is ProfileType.My && props.status != null) || false
    )
  }

  /**
   * Picks the format from which parts are present. Name and company both present use
   * profile_profession with both values. Company only uses profile_profession_company_only. Name
   * only gives the bare name. Neither gives null.
   */
  fun formatProfessionString(
    profession: ProfileDataProps.MainInfo.ProfessionProps
  ) = when {
    profession.name != null && profession.company != null -> view.context.getString(
      R.string.profile_profession,
      profession.name,
      profession.company
    )
    profession.name == null && profession.company != null -> view.context.getString(
      R.string.profile_profession_company_only,
      profession.company
    )
    profession.name != null && profession.company == null -> profession.name
    else -> null
  }

  /**
   * A My profile always shows the status line and text, even when the status is empty, so the user
   * can tap to edit it. An Other profile shows them only for a non-empty status. Any other type
   * hides them.
   */
  private fun renderEditStatus(props: ProfileDataProps.MainInfo) {
    view.findViewById<View>(R.id.statusLine).visibleIf(
      if (props.type is ProfileType.My) {
        true
      } else if (props.type is ProfileType.Other) {
        props.status.isNullOrEmpty().not()
      } else {
        false
      }
    )

    view.findViewById<TextView>(R.id.status_edit).visibleIf(
      if (props.type is ProfileType.My) {
        true
      } else if (props.type is ProfileType.Other) {
        props.status.isNullOrEmpty().not()
      } else {
        false
      }
    )
    view.findViewById<TextView>(R.id.status_edit).setTextIfChanged(props.status)
    view.findViewById<TextView>(R.id.status_edit).click((props.type as? ProfileType.My)?.editStatus)
    view.findViewById<ImageView>(R.id.status_edit_icon).click((props.type as? ProfileType.My)?.editStatus)

    view.findViewById<ImageView>(R.id.status_edit_icon).visibleIf(
      (props.type is ProfileType.My && props.status != null) || false
    )
  }

  private fun renderMutualFriends(props: ProfileDataProps.MainInfo) {
    // The flag is read from Remote Config on every bind. Firebase returns false for a key it has
    // no value for, which keeps the feature hidden.
    val isMutualFriendsFeatureEnabled = FirebaseRemoteConfig.getInstance().getBoolean("isMutualFriendsFeatureEnabled")

    view.findViewById<View>(R.id.mutualFriendsContainer).click(props.openMutualFriends)
    // The preview needs a positive count, the enabled flag and a non-null open command. Missing
    // any one of them hides the whole container.
    view.findViewById<View>(R.id.mutualFriendsContainer).visibleIf(
      props.mutualFriendsCount > 0 && isMutualFriendsFeatureEnabled && props.openMutualFriends != null
    )
    // The plural form is chosen by the count, and the same count is passed as the string argument.
    // For example, a count of 3 selects the "other" form filled with "3".
    view.findViewById<AppCompatTextView>(R.id.mutualFriendsAmount).setTextIfChanged(
      view.context.resources.getQuantityString(
        R.plurals.profile_mutual_friends,
        props.mutualFriendsCount,
        props.mutualFriendsCount.toString()
      )
    )

    // The first avatar view is never hidden and falls back to the placeholder when the list is
    // empty. The second and third views are hidden when their URLs are missing.
    view.findViewById<ImageView>(R.id.firstUser).loadCircularImage(
      url = props.mutualFriendsAvatars.getOrNull(0),
      placeholder = R.drawable.ic_user_placeholder
    )
    view.findViewById<ImageView>(R.id.secondUser).visibleIf(
      props.mutualFriendsAvatars.getOrNull(1) != null
    )
    view.findViewById<ImageView>(R.id.secondUser).loadCircularImage(
      url = props.mutualFriendsAvatars.getOrNull(1),
      placeholder = R.drawable.ic_user_placeholder
    )
    view.findViewById<ImageView>(R.id.thirdUser).visibleIf(
      props.mutualFriendsAvatars.getOrNull(2) != null
    )
    view.findViewById<ImageView>(R.id.thirdUser).loadCircularImage(
      url = props.mutualFriendsAvatars.getOrNull(2),
      placeholder = R.drawable.ic_user_placeholder
    )
  }
}
