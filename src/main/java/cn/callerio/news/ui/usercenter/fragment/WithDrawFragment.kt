/*
 * Shows the user's coin balance, lets them pick a payout channel (a WeChat or an Alipay tab) and
 * an amount from a three-column grid, then submits a withdrawal request. Data comes first from a
 * JSON cache under CACHE in onActivityCreated, then from payMethodList on each resume, and is
 * drawn by initView. initView wires the tabs, and each tab choice goes through initContent, which
 * stores currentMoneyItem and rebuilds the amount adapter; an amount choice goes through
 * choiceState into currentMoneyItemValue. The confirm button runs sureWithdrawal, which checks
 * account binding and phone verification before requestWithdrawal sends the request. getResponse
 * or getError then shows the outcome and reports it through trackSensors, while isWxBind holds
 * back the resume reload during the WeChat bind flow.
 */
package cn.callerio.news.ui.usercenter.fragment

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.base.MoreActivity
import cn.callerio.news.base.TitleBarFragment
import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.basic.ext.getCastActivityOrNull
import cn.callerio.news.basic.ext.isActFinishOrTrue
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.basic.utils.YouthNetworkUtils
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.YouthSpanString
import cn.callerio.news.basic.utils.YouthToastUtils
import cn.callerio.news.basic.utils.getDp2px
import cn.callerio.news.config.AppCons
import cn.callerio.news.databinding.FragmentWithdrawalBinding
import cn.callerio.news.extensions.loadImageUrl
import cn.callerio.news.extensions.setOnNotFastClickListener
import cn.callerio.news.helper.ExchangeHelper
import cn.callerio.news.model.Money
import cn.callerio.news.model.MoneyItem
import cn.callerio.news.model.MoneyItemValue
import cn.callerio.news.model.MoneyUser
import cn.callerio.news.model.WithDrawResult
import cn.callerio.news.model.event.HomeExitEvent
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.nav.NavHelper
import cn.callerio.news.service.nav.NavInfo
import cn.callerio.news.service.point.sensors.IFragmentSensorsTrackerListener
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.service.point.sensors.bean.base.SensorWithDrawParam
import cn.callerio.news.service.share.config.ShareConstants
import cn.callerio.news.service.webview.X5WebViewFragment
import cn.callerio.news.third.pay.bindAlipay
import cn.callerio.news.third.verify.PhoneVerifyUtil
import cn.callerio.news.ui.homearticle.articledetail.Interface.CallBackListener
import cn.callerio.news.ui.homearticle.dialog.NewcomerExtractSuccessDialog
import cn.callerio.news.ui.homearticle.dialog.NewcomerTaskRewardDialog
import cn.callerio.news.ui.homearticle.helper.NewcomerGuideHelper
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.taskcenter.helper.TaskCenterHelper
import cn.callerio.news.ui.usercenter.activity.BindPhone1Activity
import cn.callerio.news.ui.usercenter.dialog.WithdrawWarnDialog
import cn.callerio.news.ui.usercenter.utils.WithDrawUtils
import cn.callerio.news.ui.usercenter.view.CustomStaggeredGridLayoutManager
import cn.callerio.news.utils.JsonUtils
import cn.callerio.news.utils.ListUtils
import cn.callerio.news.utils.SP2Util
import cn.callerio.news.utils.StringUtils
import cn.callerio.news.view.adapter.MoneyAdapter
import cn.callerio.news.view.dialog.CustomDialog
import cn.callerio.news.view.dialog.JVerificationDialog
import cn.callerio.news.view.dialog.RedPacketDialog
import cn.callerio.news.view.webview.game.GridSpacingItemDecoration
import com.blankj.utilcode.util.ActivityUtils
import com.component.common.core.control.preference.preference.PrefernceUtils
import io.reactivex.disposables.Disposable
import okhttp3.ResponseBody

/**
 * Implements IFragmentSensorsTrackerListener so analytics reads the page name and title that
 * onActivityCreated fills in.
 */
class WithDrawFragment : TitleBarFragment(), IFragmentSensorsTrackerListener {

    companion object {

        const val TAG = "WithDrawFragment"

        /**
         * SP2Util key holding the last successful payMethodList items as JSON; a failed request
         * overwrites it with an empty string, so the next opening draws nothing until the network
         * answers.
         */
        const val CACHE = "ew_json2"
    }

