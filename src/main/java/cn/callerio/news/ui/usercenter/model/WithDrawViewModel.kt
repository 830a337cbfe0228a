/*
 * Loads the withdrawal options, keeps one option selected across reloads, and submits a withdrawal
 * for that selection. requestPayList fetches the option lists, stamps the Alipay and WeChat
 * entries with a local unlock time, runs the result through setDefaultSelect and posts it to
 * withDrawModel. setDefaultSelect writes currentSelectItem and currentSelectMoney, which
 * requestWithDraw then reads, so no withdrawal is sent until a list has loaded and produced a
 * selection. The withdrawal outcome is posted to withDrawResult whether the call succeeds or
 * fails.
 */
package cn.callerio.news.ui.usercenter.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import cn.callerio.news.basic.utils.toJson
import cn.callerio.news.mob.cache.ModuleMediaCacheManager
import cn.callerio.news.model.RedPacketItemPay
import cn.callerio.news.model.RedPacketMoney
import cn.callerio.news.model.WithDrawRedPacketResult
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.share.config.ShareConstants
import cn.callerio.news.ui.usercenter.view.MoneyPayModel

class WithDrawViewModel : ViewModel() {

    private val _withDrawModel = MutableLiveData<RedPacketMoney>()
    val withDrawModel: LiveData<RedPacketMoney> = _withDrawModel
    private val _withDrawResult = MutableLiveData<WithDrawRedPacketResult>()
    val withDrawResult: LiveData<WithDrawRedPacketResult> = _withDrawResult
    /**
     * currentSelectItem and currentSelectMoney together form the selection; setDefaultSelect
     * replaces them as a pair, and requestWithDraw needs both to be non-null.
     */
    var currentSelectItem: RedPacketItemPay? = null
    var currentSelectMoney: MoneyPayModel? = null

    /**
     * When true, setDefaultSelect picks the first wechat_list entry ahead of any other option,
     * including a previous selection.
     */
    var defaultSelectNewcomerItem = false

    fun requestPayList() {
        // A refresh here means an earlier load already produced a non-null wechat; a failed
        // refresh then keeps the old data on screen.
        val isRefresh = _withDrawModel.value?.wechat != null
        ApiService.getInstance().getNewUserRedPaymendList(ShareConstants.getWithdrawWxId(), toJson(ModuleMediaCacheManager.peekTaskCenterYouthMediaExtra())).youthSubscribe(null, {
            // The countdown in seconds becomes an absolute millisecond time: countdown 30 at time
            // T gives T + 30000, and a null countdown gives the current time. Entries in red_list
            // get no such stamp.
            it.items?.alipay_list?.forEach { pay ->
                pay.condition?.localThawTime = System.currentTimeMillis() + (pay.condition?.countdown ?: 0) * 1000L
            }
            it.items?.wechat_list?.forEach { pay ->
                pay.condition?.localThawTime = System.currentTimeMillis() + (pay.condition?.countdown ?: 0) * 1000L
            }
            val data = it.items
            _withDrawModel.postValue(setDefaultSelect(data))
        }, {
            if (!isRefresh) {
                // Observers still receive a value when the first load fails, with every field
                // null.
                _withDrawModel.postValue(RedPacketMoney(null, null, null, null, null, null))
            }
        })
    }

