/*
 * Hosts an X5WebViewFragment in a FrameLayout built in code. toWeb starts the activity with the
 * url and game flag, onCreate turns those extras into the fragment's arguments, and back presses
 * go to the fragment as operation 5 so it can walk the page history or confirm leaving. After
 * recreation the fragment manager restores the fragment itself, and only the reference is looked
 * up again.
 */
package cn.callerio.news.third.zqgame

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import cn.callerio.news.R
import android.view.ViewGroup
import android.widget.FrameLayout
import cn.callerio.news.service.webview.X5WebViewFragment
import com.component.common.base.BaseActivity

/**
 * A full-screen web page for the app's own games and H5 pages (style=game / style=normal);
 * game pages get the game menu (refresh, feedback).
 */
class WebActivity : BaseActivity() {
    private var page: X5WebViewFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fixed id lets findFragmentById find the restored fragment after recreation.
        val container = FrameLayout(this).apply { id = CONTAINER_ID }
        setContentView(container, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        if (savedInstanceState != null) {
            page = supportFragmentManager.findFragmentById(CONTAINER_ID) as? X5WebViewFragment
            return
        }
        val url = intent.getStringExtra(EXTRA_URL)
        // Without a url there is nothing to show, so the activity closes at once.
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        val fragment = X5WebViewFragment().apply {
            arguments = Bundle().apply {
                putString("url", url)
                putBoolean(X5WebViewFragment.IS_GAME, intent.getBooleanExtra(EXTRA_IS_GAME, false))
            }
        }
        // commitNow adds the fragment right away, so isAdded is already true when onBackPressed
        // checks it.
        supportFragmentManager.beginTransaction().replace(CONTAINER_ID, fragment).commitNow()
        page = fragment
    }

    override fun onBackPressed() {
        val fragment = page
        if (fragment != null && fragment.isAdded) {
            // 5 is the back operation that X5WebViewFragment.onOperate handles; the fragment
            // decides whether to go back in the page or leave.
            fragment.onOperate(5, null)
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_IS_GAME = "is_game"
        private val CONTAINER_ID = R.id.fragment_container

        @JvmStatic
        fun toWeb(context: Context?, url: String?, isGame: Boolean) {
            if (context == null || url.isNullOrEmpty()) return
            val intent = Intent(context, WebActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_IS_GAME, isGame)
            // A non-activity context needs the new-task flag to start an activity.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
