/*
 * Shows the assistant home screen: a greeting with the user's nickname and a set of shortcut cards
 * filled from the server's chat config list. Three parallel lists of card containers, titles and
 * icons map each response item to a card by position. Clicking a card opens ChatGptDetailActivity
 * with that item. The request's subscription is disposed when the lifecycle reaches destroy.
 */
package cn.callerio.news.ui.ai

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.ext.addDestroyObserver
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.ActivityChatGptLayBinding
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.point.sensors.IActivitySensorsTrackerListener
import cn.callerio.news.view.swipeback.app.SwipeBackActivity

import io.reactivex.disposables.Disposable

class ChatGptActivity : SwipeBackActivity(), IActivitySensorsTrackerListener {

    companion object {
        val TAG = "ChatGptTAG"

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, ChatGptActivity::class.java))
        }
    }

    /**
     * The binding is inflated lazily on first access, which happens at setContentView in onCreate.
     */
    private val binding by lazy { ActivityChatGptLayBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.chatTopHi.text = "Hi, ${MyApp.getUser().nickname}"
        ImageLoaderHelper.get()
            .load(
                binding.chatTopImage,
                "https://assets.example/app-res/icon_ai.webp",
                R.color.transparent
            )

        // This list and the two below must keep the same order, so index i in each refers to the
        // same card: top, left 1 to 3, then right 1 to 4.
        val chatTopViewList = arrayListOf<ViewGroup>(
            binding.chatTopLay,
            binding.chatLeft1Lay,
            binding.chatLeft2Lay,
            binding.chatLeft3Lay,
            binding.chatRight1Lay,
            binding.chatRight2Lay,
            binding.chatRight3Lay,
            binding.chatRight4Lay
        )

        val chatTopTextViewList = arrayListOf<TextView>(
            binding.chatTopTitle,
            binding.chatLeft1Title,
            binding.chatLeft2Title,
            binding.chatLeft3Title,
            binding.chatRight1Title,
            binding.chatRight2Title,
            binding.chatRight3Title,
            binding.chatRight4Title
        )

        val chatTopImageViewList = arrayListOf<ImageView>(
            binding.chatTopIcon,
            binding.chatLeft1Icon,
            binding.chatLeft2Icon,
            binding.chatLeft3Icon,
            binding.chatRight1Icon,
            binding.chatRight2Icon,
            binding.chatRight3Icon,
            binding.chatRight4Icon
        )
        // The Disposable is kept so the destroy observer can cancel the request.
        val disposable: Disposable = ApiService.getInstance()
            .chatConfigList()
            .subscribe({
                // Item n in the response fills card n. For example, the third item goes to the
                // chatLeft2 container, title and icon.
                var index = 0
                it.items.forEach { itemData ->
                    YouthLogger.d(TAG, "itemData.title:${itemData.title}")
                    chatTopViewList[index].setOnClickListener {
                        YouthLogger.d(TAG, "itemData:${itemData.keys}")
                        ChatGptDetailActivity.start(context, itemData)
                    }
                    // The card shows the item's desc; the title is only logged.
                    chatTopTextViewList[index].text = itemData.desc
                    ImageLoaderHelper.get()
                        .load(chatTopImageViewList[index], itemData.pic, R.drawable.transparent_bg)
                    index++
                }
            }, { error ->
                YouthLogger.d(TAG, "chatConfigList error:${error.message}")
            })
        // Disposing on destroy stops a late response from writing to views of a finished activity.
        lifecycle.addDestroyObserver {
            disposable.dispose()
        }
    }

    /**
     * The page name and title below are reported through IActivitySensorsTrackerListener for this
     * screen.
     */
    override fun getSensorsPageName(): String {
        return "intelligent_assistant_page"
    }

    override fun getSensorsPageTitle(): String {
        return "智能小助手页"
    }
}
