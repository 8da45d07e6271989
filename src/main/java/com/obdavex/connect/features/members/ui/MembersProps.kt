/*
 * Holds everything the members screen renders as plain values plus Command callbacks, so the view
 * reads state and invokes commands without owning logic. The four top-level commands are always
 * present. members holds one of three states: Loading, NoConnection with its own props, or Loaded.
 */
package com.obdavex.connect.features.members.ui

import com.obdavex.connect.features.no_connection.NoConnectionProps
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.view.recycler.EpoxyPaginationData

class MembersProps(
    val searchMembers: Command,
    val members: MembersType,
    val openIntroductions: Command,
    val openNearby: Command,
    val openFriends: Command
) {
    sealed class MembersType {
        object Loading : MembersType()

        class NoConnection(
            val noConnectionProps: NoConnectionProps
        ): MembersType()

        /**
         * A Loaded list mixes a title, per-network new members, friend requests and nearby data in
         * one paginated list, so a when over MembersSectionItem must handle every subtype.
         */
        class Loaded(
            val refresh: Command,
            val items: EpoxyPaginationData<MembersSectionItem>
        ) : MembersType() {
            sealed class MembersSectionItem {
                object NewMembersTitle : MembersSectionItem()

                class NewMembersNetworksProps(
                    val networkId: String,
                    val networkName: String,
                    val newPeople: List<MemberProps>,
                    val seeAll: Command
                ) : MembersSectionItem()

                class FriendRequestsProps(
                    val requests: List<FriendRequestProps>,
                    val amount: Int,
                    val seeAll: Command
                ) : MembersSectionItem()

                /**
                 * Nearby data has its own Loading, Loaded and NoPermission states, so the other
                 * sections can show while location results are pending or blocked.
                 */
                sealed class NearbyMembersData : MembersSectionItem() {
                    object Loading : NearbyMembersData()
                    class Loaded(
                        val meetMembers: MembersNearMeProps
                    ) : NearbyMembersData() {
                        class MembersNearMeProps(
                            val members: List<MemberProps>,
                            val seeAll: Command
                        )
                    }

                    class NoPermission(val getPermission: Command) : NearbyMembersData()
                }
            }
        }
    }

    class FriendRequestProps(
        val id: String,
        val name: String,
        val profession: String?,
        val avatar: String?,
        val openProfile: Command,
        val accept: Command,
        val decline: Command
    )

    /**
     * As a data class, MemberProps compares all fields including openProfile, so equality also
     * depends on the Command values. FriendRequestProps, a plain class, compares by identity.
     */
    data class MemberProps(
        val id: String,
        val name: String,
        val avatar: String?,
        val isFriend: Boolean,
        val profession: String?,
        val openProfile: Command
    )
}
