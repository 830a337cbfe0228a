/*
 * Opens the article detail screen. newInstanceForArticle puts the article into the intent under
 * EXTRA_ITEM, and onCreate hands all the intent's extras to a new ArticleLocalDetailOldFragment as
 * its arguments, placed in a frame built in code.
 */
package cn.callerio.news.ui.homearticle.articledetail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import cn.callerio.news.basic.base.BaseActivity
import cn.callerio.news.model.Article
import cn.callerio.news.ui.homearticle.articledetail.local.ArticleLocalDetailOldFragment

/**
 * The article detail screen: hosts ArticleLocalDetailOldFragment for the article passed in.
 */
class ContentCommonActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = CONTAINER_ID }
        setContentView(container)
        // On recreation the fragment manager restores the fragment itself, so adding one only on a
        // fresh start avoids two copies.
        if (savedInstanceState == null) {
            val fragment = ArticleLocalDetailOldFragment()
            // A copy of the extras, or an empty bundle when the intent has none, so the fragment
            // finds the article under EXTRA_ITEM.
            fragment.arguments = Bundle(intent.extras ?: Bundle())
            supportFragmentManager.beginTransaction().replace(CONTAINER_ID, fragment).commit()
        }
    }

    companion object {
        const val EXTRA_ITEM = "item"
        private const val CONTAINER_ID = 0x0fa10002

        @JvmStatic
        fun newInstanceForArticle(activity: Activity?, article: Article?) {
            if (activity == null || article == null) return
            activity.startActivity(Intent(activity, ContentCommonActivity::class.java).putExtra(EXTRA_ITEM, article))
        }
    }
}
