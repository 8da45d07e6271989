/*
 * Shows a member's profile as one scrolling list, mapping each kind of profile data item to its
 * own section layout and view holder. A list is submitted to the ListAdapter base, which diffs it
 * with profileDataDiffer. getItemViewType picks an integer type from the item's subclass, and
 * onCreateViewHolder turns that type into a holder with the matching layout. onBindViewHolder then
 * casts the item back and hands it to that holder. Post rows also get a remote-config video flag
 * and the scroll callback, and only post rows apply partial updates from diff payloads.
 */
package com.obdavex.connect.features.profile.member_details.ui.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewFeedLoadingBinding
import com.obdavex.connect.databinding.ViewPageEmptyItemBinding
import com.obdavex.connect.databinding.ViewPostItemBinding
import com.obdavex.connect.databinding.ViewProfileJobsSectionBinding
import com.obdavex.connect.databinding.ViewTelegramSectionBinding
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps
import com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders.BioViewHolder
import com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders.EventsViewHolder
import com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders.ImagesViewHolder
import com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders.IndustriesViewHolder
import com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders.InstagramViewHolder
import com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders.JobTitlesViewHolder
import com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders.LinkedinViewHolder
import com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders.MainDataViewHolder
import com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders.PageEmptyViewHolder
import com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders.PostViewHolder
import com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders.PostsEmptyViewHolder
import com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders.PostsLoadingViewHolder
import com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders.ProfileDataViewHolder
import com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders.QuestsViewHolder
import com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders.TabSelectorViewHolder
import com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders.TelegramViewHolder
import com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders.WorkBioViewHolder
import com.obdavex.connect.utils.extensions.inflate

/**
 * disableRecyclerScroll is never called here; it is only passed to post holders, both on a full
 * bind and on a partial bind, so post content can turn the list's scrolling on or off.
 */
