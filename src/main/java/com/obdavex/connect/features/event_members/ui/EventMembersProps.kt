/*
 * Immutable UI state for an event-members screen: screen-level commands plus a state that is
 * either Loading or Loaded with two lists, accepted and invited. Each list carries its own count,
 * search query and query commands, and a PageType holding exactly one pagination, either search
 * results or member rows. The extension functions at the end unpack one list's pagination of one
 * page type, returning null while loading or when that list is in the other mode.
 */
package com.obdavex.connect.features.event_members.ui

import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.view.recycler.PaginationData2

/**
 * The invite command is nullable, so the screen may have no invite action at all.
 */
class EventMembersProps(
    val invite: Command?,
    val close: Command,
    val eventMembers: EventMembers,
    val refresh: Command
) {

    /**
     * Loading carries no lists; Loaded always holds both lists together.
     */
    sealed class EventMembers {
        class Loaded(
            val acceptedMembers: EventMembersListProps,
            val invitedMembers: EventMembersListProps,
        ): EventMembers()
        object Loading : EventMembers()
    }

    class EventMembersListProps(
        val count: Int,

        val type: PageType,

        val query: String?,
        val queryChanged: CommandWith<String>,
        val clearQuery: Command,
    ) {
        /**
         * A list's rows come from either SearchData or MembersData, never both, and the two use
         * different row types.
         */
        sealed class PageType {
            class SearchData(val pagination: PaginationData2<GuestMemberProps>) : PageType()

            class MembersData(
                val pagination: PaginationData2<InvitedItemsProps>
            ) : PageType()
        }
    }

    /**
     * One MembersData pagination mixes network rows, member rows and header rows; Header only
     * records whether it heads the network rows.
     */
    sealed class InvitedItemsProps {
        class Network(
            val id: String,
            val name: String,
            val image: String?,
            val usersCount: Int,
            val open: Command
        ): InvitedItemsProps()

        class Member(
            val id: String,
            val fullName: String,
            val avatar: String?,
            val isFriend: Boolean,
            val openProfile: Command?
        ) : InvitedItemsProps()

        class Header(
            val isNetworkHeader: Boolean
        ) : InvitedItemsProps()
    }

    class GuestMemberProps(
        val fullName: String,
        val avatar: String?,
        val isFriend: Boolean,
        val openProfile: Command?
    )
}

/**
 * Example: Loaded whose accepted list is in SearchData mode gives null here, while
 * acceptedMembersSearchPagination returns that pagination.
 */
fun EventMembersProps.EventMembers.acceptedMembersPagination(): PaginationData2<EventMembersProps.InvitedItemsProps>? =
    if (this is EventMembersProps.EventMembers.Loaded) {
        (acceptedMembers.type as? EventMembersProps.EventMembersListProps.PageType.MembersData)?.pagination
    } else {
        null
    }

fun EventMembersProps.EventMembers.acceptedMembersSearchPagination(): PaginationData2<EventMembersProps.GuestMemberProps>? =
    if (this is EventMembersProps.EventMembers.Loaded) {
        (acceptedMembers.type as? EventMembersProps.EventMembersListProps.PageType.SearchData)?.pagination
    } else {
        null
    }

/**
 * Same unpacking as for the accepted list, applied to invitedMembers.
 */
fun EventMembersProps.EventMembers.invitedMembersPagination(): PaginationData2<EventMembersProps.InvitedItemsProps>? =
    if (this is EventMembersProps.EventMembers.Loaded) {
        (invitedMembers.type as? EventMembersProps.EventMembersListProps.PageType.MembersData)?.pagination
    } else {
        null
    }

fun EventMembersProps.EventMembers.invitedMembersSearchPagination(): PaginationData2<EventMembersProps.GuestMemberProps>? =
    if (this is EventMembersProps.EventMembers.Loaded) {
        (invitedMembers.type as? EventMembersProps.EventMembersListProps.PageType.SearchData)?.pagination
    } else {
        null
    }
