package cn.callerio.news.ui.sentence.model

/** A picture with a sentence on it. */
data class SentenceImageItem(
    val id: String? = null,
    val image: String? = null,
    val title: String? = null
)
