package cn.callerio.news.third.pay

import android.app.Activity
import cn.callerio.news.third.pay.bindAlipay as bindAlipayFor
import cn.callerio.news.third.pay.openAlipayInPlayStore as openAlipayInPlayStoreFor
import cn.callerio.news.third.pay.requestAlipayBinding as requestAlipayBindingFor

// The same actions called on the activity (activity.bindAlipay(...)); each hands on to the
// function in AlipayManager.kt.

fun Activity.bindAlipay(run: (String) -> Unit, error: (() -> Unit)? = null): Unit =
    bindAlipayFor(this, run, error)

fun Activity.requestAlipayBinding(run: (isSuccess: Boolean, nickName: String) -> Unit): Unit =
    requestAlipayBindingFor(this, run)

fun Activity.openAlipayInPlayStore(): Unit = openAlipayInPlayStoreFor(this)
