/*
 * Shows a chat between the user and an AI assistant as a list, using a user or an AI layout for
 * each row according to the message's type. addInitData restores saved history for this config or
 * adds a greeting. addSendData appends a question plus a loading placeholder, and the caller fills
 * that placeholder and refreshes it through addResultData. saveData drops unfinished placeholders
 * and stores up to the latest 50 messages under the config id, which is the key addInitData reads.
 */
package cn.callerio.news.ui.ai

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.extensions.toJson
import cn.callerio.news.service.share.ShareInfo
import cn.callerio.news.utils.JsonUtils
import cn.callerio.news.utils.ShareManager
import cn.callerio.news.utils.sputils.YouthSpUtils
import cn.callerio.news.view.adapter.QuickViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView

/**
 * Passing 0 as the layout id leaves the layout choice to onCreateDefViewHolder, which picks it
 * from the view type.
 */
class ChatListAdapter(private val configData: ChatConfigBean) : BaseQuickAdapter<ChatAiBean, QuickViewHolder>(0) {
    override fun getItemViewType(position: Int): Int {
        // Type 1 means a user message and 2 an AI message; a missing list or a missing type falls
        // back to 1.
        return data?.get(position)?.type ?: 1
    }

    fun addInitData() {
        // History is keyed by this screen's config id, the same key saveData writes.
        val cachedJson = YouthSpUtils.chatGptCache(configData.id)?.value
        val chatMessageList = JsonUtils.fromJsonList<ChatAiBean>(cachedJson, ChatAiBean::class.java)
        // With no cached history, the list starts with a single AI greeting that has no share
        // button.
        if (chatMessageList.isNotEmpty()) {
            addData(chatMessageList)
        } else {
            val chatAiBean = ChatAiBean()
            chatAiBean.title = "你好，我是Ai智能机器人！你现在可以向我提问了！"
            chatAiBean.headUrl = configData.avatar
            chatAiBean.type = 2
            chatAiBean.showShare = false
            addData(chatAiBean)
        }
    }

    /**
     * Appends the user's message and then an AI loading row, and returns that row so the caller
     * can later fill it and pass it to addResultData.
     */
    fun addSendData(sendData: String): ChatAiBean {
        YouthLogger.d("ChatGptTAG", "add send data:" +
                sendData)
        val sendBean = ChatAiBean()
        sendBean.title = sendData
        sendBean.headUrl = MyApp.getUser().avatar
        sendBean.type = 1
        addData(sendBean)
        return addLoading()
    }

    fun addResultData(data: ChatAiBean) {
        YouthLogger.d("ChatGptTAG", "add result data:" +
                data)
        // The placeholder is found by equality; if it is no longer in the list, for example after
        // saveData removed it, nothing is refreshed.
        val indexOf = this.data.indexOf(data)
        if (indexOf == -1) {
            return;
        }
        notifyItemChanged(indexOf)
    }

    fun addLoading(): ChatAiBean {
        val loadingBean = ChatAiBean()
        YouthLogger.d("ChatGptTAG", "add loading view")
        loadingBean.type = 2
        loadingBean.headUrl = configData.avatar
        loadingBean.isLoading = (true)
        addData(loadingBean)
        return loadingBean
    }

    override fun getItemCount(): Int {
        return data.size;
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): QuickViewHolder {
        return when (viewType) {
            1 -> {
                QuickViewHolder(parent.getItemView(R.layout.item_chat_user_view))
            }
            2 -> {
                QuickViewHolder(parent.getItemView(R.layout.item_chat_ai_view))
            }
            else -> {
                QuickViewHolder(parent.getItemView(R.layout.item_chat_ai_view))

            }
        }
    }

    override fun convert(helper: QuickViewHolder, item: ChatAiBean) {
        when (helper.itemViewType) {
            1 -> {
                convertChatUser(helper, item)
            }
            2 -> {
                convertChatAi(helper, item)
            }
        }
    }

    private fun convertChatUser(helper: QuickViewHolder, item: ChatAiBean) {
        helper.setText(R.id.chat_user_text, item.title)
        if (!TextUtils.isEmpty(item.headUrl)) {
            helper.loadImage(R.id.chat_user_head, item.headUrl)
        }
    }

    private fun convertChatAi(helper: QuickViewHolder, item: ChatAiBean) {
        val headView = helper.getView<View>(R.id.chat_user_head)
        if (!TextUtils.isEmpty(item.headUrl)) {
            // Only reload the avatar when the bound url changed
            if (!headView.tag?.toString().equals(item.headUrl)) {
                headView.tag = item.headUrl
                helper.loadImage(R.id.chat_user_head, item.headUrl)
            }
        }
        // Loading rows show only the progress layout; finished rows hide it, show the text, and
        // show the share button when showShare is true.
        if (item.isLoading) {
            helper.setGone(R.id.chat_user_text_lay, true)
            helper.setGone(R.id.chat_loading_lay, false)
        } else {
            helper.setGone(R.id.chat_user_text_lay, false)
            helper.setGone(R.id.chat_loading_lay, true)
            helper.setText(R.id.chat_user_text, item.title)
            helper.setGone(R.id.chat_user_share_lay, !item.showShare)
            // The listener is set again on every bind, so a recycled view shares the message it
            // currently shows; the cast requires the adapter's context to be an Activity.
            helper.setOnClickListener(R.id.chat_user_share_lay) { v ->
                val shareInfo = ShareInfo()
                shareInfo.title = item.title
                ShareManager.shareWx(context as Activity, shareInfo)
            }
        }

    }


    fun saveData() {
        // Loading placeholders are collected first and removed afterwards, so the list is not
        // changed while it is being iterated.
        val removeList: MutableList<ChatAiBean> = ArrayList()
        data.forEach { bean: ChatAiBean ->
            if (bean.isLoading) {
                removeList.add(bean)
            }
        }
        data.removeAll(removeList)
        var backList: List<ChatAiBean> = data
        var size = data.size
        // Only the latest 50 messages are cached
        if (size > 50) {
            // For example, with 73 messages only positions 24 through 73 are kept for the cache.
            backList = data.takeLast(50)
            YouthLogger.d("ChatGptTAG", "只保存最新的50条数据:" +
                    toJson(backList))
        }
        // Replaces the previous cache for this config id with the JSON of the kept messages.
        YouthSpUtils.chatGptCache(configData.id).value = backList?.let { toJson(it) }.toString()
    }

}
