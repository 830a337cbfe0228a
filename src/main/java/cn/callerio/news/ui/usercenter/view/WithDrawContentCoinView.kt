/*
 * Shows the withdrawal panel: a balance, an optional promotional entry, two tabs for choosing
 * between payment types, and a three-column grid of amounts for the chosen type. setData stores
 * the incoming models, then calls setHeaderView, setSelectViewState and setListView in that order.
 * That order fixes which tab is active, resolves currentSelectMoney from it, and then fills the
 * adapter. Tab clicks repeat the last two steps, so the selected model, tab styling, account label
 * and grid stay in step. The account row and arrow start binding for the active type, and report
 * progress through callback.
 */
package cn.callerio.news.ui.usercenter.view

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.R
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.ext.getCastActivityOrNull
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.databinding.WithDarwRedPacketCoinViewBinding
import cn.callerio.news.extensions.screenWidth
import cn.callerio.news.extensions.loadImageUrl
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.model.ActiveInfo
import cn.callerio.news.model.MoneyUser
import cn.callerio.news.model.RedPacketItemPay
import cn.callerio.news.model.event.WithDrawChangeTypeEvent
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.usercenter.adapter.WithDrawRedPacketAdapter
import cn.callerio.news.ui.usercenter.dialog.WithdrawRuleDialog
import cn.callerio.news.ui.usercenter.utils.WithDrawUtils
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.StringUtilsExt
import com.blankj.utilcode.util.ActivityUtils
import java.util.ArrayList

