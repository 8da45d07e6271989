/*
 * Renders one introduction card in an Epoxy list. Profile fields are set on the model as
 * attributes, and bind pushes them into the view binding that the nested Holder owns. In inflate,
 * the Holder attaches a Glide preloader and a pager indicator decoration to the photo carousel. On
 * each bind, the carousel's models are rebuilt from avatars. The mutual-friends row shows a plural
 * count and up to three avatars, and it is hidden when the count is not positive.
 */
package com.obdavex.connect.features.introductions.ui

import android.view.View
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.addGlidePreloader
import com.airbnb.epoxy.glidePreloader
import com.airbnb.epoxy.preload.EpoxyModelPreloader
import com.bumptech.glide.Glide
import com.obdavex.connect.R
import com.obdavex.connect.databinding.ViewIntroductionItemBinding
import com.obdavex.connect.features.base.BaseEpoxyHolder
import com.obdavex.connect.features.profile.member_details.ui.ProfileImageView_
import com.obdavex.connect.features.profile.my_profile.ui.CurrentUserProfileProps
import com.obdavex.connect.features.profile.my_profile.ui.LinePagerIndicatorDecoration
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.extensions.click
import com.obdavex.connect.utils.extensions.loadCircularImage
import com.obdavex.connect.utils.extensions.setTextIfChanged
import com.obdavex.connect.utils.extensions.visibleIf
import com.obdavex.connect.utils.image.ImageLoaderManager

@EpoxyModelClass(layout = R.layout.view_introduction_item)
abstract class IntroductionHolder :
    EpoxyModelWithHolder<IntroductionHolder.Holder>() {

    /**
     * Must be set before bind runs, or reading it throws UninitializedPropertyAccessException.
     */
    @EpoxyAttribute
    lateinit var fullname: String

    @EpoxyAttribute
    var language: String? = null

    @EpoxyAttribute
    var profession: String? = null

    @EpoxyAttribute
    var bio: String? = null

    /**
     * Drives both the row's visibility and the plural text. It is separate from the size of
     * mutualFriendsAvatars.
     */
    @EpoxyAttribute
    var mutualFriendsCount: Int = 0

    @EpoxyAttribute
    var mutualFriendsAvatars: List<String> = emptyList()

    @EpoxyAttribute
    var avatars: List<CurrentUserProfileProps.ProfileImageProps> = emptyList()

    /**
     * Lateinit like fullname, and used as the click handler of the mutual-friends row.
     */
    @EpoxyAttribute
    lateinit var openMutualFriends: Command


    override fun bind(holder: Holder) {
        holder.withBinding {
            name.setTextIfChanged(fullname)
            // Each ProfileImageView_ takes its Epoxy id from props.id, which lets the carousel
            // diff its models between binds.
            photosRecylcer.withModels {
                avatars.forEach { props ->
                    ProfileImageView_()
                        .id(props.id)
                        .imageUrl(props.url)
                        .swipeNext(props.swipeNext)
                        .swipePrev(props.swipePrev)
                        .addTo(this)
                }
            }
            userLanguages.setTextIfChanged(language)
            userProfession.setTextIfChanged(profession)
            userBio.setTextIfChanged(bio)

            mutualFriendsContainer.root.click(openMutualFriends)
            mutualFriendsContainer.root.visibleIf(mutualFriendsCount > 0)
            // The count selects the plural form and is also passed as the format argument. For
            // example, 1 picks the singular string.
            mutualFriendsContainer.mutualFriendsAmount.setTextIfChanged(
                mutualFriendsContainer.root.context.resources.getQuantityString(
                    R.plurals.profile_mutual_friends, mutualFriendsCount, mutualFriendsCount.toString()
                )
            )
            // getOrNull avoids an out-of-bounds read when fewer than three avatars are given. With
            // two avatars, thirdUser is hidden and any avatars after the third are ignored.
            mutualFriendsContainer.firstUser.loadCircularImage(mutualFriendsAvatars.getOrNull(0), R.drawable.ic_user_placeholder)
            mutualFriendsContainer.secondUser.visibleIf(mutualFriendsAvatars.getOrNull(1) != null)
            mutualFriendsContainer.secondUser.loadCircularImage(mutualFriendsAvatars.getOrNull(1), R.drawable.ic_user_placeholder)
            mutualFriendsContainer.thirdUser.visibleIf(mutualFriendsAvatars.getOrNull(2) != null)
            mutualFriendsContainer.thirdUser.loadCircularImage(mutualFriendsAvatars.getOrNull(2), R.drawable.ic_user_placeholder)
        }
    }

    class Holder : BaseEpoxyHolder<ViewIntroductionItemBinding>() {

        override fun inflate(view: View): ViewIntroductionItemBinding {
            return ViewIntroductionItemBinding.bind(view).apply {
                // Preload the cropped profile photos of the carousel
                this.photosRecylcer.addGlidePreloader(
                    Glide.with(root.context),
                    preloader = EpoxyModelPreloader.glidePreloader { requestManager, epoxyModel: ProfileImageView_, _ ->
                        ImageLoaderManager.buildRequestForCropImage(
                            requestManager,
                            epoxyModel.imageUrl()
                        )
                    }
                )
                // Added in inflate rather than bind, so rebinding does not stack extra indicator
                // decorations.
                this.photosRecylcer.addItemDecoration(LinePagerIndicatorDecoration())
                this.photosRecylcer.setPaddingDp(0)
            }
        }
    }
}
