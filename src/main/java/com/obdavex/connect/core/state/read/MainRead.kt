/*
 * Gives callers one place to read app-wide values from a shared State: the main, login, password
 * reset, Instagram, LinkedIn, user status, reacted members, what's new and image picker
 * sub-states. Each member only reads and stores nothing, so every call returns the value held at
 * that moment.
 */
package com.obdavex.connect.core.state.read

import com.obdavex.connect.core.state.State
import com.obdavex.connect.network.api.MemberResponse

/**
 * The State is kept by reference, so writes made to it elsewhere show up in later reads without
 * rebuilding this reader.
 */
class MainRead(private val state: State) {

    fun jobTitles(): List<MemberResponse.JobTitleResponse> = state.mainState.jobTitles

    fun isInstagramExpired() = state.instagramState.isInstagramTokenExpired

    /**
     * Unlike the functions around it, this is a property, but its custom getter still reads the
     * state again on every access.
     */
    val isInstagramLoading get() = state.instagramState.isLoading

    val isLinkedinLoading get() = state.linkedinState.isLoading

    fun isNetworksHasNewUpdates() = state.mainState.isNetworksPageHasUpdates

    fun isBottomBarShown() = state.mainState.isBottomAppBarShowing

    fun currentMemberId() = state.mainState.currentMemberId

    fun currentMemberHasAppAccess() = state.mainState.isCurrentUserHasAppAccess

    fun currentUserFirebaseToken() = state.mainState.currentUserFirebaseToken

    fun currentUserAuth0Id() = state.mainState.currentUserAuth0UserId

    fun currentStatus() = state.userStatusState.currentStatus

    fun statusChanged() = state.userStatusState.statusChanged

    fun statusIsLoading() = state.userStatusState.isLoading

    fun availableLanguages() = state.mainState.availableLanguages

    fun availableIndustries() = state.mainState.availableIndustries

    fun industriesSearchQuery() = state.mainState.industriesSearchQuery

    fun languagesSearchQuery() = state.mainState.languagesSearchQuery

    fun loginEmail() = state.loginState.email

    fun loginIsValidEmail() = state.loginState.isValidEmail

    fun loginPassword() = state.loginState.password

    fun loginIsValidPassword() = state.loginState.isValidPassword

    fun loginIsFailed() = state.loginState.isFailed

    fun loginIsLoading() = state.loginState.isLoading

    fun resetPasswordEmail() = state.resetPasswordState.email

    fun resetPasswordEmailIsValid() = state.resetPasswordState.isEmailValid

    fun resetPasswordShouldShowDialog() = state.resetPasswordState.shouldShowDialog

    /**
     * This is a map lookup by entity id, so it yields null for an entity that has no stored entry.
     */
    fun reactedMembers(entityId: String) = state.reactedMembersState.reactedMembers[entityId]

    fun whatsNewFeatures() = state.whatsNewState.newFeatures

    fun whatsNewPosition() = state.whatsNewState.position

    val isImagePickerForEvent get() = state.imageSourcePickerState.isCreatingEvent

    fun deeplinkedEventId() = state.mainState.deeplinkedEventId

    fun isAppInitialized() = state.mainState.isAppInitialized
}
