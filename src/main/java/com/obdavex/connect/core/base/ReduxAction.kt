/*
 * Marker with no members: any class implementing it can be dispatched as an action.
 */
package com.obdavex.connect.core.base

interface ReduxAction
