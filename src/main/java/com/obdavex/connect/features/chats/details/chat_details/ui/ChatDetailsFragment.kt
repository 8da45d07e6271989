/*
 * Shows the details screen of a chat and re-renders it from each ChatDetailsProps value emitted by
 * the injected LiveData. The fragment keeps no state of its own: every click and switch handler
 * forwards to commands carried in the current props. The chat type decides which actions are
 * bound. Images picked through ImagePicker come back through onActivityResult and go to the Admin
 * type's changeImage command.
 */
package com.obdavex.connect.features.chats.details.chat_details.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.Switch
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.google.android.material.button.MaterialButton
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFragment
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.setTextWithPrefetch
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.image.ImageLoaderManager
import com.obdavex.connect.utils.popup.DialogUtils
import org.kodein.di.generic.instance
import timber.log.Timber

class ChatDetailsFragment : BaseFragment() {

  private val props: LiveData<ChatDetailsProps> by instance()

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    return doInflate(inflater, container, R.layout.fragment_chat_details)
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)

    // Observing with viewLifecycleOwner stops updates once the view is destroyed, so render never
    // runs without a view. Null emissions are skipped.
    props.observe(viewLifecycleOwner, Observer {
      it?.let { render(it) }
    })
  }

  /**
   * Every emission rebinds all views and listeners, so the handlers always call the commands of
   * the latest props rather than stale ones.
   */
  private fun render(props: ChatDetailsProps) {
    requireView().findViewById<ImageButton>(R.id.backArrowImageView).click(props.back)

    requireView().findViewById<AppCompatTextView>(R.id.chatNameInput).setTextWithPrefetch(props.name)
    requireView().findViewById<AppCompatTextView>(R.id.description).setTextWithPrefetch(props.description)

    // Setting isChecked on a Switch fires its change listener. Removing the listener first keeps
    // this programmatic update from invoking muteUnmuteChat.
    requireView().findViewById<Switch>(R.id.muteSwitch).setOnCheckedChangeListener(null)
    requireView().findViewById<Switch>(R.id.muteSwitch).isChecked = props.isChatMuted
    // The new checked value is ignored. The command only toggles, and the next props emission sets
    // the real state.
    requireView().findViewById<Switch>(R.id.muteSwitch).setOnCheckedChangeListener { _, _ -> props.muteUnmuteChat.invoke() }

    // The placeholder image appears only when there is no avatar. loadChatAvatar then draws
    // nothing.
    requireView().findViewById<ImageView>(R.id.emptyChatImage).visibleIf(props.avatar is ChatDetailsProps.Photo.Empty)
    loadChatAvatar(requireView().findViewById<ImageView>(R.id.chatAvatar), props.avatar)

    requireView().findViewById<MaterialButton>(R.id.leaveGroup).visibleIf(
      props.type is ChatDetailsProps.ChatType.Admin || props.type is ChatDetailsProps.ChatType.User
    )
    requireView().findViewById<MaterialButton>(R.id.startChatButton).visibleIf(props.type is ChatDetailsProps.ChatType.ChatCreate)
    // The button is disabled for a null name and also for an empty one, so a name of "" keeps it
    // off.
    requireView().findViewById<MaterialButton>(R.id.startChatButton).isEnabled = !props.name.isNullOrEmpty()

    val type = props.type
    // ChatCreate gets no branch here. Beyond the start button visibility above, its views keep
    // whatever an earlier render left.
    when (type) {
      is ChatDetailsProps.ChatType.Admin -> {
        requireView().findViewById<AppCompatTextView>(R.id.description).hint =
          requireContext().getString(R.string.messaging_group_description)
        requireView().findViewById<AppCompatTextView>(R.id.membersCount).setTextWithPrefetch(
          getString(R.string.messaging_group_members_count, type.members.size.toString())
        )
        requireView().findViewById<AppCompatTextView>(R.id.description).click(type.changeDescription)
        requireView().findViewById<MaterialButton>(R.id.leaveGroup).click {
          DialogUtils.createTitleMessageYesNoDialog(
            requireActivity(),
            getString(R.string.messaging_choose_admin_title),
            getString(R.string.messaging_choose_admin_message),
            type.leave,
            R.color.bright_blue,
            R.string.messaging_choose_admin_yes,
            R.string.messaging_choose_admin_cancel
          ).show()
        }
        // The edit icon is offered only when the avatar is ByUrl or ByFile.
        requireView().findViewById<ImageView>(R.id.editImage).visibleIf(props.avatar !is ChatDetailsProps.Photo.Empty)
        requireView().findViewById<AppCompatTextView>(R.id.chatNameInput).click(type.changeName)
        // Unlike the User branch, this adapter receives the whole props and not just the member
        // list.
        requireView().findViewById<RecyclerView>(R.id.chatUsers).adapter = ChatEditableMembersAdapter(props)
        requireView().findViewById<ImageView>(R.id.chatAvatar).click {
          // The picker allows a single image, excludes video and offers the camera. Its result is
          // delivered to onActivityResult.
          ImagePicker.create(this).returnMode(ReturnMode.ALL).includeVideo(false).single().showCamera(true).start()
        }
      }
      is ChatDetailsProps.ChatType.User -> {
        requireView().findViewById<AppCompatTextView>(R.id.description).hint =
          requireContext().getString(R.string.messaging_group_no_description)
        requireView().findViewById<ImageView>(R.id.editImage).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.membersCount).setTextWithPrefetch(
          getString(R.string.messaging_group_members_count, type.members.size.toString())
        )
        requireView().findViewById<MaterialButton>(R.id.leaveGroup).click {
          // the colour argument keeps its default value
          DialogUtils.createMessageYesNoDialog(
            requireContext(),
            getString(R.string.messaging_leave_dialog_message),
            type.leave,
            yesText = R.string.messaging_leave_dialog_yes,
            noText = R.string.cancel_label
          ).show()
        }
        // Members here are shown read-only, and the edit icon and avatar click are not bound.
        requireView().findViewById<RecyclerView>(R.id.chatUsers).adapter = ChatMembersAdapter(type.members)
      }
      else -> Unit
    }
  }

  private fun loadChatAvatar(imageView: ImageView, photo: ChatDetailsProps.Photo) {
    photo.let {
      // Empty matches the else branch, so the image view is left untouched.
      when (it) {
        is ChatDetailsProps.Photo.ByUrl -> imageView.loadCircularImage(it.url)
        is ChatDetailsProps.Photo.ByFile -> ImageLoaderManager.loadCircularBitmapFromFile(imageView, it.file)
        else -> Unit
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    Timber.d("requestCode: $requestCode, resultCode: $resultCode, data: $data")
    if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
      // Only Admin carries changeImage. If the current props are no longer Admin, the safe cast
      // yields null and the picked image is ignored.
      val t = props.value?.type as? ChatDetailsProps.ChatType.Admin
      t?.changeImage?.invoke(ImagePicker.getFirstImageOrNull(data).path)
    }
  }
}