    /**
     * When a previous selection exists, the list matching its fromType is searched (1 red_list, 2
     * wechat_list, otherwise alipay_list). The new item with the same type is selected so the
     * choice survives a reload. If nothing matches, the fallback order below applies.
     */
    private fun setDefaultSelect(data: RedPacketMoney): RedPacketMoney {
        if (currentSelectItem != null && currentSelectMoney != null) {
            // The newcomer preference overrides any previous selection and returns early.
            if (defaultSelectNewcomerItem && data.wechat != null && !data.wechat_list.isNullOrEmpty()) {
                currentSelectItem = data.wechat_list!![0]
                currentSelectMoney = MoneyPayModel(data.wechat, data.wechat_list, 2)
                currentSelectItem?.isSelected = true
                return data
            }
            if (currentSelectMoney!!.fromType == 1 && data.wechat != null) {
                if (!data.red_list?.list.isNullOrEmpty()) {
                    val list = data.red_list?.list
                    list?.forEach { pay ->
                        if (pay.type == currentSelectItem!!.type) {
                            currentSelectMoney = MoneyPayModel(data.wechat, data.red_list?.list, 1)
                            currentSelectItem = pay
                            pay.isSelected = true
                            return data
                        }
                    }
                }
            } else if (currentSelectMoney!!.fromType == 2 && data.wechat != null) {
                if (!data.wechat_list.isNullOrEmpty()) {
                    val list = data.wechat_list
                    list?.forEach { pay ->
                        if (pay.type == currentSelectItem!!.type) {
                            currentSelectMoney = MoneyPayModel(data.wechat, data.wechat_list, 2)
                            currentSelectItem = pay
                            pay.isSelected = true
                            return data
                        }
                    }
                }
            } else {
                if (!data.alipay_list.isNullOrEmpty() && data.alipay != null) {
                    val list = data.alipay_list
                    list?.forEach { pay ->
                        if (pay.type == currentSelectItem!!.type) {
                            currentSelectItem = pay
                            currentSelectMoney = MoneyPayModel(data.alipay, data.alipay_list, 3)
                            pay.isSelected = true
                            return data
                        }
                    }
                }
            }
        }
        // No previous selection matched: fall back to the default choice
        if (defaultSelectNewcomerItem && data.wechat != null && !data.wechat_list.isNullOrEmpty()) {
            // Fallback order is the newcomer WeChat item, then red_list, then wechat_list, then
            // alipay_list. Each option needs a non-empty list and a non-null wechat or alipay
            // header.
            currentSelectItem = data.wechat_list!![0]
            currentSelectMoney = MoneyPayModel(data.wechat, data.wechat_list, 2)
        } else if (!data.red_list?.list.isNullOrEmpty() && data.wechat != null) {
            currentSelectItem = data.red_list?.list!![0]
            currentSelectMoney = MoneyPayModel(data.wechat, data.red_list?.list, 1)
        } else if (data.wechat != null && !data.wechat_list.isNullOrEmpty()) {
            currentSelectItem = data.wechat_list!![0]
            currentSelectMoney = MoneyPayModel(data.wechat, data.wechat_list, 2)
        } else {
            if (data.alipay != null && !data.alipay_list.isNullOrEmpty()) {
                currentSelectItem = data.alipay_list!![0]
                currentSelectMoney = MoneyPayModel(data.alipay, data.alipay_list, 3)
            }
        }
        // If no branch applied, the earlier selection object is kept and marked selected again.
        currentSelectItem?.apply {
            isSelected = true
        }
        return data
    }

    fun requestWithDraw() {
        // With no selection, nothing is sent and nothing is posted to withDrawResult.
        if (currentSelectMoney == null || currentSelectItem == null) {
            return
        }
        // The request sends the item's score and type, together with the pay type name and
        // fromType of the selected money model.
        ApiService.getInstance().withDrawNew(currentSelectItem!!.score, currentSelectItem!!.type, currentSelectMoney!!.payType.name, currentSelectMoney!!.fromType).subscribe({
            // Null items still yield a result object, so observers always get the success flag and
            // message.
            val data = it.items ?: WithDrawRedPacketResult()
            data.isSuccess = it.success
            data.message = it.message
            _withDrawResult.postValue(data)
        }, {
            it.printStackTrace()
            // A failed call becomes a failed result that carries the exception's message.
            val data = WithDrawRedPacketResult()
            data.isSuccess = false
            data.message = it.message
            _withDrawResult.postValue(data)
        })
    }
}
