// Stand-in for the obfuscated Gson annotation that names a JSON field.
package kd

typealias b_2 = com.google.gson.annotations.SerializedName
