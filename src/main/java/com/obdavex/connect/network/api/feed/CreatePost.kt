package com.obdavex.connect.network.api.feed

import com.obdavex.connect.data.LinkPreview
import com.obdavex.connect.features.post_create.state.CreatePostState
import com.obdavex.connect.features.post_details.ui.PostDetailsProps
import java.io.File

object CreatePost {
    fun mutation(
        text: String?,
        title: String?,
        networkId: String?,
        topicId: String?,
        isConnection: Boolean,
        linkPreview: LinkPreview?,
        linkPreviewDisabled: Boolean,
        photo: CreatePostState.Photo?,
        videos: List<String> = listOf(),
        mentions: List<PostDetailsProps.SelectedMention>,
        notifyUsers: Boolean?,
    ): String {
        val textString = if (text == null) {
            "text: \"\","
        } else {
            "text: \"\"\"$text\"\"\", "
        }

        val titleString = if (title == null) {
            ""
        } else {
            "title: \"$title\", "
        }

        val networkString = if (isConnection) {
            "isConnection: true, "
        } else if (networkId != null) {
            "networkId: \"$networkId\", "
        } else {
            ""
        }

        val topicIdString = if (topicId != null) {
            ",topicId: \"$topicId\""
        } else {
            ""
        }

        val linkString: String
        val imagesString: String
        val videosString: String

        if (photo is CreatePostState.Photo.ByFile) {
            imagesString = "images: [{file: \"${File(photo.filePath).nameWithoutExtension}\"}],"
            linkString = ""
            videosString = ""
        } else if (photo is CreatePostState.Photo.ByUnsplash) {
            imagesString = "images: [{downloadUrl: \"${photo.imageUrl}\"}],"
            linkString = ""
            videosString = ""
        } else {
            imagesString = ""
            if (videos.isNotEmpty()) {
                videosString =
                    "videos: [{file: ${videos.joinToString(", ") { "\"$it\"" }}}],"
                linkString = ""
            } else if (linkPreview != null) {
                videosString = ""
                val imageString = if (linkPreview.image == null) {
                    ""
                } else {
                    "image:\"${linkPreview.image}\","
                }
                val linkExt =
                    "link: {$imageString title:\"${linkPreview.title}\", description:\"${linkPreview.description}\", url:\"${linkPreview.url}\"}"
                linkString = if (linkPreviewDisabled) {
                    ""
                } else {
                    linkExt
                }
            } else {
                linkString = ""
                videosString = ""
            }
        }

        val mentionsString = ", mentions: [" + mentions.joinToString(", ") {
            "{length: ${it.length}, offset: ${it.offset}, userId: \"${it.userId}\"}"
        } + "]"

        val notifyUsersString = if (notifyUsers != null) {
            ", notifyUsers: $notifyUsers"
        } else {
            ""
        }

        return """
                mutation {
                  createPost($networkString$textString$titleString$imagesString$linkString$videosString$mentionsString$notifyUsersString$topicIdString) {
                    ${PostResponse.query}
                  }
                }
              """
    }

    class Response(
        val createPost: PostResponse
    )
}
