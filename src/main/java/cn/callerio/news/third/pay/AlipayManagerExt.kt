package cn.callerio.news.third.pay

import android.app.Activity

// The same actions called on the activity (activity.bindAlipay(...)); each hands on to the
// function in AlipayManager.kt (package-qualified, so the call does not pick these again).

fun Activity.bindAlipay(run: (String) -> Unit, error: (() -> Unit)? = null): Unit =
    cn.callerio.news.third.pay.bindAlipay(this, run, error)

fun Activity.requestAlipayBinding(run: (isSuccess: Boolean, nickName: String) -> Unit): Unit =
    cn.callerio.news.third.pay.requestAlipayBinding(this, run)

fun Activity.openAlipayInPlayStore(): Unit = cn.callerio.news.third.pay.openAlipayInPlayStore(this)
