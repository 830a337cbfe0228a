package cn.callerio.news.ui.ai

/** An answer of the assistant. */
class ChatResultBean {
    var msg: String? = null
}
