/*
 * Static helpers for the withdrawal screens that bind an Alipay or WeChat payout account and then
 * run the caller's runnable once binding succeeds. Both bind paths first check payType.isModify
 * and stop with a toast when changes are not allowed. The WeChat path gets a code from
 * ExchangeHelper, moves to the main thread and posts the code through ApiService; the runnable
 * runs only on a successful response.
 */
package cn.callerio.news.ui.usercenter.utils

import android.annotation.SuppressLint
import android.app.Activity
import cn.callerio.news.R
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.helper.ExchangeHelper
import cn.callerio.news.model.RedPacketPayType
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.share.config.ShareConstants
import cn.callerio.news.third.pay.bindAlipay
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.sputils.YouthSpUtils
import com.blankj.utilcode.util.ActivityUtils

class WithDrawUtils {

    companion object {

        /**
         * 绑定支付宝
         */
        fun toBindAlipay(activity: Activity, payType: RedPacketPayType, runnable: Runnable) {
            if (!payType.isModify) {
                // Falls back to the fixed message when edit_next_date is null; the runnable is not
                // called on this path.
                ToastUtils.toast(payType.edit_next_date ?: "暂不支持修改")
                return
            }
            bindAlipay(
                activity,
                {
                    runnable.run()
                }
            )
        }

        /**
         * 绑定微信
         */
        fun toWechat(
            payType: RedPacketPayType,
            runnable: Runnable
        ) {
            if (!payType.isModify) {
                ToastUtils.toast(payType.edit_next_date ?: "暂不支持修改")
                return
            }
            ToastUtils.showToast(R.string.wechat_bind_user_wechat_open)
            val helper = ExchangeHelper()
            helper.init(ActivityUtils.getTopActivity())
            helper.bindWx { code ->
                RunUtils.runByMainThread {
                    // A null code ends the flow silently: no request, no toast and no runnable.
                    if (code != null) {
                        bindWxNet(code.toString(), runnable)
                    }
                }
            }
        }

        @SuppressLint("CheckResult")
        private fun bindWxNet(code: String, runnable: Runnable) {
            ApiService.getInstance()
                .bindWx(1, ShareConstants.getWxId(), code)
                .subscribe(
                    {
                        runnable.run()
                    },
                    {
                        // On failure the runnable is never called, so the caller's follow-up step
                        // does not happen.
                        ToastUtils.showToast("保存失败,请输入正确的信息!")
                    }
                )
        }


        fun isSkipBindValid(): Boolean {
            val days = YouthSpUtils.skipBindPhonePeriod
                .differentDaysOrNull(System.currentTimeMillis()) ?: return false
            // Example: a day count of 3 gives true and 7 gives false; a null count has already
            // returned false above.
            return days < 7
        }

        fun showBindErrorDialog(fromSource: Int): Boolean {
            return if (fromSource == 1 || fromSource == 2) true else false
        }
    }
}
