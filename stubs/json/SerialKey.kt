// Stand-in name: the name two data models use for Gson's @SerializedName; it is that annotation.
package json

typealias SerialKey = com.google.gson.annotations.SerializedName
