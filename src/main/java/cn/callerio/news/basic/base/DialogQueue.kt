/*
 * Keeps queued dialogs as a singly linked list of DialogNodes; enqueue orders it by ascending
 * priority value and sends priority 0 and below to the head, while enqueueAtFollow splices a node
 * after a given dialog. enqueue and dequeue first purge nodes whose owner was garbage-collected,
 * using the ReferenceQueue every node registers with. Lookups walk from the head and return the
 * first node of an owner or the first showing one.
 */
package cn.callerio.news.basic.base

import cn.callerio.news.basic.utils.logger.YouthLogger
import java.lang.ref.Reference
import java.lang.ref.ReferenceQueue

internal class DialogQueue {

    private var _headDialog: DialogNode? = null

    /**
     * Changed once per enqueue or dequeue call, not when dequeue removes several or no nodes, nor
     * when stale nodes are purged.
     */
    private var _size: Int = 0

    private val ownerQueue: ReferenceQueue<Any> by lazy {
        ReferenceQueue<Any>()
    }


    val size: Int
        get() = _size

    fun isEmpty(): Boolean {
        return _size == 0
    }

    fun isNotEmpty(): Boolean {
        return _size != 0
    }

    fun contains(dialog: IDialog): Boolean {
        var headNode: DialogNode? = _headDialog
        while (headNode != null) {
            // Matches by runtime class, not by instance, so any dialog of the same type counts.
            if (headNode.dialog::class.java == dialog::class.java) {
                return true
            }
            headNode = headNode?.next
        }
        return false
    }

    fun enqueueAtFront(dialog: IDialog) {
        enqueue(dialog, 0)
    }

    /**
     * The new node gets priority 0 wherever it lands; if previous is not in the chain it goes to
     * the head instead.
     */
    fun enqueueAtFollow(dialog: IDialog, previous: IDialog) {
        var headNode: DialogNode? = _headDialog
        var previousNode: DialogNode? = null
        while (headNode != null) {
            if (headNode.dialog == previous) {
                previousNode = headNode
                break
            }
            headNode = headNode.next
        }

        if (previousNode != null && previousNode.dialog == previous) {
            _size++
            expungeStaleNode()
            val tmpNextNode = previousNode.next
            previousNode.next =
                DialogNode(dialog, 0, tmpNextNode, dialog.owner, ownerQueue)
        } else {
            enqueue(dialog, 0)
        }
    }

    /**
     * Example: with priorities 0, 2, 5, a new 3 walks past 0 and 2 and lands before 5; a new 2
     * lands after the existing 2, so equal priorities keep arrival order; a new 0 becomes the
     * head.
     */
    fun enqueue(dialog: IDialog, priority: Int = dialog.priority) {
        _size++
        expungeStaleNode()
        val headNode = _headDialog
        if (headNode == null || priority <= 0 || priority < headNode.priority) {
            //放置在队头
            _headDialog = DialogNode(dialog, priority, headNode, dialog.owner, ownerQueue)
        } else {
            //按优先级入队
            var headTmp: DialogNode = headNode
            while (headTmp?.next != null && priority >= headTmp?.next!!.priority) {
                headTmp = headTmp.next!!
            }
            val tmpNextNode = headTmp?.next
            headTmp!!.next =
                DialogNode(dialog, priority, tmpNextNode, dialog.owner, ownerQueue)
        }
    }

    /**
     * Removes every node holding this exact instance, first from the head and then from the rest
     * of the chain.
     */
    fun dequeue(dialog: IDialog) {
        _size--
        expungeStaleNode()
        //从头查找
        val headNode: DialogNode? = _headDialog
        var head: DialogNode? = headNode
        while (head != null && head.dialog === dialog) {
            head = head.next
            _headDialog = head
        }

        while (head != null) {
            val tmpNode = head.next
            // The walk does not advance after an unlink, so consecutive matching nodes are all
            // removed.
            if (tmpNode != null && tmpNode.dialog === dialog) {
                head.next = tmpNode.next
            } else {
                head = tmpNode
            }
        }
    }

    /**
     * Returns the first node whose owner is identical to the dialog's owner, whichever dialog it
     * holds, or null if there is none.
     */
    fun obtainNext(dialog: IDialog): DialogNode? {
        var head: DialogNode? = _headDialog
        while (head != null) {
            if (head.equalsByOwner(dialog.owner)) {
                break
            }
            head = head.next
        }
        return head
    }

    fun obtainShowing(dialog: IDialog): IDialog? {
        //从头查找
        var head: DialogNode? = _headDialog
        var currentShowingNode: IDialog? = null
        while (head != null) {
            if (head.isShowing() && head.equalsByOwner(dialog.owner)) {
                currentShowingNode = head.dialog
                break
            }
            head = head.next
        }
        return currentShowingNode
    }

    /**
     * Drains the reference queue; each polled node is unlinked by identity, first while it sits at
     * the head and then anywhere behind it.
     */
    private fun expungeStaleNode() {
        var stale: Reference<out Any>? = null
        while (ownerQueue.poll()?.also { stale = it } != null) {
            YouthLogger.d("DialogQueue", "expungeStaleNode-> stale: $stale")
            //从头查找
            var head: DialogNode? = _headDialog
            while (head != null) {
                if (head == stale) {
                    val tmpNode = head.next
                    _headDialog = head.next
                    head = tmpNode
                } else {
                    break
                }
            }

            while (head != null) {
                val tmpNode = head.next
                if (tmpNode != null && tmpNode == stale) {
                    head.next = tmpNode.next
                } else {
                    head = tmpNode
                }
            }
        }
    }

    fun list(): List<DialogNode> {
        var head: DialogNode? = _headDialog
        val list = mutableListOf<DialogNode>()
        while (head != null) {
            val next = head.next
            list.add(head)
            head = next
        }
        return list
    }

}
