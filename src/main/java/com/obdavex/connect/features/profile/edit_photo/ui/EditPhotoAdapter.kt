/*
 * Renders the edit-photo grid in a RecyclerView from a list of PhotoProps, each either Empty (an
 * add slot) or Added (a photo). photosDiffer tells ListAdapter which old and new items are the
 * same slot and whether their content changed. The adapter maps each item's subtype to a view
 * type, creates the matching holder class and binds it. Empty slots wire the adapter-wide addPhoto
 * command, while added photos wire their own remove command and load their image by url or from a
 * file.
 */
package com.obdavex.connect.features.profile.edit_photo.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.obdavex.connect.R
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.extensions.buildDiffer
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.inflate
import com.obdavex.connect.utils.extensions.loadCropImage
import com.obdavex.connect.utils.extensions.loadImageFromFile
import java.io.File

/**
 * Identity check: two Added items match when their ids are equal, any two Empty items match, and
 * mixed kinds never match. So if photo "a" moves from position 0 to 2, it is treated as a move
 * rather than a removal and an insert.
 */
val photosDiffer: DiffUtil.ItemCallback<EditPhotoProps.PhotoProps> = buildDiffer(
  { old, new ->
      when {
          old is EditPhotoProps.PhotoProps.Added && new is EditPhotoProps.PhotoProps.Added -> {
              old.id == new.id
          }
          old is EditPhotoProps.PhotoProps.Empty && new is EditPhotoProps.PhotoProps.Empty -> {
              true
          }
          else -> false
      }
  },
  { old, new ->
      when {
          // Content is unchanged only when both items hold the same photo kind, have equal ids and
          // have an equal url or file path. A photo with the same id that switches from ByFile to
          // ByUrl counts as changed and is rebound.
          old is EditPhotoProps.PhotoProps.Added && new is EditPhotoProps.PhotoProps.Added -> {
              old.photo is EditPhotoProps.PhotoProps.Added.Photo.ByUrl &&
                  new.photo is EditPhotoProps.PhotoProps.Added.Photo.ByUrl &&
                  old.id == new.id &&
                  old.photo.url == new.photo.url
            || old.photo is EditPhotoProps.PhotoProps.Added.Photo.ByFile &&
                new.photo is EditPhotoProps.PhotoProps.Added.Photo.ByFile &&
                old.id == new.id &&
                old.photo.filePath == new.photo.filePath
          }
          old is EditPhotoProps.PhotoProps.Empty && new is EditPhotoProps.PhotoProps.Empty -> {
              true
          }
          else -> false
      }
  }
)

class EditPhotoAdapter(
  private val addPhoto: Command
) : ListAdapter<EditPhotoProps.PhotoProps, EditPhotoAdapter.EditPhotoViewHolder>(
  photosDiffer
) {

  // These two values link getItemViewType to onCreateViewHolder, so they must stay distinct for
  // the when branches to pick the right holder.
  var EMPTY = 0
    private set
  val ADDED = 1

  override fun getItemViewType(position: Int) = when (getItem(position)) {
      is EditPhotoProps.PhotoProps.Empty -> EMPTY
      is EditPhotoProps.PhotoProps.Added -> ADDED
  }

  // Both view types inflate the same view_photo_item layout; the type only chooses which holder
  // class will bind it.
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditPhotoViewHolder {
      return when (viewType) {
          EMPTY -> EditPhotoViewHolder.EmptyPhotoViewHolder(parent.inflate(R.layout.view_photo_item))
          ADDED -> EditPhotoViewHolder.AddedPhotoViewHolder(parent.inflate(R.layout.view_photo_item))
          else -> error("Didn't expect another type")
      }
  }

  // The cast for Added holds because the holder was created from the view type that
  // getItemViewType derived from the item at this same position.
  override fun onBindViewHolder(holder: EditPhotoViewHolder, position: Int) {
      when (holder) {
          is EditPhotoViewHolder.EmptyPhotoViewHolder -> holder.bind(addPhoto)
          is EditPhotoViewHolder.AddedPhotoViewHolder -> holder.bind(getItem(position) as EditPhotoProps.PhotoProps.Added)
          else -> error("Didn't expect another type")
      }
  }

  open class EditPhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {

      class EmptyPhotoViewHolder(val view: View) : EditPhotoViewHolder(view) {

          fun bind(addPhoto: Command) {
              view.findViewById<ImageView>(R.id.photoAction).click(addPhoto)
              view.findViewById<CardView>(R.id.photoCard).click(addPhoto)
              // Holders are recycled, so the Empty bind resets the action icon to the add drawable
              // and clears the photo, which stops a reused view from showing a previous image.
              view.findViewById<ImageView>(R.id.photoAction).setImageDrawable(
                  AppCompatResources.getDrawable(
                      view.context,
                      R.drawable.ic_btn_add_photo
                  ))
              view.findViewById<ImageView>(R.id.photo).setImageDrawable(null)
          }
      }

      class AddedPhotoViewHolder(val view: View) : EditPhotoViewHolder(view) {

          fun bind(props: EditPhotoProps.PhotoProps.Added) {
              // The action icon is rewired to this item's own remove command, replacing any click
              // set by an earlier bind of this recycled view.
              view.findViewById<ImageView>(R.id.photoAction).click(props.remove)
              view.findViewById<ImageView>(R.id.photoAction).setImageDrawable(
                  AppCompatResources.getDrawable(
                      view.context,
                      R.drawable.ic_btn_remove_photo
                  ))

              // The image loader depends on the photo kind: a url goes to loadCropImage, and a
              // file path is wrapped in a File and passed to loadImageFromFile.
              when (props.photo) {
                  is EditPhotoProps.PhotoProps.Added.Photo.ByUrl ->
                      view.findViewById<ImageView>(R.id.photo).loadCropImage(props.photo.url)
                  is EditPhotoProps.PhotoProps.Added.Photo.ByFile ->
                      view.findViewById<ImageView>(R.id.photo).loadImageFromFile(File(props.photo.filePath))
              }
          }
      }
  }
}
