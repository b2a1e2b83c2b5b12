// Stand-in name: the obfuscated name the data models use for Gson's @SerializedName; it is that annotation.
package r4

typealias b_2 = com.google.gson.annotations.SerializedName
