/*
 * Shows the task-center extraction rules in a dialog. The confirm button dismisses it. If app
 * config provides rule_notice, the content at that URL is fetched and rendered as HTML into the
 * description. On failure, a toast shows the error message.
 */
package cn.callerio.news.ui.taskcenter.dialog

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import cn.callerio.news.basic.base.BaseDialog
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.databinding.DialogTaskCenterExtractDescBinding
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.utils.StringUtilsExt

class TaskCenterExtractRuleDialog(context: Context) : BaseDialog(context) {

    private val binding: DialogTaskCenterExtractDescBinding by lazy {
        DialogTaskCenterExtractDescBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDialog(binding.root)
        // Lets links in the rendered HTML rule text respond to taps.
        binding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
        binding.btnComfirm.setOnClickListener {
            dismiss()
        }
        // Without a configured URL no request is made, and the description keeps whatever text the
        // layout gives it.
        val url = AppConfigHelper.getConfig().rule_notice ?: return
        ApiService.getInstance().directRequest(url).youthSubscribe(success = {
            binding.tvDesc.text =
                    StringUtilsExt.fromHtmlWithWeb(activity, it.items as String)
        }, failure = {
            YouthToastUtils.showToast(it.message)
        })
    }
}
