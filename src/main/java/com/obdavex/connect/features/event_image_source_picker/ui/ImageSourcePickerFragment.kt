/*
 * Shows a bottom sheet that lets the user pick an event image from the device gallery or from
 * Unsplash, and hands the choice back through the callbacks in the latest props. Props arrive
 * through an injected LiveData, and each non-null value is cached and re-renders the sheet, which
 * wires the buttons and containers to the two pickers. Both pickers report back through
 * onActivityResult. There a gallery result is sorted into photo or video by its guessed MIME type,
 * and an Unsplash result is passed on as its first photo. Remote Config flags, read when the
 * fragment is constructed, hide the Unsplash option and gate video selection.
 */
package com.obdavex.connect.features.event_image_source_picker.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.esafirm.imagepicker.features.ImagePicker
import com.esafirm.imagepicker.features.ReturnMode
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.obdavex.connect.ConnectionsApp
import com.obdavex.connect.R
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.clickWithAnim
import com.obdavex.connect.utils.extensions.visibleIf
import com.unsplash.pickerandroid.photopicker.data.UnsplashPhoto
import com.unsplash.pickerandroid.photopicker.presentation.UnsplashPickerActivity
import java.net.URLConnection
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance

class ImageSourcePickerFragment : BottomSheetDialogFragment(), KodeinAware {

    /**
     * Holds the last non-null props so that onActivityResult, which runs outside the observer, can
     * reach the callbacks; while it is null, picked results are dropped.
     */
    var latestProps : ImageSourcePickerProps? = null

    /**
     * Resolved lazily from the application instance, so the container is looked up only on first
     * use.
     */
    override val kodein by lazy { ConnectionsApp.instance.kodein}

    /**
     * Both flags are read once per fragment instance and are false when Remote Config has no
     * value; a config fetched later is seen only by a new fragment.
     */
    private val isVideoEnabled = FirebaseRemoteConfig.getInstance().getBoolean("isVideoFeatureEnabled")
    private val isUnsplashEnabled = FirebaseRemoteConfig.getInstance().getBoolean("isUnsplashEnabled")

    private val props : LiveData<ImageSourcePickerProps> by instance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_event_image_source_picker, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // requireView calls in render have a view to use.
        props.observe(viewLifecycleOwner, Observer {
            if (it != null) {
                latestProps = it
                render()
            }
        })
    }

    /**
     * Runs on every props emission, so visibility and listeners are applied again each time; each
     * button and its surrounding container lead to the same picker.
     */
    private fun render() {
        requireView().findViewById<ConstraintLayout>(R.id.unsplashContainer).visibleIf(isUnsplashEnabled)

        requireView().findViewById<MaterialButton>(R.id.galleryButton).click {
            openGalleryPicker()
        }

        requireView().findViewById<ConstraintLayout>(R.id.galleryContainer).clickWithAnim {
            openGalleryPicker()
        }

        requireView().findViewById<MaterialButton>(R.id.unsplashButton).click {
            openUnsplashPicker()
        }

        requireView().findViewById<ConstraintLayout>(R.id.unsplashContainer).clickWithAnim {
            openUnsplashPicker()
        }

    }

    private fun openGalleryPicker() {
        val imagePicker = ImagePicker.create(this)
            .returnMode(ReturnMode.ALL) // set whether pick and / or camera action should return immediate result or not.
            .single() // single mode
            .showCamera(true)

        // Video is offered only when the remote flag and the props flag are both true; an unset
        // props value counts as false.
        if (isVideoEnabled && props.value?.videosEnabled == true) {
            imagePicker.includeVideo(true)
        }

        imagePicker.start()
    }

    /**
     * The request code 777 must match the check in onActivityResult, or the Unsplash result is
     * never forwarded.
     */
    private fun openUnsplashPicker() {
        // 777 is the request code of the Unsplash picker
        startActivityForResult(
            UnsplashPickerActivity.getStartingIntent(requireContext(), false),
            777
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The gallery picker's result is checked first, and only results it does not claim are
        // compared against the Unsplash request code.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            // Get the first picked image or video
            val path = ImagePicker.getFirstImageOrNull(data)?.path
            if (path != null) {
                // The type is guessed from the file name's extension, so "clip.mp4" gives
                // "video/mp4" and takes the video branch, while an extension with no mapping gives
                // null and falls through to else.
                val mimeType = URLConnection.guessContentTypeFromName(path)
                when {
                    mimeType?.contains("image") == true -> {
                        // It's an image file.
                        latestProps?.addGalleryPhoto?.invoke(path)
                    }
                    mimeType?.contains("video") == true -> {
                        // It's a video file.
                        latestProps?.addGalleryVideo?.invoke(path)
                    }
                    else -> {
                        // A type the platform doesn't map, such as HEIC, goes on as a photo, the
                        // kind the picker asks for.
                        latestProps?.addGalleryPhoto?.invoke(path)
                    }
                }
            }
        } else if (requestCode == 777) {
            // Or handle a photo picked on Unsplash
            val urls = data?.getParcelableArrayListExtra<UnsplashPhoto>("EXTRA_PHOTOS")
            // The result code is not checked here; if data is null or the list is empty,
            // getOrNull(0) yields null and the callback still runs with null.
            latestProps?.addUnsplashPhoto?.invoke(urls?.getOrNull(0))
        }
    }
}