    /**
     * Channel item of the active tab, set only by initContent; trackSensors reads it when a result
     * arrives, so the tracked channel is whichever tab is active at that moment.
     */
    private var currentMoneyItem: MoneyItem? = null
    /**
     * Amount chosen in the grid, set by choiceState; it is null when the adapter has no item at
     * the position, and sureWithdrawal then returns without a message.
     */
    private var currentMoneyItemValue: MoneyItemValue? = null
    /**
     * Balance block of the last drawn Money; sureWithdrawal only checks it for null.
     */
    private var currentMoneyUser: MoneyUser? = null

    /**
     * True from the start of toWechat until the bind callback runs, so onResume does not reload
     * while the user returns from the WeChat app mid-bind.
     */
    private var isWxBind: Boolean = false
    /**
     * Nullable view binding; initView does nothing while it is null.
     */
    private var binding: FragmentWithdrawalBinding? = null

    /**
     * Empty until onActivityCreated fills it; returned to analytics by getSensorsPageTitle.
     */
    private var page_title = ""
    private var page_name = ""

    /**
     * Sets the amount grid to three vertical columns with 5dp spacing; the adapter itself is
     * attached later, in initContent.
     */
    override fun onCreateView(context: Context, inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWithdrawalBinding.inflate(inflater, container, false)
        binding!!.fgMoney.run {
            layoutManager = CustomStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
            addItemDecoration(GridSpacingItemDecoration(3, getDp2px(5), false, 0))
        }
        return binding!!.root
    }

    /**
     * Draws the cached Money at once so the screen has content before the network reply, switches
     * the window to pan mode so the keyboard does not resize the layout, handles a task-center
     * entry and prepares the phone verification service that showVerificationDialog uses.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setTitle("兑换提现")
        page_name = "my_withdraw_page"
        page_title = "提现兑换页"
        titleBar.let {
            it.setBackgroundResource(R.color.transparent)
            it.setDivideColor(0)
            // The record menu opens X5WebViewFragment inside MoreActivity with the configured
            // self_record URL, an empty title and "duiba" as the source.
            it.addTextMenu(R.id.menu_more, R.string.withdraw_record, R.color.main_font_color) { v ->
                var mBundle = Bundle()
                mBundle.putString("from", "duiba")
                mBundle.putString(AppCons.WEBVIEW_TITLE, "")
                mBundle.putString("url", AppConfigHelper.getConfig().self_record)
                SensorsUtils.trackElementClickEvent("my_withdraw_page", "my_withdraw_record_tab", "提现记录")
                MoreActivity.toActivity(activity, X5WebViewFragment::class.java, mBundle)
            }
        }
        // initView returns early on a null Money, so an empty cache leaves the views as the layout
        // defines them.
        val cachedJson = SP2Util.getString(CACHE, "")
        initView(JsonUtils.getObject(cachedJson, Money::class.java))
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        checkFromTask()

        PhoneVerifyUtil.initJVerificationService()
    }

    /**
     * Reports a newcomer task as complete and shows its reward dialog for each emitted result, but
     * only when the arguments mark a task-center entry and name a non-empty action that
     * TaskCenterHelper knows; any missing piece ends it quietly. The subscription is kept in
     * compositeDisposable with the fragment's other requests.
     */
    private fun checkFromTask() {
        // getString with a default gives "" for a missing key, so this elvis return only fires
        // when there are no arguments; the comparison below rejects the other cases.
        val from = arguments?.getString(AppCons.WEBVIEW_FROM_TASK, "") ?: return
        if ("task_center" != from) return
        val actionName = arguments?.getString(AppCons.TASK_ACTION, "") ?: return
        if (TextUtils.isEmpty(actionName)) return
        val task = TaskCenterHelper.findNewcomerTask(actionName) ?: return

        TaskCenterHelper.newcomerTaskComplete(task)
            .doOnSubscribe {
                compositeDisposable.add(it)
            }
            .doOnNext {
                NewcomerTaskRewardDialog.showDialog(requireActivity(), task)
            }
            .subscribe()
    }

