/*
 * Holds the accumulated items of one reaction list, plus its paging cursor and whether more pages
 * exist.
 */
package com.obdavex.connect.features.reacted_members.state

class ReactedMembersItemsState(var items: MutableList<ReactedMember>, var endCursor: String?, var hasNextPage: Boolean)
