/*
 * Retrofit converter factory built on a given Gson: for each declared type it looks up a Gson
 * adapter and pairs it with a Gson instance, for request bodies or for response bodies.
 */
package unnamed

import retrofit2.Retrofit
import retrofit2.Converter
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.RequestBody
import okhttp3.ResponseBody
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class JsonConverterFactory private constructor(private val gson: Gson) : Converter.Factory() {

    companion object {
        fun create(gson: Gson): JsonConverterFactory = JsonConverterFactory(gson)
    }

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<Annotation>,
        methodAnnotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        // Each request converter is handed a fresh copy of the Gson with HTML escaping disabled,
        // while its adapter still comes from the original instance.
        val gsonNoHtmlEscape = gson.newBuilder().disableHtmlEscaping().create()
        return GsonRequestBodyConverter(gsonNoHtmlEscape, adapter as TypeAdapter<Any?>)
    }

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        val adapter = gson.getAdapter(TypeToken.get(type))
        return GsonResponseConverter(gson, adapter)
    }
}