    /**
     * Reloads every time the screen becomes visible, so returning from the Alipay bind or the
     * phone-binding screen refreshes account names and statuses.
     */
    override fun onResume() {
        super.onResume()
        if (!isWxBind) {
            loadData()
        }
    }

    /**
     * Does nothing when offline, leaving whatever is drawn. Otherwise it shows the loading view on
     * subscribe, caches and redraws on success, clears the cache on error, and hides loading in
     * the last callback passed to youthSubscribe.
     */
    private fun loadData() {
        if (!YouthNetworkUtils.isAvailable()) {
            return
        }
        ApiService
            .getInstance()
            .payMethodList(ShareConstants.getWithdrawWxId())
            .youthSubscribe(
                { disposable ->
                    showLoading()
                    compositeDisposable.add(disposable)
                },
                { result ->
                    val json = JsonUtils.toJson(result.items)
                    // Cached before drawing so the next onActivityCreated starts from these same
                    // items.
                    SP2Util.putString(CACHE, json)
                    initView(result.items)
                },
                { throwable ->
                    SP2Util.putString(CACHE, "")
                },
                {
                    hideLoading()
                }
            )
    }

    /**
     * Needs a binding and a Money with a non-empty config, otherwise nothing changes. Each run
     * rebinds every listener to the new bean, and the tab labels' visibility left from the
     * previous run decides which tab is redrawn.
     */
    private fun initView(bean: Money?) {
        val binding = binding ?: return
        bean ?: return
        val config = bean.config ?: return
        if (ListUtils.isEmpty(config)) return
        val lottieAction = bean.score_jump_conf


        // The show event fires only when the entry goes from hidden to shown, so reloads while it
        // stays visible do not log it again.
        if (binding.lottieAction.visibility == View.GONE && lottieAction != null) {
            SensorsUtils.trackElementShowEvent("my_withdraw_page", "my_withdraw_click_receive_coin", lottieAction.title, lottieAction.scene_id)
        }

        binding.lottieAction.visibility = if (lottieAction != null) View.VISIBLE else View.GONE
        binding.lottieAction.loadImageUrl(lottieAction)
        binding.lottieAction.setOnNotFastClickListener {
            SensorsUtils.trackElementClickEvent("my_withdraw_page", "my_withdraw_click_receive_coin", lottieAction?.title, lottieAction?.scene_id)
            // Uses the activity behind context when getCastActivityOrNull yields one, otherwise
            // the top activity from ActivityUtils.
            NavHelper.nav(context?.getCastActivityOrNull() ?: ActivityUtils.getTopActivity(), lottieAction)
        }
        binding.tvSure.setOnClickListener { sureWithdrawal(bean) }
        val user: MoneyUser = bean.user
        this.currentMoneyUser = user
        // Score in 35dp text followed by a grey 18dp "≈<money>元"; for example score 12000 and
        // money 1.2 give "12000≈1.2元".
        binding.textMoney.text = YouthSpanString.apply {
            append(user.score) {
                textSize(getDp2px(35))
            }
            append(String.format("≈%s元", user.money)) {
                textSize(getDp2px(18))
                textColor(Color.parseColor("#FF909090"))
            }
        }
        // Items are picked by type: 1 goes down the Alipay path and 2 down the WeChat path in
        // initContent; if a type repeats, its first item wins.
        val alipayItem = config.firstOrNull { it.type == 1 }!!
        val wechatItem = config.firstOrNull { it.type == 2 }!!

        // The left tab carries wechatItem. The label check makes a tap on the already active tab
        // do nothing, so the adapter and the chosen amount are not rebuilt.
        binding.textTabLeft.setOnNotFastClickListener {
            if (binding.textTabLeftLabel.visibility != View.VISIBLE) {
                binding.textTabLeftLabel.visibility = View.VISIBLE
                binding.textTabRightLabel.visibility = View.GONE

                binding.textTabLeft.delegate.backgroundColor = Color.parseColor("#FFFFFCF9")
                binding.textTabLeft.delegate.strokeColor = YouthResUtils.getColor(R.color.ew_normaw_selected)
                binding.textTabRight.delegate.backgroundColor = 0
                binding.textTabRight.delegate.strokeColor = YouthResUtils.getColor(R.color.color_e5e5e5)

                initContent(binding, bean, wechatItem)
            }
        }

        // Mirror of the left tab, carrying alipayItem and swapping the highlight colours the other
        // way.
        binding.textTabRight.setOnNotFastClickListener {
            if (binding.textTabRightLabel.visibility != View.VISIBLE) {
                binding.textTabLeftLabel.visibility = View.GONE
                binding.textTabRightLabel.visibility = View.VISIBLE

                binding.textTabLeft.delegate.backgroundColor = 0
                binding.textTabLeft.delegate.strokeColor = YouthResUtils.getColor(R.color.color_e5e5e5)
                binding.textTabRight.delegate.backgroundColor = Color.parseColor("#FFFFFCF9")
                binding.textTabRight.delegate.strokeColor = YouthResUtils.getColor(R.color.ew_normaw_selected)

                initContent(binding, bean, alipayItem)
            }
        }

        // 记录上一次选择的
        if (binding.textTabLeftLabel.visibility == View.VISIBLE) {
            // Label visibility acts as the remembered tab: on a reload the tab that was active is
            // redrawn with the fresh bean.
            initContent(binding, bean, wechatItem)
        } else if (binding.textTabRightLabel.visibility == View.VISIBLE) {
            initContent(binding, bean, alipayItem)
        } else if (binding.textTabLeftLabel.visibility == View.GONE) {
            if (binding.textTabRightLabel.visibility == View.GONE) {
                // On the first run both labels are gone, so a simulated left-tab tap makes WeChat
                // the default tab.
                binding.textTabLeft.callOnClick()
            }
        }
    }

