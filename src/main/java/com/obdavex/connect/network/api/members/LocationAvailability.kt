/*
 * Builds two GraphQL mutations that both call the setLocationAvailability field, and one Response
 * type that holds the reply of either. changeGloballyAvailability sends a single isAvailable flag.
 * changeSettings sends a locationSettings object that holds a connection flag and a list of
 * network ids. Both ask for the same member selection, which leaves out the gcalId field found in
 * the list queries. It adds a location block with networks, city, isAvailable, isConnection, lat
 * and long.
 */
package com.obdavex.connect.network.api.members

import com.obdavex.connect.network.api.MemberResponse

/**
 * Stateless holder. Each call only returns a new string; nothing is sent from here.
 */
object LocationAvailability {
    /**
     * The Boolean is interpolated as the literal true or false. Example:
     * changeGloballyAvailability(false) produces setLocationAvailability(isAvailable: false).
     */
    fun changeGloballyAvailability(isGloballyAvailable: Boolean):String {
        // The mutation returns a single member object rather than a paged connection, so the
        // selection has no edges or pageInfo and must stay parseable as MemberResponse.
        return """
            mutation {
              setLocationAvailability(isAvailable: $isGloballyAvailable) {
                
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
    } 

    /**
     * isAvailableToFriends becomes isConnection and the id list becomes networkIds. Both are
     * always sent, so an empty list goes out as [] rather than being left out. Example:
     * changeSettings(true, listOf("n1", "n2")) gives locationSettings: { isConnection: true,
     * networkIds: ["n1", "n2"] }.
     */
    fun changeSettings(
        isAvailableToFriends:Boolean, 
        availableToNetworksIds:List<String>
    ):String {
        // Each id is wrapped in double quotes and joined with the default ", " separator of
        // joinToString. The ids are not escaped, so each must be a plain id with no quotes or
        // backslashes.
        val networkIdsParam = if(availableToNetworksIds.isEmpty()) "[]" 
        else "[${availableToNetworksIds.joinToString { "\"${it}\"" }}]"
        // The selection below matches the one in changeGloballyAvailability field for field. A
        // field added to one must also be added to the other, so that the shared Response parses
        // both replies alike.
        return """
            mutation {
              setLocationAvailability(locationSettings: { isConnection: ${isAvailableToFriends}, networkIds: ${networkIdsParam} }) {
                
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
    }

    /**
     * Shared by both mutations. The property name must equal the setLocationAvailability key, and
     * the whole member object, including location, is parsed as MemberResponse.
     */
    class Response (
        val setLocationAvailability: MemberResponse
    )
}
