/*
 * Runs a chat screen with an assistant. The config from the launch intent supplies the title, up
 * to four suggested topics and the list adapter. Every typed or tapped question goes through
 * sendChatData, which adds it to the adapter and calls ApiService.chatGptRequest. The reply, or a
 * failure text, is written into the bean the adapter returned and handed back through
 * showResultData. A global layout listener infers the soft keyboard from changes in the visible
 * window height and lifts the input bar above it, and on destroy the adapter is asked to save its
 * data.
 */
package cn.callerio.news.ui.ai

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import cn.callerio.news.R
import cn.callerio.news.basic.utils.YouthKeyboardUtils
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.YouthThreadUtils
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.widget.TitleBar
import cn.callerio.news.basic.widget.roundview.RoundTextView
import cn.callerio.news.databinding.ActivityChatGptDetailLayBinding
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.point.sensors.IActivitySensorsTrackerListener
import cn.callerio.news.utils.JsonUtils
import cn.callerio.news.utils.UiUtil
import cn.callerio.news.view.adapter.WrapContentLinearLayoutManager
import cn.callerio.news.view.swipeback.app.SwipeBackActivity

class ChatGptDetailActivity : SwipeBackActivity(), IActivitySensorsTrackerListener {
    companion object {

        const val TAG = "ChatGptTAG"

        private const val EXTRA_CONFIG = "chat_config"

        @JvmStatic
        fun start(context: Context, data: ChatConfigBean) {
            // The config travels in the intent, so a recreated screen keeps the data it was
            // started with and each open screen has its own.
            context.startActivity(Intent(context, ChatGptDetailActivity::class.java).putExtra(EXTRA_CONFIG, JsonUtils.toJson(data)))
        }
    }

    /** This screen's config. initTopicLay shuffles its keys list in place. */
    val mConfigData: ChatConfigBean by lazy {
        JsonUtils.fromJson(intent.getStringExtra(EXTRA_CONFIG), ChatConfigBean::class.java) ?: ChatConfigBean()
    }

    /**
     * Set by the keyboard listener; while true, touching the chat list hides the keyboard.
     */
    var isShowKeyBoard: Boolean = false

    /**
     * Visible window height from the last accepted layout pass; 0 means no height has been
     * recorded yet.
     */
    var rootViewVisibleHeight = 0

    private val binding by lazy {
        ActivityChatGptDetailLayBinding.inflate(
            layoutInflater
        )
    }


    private val adapter by lazy {
        ChatListAdapter(mConfigData)
    }

    /**
     * Time of the latest send, used to keep a reply from appearing less than one second after its
     * question.
     */
    var sendTime = System.currentTimeMillis()

    override fun getSensorsPageName(): String {
        return "intelligent_assistant_window_page"
    }

    override fun getSensorsPageTitle(): String {
        return "智能小助手对话框页"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initTitleBar()

        initChatList()

        initTopicLay()

        initKeyBoardListener()

    }

