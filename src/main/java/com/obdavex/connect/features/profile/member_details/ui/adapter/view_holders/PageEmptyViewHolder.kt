/*
 * Picks the message for an empty member details page by mapping the page in the props to a string
 * resource. WORK and POSTS share one message and PERSONAL has its own.
 */
package com.obdavex.connect.features.profile.member_details.ui.adapter.view_holders

import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewPageEmptyItemBinding
import com.obdavex.connect.features.profile.member_details.state.GlobalMemberDetailsState.MemberDetailsState.MemberDetailsPage
import com.obdavex.connect.features.profile.member_details.ui.MemberDetailsProps
import com.obdavex.connect.utils.extensions.setTextIfChanged

class PageEmptyViewHolder(
    private val binding: ViewPageEmptyItemBinding
) : ProfileDataViewHolder(binding.root) {

    fun bind(props: MemberDetailsProps.ProfileDataProps.PageEmpty) {
        binding.empty.setTextIfChanged(
            binding.root.context.getString(
                when (props.page) {
                    MemberDetailsPage.WORK,
                    MemberDetailsPage.POSTS -> R.string.user_profile_empty_work_page
                    MemberDetailsPage.PERSONAL -> R.string.user_profile_empty_personal_page
                }
            )
        )
    }
}
