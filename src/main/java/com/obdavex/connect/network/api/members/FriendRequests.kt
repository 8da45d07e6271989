/*
 * Builds the GraphQL query for one page of primaryRequests and names the type its reply is parsed
 * into. It uses the same cursor-paged shape and member field list as Friends, plus a top-level
 * count. The page size defaults to 20, and a following page is requested by passing back a cursor
 * from the previous reply.
 */
package com.obdavex.connect.network.api.members

object FriendRequests {

    /**
     * cursor has no default, so callers pass null for the first page. Example: query(cursor =
     * null) gives primaryRequests(first: 20), and query(5, "c9") gives primaryRequests(first: 5,
     * after: "c9"). The cursor is inserted verbatim between quotes.
     */
    fun query(first:Int=20,cursor:String?):String {
        val after = if (cursor == null) "" else ", after: \"${cursor}\""

        // count is selected beside edges and pageInfo rather than inside a node, so it arrives
        // with every page of the reply.
        return """
            {
              primaryRequests(first: ${first}${after}) {
                count
                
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

    /**
     * The property name must equal the primaryRequests key. The reply goes into
     * FriendRequestsResponse, not the MembersResponse type that Friends uses.
     */
    class Response (
        val primaryRequests: Members.Response.FriendRequestsResponse
    )
}
