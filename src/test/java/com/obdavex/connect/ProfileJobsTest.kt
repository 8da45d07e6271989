/*
 * Drives the member's own profile under Robolectric on a tall screen: viewing sections, editing
 * the basic info, photos, bios, professions, languages, industries and status, connecting and
 * disconnecting Instagram, and the LinkedIn sign-in page. Each test opens the profile tab from the
 * feed and acts through the shared run. Some tests first seed the user through changeUser, and
 * results are checked by reading the stored user back with run.user. Lists are reached through
 * their view holders once laid out, and popups, dialogs and pickers are driven directly through
 * their APIs.
 */
package com.obdavex.connect

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.obdavex.connect.features.instagram.ui.InstagramDialog
import com.obdavex.connect.features.linkedin.ui.LinkedinDialog
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class ProfileJobsTest {

    /**
     * JUnit builds a new instance of the class for each test, so each test has its own run, which
     * stop closes afterwards.
     */
    private val run = AppRun()

    @After
    fun stop() = run.close()

    /**
     * Id of the user whose profile the tests edit, compared as an exact string.
     */
    private val ann = "11111111-1111-4111-8111-000000000001"

    private fun openMyProfile() {
        run.startOnFeed()
        // Opens the profile tab by its destination id and waits for its screen.
        run.openTab(R.id.currentUserProfileFragment, "CurrentUserProfileFragment")
    }

    /** The shown view with [id] on the current screen. */
    private fun view(id: Int): View = run.shownView(id)

    private fun type(id: Int, text: String) = run.type(view(id) as EditText, text)

    /** Taps the button with [id] once the app's state has enabled it (edits reach the state off the main thread). */
    private fun pressWhenEnabled(id: Int) = run.press(run.waitFor { view(id).takeIf { it.isEnabled } })

    /**
     * The stored user record with the ann id, read from the server.
     */
    private fun ann() = run.user(ann)

    /**
     * Changes that user's stored record; the tests call it before opening the profile, so the app
     * loads the change.
     */
    private fun changeAnn(change: (MutableMap<String, Any?>) -> Unit) = run.changeUser(ann, change)

    private fun openWorkTab() {
        (view(R.id.tabLayout) as TabLayout).getTabAt(1)!!.select()
        run.waitFor { run.screen?.view?.findViewById<View>(R.id.workBio)?.isShown }
    }

    /** Scrolls my profile's sections to the last one, as a user would to reach the lower sections. */
    private fun scrollToLastSection() {
        val sections = view(R.id.profileDataRecycler) as RecyclerView
        // Jumps to the last section without waiting; the callers wait for the texts they need.
        sections.scrollToPosition(sections.adapter!!.itemCount - 1)
    }

    /** The holder of item [position] of the list with [id], once laid out. */
    private fun item(id: Int, position: Int): View =
        run.waitFor { (view(id) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView }

    @Test
    // Robolectric's default screen: the sections must show there too, under the photos.
    @Config(qualifiers = "w320dp-h470dp")
    fun myProfileShowsMySectionsAndHidesQuests() {
        openMyProfile()
        run.waitFor { run.texts().containsAll(listOf("Open to coffee chats", "Product manager at Fintech GmbH")) }
        scrollToLastSection()
        run.waitFor { run.texts().contains("Public speaking") }
        // One press must store showQuests as false.
        run.press(view(R.id.showMyQuestsSwitch))
        run.waitFor { ann()["showQuests"] == false }
    }

    @Test
    fun editBasicProfileSavesNameGenderBirthDateAndShowAge() {
        openMyProfile()
        run.press(view(R.id.main_info_edit_icon))
        run.waitForScreen("EditProfileFragment")
        type(R.id.firstName, "Anna")
        run.press(view(R.id.gender))
        (run.waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }).listView.performItemClick(null, 3, 3)
        run.press(view(R.id.showMyAge))
        run.press(view(R.id.birthDate))
        val picker = run.waitFor { run.screen?.childFragmentManager?.findFragmentByTag("BirthDatePicker") as? DatePickerDialog }
        // The picker's month is zero-based, so 1991, 4, 12 is saved as 1991-05-12.
        picker.onDayOfMonthSelected(1991, 4, 12)
        // Hands the chosen date to the app's date listener, as confirming the picker would.
        picker.notifyOnDateListener()
        // The birth date shows once the app's state holds it, and with it the edits before it.
        run.waitFor { (view(R.id.birthDate) as android.widget.TextView).text.contains("1991") }
        pressWhenEnabled(R.id.saveButton)
        run.waitFor { ann()["firstName"] == "Anna" }
        val me = ann()
        // One press of the show-age switch must store showAge as false.
        assertEquals(listOf("NON_BINARY", "1991-05-12", false), listOf(me["gender"], me["dateOfBirth"], me["showAge"]))
        run.waitForScreen("CurrentUserProfileFragment")
    }

    @Test
    fun emptyFirstNameCannotBeSaved() {
        openMyProfile()
        run.press(view(R.id.main_info_edit_icon))
        run.waitForScreen("EditProfileFragment")
        type(R.id.firstName, "")
        // An empty first name must disable saving.
        run.waitFor { !view(R.id.saveButton).isEnabled }
    }

    @Test
    fun editPhotosAddsRemovesReordersAndUploads() {
        openMyProfile()
        run.press(view(R.id.editPhoto))
        run.waitForScreen("EditPhotoFragment")
        val photos = view(R.id.photos_recycler) as RecyclerView
        // Drag the first photo (ann) onto the second (ann2), as a long-press drag would.
        val callback = photoDragCallback(photos)
        // onMove moves the photo at position 0 onto position 1, which is what a drag over the next
        // photo does.
        callback.onMove(photos, item(R.id.photos_recycler, 0).let(photos::getChildViewHolder), item(R.id.photos_recycler, 1).let(photos::getChildViewHolder))
        // clearView ends the drag, as lifting the finger would.
        callback.clearView(photos, photos.findViewHolderForAdapterPosition(1)!!)
        // Add a photo through the picker into the first empty slot.
        run.press(item(R.id.photos_recycler, 2).findViewById(R.id.photoCard))
        val pick = run.waitFor { shadowOf(run.activity).nextStartedActivityForResult }
        val photo = File(run.app.cacheDir, "picked.png").apply { writeBytes(File("stubs/server/files/carl.png").readBytes()) }
        shadowOf(run.activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        // View type 1 marks a filled slot and 0 an empty one, as the limit test also shows; slot 2
        // turns 1 once the picked photo is in.
        run.waitFor { photos.findViewHolderForAdapterPosition(2)?.itemViewType == 1 }
        // Remove ann, now second.
        run.press(item(R.id.photos_recycler, 1).findViewById(R.id.photoAction))
        // After the removal the photos shift left, so slot 2 is empty again.
        run.waitFor { photos.findViewHolderForAdapterPosition(2)?.itemViewType == 0 }
        run.press(view(R.id.savePhotos))
        run.waitForScreen("CurrentUserProfileFragment")
        @Suppress("UNCHECKED_CAST")
        val urls = (ann()["photos"] as List<Map<String, Any?>>).map { it["url"] }
        // Two photos remain: ann2, which the drag moved first, then the picked photo, stored under
        // its own URL and not the removed ann.png.
        assertEquals(2, urls.size)
        assertTrue(urls[0].toString().endsWith("/files/ann2.png"))
        assertFalse(urls[1].toString().endsWith("/files/ann.png"))
    }

    @Test
    fun photoEditorOffersNoEmptySlotAtTheLimit() {
        changeAnn { me ->
            me["photos"] = (1..6).map { mapOf("id" to "aa000000-0000-4000-8000-00000000001$it", "url" to "/files/ann.png") }
        }
        openMyProfile()
        run.press(view(R.id.editPhoto))
        run.waitForScreen("EditPhotoFragment")
        val photos = view(R.id.photos_recycler) as RecyclerView
        run.waitFor { photos.adapter?.itemCount == 6 }
        // All six slots are filled, so no empty slot is offered at the limit.
        assertEquals(List(6) { 1 }, (0 until 6).map { photos.adapter!!.getItemViewType(it) })
    }

    @Test
    fun bioIsSaved() {
        openMyProfile()
        run.press(view(R.id.editIcon))
        run.waitForScreen("EditBioFragment")
        type(R.id.password, "Now in Hamburg.")
        pressWhenEnabled(R.id.save)
        run.waitForScreen("CurrentUserProfileFragment")
        run.waitFor { run.texts().contains("Now in Hamburg.") }
        assertEquals("Now in Hamburg.", ann()["bio"])
    }

    @Test
    fun workBioIsSaved() {
        openMyProfile()
        openWorkTab()
        run.press(view(R.id.workEditIcon))
        run.waitForScreen("EditBioFragment")
        type(R.id.password, "Head of product.")
        pressWhenEnabled(R.id.save)
        run.waitForScreen("CurrentUserProfileFragment")
        assertEquals("Head of product.", ann()["workBio"])
    }

    @Test
    fun professionIsAddedWithACompany() {
        openMyProfile()
        openWorkTab()
        // The row after my two professions adds one.
        run.press(item(R.id.jobTitlesRecycler, 2))
        run.waitForScreen("AddProfessionFragment")
        type(R.id.companyEditText, "Studio Nord")
        run.press(view(R.id.jobTitle))
        run.waitForScreen("EditJobTitleFragment")
        run.tap("Designer")
        run.waitForScreen("AddProfessionFragment")
        run.waitFor { run.texts().containsAll(listOf("Designer", "Studio Nord")) }
        pressWhenEnabled(R.id.addJobTitleButton)
        // The new profession is saved together with its company.
        run.waitFor { ann()["jobs"].toString().contains("Studio Nord") }
        run.waitForScreen("CurrentUserProfileFragment")
    }

    @Test
    fun professionIsSetAsPrimaryEditedAndRemoved() {
        openMyProfile()
        openWorkTab()
        val rows = view(R.id.jobTitlesRecycler) as RecyclerView
        // The edit icon of row 1 opens a popup with the primary, edit and remove actions.
        run.press(run.waitFor { rows.findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.editImage) })
        run.tapPopup(run.app.getString(R.string.profile_set_as_primary_action))
        // Setting row 1 as primary must mark the Side Project job primary on the server.
        run.waitFor { jobs().first { it["company"] == "Side Project" }["primary"] == true }

        run.press(run.waitFor { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.editImage) })
        run.tapPopup(run.app.getString(R.string.profile_edit_action))
        run.waitForScreen("AddProfessionFragment")
        run.press(view(R.id.jobTitle))
        run.waitForScreen("EditJobTitleFragment")
        run.tap("Coach")
        run.waitForScreen("AddProfessionFragment")
        run.waitFor { run.texts().contains("Coach") }
        pressWhenEnabled(R.id.addJobTitleButton)
        // The chosen title is stored as its enum name, COACH.
        run.waitFor { jobs().any { it["profession"] == "COACH" } }

        run.waitForScreen("CurrentUserProfileFragment")
        openWorkTab()
        run.press(run.waitFor { (view(R.id.jobTitlesRecycler) as RecyclerView).findViewHolderForAdapterPosition(1)?.itemView?.findViewById<View>(R.id.editImage) })
        run.tapPopup(run.app.getString(R.string.profile_remove_action))
        // Removing one of the two jobs must leave one.
        run.waitFor { jobs().size == 1 }
    }

    /** The drag callback the photo list's ItemTouchHelper hands long-press drags to. */
    private fun photoDragCallback(photos: RecyclerView): ItemTouchHelper.Callback {
        // Attaching an ItemTouchHelper adds it to the list as an item decoration, which is where
        // it is found; its callback is then read from the private mCallback field by reflection.
        val helper = (0 until photos.itemDecorationCount).map { photos.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().first()
        return ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
    }

    @Suppress("UNCHECKED_CAST")
    private fun jobs() = ann()["jobs"] as List<Map<String, Any?>>

    @Test
    fun noNewProfessionIsOfferedAtTheLimit() {
        changeAnn { me ->
            @Suppress("UNCHECKED_CAST")
            val jobs = me["jobs"] as MutableList<Any?>
            (3..5).forEach { jobs += mapOf("id" to "bb000000-0000-4000-8000-00000000000$it", "profession" to "COACH", "company" to "Club $it", "primary" to false) }
        }
        openMyProfile()
        openWorkTab()
        run.waitFor { run.texts().contains("Club 5") }
        // Five rows and no add row; with two jobs the add row was a third one.
        assertEquals(5, (view(R.id.jobTitlesRecycler) as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun languagesAreAddedAndSavedWithTheProfile() {
        openMyProfile()
        run.press(view(R.id.main_info_edit_icon))
        run.waitForScreen("EditProfileFragment")
        val chips = view(R.id.languagesChipGroup) as android.view.ViewGroup
        // The last chip in the group is the one that opens the selection list.
        run.press(chips.getChildAt(chips.childCount - 1))
        run.waitForScreen("MultipleSelectionFragment")
        // Adds French to the selection; it is stored as the code FRA.
        run.press(selectionAction("French"))
        run.press(view(R.id.backArrowImageView))
        run.waitForScreen("EditProfileFragment")
        run.waitFor { run.texts().contains("French") }
        run.press(view(R.id.saveButton))
        run.waitFor { (ann()["languages"] as List<*>).contains("FRA") }
    }

    @Test
    fun nameTypedAfterOpeningTheLanguagesIsSaved() {
        openMyProfile()
        run.press(view(R.id.main_info_edit_icon))
        run.waitForScreen("EditProfileFragment")
        val chips = view(R.id.languagesChipGroup) as android.view.ViewGroup
        run.press(chips.getChildAt(chips.childCount - 1))
        run.waitForScreen("MultipleSelectionFragment")
        // Returns from the languages screen without a change; the name typed afterwards must still
        // be saved.
        run.press(view(R.id.backArrowImageView))
        run.waitForScreen("EditProfileFragment")
        type(R.id.firstName, "Anna")
        pressWhenEnabled(R.id.saveButton)
        run.waitFor { ann()["firstName"] == "Anna" }
    }

    @Test
    fun industryIsAddedFromMyWorkProfile() {
        openMyProfile()
        openWorkTab()
        scrollToLastSection()
        val chips = view(R.id.industriesChipGroup) as android.view.ViewGroup
        run.press(chips.getChildAt(chips.childCount - 1))
        run.waitForScreen("MultipleSelectionFragment")
        run.press(selectionAction("Design"))
        run.waitFor { (ann()["industries"] as List<*>).contains("DESIGN") }
    }

    @Test
    fun noMoreIndustriesCanBeAddedAtTheLimit() {
        // Seeds five industries, the number at which no add chip is offered.
        changeAnn { it["industries"] = mutableListOf("FINANCIAL_SERVICES", "SOFTWARE_ENGINEERING", "DESIGN", "EDUCATION", "SPORTS") }
        openMyProfile()
        openWorkTab()
        scrollToLastSection()
        run.waitFor { run.texts().contains("Sports") }
        val chips = view(R.id.industriesChipGroup) as android.view.ViewGroup
        // Five chips means the five industries and no chip to add one more.
        assertEquals(5, chips.childCount)
    }

    @Test
    fun industriesAreListedOnceAfterTheAppIsOpenedAgain() {
        openMyProfile()
        // Destroys the activity and starts a new one within the same run, then goes back to the
        // work tab.
        run.main.pause().stop().destroy()
        run.start().waitForScreen("FeedFragment")
        run.openTab(R.id.currentUserProfileFragment, "CurrentUserProfileFragment")
        openWorkTab()
        scrollToLastSection()
        val chips = view(R.id.industriesChipGroup) as android.view.ViewGroup
        run.press(chips.getChildAt(chips.childCount - 1))
        run.waitForScreen("MultipleSelectionFragment")
        // Called only to wait until the list shows its rows; its button is not pressed.
        selectionAction("Design")
        // After the restart the list must hold 6 rows, each industry listed once and not added a
        // second time.
        assertEquals(6, (view(R.id.selectionsRecycler) as RecyclerView).adapter!!.itemCount)
    }

    /** The add/remove button of the row showing [name] in the selection list. */
    private fun selectionAction(name: String): View {
        val row = run.waitFor { findText(view(R.id.selectionsRecycler), name) }
        // The add or remove button is a sibling of the row's text, and it carries the id
        // languageAction in this list too.
        return (row.parent as View).findViewById(R.id.languageAction)
    }

    @Test
    fun statusIsChosenFromTheDefaults() {
        openMyProfile()
        run.press(view(R.id.status_edit))
        run.waitForScreen("UserStatusFragment")
        run.tap("Hiring")
        // Tapping a default status fills the field with it before it is saved.
        run.waitFor { (view(R.id.statusEditText) as EditText).text.toString() == "Hiring" }
        run.press(view(R.id.save))
        run.waitFor { ann()["status"] == "Hiring" }
    }

    @Test
    fun typedStatusIsSaved() {
        openMyProfile()
        run.press(view(R.id.status_edit))
        run.waitForScreen("UserStatusFragment")
        type(R.id.statusEditText, "Back on Monday")
        pressWhenEnabled(R.id.save)
        run.waitFor { ann()["status"] == "Back on Monday" }
    }

    @Test
    fun instagramIsConnectedThroughItsSignInPageAndDisconnected() {
        openMyProfile()
        run.tap(run.app.getString(R.string.profile_connect))
        // The Instagram dialog is looked up among the fragments of the nav host's child manager.
        val dialog = run.waitFor {
            (run.activity.supportFragmentManager.findFragmentById(R.id.navHostMainFragment) as NavHostFragment)
                .childFragmentManager.fragments.filterIsInstance<InstagramDialog>().firstOrNull()
        }
        // Waits until the dialog's WebView has loaded a sign-in URL.
        val web = run.waitFor { dialog.view?.findViewById<WebView>(R.id.social_web_view)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        // The sign-in page (the run's Instagram stand-in) answers with the redirect that carries the code.
        val signIn = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header with the code can be read.
        signIn.instanceFollowRedirects = false
        val redirect = signIn.getHeaderField("Location")
        // Hands the redirect to the WebView's client, as the WebView would when the page
        // redirects.
        web.webViewClient.shouldOverrideUrlLoading(web, redirect)
        run.waitFor { ann()["instagram"] != null }
        // Connecting must also store two Instagram uploads on the user.
        run.waitFor { (ann()["instagramUploads"] as? List<*>)?.size == 2 }
        run.waitForScreen("CurrentUserProfileFragment")
        run.waitFor { run.texts().containsAll(listOf("connect.member", run.app.getString(R.string.profile_instagram_title_latest))) }
        // The social section's action button disconnects Instagram, which clears it on the server.
        run.press(view(R.id.social_action))
        run.waitFor { ann()["instagram"] == null }
    }

    @Test
    fun linkedInSignInPageLeadsToTheProfileFetch() {
        openMyProfile()
        // My profile builds no LinkedIn section, so nothing on screen starts this: the presenter does.
        run.app.core.linkedinPresenter.connect()
        val dialog = run.waitFor {
            (run.activity.supportFragmentManager.findFragmentById(R.id.navHostMainFragment) as NavHostFragment)
                .childFragmentManager.fragments.filterIsInstance<LinkedinDialog>().firstOrNull()
        }
        val web = run.waitFor { dialog.view?.findViewById<WebView>(R.id.social_web_view)?.takeIf { shadowOf(it).lastLoadedUrl != null } }
        // The WebView must start at LinkedIn's OAuth authorization endpoint.
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith("https://www.linkedin.com/oauth/v2/authorization"))
        val signIn = URL(shadowOf(web).lastLoadedUrl).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header with the code can be read.
        signIn.instanceFollowRedirects = false
        // The WebView keeps the redirect with the code from loading and hands the code on. From
        // there the code fetches a token and the profile, and keeps neither: nothing more shows.
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, signIn.getHeaderField("Location")))
    }
}
