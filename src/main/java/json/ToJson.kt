package json

import com.google.gson.Gson

/** This value as JSON text, by Gson (the API client's converter). */
fun Any?.toJson(): String = Gson().toJson(this)
