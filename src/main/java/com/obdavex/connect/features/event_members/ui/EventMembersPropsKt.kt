@file:JvmName("EventMembersPropsKt")

package com.obdavex.connect.features.event_members.ui

import com.obdavex.connect.utils.view.recycler.PaginationData2

/**
 * Each of these four helpers returns null while loading, or when that list holds the other page
 * type, so for one list at most one of its member and search paginations is non-null.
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
