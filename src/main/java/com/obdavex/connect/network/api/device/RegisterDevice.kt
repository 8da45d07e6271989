/*
 * Builds the GraphQL mutation that registers this device's token as ANDROID and models the reply,
 * which carries only the id.
 */
package com.obdavex.connect.network.api.device

object RegisterDevice {

  fun mutation(token: String) = """
          mutation {
            addDevice(deviceToken: "$token", platform: ANDROID) {
              id
            }
          }
        """

  class Response(
    val addDevice: DeviceTokenResponse
  )

  class DeviceTokenResponse(
    val id: String
  )
}
