/*
 * Declares an empty class with no members, parameters or behaviour.
 */
package com.obdavex.connect.features.event_create.ui

class CreateEventTermsDialog
