@file:JvmName("CommentsPropsKt")

package com.obdavex.connect.features.comments.ui

import com.obdavex.connect.utils.view.recycler.PaginationData2

/**
 * Returns null unless the state is Loaded, for example while Loading or Empty.
 */
fun CommentsProps.commentsPagination(): PaginationData2<CommentsProps.ItemProps>? =
  (this.commentsPropsState as? CommentsProps.CommentsPropsState.Loaded)?.commentsPagination
