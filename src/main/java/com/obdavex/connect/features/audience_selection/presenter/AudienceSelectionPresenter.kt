/*
 * Builds the audience-selection view props from the current post audience. It maps that audience
 * to one selected-audience case and wraps the audience actions and the screen pop as commands.
 */
package com.obdavex.connect.features.audience_selection.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.features.audience_selection.ui.AudienceSelectionProps
import com.obdavex.connect.utils.Command

class AudienceSelectionPresenter(val core: Core) : BasePresenter<AudienceSelectionProps>(core) {
    override fun build(): AudienceSelectionProps {
        val audience = core.system.feed.createPostAudience

        // Friends is checked first, so friends true with selectedNetworkId "n1" yields Friends;
        // neither condition gives NotSelected.
        val selectedAudience = when {
            audience.isFriendsAudience() -> {
                AudienceSelectionProps.SelectedAudienceProps.Friends
            }
            audience.networkAudience.selectedNetworkId != null -> {
                AudienceSelectionProps.SelectedAudienceProps.Network
            }
            else -> {
                AudienceSelectionProps.SelectedAudienceProps.NotSelected
            }
        }

        // The commands bind method references, so each tap dispatches through the audience object.
        return AudienceSelectionProps(
            selectedAudience,
            Command(audience::friendsAudienceSelected),
            Command(audience::networksAudienceSelected),
            Command(audience::circlesAudienceSelected),
            Command(core::popCurrentScreen)
        )
    }
}
