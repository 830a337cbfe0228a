package cn.callerio.news.ui.ai

/**
 * One chat bubble: type 1 the reader, 2 the assistant; a loading bubble waits for the answer.
 */
class ChatAiBean {
    var type: Int = 1
    var title: String? = null
    var headUrl: String? = null
    var isLoading: Boolean = false
    var showShare: Boolean = true
}
