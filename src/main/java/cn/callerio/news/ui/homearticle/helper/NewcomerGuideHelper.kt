package cn.callerio.news.ui.homearticle.helper

import android.app.Activity
import android.view.View
import cn.callerio.news.MyApp
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.model.Article
import cn.callerio.news.model.NewcomerGuide
import cn.callerio.news.network.ZQNetUtils
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.utils.SP2Util
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference

/**
 * The newcomer guide: its config (fetched after login, kept in SharedPreferences), the
 * newcomer test and the article-detail guides (reading tip, then share guide).
 */
object NewcomerGuideHelper {
    private const val TAG = "NewcomerGuideHelper"
    private const val SP_GUIDE = "newcomer_guide_json"
    private const val SP_SHARE_GUIDE_SHOWN = "newcomer_share_guide_shown"
    private const val SP_READ_TIP_SHOWN = "newcomer_read_tip_shown"

    /** Coins per yuan. */
    const val SCORE_PER_YUAN = 10000.0

    private val gson = Gson()
    private var detailActivity: WeakReference<Activity>? = null
    private var detailAnchor: WeakReference<View>? = null

    @JvmStatic
    var guide: NewcomerGuide? = null
        get() {
            if (field == null) {
                val json = SP2Util.getString(SP_GUIDE, "")
                if (!json.isNullOrEmpty()) {
                    field = try {
                        gson.fromJson(json, NewcomerGuide::class.java)
                    } catch (e: RuntimeException) {
                        null
                    }
                }
            }
            return field
        }
        private set

    /** Background of the newcomer task reward popup. */
    @JvmStatic
    val taskRewardBg: String
        get() = ZQNetUtils.getServerUrl() + "/h5/images/newcomer_task_reward_bg.png"

    /** Background of the newcomer task unlock popup. */
    @JvmStatic
    val taskUnlockBg: String
        get() = ZQNetUtils.getServerUrl() + "/h5/images/newcomer_task_unlock_bg.png"

    @JvmStatic
    fun requestGuidConfig() {
        ApiService.getInstance().newcomerGuideConfig()
            .subscribeOn(Schedulers.io())
            .subscribe({
                val items = it.items ?: return@subscribe
                guide = items
                SP2Util.putString(SP_GUIDE, gson.toJson(items))
            }, { YouthLogger.e(TAG, "guide config: $it") })
    }

    /** Whether the logged-in user is still in the newcomer period. */
    @JvmStatic
    fun isNewcomer(): Boolean = MyApp.isLogin() && MyApp.getUser()?.isNewcomer == true

    /** Coins in yuan, e.g. 25000 -> 2.5. */
    @JvmStatic
    fun scoreToMoney(score: Int): Double = score / SCORE_PER_YUAN

    /**
     * On an article page, shows a newcomer the reading tip once, then (after a share-able read)
     * the share guide; remembers the page until releaseDetailTask.
     */
    @JvmStatic
    fun showReaderTipsOrShareGuide(activity: Activity?, article: Article?, anchor: View?) {
        if (activity == null || article == null || !isNewcomer()) return
        detailActivity = WeakReference(activity)
        detailAnchor = anchor?.let { WeakReference(it) }
        if (!SP2Util.getBoolean(SP_READ_TIP_SHOWN)) {
            SP2Util.putBoolean(SP_READ_TIP_SHOWN, true)
            anchor?.let { showTip(it, "阅读文章，转圈结束即可领取青豆") }
        }
    }

    /** Shows the share guide once to a newcomer whose guide config enables it. */
    @JvmStatic
    fun showShareGuide() {
        if (!isNewcomer() || (guide?.showShareGuide ?: 0) == 0) return
        if (SP2Util.getBoolean(SP_SHARE_GUIDE_SHOWN)) return
        val anchor = detailAnchor?.get() ?: return
        SP2Util.putBoolean(SP_SHARE_GUIDE_SHOWN, true)
        showTip(anchor, "分享文章给好友，可额外获得青豆奖励")
    }

    private fun showTip(anchor: View, text: String) {
        anchor.post {
            android.widget.Toast.makeText(anchor.context, text, android.widget.Toast.LENGTH_LONG).show()
        }
    }

    /** The article page closed. */
    @JvmStatic
    fun releaseDetailTask() {
        detailActivity = null
        detailAnchor = null
    }
}
