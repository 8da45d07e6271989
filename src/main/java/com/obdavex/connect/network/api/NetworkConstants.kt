/*
 * Holds GraphQL selection sets as raw string constants, each a bare list of fields with no outer
 * braces, so a caller must place it inside a field's braces in a query. Larger selections are
 * built with string templates: MEMBER_QUERY is interpolated into the event, comment, post and
 * member-page selections, and NETWORK_RESPONSE_MODEL into the event, post and located-member
 * selections. Because all of them are const vals, each template is resolved at compile time into
 * one fixed string. Indentation and blank lines inside the strings are whitespace that GraphQL
 * ignores.
 */
package com.obdavex.connect.network.api

/**
 * Selects a network's eleven top-level fields, the same names NetworkResponse takes in its primary
 * constructor. networkType and image are objects, so each needs its own nested field list; image
 * asks for its id, width, height and url.
 */
const val NETWORK_RESPONSE_MODEL = """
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
"""

/**
 * Selects the full member profile and is the most reused block. POST_QUERY embeds it four times as
 * text: post author, post mentions, and through COMMENT_QUERY a comment's author and mentions. So
 * one field added here adds four copies to the post query text. primaryJob and jobs request the
 * same sub-fields, and adminNetworks requests only ids. MEMBER_WITH_LOCATION_QUERY repeats these
 * fields by hand rather than interpolating this constant, so an edit here must be copied there to
 * keep the two in step.
 */
const val MEMBER_QUERY = """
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
                """

/**
 * Selects one user's entry in an event: the entry's own id and status, then the whole member
 * profile nested under user.
 */
const val EVENT_USER_QUERY = """
                id
                status
                user {
                  $MEMBER_QUERY  
                }
                """

/**
 * Selects an event with the profile under user and, for each invited network, the network fields.
 * myReview carries the current user's review text and rating. premium asks only for link, the one
 * field PremiumEventResponse holds. eventLocation gives coordinates as lat and long alongside the
 * place's name, id and address.
 */
const val EVENT_QUERY = """
            myReview {
                text
                rating
            }
            commentsCount
            insertedAt
            timezoneId
            conferenceLink
            endDate
            id
            images {
              height
              width
              url
              id
            }
            eventLocation {
                lat
                long
                locationName
                locationId
                locationAddress
            }
            acceptedUsersAvatars
            invitedUsersCount
            acceptedUsersCount
            currentUserStatus
            startDate
            text
            title
            isNew
            premium {
                link    
            }
            user {
              $MEMBER_QUERY
            }
            invitedNetworks {
                    $NETWORK_RESPONSE_MODEL
                }
        """

/**
 * Lists the six video fields that VideoResponse holds, in a different order; POST_QUERY nests it
 * under videos.
 */
const val POST_VIDEO = """
            duration
            height
            id
            thumbUrl
            url
            width
            """

/**
 * Selects a comment with its reactions and author. reactionsTypesCounts pairs each reaction type
 * with its count. Each mention gives offset and length locating it inside text, plus the mentioned
 * member's full profile.
 */
const val COMMENT_QUERY = """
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
                    $MEMBER_QUERY
                }
                mentions {
                    length
                    offset
                    user {
                        $MEMBER_QUERY
                    }
                }
                """

/**
 * POST_VIDEO and COMMENT_QUERY are declared above it. The comments preview asks for at most two CLOSE_FRIENDS
 * comments. Each of those embeds the member selection twice, for author and mentions.
 */
const val POST_QUERY = """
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
                    $POST_VIDEO
                }
                notifyUsers
                mentions {
                    length
                    offset
                    user {
                        $MEMBER_QUERY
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
                  $NETWORK_RESPONSE_MODEL
                }
                comments(first: 2, filter: CLOSE_FRIENDS) {
                    edges {
                        cursor
                        node {
                            $COMMENT_QUERY  
                        }
                    }
                }    
                user {
                  $MEMBER_QUERY
                }
                """

/**
 * Wraps MEMBER_QUERY in a cursor-paged connection: each edge carries a cursor and one member node,
 * and pageInfo tells whether more pages exist. The pageInfo fields match PageInfoResponse.fields
 * but are written out here rather than interpolated, so changing one does not change the other.
 */
const val MEMBER_RESPONSE_MODEL = """
        edges {
          cursor
          node {
            $MEMBER_QUERY
          }
        }
        pageInfo {
          endCursor
          startCursor
          hasNextPage
          hasPreviousPage
        }
    """

/**
 * Selects the same member fields as MEMBER_QUERY except gcalId, and adds location. location holds
 * the networks at that place, selected with NETWORK_RESPONSE_MODEL, plus city, lat, long,
 * isAvailable and isConnection.
 */
const val MEMBER_WITH_LOCATION_QUERY = """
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
                images {
                    id
                    url
                }
                auth0UserId
                nearMeRadius
                id
                avatar
                firstName
                lastName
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
                industries {
                    code
                    name
                }
                primaryStatus
                status
                bio
                workBio
                languages {
                    code
                    name
                }
                gender
                city
                country 
                dateOfBirth
                showAge
                showQuests
                mutualEventsCount
                mutualFriendsAvatars
                mutualFriendsCount
                adminNetworks {
                    id
                }
                location {
                    networks {
                         $NETWORK_RESPONSE_MODEL
                    }
                    city 
                    isAvailable
                    isConnection
                    lat
                    long
                    
                }
                """
