/*
 * Retrofit converter that reads the whole response body as text and parses it with the given
 * TypeAdapter.
 */
package unnamed

import retrofit2.Converter

import com.google.gson.Gson
import com.google.gson.TypeAdapter

import okhttp3.ResponseBody

class GsonResponseConverter<T>(
    private val gson: Gson,
    private val adapter: TypeAdapter<T>,
) : Converter<ResponseBody, T> {
    override fun convert(responseBody: ResponseBody): T {
        val result = responseBody.string()
        return adapter.fromJson(result)
    }

}
