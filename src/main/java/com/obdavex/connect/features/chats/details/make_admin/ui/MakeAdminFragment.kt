/*
 * Shows a member list where a new admin is picked, then asks for confirmation in a dialog whose
 * yes action runs props.leaveGroup. State comes as MakeAdminProps from an injected LiveData, and
 * each value redraws the whole screen: the back button, whether save is enabled, the dialog
 * contents and the member rows. One lazily built adapter is attached in onViewCreated, gets new
 * items on each render and is detached in onDestroyView.
 */
package com.obdavex.connect.features.chats.details.make_admin.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.popup.DialogUtils
import org.kodein.di.generic.instance

class MakeAdminFragment : BaseFragment() {


    /**
     * Resolved through Kodein; every non-null value emitted here is passed to render.
     */
    private val props: LiveData<MakeAdminProps> by instance()

    /**
     * Starts with an empty list and stays empty until the first props arrive; as a fragment field
     * it outlives any single view.
     */
    private val adapter: MakeAdminMemberListAdapter by lazy {
        MakeAdminMemberListAdapter(emptyList())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return doInflate(inflater, container, R.layout.fragment_make_admin)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound to viewLifecycleOwner so render, which calls requireView, only runs while the view
        // exists; null values are skipped.
        props.observe(viewLifecycleOwner, Observer {
            it?.let(::render)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val groupChatUsersList = requireView().findViewById<RecyclerView>(R.id.groupChatUsersList)
        groupChatUsersList.adapter = adapter
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here before the view is torn down.
        requireView().findViewById<RecyclerView>(R.id.groupChatUsersList).adapter = null
        super.onDestroyView()
    }

    private fun render(props: MakeAdminProps) {
        val backArrowImageView = requireView().findViewById<ImageButton>(R.id.backArrowImageView)

        backArrowImageView.click(props.close)

        val save = requireView().findViewById<MaterialButton>(R.id.save)
        // Save is enabled only once a name exists to fill the dialog title, e.g. after a member
        // row has set a new admin.
        save.isEnabled = props.fullname != null

        val saveButton = requireView().findViewById<MaterialButton>(R.id.save)

        // The listener is replaced on every render, so the dialog always uses the latest avatar,
        // name and leaveGroup.
        saveButton.click {
            DialogUtils.createImageTitleMessageYesNoDialog(
                requireActivity(),
                userImageUrl = props.avatar,
                title = getString(R.string.messaging_as_admin_title, props.fullname),
                message = getString(R.string.messaging_as_admin_message),
                yes = props.leaveGroup,
                yesText = R.string.messaging_as_admin_yes,
                noText = R.string.messaging_as_admin_cancel
            ).show()
        }
        
        adapter.items = props.members
        // Redraws every row with no diffing, so each row's activated state is rebuilt from
        // isNewAdmin.
        adapter.notifyDataSetChanged()

    }
}
