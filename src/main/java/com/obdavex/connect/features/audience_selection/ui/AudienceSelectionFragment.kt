/*
 * A full-screen view shows which audience is selected and forwards taps to the commands carried in
 * AudienceSelectionProps. The props arrive as injected LiveData, observed from onActivityCreated
 * against the view lifecycle. Every non-null emission runs render, which redraws the indicators
 * and rebinds each click handler. The fragment keeps no selection state of its own.
 */
package com.obdavex.connect.features.audience_selection.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.databinding.FragmentAudienceSelectorBinding
import com.obdavex.connect.features.base.BaseViewBindingFullScreenFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.clickWithAnim
import com.obdavex.connect.utils.extensions.visibleIf
import org.kodein.di.generic.instance

class AudienceSelectionFragment : BaseViewBindingFullScreenFragment<FragmentAudienceSelectorBinding>(){
    /**
     * Resolved through Kodein on first access, which here happens in onActivityCreated.
     */
    private val props: LiveData<AudienceSelectionProps> by instance()

    override fun bind(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): FragmentAudienceSelectorBinding =
        FragmentAudienceSelectorBinding.inflate(layoutInflater, container, attachToRoot)

    override fun setupViews() {
        super.setupViews()
        // Fade-through is applied both when entering and when leaving this destination.
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and a
        // recreated view gets a single fresh observer.
        props.observe(
            viewLifecycleOwner,
            {
                if (it != null) render(it)
            },
        )
    }

    /**
     * Handlers are reassigned on every call, so taps always run the commands from the latest
     * props. The title and the image of one audience run the same command; the titles use the
     * animated click variant.
     */
    fun render(props: AudienceSelectionProps) {
        withBinding {
            // With NotSelected, both indicator checks receive false.
            isFriendsSelectedImage.visibleIf(
                props.selectedAudience is AudienceSelectionProps.SelectedAudienceProps.Friends,
            )

            isNetworkSelectedImage.visibleIf(
                props.selectedAudience is AudienceSelectionProps.SelectedAudienceProps.Network,
            )

            friendsAudienceTitle.clickWithAnim(props.selectFriendsAudience)
            networksAudienceTitle.clickWithAnim(props.selectNetworksAudience)

            friendsAudienceImage.click(props.selectFriendsAudience)
            networksAudienceImage.click(props.selectNetworksAudience)

            backArrowImageView.click(props.close)
        }
    }
}
