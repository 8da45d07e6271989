/*
 * Builds one GraphQL query that lists networks, each with its details and its first 10 members,
 * and defines the classes the reply is parsed into. The Response chain follows the JSON path
 * networkList, edges, node. Each node's users reuses the members page type from Members, filled by
 * the same member field list that Friends and FriendRequests select. No cursor is sent for the
 * network list, so one call returns at most first networks.
 */
package com.obdavex.connect.network.api.members

import com.obdavex.connect.network.api.ImageResponse
import com.obdavex.connect.network.api.NetworkResponse.NetworkTypeResponse

object AllMembers {
    /**
     * first limits only the number of networks. Each network's users are always capped at the
     * literal 10, and their pageInfo comes back separately for each network. Example: query()
     * yields networkList(first: 100), with users(first: 10) inside every node.
     */
    fun query(first:Int=100):String {
        return """
            {
               networkList(first: ${first}) {
                edges {
                    node {
                        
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

                        users(first: 10) {
                            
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
                }
              }
            }
            """
    }

    class Response(val networkList: NetworkListResponse) {}

    class NetworkListResponse(
            val edges: List<EdgesResponse>
    )

    /**
     * One edge per network. Unlike the member edges, no cursor is selected or modeled at this
     * level.
     */
    class EdgesResponse(
            val node: NetworkResponse
    )

    /**
     * Property names must match the selected field names. description, image, contentUpdatedAt and
     * insertedAt are nullable, and the two timestamps stay raw strings that are not parsed here.
     * usersAvatars is a field of the network itself, while users is the nested members page
     * limited to 10.
     */
    class NetworkResponse(
            val id: String,
            val description: String?,
            val image: ImageResponse?,
            val title: String,
            val usersCount: Int,
            val isSeen: Boolean,
            val newPostsCount: Int,
            val contentUpdatedAt: String?,
            val insertedAt: String?,
            val users: Members.Response.MembersResponse,
            val usersAvatars: List<String>,
            val networkType: NetworkTypeResponse
    )
}
