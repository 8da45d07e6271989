/*
 * Turns one User into the ordered, flat list of section props that the member details screen
 * renders. The single entry function keeps a local mutable list, and nested local helpers close
 * over it, so sections appear in the order the helpers are called. Every profile starts with main
 * info and the tab selector, and member.currentlyOpenedDetailsPage then decides which sections
 * follow. The current user gets editable sections and connect or disconnect actions. Other members
 * get read-only sections, shown only when they have content, with an empty-page fallback. Two
 * limits read from FirebaseRemoteConfig decide whether the add-job-title and edit-industries
 * actions are offered.
 */
package com.obdavex.connect.features.profile.member_details.presenter

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdavex.connect.core.Core
import com.obdavex.connect.core.graph.user.User
import com.obdavex.connect.features.feed.graph.HOME_FEED_ID
import com.obdavex.connect.features.post_details.graph.build
import com.obdavex.connect.features.profile.member_details.state.GlobalMemberDetailsState.MemberDetailsState.MemberDetailsPage
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps
import com.obdavex.connect.features.profile.member_details.ui.SocialNetworkProps
import com.obdavex.connect.features.profile.my_profile.ui.CurrentUserProfileProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.date_utils.formatEventDate
import com.obdavex.connect.utils.view.recycler.PaginationData2

/**
 * Computed once, when this file's top-level properties are first initialized, so values fetched
 * into remote config later are not seen here. The Double is truncated to Int, so 5.9 becomes 5.
 */
private val maxIndustries =
    FirebaseRemoteConfig.getInstance().getDouble("userMaxIndustries").toInt()
/**
 * Also computed once from remote config and truncated. addJobTitles compares the number of
 * professions against it.
 */
private val maxJobs = FirebaseRemoteConfig.getInstance().getDouble("userMaxJobTitles").toInt()

/**
 * Each call builds a fresh list. The helpers below append to it, and the final when picks one of
 * the two section sequences.
 */
