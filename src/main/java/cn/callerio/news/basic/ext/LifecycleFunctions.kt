package cn.callerio.news.basic.ext

import androidx.lifecycle.Lifecycle

/** Same as [Lifecycle.addDestroyObserver], with the lifecycle passed as an argument. */
fun addDestroyObserver(lifecycle: Lifecycle, action: Runnable) = lifecycle.addDestroyObserver(action)

/** Same as [Any.getLifecycleOrNull], with the owner passed as an argument. */
fun getLifecycleOrNull(owner: Any?) = owner.getLifecycleOrNull()
