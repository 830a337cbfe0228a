package cn.callerio.news.ui.ai

/**
 * An assistant offered on the chat page: its name, avatar, intro and suggested questions.
 */
class ChatConfigBean {
    var id: String? = null
    var title: String? = null
    var desc: String? = null
    var avatar: String? = null
    /** Picture of the topic card on the chat home page. */
    var pic: String? = null
    var keys: MutableList<String> = ArrayList()
}
