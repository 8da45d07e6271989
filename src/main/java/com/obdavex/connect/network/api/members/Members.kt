/*
 * Builds a GraphQL members query string and describes its JSON answer for Moshi.
 * Response.MembersResponse, a list of edges plus pageInfo, is also reused by NearMe and
 * NetworkMembers for the same connection shape.
 */
package com.obdavex.connect.network.api.members

import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.network.api.PageInfoResponse
import com.squareup.moshi.Json

object Members {
    /**
     * Each optional argument is written only when it is non-null: let yields null for a null value
     * and orEmpty turns that into an empty string, so the argument drops out. Search text has its
     * backslashes doubled before its quotes are escaped, so the backslash added in front of a
     * quote is not doubled again: a"b becomes a\"b. For example, first 20, cursor "abc",
     * networkIds ["1","2"] and order NAME give members(first: 20, after: "abc", networkIds: ["1",
     * "2"], order: NAME). An empty networkIds list still writes networkIds: [].
     */
    fun query(
        networkIds: List<String>? = null,
        cursor: String?,
        search: String? = null,
        order: MembersOrder,
        first: Int = 20
    ): String = """
            {
              members(first: $first${cursor?.let { ", after: \"$it\"" }.orEmpty()}${search?.let { ", search: \"${it.replace("\\", "\\\\").replace("\"", "\\\"")}\"" }.orEmpty()}${networkIds?.let { ", networkIds: [${it.joinToString { id -> "\"$id\"" }}]" }.orEmpty()}, order: $order) {
                
        edges {
          cursor
          node {
            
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
        pageInfo {
          endCursor
          startCursor
          hasNextPage
          hasPreviousPage
        }
    
              }
            }
            """

    /**
     * The property name members has to match the root field of the query for Moshi to fill it.
     */
    class Response(val members: MembersResponse) {
        /**
         * The JSON key edges is read into membersItems, and pageInfo holds the endCursor and
         * hasNextPage values the query asks for.
         */
        class MembersResponse(
            @Json(name = "edges") val membersItems: List<EdgeResponse>,
            val pageInfo: PageInfoResponse
        )

        /**
         * Has the same edges and pageInfo shape as MembersResponse, plus a count field.
         */
        class FriendRequestsResponse(
            @Json(name = "edges") val membersItems: List<EdgeResponse>,
            val count: Int,
            val pageInfo: PageInfoResponse
        )

        /**
         * One connection entry: node is read into member, and cursor marks this entry's position
         * for an after argument.
         */
        class EdgeResponse(
            val cursor: String,
            @Json(name = "node") val member: MemberResponse
        )
    }

    /**
     * Interpolated by name without quotes, so each constant is sent as a GraphQL enum literal, for
     * example RANDOM gives order: RANDOM.
     */
    enum class MembersOrder {
        NEWEST, RANDOM, NAME
    }
}
