/*
 * Lets the user enter a friend's invite code. After the view exists, an explanation text is
 * fetched into the grey label. submit sends the trimmed code, shows the server's reply and
 * finishes the page only on success. Requests are held in mCompositeDisposable and handled on the
 * main thread.
 */
package cn.callerio.news.ui.usercenter.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import cn.callerio.news.basic.base.BaseFragment
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Fill in a friend's invite code (once); the page shows the server's explanation text.
 */
class InviteCodeNewFragment : BaseFragment() {

    private lateinit var explain: TextView
    private lateinit var input: EditText

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            setPadding(pad, pad, pad, pad)
        }
        root.addView(TextView(context).apply { text = "填写邀请码"; textSize = 20f; setTextColor(Color.parseColor("#222222")) })
        explain = TextView(context).apply { setTextColor(Color.parseColor("#999999")) }
        root.addView(explain)
        input = EditText(context).apply { hint = "请输入好友的邀请码" }
        root.addView(input)
        root.addView(TextView(context).apply {
            text = "确认提交"
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setBackgroundColor(Color.parseColor("#F5402B"))
            setPadding(0, pad / 2, 0, pad / 2)
            setOnClickListener { submit() }
        })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing text shows an empty label. Errors are ignored, so the page still works without
        // the explanation.
        mCompositeDisposable.add(ApiService.getInstance().bindInviteCodeText()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ explain.text = it.items?.text ?: "" }, {}))
    }

    private fun submit() {
        val code = input.text.toString().trim()
        // An empty code shows a toast and never reaches the server.
        if (code.isEmpty()) {
            ToastUtils.toast("请输入邀请码")
            return
        }
        mCompositeDisposable.add(ApiService.getInstance().userInvitePut(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // When success is false, or the request fails, the server's message or "提交失败" is
                // shown and the page stays open for another try.
                if (!it.success) return@subscribe ToastUtils.toast(it.message ?: "提交失败")
                // The server's text is preferred for the success toast, with a fixed message when
                // it is null. finish then closes the page.
                ToastUtils.toast(it.items?.text ?: "邀请码填写成功")
                finish()
            }, { ToastUtils.toast(it.message ?: "提交失败") }))
    }
}
