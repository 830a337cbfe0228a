/*
 * Builds the read-task tip inside a span string: a coin icon, then the given text.
 */
package cn.callerio.news.ui.taskcenter.helper

import cn.callerio.news.R
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.YouthSpanString

/**
 * 阅读任务提示填充.
 *
 * @param text 填充文本.
 */
internal class ReadTaskTipsSpanFiller(
        private val text: CharSequence?
) : (YouthSpanString) -> Unit {

    override fun invoke(spanString: YouthSpanString) {
        spanString.append(YouthResUtils.getDrawable(R.drawable.ic_task_center_tips_coin))
        // A null text falls back to a fixed default tip.
        spanString.append(text ?: "认真阅读1篇文章即可领钱")
    }

}
