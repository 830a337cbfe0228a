package cn.callerio.news.ui.home.dailywithdraw.lottery

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.widget.GridLayout
import android.widget.TextView
import cn.callerio.news.model.LotteryConfig
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.homearticle.dialog.HomeCodeDialog
import cn.callerio.news.ui.splash.helper.UserCenterHelper
import cn.callerio.news.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The lucky draw of the daily withdrawal: the prizes in a grid and a "draw" button. The server
 * decides the prize; the drawn one is highlighted and the account refreshed.
 */
class LuckDrawDialog(
    activity: Activity,
    private val config: LotteryConfig,
    private val isInWithdrawPage: Boolean
) : HomeCodeDialog(activity) {

    private val cells = ArrayList<TextView>()
    private val drawButton: TextView
    private var request: Disposable? = null

    init {
        addTitle(config.title ?: "幸运抽奖")
        val grid = GridLayout(activity).apply { columnCount = 3 }
        config.lotteryItems.forEach { item ->
            val cell = TextView(activity).apply {
                text = "${item.title ?: ""}\n${item.score ?: ""}"
                gravity = Gravity.CENTER
                setTextColor(Color.parseColor("#222222"))
                setPadding(16, 24, 16, 24)
            }
            cells.add(cell)
            grid.addView(cell)
        }
        root.addView(grid)
        drawButton = addButton(if (config.num > 0) "立即抽奖（剩余${config.num}次）" else "立即抽奖") { draw() }
        addClose()
        build()
        setOnDismissListener { request?.dispose() }
    }

    private fun draw() {
        if (request != null) return
        request = ApiService.getInstance().luckDraw(if (isInWithdrawPage) 1 else 0, "", "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                request = null
                val result = response.items
                val index = config.lotteryItems.indexOfFirst { it.title == result?.title }
                cells.forEachIndexed { i, cell -> cell.setBackgroundColor(if (i == index) Color.parseColor("#FFE0DC") else Color.TRANSPARENT) }
                ToastUtils.toast(result?.title?.let { "恭喜获得$it" } ?: "抽奖完成")
                drawButton.text = "已抽奖"
                drawButton.isEnabled = false
                UserCenterHelper.httpGetUserInfoAndPostEvent()
            }, {
                request = null
                ToastUtils.toast(it.message ?: "抽奖失败，请稍后再试")
            })
    }
}
