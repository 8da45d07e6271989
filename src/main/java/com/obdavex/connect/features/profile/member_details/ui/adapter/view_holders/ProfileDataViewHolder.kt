/*
 * Open base type for the profile list's view holders, so one adapter can hold them all.
 */
package com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class ProfileDataViewHolder(view: View) : RecyclerView.ViewHolder(view)
