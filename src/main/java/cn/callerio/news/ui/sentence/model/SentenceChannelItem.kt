package cn.callerio.news.ui.sentence.model

/** A category of golden sentences / pictures. */
data class SentenceChannelItem(
    val catid: String = "",
    val name: String? = null
)
