package cn.callerio.news.pay

/**
 * The answer of an Alipay authorisation: the status fields of the SDK, and the auth code and user
 * id read from its result text ("success=true&result_code=200&auth_code=...&user_id=...").
 */
class PayResult(rawResult: Map<String, String>?) {

    /** "9000" means the user agreed; "6001" means cancelled. */
    val resultStatus: String? = rawResult?.get("resultStatus")

    val result: String? = rawResult?.get("result")

    val memo: String? = rawResult?.get("memo")

    private val resultFields: Map<String, String> = parseFields(result)

    /** "200" when the authorisation succeeded. */
    val resultCode: String? = resultFields["result_code"]

    val authCode: String? = resultFields["auth_code"]

    val userId: String? = resultFields["user_id"]

    val isSuccess: Boolean
        get() = resultStatus == "9000" && resultCode == "200"

    override fun toString(): String {
        return "PayResult(resultStatus=$resultStatus, memo=$memo, result=$result)"
    }

    private companion object {
        fun parseFields(text: String?): Map<String, String> {
            if (text.isNullOrEmpty()) {
                return emptyMap()
            }
            return text.split("&").mapNotNull { pair ->
                val index = pair.indexOf('=')
                if (index <= 0) null else pair.substring(0, index) to pair.substring(index + 1).removeSurrounding("\"")
            }.toMap()
        }
    }
}
