/*
 * Runs a Retrofit call asynchronously and turns its result into a callback on a RetrofitListener,
 * labelled with a caller-chosen request tag. The tag, response type and listener live in fields
 * and must be set before setCall, because setCall enqueues at once and the callbacks read them
 * when the call finishes. Successful bodies are parsed with Gson into responseType, and failures
 * are reduced to a message string.
 */
package fenretia.`in`.payment.newApi

import android.util.Log
import com.google.gson.Gson
import java.lang.reflect.Type
import fenretia.`in`.ApiHolder
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyRetrofit : Callback<ResponseBody> {
    private var requestTag: String? = null
    private var listener: RetrofitListener? = null
    var userCall: Call<ResponseBody>? = null
    private var responseType: Type? = null


    /**
     * Runs your Retrofit call.
     *
     * @param userCall your call with Retrofit object.
     *
     *
     * And method setRequestTag compulsory to pass because we will get your request name on the basis of it.
     * responseType , listener compulsory to fill for getting data from method onSuccess().
     */
    fun setCall(userCall: Call<ResponseBody>?) {
        // A null call is stored but never enqueued, so no callback fires.
        this.userCall = userCall
        if (userCall != null) {
            userCall.enqueue(this)
        }
    }

    /**
     * Builds a new ApiHolder from the shared client on each access.
     */
    val apiInterface: ApiHolder
        get() = ApiClient.getClient()!!.create(ApiHolder::class.java)

    fun setRequestTag(requestTag: String?) {
        this.requestTag = requestTag
    }

    fun setListener(listener: RetrofitListener?) {
        this.listener = listener
    }

    fun setResponseType(responseType: Type?) {
        this.responseType = responseType
    }

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        try {
            if (response.isSuccessful) {
                val res = response.body()!!.string()
                Log.e("Response", "=$res")

                // The listener receives this object typed as Any, so it must cast it back to the
                // type set by setResponseType.
                val responseObj = Gson().fromJson<Any>(res, responseType)

                listener!!.onSuccess(requestTag, responseObj, response.code())
            } else {
                Log.e("Response", "=" + response.body()!!.string())
                listener!!.onFailure(requestTag, "Network Error")
            }
        } catch (e: Exception) {
            // Any exception above, from parsing or from a missing body, ends here. The error body
            // is read as {"error":{"message":...}}, so a message "Invalid" gives onFailure(tag,
            // "Invalid"), and a missing message gives an empty string.
            Log.e("Exception in parsing", "=" + e.localizedMessage)
            try {
                val error = response.errorBody()!!
                val errorObj = JSONObject(error.string())
                val errorObjError = errorObj.getJSONObject("error")
                val message = if (errorObjError.has("message")) errorObjError.getString("message") else ""
                listener!!.onFailure(requestTag, message)
            } catch (e1: Exception) {
                listener!!.onFailure(requestTag, "")
                e1.printStackTrace()
            }

        }

    }

    override fun onFailure(call: Call<ResponseBody>, throwable: Throwable) {
        Log.e("Response", "=" + throwable.message)

        listener!!.onFailure(requestTag, "${throwable.localizedMessage}")
    }

    companion object {

        var instance: MyRetrofit? = null
        private val token: String? = null
    }


}
