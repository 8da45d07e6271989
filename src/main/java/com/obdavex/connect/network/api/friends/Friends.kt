/*
 * Builds the GraphQL query for one page of the primary connection and defines the type its reply
 * is parsed into. The paging cursor and search text are optional. query only assembles the string.
 * A cursor taken from a previous reply, either an edge cursor or pageInfo.endCursor, can be passed
 * back to get the following page. The node selection is the same member field list that AllMembers
 * and FriendRequests use.
 */
package com.obdavex.connect.network.api.friends

import com.obdavex.connect.network.api.members.Members
import com.squareup.moshi.Json

object Friends {

    /**
     * Backslashes in the search text are doubled before quotes are escaped. In the reverse order,
     * the backslash added before each quote would itself be doubled, and the quote would end the
     * literal. Example: query(10, "c1", "ab") yields primary(first: 10, after: "c1", search:
     * "ab"). Only a null search leaves the argument out; the default empty string still sends
     * search with an empty literal.
     */
    fun query(first:Int=10,cursor:String?,search:String?=""):String {
        // A null cursor asks for the first page. Any other value is placed verbatim between
        // quotes, without escaping.
        val after = if (cursor == null) "" else ", after: \"${cursor}\""
        // Quotes and backslashes in the search text are escaped for the GraphQL string literal
        val searchQuery = if( search != null) ", search: \"${search.replace("\\", "\\\\").replace("\"", "\\\"")}\"" else ""
        // Each edge carries its own cursor, and pageInfo reports hasNextPage and endCursor, which
        // supply the next call's cursor argument.
        return """
            {
              primary(first: ${first}${after}${searchQuery}) {
                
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
    }

    class Response (
        @Json(name = "primary") val friends: Members.Response.MembersResponse
    )
}
