package com.obdavex.connect.features.event_members.ui