    /**
     * Stores switchItem as the current channel, may show the Alipay red packet dialog, fills the
     * account row and its action, and installs a fresh MoneyAdapter for the channel's amounts. It
     * runs on tab taps and on each initView run.
     */
    private fun initContent(binding: FragmentWithdrawalBinding, bean: Money, switchItem: MoneyItem) {
        this.currentMoneyItem = switchItem
        if (switchItem.type == 1) {
            bean.alipay_dialog?.alipay_dialog?.let {
                // Shown each time Alipay content is drawn and the bean carries an alipay_dialog,
                // while preference 373 is true (true when unset).
                if (PrefernceUtils.getBoolean(373, true)) {
                    RedPacketDialog(requireActivity()).showDialog(it)
                }
            }
        }

        when (switchItem.type) {
            1 -> {
                // Status 1 marks the channel as unbound and shows a red "立即绑定" prompt; otherwise
                // the account name and a grey "切换" show. Either way a tap starts the bind flow for
                // the channel.
                if (switchItem.status == 1) {
                    binding.withdrawUserName.text = "未绑定支付宝"
                    binding.withdrawSwitchMethod.text = "立即绑定"
                    binding.withdrawSwitchMethod.setTextColor(YouthResUtils.getColor(R.color.red))
                } else {
                    binding.withdrawUserName.text = "收款账号：${bean.alipay.name}"
                    binding.withdrawSwitchMethod.text = YouthSpanString.apply {
                        append("切换") {
                            textColor(YouthResUtils.getColor(R.color.c999999))
                        }
                    }
                    binding.withdrawSwitchMethod.setTextColor(YouthResUtils.getColor(R.color.c999999))
                }
                binding.withdrawSwitchMethod.setOnClickListener {
                    toAlipay(bean)
                }
            }
            2 -> {
                if (switchItem.status == 1) {
                    binding.withdrawUserName.text = "未绑定微信"
                    binding.withdrawSwitchMethod.text = "立即绑定"
                    binding.withdrawSwitchMethod.setTextColor(YouthResUtils.getColor(R.color.red))
                } else {
                    binding.withdrawUserName.text = "收款账号：${bean.wechatName}"
                    binding.withdrawSwitchMethod.text = YouthSpanString.apply {
                        append("切换") {
                            textColor(YouthResUtils.getColor(R.color.c999999))
                        }
                    }
                    binding.withdrawSwitchMethod.setTextColor(YouthResUtils.getColor(R.color.c999999))
                }
                binding.withdrawSwitchMethod.setOnClickListener {
                    toWechat(bean)
                }
            }
        }

        // choiceState runs with the adapter's own selectPosition so the stored amount matches the
        // initial highlight. An amount that has an action navigates instead of becoming selected;
        // otherwise the highlight moves and the notice is refreshed.
        binding.fgMoney.adapter = MoneyAdapter(switchItem.moneyList).apply {
            choiceState(binding, this, this.selectPosition)
            setOnItemClickListener { _, _, position ->
                if (switchItem.moneyList.getOrNull(position)?.action != null) {
                    NavHelper.nav(activity, switchItem.moneyList[position].action)
                } else {
                    this.selectPosition = position
                    this.notifyDataSetChanged()
                    choiceState(binding, this, position)
                }
            }
        }

    }

