/*
 * Builds a GraphQL query for one network by id, together with the first page of its users
 * connection or the page after a cursor. The answer is decoded through Response and
 * NetworkResponse. The users edges and pageInfo are read with Members.Response.MembersResponse, so
 * paging works the same way as for the members and nearMe queries.
 */
package com.obdavex.connect.network.api.members

object NetworkMembers {
    /**
     * networkId is placed between quotes in network(id: ...). first and the optional after belong
     * to users, not to network. For example, networkId "n1", a null cursor and first 20 give
     * network(id: "n1") { id users(first:20) {...} }, which asks for the first page.
     */
    fun query(
        networkId: String,
        cursor: String?,
        first: Int = 20
    ): String = """
            {
              network(id: "$networkId") {
                id
                users(first:$first${cursor?.let { ", after: \"$it\"" }.orEmpty()}) {
                    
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
            """

    /**
     * The nesting follows the query: the network field holds the network's id and its users
     * connection.
     */
    class Response(val network: NetworkResponse)
    /**
     * This nested type is separate from the package-level NetworkResponse imported in Networks. It
     * carries only id and users.
     */
    class NetworkResponse(
        val id: String,
        val users: Members.Response.MembersResponse
    )
}
