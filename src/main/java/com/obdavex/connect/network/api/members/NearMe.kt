/*
 * Builds a GraphQL nearMe query that pages through members using only a page size and a cursor. It
 * decodes the answer into the edges-and-pageInfo shape from Members. The member fields under node
 * are the same as in Members and NetworkMembers. A field added to one of these queries is not
 * requested by the others until it is added there too.
 */
package com.obdavex.connect.network.api.members

object NearMe {
    /**
     * first defaults to 20, and after is written only when cursor is non-null, so a null cursor
     * asks for the first page. For example, first 10 and cursor "xyz" give nearMe(first: 10,
     * after: "xyz").
     */
    fun query(first: Int = 20, cursor: String?): String = """
            {
              nearMe(first: $first${cursor?.let { ", after: \"$it\"" }.orEmpty()}) {
                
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
     * The property nearMe matches the root field of the query. Its value reuses
     * Members.Response.MembersResponse because the edges and pageInfo shape is the same.
     */
    class Response(val nearMe: Members.Response.MembersResponse)
}
