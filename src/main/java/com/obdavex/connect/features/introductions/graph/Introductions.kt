/*
 * Wraps a ConnectSystem and exposes it as system to introductions code.
 */
package com.obdavex.connect.features.introductions.graph

import com.obdavex.connect.core.graph.ConnectSystem

class Introductions(val system: ConnectSystem)
