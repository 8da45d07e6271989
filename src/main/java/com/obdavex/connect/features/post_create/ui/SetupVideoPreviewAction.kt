/*
 * Fills the video preview by kind: URL and file videos get a play click, an image and a length
 * label, while a compressing video has its image cleared.
 */
package com.obdavex.connect.features.post_create.ui

import android.media.MediaMetadataRetriever
import android.widget.ImageView
import com.obdavex.connect.databinding.FragmentNewPost1Binding
import com.obdavex.connect.utils.date_utils.getVideoTimestamp
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.loadImage
import com.obdavex.connect.utils.extensions.loadImageFromFile
import com.obdavex.connect.utils.extensions.setTextIfChanged
import java.io.File

/** The video preview image and its length. */
internal class SetupVideoPreviewAction(private val binding: FragmentNewPost1Binding) :
  (ImageView, CreatePostProps.VideoProps) -> Unit {
  override fun invoke(postVideoPreview: ImageView, video: CreatePostProps.VideoProps) {
    when (video) {
      is CreatePostProps.VideoProps.ByUrl -> {
        postVideoPreview.click(video.play)
        postVideoPreview.loadImage(video.videoImageUrl)
        // The URL video's duration goes to getVideoTimestamp as given, with no conversion.
        binding.postVideoContainer.videoTimestampCreatePost.setTextIfChanged(
          getVideoTimestamp(video.duration))
        
      }
      is CreatePostProps.VideoProps.ByFile -> {
        postVideoPreview.click(video.play)
        
        // Duration metadata is in milliseconds; converted to seconds here
        val retriever = MediaMetadataRetriever()
        // The file is read synchronously; 95400 milliseconds becomes 95 seconds, since integer
        // division drops the remainder.
        val timeInMillisec = try {
          Integer.valueOf(retriever.apply {
            setDataSource(video.filePath)
          }.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)).toLong() / 1000
        } finally {
          // Release runs in finally, so the retriever is freed even when reading the metadata
          // throws.
          retriever.release()
        }
        // Unlike the URL case, which uses a separate image URL, the preview here loads from the
        // video file itself.
        postVideoPreview.loadImageFromFile(File(video.filePath))
        
        binding.postVideoContainer.videoTimestampCreatePost.setTextIfChanged(
          getVideoTimestamp(timeInMillisec.toInt()))
      }
      is CreatePostProps.VideoProps.Compressing -> {
        // Clears any earlier preview image while compressing.
        postVideoPreview.setImageDrawable(null)
      }
      else -> {}
    }
  }
}
