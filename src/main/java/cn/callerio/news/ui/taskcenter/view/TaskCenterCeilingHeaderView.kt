/*
 * Provides a header bar that stays pinned above a RecyclerView and animates in once a score area
 * in the host activity scrolls out of view. The constructor inflates the layout, pads it for the
 * status bar and registers a scroll listener on the passed list. convertData then fills in the
 * red-packet and coin figures from a TaskCenterSignInfo and keeps that info for later redraws. The
 * context must be an Activity, because the typeface, the padding and the view lookup all go
 * through it.
 */
package cn.callerio.news.ui.taskcenter.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.basic.utils.YouthSpanString
import cn.callerio.news.basic.utils.immersionbar.ImmersionBar
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.LayoutTaskCenterHeaderCeilingBinding
import cn.callerio.news.extensions.dp2px
import cn.callerio.news.model.taskcenter.TaskCenterSignInfo
import cn.callerio.news.utils.AnimUtils
import cn.callerio.news.utils.FontsUtils
import cn.callerio.news.utils.old.UnitUtils

class TaskCenterCeilingHeaderView(
    context: Context,
    val recyclerView: RecyclerView,
) : FrameLayout(context, null, 0) {

    /**
     * Inflated and attached to this FrameLayout on first use, and the init block is that first
     * use, so the layout exists from construction on.
     */
    val binding by lazy {
        LayoutTaskCenterHeaderCeilingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Last info accepted by convertData; it is that method's default argument, so a call with no
     * argument redraws the same data.
     */
    private var signInfo: TaskCenterSignInfo? = null

    private val activity: Activity by lazy {
        context as Activity
    }

    init {
        id = R.id.task_center_ceiling_header
        // A clickable view consumes the touches it receives, so taps on the bar do not fall
        // through to the list underneath.
        isClickable = true

        //设置typeFace
        binding.apply {
            redPackScoreText.typeface = FontsUtils.getJDTypeface(activity)
            coinScoreText.typeface = FontsUtils.getJDTypeface(activity)
            //设置statusbar的padding,
            accountCeilingLayout.setPadding(
                0,
                ImmersionBar.getStatusBarHeight(activity) + dp2px(15f),
                0,
                UnitUtils.dip2px(activity, 15f)
            )
            // Scrolling the list back to the top brings the score area into view again, and the
            // scroll listener then hides the bar.
            accountDetailText.setOnClickListener {
                recyclerView.smoothScrollToPosition(0)
            }
        }

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                /**
                 * 判断积分区域的top位置是否还在显示区域内
                 * 滑出显示区域后，动画显示顶部的悬浮栏
                 */
                val location = IntArray(2)
                // Looked up on every scroll event; when the activity has no such view, the bar is
                // left as it is.
                val clScoreView = activity.findViewById<View>(R.id.cl_score_info)
                if (clScoreView != null) {
                    //获取数值在屏幕上的位置坐标
                    clScoreView.getLocationOnScreen(location)

                    //获取最高可视区域距离
                    val top = location[1] + UnitUtils.dip2px(activity, 62f) - ImmersionBar.getActionBarHeight(activity)
                    // The visibility checks start each animation only on a change of state, not on
                    // every scroll event; a bar that is INVISIBLE matches neither case.
                    when {
                        // 动画执行条件判断
                        top <= 0 && binding.accountCeilingLayout.getVisibility() == View.GONE -> {
                            AnimUtils.runViewVisibleAction(binding.accountCeilingLayout, true)
                        }
                        top > 0 && binding.accountCeilingLayout.getVisibility() == View.VISIBLE -> {
                            AnimUtils.runViewVisibleAction(binding.accountCeilingLayout, false)
                        }
                    }
                }
            }
        })
    }


    fun convertData(signInfo: TaskCenterSignInfo? = this.signInfo) {
        if (signInfo == null) {
            return
        }
        // Stored before the user check, so info whose user is null is still kept for a later
        // no-argument call.
        this.signInfo = signInfo

        val signUser = signInfo.user ?: return

        val redPack = signUser.getRed_packet()

        YouthLogger.d("TaskCenterReward-top", "convertData-> redPack: ${signUser.red_packet};coinScore: ${signUser.score}")

        binding.apply {
            redPackScoreText.text = YouthSpanString.apply { append(redPack.toString()) }
            coinScoreText.text = YouthSpanString.apply { append(signUser.score.toString()) }

            // A red-packet value of zero or less hides both its block and the divider beside it.
            if (redPack <= 0) {
                llayoutRed.visibility = View.GONE
                viewLine.visibility = View.GONE
            } else {
                llayoutRed.visibility = View.VISIBLE
                viewLine.visibility = View.VISIBLE
            }
        }
    }

}
