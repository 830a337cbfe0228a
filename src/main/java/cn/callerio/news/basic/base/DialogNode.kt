/*
 * Chains one dialog and its priority in DialogQueue, weakly referencing the owner so the node
 * lands on the reference queue once that owner is collected.
 */
package cn.callerio.news.basic.base

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

class DialogNode(
    var dialog: IDialog,
    var priority: Int,
    var next: DialogNode? = null,
    owner: Any,
    queue: ReferenceQueue<Any>
) : WeakReference<Any>(owner, queue) {

    fun isShowing() = dialog.isShowing()

    fun isValid() = dialog.isValid()

    fun isSingleIns() = dialog.isSingleIns()

    fun equalsByOwner(owner: Any): Boolean = get() === owner
}