    /**
     * Stores the amount at the position; when there is none, the notice is left as it was. The
     * notice is shown only when is_withdraw_exchange_show() returns 0, the fragment has an
     * activity and the current channel has notice HTML, so it depends on the channel, not on the
     * amount.
     */
    private fun choiceState(binding: FragmentWithdrawalBinding, wxMoneyAdapter: MoneyAdapter, position: Int) {
        this.currentMoneyItemValue = wxMoneyAdapter.getItemOrNull(position)
        if (this.currentMoneyItemValue != null) {
            if (0 == AppConfigHelper.getNewsContentConfig().is_withdraw_exchange_show()) {
                val currentMoneyItem = currentMoneyItem
                if (activity != null && currentMoneyItem?.notice != null) {
                    binding.withDrawNotice.text = StringUtils.fromHtml(currentMoneyItem.notice)
                    binding.withDrawNotice.visibility = View.VISIBLE
                } else {
                    binding.withDrawNotice.visibility = View.GONE
                }
            } else {
                binding.withDrawNotice.visibility = View.GONE
            }
        }
    }


    /**
     * When the Alipay account may not be changed yet, a toast with edit_next_date is shown
     * instead; otherwise the bind runs and a success reloads the page. The failure callback is
     * empty.
     */
    private fun toAlipay(bean: Money) {
        if (!bean.alipay.isModify) {
            YouthToastUtils.showToast(bean.alipay.edit_next_date)
            return
        }
        requireActivity().bindAlipay({
            loadData()
        }, {})
    }


    /**
     * A null wechat skips the modify check, so a first bind goes ahead. The callback moves to the
     * UI thread, sends the code to bindWxNet (an empty string if it is null) and then clears
     * isWxBind.
     */
    private fun toWechat(bean: Money) {
        if (bean.wechat != null) {
            if (!bean.wechat.isModify) {
                YouthToastUtils.showToast(bean.wechat.edit_next_date)
                return
            }
        }
        isWxBind = true
        YouthToastUtils.showToast(YouthResUtils.getString(R.string.wechat_bind_user_wechat_open))
        val exchangeApi = ExchangeHelper().apply {
            init(activity)
        }

        exchangeApi.bindWx { code ->
            runOnUiThread {
                bindWxNet(code?.toString() ?: "")
                isWxBind = false
            }
        }
    }

    /**
     * Posts the WeChat code with type 1 and the WeChat id; a success reloads through loadData so
     * the tab shows the new account, and an error shows its message as a toast.
     */
    private fun bindWxNet(param: String) {
        ApiService
            .getInstance()
            .bindWx(1, ShareConstants.getWxId(), param)
            .youthSubscribe(
                {
                    compositeDisposable.add(it)
                },
                {
                    loadData()
                },
                { t ->
                    YouthToastUtils.showToast(t.message)
                }
            )
    }

