/*
 * Install-hint dialog whose action button counts down from 5 seconds and then closes the dialog by
 * itself. showDialog wires both buttons to dismiss, colours the bracketed part of the hint, starts
 * the timer and shows the dialog. The overridden dismiss disposes the timer, so closing by any
 * route stops the countdown.
 */
package cn.callerio.news.ui.market.widget.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater

import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.databinding.DialogMarketInstallPromptBinding

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * desc   : 积分墙 APP 安装提示弹窗
 * <p>
 */
class MarketInstallPromptDialog(context: Context) : BaseDialog(context) {

    private val binding: DialogMarketInstallPromptBinding by lazy { DialogMarketInstallPromptBinding.inflate(LayoutInflater.from(context)) }
    private var countDownDisposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
    }

    /**
     * 设置弹窗信息
     */
    fun showDialog() {
        binding.marketInstallClose.setOnClickListener {
            dismiss()
        }
        binding.marketInstallPrompt.text = SpannableString("安装时请选择【继续安装】").apply {
            // The span covers characters 6 to 11 of the 12-character string, since the end index
            // is exclusive.
            setSpan(ForegroundColorSpan(Color.parseColor("#FFFB4D55")), 6, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        }
        binding.marketInstallAction.setOnClickListener {
            dismiss()
        }
        initialTimerTaskCountDown()
        this.show()
    }

    private fun initialTimerTaskCountDown() {
        // Any earlier timer is disposed first, so calling showDialog again never leaves two
        // countdowns writing to the button.
        recycledCountDownDisposable()
        // interval emits 0, 1, 2 and so on, and take(6) keeps 0 to 5, so the label reads 5 down to
        // 0 seconds; after the last tick the completion callback fires, about 5 seconds in.
        countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(6)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ offset ->
                binding.marketInstallAction.text = "好的，知道了(${5 - offset}秒)"
            }, { throwable ->
                YouthLogger.e("MarketInstallPromptDialog", "积分墙安装提示弹窗倒计时异常: ${throwable.message}")
                throwable.printStackTrace()
            }, {
                // This dismiss also runs the override, which clears the finished disposable.
                dismiss()
            })
    }

    override fun dismiss() {
        super.dismiss()
        // Runs after super.dismiss, so no more ticks update the hidden dialog.
        recycledCountDownDisposable()
    }

    private fun recycledCountDownDisposable() {
        if (countDownDisposable != null && !countDownDisposable!!.isDisposed) {
            countDownDisposable!!.dispose()
        }
        countDownDisposable = null
    }

    companion object {
        @JvmStatic
        fun create(context: Context): MarketInstallPromptDialog = MarketInstallPromptDialog(context)
    }
}
