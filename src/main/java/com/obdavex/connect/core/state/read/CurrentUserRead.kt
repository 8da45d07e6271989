package com.obdavex.connect.core.state.read

import com.obdavex.connect.core.state.State
import com.obdavex.connect.features.profile.edit_photo.state.EditPhotoState
import com.obdavex.connect.network.api.MemberResponse

/**
 * Read accessors for the edit-photos and add-profession states. Each call reads straight from the
 * State passed in, so results follow later changes to it.
 */
class CurrentUserRead(private val state: State) {

   /******************** Edit Photos **************************/
   //Returns [[EditPhotoState.PhotoState]]s from Edit Photos State
   fun photos(): MutableMap<String, EditPhotoState.PhotoState> {
      return state.editPhotosState.photos
   }

   //Returns [[String]]s from Edit Photos State
   fun photosOrder(): List<String> {
      return state.editPhotosState.photosOrder
   }

   //Returns [[EditPhotoState.PhotoState]] from Edit Photos State
   fun photo(id: String): EditPhotoState.PhotoState? {
      return state.editPhotosState.photos[id]
   }

   //Returns [[Boolean]] from Edit Photos State
   fun photosIsUploading(): Boolean {
      return state.editPhotosState.isUploadingPhotos
   }

   /******************** Add Profession **************************/
   fun professionId(): String? {
      return state.addProfessionState.id
   }

   fun professionJobTitle(): MemberResponse.JobTitleResponse? {
      return state.addProfessionState.jobTitle
   }

   fun professionCompany(): String? {
      return state.addProfessionState.company
   }

   fun professionIsSecondary(): Boolean {
      return state.addProfessionState.isSecondary
   }

   fun professionIsSetAsPrimary(): Boolean {
      return state.addProfessionState.isSetAsPrimary
   }
}
