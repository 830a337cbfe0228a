package cn.callerio.news.third.pay

import android.app.Activity

// The same actions called on the activity (activity.bindAlipay(...)); each hands on to the
// function in AlipayManager.kt.

fun Activity.bindAlipay(run: (String) -> Unit, error: (() -> Unit)? = null): Unit =
    bindAlipay(this, run, error)

fun Activity.requestAlipayBinding(run: (isSuccess: Boolean, nickName: String) -> Unit): Unit =
    requestAlipayBinding(this, run)

fun Activity.openAlipayInPlayStore(): Unit = openAlipayInPlayStore(this)
