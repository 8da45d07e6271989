/*
 * Maps a CommentsType to the props LiveData of the matching comments presenter on Core, so one
 * factory binding serves post, event and announcement comment screens.
 */
package com.obdavex.connect.di

import androidx.lifecycle.LiveData
import com.obdavex.connect.core.Core
import com.obdavex.connect.features.comments.ui.CommentsProps
import com.obdavex.connect.features.comments.ui.CommentsType
import org.kodein.di.bindings.BindingKodein
import org.kodein.di.generic.instance

object CommentsPropsSelector : (BindingKodein<*>, CommentsType) -> LiveData<CommentsProps> {
    override fun invoke(kodein: BindingKodein<*>, commentsType: CommentsType): LiveData<CommentsProps> {
        // The when is an expression with no else branch, so adding a CommentsType value stops
        // compilation until a branch is added here.
        return when (commentsType) {
            CommentsType.POST -> (kodein.instance<Core>().postCommentsPresenter.props)
            CommentsType.EVENT -> (kodein.instance<Core>().eventCommentsPresenter.props)
            CommentsType.ANNOUNCEMENT -> (kodein.instance<Core>().announcementCommentsPresenter.props)
        }
    }
}
