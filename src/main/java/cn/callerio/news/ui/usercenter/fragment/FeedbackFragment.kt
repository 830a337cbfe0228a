/*
 * Shows the support conversation in a list that fills the page above a text box and a send button.
 * After the view exists, load fetches page 1 into the adapter. send posts a multipart request, and
 * on success replaces the list with the items the server returns. Both requests are held in
 * mCompositeDisposable, and results are delivered on the main thread.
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.callerio.news.basic.base.BaseFragment
import cn.callerio.news.model.FeedBackMessage
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.SimpleLineAdapter
import cn.callerio.news.utils.ToastUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Help and feedback: the earlier conversation with support, and a box to send a new message.
 */
class FeedbackFragment : BaseFragment() {

    private lateinit var input: EditText
    /**
     * Each message becomes one line: its content, its time as text, and the label "客服" only when
     * is_reply equals 1. Any other value gives no label.
     */
    private val adapter = SimpleLineAdapter<FeedBackMessage>({ SimpleLineAdapter.Line(it.content, it.time.toString(), if (it.is_reply == 1) "客服" else null) })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val density = resources.displayMetrics.density
        val pad = (16 * density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        root.addView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FeedbackFragment.adapter
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val bar = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setPadding(pad, pad / 2, pad, pad / 2)
        }
        input = EditText(context).apply { hint = "请描述你遇到的问题" }
        bar.addView(input, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        bar.addView(TextView(context).apply {
            text = "发送"
            gravity = Gravity.CENTER
            setTextColor(Color.parseColor("#F5402B"))
            setPadding(pad, 0, 0, 0)
            setOnClickListener { send() }
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        root.addView(bar)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading waits until the view exists, because the results go into the adapter that the
        // RecyclerView already holds.
        load()
    }

    private fun load() {
        // Only page 1 is requested, and its items replace whatever the adapter showed. A failed
        // request just shows a toast.
        mCompositeDisposable.add(ApiService.getInstance().getFeedback(1)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ adapter.setItems(it.items) }, { ToastUtils.toast("加载失败") }))
    }

    private fun send() {
        val content = input.text.toString().trim()
        // Input that is blank after trimming shows a toast, and no request is sent.
        if (content.isEmpty()) {
            ToastUtils.toast("请输入反馈内容")
            return
        }
        val plainText = MediaType.parse("text/plain")
        // The image part is always present but empty: no file name and zero bytes. The two text
        // parts carry the literal "1" and the trimmed content.
        val noImage = MultipartBody.Part.createFormData("image", "", RequestBody.create(MediaType.parse("image/*"), ByteArray(0)))
        mCompositeDisposable.add(ApiService.getInstance().feedback(noImage, RequestBody.create(plainText, "1"), RequestBody.create(plainText, content))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A reply with success false shows the server's message, or a default, and keeps
                // the typed text so the user can resend.
                if (!it.success) return@subscribe ToastUtils.toast(it.message ?: "提交失败")
                input.setText("")
                ToastUtils.toast("反馈已提交")
                // On success the input is cleared and the list is replaced with the returned
                // items.
                adapter.setItems(it.items)
            }, { ToastUtils.toast(it.message ?: "提交失败") }))
    }
}
