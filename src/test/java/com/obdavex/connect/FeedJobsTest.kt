/*
 * Exercises the home feed, posts, comments, reactions, reports and pins end to end under
 * Robolectric. Each test drives the UI through AppRun and checks the result in run.server's data.
 * The row helpers scroll a RecyclerView one position at a time, idle the main looper so the row
 * binds, and climb from the found view to the list's direct child. feedItem and commentView wrap
 * this in waitFor so they retry until the row exists. The server readers look fixtures up by id
 * inside withData, and those using first throw when the id is absent.
 */
package com.obdavex.connect

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class FeedJobsTest {

    private val run = AppRun()

    @After
    fun stop() = run.close()

    /**
     * Id of the user the tests act as: their reactions, comments and own posts are checked against
     * it.
     */
    private val ann = "11111111-1111-4111-8111-000000000001"
    /**
     * Fixture id of the "Seed round checklist" post, which is pinned and has comments and replies.
     */
    private val seed = "44444444-4444-4444-8444-000000000001"
    /** Dana's post in Founders Circle, which nobody has reacted to. */
    private val hiring = "We are hiring a founding engineer (Berlin or remote). DM me."
    /**
     * Fixture id of the post whose text is held in hiring.
     */
    private val hiringId = "44444444-4444-4444-8444-000000000003"

    /** Opens a post the way the app does: a tap on a push about it. */
    private fun openFromPush(postId: String) {
        // The feed is loaded before the push, so its first page cannot arrive after the post
        // screen has opened.
        startOnLoadedFeed()
        // receivePush takes the push's data pairs; the post_id pair decides which post the tap
        // opens.
        run.tap(run.receivePush("type" to "new_admin_post", "text" to "New post", "post_id" to postId))
    }

    @Test
    fun homeFeedShowsPostsAnnouncementsEventsAndNetworks() {
        run.startOnFeed()
        // A post with its network and topic, the announcements, an event, and the networks to discover.
        val post = feedItem("Seed round checklist")
        assertTrue(findText(post, "Founders Circle")!!.isShown && findText(post, "Fundraising")!!.isShown)
        // A text post shows no play control
        assertFalse(post.findViewById<View>(R.id.play2).isShown)
        feedItem("Connect 2.6 is here")
        feedItem("Founders dinner")
        // This overload matches the first row containing discoverNetworksRecycler, rather than a
        // row with a given text.
        val discover = run.waitFor { row(feed()) { it.findViewById<View>(R.id.discoverNetworksRecycler) } }
        run.waitFor { findText(discover, "Runners Club") }
    }

    @Test
    fun scrollingTheFeedLoadsTheNextPage() {
        run.startOnFeed()
        feedItem("Seed round checklist")
        val oldest = "Who is going to the fintech conference?"
        // The oldest post must not be in the first page; row returns null when no row shows the
        // text.
        assertEquals(null, findText(feed(), oldest))
        // Dragging up to the end of the list loads the next page, where the oldest post appears.
        drag(feed())
        feedItem(oldest)
    }

    @Test
    fun pullToRefreshShowsWhatIsNew() {
        run.startOnFeed()
        feedItem("Seed round checklist")
        // Ben edits his post meanwhile.
        run.server.withData { data ->
            @Suppress("UNCHECKED_CAST")
            (data["posts"] as List<MutableMap<String, Any?>>).first { it["id"] == "44444444-4444-4444-8444-000000000006" }["text"] = "Found a desk at the co-working space"
        }
        pull()
        feedItem("Found a desk at the co-working space")
    }

    /** What a pull on the list calls (the layout's own gesture needs its spinner animation to run). */
    private fun pull() {
        // Reads SwipeRefreshLayout's private mListener field and calls onRefresh directly. The
        // cast fails if no listener has been set.
        val swipe = run.screen!!.requireView().findViewById<SwipeRefreshLayout>(R.id.swipeLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    @Test
    fun aRenamedNetworkToDiscoverShowsItsNewNameAfterAPull() {
        run.startOnFeed()
        val discover = run.waitFor { row(feed()) { it.findViewById<View>(R.id.discoverNetworksRecycler) } }
        run.waitFor { findText(discover, "Runners Club") }
        run.server.withData { data ->
            @Suppress("UNCHECKED_CAST")
            (data["networks"] as List<MutableMap<String, Any?>>).first { it["title"] == "Runners Club" }["title"] = "Trail Runners"
        }
        pull()
        // The let keeps waitFor retrying while the discover row is off-screen or still shows the
        // old title.
        run.waitFor { row(feed()) { it.findViewById<View>(R.id.discoverNetworksRecycler) }?.let { findText(it, "Trail Runners") } }
    }

    @Test
    fun theBellShowsTheUnseenNotificationsCount() {
        run.startOnFeed()
        // The expected count is taken from the fixtures: notifications for this user that are
        // unseen.
        val unseen = run.server.withData { data ->
            @Suppress("UNCHECKED_CAST")
            (data["notifications"] as List<Map<String, Any?>>).count { it["userId"] == ann && it["isSeen"] == false }
        }
        val counter = run.screen!!.requireView().findViewById<TextView>(R.id.notificationsCounter)
        // The counter must be visible and show exactly that number.
        run.waitFor { counter.isShown && counter.text.toString() == unseen.toString() }
    }

    @Test
    fun reactingToAPostAndTakingItBack() {
        run.startOnFeed()
        val post = feedItem(hiring)
        // Liking must add the user to the post's server reactions before the counter is checked.
        run.press(post.findViewById(R.id.like))
        run.waitFor { reactions(hiringId).contains(ann) }
        // The row is looked up afresh because RecyclerView may rebind or recycle the earlier view
        // after the change.
        run.waitFor { feedItem(hiring).findViewById<TextView>(R.id.reactions_amount).let { it.isShown && it.text.toString() == "1" } }
        run.press(feedItem(hiring).findViewById(R.id.like))
        run.waitFor { !reactions(hiringId).contains(ann) }
        // With the only reaction taken back, the count view is hidden rather than showing 0.
        run.waitFor { !feedItem(hiring).findViewById<View>(R.id.reactions_amount).isShown }
    }

    @Test
    fun theReactedListShowsWhoReacted() {
        run.startOnFeed()
        run.press(feedItem("Seed round checklist").findViewById(R.id.reactions_amount))
        run.waitForScreen("ReactedMembersFragment")
        val names = listOf("Dana Requester", "Eve Organizer")
        // The first tab's page must list both people who reacted.
        run.waitFor { page()?.let { run.texts(it.view).containsAll(names) } }
        // One tab for all, then one a reaction: Dana liked, Eve loved.
        val tabs = run.screen!!.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabLayout)
        run.waitFor { tabs.tabCount == 3 }
        var shown = page()
        // Presses tabs 1 and 2 in turn and waits until a different resumed page replaces shown. It
        // then takes the single name among the two that the page lists; singleOrNull keeps waiting
        // while none or both show. Comparing the results as a set proves each reaction tab lists a
        // different one person.
        val byReaction = (1..2).map { index ->
            run.press(tabs.getTabAt(index)!!.view)
            // The check is by identity, so the page left over from the previous tab is never taken
            // as the new one.
            val now = run.waitFor { page()?.takeIf { it !== shown } }
            shown = now
            run.waitFor { run.texts(now.view).filter { it in names }.singleOrNull() }
        }
        assertEquals(names.toSet(), byReaction.toSet())
    }

    @Test
    fun reportingAPostSendsTheReasonAndThanks() {
        run.startOnFeed()
        run.press(feedItem(hiring).findViewById(R.id.optionsImageView))
        run.tapPopup(run.app.getString(R.string.feed_flag_as_inappropriate))
        val dialog = run.latestDialog()
        // The reason is chosen by its visible label; the server must then record it as SPAM.
        run.press(findText(dialog, "Spam")!!)
        run.press(dialog.findViewById(R.id.yesButton))
        run.waitFor { findText(run.latestDialog(), run.app.getString(R.string.feed_post_reported_successfuly)) }
        // single() also asserts that exactly one report was sent.
        val report = run.server.withData { data -> (data["reports"] as List<*>).single() as Map<*, *> }
        assertEquals(hiringId, report["entityId"])
        assertEquals("SPAM", report["reason"])
    }

    @Test
    fun aReportCantBeSentBeforeAReasonIsChosen() {
        run.startOnFeed()
        run.press(feedItem(hiring).findViewById(R.id.optionsImageView))
        run.tapPopup(run.app.getString(R.string.feed_flag_as_inappropriate))
        // Until a reason is picked, the confirm button stays disabled.
        assertFalse(run.latestDialog().findViewById<View>(R.id.yesButton).isEnabled)
    }

    @Test
    fun deletingMyOwnPostRemovesIt() {
        run.startOnFeed()
        val text = "Thanks for a lovely evening yesterday!"
        feedItem("Seed round checklist")
        // The drag loads the next page, where this post is expected.
        drag(feed())
        run.press(feedItem(text).findViewById(R.id.editPostImageView))
        run.tapPopup(run.app.getString(R.string.feed_delete))
        run.press(run.latestDialog().findViewById(R.id.yesButton))
        // The post must disappear from the server data and then from the feed; feedRow returns
        // null without waiting.
        run.waitFor { run.server.withData { data -> (data["posts"] as List<*>).none { (it as Map<*, *>)["text"] == text } } }
        run.waitFor { feedRow(text) == null }
    }

    @Test
    fun aNetworkAdminUnpinsAndPinsAPost() {
        // The loaded feed is awaited first, so the network screen's posts are not replaced by a
        // late feed page.
        startOnLoadedFeed()
        run.openTab(R.id.networksFragment, "NetworksFragment")
        run.tap("Founders Circle")
        run.waitForScreen("NetworkDetailsFragment")
        // The solid pin: pinned, and Ann may unpin it.
        run.waitFor { pinIcon("Seed round checklist") == R.drawable.ic_solid_pin }
        run.press(postView("Seed round checklist")!!.findViewById(R.id.pin))
        // Unpinning asks with the pin-expiry title and pinning with the pin title, so each dialog
        // is told apart by its title.
        run.waitFor { findText(run.latestDialog(), run.app.getString(R.string.feed_pin_expires_title)) }
        run.press(run.latestDialog().findViewById(R.id.yesButton))
        // A null pinnedUntil on the server means the post is no longer pinned.
        run.waitFor { post(seed)["pinnedUntil"] == null }
        run.waitFor { pinIcon("Seed round checklist") == R.drawable.ic_line_pin }
        run.press(postView("Seed round checklist")!!.findViewById(R.id.pin))
        run.waitFor { findText(run.latestDialog(), run.app.getString(R.string.feed_pin_title)) }
        run.press(run.latestDialog().findViewById(R.id.yesButton))
        run.waitFor { post(seed)["pinnedUntil"] != null }
        run.waitFor { pinIcon("Seed round checklist") == R.drawable.ic_solid_pin }
    }

    @Test
    fun postCommentsCanBeReadAndWrittenAndTheCountersFollow() {
        run.startOnFeed()
        run.press(feedItem("Seed round checklist").findViewById(R.id.comment))
        run.waitForScreen("CommentsFragment")
        commentView("Super useful, thanks Ann!")
        commentView("Glad it helps!")
        write("Thanks for the list")
        run.waitFor { comments(seed).any { it["text"] == "Thanks for the list" && it["userId"] == ann } }
        // The count is read after the server holds the new comment, so with e.g. 3 comments the
        // screen must read "3 comments".
        val count = comments(seed).size
        commentView("Thanks for the list")
        run.waitFor { run.texts().contains("$count comments") }
        run.activity.onBackPressed()
        run.waitForScreen("FeedFragment")
        // The feed row must show the same count after returning.
        run.waitFor { findText(feedItem("Seed round checklist"), "$count comments") }
    }

    @Test
    fun postCommentsLoadTheirNextPageAtTheEnd() {
        // Another user creates comments "Note 0" to "Note 29" through GraphQL before the app
        // starts. "Note 28" must then be on the first page and "Note 29" only after the drag.
        repeat(30) { run.graphqlAs("eve@example.com", """mutation { createPostComment(postId: "$seed", text: "Note $it") { id } }""") }
        run.startOnFeed()
        run.press(feedItem("Seed round checklist").findViewById(R.id.comment))
        run.waitForScreen("CommentsFragment")
        commentView("Note 28")
        assertEquals(null, row(commentsList(), "Note 29"))
        drag(commentsList())
        commentView("Note 29")
    }

    @Test
    fun repliesBeyondTheFirstTwoShowOnViewMore() {
        run.startOnFeed()
        run.press(feedItem("Seed round checklist").findViewById(R.id.comment))
        run.waitForScreen("CommentsFragment")
        commentView("Seconded, very handy.")
        // The third reply is hidden until its thread's viewMore control is pressed.
        assertEquals(null, row(commentsList(), "Saved it for later."))
        // Waits for the first row whose viewMore is shown, then presses it.
        run.press(run.waitFor { row(commentsList()) { it.findViewById<View>(R.id.viewMore)?.takeIf { v -> v.isShown } } }.findViewById(R.id.viewMore))
        commentView("Saved it for later.")
    }

    @Test
    fun aCommentCanBeRepliedToReactedToAndMyOwnDeleted() {
        run.startOnFeed()
        run.press(feedItem("Seed round checklist").findViewById(R.id.comment))
        run.waitForScreen("CommentsFragment")
        // The banner that shows while a reply is being composed names the comment's author.
        val replying = run.app.getString(R.string.comments_replying_to, "Eve Organizer")
        run.press(commentView("Super useful, thanks Ann!").findViewById(R.id.reply))
        run.waitFor { run.texts().contains(replying) }
        write("Any time")
        // The reply must be stored with the replied comment as its parentId, and the banner must
        // go away once it is sent.
        run.waitFor { comments(seed).any { it["text"] == "Any time" && it["parentId"] == "55555555-5555-4555-8555-000000000001" } }
        run.waitFor { !run.texts().contains(replying) }
        run.press(commentView("Glad it helps!").findViewById(R.id.like))
        // Liking a comment adds the user to that comment's reactions on the server.
        run.waitFor { (comment("55555555-5555-4555-8555-000000000002")["reactions"] as List<*>).any { (it as Map<*, *>)["userId"] == ann } }
        run.press(commentView("Glad it helps!").findViewById(R.id.optionsImageView))
        run.tapPopup(run.app.getString(R.string.feed_delete))
        // Deleting the user's own comment removes it on the server and from the list.
        run.waitFor { comments(seed).none { it["id"] == "55555555-5555-4555-8555-000000000002" } }
        run.waitFor { row(commentsList(), "Glad it helps!") == null }
    }

    @Test
    fun eventCommentsCanBeReadAndWritten() {
        openMixerComments()
        commentView("Bring your business cards!")
        commentView("See you there!")
        write("I'll bring snacks")
        run.waitFor { comments("66666666-6666-4666-8666-000000000001").any { it["text"] == "I'll bring snacks" } }
        commentView("I'll bring snacks")
    }

    @Test
    fun announcementCommentsCanBeReadAndWritten() {
        run.startOnFeed()
        // The tap is limited to the announcement's own row, not any view with that text.
        run.tap("Connect 2.6 is here", feedItem("Connect 2.6 is here"))
        run.waitForScreen("AnnouncementDetailsFragment")
        // The comment button on the details screen may appear only after loading, so the lookup is
        // awaited.
        run.press(run.waitFor { run.screen!!.requireView().findViewById<View>(R.id.comment) })
        run.waitForScreen("CommentsFragment")
        commentView("Love the new calendar sync.")
        commentView("Finally calendar sync!")
        write("Works great")
        run.waitFor { comments("88888888-8888-4888-8888-000000000001").any { it["text"] == "Works great" } }
        commentView("Works great")
    }

    @Test
    fun onlyMyOwnPostsOfferEditAndDeleteAndOnlyOthersReport() {
        run.startOnFeed()
        val mine = feedItem("Seed round checklist")
        // The user's own post offers edit and hides the report menu; another user's post is the
        // reverse.
        assertTrue(mine.findViewById<View>(R.id.editPostImageView).isShown)
        assertFalse(mine.findViewById<View>(R.id.optionsImageView).isShown)
        val dana = feedItem(hiring)
        assertFalse(dana.findViewById<View>(R.id.editPostImageView).isShown)
        assertTrue(dana.findViewById<View>(R.id.optionsImageView).isShown)
    }

    @Test
    fun anEmptyCommentCannotBeSent() {
        run.startOnFeed()
        run.press(feedItem("Seed round checklist").findViewById(R.id.comment))
        run.waitForScreen("CommentsFragment")
        commentView("Super useful, thanks Ann!")
        val view = run.screen!!.requireView()
        val send = view.findViewById<View>(R.id.send_comment)
        // Send is enabled only while the box holds text, e.g. disabled, then enabled after "Hi",
        // then disabled again once cleared.
        assertFalse(send.isEnabled)
        run.type(view.findViewById(R.id.write_comment_edit_text), "Hi")
        assertTrue(send.isEnabled)
        run.type(view.findViewById(R.id.write_comment_edit_text), "")
        assertFalse(send.isEnabled)
    }

    @Test
    fun onEventsOnlyMyCommentsOfferDelete() {
        openMixerComments()
        // Only the comment the user wrote on the event shows its options menu.
        assertFalse(commentView("Bring your business cards!").findViewById<View>(R.id.optionsImageView).isShown)
        assertTrue(commentView("See you there!").findViewById<View>(R.id.optionsImageView).isShown)
    }

    @Test
    fun postDetailsShowThePostAndItsComments() {
        openPost(seed, "Seed round checklist")
        run.waitFor { run.texts().contains("Super useful, thanks Ann!") }
    }

    @Test
    fun aPostThatDoesNotExistOpensThe404Screen() {
        openFromPush("44444444-4444-4444-8444-000000000999")
        run.waitForScreen("Fragment404")
        // Back leaves the missing post for the Feed, not for its blank details screen
        run.activity.onBackPressed()
        run.waitForScreen("FeedFragment")
    }

    private fun openPost(id: String, text: String) {
        openFromPush(id)
        run.waitForScreen("PostDetailsFragment")
        run.waitFor { run.texts().contains(text) }
    }

    private fun feed(): RecyclerView = run.screen!!.requireView().findViewById(R.id.feedRecyclerView)

    /** The feed's row that shows [text], scrolled into view. */
    private fun feedItem(text: String): View = run.waitFor { feedRow(text) }

    /**
     * A single attempt that returns null when no row shows text, unlike feedItem, which waits.
     */
    private fun feedRow(text: String): View? = row(feed(), text)

    /** The row of [list] that shows [text], scrolled into view, or null. */
    private fun row(list: RecyclerView, text: String): View? = row(list) { findText(it, text) }

    /** The first row of [list] where [find] finds a view, scrolled into view, or null. */
    private fun row(list: RecyclerView, find: (View) -> View?): View? =
        (0 until (list.adapter?.itemCount ?: 0)).firstNotNullOfOrNull { position ->
            list.scrollToPosition(position)
            // Idling the main looper lets the scroll lay out and bind the row before find searches
            // the list.
            shadowOf(android.os.Looper.getMainLooper()).idle()
            // Climbs from the found view to the list's direct child, e.g. from a TextView through
            // its card, stopping at the card whose parent is the list.
            find(list)?.let { found -> generateSequence(found) { it.parent as? View }.first { it.parent === list } }
        }

    /** A finger's upward drag on [view]. */
    private fun drag(view: View) {
        // One gesture from 80% to 20% of the height over 150 ms; all events share downTime t. For
        // a 1000 px tall view, the finger goes down at y=800, moves to 500 and then 200, and lifts
        // at 200.
        val t = android.os.SystemClock.uptimeMillis()
        val x = view.width / 2f
        fun event(action: Int, y: Float, at: Long) = android.view.MotionEvent.obtain(t, t + at, action, x, y, 0)
        view.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_DOWN, view.height * 0.8f, 0))
        view.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_MOVE, view.height * 0.5f, 50))
        view.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_MOVE, view.height * 0.2f, 100))
        view.dispatchTouchEvent(event(android.view.MotionEvent.ACTION_UP, view.height * 0.2f, 150))
    }

    /**
     * A post without a reactions list gives an empty list; a postId absent from the fixtures makes
     * first throw.
     */
    private fun reactions(postId: String): List<String?> = run.server.withData { data ->
        @Suppress("UNCHECKED_CAST")
        ((data["posts"] as List<Map<String, Any?>>).first { it["id"] == postId }["reactions"] as? List<Map<String, Any?>>)
            .orEmpty().map { it["userId"] as String? }
    }

    /** The post on the current screen that shows [text]. */
    private fun postView(text: String): View? = findText(run.screen?.view, text)
        ?.let { found -> generateSequence(found as View) { it.parent as? View }.firstOrNull { it is com.obdavex.connect.features.feed.ui.view.PostView } }

    /**
     * Starts on the Feed and waits for its first page: a page that arrives after another screen has
     * opened replaces the posts and events that screen shows (their featured comments with them).
     */
    private fun startOnLoadedFeed() {
        run.startOnFeed()
        // Waiting for this row is what counts as the first page having loaded.
        feedItem("Seed round checklist")
    }

    /** The comments of Carl's event "Berlin members mixer", opened from its details in the Events tab. */
    private fun openMixerComments() {
        startOnLoadedFeed()
        run.openTab(R.id.eventsFragment, "EventsFragment")
        run.tap("Berlin members mixer")
        run.waitForScreen("EventDetailsFragment")
        // The write-comment control on the event details opens the comments screen.
        run.press(run.waitFor { run.screen!!.requireView().findViewById<View>(R.id.writeComment) })
        run.waitForScreen("CommentsFragment")
    }

    private fun commentsList(): RecyclerView = run.screen!!.requireView().findViewById(R.id.comments_recycler)

    /** The comment on the comments screen that shows [text], scrolled into view. */
    private fun commentView(text: String): View = run.waitFor { row(commentsList(), text) }

    /** Types [text] into the comment box and sends it. */
    private fun write(text: String) {
        val view = run.screen!!.requireView()
        // Text is typed before send is pressed, since send stays disabled while the box is empty.
        run.type(view.findViewById(R.id.write_comment_edit_text), text)
        run.press(view.findViewById(R.id.send_comment))
    }

    @Suppress("UNCHECKED_CAST")
    private fun post(id: String): Map<String, Any?> = run.server.withData { data -> (data["posts"] as List<Map<String, Any?>>).first { it["id"] == id } }

    /**
     * Comments are matched by entityId, so the same helper serves posts, events and announcements.
     */
    @Suppress("UNCHECKED_CAST")
    private fun comments(entityId: String): List<Map<String, Any?>> = run.server.withData { data -> (data["comments"] as List<Map<String, Any?>>).filter { it["entityId"] == entityId } }

    @Suppress("UNCHECKED_CAST")
    private fun comment(id: String): Map<String, Any?> = run.server.withData { data -> (data["comments"] as List<Map<String, Any?>>).first { it["id"] == id } }

    /** The reacted-members page showing now. */
    private fun page(): androidx.fragment.app.Fragment? = run.screen?.childFragmentManager?.fragments?.firstOrNull { it.isResumed }

    /** The resource of the pin icon on the post that shows [text]. */
    private fun pinIcon(text: String): Int? = postView(text)?.findViewById<android.widget.ImageView>(R.id.pin)?.drawable
        ?.let { shadowOf(it).createdFromResId }
}
