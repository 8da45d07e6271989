// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (Firebase Remote Config,
// not served on Maven Central). Only what the app calls: getInstance(), setDefaultsAsync(xml
// resource), fetchAndActivate() and the four getters. There is no Remote Config backend here:
// the values are the in-app defaults map (res/xml <defaultsMap><entry><key/><value/></entry>),
// and a fetch brings no newer template, so nothing new is activated.
package com.google.firebase.remoteconfig

import android.content.res.XmlResourceParser
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp

class FirebaseRemoteConfig private constructor() {

    private val defaults = HashMap<String, String>()

    /**
     * Reads the defaults map from the XML resource through the default FirebaseApp's context.
     * Done before the task is returned, so getters called right after see the defaults.
     */
    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val context = FirebaseApp.getInstance().applicationContext
        val read = readDefaults(context.resources.getXml(resourceId))
        synchronized(this) {
            defaults.clear()
            defaults.putAll(read)
        }
        return Tasks.forResult(null)
    }

    /**
     * Completes at once, so its listeners fire. The result tells whether fetched values were
     * activated: with no backend nothing is fetched, so it is false and the defaults stay active.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = value(key) ?: DEFAULT_VALUE_FOR_STRING

    fun getBoolean(key: String): Boolean {
        val value = value(key)?.trim()?.lowercase() ?: return DEFAULT_VALUE_FOR_BOOLEAN
        return value in TRUE_VALUES
    }

    fun getLong(key: String): Long =
        value(key)?.trim()?.toLongOrNull() ?: DEFAULT_VALUE_FOR_LONG

    fun getDouble(key: String): Double =
        value(key)?.trim()?.toDoubleOrNull() ?: DEFAULT_VALUE_FOR_DOUBLE

    private fun value(key: String): String? = synchronized(this) { defaults[key] }

    private fun readDefaults(parser: XmlResourceParser): Map<String, String> {
        val result = HashMap<String, String>()
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        try {
            var event = parser.eventType
            while (event != XmlResourceParser.END_DOCUMENT) {
                when (event) {
                    XmlResourceParser.START_TAG -> {
                        tag = parser.name
                        if (tag == "entry") {
                            key = null
                            value = null
                        }
                    }
                    XmlResourceParser.TEXT -> when (tag) {
                        "key" -> key = parser.text.trim()
                        "value" -> value = parser.text
                    }
                    XmlResourceParser.END_TAG -> {
                        if (parser.name == "entry") {
                            key?.let { k -> result[k] = value ?: "" }
                        }
                        tag = null
                    }
                }
                event = parser.next()
            }
        } finally {
            parser.close()
        }
        return result
    }

    companion object {
        private const val DEFAULT_VALUE_FOR_STRING = ""
        private const val DEFAULT_VALUE_FOR_LONG = 0L
        private const val DEFAULT_VALUE_FOR_DOUBLE = 0.0
        private const val DEFAULT_VALUE_FOR_BOOLEAN = false

        private val TRUE_VALUES = setOf("1", "true", "t", "yes", "y", "on")

        private val INSTANCE by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = INSTANCE
    }
}
