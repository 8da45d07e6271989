/*
 * Drives the post flows of the app under Robolectric on a tall screen: composing posts for close
 * friends or a network, link previews, mentions, gallery, Unsplash and video attachments, editing
 * posts, and creating, renaming and deleting topics. Helpers open the composer through the
 * audience screens, wait for views that are shown, and read or change the server's seed data
 * through withData, so a test can act in the UI and then check the post as stored. Every server
 * read goes through the one data helper, which hands back the first matching record or null.
 * TwelveSecondClips, at the end, shadows MediaMetadataRetriever so that a picked clip has a
 * duration.
 */
package com.obdavex.connect

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.unsplash.pickerandroid.photopicker.presentation.UnsplashPickerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class PostJobsTest {

    /**
     * JUnit builds a new instance of the class for each test, so each test has its own run, which
     * stop closes afterwards.
     */
    private val run = AppRun()

    @After
    fun stop() = run.close()

    /**
     * Ids of networks, topics, a post and a user in the server's seed data, compared as exact
     * strings.
     */
    private val founders = "22222222-2222-4222-8222-000000000002"
    private val hiring = "33333333-3333-4333-8333-000000000002"
    private val fundraising = "33333333-3333-4333-8333-000000000001"
    private val seedRound = "44444444-4444-4444-8444-000000000001"
    private val carl = "11111111-1111-4111-8111-000000000003"

    /**
     * Waits for the view with [id] under [root] to exist and be shown, and returns it as T. The
     * root lambda is called again on each try, so a screen that changes during the wait is
     * followed.
     */
    private fun <T : View> view(id: Int, root: () -> View? = { run.screen?.view }): T =
        run.waitFor { root()?.findViewById<T>(id)?.takeIf { it.isShown } }

    private fun type(id: Int, text: String) = run.type(view(id), text)

    @Suppress("UNCHECKED_CAST")
    private fun <T> data(key: String, match: (Map<String, Any?>) -> Boolean, read: (Map<String, Any?>?) -> T): T =
        run.server.withData { data -> read((data[key] as List<Map<String, Any?>>).firstOrNull(match)) }

    /**
     * Waits until the server holds a post with [title].
     */
    private fun postTitled(title: String) = run.waitFor { data("posts", { it["title"] == title }) { it } }

    /**
     * Does not wait, unlike postTitled; the !! throws when no post has the id.
     */
    private fun post(id: String) = data("posts", { it["id"] == id }) { it!! }

    /** The list item (a RecyclerView's child) that shows [text]. */
    private fun item(text: String): View {
        // Starts at the view showing the text and climbs parent by parent until the next parent is
        // the RecyclerView, so the view returned is the whole row.
        var view: View = run.waitFor { findText(run.screen?.view, text) }
        // A text that sits in no RecyclerView ends in a ClassCastException, since the topmost
        // parent is not a View.
        while ((view.parent as? View) !is RecyclerView) view = view.parent as View
        return view
    }


    /**
     * From the Feed's "Write a post" card: the audience comes first (close friends, or the network
     * Founders Circle), then the composer, which names the audience.
     */
    private fun openComposerFor(audience: Int, email: String = "member@example.com") {
        run.startOnFeed(email)
        run.tap(run.app.getString(R.string.feed_write_post_hint))
        run.waitForScreen("AudienceSelectionFragment")
        run.press(view(audience))
        // The composer names the audience: the close friends header by default, or the network's
        // name, which has to be tapped on the networks screen.
        var label = run.app.getString(R.string.my_post_filter_close_friends_header)
        if (audience == R.id.networksAudienceTitle) {
            run.waitForScreen("AudienceNetworksFragment")
            label = "Founders Circle"
            run.tap(label)
        }
        run.waitForScreen("CreatePostFragment")
        // Holds until the composer shows the audience label chosen above.
        run.waitFor { view<TextView>(R.id.createPostNetworkTextView).text.toString() == label }
    }

    private fun sendPost() {
        // Presses the post button only once it is enabled; reaching the feed screen afterwards
        // marks the send as done.
        run.press(run.waitFor { view<View>(R.id.createPostButton).takeIf { it.isEnabled } })
        run.waitForScreen("FeedFragment")
    }

    /** The image source picker: a dialog destination over the composer, so not the current screen. */
    private fun openImageSourcePicker(): View {
        run.press(view(R.id.galleryChip))
        return run.waitFor {
            // The picker is a dialog destination, so it is looked up by class name among the
            // fragments of the current screen's parent manager.
            run.screen?.parentFragmentManager?.fragments?.firstOrNull { it.javaClass.simpleName == "ImageSourcePickerFragment" }?.view
        }
    }

    /** Opens the image source picker from the composer and answers the system's pick with [file]. */
    private fun pickFromGallery(file: File) {
        val picker = openImageSourcePicker()
        // The root lambda makes the view helper search inside the picker dialog and not the
        // current screen.
        run.press(view(R.id.galleryButton) { picker })
        val started = run.waitFor { shadowOf(run.activity).nextStartedActivityForResult }
        // The started intent may be a chooser that wraps the real pick in EXTRA_INTENT; the action
        // checked is the wrapped one if present, or else the intent's own.
        assertEquals(Intent.ACTION_GET_CONTENT, (started.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: started.intent).action)
        // Answers the pick with the file's URI as the result data, as a gallery app would.
        shadowOf(run.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        run.waitForScreen("CreatePostFragment")
    }

    @Test
    fun aPostToFriendsWithTitleAndTextShowsInTheFeed() {
        openComposerFor(R.id.friendsAudienceTitle)
        type(R.id.postTitle, "Weekend plans")
        type(R.id.postEditText, "Who is around on Saturday?")
        sendPost()
        // postTitled waits for the post to reach the server before its text is compared.
        assertEquals("Who is around on Saturday?", postTitled("Weekend plans")["text"])
        run.waitFor { run.texts().contains("Weekend plans") }
    }

    @Test
    fun aNetworkPostCarriesItsTopicLinkPreviewAndNotification() {
        openComposerFor(R.id.networksAudienceTitle)
        run.press(view(R.id.selectTopicChip))
        run.waitForScreen("TopicSelectionFragment")
        run.press(run.waitFor { findText(run.screen?.view, "Hiring") })
        run.press(view(R.id.close))
        run.waitForScreen("CreatePostFragment")
        run.waitFor { view<TextView>(R.id.selectTopicChip).text.toString() == "Hiring" }
        type(R.id.postTitle, "Our raise")
        type(R.id.postEditText, "Notes: http://127.0.0.1:18080/files/article.html")
        // Typing a URL makes the composer fetch the page and show its title; waiting for it makes
        // sure the preview is there before the post is sent.
        run.waitFor { run.texts().contains("How we raised our seed round") }
        // For this member the admin box starts checked, which the stored notifyUsers value below
        // also shows.
        assertTrue(view<CheckBox>(R.id.asAdmin).isChecked)
        sendPost()
        val post = postTitled("Our raise")
        assertEquals(founders, post["networkId"])
        assertEquals(hiring, post["topicId"])
        assertEquals(true, post["notifyUsers"])
        assertEquals("How we raised our seed round", (post["link"] as Map<*, *>)["title"])
    }

    /** A page whose title has quotes and whose description has a backslash. */
    private val interview = "http://127.0.0.1:18080/files/interview.html"
    private val interviewTitle = "The \"seed\" interview"

    @Test
    fun quotesBackslashesAndLineBreaksInAPostAndItsLinkReachTheServer() {
        openComposerFor(R.id.friendsAudienceTitle)
        type(R.id.postTitle, "The \"seed\" talk")
        // The text holds two line breaks and quotes, and the server must store it unchanged.
        val text = "Read this:\n$interview\nShe said \"yes\""
        type(R.id.postEditText, text)
        run.waitFor { run.texts().contains(interviewTitle) }
        sendPost()
        val post = postTitled("The \"seed\" talk")
        assertEquals(text, post["text"])
        assertEquals(interviewTitle, (post["link"] as Map<*, *>)["title"])
        // The Kotlin literal holds one backslash, so the stored description must read Notes from
        // C:\seed.
        assertEquals("Notes from C:\\seed", (post["link"] as Map<*, *>)["description"])
    }

    /** From the Feed, opens my post "Seed round checklist" in the composer through its edit menu. */
    private fun editSeedRound() {
        run.startOnFeed()
        run.press(item("Seed round checklist").findViewById(R.id.editPostImageView))
        // tapPopup picks the edit entry from the popup the row's edit icon opens.
        run.tapPopup(run.app.getString(R.string.feed_edit_post))
        run.waitForScreen("CreatePostFragment")
        // Waits until the post's title has loaded into the composer before the test edits it.
        run.waitFor { view<EditText>(R.id.postTitle).text.toString() == "Seed round checklist" }
    }

    @Test
    fun editingOwnPostChangesItOnTheServerAndInTheFeed() {
        editSeedRound()
        type(R.id.postTitle, "Seed round checklist, updated")
        sendPost()
        // post does not wait by itself, so the check is retried until the server has the new
        // title.
        run.waitFor { post(seedRound)["title"] == "Seed round checklist, updated" }
        run.waitFor { run.texts().contains("Seed round checklist, updated") }
    }

    @Test
    fun anEditWithQuotesInItsTitleAndLinkIsSaved() {
        editSeedRound()
        type(R.id.postTitle, "Seed \"round\" checklist")
        type(R.id.postEditText, "See $interview")
        run.waitFor { run.texts().contains(interviewTitle) }
        sendPost()
        run.waitFor { post(seedRound)["title"] == "Seed \"round\" checklist" }
        assertEquals(interviewTitle, (post(seedRound)["link"] as Map<*, *>)["title"])
    }

    @Test
    fun mentionSuggestionsComeFromTheServersMembers() {
        openComposerFor(R.id.friendsAudienceTitle)
        type(R.id.postTitle, "Thank you note")
        val text = view<EditText>(R.id.postEditText)
        run.type(text, "Thanks ")
        // The mention goes in as a second edit, with the cursor moved to the end first, so @Car
        // follows the earlier text.
        run.type(text) {
            setSelection(length())
            this.text.insert(selectionStart, "@Car")
        }
        // Taps the suggestion only inside the mentions list, so the same name elsewhere on screen
        // is not picked.
        run.tap("Carl Friend", view<View>(R.id.botMentionsRecyclerView))
        // Picking the suggestion replaces @Car with the member's full name.
        run.waitFor { text.text.toString() == "Thanks Carl Friend" }
        sendPost()
        @Suppress("UNCHECKED_CAST")
        val mention = (postTitled("Thank you note")["mentions"] as List<Map<String, Any?>>).single()
        assertEquals(carl, mention["userId"])
    }

    @Test
    fun aMentionSearchThatFailsEndsItsLoadingRow() {
        openComposerFor(R.id.friendsAudienceTitle)
        val text = view<EditText>(R.id.postEditText)
        // The offline block makes the mention search fail; the list must then show the
        // zero-people-found text and not keep its loading row.
        run.offline {
            run.type(text) { this.text.insert(selectionStart, "@Car") }
            run.waitFor { findText(view<View>(R.id.botMentionsRecyclerView), run.app.getString(R.string.members_meet_0_people_found)) }
        }
    }

    @Test
    fun aGalleryPhotoIsUploadedWithThePost() {
        openComposerFor(R.id.friendsAudienceTitle)
        // Copies a PNG from the server's files into the cache, so the pick points at a real image
        // file.
        pickFromGallery(File("stubs/server/files/post-run.png").copyTo(File(run.app.cacheDir, "picked.png")))
        // Waits for the photo preview, which shows the pick was taken in.
        view<View>(R.id.postPhotoImageView)
        type(R.id.postTitle, "Morning run")
        sendPost()
        @Suppress("UNCHECKED_CAST")
        val image = (postTitled("Morning run")["images"] as List<Map<String, Any?>>).single()
        assertTrue(image["url"].toString().contains("/files/"))
    }

    @Test
    fun aGalleryPhotoOfATypeThePlatformDoesNotMapIsUploaded() {
        openComposerFor(R.id.friendsAudienceTitle)
        // The same PNG bytes under a .heic name; the upload must go through even though the file's
        // type is not mapped.
        pickFromGallery(File("stubs/server/files/post-run.png").copyTo(File(run.app.cacheDir, "picked.heic")))
        view<View>(R.id.postPhotoImageView)
        type(R.id.postTitle, "Morning run")
        sendPost()
        assertEquals(1, (postTitled("Morning run")["images"] as List<*>).size)
    }

    @Test
    fun theUnsplashPickerListsTheServersPhotosAndThePickedOneIsPosted() {
        openComposerFor(R.id.friendsAudienceTitle)
        val picker = openImageSourcePicker()
        run.press(view(R.id.unsplashButton) { picker })
        val started = run.waitFor { shadowOf(run.activity).nextStartedActivityForResult }
        // Builds the Unsplash picker activity from the intent the app started, since Robolectric
        // does not launch started activities itself.
        val unsplash = Robolectric.buildActivity(UnsplashPickerActivity::class.java, started.intent).setup().get()
        // The picker's content view has a ListView as its first child.
        val list = unsplash.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ListView
        val row = run.waitFor { findText(list, "Mia Lens (@mialens)") }
        // Clicking the row lets the picker set its result code and intent.
        list.performItemClick(row, list.getPositionForView(row), 0)
        // Relays the picker's result code and intent back to the app's activity, as the platform
        // would.
        shadowOf(run.activity).receiveResult(started.intent, shadowOf(unsplash).resultCode, shadowOf(unsplash).resultIntent)
        run.waitForScreen("UnsplashConfirmFragment")
        run.waitFor { run.texts().contains(run.app.getString(R.string.event_unsplash_photo_by, "Mia Lens")) }
        run.press(view(R.id.selectImageButton))
        run.waitForScreen("CreatePostFragment")
        view<View>(R.id.postPhotoImageView)
        type(R.id.postTitle, "Track day")
        sendPost()
        @Suppress("UNCHECKED_CAST")
        assertEquals("http://127.0.0.1:18080/files/net-runners.png", (postTitled("Track day")["images"] as List<Map<String, Any?>>).single()["url"])
    }

    @Test
    @Config(shadows = [TwelveSecondClips::class])
    fun aPickedVideoIsPreparedByVideoFileHelperAndUploaded() {
        openComposerFor(R.id.friendsAudienceTitle)
        // Writes 200,000 bytes counting 0 to 255 over and over; nothing reads them as video, and
        // the duration comes from TwelveSecondClips.
        val clip = File(run.app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(200_000) { it.toByte() }) }
        pickFromGallery(clip)
        // The 12000 ms from the shadow shows as 00:12.
        run.waitFor { view<TextView>(R.id.videoTimestampCreatePost).text.toString() == "00:12" }
        type(R.id.postTitle, "Race video")
        sendPost()
        @Suppress("UNCHECKED_CAST")
        val video = (postTitled("Race video")["videos"] as List<Map<String, Any?>>).single()
        assertTrue(video["url"].toString().contains("/files/"))
    }

    @Test
    fun aPostsVideoPlaysFullScreen() {
        val clip = "http://127.0.0.1:18080/files/clip.mp4"
        // Adds a video to the seeded post on the server before the app starts, so the feed loads
        // the post with it.
        run.server.withData { data ->
            @Suppress("UNCHECKED_CAST")
            (data["posts"] as List<MutableMap<String, Any?>>).first { it["id"] == seedRound }.apply {
                put("videos", listOf(mapOf("id" to "dd000000-0000-4000-8000-000000000001", "url" to clip,
                    "thumbUrl" to "http://127.0.0.1:18080/files/post-run.png", "width" to 576, "height" to 1024, "duration" to 12.0)))
            }
        }
        run.startOnFeed()
        run.press(item("Seed round checklist").findViewById(R.id.videoThumbnail))
        run.waitForScreen("FullscreenVideoFragment")
        // The full-screen video view must have a player attached to it.
        assertNotNull(view<com.google.android.exoplayer2.ui.PlayerView>(R.id.player_view).player)
    }

    /** The topic of Ann's "Seed round checklist" post, opened from its chip in the Feed. */
    private fun openFundraisingTopic() {
        run.startOnFeed()
        // The topic chip of the post's row opens that topic's feed.
        run.press(item("Seed round checklist").findViewById(R.id.topicChip))
        run.waitForScreen("TopicFeedFragment")
    }

    @Test
    fun aTopicsFeedShowsItsPosts() {
        openFundraisingTopic()
        run.waitFor { run.texts().containsAll(listOf("Fundraising", "Founders Circle", "Seed round checklist")) }
    }

    @Test
    fun anAdminCreatesATopicWhileChoosingOne() {
        openComposerFor(R.id.networksAudienceTitle)
        run.press(view(R.id.selectTopicChip))
        run.waitForScreen("TopicSelectionFragment")
        run.press(view(R.id.addTopics))
        run.waitForScreen("TopicCustomizationFragment")
        type(R.id.topicNameEditText, "Events")
        // Create is pressed only once the typed name has enabled it.
        run.press(run.waitFor { view<View>(R.id.create).takeIf { it.isEnabled } })
        run.waitForScreen("TopicSelectionFragment")
        // The new topic must belong to the network the composer was opened for.
        assertEquals(founders, run.waitFor { data("topics", { it["title"] == "Events" }) { it } }["networkId"])
    }

    @Test
    fun anAdminRenamesThenDeletesATopic() {
        openFundraisingTopic()
        run.press(view(R.id.topicOptions))
        run.tapPopup(run.app.getString(R.string.topic_edit))
        run.waitForScreen("TopicCustomizationFragment")
        type(R.id.topicNameEditText, "Fundraising tips")
        run.press(run.waitFor { view<View>(R.id.create).takeIf { it.isEnabled } })
        run.waitForScreen("TopicFeedFragment")
        run.waitFor { run.texts().contains("Fundraising tips") }
        assertEquals("Fundraising tips", data("topics", { it["id"] == fundraising }) { it?.get("title") })
        run.press(view(R.id.topicOptions))
        run.tapPopup(run.app.getString(R.string.topic_remove))
        // Confirms the removal in the dialog that the remove entry opens.
        run.press(ShadowDialog.getLatestDialog().findViewById(R.id.yesButton))
        run.waitFor { data("topics", { it["id"] == fundraising }) { it == null } }
        // Deleting the topic must also clear it from the post that used it.
        assertNull(post(seedRound)["topicId"])
    }

    @Test
    fun settingAPostsTopicMovesItOnTheServer() {
        run.startOnFeed()
        run.press(item("Seed round checklist").findViewById(R.id.editPostImageView))
        run.tapPopup(run.app.getString(R.string.feed_edit_topic))
        run.waitForScreen("TopicSelectionFragment")
        run.press(run.waitFor { findText(run.screen?.view, "Hiring") })
        run.press(view(R.id.apply))
        run.waitForScreen("FeedFragment")
        // Applying the chosen topic must move the post to it on the server.
        run.waitFor { post(seedRound)["topicId"] == hiring }
    }

    @Test
    fun thePostButtonStaysOffUntilThereIsSomethingToPost() {
        openComposerFor(R.id.friendsAudienceTitle)
        // A fresh composer has nothing to post, so its button starts disabled.
        assertFalse(view<View>(R.id.createPostButton).isEnabled)
        type(R.id.postEditText, "Hello")
        run.waitFor { view<View>(R.id.createPostButton).isEnabled }
        // Text of only spaces must disable the button again.
        type(R.id.postEditText, "   ")
        run.waitFor { !view<View>(R.id.createPostButton).isEnabled }
    }

    @Test
    fun aPostTheServerRefusesStaysInTheComposerWithTheServersMessage() {
        openComposerFor(R.id.networksAudienceTitle)
        type(R.id.postTitle, "Too late")
        type(R.id.postEditText, "Anyone up for a founders dinner?")
        // Removes the network from the member's networks on the server after the composer opened,
        // so the app still offers the post but the server refuses it.
        run.server.withData { data ->
            @Suppress("UNCHECKED_CAST")
            ((data["users"] as List<Map<String, Any?>>).first { it["email"] == "member@example.com" }["networks"] as MutableList<Any?>).remove(founders)
        }
        run.press(run.waitFor { view<View>(R.id.createPostButton).takeIf { it.isEnabled } })
        // The server's refusal message must reach the member as a toast.
        run.waitFor { ShadowToast.getTextOfLatestToast() == "Not a member of this network" }
        run.waitFor { view<View>(R.id.createPostButton).isEnabled }
        // The refused post keeps the composer open, with its button enabled again, and nothing is
        // stored.
        assertEquals("CreatePostFragment", run.screen?.javaClass?.simpleName)
        assertNull(data("posts", { it["title"] == "Too late" }) { it })
    }

    @Test
    fun aMemberWhoIsNotANetworkAdminCanNeitherNotifyNorAddTopics() {
        openComposerFor(R.id.networksAudienceTitle, "dana@example.com")
        // The view is read through requireView, because the view helper waits for a shown view and
        // would never finish for a hidden one.
        assertFalse(run.screen!!.requireView().findViewById<View>(R.id.asAdmin).isShown)
        run.press(view(R.id.selectTopicChip))
        run.waitForScreen("TopicSelectionFragment")
        run.waitFor { findText(run.screen?.view, "Hiring") }
        // No add-topics button is shown for this member either.
        assertFalse(run.screen!!.requireView().findViewById<View>(R.id.addTopics).isShown)
    }
}

/**
 * Robolectric reads no media files, so a picked clip has no duration; on a device its file's
 * metadata gives one. Here every clip lasts 12 seconds.
 */
@Implements(MediaMetadataRetriever::class)
class TwelveSecondClips : ShadowMediaMetadataRetriever() {
    /**
     * Falls back only when the base shadow has no value: for the duration key it answers 12000, in
     * milliseconds, and for every other key null.
     */
    @Implementation
    public override fun extractMetadata(keyCode: Int): String? =
        super.extractMetadata(keyCode) ?: "12000".takeIf { keyCode == MediaMetadataRetriever.METADATA_KEY_DURATION }
}
