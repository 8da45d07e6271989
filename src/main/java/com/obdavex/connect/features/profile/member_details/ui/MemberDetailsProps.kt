/*
 * Immutable view data for a member profile screen, covering both the viewer's own profile and
 * another member's. MemberDetailsProps holds the header fields, a photo carousel, the friendship
 * state and a paginated list of mixed content rows. Each row is one variant of the sealed
 * ProfileDataProps, so a renderer can branch exhaustively with a when over the list. User actions
 * arrive as Command or CommandWith values built elsewhere. The nullable ones may be absent, so the
 * UI must handle each missing action.
 */
package com.obdavex.connect.features.profile.member_details.ui

import com.obdavex.connect.data.ReportModel
import com.obdavex.connect.features.feed.ui.PostProps
import com.obdavex.connect.features.profile.member_details.state.GlobalMemberDetailsState
import com.obdavex.connect.features.profile.my_profile.ui.CurrentUserProfileProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData2

/**
 * Top-level screen state. The header fields sit beside profileDataPagination, which carries every
 * scrollable row. friendStatus, message, report and showConfirmationPopup are nullable, while back
 * and logout must always be supplied.
 */
class MemberDetailsProps(
    val name: String,
    val userId: String,
    val isCurrentUser: Boolean,
    val images: ProfileImages,
    val report: CommandWith<ReportModel>?,
    val friendStatus: FriendStatusProps?,
    val message: Command?,
    val showConfirmationPopup: Command?,
    val profileDataPagination: PaginationData2<ProfileDataProps>,
    val isMorePostsLoading: Boolean,
    val back: Command,
    val logout: Command
) {

    /**
     * The carousel index lives in the props rather than the view. Swipes are reported through
     * positionChanged with the new index, and the displayed page follows whatever position the
     * next props instance carries.
     */
    class ProfileImages(
        val items: List<CurrentUserProfileProps.ProfileImageProps>,
        val openEditPhotos: Command,
        val position: Int,
        val positionChanged: CommandWith<Int>
    )

    /**
     * Four mutually exclusive relationship states, each carrying only the actions valid in that
     * state. Friend is an object because it holds no data or commands.
     */
    sealed class FriendStatusProps {
        class NotFriend(
            val sendRequest: Command,
            val cancelRequest: Command
        ) : FriendStatusProps()

        object Friend : FriendStatusProps()

        class MyFriendRequestPending(
            val cancelRequest: Command
        ) : FriendStatusProps()

        class UserFriendRequestPending(
            val approve: Command,
            val reject: Command
        ) : FriendStatusProps()
    }

    /**
     * Separates the viewer's own profile from someone else's. Only My carries edit actions, so a
     * when over this type decides whether editing controls exist.
     */
    sealed class ProfileType {
        class My(
            val editPersonalInfo: Command,
            val editStatus: Command
        ) : ProfileType()

        object Other : ProfileType()
    }

    /**
     * Row variants for the profile's list. Pagination data is typed on this sealed base, so
     * content, tab selector, loading and empty markers can share one list.
     */
    sealed class ProfileDataProps {
        class Images(
            val isCurrentUser: Boolean,
            val openEditPhotos: Command,
            val images: List<CurrentUserProfileProps.ProfileImageProps>
        ) : ProfileDataProps()

        class MainInfo(
            val type: ProfileType,
            val name: String,
            val avatar: String?,
            val status: String?,
            val professions: List<ProfessionProps>,
            val languages: String?,
            val city: String?,
            val country: String?,
            val birthDate: String?,
            val showAge: Boolean,
            val mutualFriendsAvatars: List<String>,
            val mutualFriendsCount: Int,
            val openMutualFriends: Command?,
            val removeFromFriends: Command?
        ) : ProfileDataProps() {
            /**
             * This is the only data class in the file. Two entries with the same name and company
             * compare equal by value, while the other props classes compare by identity.
             */
            data class ProfessionProps(
                val name: String?,
                val company: String?
            )
        }

        /**
         * currentPosition tells the selector which tab to highlight. Each tab has its own open
         * command rather than a single index callback.
         */
        class TabSelector(
            val currentPosition: Int,
            val openPersonal: Command,
            val openWork: Command,
            val openPosts: Command
        ) : ProfileDataProps()

        class Bio(
            val bio: String?,
            val change: Command?
        ) : ProfileDataProps()

        class Instagram(
            val socialNetwork: SocialNetworkProps,
            val instagramPhotos: List<InstagramPhotoProps>
        ) : ProfileDataProps()

        class Telegram(
            val socialNetwork: SocialNetworkProps
        ) : ProfileDataProps()

        class LinkedIn(
            val socialNetwork: SocialNetworkProps
        ) : ProfileDataProps()

        class WorkBio(
            val bio: String?,
            val change: Command?
        ) : ProfileDataProps()

        /**
         * showQuests and updateQuestVisibility travel together. The nullable command lets the
         * toggle exist only when a command is supplied, and additionalInfoLoading covers a fetch
         * still in progress.
         */
        class Quests(
            val updateQuestVisibility: CommandWith<Boolean>?,
            val userName: String,
            val additionalInfoLoading: Boolean,
            val questsPagination: PaginationData2<QuestProps>,
            val showQuests: Boolean
        ) : ProfileDataProps()

        class Events(
            val userName: String,
            val additionalInfoLoading: Boolean,
            val mutualEvents: List<MutualEventProps>
        ) : ProfileDataProps()

        class Industries(
            val items: List<IndustryProps>,
            val openIndustries: Command?
        ) : ProfileDataProps() {
            class IndustryProps(
                val name: String,
                val remove: Command?
            )
        }

        class JobTitles(
            val items: List<JobTitleItems>,
            val addJobTitle: Command
        ) : ProfileDataProps() {
            /**
             * Real job titles and the add row share one list, so a renderer must handle both
             * variants when iterating items.
             */
            sealed class JobTitleItems {
                class JobTitleProps(
                    val id: String,
                    val name: String,
                    val company: String?,
                    val customization: CustomizationProps?,
                    val isPrimary: Boolean
                ) : JobTitleItems() {
                    /**
                     * Attached only when the entry may be customized. setAsPrimary is nullable on
                     * its own, so an entry can be editable and removable without being promotable.
                     */
                    class CustomizationProps(
                        val edit: Command,
                        val setAsPrimary: Command?,
                        val remove: Command
                    )
                }

                class AddNewJobTitle(
                    val add: Command
                ) : JobTitleItems()
            }
        }

        class Post(
            val value: PostProps
        ) : ProfileDataProps()

        /**
         * Both markers have no fields but are classes rather than objects, so each instance is
         * distinct under equality.
         */
        class PostsLoading : ProfileDataProps()

        class PostsEmpty : ProfileDataProps()

        /**
         * Empty marker tagged with the page it belongs to, so the message can differ per tab.
         */
        class PageEmpty(
            val page: GlobalMemberDetailsState.MemberDetailsState.MemberDetailsPage
        ) : ProfileDataProps()
    }

    class QuestProps(
        val id: String,
        val image: String?,
        val title: String,
        val progress: Double,
        val authors: List<String>,
        val open: Command
    )

    class InstagramPhotoProps(
        val id: String,
        val imageUrl: String,
        val open: Command
    )

    class MutualEventProps(
        val id: String,
        val image: String?,
        val date: String,
        val name: String,
        val address: String?,
        val hostName: String,
        val isPremium: Boolean,
        val isMyEvent: Boolean,
        val open: Command
    )
}
