/*
 * Callback contract through which MyRetrofit reports each call's parsed result or failure message.
 */
package fenretia.`in`.payment.newApi

interface RetrofitListener {

    fun onSuccess(requestType: String?, response: Any?, responseCode: Int)

    fun onFailure(requestType: String?, responseMessage: String?)
}
