/*
 * Wraps the empty posts view with no binding logic.
 */
package com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders

import android.view.View

class PostsEmptyViewHolder(
    private val view: View
) : ProfileDataViewHolder(view)
