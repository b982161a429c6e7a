package json

/** The JSON field name of a response property, read by the Gson converter of the API client. */
typealias JsonName = com.google.gson.annotations.SerializedName