class WithDrawContentCoinView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * The model for the active tab. It is assigned only in setSelectViewState as
     * moneyModels[selectedPosition], so it stays null until setData has received a non-empty list.
     */
    var currentSelectMoney: MoneyPayModel? = null
    val binding :WithDarwRedPacketCoinViewBinding by lazy { createBinding(context) }
    val adapter :WithDrawRedPacketAdapter by lazy { createAdapter(context, this) }
    private var user : MoneyUser? = null
    private var moneyModels: List<MoneyPayModel> = ArrayList()
    /**
     * Starts on the left tab. setHeaderView forces it back to true whenever the tab strip is
     * hidden, so index 0 is always the one used there.
     */
    private var isSelectLeft = true
    private var isShowTab = true
    var callback: WithDrawViewCallback? = null

    var activity: Activity? = null

    var currentSelectItem: RedPacketItemPay? = null

    init {
        initView()
    }

    fun initView() {
        addView(binding.root)
        binding.textTabRight.layoutParams?.apply {
            // Each tab takes 52% of the screen width with integer math, so together they span
            // 104%; on a 1080 px screen each gets 1080 * 52 / 100 = 561 px.
            width = screenWidth * 52 / 100
            binding.textTabRight.layoutParams = this
        }
        binding.textTabLeft.layoutParams?.apply {
            width = screenWidth * 52 / 100
            binding.textTabLeft.layoutParams = this
        }

        binding.rcy.layoutManager = CustomStaggeredGridLayoutManager(3, RecyclerView.VERTICAL)
        binding.rcy.adapter = adapter

        binding.imgArrow.setOnClickListener {
            // NClick debounces repeated taps. Nothing happens until a model has been selected by
            // setData.
            if (NClick.isNotFastClick()) {
                currentSelectMoney?.let {
                    if (isSelectLeft) {
                        callback?.onBindPerpare()
                        WithDrawUtils.toWechat(it.payType) {
                            callback?.onTiredWithDrawBind()
                        }
                    } else{
                        // Binding through toBindAlipay needs an Activity, so the right tab does
                        // nothing until the activity field has been set.
                        activity?.let{ activity->
                            callback?.onBindPerpare()
                            WithDrawUtils.toBindAlipay(activity,it.payType){
                                callback?.onTiredWithDrawBind()
                            }
                        }
                    }
                }
            }
        }

        binding.textName.setOnClickListener {
            // Tapping the account text delegates to the arrow, so both share the same debounce and
            // binding path.
            binding.imgArrow.performClick()
        }

        binding.textTabLeft.setOnClickListener {
            // Switching to the left tab needs at least one model, since setSelectViewState then
            // reads index 0.
            if (!isSelectLeft && moneyModels.isNotEmpty()) {
                isSelectLeft = true
                setSelectViewState()
                setListView()
            }
        }

        binding.textTabRight.setOnClickListener {
            // The right tab reads index 1, so it only switches when at least two models exist.
            if (isSelectLeft && moneyModels.size > 1) {
                isSelectLeft = false
                setSelectViewState()
                setListView()
            }
        }

        binding.imgRule.setOnClickListener {
            currentSelectMoney?.let {
                it.payType?.notice?.let {
                    WithdrawRuleDialog(context, it).show()
                }
            }
        }
    }

     /**
      * An empty moneyModels list leaves the previous tabs, selection and grid unchanged; only the
      * header texts, promo entry and rule line are refreshed.
      */
     fun setData(model: WithDrawViewBean, jumpConfig: ActiveInfo?) {
        user = model.user
        binding.textMoney.text = model.money
        binding.textMoneyFlag.text = model.moneyFlag

        // Report the exposure only when the entry is about to become visible
        if (binding.lottieAction.visibility == View.GONE && jumpConfig != null) {
            SensorsUtils.trackElementShowEvent("my_withdraw_page",
                    "my_withdraw_click_receive_coin",
                    jumpConfig.title,
                    jumpConfig.scene_id)
        }
        binding.lottieAction.visibility = if (jumpConfig != null) View.VISIBLE else View.GONE
        binding.lottieAction.loadImageUrl(jumpConfig)
        // The click handler captures the jumpConfig passed to this call. When the view's context
        // is not an Activity, it falls back to the top activity.
        binding.lottieAction.setOnNotFastClickListener {
            SensorsUtils.trackElementClickEvent("my_withdraw_page",
                    "my_withdraw_click_receive_coin",
                    jumpConfig?.title,
                    jumpConfig?.scene_id)
            NavHelper.nav(context.getCastActivityOrNull() ?: ActivityUtils.getTopActivity(), jumpConfig)
        }

        if (model.moneyModels.isNotEmpty()) {
            moneyModels = model.moneyModels
            // setHeaderView must run before setSelectViewState, because it may reset isSelectLeft.
            // With a single model it does, so selectedPosition becomes 0 and the index stays in
            // range.
            setHeaderView()
            setSelectViewState()
            setListView()
        }

        binding.textFirstExtra.isVisible = !TextUtils.isEmpty(model.user.rule)
        binding.textFirstExtra.text = model.user.rule

        // Takes the first pay item flagged isSelected. The return ends setData, which is safe only
        // because this is the last step. If no item is flagged, currentSelectItem keeps its
        // previous value.
        currentSelectMoney?.let {
            it.payList?.forEach { pay ->
                if(pay.isSelected){
                    currentSelectItem = pay
                    return
                }
            }
        }


    }

    /**
     * The notice shows only when the exchange flag from AppConfigHelper is 0 and a model is given.
     * If that model has no notice, the view is made visible but its old text is kept.
     */
    fun restNoticeView(currentSelectMoney: MoneyPayModel?) {

        if (AppConfigHelper.getNewsContentConfig().is_withdraw_exchange_show == 0 && currentSelectMoney != null) {
            binding.withDrawNotice.isVisible = true
            currentSelectMoney.payType.notice?.let {
                var text = "温馨提示 <br />"
                text += it
                // LinkMovementMethod lets links inside the HTML notice respond to taps.
                binding.withDrawNotice.movementMethod = LinkMovementMethod.getInstance()
                binding.withDrawNotice.text = StringUtilsExt.fromHtmlWithWeb(activity, text)
            }
        } else {
            binding.withDrawNotice.isVisible = false
        }
    }

    private fun setListView() {
        // Throws if called before currentSelectMoney is set. Both callers run it only after
        // setSelectViewState.
        adapter.setList(currentSelectMoney!!.payList)
    }

    private fun setHeaderView() {
        if (isShowTab && moneyModels.size > 1) {
            binding.tab.isVisible = true
        } else {
            isSelectLeft = true
            binding.tab.isVisible = false
        }
    }

     fun setSelectViewState() {
        currentSelectMoney = moneyModels[selectedPosition]
        // The active tab gets no background and the darker text color, while the inactive tab gets
        // its own drawable and the grey color.
        binding.textTabLeft.background = if (isSelectLeft) {
            null
        } else
            YouthResUtils.getDrawable(R.drawable.bg_with_draw_tab_left)
        binding.textTabRight.background = if (isSelectLeft) {
            YouthResUtils.getDrawable(R.drawable.bg_with_draw_tab_right)
        } else
            null
        binding.textTabLeft.setTextColor(
            if (isSelectLeft)
                YouthResUtils.getColor(R.color.color_222222)
            else
                YouthResUtils.getColor(R.color.color_888888)
        )
        binding.textTabRight.setTextColor(
            if (isSelectLeft)
                YouthResUtils.getColor(R.color.color_888888)
            else
                YouthResUtils.getColor(R.color.color_222222)
        )
        binding.withDrawLogo.setImageResource(
            if (isSelectLeft)
                R.drawable.icon_with_draw_wx
            else
                R.drawable.icon_with_draw_ali
        )

        currentSelectMoney!!.let {
            var name = it.payType.name
            // Only the right tab prefixes the account name with a label. An unbound pay type shows
            // a fixed bind prompt instead of the name.
            name = if (!isSelectLeft) {
                "收款账号:$name"
            } else name
            binding.textName.text = if (!it.payType.isBindPay) {
                "立即去绑定"
            } else
                name

            // Posted to the sticky bus, so subscribers that register later still receive the
            // latest selected model.
            RxStickyBus.getInstance().post(WithDrawChangeTypeEvent(currentSelectMoney))
        }

    }

    // 0 for the left (WeChat) tab, 1 for the right (Alipay) tab
    val selectedPosition get() = if (!isSelectLeft) 1 else 0


    /**
     * Clearing is handled entirely by the adapter. Neither currentSelectItem nor
     * currentSelectMoney is changed here.
     */
    fun clearAllSelect() {
        adapter.clearLastSelected()
    }
}
