package cn.callerio.news.ui.sentence.model

/** Today's golden sentence. */
data class SentenceModel(
    val content: String? = null,
    val author: String? = null,
    val image: String? = null
)
