/*
 * Shows a popup with a length-limited text field, a live character counter, a close button and a
 * confirm button that hands the text to an OnConfirmListener. The soft-input mode is forced to
 * adjust-nothing by reflection, so the popup follows the keyboard itself. Showing runs mShowTask,
 * which listens for keyboard height and raises the keyboard; dismissing runs mDismissTask to undo
 * both. onWindowFocusChanged must capture the decor proxy, its touchable Rect and target view
 * before onSoftInputChanged can shift that Rect and animate the target, restoring both when the
 * height drops to zero.
 */
package cn.callerio.news.ui.usercenter.view

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.Editable
import android.text.InputFilter
import android.view.View
import android.view.WindowManager
import android.view.animation.OvershootInterpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import animation.AnimationBuilder
import animation.AnimationConfig

import cn.callerio.news.R
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.basic.utils.YouthKeyboardUtils
import cn.callerio.news.basic.utils.YouthReflectUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.extensions.isNotNullOrEmpty
import cn.callerio.news.listener.SimpleTextWatcher

import com.blankj.utilcode.util.ActivityUtils

import razerdp.basepopup.BasePopupWindow

/**
 * 个人简介输入弹框
 *
 * @property context 构造输入弹框
 * @property maxLength 输入框的最大字符数
 * @property confirmListener 确认后操作
 */
