// Stand-in for the obfuscated Gson JSON object type that a consumption record carries.
package jd

typealias ConsumptionDetail = com.google.gson.JsonObject
