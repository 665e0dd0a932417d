package com.vuonxa.worldhistory.data.remote.erros

import com.google.gson.Gson

/**
 * Parses error bodies with the app's Gson.
 */
class JsonConverter(private val gson: Gson) {
    fun <T> fromJson(json: String, type: Class<T>): T? = gson.fromJson(json, type)
}