class MemberDetailsDataAdapter(
    val disableRecyclerScroll: (shouldScroll: Boolean) -> Unit
) : ListAdapter<MemberDetailsProps.ProfileDataProps, ProfileDataViewHolder>(profileDataDiffer) {

  /**
   * These view-type constants are the only link between getItemViewType and onCreateViewHolder, so
   * each one must stay unique and match in both places. They are instance vals, not const, which
   * is why the when branches in onCreateViewHolder are equality checks rather than constant
   * labels.
   */
  val IMAGES = 0
  /**
   * Read once when the adapter is built, so a remote config fetch that happens later does not
   * reach an existing adapter. The same value goes to every post bind, full or partial.
   */
  private val isVideoEnabled = FirebaseRemoteConfig.getInstance().getBoolean("isVideoFeatureEnabled")
  val MAIN_DATA = 1
  val TAB_SELECTOR = 2
  val BIO = 3
  val WORK_BIO = 4
  val QUESTS = 5
  val EVENTS = 6
  val INSTAGRAM = 7
  val LINKEDIN = 8
  val INDUSTRIES = 9
  val JOB_TITLES = 10
  val TELEGRAM = 11
  val POST = 12
  val POSTS_LOADING = 13
  val POSTS_EMPTY = 14
  val PAGE_EMPTY = 15

  /**
   * This when is an expression with no else branch, so it compiles only while it covers every
   * subtype of ProfileDataProps. Adding a subtype forces a new constant here and a new branch in
   * onCreateViewHolder.
   */
  override fun getItemViewType(position: Int): Int =
      when (getItem(position)) {
        is MemberDetailsProps.ProfileDataProps.Images -> IMAGES
        is MemberDetailsProps.ProfileDataProps.MainInfo -> MAIN_DATA
        is MemberDetailsProps.ProfileDataProps.TabSelector -> TAB_SELECTOR
        is MemberDetailsProps.ProfileDataProps.Bio -> BIO
        is MemberDetailsProps.ProfileDataProps.Instagram -> INSTAGRAM
        is MemberDetailsProps.ProfileDataProps.LinkedIn -> LINKEDIN
        is MemberDetailsProps.ProfileDataProps.WorkBio -> WORK_BIO
        is MemberDetailsProps.ProfileDataProps.Quests -> QUESTS
        is MemberDetailsProps.ProfileDataProps.Events -> EVENTS
        is MemberDetailsProps.ProfileDataProps.Industries -> INDUSTRIES
        is MemberDetailsProps.ProfileDataProps.JobTitles -> JOB_TITLES
        is MemberDetailsProps.ProfileDataProps.Telegram -> TELEGRAM
        is MemberDetailsProps.ProfileDataProps.Post -> POST
        is MemberDetailsProps.ProfileDataProps.PostsLoading -> POSTS_LOADING
        is MemberDetailsProps.ProfileDataProps.PostsEmpty -> POSTS_EMPTY
        is MemberDetailsProps.ProfileDataProps.PageEmpty -> PAGE_EMPTY
      }

  /**
   * The type is the one getItemViewType returned, for example a Post item gives POST (12), which
   * inflates view_post_item into a PostViewHolder.
   */
  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): ProfileDataViewHolder =
      when (viewType) {
        IMAGES -> ImagesViewHolder(parent.inflate(R.layout.view_profile_images_section))
        MAIN_DATA -> MainDataViewHolder(parent.inflate(R.layout.view_profile_main_info_section))
        TAB_SELECTOR -> TabSelectorViewHolder(parent.inflate(R.layout.view_profile_tab_selector_section))
        BIO -> BioViewHolder(parent.inflate(R.layout.view_profile_only_bio_section))
        WORK_BIO -> WorkBioViewHolder(parent.inflate(R.layout.view_profile_work_bio_section))
        INSTAGRAM -> InstagramViewHolder(parent.inflate(R.layout.view_profile_instagram_section))
        LINKEDIN -> LinkedinViewHolder(parent.inflate(R.layout.view_linkedin_section))
        QUESTS -> QuestsViewHolder(parent.inflate(R.layout.view_profile_quests_section))
        EVENTS -> EventsViewHolder(parent.inflate(R.layout.view_profile_mutual_events_section))
        INDUSTRIES -> IndustriesViewHolder(parent.inflate(R.layout.view_profile_industry_section))
        // From here on, some holders take a view binding made by bind on the freshly inflated
        // view, while the earlier ones take the raw inflated view.
        JOB_TITLES -> JobTitlesViewHolder(ViewProfileJobsSectionBinding.bind(parent.inflate(R.layout.view_profile_jobs_section)))
        TELEGRAM -> TelegramViewHolder(ViewTelegramSectionBinding.bind(parent.inflate(R.layout.view_telegram_section)))
        POST -> PostViewHolder(ViewPostItemBinding.bind(parent.inflate(R.layout.view_post_item)))
        POSTS_LOADING -> PostsLoadingViewHolder(ViewFeedLoadingBinding.bind(parent.inflate(R.layout.view_feed_loading)))
        POSTS_EMPTY -> PostsEmptyViewHolder(parent.inflate(R.layout.view_empty_feed_section))
        PAGE_EMPTY -> PageEmptyViewHolder(ViewPageEmptyItemBinding.bind(parent.inflate(R.layout.view_page_empty_item)))
        else -> error("Didn't expect another type")
      }

  override fun onBindViewHolder(
    holder: ProfileDataViewHolder,
    position: Int
  ) {
    // RecyclerView only reuses a holder for items of the view type it was created for, so each
    // cast here matches that holder's item class. A PostsEmptyViewHolder has no branch and gets no
    // bind call. A post holder gets the unwrapped post value rather than the wrapper, and
    // PostsLoadingViewHolder binds with no item at all.
    when (holder) {
      is ImagesViewHolder -> holder.bind(getItem(position) as MemberDetailsProps.ProfileDataProps.Images)
      is MainDataViewHolder -> holder.bind(getItem(position) as MemberDetailsProps.ProfileDataProps.MainInfo)
      is TabSelectorViewHolder -> holder.bind(getItem(position) as MemberDetailsProps.ProfileDataProps.TabSelector)
      is BioViewHolder -> holder.bind(getItem(position) as MemberDetailsProps.ProfileDataProps.Bio)
      is InstagramViewHolder -> holder.bind(getItem(position) as MemberDetailsProps.ProfileDataProps.Instagram)
      is LinkedinViewHolder -> holder.bind(getItem(position) as MemberDetailsProps.ProfileDataProps.LinkedIn)
      is WorkBioViewHolder -> holder.bind(getItem(position) as MemberDetailsProps.ProfileDataProps.WorkBio)
      is QuestsViewHolder -> holder.bind(getItem(position) as MemberDetailsProps.ProfileDataProps.Quests)
      is EventsViewHolder -> holder.bind(getItem(position) as MemberDetailsProps.ProfileDataProps.Events)
      is IndustriesViewHolder -> holder.bind(getItem(position) as MemberDetailsProps.ProfileDataProps.Industries)
      is JobTitlesViewHolder -> holder.bind(getItem(position) as MemberDetailsProps.ProfileDataProps.JobTitles)
      is TelegramViewHolder -> holder.bind(getItem(position) as MemberDetailsProps.ProfileDataProps.Telegram)
      is PostViewHolder -> holder.bind((getItem(position) as MemberDetailsProps.ProfileDataProps.Post).value, isVideoEnabled, disableRecyclerScroll)
      is PostsLoadingViewHolder -> holder.bind()
      is PageEmptyViewHolder -> holder.bind((getItem(position) as MemberDetailsProps.ProfileDataProps.PageEmpty))
    }
  }

  override fun onBindViewHolder(
    holder: ProfileDataViewHolder,
    position: Int,
    payloads: List<Any>
  ) {
    // With no payloads, the base implementation falls through to the two-argument onBindViewHolder
    // above, so the row is fully rebound.
    if (payloads.isEmpty()) {
      super.onBindViewHolder(holder, position, payloads)
    } else {
      // Only post rows handle payloads. Every other type keeps what it showed before, even when
      // the diff reported a change payload for it.
      when (getItemViewType(position)) {
        // Only the first payload is read, and it must be a Bundle. The holder cast is sound
        // because getItemViewType returned POST for this position. The partial update is applied
        // on the binding's root view, together with the current post value, the video flag and the
        // scroll callback.
        POST -> (holder as PostViewHolder).binding.root.handlePartialBind(
            payloads[0] as Bundle,
            (getItem(position) as MemberDetailsProps.ProfileDataProps.Post).value,
            isVideoEnabled,
            disableRecyclerScroll
        )
        else -> {
          // No need to handle this bind
        }
      }
    }
  }
}
