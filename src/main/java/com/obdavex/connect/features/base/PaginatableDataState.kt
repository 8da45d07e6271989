package com.obdavex.connect.features.base

data class PaginatableDataState(
  val itemIds: List<String> = emptyList(),
  val endCursor: String? = null,
  val hasNextPage: Boolean = false,
  val isLoading: Boolean = true,
  val isLoadingMore: Boolean = false,
  val permissionAlertSent: Boolean = false
) {
  /** Immutable function to return current list of with the new [id] removed */
  fun clear(id: String): PaginatableDataState {
    // Only the first matching id is removed, and an id that is missing leaves the list unchanged.
    val list = itemIds.toMutableList()
    list.remove(id)

    return copy(
        itemIds = list
    )
  }

  /** Immutable function to return current list of with the new [id] added */
  fun add(id: String): PaginatableDataState {
    val list = itemIds.toMutableList()
    // Newest first with no check for duplicates, e.g. ["a","b"] plus "c" gives ["c","a","b"].
    list.add(0, id)

    return copy(
        itemIds = list
    )
  }
}
