package cn.callerio.news.ui.taskcenter.dialog

/** Told what a reward popup gave once it closed. */
fun interface OnCommonDoubleRewardListener {
    fun invoke(result: CommonDoubleRewardResult)
}
