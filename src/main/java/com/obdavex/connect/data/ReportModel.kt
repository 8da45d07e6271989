/*
 * Holds a reported entity's id and the reason given for the report.
 */
package com.obdavex.connect.data

class ReportModel(val entityId: String, val reason: String)
