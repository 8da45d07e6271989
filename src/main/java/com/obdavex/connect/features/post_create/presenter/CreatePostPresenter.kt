/*
 * Turns the current user's write-post state into the props that drive the create and edit post
 * screen, and wires each user action back to either a dispatched action or a method on that state.
 * initial() gives inert props for before any state exists, while build() reads
 * core.system.currentUser.writePost afresh on each call and maps photo, video, link preview, role
 * badge and audience. The url field is state shared between build(), the background link-preview
 * fetch, closeNewPost() and deleteImage(). It decides when a new fetch starts and whether a
 * finished fetch is still wanted.
 */
package com.obdavex.connect.features.post_create.presenter

import com.obdavex.connect.core.Core
import com.obdavex.connect.core.base.BasePresenter
import com.obdavex.connect.data.LinkPreview
import com.obdavex.connect.features.mentions.graph.buildMentions
import com.obdavex.connect.features.post_create.actions.CreatePostImageRemoved
import com.obdavex.connect.features.post_create.actions.CreatePostLinkPreviewChanged
import com.obdavex.connect.features.post_create.actions.CreatePostLinkPreviewRemoved
import com.obdavex.connect.features.post_create.actions.CreatePostTextChanged
import com.obdavex.connect.features.post_create.actions.CreatePostTitleChanged
import com.obdavex.connect.features.post_create.actions.HomeCreatePostOpenCalled
import com.obdavex.connect.features.post_create.state.CreatePostState
import com.obdavex.connect.features.post_create.state.CreatePostState.PostType
import com.obdavex.connect.features.post_create.ui.CreatePostProps
import com.obdavex.connect.features.post_create.ui.CreatePostProps.CreatePostAudienceProps
import com.obdavex.connect.features.post_create.ui.CreatePostProps.Photo
import com.obdavex.connect.features.post_create.ui.CreatePostProps.PostTo
import com.obdavex.connect.features.post_create.ui.CreatePostProps.VideoProps
import com.obdavex.connect.features.post_create.ui.CreatePostProps.VideoProps.ByFile
import com.obdavex.connect.features.post_create.ui.CreatePostProps.VideoProps.ByUrl
import com.obdavex.connect.features.post_create.ui.CreatePostProps.VideoProps.Empty
import com.obdavex.connect.features.post_create.ui.UserBadgeProps
import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.utils.Command
import com.obdavex.connect.utils.CommandWith
import com.obdavex.connect.utils.LinkPreviewUtils
import com.obdavex.connect.utils.nop
import com.obdavex.connect.utils.view.recycler.PaginationData2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CreatePostPresenter(
    val core: Core,
) : BasePresenter<CreatePostProps>(core) {

    /**
     * Placeholder props: post is null so there is nothing to submit, and both media slots open the
     * picker through openPhotoPicker.
     */
    override fun initial(): CreatePostProps {
        return CreatePostProps(
            userName = "",
            userImage = "",
            postText = null,
            postTextChanged = CommandWith { text -> core.dispatch(CreatePostTextChanged(text)) },
            postTitle = null,
            postTitleChanged = CommandWith { text -> core.dispatch(CreatePostTitleChanged(text)) },
            photo = Photo.Empty(Command(::openPhotoPicker)),
            video = VideoProps.Empty(Command(::openPhotoPicker)),
            deleteLink = Command { core.dispatch(CreatePostLinkPreviewRemoved()) },
            linkPreview = null,
            post = null,
            postType = CreatePostState.PostType.New,
            isLoading = false,
            mentionsPagination = PaginationData2(emptyList(), null),
            queryMentionChanged = nop<String>(),
            mentionCleared = nop(),
            previousMentions = emptyList(),
            previousMentionsWereSet = nop(),
            audience = CreatePostAudienceProps(null, null, null, false, null),
            close = Command {
                // Pending video file operations are cancelled before the screen is popped, in the
                // same order as the close command in build().
                core.videoFileOperations.cancel()
                closeNewPost()
            },
        )
    }

    /**
     * The last link seen by build(). A change to it starts a fetch, and the fetch coroutine
     * compares against it to drop results for a link that has since changed.
     */
    var url: String? = null
    override fun build(): CreatePostProps {
        val state = core.system.currentUser.writePost
        val url = state.link
        // A fetch starts only when the link differs from the stored one. After deleteImage() or
        // closeNewPost() set url to null, the same link "x" counts as new on the next build and is
        // fetched again.
        if (this.url != url) {
            this.url = url
            fetchLinkPreview()
        }
        this.url = url
        // For ByUrl only the first image is shown, so p.images must not be empty or first()
        // throws.
        var photo = when (val p = state.photo) {
            is CreatePostState.Photo.ByUrl -> Photo.ByUrl(p.images.first().url, Command(::deleteImage))
            is CreatePostState.Photo.ByFile -> Photo.ByFile(p.filePath, Command(::deleteImage))
            // A missing photo and an explicitly empty one both show the picker.
            null, is CreatePostState.Photo.Empty -> Photo.Empty(Command(::openPhotoPicker))
            is CreatePostState.Photo.ByUnsplash -> Photo.ByUrl(p.imageUrl, Command(::deleteImage))
        }

        val videoFilePath = state.localVideo
        val onlineVideo = state.onlineVideo
        // Branch order matters: compressing progress wins over everything, then the empty flag,
        // and a local file is preferred over an online video when both are set.
        val postVideoProps = when {
            state.isVideoCompressing -> VideoProps.Compressing(state.videoCompressingProgress)
            state.isVideoEmpty -> Empty(Command((core.imageSourcePickerPresenter::openForPost)))
            videoFilePath != null -> ByFile(videoFilePath.filePath, Command(videoFilePath::play), Command(state::deleteVideo))
            onlineVideo != null -> ByUrl(
                onlineVideo.url,
                onlineVideo.duration,
                Command(onlineVideo::play),
                Command(state::deleteVideo),
            )
            else -> Empty(Command((core.imageSourcePickerPresenter::openForPost)))
        }

        // The exhaustive when picks createPost for new posts and editPost for existing ones.
        val editPostCommand = when (state.type) {
            CreatePostState.PostType.New -> {
                CommandWith(state::createPost)
            }
            is CreatePostState.PostType.EditExisting -> {
                CommandWith(state::editPost)
            }
        }

        // A preview is shown only when there is no photo, a link exists and the user has not
        // removed the preview. Any photo type hides it.
        val linkPreview = if (photo is Photo.Empty && url != null && !state.linkPreview.isRemoved) {
            state.linkPreview.preview
        } else {
            null
        }

        val user = me.user
        // The role is looked up for the audience's network; with no network, the id passed is
        // null.
        val networkRole = user?.roleInNetwork(state.audience.network?.id)
        // A missing role, a missing badge or any code other than moderator or guide maps to NONE.
        val badgeCode = when (networkRole?.badge?.code) {
            MemberResponse.Role.Badge.BadgeCode.MODERATOR -> UserBadgeProps.MODERATOR
            MemberResponse.Role.Badge.BadgeCode.GUIDE -> UserBadgeProps.GUIDE
            else -> UserBadgeProps.NONE
        }

        val editPostAudienceProps = CreatePostProps.PostTo.Network.RoleProps(
            badge = badgeCode,
            canNotifyUsers = networkRole?.permissions?.find { it.code == "push_notification" }?.create == true,
            name = networkRole?.badge?.name
        )

        // A network audience takes precedence over close friends, and with neither set postTo is
        // null.
        val postTo = if (state.audience.network != null) {
            PostTo.Network(
                state.audience.network?.name,
                editPostAudienceProps,
                state.shouldNotifyUsers,
                state.alreadyNotifiedUsers,
                CommandWith(state::changeShouldNotify),
            )
        } else if (state.audience.isForFriends) {
            CreatePostProps.PostTo.CloseFriends
        } else {
            null
        }

        return CreatePostProps(
            userName = core.system.currentUser.user?.fullname ?: "",
            userImage = core.system.currentUser.user?.avatar ?: "",
            postText = state.text,
            postTextChanged = CommandWith { text -> core.dispatch(CreatePostTextChanged(text)) },
            postTitle = state.title,
            postTitleChanged = CommandWith { title -> core.dispatch(CreatePostTitleChanged(title)) },
            photo = photo,
            video = postVideoProps,
            deleteLink = Command { core.dispatch(CreatePostLinkPreviewRemoved()) },
            linkPreview = linkPreview,
            post = if (state.isChanged && state.isConditionsFulfilled) {
                editPostCommand
            } else {
                null
            },
            postType = state.type,
            isLoading = state.isLoading,
            mentionsPagination = PaginationData2(
                list = state.mentions.buildMentions(),
                loadMore = state.mentions.loadMoreIfCan,
            ),
            queryMentionChanged = CommandWith(state.mentions::onMentionChanged),
            mentionCleared = Command(state.mentions::mentionCleared),
            previousMentions = state.previousMentions,
            previousMentionsWereSet = if (state.previousMentions.isNotEmpty()) Command(state::clearPreviousMentions) else null,
            audience = CreatePostAudienceProps(
                selectNetwork = if (state.type is PostType.New && !state.audience.isNetworkChangeLocked) Command(core.system.feed.createPostAudience::openEdit) else null,
                selectTopic = state.selectTopic?.let { Command(it::open) },
                selectedTopicName = state.selectTopic?.selectedTopic?.name,
                isTopicChangeLocked = state.audience.isTopicChangeLocked,
                postTo = postTo,
            ),
            close = Command {
                core.videoFileOperations.cancel()
                closeNewPost()
            },
        )
    }

    /**
     * Captures url at launch as link, so a later change to url does not alter which address is
     * fetched. Does nothing when url is null.
     */
    private fun fetchLinkPreview() {
        url?.let { link ->
            GlobalScope.launch(Dispatchers.Main) {
                // The fetch runs on the IO dispatcher, and the result is handled back on Main.
                val linkPreview = withContext(Dispatchers.IO) {
                    LinkPreviewUtils.fetchPreview(link).run {
                        // A preview is built only if title, description or image is present. With
                        // all three absent the result is null, and that null is still dispatched.
                        if (this["title"] != null || this["description"] != null || this["image"] != null) {
                            // In the image address, each "&amp;" is turned back into "&".
                            LinkPreview(
                                url = this["url"],
                                canonicalUrl = this["canonical_url"],
                                image = this["image"]?.replace(
                                    "&amp;",
                                    "&"
                                ),
                                title = this["title"],
                                description = this["description"]
                            )
                        } else {
                            null
                        }
                    }
                }
                // The result is dropped if the link changed while fetching. For example, a fetch
                // for "a" finishing after url became "b" dispatches nothing.
                if (url == link) {
                    core.dispatch(CreatePostLinkPreviewChanged(linkPreview))
                }
            }
        }
    }

    /**
     * Clearing url makes the first build after reopening fetch the preview again.
     */
    fun closeNewPost() {
        url = null
        core.popCurrentScreen()
    }

    /**
     * Clearing url makes the next build refetch the link preview, which can show again once no
     * photo is present.
     */
    private fun deleteImage() {
        url = null
        core.dispatch(CreatePostImageRemoved())
    }

    /**
     * Both the photo placeholder and the initial video placeholder open the picker through this
     * call.
     */
    fun openPhotoPicker() = core.imageSourcePickerPresenter.openForPost()

    fun openCreateNewPost() {
        core.dispatch(HomeCreatePostOpenCalled())
    }
}
