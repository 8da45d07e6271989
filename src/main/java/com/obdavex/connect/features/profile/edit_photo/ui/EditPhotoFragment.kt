/*
 * Shows the user's profile photos in a list that can be reordered by dragging, added to through an
 * image picker, and saved. An injected LiveData of EditPhotoProps drives the screen. Each emission
 * is stored, rendered into the buttons, progress bar, hint and adapter, and then copied into a
 * mutable order list. Drag moves swap entries in that copy and resubmit it to the adapter, so the
 * list updates at once. On drop, the ids in the new order go out through photosReordered, and a
 * picked image's path goes out through addPhoto.
 */
package com.obdavex.connect.features.profile.edit_photo.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.google.android.material.button.MaterialButton
import com.google.android.material.transition.MaterialFadeThrough
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdavex.connect.R
import com.obdavex.connect.features.base.BaseFullscreenFragment
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.visibleIf
import java.util.Collections
import org.kodein.di.generic.instance
import timber.log.Timber

class EditPhotoFragment : BaseFullscreenFragment() {

    private val maxPhotos = FirebaseRemoteConfig.getInstance()
        .getDouble("userProfileMaxPhotos")

    /**
     * Working copy of the slots that drag moves mutate. It is replaced by a fresh copy on every
     * props emission, so an unfinished order is overwritten if new props arrive before the drop.
     */
    private var latestPhotosOrder: MutableList<EditPhotoProps.PhotoProps> = mutableListOf()
    /**
     * Last non-null props, kept because onActivityResult runs outside the observer and needs the
     * addPhoto command.
     */
    private var latestProps: EditPhotoProps? = null

    private val props: LiveData<EditPhotoProps> by instance()

    /**
     * The adapter's add command opens the image picker.
     */
    val adapter: EditPhotoAdapter = EditPhotoAdapter(Command(::addPhoto))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()

        return doInflate(inflater, container, R.layout.fragment_edit_photo)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, and null
        // emissions are skipped.
        props.observe(viewLifecycleOwner) { props ->
            props ?: return@observe

            latestProps = props

            render(props)

            // The copy is taken with toMutableList, so later swaps never touch the props.photos
            // list that was just submitted to the adapter.
            latestPhotosOrder = props.photos.toMutableList()
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter releases the old view. It also makes renderPhotosRecycler attach
        // the adapter and a new touch helper to the next view.
        requireView().findViewById<RecyclerView>(R.id.photos_recycler).adapter = null
        super.onDestroyView()
    }

    fun render(props: EditPhotoProps) {
        requireView().findViewById<MaterialButton>(R.id.savePhotos).visibleIf(!props.isLoading)
        requireView().findViewById<ProgressBar>(R.id.progress).visibleIf(props.isLoading)
        requireView().findViewById<ImageView>(R.id.backButton).click(props.close)
        requireView().findViewById<MaterialButton>(R.id.savePhotos).click(props.save)

        renderPhotosRecycler()
        // The hint counts all slots, Empty ones included, and shows from two upward.
        requireView().findViewById<TextView>(R.id.hint).visibleIf(props.photos.size >= 2)

        adapter.submitList(props.photos)
    }

    private fun renderPhotosRecycler() {
        // The null-adapter check makes this setup run once per view, so repeated renders don't
        // stack touch helpers.
        if (requireView().findViewById<RecyclerView>(R.id.photos_recycler).adapter == null) {
            requireView().findViewById<RecyclerView>(R.id.photos_recycler).adapter = adapter

            val touchHelper = ItemTouchHelper(
                createTouchCallback()
            )

            touchHelper.attachToRecyclerView(requireView().findViewById(R.id.photos_recycler))
        }
    }

    /**
     * onMove reorders latestPhotosOrder and submits a copy to the adapter. onDrop skips Empty
     * slots, collects the Added ids in the new order, and passes them to the current LiveData
     * value's photosReordered, doing nothing if there is no value.
     */
    private fun createTouchCallback(): UserPhotosItemTouchCallback =
        UserPhotosItemTouchCallback(
            onMove = { fromPosition, toPosition ->
                if (fromPosition < toPosition) {
                    // A photo can't be moved onto an empty slot
                    if (latestPhotosOrder[toPosition] is EditPhotoProps.PhotoProps.Empty) {
                        return@UserPhotosItemTouchCallback
                    }

                    // Moving down walks the item one step at a time: from 1 to 3 swaps (1,2) and
                    // then (2,3), so items 2 and 3 each move up one place.
                    for (i in fromPosition until toPosition) {
                        Collections.swap(latestPhotosOrder, i, i + 1)
                    }
                } else {
                    // Moving up mirrors this: from 3 to 1 swaps (3,2) and then (2,1).
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(latestPhotosOrder, i, i - 1)
                    }
                }

                adapter.submitList(latestPhotosOrder.toMutableList())
            },
            onDrop = {
                val photoIdsInNewOrder = latestPhotosOrder
                    .mapNotNull { photoElement ->
                        when (photoElement) {
                            is EditPhotoProps.PhotoProps.Empty -> null
                            is EditPhotoProps.PhotoProps.Added -> photoElement.id
                        }
                    }

                props.value?.photosReordered?.invoke(photoIdsInNewOrder)
            }
        )

    private fun addPhoto() {
        // Asks for a single image, with a camera option, and the result arrives in
        // onActivityResult.
        ImagePicker.create(this)
            .returnMode(ReturnMode.ALL)
            .single()
            .showCamera(true)
            .start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        Timber.d("requestCode: $requestCode, resultCode: $resultCode, data: $data")

        // Only picker results are handled. A missing image or path is ignored, as is a result that
        // arrives before any props.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            ImagePicker.getFirstImageOrNull(data)?.path?.let { filePath ->
                latestProps?.addPhoto?.invoke(filePath)
            }
        }
    }
}