    /**
     * Returns without a message when no channel or amount is chosen. A missing user or an empty
     * amount shows a toast and reloads. An unbound channel (any type but 3) opens a warning whose
     * button starts the bind for the channel. Otherwise the request goes out directly for a first
     * withdrawal, a bound phone or the WithDrawUtils skip flag; if none holds, phone verification
     * comes first.
     */
    private fun sureWithdrawal(bean: Money) {

        SensorsUtils.trackElementClickEvent("my_withdraw_page", "my_withdraw_promptly_button", "立即提现")

        // 检查数据是不合法
        val currentMoneyItem = this.currentMoneyItem ?: return
        val currentMoneyItemValue = this.currentMoneyItemValue ?: return
        val selectedMoney = currentMoneyItemValue.money
        val selectType = currentMoneyItemValue.extra
        if (currentMoneyUser == null || TextUtils.isEmpty(selectedMoney)) {
            YouthToastUtils.showToast("参数错误~")
            loadData()
            return
        }

        if (currentMoneyItem.type != 3 && currentMoneyItem.status == 1) { // 如果支付宝,微信没绑定
            WithdrawWarnDialog(
                requireActivity(), "提现失败", "提现账号未绑定，无法完成打款呢~", "立即去绑定"
            ) {
                if (currentMoneyItem.isAlipay) {
                    toAlipay(bean)
                } else {
                    toWechat(bean)
                }
            }.show()
        } else {
            // 检查是否需要提现的验证
            if (bean.isFirstWithdrawal
                || MyApp.getUser().isBindPhone
                || WithDrawUtils.isSkipBindValid()
            ) {
                requestWithdrawal(bean)
                return
            }
            if (!showVerificationDialog(bean)) {
                // Reached when the one-tap dialog cannot be shown, so phone binding opens instead.
                BindPhone1Activity.newIntent(activity, 2)
            }
        }
    }

    /**
     * 显示一键登录
     */
    private fun showVerificationDialog(bean: Money): Boolean {
        // Either preference string (keys 524 and 525) being empty returns false without a dialog.
        val showVerify = PrefernceUtils.getString(524)
        val carrierName = PrefernceUtils.getString(525)
        if (TextUtils.isEmpty(carrierName) || TextUtils.isEmpty(showVerify)) {
            return false
        }

        // Success goes on to the withdrawal and an error opens phone binding; both are ignored
        // once the activity is finishing. The true below means the dialog was shown, not that
        // verification passed.
        JVerificationDialog(requireActivity(), 2)
            .showDialog(carrierName, showVerify, object : CallBackListener<Any> {
                override fun onSuccess(data: Any) {
                    if (isActFinishOrTrue(activity)) return
                    requestWithdrawal(bean)
                }

                override fun onErr(msg: String) {
                    if (isActFinishOrTrue(activity)) return
                    BindPhone1Activity.newIntent(activity, 2)
                }
            })
        return true
    }