    private fun initKeyBoardListener() {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                //获取当前界面可视部分
                val r = Rect()
                // The visible frame shrinks while the keyboard is open, so comparing its height
                // with the stored baseline tells whether the keyboard opened or closed.
                binding.root.getWindowVisibleDisplayFrame(r)
                //可视区域的高度
                val screenHeight = r.height()
                //首次回调时记录可视区域高度
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = screenHeight
                    return
                }
                //可视区域高度没有变化
                if (rootViewVisibleHeight == screenHeight) {
                    return
                }
                // Only changes over 200 px count; smaller ones return without moving the baseline.
                // Example: a baseline of 2000 and a visible height of 1200 give a keyboard height
                // of 800, a bottom margin of 800 plus 20 dp, and a new baseline of 1200, so a
                // later return to 2000 reads as an 800 px rise.
                if (rootViewVisibleHeight - screenHeight > 200) {
                    //键盘弹出
                    isShowKeyBoard = true
                    YouthLogger.d(TAG, "显示软键盘：" + (rootViewVisibleHeight - screenHeight))
                    //键盘高度
                    val keyboardHeight = rootViewVisibleHeight - screenHeight

                    val bottomMargin = (keyboardHeight + UiUtil.dp2px(20) )

                    val layoutParams = binding.chatDetailBotton.layoutParams as LinearLayout.LayoutParams
                    layoutParams.bottomMargin = bottomMargin
                    // Moving the baseline to the new height is what lets the opposite change be
                    // detected on a later pass.
                    rootViewVisibleHeight = screenHeight
                    binding.chatDetailBotton.requestLayout()
                    return
                }
                if (screenHeight - rootViewVisibleHeight > 200) {
                    //键盘隐藏
                    isShowKeyBoard = false
                    YouthLogger.d(TAG, "隐藏软键盘")
                    // Restores the resting 20 dp margin that the keyboard-shown branch adds the
                    // keyboard height to.
                    val bottomMargin = UiUtil.dp2px(20)
                    val layoutParams = binding.chatDetailBotton.layoutParams as LinearLayout.LayoutParams
                    layoutParams.bottomMargin = bottomMargin
                    rootViewVisibleHeight = screenHeight
                    binding.chatDetailBotton.requestLayout()
                }
            }
        })
    }

    private fun initTitleBar() {
        binding.root.findViewById<TitleBar>(R.id.titlebar_container).apply {
            setBackListener {
                activity?.onBackPressed()
            }
            setBackgroundResource(R.color.color_ECEDF1)
            titleView.setTextColor(YouthResUtils.getColor(R.color.color_181818))
            titleView.text = mConfigData.title
        }
    }

    private fun initChatList() {
        binding.recyclerView.layoutManager = WrapContentLinearLayoutManager(binding.recyclerView.context)
        binding.chatDetailSendButton.setOnClickListener {
            // The input field is cleared after the call even when sendChatData rejects the text as
            // blank.
            var sendTxt=binding.chatDetailEditText.text.toString()

            sendChatData(sendTxt)
            binding.chatDetailEditText.text.clear()
        }
        binding.recyclerView.adapter = adapter

        binding.statusView.showContent()


        adapter.addInitData()

        scrollToBottom()

        binding.recyclerView.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if(isShowKeyBoard){
                    YouthKeyboardUtils.hideSoftInput(activity as Activity)
                }
                // Returning false leaves the touch to the list, so scrolling still works while the
                // keyboard is being hidden.
                return false
            }
        })

    }

    private fun sendChatData(sendData:String) {
        // 发送聊天数据
        if (TextUtils.isEmpty(sendData) || TextUtils.isEmpty(sendData.trim())) {
            // Blank or whitespace-only input only shows a toast, so no row is added and no request
            // is made.
            YouthToastUtils.showToast("请输入您的问题")
            return
        }

        // The returned bean is the one both callbacks below fill in and pass to showResultData.
        val resultBean = adapter.addSendData(sendData)
        sendTime = System.currentTimeMillis()

        scrollToBottom()

        ApiService.instance.chatGptRequest(sendData)
                .youthSubscribe(success = {
                    YouthLogger.d(TAG,"model result:"+it.items[0].msg)
                    var costTime = System.currentTimeMillis() - sendTime
                    YouthLogger.d(TAG,"model result get time:"+costTime)
                    resultBean.title = it.items[0].msg
                    resultBean.isLoading = false
                    if (costTime < 1000){
                        // Pads fast replies to one second after sending; for example, a reply that
                        // arrives after 300 ms is shown 700 ms later.
                        YouthThreadUtils.runOnUiThreadDelayed({
                            showResultData(resultBean)
                        },1000-costTime)
                    }else{
                        showResultData(resultBean)
                    }
                }, failure = {
                    resultBean.isLoading = false
                    resultBean.title = "智能助手罢工了，请稍后再试~"
                    showResultData(resultBean)
                })
    }

    private fun showResultData(resultBean: ChatAiBean) {
        adapter.addResultData(resultBean)
        // The scroll runs 300 ms after the adapter update rather than right away.
        YouthThreadUtils.runOnUiThreadDelayed({
            scrollToBottom()
        }, 300)
    }

    private fun scrollToBottom() {
        // 滚动底部
        binding.recyclerView.smoothScrollToPosition(adapter.itemCount - 1)

    }

    private fun initTopicLay() {
        // 初始化底部话题列表

        val topicList = arrayListOf<RoundTextView>(binding.chatDetailTopic1 ,binding.chatDetailTopic2,
            binding.chatDetailTopic3,
            binding.chatDetailTopic4)

        // 话题随机
        mConfigData.keys.shuffle()
        // Slots beyond the key count are hidden; with two keys, the third and fourth views are set
        // to GONE. Each shown slot sends its own key text as the question when tapped.
        topicList.forEachIndexed { index, roundTextView ->
            if (index>=mConfigData.keys.size){
                roundTextView.visibility = View.GONE
                return@forEachIndexed
            }
            val topMsg = mConfigData.keys[index]
            roundTextView.visibility = View.VISIBLE
            roundTextView.text = topMsg
            roundTextView.setOnClickListener {
                sendChatData(topMsg)
            }
        }
    }

    override fun statusBarColor(): Int {
        return R.color.color_ECEDF1
    }

    override fun onDestroy() {
        super.onDestroy()
        // Saves the adapter's data after the superclass teardown has run.
        adapter.saveData()
    }
}
