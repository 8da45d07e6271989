/*
 * Assembles a createPost GraphQL mutation as one string with every argument written inline, and
 * declares the shape of the reply. Free text goes through escape() before it is put in quotes,
 * while ids are inserted as they are. The attachment is chosen in one branch chain: photo first,
 * then videos, then link preview, so at most one of images, videos or link is sent. The fragments
 * are joined in a fixed order inside createPost(...).
 */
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
        // A null text still sends an empty text string, whereas a null title leaves out the title
        // argument.
        val textString = if (text == null) {
            "text: \"\","
        } else {
            "text: \"${escape(text)}\", "
        }

        val titleString = if (title == null) {
            ""
        } else {
            "title: \"${escape(title)}\", "
        }

        // isConnection takes precedence, so when it is true networkId is ignored even if it is
        // given.
        val networkString = if (isConnection) {
            "isConnection: true, "
        } else if (networkId != null) {
            "networkId: \"$networkId\", "
        } else {
            ""
        }

        // The comma is written in front because this fragment is placed last in the argument list.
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
                    "image:\"${escape(linkPreview.image)}\","
                }
                val linkExt =
                    "link: {$imageString title:\"${escape(linkPreview.title)}\", description:\"${escape(linkPreview.description)}\", url:\"${escape(linkPreview.url)}\"}"
                // With the preview disabled the link is dropped. Videos are still not sent,
                // because this branch is only reached when the videos list is empty.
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

        // The mentions argument is always sent, as an empty list when there are no mentions, and
        // each entry carries length, offset and userId.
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

    /**
     * Escapes backslashes, quotes and line breaks so free text stays inside a GraphQL string
     * literal. A null value stays null.
     */
    internal fun escape(value: String?) =
        value?.replace("\\", "\\\\")?.replace("\"", "\\\"")?.replace("\n", "\\n")?.replace("\r", "\\r")
}