fun buildMemberDetailsProps(member: User, core: Core): List<MemberDetailsProps.ProfileDataProps> {
    val list = mutableListOf<MemberDetailsProps.ProfileDataProps>()

    // Every image prop gets swipe commands bound to the same member.images object, not to the
    // individual image.
    fun addImages() {
        list += MemberDetailsProps.ProfileDataProps.Images(
            member.isCurrentUser,
            Command(core.system.currentUser::openEditPhotos),
            member.images.items.map {
                CurrentUserProfileProps.ProfileImageProps(
                    it.id,
                    it.url,
                    Command(member.images::swipeNext),
                    Command(member.images::swipePrev)
                )
            }
        )
    }

    // Edit actions exist only on the user's own profile. openMutualFriends is null there, and
    // removeFromFriends is set only when member.isFriend is true. languages stays null when
    // member.languages is null; otherwise joinToString uses its default separator, so ["English",
    // "German"] becomes "English, German".
    fun addMainInfo() {
        list += MemberDetailsProps.ProfileDataProps.MainInfo(
            type = if (member.isCurrentUser)
                MemberDetailsProps.ProfileType.My(Command(core.system.currentUser::openEditInfo), Command(core.statusPresenter::openEditStatus))
            else
                MemberDetailsProps.ProfileType.Other,
            name = member.fullname,
            avatar = member.avatar,
            status = member.status,
            professions = member.professions.map { MemberDetailsProps.ProfileDataProps.MainInfo.ProfessionProps(it.profession.profession.name, it.company) },
            languages = member.languages?.joinToString { it.name },
            city = member.city,
            country = member.country,
            birthDate = member.birthDate,
            showAge = member.isShowingAge,
            mutualFriendsAvatars = member.mutualFriendsAvatars,
            mutualFriendsCount = member.mutualFriendsCount,
            openMutualFriends = if (member.isCurrentUser) null else Command(member.mutualFriends::open),
            removeFromFriends = if (member.isFriend) Command(member::removeFromFriends) else null
        )
    }

    fun addTabSelector() {
        // Maps the open page to the tab index: PERSONAL is 0, WORK is 1 and POSTS is 2. Because
        // when is used as an expression, a new MemberDetailsPage value will not compile until it
        // gets an index here.
        val pageId = when(member.currentlyOpenedDetailsPage) {
            MemberDetailsPage.PERSONAL -> 0
            MemberDetailsPage.WORK -> 1
            MemberDetailsPage.POSTS -> 2
        }
        list += MemberDetailsProps.ProfileDataProps.TabSelector(
                currentPosition = pageId,
                openPersonal = Command(member::switchToPersonalProfile),
                openWork = Command(member::switchToWorkProfile),
                openPosts = if (member.isCurrentUser)
                    Command(member::switchToPostsOnMyProfile)
                else
                    Command(member::switchToPostsOnProfile)

        )
    }

    fun addBio() {
        // Only the user's own profile gets a change command; for other members the Bio prop
        // carries null.
        val openBio: Command? = if(member.isCurrentUser)
            Command(core.system.currentUser.bio::openPersonal)
        else
            null
        list += MemberDetailsProps.ProfileDataProps.Bio(
            bio = member.bio,
            change = openBio
        )
    }

    fun addWorkBio() {
        val openWorkBio: Command? = if(member.isCurrentUser)
            Command(core.system.currentUser.bio::openWork)
        else
            null
        list += MemberDetailsProps.ProfileDataProps.WorkBio(
                bio = member.workBio,
                change = openWorkBio
        )
    }

    // On the user's own profile there are three states. With a nickname and an expired flag it
    // shows a reconnect prompt, with a nickname and no expiry it shows the connected state with
    // disconnect, and with no nickname it shows connect. The !! uses rely on the null check just
    // above them and on member.instagram not changing between reads.
    fun addInstagram() {
        val accountData = if(member.isCurrentUser) {
            when {
                member.instagram != null -> {
                    if (core.system.currentUser.isInstagramExpired) {
                        SocialNetworkProps.MySocialExpired(
                                connect = Command(core.instagramPresenter::connect)
                        )
                    } else {
                        SocialNetworkProps.MySocialConnected(
                                socialNickname = member.instagram!!,
                                disconnect = Command(member::disconnectInstagram),
                                isLoading = member.isInstagramLoading
                        )
                    }
                }
                else -> SocialNetworkProps.MySocialDisconnected(
                        connect = Command(core.instagramPresenter::connect)
                )
            }
        } else {
            // For another member, a nickname yields a view action bound to that nickname;
            // otherwise a fixed disconnected object is used.
            when {
                member.instagram != null -> SocialNetworkProps.MemberSocialConnected(
                        socialNickname = member.instagram!!,
                        viewProfile = CommandWith(core.activityOperations::openInstagramLink).bind(member.instagram!!)
                )
                else -> SocialNetworkProps.MemberSocialDisconnected
            }
        }
        // A null instagramMedia becomes an empty list. Each photo opens its own permalink through
        // the bound CommandWith.
        list += MemberDetailsProps.ProfileDataProps.Instagram(
                socialNetwork = accountData,
                instagramPhotos = member.instagramMedia.orEmpty().map {
                    MemberDetailsProps.InstagramPhotoProps(
                            id = it.igId,
                            imageUrl = it.upload.url,
                            open = CommandWith(core.activityOperations::openLink).bind(it.permalink)
                    )
                }
        )
    }

    // Follows the same pattern as addInstagram but has no expired state for the user's own
    // profile.
    fun addLinkedIn() {
        val accountData = if(member.isCurrentUser) {
            when {
                member.linkedIn != null -> {
                    SocialNetworkProps.MySocialConnected(
                        socialNickname = member.linkedIn!!,
                        disconnect = Command(member::disconnectLinkedIn),
                        isLoading = member.isLinkedinLoading
                    )
                }
                else -> SocialNetworkProps.MySocialDisconnected(
                    connect = Command(core.linkedinPresenter::connect)
                )
            }
        } else {
            when {
                member.linkedIn != null -> SocialNetworkProps.MemberSocialConnected(
                        socialNickname = member.linkedIn!!,
                        viewProfile = CommandWith(core.activityOperations::openInstagramLink).bind(member.linkedIn!!)
                )
                else -> SocialNetworkProps.MemberSocialDisconnected
            }
        }
        list += MemberDetailsProps.ProfileDataProps.LinkedIn(accountData)
    }

    // updateQuestsVisibility is left unbound, so the caller supplies the argument. Other members
    // get null here. loadMore is passed through from member.quests unchanged.
    fun addQuests() {
        list += MemberDetailsProps.ProfileDataProps.Quests(
            updateQuestVisibility = if (member.isCurrentUser) CommandWith(core.system.currentUser::updateQuestsVisibility) else null,
            userName = member.fullname,
            additionalInfoLoading = member.quests.isLoading,
            questsPagination = PaginationData2(
                list = member.quests.items.map { quest ->
                    MemberDetailsProps.QuestProps(
                        id = quest.id,
                        image = quest.image,
                        title = quest.name,
                        progress = quest.progress,
                        authors = quest.authors,
                        open = Command { core.activityOperations.openQuestDeeplink(quest.id) }
                    )
                },
                loadMore = member.quests.loadMoreIfCan
            ),
            showQuests = member.isShowingQuests
        )
    }

    // This helper is only reached for other members, and only when mutualEventsCount is not 0.
    // address is null when an event has no location.
    fun addEvents() {
        list += MemberDetailsProps.ProfileDataProps.Events(
            userName = member.fullname,
            additionalInfoLoading = member.mutualEvents.isLoading,
            mutualEvents = member.mutualEvents.events.map { event ->
                MemberDetailsProps.MutualEventProps(
                        id = event.id,
                        image = event.image.url,
                        date = event.formatEventDate(),
                        name = event.title,
                        address = event.location?.locationAddress,
                        hostName = event.author.fullname,
                        isPremium = event.isPremium,
                        isMyEvent = event.isMy,
                        open = Command(event::open)
                )
            }
        )
    }

    // On the user's own profile every title gets edit and remove actions. setAsPrimary is null on
    // the title that is already primary.
    fun addJobTitles() {
        list += MemberDetailsProps.ProfileDataProps.JobTitles(
                items = if (member.isCurrentUser) {
                    val items = member.professions.map { profession ->
                        MemberDetailsProps.ProfileDataProps.JobTitles.JobTitleItems.JobTitleProps(
                            id = profession.id,
                            name = profession.jobTitle.name,
                            company = profession.company,
                            customization = MemberDetailsProps.ProfileDataProps.JobTitles.JobTitleItems.JobTitleProps.CustomizationProps(
                                edit = Command(profession::edit),
                                setAsPrimary = if(profession.isPrimary) null else Command(profession::setAsPrimary),
                                remove = Command(profession::remove)
                            ),
                            isPrimary = profession.isPrimary
                        )
                    }.toMutableList<MemberDetailsProps.ProfileDataProps.JobTitles.JobTitleItems>()

                    // The add tile needs at least one title and a count below maxJobs. With
                    // maxJobs at 3, zero titles gives no tile, two titles gives a tile and three
                    // gives none. The addJobTitle argument below is passed in every case.
                    if (member.professions.isNotEmpty() && member.professions.size < maxJobs) {
                        items += MemberDetailsProps.ProfileDataProps.JobTitles.JobTitleItems.AddNewJobTitle(Command(member::addJobTitle))
                    }
                    items
                } else {
                     // Other members get the same fields but no customization actions.
                     member.professions.map { profession ->
                         MemberDetailsProps.ProfileDataProps.JobTitles.JobTitleItems.JobTitleProps(
                                id = profession.id,
                                name = profession.jobTitle.name,
                                company = profession.company,
                                customization = null,
                                isPrimary = profession.isPrimary
                        )
                     }
                },
                addJobTitle = Command(member::addJobTitle)
        )
    }

    // The user's own industries each carry a remove action. openIndustries is offered only while
    // the count is below maxIndustries: with maxIndustries at 5, four industries gives the command
    // and five gives null.
    fun addIndustries() {
        list += if (member.isCurrentUser) {
            MemberDetailsProps.ProfileDataProps.Industries(
                items = member.industries.map { industry ->
                    MemberDetailsProps.ProfileDataProps.Industries.IndustryProps(
                        name = industry.industryResponse.name,
                        remove = Command(industry::remove)
                    )
                },
                openIndustries = if (member.industries.size < maxIndustries) Command(member::editIndustries) else null
            )
        } else {
            // Other members get names only, with no remove or open actions.
            MemberDetailsProps.ProfileDataProps.Industries(
                items = member.industries.map { industry ->
                    MemberDetailsProps.ProfileDataProps.Industries.IndustryProps(
                            name = industry.industryResponse.name,
                            remove = null
                    )
                },
                openIndustries = null
            )
        }
    }

    // Always builds the MySocial variants, since only addCurrentUserSections calls it. The
    // connected state is never shown as loading.
    fun addTelegram() {
        val accountData = when {
            member.telegram != null -> SocialNetworkProps.MySocialConnected(
                    socialNickname = member.telegram!!,
                    disconnect = Command(core.system.telegram::disconnect),
                    isLoading = false
            )
            else -> SocialNetworkProps.MySocialDisconnected(
                    connect = Command(core.routingOperations::openConnectTelegram)
            )
        }
        list += MemberDetailsProps.ProfileDataProps.Telegram(accountData)
    }

    // Loading is checked first, so any items already present are hidden while loading. An empty,
    // finished list gives a placeholder; otherwise there is one Post entry per post, built with
    // HOME_FEED_ID and the topic shown.
    fun addPosts() {
        when {
            member.posts.isLoading -> {
                list += MemberDetailsProps.ProfileDataProps.PostsLoading()
            }
            member.posts.items.isEmpty() -> {
                list += MemberDetailsProps.ProfileDataProps.PostsEmpty()
            }
            else -> {
                list += member.posts.items.map { post ->
                    MemberDetailsProps.ProfileDataProps.Post(value = post.build(HOME_FEED_ID, isTopicShown = true))
                }
            }
        }
    }

    // Carries the open page so the placeholder can tell which tab is empty.
    fun addEmptyPage() {
        list += MemberDetailsProps.ProfileDataProps.PageEmpty(member.currentlyOpenedDetailsPage)
    }

    // The user's own tabs always show their sections, so the user can fill them in; only quests
    // are skipped when empty. There is no empty-page fallback here.
    fun addCurrentUserSections() {
        addMainInfo()
        addTabSelector()
        when (member.currentlyOpenedDetailsPage) {
            MemberDetailsPage.PERSONAL -> {
                addBio()
                addTelegram()
                addInstagram()
                // Quests are added only when at least one quest is loaded, on both kinds of
                // profile.
                if (member.quests.items.isNotEmpty()) addQuests()
            }
            MemberDetailsPage.WORK -> {
                addWorkBio()
                addJobTitles()
                addIndustries()
            }
            MemberDetailsPage.POSTS -> addPosts()
        }
    }

    // For other members each section is added only when it has content.
    fun addOtherUserSections() {
        addMainInfo()
        addTabSelector()
        // Used to show an empty page when no section was added for the tab
        val startSize = list.size
        when (member.currentlyOpenedDetailsPage) {
            MemberDetailsPage.PERSONAL -> {
                if (member.bio != null) addBio()
                if (member.instagram != null) addInstagram()
                if (member.mutualEventsCount != 0) addEvents()
                if (member.quests.items.isNotEmpty()) addQuests()
                // For example, with a null bio, no instagram, a mutualEventsCount of 0 and no
                // quests, nothing is appended after the tab selector. The size still equals
                // startSize, so PageEmpty is added.
                if (startSize == list.size) addEmptyPage()
            }
            MemberDetailsPage.WORK -> {
                if (member.workBio != null) addWorkBio()
                if (member.professions.isNotEmpty()) addJobTitles()
                if (member.industries.isNotEmpty()) addIndustries()
                // Same fallback for the work tab: with a null workBio, no professions and no
                // industries, only PageEmpty follows the tab selector.
                if (startSize == list.size) addEmptyPage()
            }
            // The posts tab skips the startSize check because addPosts always appends either a
            // loading entry, an empty entry or the posts.
            MemberDetailsPage.POSTS -> addPosts()
        }
    }

    when {
        // isCurrentUser alone decides which sequence runs.
        member.isCurrentUser -> addCurrentUserSections()
        else -> addOtherUserSections()
    }
    // The mutable list is returned typed as a read-only List.
    return list
}