    /**
     * Reads the current choice again because the verification dialog can return later. An Alipay
     * amount with isPop 2 and an image URL shows a popup instead of sending anything.
     */
    private fun requestWithdrawal(bean: Money) {
        // 检查数据是不合法
        val currentMoneyItem = this.currentMoneyItem ?: return
        val currentMoneyItemValue = this.currentMoneyItemValue ?: return
        // 判断是否是支付宝
        if (currentMoneyItem.type == 1 && currentMoneyItemValue.isPop == 2) {
            if (!TextUtils.isEmpty(currentMoneyItemValue.imgUrl)) {
                CustomDialog.getInstance(activity).alipayPopupDialog(currentMoneyItemValue.imgUrl, currentMoneyItemValue.redirectUrl)
                return
            }
        }

        val selectedMoney = currentMoneyItemValue.money
        val selectType = currentMoneyItemValue.extra

        val progressDialog = ProgressDialog(activity)
        progressDialog.setMessage("提交中...")
        progressDialog.show()

        // The request is chosen by channel type, with 2 as the first argument, the chosen amount
        // and its extra; both channels handle the raw body the same way.
        val disposable: Disposable? = when {
            currentMoneyItem.type == 1 -> ApiService
                .getInstance()
                .alipay_withdraw(
                    2,
                    bean.alipay.username,
                    bean.alipay.account,
                    selectedMoney, selectType
                )
                .subscribe({ responseBodyResponse ->
                    val body = responseBodyResponse as ResponseBody
                    // The flag is read as text and then toBoolean, so only "true" in any case
                    // counts; a missing key gives "null" and so false.
                    val response = JsonUtils.getResponseParams(body.string())
                    val isSuccess = try {
                        response["success"].toString().toBoolean()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    // The items part is mapped to WithDrawResult; getResponse treats a null result
                    // as a failure.
                    val result = JsonUtils.getObject(response["items"], WithDrawResult::class.java)
                    RunUtils.run {
                        // The progress dialog is dismissed through RunUtils before the result is
                        // handled.
                        progressDialog.dismiss()
                    }
                    getResponse(result, isSuccess, selectedMoney)
                }, { getError(progressDialog, selectedMoney) })

            currentMoneyItem.type == 2 -> ApiService
                .getInstance()
                .wechat_withdraw(
                    2, bean.wechat.name,
                    selectedMoney, selectType
                )
                .subscribe({ responseBodyResponse ->
                    val body = responseBodyResponse
                    val response = JsonUtils.getResponseParams(body.string())
                    val isSuccess = try {
                        response["success"].toString().toBoolean()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        false
                    }
                    val result = JsonUtils.getObject(response["items"], WithDrawResult::class.java)
                    RunUtils.run {
                        progressDialog.dismiss()
                    }
                    getResponse(result, isSuccess, selectedMoney)
                }, { getError(progressDialog, selectedMoney) })

            else -> null
        }
        // Only types 1 and 2 create a request, so other types add nothing here.
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Dismisses the progress dialog. When offline it only shows a network toast and tracks
     * nothing; otherwise it shows a failure toast and tracks a failure.
     */
    private fun getError(progressDialog: ProgressDialog?, selectedMoney: String) {
        RunUtils.run {
            progressDialog?.dismiss()
        }
        if (!YouthNetworkUtils.isAvailable()) {
            YouthToastUtils.showToast("请检查网络")
            return
        }
        YouthToastUtils.showToast("提现失败")
        trackSensors(false, selectedMoney, "提现失败")
    }

    /**
     * A null result is a failure whatever the success flag says. On success a sticky HomeExitEvent
     * is posted, then a newcomer with a popup gets the success dialog, and anyone else goes to a
     * page or a toast. On failure a warning dialog shows the server text, and its button follows
     * the returned navigation.
     */
    private fun getResponse(withDrawResult: WithDrawResult?, isSuccess: Boolean, selectedMoney: String) {
        if (withDrawResult == null) {
            YouthToastUtils.showToast("提现失败")
            trackSensors(false, selectedMoney, "提现失败")
            return
        }
        if (isSuccess) {
            RxStickyBus.getInstance().post(HomeExitEvent())

            if (NewcomerGuideHelper.isNewcomer() && withDrawResult.popup != null) {
                val dialog = NewcomerExtractSuccessDialog.createDialog(requireActivity())
                dialog.showDialog(withDrawResult.popup)
            } else {
                // A non-empty URL is kept and an empty one becomes the configured
                // withdraw_success_record; a null URL stays null, so the toast is shown.
                val url = withDrawResult.url?.let {
                    if (it.isEmpty()) {
                        AppConfigHelper.getConfig().withdraw_success_record
                    } else {
                        it
                    }
                }
                if (!TextUtils.isEmpty(url)) {
                    NavHelper.toWebFrom(requireActivity(), url, null)
                } else {
                    YouthToastUtils.showToast("充值申请成功，请耐心等待。")
                }
            }

            trackSensors(true, selectedMoney, "")
        } else {
            // Builds the navigation from is_wap, action, url and button, so the warning button
            // goes wherever the server points.
            val actionInfo = NavInfo.getInfo(
                withDrawResult.is_wap,
                withDrawResult.action,
                withDrawResult.url,
                withDrawResult.button,
                "",
                "",
                null
            )
            trackSensors(false, selectedMoney, "提现失败")

            WithdrawWarnDialog(requireActivity(), "提现失败", withDrawResult.text, withDrawResult.button) {
                NavHelper.nav(activity, actionInfo)
            }.show()
        }
    }

    /**
     * Maps the current channel type 1, 2 or 3 to its label (other types give an empty one) and
     * sends the amount, "成功" or "失败", and the message.
     */
    private fun trackSensors(isSuccess: Boolean, selectedMoney: String, msg: String) {
        val extra = when (currentMoneyItem?.type) {
            1 -> "支付宝"
            2 -> "微信"
            3 -> "话费"
            else -> ""
        }
        SensorsUtils.track(SensorWithDrawParam(extra, selectedMoney, if (isSuccess) "成功" else "失败", msg))
    }

    override fun getSensorsPageName(): String = page_name

    override fun getSensorsPageTitle(): String = page_title

    /**
     * Status bar colour resource for this page.
     */
    override fun statusBarColor(): Int = R.color.color_f5f5f5

}
