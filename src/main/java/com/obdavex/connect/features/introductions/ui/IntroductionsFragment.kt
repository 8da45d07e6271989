/*
 * Shows a full-screen list of introduction cards. The DI container supplies a LiveData of
 * IntroductionsProps, and the fragment observes it once the activity is created. Each non-null
 * value goes to render, which rebuilds one card model per list item.
 */
package com.obdavex.connect.features.introductions.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.databinding.FragmentIntroductionsBinding
import com.obdavex.connect.features.base.BaseViewBindingFullScreenFragment
import org.kodein.di.generic.instance

class IntroductionsFragment : BaseViewBindingFullScreenFragment<FragmentIntroductionsBinding>() {
    /**
     * Resolved from the Kodein container by delegation. The fragment only reads this LiveData and
     * never posts to it.
     */
    private val props: LiveData<IntroductionsProps> by instance()

    override fun bind(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ) = FragmentIntroductionsBinding.inflate(layoutInflater, container, attachToRoot)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Tying the observer to viewLifecycleOwner stops delivery when the view is destroyed. Null
        // emissions are ignored, so the last rendered list stays on screen.
        props.observe(viewLifecycleOwner, Observer { props -> props?.let { render(it) } })
    }

    override fun setupViews() {
        super.setupViews()
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
    }

    fun render(props: IntroductionsProps) {
        withBinding {
            // withModels rebuilds the whole model set on every call. item.id is the key that lets
            // cards be matched between rebuilds, so duplicate ids in one list would clash.
            introductionsRecycler.withModels {
                // map is used only for its side effect: addTo registers each holder, and the
                // returned list is discarded. An empty props.list leaves the recycler empty.
                props.list.map { item ->
                    IntroductionHolder_()
                        .id(item.id)
                        .fullname(item.name)
                        .language(item.language)
                        .profession(item.profession)
                        .avatars(item.photos)
                        .bio(item.bio)
                        .mutualFriendsAvatars(item.mutualFriendsAvatars)
                        .mutualFriendsCount(item.mutualFriendsCount)
                        .openMutualFriends(item.openMutualFriends)
                        .addTo(this)
                }
            }
        }
    }

}
