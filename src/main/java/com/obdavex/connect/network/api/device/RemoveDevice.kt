/*
 * Builds the GraphQL mutation that removes an ANDROID device token; the reply reuses
 * RegisterDevice's id-only shape.
 */
package com.obdavex.connect.network.api.device

object RemoveDevice {

  fun mutation(token: String) = """
          mutation {
            removeDevice(deviceToken: "$token", platform: ANDROID) {
              id
            }
          }
        """

  class Response(
    val removeDevice: RegisterDevice.DeviceTokenResponse
  )
}