class UserInfoInputView(
    private val context: Context,
    val maxLength: Int,
    private val confirmListener: OnConfirmListener? = null
) : BasePopupWindow(context), YouthKeyboardUtils.OnSoftInputChangedListener {

    // 输入框视图
    private var mInputView: EditText? = null

    // 输入长度视图
    private var mNumberView: TextView? = null

    // 弹框的视图
    private var mPopupDecorViewProxy: View? = null

    // 弹框内需要随键盘移动的视图
    private var mTarget: View? = null

    // 存储当前布局容器视图的触摸区(被键盘占用后变化)
    private var mTouchableRect: Rect = Rect()

    // 存储当前布局容器视图的触摸区(不被键盘占用时)
    // 激活键盘监听时, 弹窗内的视图触点区域会跟随键盘的高度偏移
    // 显示键盘时记录初始值, 隐藏键盘时恢复初始值
    private val mTouchableRectOnNoKeyboard = Rect()

    // 当前触摸区是否已按键盘高度偏移
    private var mKeyboardOffsetApplied = false

    private val mShowTask = Runnable {
        // 注册软键盘高度监听和显示键盘
        registerKeyboardListener()
        YouthKeyboardUtils.showSoftInput()
    }

    private val mDismissTask = Runnable {
        // 隐藏键盘并取消键盘高度监听
        YouthKeyboardUtils.hideSoftInput(contentView)
        unregisterKeyboardListener()
    }

    init {
        mInputView?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        mNumberView?.text = String.format("0/%s", maxLength)
    }

    public override fun onCreateContentView(): View {
        return createPopupById(R.layout.layout_user_info_desc_input)
    }

    public override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Runs before any show, so the window will not resize or pan for the keyboard;
        // moveToUpKeyboard does the shifting instead.
        setSoftInputMode()
        setClipChildren(false)
        setMaskViewDismissAnimation(
            AnimationBuilder.create()
                .withConfig(AnimationConfig.DISMISS)
                .toDismiss()
        )
        setMaskViewShowAnimation(
            AnimationBuilder.create()
                .withConfig(AnimationConfig.SHOW)
                .toShow()
        )
        contentView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { v: View? ->
            dismiss()
        }
        mInputView = contentView.findViewById(R.id.et_content_input)
        // The counter shows current length over maxLength, for example 5/100. mNumberView is
        // assigned just below, which is in time because the watcher fires only on later edits.
        mInputView!!.addTextChangedListener(object : SimpleTextWatcher() {
            public override fun afterTextChanged(s: Editable) {
                super.afterTextChanged(s)
                mNumberView!!.text = String.format("%s/%s", s.length, maxLength)
            }
        })
        mNumberView = contentView.findViewById(R.id.tv_input_number)
        contentView.findViewById<TextView>(R.id.tv_confirm).setOnClickListener { v: View? ->
            val consume = confirmListener?.onConfirm(mInputView!!, mInputView!!.text) ?: false
            if (!consume) {
                dismiss()
            }
        }
    }

    /**
     * mShowTask goes through RunUtils.runByMainThread, and the superclass result still decides
     * whether the popup shows.
     */
    override fun onBeforeShow(): Boolean {
        // 在主线程注册键盘监听并弹出键盘
        RunUtils.runByMainThread(mShowTask)
        return super.onBeforeShow()
    }

    /**
     * 通过反射直接更改弹窗中的属性
     * [BasePopupHelper.mSoftInputMode] 为 [WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING]
     * @see BasePopupHelper
     */
    private fun setSoftInputMode() {
        try {
            YouthReflectUtils.reflect(this).field("mHelper")
                .field("mSoftInputMode", WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        } catch (e: Throwable) {
            YouthLogger.e("UserInfoInputView", e)
        }
    }

    /**
     * 注册软件盘监听器
     */
    private fun registerKeyboardListener() {
        // With no top Activity, registration is silently skipped and onSoftInputChanged will not
        // fire for this show.
        val activity: Activity = ActivityUtils.getTopActivity() ?: return
        YouthKeyboardUtils.registerSoftInputChangedListener(activity, this)
    }

    /**
     * 卸载软件盘监听器
     */
    private fun unregisterKeyboardListener() {
        val activity: Activity = ActivityUtils.getTopActivity() ?: return
        YouthKeyboardUtils.unregisterSoftInputChangedListener(activity.window)
    }

    fun getInputContext(): Context {
        return context
    }

    public override fun onWindowFocusChanged(popupDecorViewProxy: View?, hasWindowFocus: Boolean) {
        super.onWindowFocusChanged(popupDecorViewProxy, hasWindowFocus)
        try {
            // 显示键盘时需要记录相关视图信息
            // 显示键盘时, 当前监听的视图属性会在键盘弹起后变更, 进行记录
            mPopupDecorViewProxy = popupDecorViewProxy!!
            // The Rect is held by reference, so the set and offset calls in moveDown and
            // moveToUpKeyboard change it in place.
            mTouchableRect =
                YouthReflectUtils.reflect(popupDecorViewProxy).field("touchableRect").get() as Rect
            mTarget =
                YouthReflectUtils.reflect(popupDecorViewProxy).field("mTarget").get() as View?
        } catch (e: Throwable) {
            YouthLogger.e("UserInfoInputView", e)
        }
    }

    override fun onSoftInputChanged(height: Int) {
        if (height == 0) {
            // 当键盘显示的高度信息为0时, 则键盘为关闭状态
            moveDown()
        } else {
            moveToUpKeyboard(height)
        }
    }

    private fun setLastKeyboardOffset(offset: Int) {
        try {
            // 设置键盘的偏移属性
            YouthReflectUtils.reflect(mPopupDecorViewProxy).field("lastKeyboardOffset", offset)
        } catch (e: Throwable) {
            YouthLogger.e("UserInfoInputView", e)
        }
    }

    private fun moveDown() {
        // 恢复键盘弹起前的触摸区域
        mTouchableRect.set(mTouchableRectOnNoKeyboard)
        // Clearing the flag makes the next keyboard appearance record a fresh baseline Rect.
        mKeyboardOffsetApplied = false

        //  重置偏移为0
        setLastKeyboardOffset(0)
        if (mTarget != null) {
            mTarget?.animate()?.translationY(0f)?.setDuration(100)?.start()
        }
    }

    private fun moveToUpKeyboard(height: Int) {
        // 记录偏移前的触摸区域, 键盘隐藏时用于恢复
        if (!mKeyboardOffsetApplied) {
            // The baseline is taken only on the first height report after the keyboard was hidden,
            // so later reports with a different height do not overwrite it with an already shifted
            // Rect.
            mTouchableRectOnNoKeyboard.set(mTouchableRect)
            mKeyboardOffsetApplied = true
        }

        setLastKeyboardOffset(-height)

        // 需要将当前的视图属性偏移高度
        mTouchableRect.set(mTouchableRectOnNoKeyboard)
        mTouchableRect.offset(0, -height)

        YouthLogger.i("UserInfoInputView", "moveToUpKeyboard-> befor translationY: ${mTarget?.translationY}")
        // 将视图上移键盘的高度
        if (mTarget != null) {
            // translationY is set to an absolute value, the negative keyboard height, so repeated
            // reports settle on the latest height instead of stacking.
            mTarget?.animate()
                ?.translationY(-height.toFloat())
                ?.setInterpolator(OvershootInterpolator(0f))
                ?.setDuration(200)
                ?.start()
        }
        YouthLogger.i("UserInfoInputView", "moveToUpKeyboard-> after translationY: ${mTarget?.translationY}")
    }

    override fun dismiss() {
        // Hiding the keyboard and removing the listener go to the main thread before the popup's
        // own dismissal; the close and confirm paths both come through here.
        RunUtils.runByMainThread(mDismissTask)
        super.dismiss()
    }

    fun setContent(content: String?) {
        // Null or empty content leaves the current text; otherwise the text is replaced, which
        // also refreshes the counter through the watcher. Call only after onViewCreated.
        if (content.isNotNullOrEmpty()) {
            mInputView!!.text.clear()
            mInputView!!.append(content)
        }
    }
}
