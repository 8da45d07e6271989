/*
 * Shows a user's mutual friends on a full-screen page. onActivityCreated gets a LiveData of
 * MutualFriendsProps from the Kodein container, keyed by the auth0userId navigation argument, and
 * renders each non-null emission. render wires the back arrow, sets a pluralised title from
 * friendsAmount, and passes friendsPagination to the EpoxyPaginationHandler. That handler maps
 * each MutualFriend in the page data to a UserItemHolder_ model.
 */
package com.obdavex.connect.features.profile.mutual_friends

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import com.google.android.material.transition.MaterialFadeThrough
import com.obdavex.connect.R
import com.obdavex.connect.databinding.FragmentMutualFriendsBinding
import com.obdavex.connect.features.base.BaseViewBindingFullScreenFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.view.recycler.EpoxyPaginationHandler
import org.kodein.di.generic.instance

class MutualFriendsFragment : BaseViewBindingFullScreenFragment<FragmentMutualFriendsBinding>() {

    private lateinit var props: LiveData<MutualFriendsProps>
    private val args: MutualFriendsFragmentArgs by navArgs()

    override fun bind(layoutInflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) =
        FragmentMutualFriendsBinding.inflate(layoutInflater, container, attachToRoot)

    override fun setupViews() {
        super.setupViews()

        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val props: LiveData<MutualFriendsProps> by instance(arg = args.auth0userId)
        this.props = props

        // Observing with viewLifecycleOwner ties updates to the view's lifecycle, and null
        // emissions are skipped.
        props.observe(viewLifecycleOwner, Observer {
            it?.let { props: MutualFriendsProps ->
                render(props)
            }
        })
    }

    fun render(props: MutualFriendsProps) = withBinding {
        toolbar.backArrowImageView.click(props.back)

        // friendsAmount picks the plural form and also fills the count placeholder, so 1 selects
        // the singular string and 3 the plural form with "3".
        toolbar.title.setTextIfChanged(resources.getQuantityString(R.plurals.profile_mutual_friends, props.friendsAmount, props.friendsAmount.toString()))

        // setup runs on every render, not just once.
        pagination.setup(mutualFriendsRecycler)
        pagination.update(props.friendsPagination) { data ->
            data?.list?.map {
                // MutualFriend is not a data class, so its hashCode is identity-based, and a new
                // instance for the same friend gets a different model id.
                UserItemHolder_()
                    .id("${it.id}${it.hashCode()}")
                    .fullName(it.name)
                    .avatar(it.avatar)
                    .open(it.open)
                    .addTo(this)
            }
        }

    }

    var pagination = EpoxyPaginationHandler<MutualFriend>()

}
