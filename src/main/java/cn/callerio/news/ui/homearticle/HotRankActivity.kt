package cn.callerio.news.ui.homearticle

import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import cn.callerio.news.ui.TitleFragmentActivity
import cn.callerio.news.ui.ai.HotRankFromType
import cn.callerio.news.ui.homearticle.fragment.HotRankFragment

/**
 * The hot list page, opened from search, the feed or a topic (the "from" is kept for reports).
 */
class HotRankActivity : TitleFragmentActivity() {

    override fun pageTitle(): CharSequence = "热榜"

    override fun createFragment(): Fragment = HotRankFragment.newInstance(1)

    companion object {
        const val EXTRA_FROM = "from"

        @JvmStatic
        fun start(context: Context, from: HotRankFromType) {
            context.startActivity(Intent(context, HotRankActivity::class.java).putExtra(EXTRA_FROM, from.value)
                .apply { if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }
}
