/*
 * Shows the chat-details layout for a chat that is being created, driven by a LiveData of
 * ChatDetailsProps resolved from Kodein. Each emission goes through render, which rebinds every
 * view and wires taps to lambdas inside the props. Tapping the avatar opens ImagePicker. Its
 * result arrives in onActivityResult, which hands the first image's path to the addAvatar callback
 * of the latest props, but only when their type is ChatCreate.
 */
package com.obdavex.connect.features.chats.create.info

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.features.chats.details.chat_details.ui.ChatDetailsProps
import com.obdavex.connect.features.chats.details.chat_details.ui.ChatEditableMembersAdapter
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.image.ImageLoaderManager
import kotlinx.android.synthetic.main.fragment_chat_details.view.*
import org.kodein.di.generic.instance
import timber.log.Timber

class CreateChatInfoFragment : BaseFragment() {

    /**
     * The props are resolved by Kodein with CREATE_CHAT_INFO_PROPS_ARG as the instance argument.
     */
    private val props: LiveData<ChatDetailsProps> by instance(arg = CREATE_CHAT_INFO_PROPS_ARG)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return doInflate(inflater, container, R.layout.fragment_chat_details)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner ties updates to the view's life. Null values are
        // skipped, so the screen keeps its last rendering.
        props.observe(viewLifecycleOwner, Observer { props ->
            props ?: return@Observer
            render(props)
        })
    }

    private fun render(props: ChatDetailsProps) {
        requireView().backArrowImageView click props.back
        requireView().chatNameInput.setTextWithPrefetch(props.name)
        requireView().description.setTextWithPrefetch(props.description)
        // The listener is removed before isChecked is set and attached again afterwards, so a
        // programmatic update never calls muteUnmuteChat. Only user toggles reach it.
        requireView().muteSwitch.setOnCheckedChangeListener(null)
        requireView().muteSwitch.isChecked = props.isChatMuted
        requireView().muteSwitch.setOnCheckedChangeListener { _, _ -> props.muteUnmuteChat.invoke() }
        requireView().emptyChatImage visibleIf (props.avatar is ChatDetailsProps.Photo.Empty)
        // Leave-group shows only for the Admin and User types, and the start button shows only for
        // ChatCreate.
        requireView().leaveGroup visibleIf ((props.type is ChatDetailsProps.ChatType.Admin) || (props.type is ChatDetailsProps.ChatType.User))
        requireView().startChatButton visibleIf (props.type is ChatDetailsProps.ChatType.ChatCreate)
        // Only a ByFile photo is loaded. Any other photo leaves the ImageView as it was.
        requireView().chatAvatar loadChatAvatar props.avatar
        when (props.type) {
            is ChatDetailsProps.ChatType.ChatCreate -> {
                // The count fills the string resource with the member list size. With three
                // members, "3" is passed.
                requireView().membersCount.setTextWithPrefetch(
                    getString(
                        R.string.messaging_group_members_count,
                        props.type.members.size.toString()
                    )
                )
                // The start button is disabled while startGroupChat is null.
                requireView().startChatButton.isEnabled = props.type.startGroupChat != null
                requireView().description click props.type.changeDescription
                requireView().startChatButton click props.type.startGroupChat
                requireView().chatNameInput click props.type.changeName
                requireView().editImage visibleIf (props.avatar !is ChatDetailsProps.Photo.Empty)
                // A new adapter built from the full props replaces the old one on every render.
                requireView().chatUsers.setEditableChatUsersAdapter(props)
            }
            else -> {}
        }
        // The picker is set for one image, with the camera allowed and video left out.
        requireView().chatAvatar click {
            ImagePicker
                .create(this)
                .returnMode(ReturnMode.ALL)
                .includeVideo(false)
                .single()
                .showCamera(true)
                .start()
        }
    }

    private infix fun ImageView.loadChatAvatar(photo: ChatDetailsProps.Photo) {
        when (photo) {
            is ChatDetailsProps.Photo.ByFile -> ImageLoaderManager.loadCircularBitmapFromFile(this, photo.file)
            else -> return
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("requestCode: $requestCode, resultCode: $resultCode, data: $data")
        // ImagePicker.shouldHandle filters the results, so other results are only logged. The
        // avatar is forwarded only if the current props value is of type ChatCreate.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            when (val type = props.value?.type) {
                is ChatDetailsProps.ChatType.ChatCreate -> type.addAvatar invoke ImagePicker.getFirstImageOrNull(data).path
                else -> {}
            }
        }
    }

    private fun RecyclerView.setEditableChatUsersAdapter(props: ChatDetailsProps) {
        adapter = ChatEditableMembersAdapter(props)
    }
}

/**
 * This key is the Kodein argument used to resolve the props LiveData.
 */
const val CREATE_CHAT_INFO_PROPS_ARG = "create_chat"
