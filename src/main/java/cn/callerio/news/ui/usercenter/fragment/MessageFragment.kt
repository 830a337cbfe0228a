/*
 * A titled page with a tab strip above a ViewPager2. Everything it shows comes from the arguments
 * that newInstance writes: a title resource, tab titles, fragment class names and a start
 * position. The strip and pager follow each other in both directions. After the views are built,
 * the listener receives the strip and the pager. postUnreadMessages gathers the unread counts the
 * two message lists store and posts them as a MessageStatusEvent.
 */
package cn.callerio.news.ui.usercenter.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import cn.callerio.news.basic.base.BaseFragment
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.model.MessageReadBean
import cn.callerio.news.model.event.MessageStatusEvent
import cn.callerio.news.utils.SP2Util
import cn.callerio.news.view.PagerStrip

/**
 * A titled page with a tab strip over one page per fragment class (e.g. "my messages": user
 * messages and system notices). The host gets the strip through [OnViewLoadListener] to mark
 * unread tabs.
 */
class MessageFragment : BaseFragment() {

    /** Called once the views exist, with the tab strip as the first object. */
    fun interface OnViewLoadListener {
        /**
         * The call passes the strip first and the pager second.
         */
        fun onViewLoad(vararg objects: Any?)
    }

    /**
     * Must be set before onCreateView runs, or that view's callback is missed.
     */
    private var onViewLoadListener: OnViewLoadListener? = null
    /**
     * Rebuilt from the arguments on each onCreateView and read by the pager adapter. It is empty
     * until then.
     */
    private var fragmentClasses: Array<Class<*>> = emptyArray()

    fun setOnViewLoadListener(listener: OnViewLoadListener?) {
        onViewLoadListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val args = requireArguments()
        val titles = args.getStringArray(ARG_TITLES) ?: emptyArray()
        // Classes travel as names because a Bundle holds only strings here. Class.forName throws
        // if a name is not found. Each class also needs a no-argument constructor and must be a
        // Fragment, or the cast in createFragment fails.
        fragmentClasses = (args.getStringArray(ARG_CLASSES) ?: emptyArray()).map { Class.forName(it) }.toTypedArray()
        val density = resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        root.addView(TextView(context).apply {
            setText(args.getInt(ARG_TITLE_RES))
            textSize = 18f
            setTextColor(Color.parseColor("#222222"))
            val pad = (12 * density).toInt()
            setPadding(pad, pad, pad, pad)
        })
        val strip = PagerStrip(context)
        strip.setTitles(titles.toList())
        root.addView(strip, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (44 * density).toInt()))
        val pager = ViewPager2(context)
        // Passing this fragment ties the page fragments to its lifecycle and child fragment
        // manager.
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragmentClasses.size
            override fun createFragment(position: Int): Fragment =
                fragmentClasses[position].getDeclaredConstructor().newInstance() as Fragment
        }
        // The pager drives the strip here and the strip drives the pager below, so a swipe or a
        // tab tap both leave the two showing the same index.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                strip.setSelected(position)
            }
        })
        strip.setOnItemClickListener { position -> pager.currentItem = position }
        root.addView(pager, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        // False skips the scroll animation. ViewPager2 clamps a start position that is past the
        // last page.
        pager.setCurrentItem(args.getInt(ARG_POSITION), false)
        // Runs after the pager and strip are linked, so the listener sees them ready.
        onViewLoadListener?.onViewLoad(strip, pager)
        return root
    }

    companion object {
        private const val ARG_TITLE_RES = "title_res"
        private const val ARG_TITLES = "titles"
        private const val ARG_CLASSES = "classes"
        private const val ARG_POSITION = "position"

        @JvmStatic
        fun newInstance(titleRes: Int, titles: Array<String>, classes: Array<Class<*>>, position: Int): MessageFragment {
            return MessageFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TITLE_RES, titleRes)
                    putStringArray(ARG_TITLES, titles)
                    putStringArray(ARG_CLASSES, classes.map { it.name }.toTypedArray())
                    putInt(ARG_POSITION, position)
                }
            }
        }
    }
}

/** Tells home's 我的 tab (its red dot) the unread counts the two message lists left. */
internal fun postUnreadMessages() = RxStickyBus.getInstance().post(MessageStatusEvent(MessageReadBean().apply {
    // Each count is read from the key its list fragment owns, defaulting to 0. A list zeroes its
    // own key before calling this, so the event carries 0 for that list and the stored value for
    // the other.
    unread_message = SP2Util.getInt(UserMessageListFragment.KEY_UNREAD, 0)
    unread_notice = SP2Util.getInt(SystemMessageListFragment.KEY_UNREAD, 0)
}))
