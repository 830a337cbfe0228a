package cn.callerio.news.mob.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import cn.callerio.news.basic.utils.YouthJsonUtils

/**
 * Landing page of shopping (online retailer) ads; the ad SDKs open their landing pages here, and
 * the app's navigation opens one from a {"url", "title"} parameter.
 */
class MobOnlineRetailersActivity : MobWebViewActivity() {

    companion object {

        fun startActivity(context: Context, url: String, title: String?) {
            val intent = Intent(context, MobOnlineRetailersActivity::class.java)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TITLE, title.orEmpty())
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        /** Opens the page named by a JSON parameter {"url": ..., "title": ...}; no url, no page. */
        fun toActivityWithJson(context: Context, param: String?) {
            val params = YouthJsonUtils.fromJson(param, Map::class.java) ?: return
            val url = params["url"]?.toString()
            if (url.isNullOrEmpty()) return
            startActivity(context, url, params["title"]?.toString())
        }
    }

    /** The ad SDKs hand the url over as "url". */
    override fun loadPageUrl(): String? = super.loadPageUrl() ?: intent.getStringExtra("url")
}
