/*
 * Builds one GraphQL request that asks for two root fields at once: the list of networks and a
 * single user chosen by auth0UserId. Response receives both, networks as a list of NetworkResponse
 * and user as a MemberResponse. The user selection covers the member fields used by the members
 * queries, with the fields in a different order. It adds a location block that lists that
 * location's networks along with seen state and new post counts.
 */
package com.obdavex.connect.network.api.networks

import com.obdavex.connect.network.api.MemberResponse
import com.obdavex.connect.network.api.NetworkResponse

object Networks {
    /**
     * auth0UserId is placed between quotes, so "abc" gives user(auth0UserId: "abc"). The top-level
     * networks field takes no arguments or paging, so the whole list comes back in one answer. The
     * top-level list asks for fewer fields than location.networks. Fields such as networkType,
     * usersAvatars, isSeen and newPostsCount appear only under the user's location.
     */
    fun query(auth0UserId: String): String = """
            {
              networks {
                description
                id
                title
                usersCount
                image {
                        id
                        width
                        height
                        url
                    }
              }
              user(auth0UserId: "$auth0UserId") {
                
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
                    city 
                    isAvailable
                    isConnection
                    lat
                    long
                    
                }
                
              }
            }
        """

    /**
     * The property names networks and user match the two root fields of the query. networks is
     * declared nullable, while user is not.
     */
    class Response(
        val networks: List<NetworkResponse>?,
        val user: MemberResponse
    )
}
