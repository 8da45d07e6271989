/*
 * Exposes one announcement, found by id in the global notifications state, to the UI and turns
 * user actions into dispatched actions and network calls. Each property re-reads the state on
 * access, so it reflects the latest dispatched update. Likes toggle locally at once and sync after
 * a debounce, tracked in a job map shared by all instances. A failed like or unlike reverts the
 * toggle.
 */
package com.obdavex.connect.features.announcements.graph

import com.obdavex.connect.core.graph.ConnectSystem
import com.obdavex.connect.core.operations.NetworkOperations
import com.obdavex.connect.features.announcements.actions.AnnouncementActionClicked
import com.obdavex.connect.features.announcements.actions.AnnouncementOpened
import com.obdavex.connect.features.announcements.data.AnnouncementResponse
import com.obdavex.connect.features.announcements.ui.AnnouncementsProps
import com.obdavex.connect.features.comments.actions.AnnouncementCommentsOpened
import com.obdavex.connect.features.comments.actions.AnnouncementCommentsRefreshCalled
import com.obdavex.connect.features.comments.ui.CommentsType
import com.obdavex.connect.features.friends_search.presenter.SEARCH_DELAY_MILLIS
import com.obdavex.connect.features.reacted_members.actions.AnnouncementReacted
import com.obdavex.connect.features.reacted_members.actions.AnnouncementReactedWithLike
import com.obdavex.connect.features.reacted_members.actions.AnnouncementUpdated
import com.obdavex.connect.features.reacted_members.graph.AnnouncementReactedMembers
import com.obdavex.connect.features.reacted_members.graph.Reaction
import com.obdavex.connect.features.reacted_members.ui.SocialInteractionsProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class Announcement(
  val id: String,
  val system: ConnectSystem
) {

  /**
   * Read again on every access and never cached. It throws IllegalStateException when the state
   * holds no announcement for this id, so every property and action here needs the announcement to
   * be loaded.
   */
  private val model: AnnouncementResponse get() =
    system.core.readState.notifications.announcement(id) ?: error("No announcement in global state")

  val subtitle: String? get() = model.subtitle
  val title: String? get() = model.title
  val text: String? get() = model.text
  val image: String? get() = model.image.url
  val link: String? get() = model.link
  val commentsCount: Int get() = model.commentsCount
  val reaction: Reaction? get() = model.myReaction
  val reactionsCount: Int get() = model.reactionsCount
  val buttonLabel: String? get() = model.buttonLabel

  val reactedMembers get() = AnnouncementReactedMembers(id, system)

  fun open() {
    system.dispatch(AnnouncementOpened(model))
  }

  fun openLink() {
    system.dispatch(AnnouncementActionClicked(model))
  }

  /**
   * Routes to the comments screen first. It then records which announcement was opened, with its
   * current count, and asks for its comments to be refreshed.
   */
  fun openComments() {
    system.core.routingOperations.openComments(CommentsType.ANNOUNCEMENT)
    system.core.dispatch(AnnouncementCommentsOpened(id, commentsCount))
    system.core.dispatch(AnnouncementCommentsRefreshCalled(id))
  }

  /**
   * Dispatches the chosen reaction before the request is sent. On a failed request, addReaction
   * only passes the result to handleErrors.
   */
  suspend fun reactWith(reaction: Reaction) {
    system.core.dispatch(AnnouncementReacted(model, reaction))
    addReaction(reaction)
  }

  fun reactWithLike() {
    // Cancels the job pending for this announcement, so rapid taps send one request for
    // the final state.
    pendingLikeSyncs[id]?.cancel()
    // Toggle locally at once, then sync the final state with the server after a debounce delay
    system.core.dispatch(AnnouncementReactedWithLike(id))
    // Example: three taps inside the delay toggle the state on, off, on. The first two jobs are
    // cancelled while waiting, so only the third reaches the check.
    val job = system.coroutineScope.launch {
      delay(SEARCH_DELAY_MILLIS)
      // reaction reads the state after every toggle, so non-null means the final state is liked
      // and like() is sent. Null sends unlike().
      if (reaction != null) like() else unlike()
    }
    pendingLikeSyncs[id] = job
    // remove(id, job) drops the entry only while it still maps to this job. A cancelled older job
    // that completes later therefore cannot evict the newer job that replaced it.
    job.invokeOnCompletion { pendingLikeSyncs.remove(id, job) }
  }

  private suspend fun addReaction(reaction: Reaction) {
    when (val result = system.core.networkOperations.reactAnnouncement(id, reaction)) {
      is NetworkOperations.Result.Data -> {
        val fragment = result.value.likeAnnouncement?.fragments?.announcementFragment
        // The fragment can be null, and it is dispatched as is.
        system.core.dispatch(AnnouncementUpdated(fragment))
      }
      else -> system.core.handleErrors(result)
    }
  }

  private suspend fun like() {
    when (val result = system.core.networkOperations.reactAnnouncement(id)) {
      is NetworkOperations.Result.Data -> {
        val fragment = result.value.likeAnnouncement?.fragments?.announcementFragment
        system.core.dispatch(AnnouncementUpdated(fragment))
      }
      else -> {
        // Revert the local toggle
        system.core.dispatch(AnnouncementReactedWithLike(id))
        system.core.handleErrors(result)
      }
    }
  }

  private suspend fun unlike() {
    when (val result = system.core.networkOperations.removeAnnouncementReaction(id)) {
      is NetworkOperations.Result.Data -> {
        // The unlike response carries the updated announcement under unlikeAnnouncement rather
        // than likeAnnouncement.
        val fragment = result.value.unlikeAnnouncement?.fragments?.announcementFragment
        system.core.dispatch(AnnouncementUpdated(fragment))
      }
      else -> {
        // Revert the local toggle
        system.core.dispatch(AnnouncementReactedWithLike(id))
        system.core.handleErrors(result)
      }
    }
  }

  private companion object {
    /**
     * Lives in the companion, so every Announcement instance shares it. Separate wrappers for the
     * same id can therefore cancel each other's pending sync.
     */
    val pendingLikeSyncs = ConcurrentHashMap<String, Job>()
  }
}

/**
 * Values are read from state once, at build time. The Command fields call back into this
 * Announcement when invoked.
 */
fun Announcement.build() = AnnouncementsProps.AnnouncementProps(
  id = id,
  subtitle = subtitle,
  title = title,
  text = text,
  image = image,
  open = Command(::open),
  social = SocialInteractionsProps(
    reaction = reaction,
    usersReactedAmount = reactionsCount,
    featuredReactions = reactedMembers.featuredReactions,
    like = Command(::reactWithLike),
    react = CommandWith(::reactWith),
    showReactedUsersList = Command(reactedMembers::open),
    commentsCount = commentsCount,
    openComments = Command(::openComments)
  )
)
