/*
 * An immutable render model for the audience screen, holding the current selection and one command
 * per user action.
 */
package com.obdavex.connect.features.audience_selection.ui

import com.obdavex.connect.utils.Command

class AudienceSelectionProps(
    val selectedAudience: SelectedAudienceProps,
    val selectFriendsAudience: Command,
    val selectNetworksAudience: Command,
    val selectCirclesAudience: Command,
    val close: Command,
) {
    /**
     * A closed set of selection states whose cases are singletons, so the fragment's is checks
     * compare by case alone.
     */
    sealed class SelectedAudienceProps {
        object NotSelected : SelectedAudienceProps()
        object Friends : SelectedAudienceProps()
        object Network : SelectedAudienceProps()
    }
}
