/*
 * Builds the GraphQL text for updating an existing post and models the reply. The caller's values
 * become argument fragments, which are joined in a fixed order inside one updatePost call. That
 * call is aliased as editPost, so the reply's data maps onto Response.editPost. A single when
 * block picks at most one media or link argument, and the first matching branch wins. Text, title
 * and link fields go through CreatePost.escape, while ids, file names and video or image URLs are
 * inserted as given.
 */
package com.obdavex.connect.network.api.feed

import com.obdavex.connect.data.LinkPreview
import com.obdavex.connect.features.post_create.state.CreatePostState.Photo
import com.obdavex.connect.features.post_details.ui.PostDetailsProps.SelectedMention
import java.io.File

/**
 * Groups the reply model with the function that builds the mutation sent to the server.
 */
object EditPost {
  /**
   * The property name editPost must match the alias at the start of the mutation; renaming either
   * one stops the updated post from mapping into PostResponse.
   */
  class Response(
    val editPost: PostResponse
  )

  /**
   * Returns a complete mutation document as a string. Every fragment carries its own separators,
   * and GraphQL treats commas as whitespace, so the doubled or trailing commas left when fragments
   * join are harmless. For example, an image followed by mentions yields "images: [...], ,
   * mentions: [...]".
   */
  @Suppress("MaxLineLength")
  fun mutation(
    postId: String,
    topicId: String?,
    text: String?,
    title: String?,
    linkPreview: LinkPreview?,
    linkPreviewDisabled: Boolean,
    photo: Photo?,
    videoId: String?,
    videoUrl: String?,
    videos: List<String> = listOf(),
    mentions: List<SelectedMention>,
    notifyUsers: Boolean?
  ): String {
    /**
     * A null text is still sent, as an empty string, rather than left out, while a null title is
     * omitted below. For example, the text hi becomes `text: "hi", ` and null becomes `text: "",`.
     */
    val textParam: String = if (text == null) "text: \"\"," else "text: \"${CreatePost.escape(text)}\", "
    /**
     * The title argument is only present when a title is given; a null title leaves nothing
     * behind.
     */
    val titleParam: String = if (title == null) "" else "title: \"${CreatePost.escape(title)}\", "
    /**
     * topicId is always sent. A non-null id is quoted, while null prints unquoted through Kotlin's
     * string template as `,topicId: null`. The leading comma is there because this fragment comes
     * last in the argument list.
     */
    val topicParam: String = if (topicId != null)
      ",topicId: \"$topicId\""
    else
      ",topicId: $topicId"

    /**
     * notifyUsers is left out when null, and otherwise becomes for example `, notifyUsers: true`.
     */
    val notifyUsersParam = notifyUsers?.let { ", notifyUsers: $it" } ?: ""

    /**
     * These three default to empty, and the when below sets at most one of them, so the other
     * kinds contribute nothing to the argument list.
     */
    var imagesParam = ""
    var videosParam = ""
    var linkParam = ""
    /**
     * The branches are checked top to bottom: photo beats a video list, which beats a single
     * videoId, which beats a link preview. A post given both a photo and a link preview therefore
     * sends only the photo.
     */
    when {
      photo is Photo.ByUrl -> {
        // Only the first image's id is sent, which keeps an already uploaded image. The images
        // list must be non-empty, because index 0 of an empty list throws
        // IndexOutOfBoundsException.
        imagesParam = "images: [{id: \"${photo.images[0].id}\"}],"
      }
      photo is Photo.ByFile -> {
        // Only the file's base name is sent, so for example the path /tmp/abc.jpg becomes "abc".
        val photoName = File(photo.filePath).nameWithoutExtension
        imagesParam =
          "images: [{file: \"$photoName\"}]," // We loose the extension here
      }
      photo is Photo.ByUnsplash -> {
        // An Unsplash photo is passed by its image URL under downloadUrl rather than as an id or a
        // file.
        imagesParam = "images: [{downloadUrl: \"${photo.imageUrl}\"}],"
      }
      videos.isNotEmpty() -> {
        // Each video name is wrapped in double quotes before joining, without any escaping.
        val videoNames = videos.map { "\"${it}\"" }
        // The quoted names are joined with ", " inside the file field, so the list ["clip"] yields
        // `videos: [{file: "clip"}],`.
        videosParam =
          "videos: [{file: ${videoNames.joinToString(", ")}}],"
      }
      videoId != null -> {
        // Refers to a single video that already exists, by its id, and sends its URL next to it.
        videosParam =
          "videos: [{id: \"$videoId\", url: \"$videoUrl\"}],"
      }
      linkPreview != null -> {
        // The image key is included only when the preview has an image. Its trailing comma lets
        // title follow directly inside the same object.
        val imageParam =
          linkPreview.image?.let { "image:\"${CreatePost.escape(it)}\"," } ?: ""
        // Title, description and url are all escaped, because they come from the linked page and
        // may contain quotes or line breaks.
        linkParam =
          "link: {$imageParam title:\"${CreatePost.escape(linkPreview.title)}\", description:\"${CreatePost.escape(linkPreview.description)}\", url:\"${CreatePost.escape(linkPreview.url)}\"}"

        // The disabled flag is only checked inside this branch; it clears the link that was just
        // built so that no link argument is sent. When a photo or video branch matches instead,
        // the flag has no effect.
        if (linkPreviewDisabled) {
          linkParam = ""
        }
      }
    }

    /**
     * The mentions argument is always sent. An empty list gives `, mentions: []`.
     */
    var mentionsParam = ", mentions: ["
    /**
     * joinToString separates entries with ", " by default. One mention with length 5, offset 0 and
     * userId u1 becomes `{length: 5, offset: 0, userId: "u1"}`.
     */
    mentionsParam += mentions.joinToString { mention ->
      "{length: ${mention.length}, offset: ${mention.offset}, userId: \"${mention.userId}\"}"
    }
    mentionsParam += "]"

    /**
     * The argument order is id, text, title, media, link, mentions, notifyUsers, topicId. The
     * selection set asks for the whole updated post, including the author, the mentioned users,
     * the network and up to two CLOSE_FRIENDS comments, each with nested user profiles. Any field
     * added here also needs a matching property in PostResponse for it to be read.
     */
    return """
                mutation {
                  editPost: updatePost(id:"$postId", $textParam$titleParam$imagesParam$videosParam$linkParam$mentionsParam$notifyUsersParam$topicParam) {
                    
                id
                pin {
                    expirationDate
                }
                title
                commentsCount
                myReaction
                reactionsCount
                reactionsTypesCounts {
                    count
                    reaction
                }
                topic {
                    id
                    title
                    insertedAt
                    postsCount
                    lastAction {
                        avatar
                        insertedAt
                    }
                }
                text
                insertedAt
                images {
                  id
                  url
                  width
                  height
                }
                videos {
                    
            duration
            height
            id
            thumbUrl
            url
            width
            
                }
                notifyUsers
                mentions {
                    length
                    offset
                    user {
                        
                 roles {
                    name
                    networkId
                    roleId
                    permissions {
                        code
                        create
                        destroy
                        edit
                        view
                        roleId
                    }
                    badge {
                        code
                        name
                    }
                }
                gcalId
                telegram
                instagram
                instagramUploads {
                    igId
                    permalink
                    upload {
                        id
                        width
                        height
                        url
                    }
                }
                industries {
                    code
                    name
                }
                auth0UserId
                nearMeRadius
                id
                avatar
                images {
                    id
                    url
                }
                primaryJob {
                     company
                     profession {
                        code
                        name
                     }
                     id
                     primary
                }
                jobs {
                     company
                     profession {
                        code
                        name
                     }
                     id
                     primary
                }
                firstName
                lastName
                primaryStatus
                status
                workBio
                bio
                gender
                city
                languages {
                    code
                    name
                }
                country 
                dateOfBirth
                showAge
                showQuests
                mutualFriendsAvatars
                mutualEventsCount
                mutualFriendsCount
                adminNetworks {
                    id
                  }
                
                    }
                }
                link {
                  url
                  image
                  title
                  description
                }
                isConnection
                network {
                  
                        id
                        description
                        title
                        usersCount
                         networkType {
                            name
                        }
                        usersAvatars
                        image {
                                id
                                width
                                height
                                url
                        }
                        contentUpdatedAt
                        insertedAt
                        isSeen
                        newPostsCount

                }
                comments(first: 2, filter: CLOSE_FRIENDS) {
                    edges {
                        cursor
                        node {
                            
                id
                insertedAt
                text
                myReaction
                reactionsCount
                reactionsTypesCounts {
                    count
                    reaction
                }
                user {
                    
                 roles {
                    name
                    networkId
                    roleId
                    permissions {
                        code
                        create
                        destroy
                        edit
                        view
                        roleId
                    }
                    badge {
                        code
                        name
                    }
                }
                gcalId
                telegram
                instagram
                instagramUploads {
                    igId
                    permalink
                    upload {
                        id
                        width
                        height
                        url
                    }
                }
                industries {
                    code
                    name
                }
                auth0UserId
                nearMeRadius
                id
                avatar
                images {
                    id
                    url
                }
                primaryJob {
                     company
                     profession {
                        code
                        name
                     }
                     id
                     primary
                }
                jobs {
                     company
                     profession {
                        code
                        name
                     }
                     id
                     primary
                }
                firstName
                lastName
                primaryStatus
                status
                workBio
                bio
                gender
                city
                languages {
                    code
                    name
                }
                country 
                dateOfBirth
                showAge
                showQuests
                mutualFriendsAvatars
                mutualEventsCount
                mutualFriendsCount
                adminNetworks {
                    id
                  }
                
                }
                mentions {
                    length
                    offset
                    user {
                        
                 roles {
                    name
                    networkId
                    roleId
                    permissions {
                        code
                        create
                        destroy
                        edit
                        view
                        roleId
                    }
                    badge {
                        code
                        name
                    }
                }
                gcalId
                telegram
                instagram
                instagramUploads {
                    igId
                    permalink
                    upload {
                        id
                        width
                        height
                        url
                    }
                }
                industries {
                    code
                    name
                }
                auth0UserId
                nearMeRadius
                id
                avatar
                images {
                    id
                    url
                }
                primaryJob {
                     company
                     profession {
                        code
                        name
                     }
                     id
                     primary
                }
                jobs {
                     company
                     profession {
                        code
                        name
                     }
                     id
                     primary
                }
                firstName
                lastName
                primaryStatus
                status
                workBio
                bio
                gender
                city
                languages {
                    code
                    name
                }
                country 
                dateOfBirth
                showAge
                showQuests
                mutualFriendsAvatars
                mutualEventsCount
                mutualFriendsCount
                adminNetworks {
                    id
                  }
                
                    }
                }
                  
                        }
                    }
                }    
                user {
                  
                 roles {
                    name
                    networkId
                    roleId
                    permissions {
                        code
                        create
                        destroy
                        edit
                        view
                        roleId
                    }
                    badge {
                        code
                        name
                    }
                }
                gcalId
                telegram
                instagram
                instagramUploads {
                    igId
                    permalink
                    upload {
                        id
                        width
                        height
                        url
                    }
                }
                industries {
                    code
                    name
                }
                auth0UserId
                nearMeRadius
                id
                avatar
                images {
                    id
                    url
                }
                primaryJob {
                     company
                     profession {
                        code
                        name
                     }
                     id
                     primary
                }
                jobs {
                     company
                     profession {
                        code
                        name
                     }
                     id
                     primary
                }
                firstName
                lastName
                primaryStatus
                status
                workBio
                bio
                gender
                city
                languages {
                    code
                    name
                }
                country 
                dateOfBirth
                showAge
                showQuests
                mutualFriendsAvatars
                mutualEventsCount
                mutualFriendsCount
                adminNetworks {
                    id
                  }
                
                }
                
                  }
                }
              """
  }
}
