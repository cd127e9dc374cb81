/*
 * Gson-mapped response envelope holding a numeric code, a message, an untyped data payload and a
 * success flag.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class BaseResponse(
    @SerializedName("code")
    val code:Int,
    @SerializedName("msg")
    val message:String,
    @SerializedName("data")
    val data:Any?,
    @SerializedName("success")
    val success:Boolean,
)
