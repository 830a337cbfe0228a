/*
 * Shows a bottom sheet with one wheel column listing the labels from R.array.sexs. It preselects a
 * row given as a 1-based index and reports the chosen label with its 1-based position to an
 * OnSexSelectListener. setSelectOptions must be called before the view is created, since initView
 * reads selectIndex only once. The submit and cancel buttons share one click handler that tells
 * them apart by view tag.
 */
package cn.callerio.news.ui.usercenter.view

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.bigkoo.pickerview.view.WheelOptions as OptionsWheel

import cn.callerio.news.R
import cn.callerio.news.utils.UiUtil

import com.contrarywind.view.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class UserInfoSexPickerView(
    val onSexSelectListener: OnSexSelectListener? = null
) : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        private val TAG = UserInfoSexPickerView::class.java.simpleName
        private val TAG_SUBMIT = "submit"
        private val TAG_CANCEL = "cancel"
    }

    private var selectIndex = 0
    private var btnSubmit: TextView? = null
    private var btnCancel: TextView? = null
    private var wheelOptions: OptionsWheel<String>? = null
    /**
     * Read once when the fragment object is constructed; the wheel's positions and the reported
     * index both refer to this list.
     */
    private val options = UiUtil.getArrarys(R.array.sexs).toList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppBottomSheet)
        // One that the system recreates has lost what its opener handed it, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.layout_user_info_sex_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHideable()
        initView(view)
    }

    private fun setHideable() {
        val baseDialog = dialog
        if (baseDialog is BottomSheetDialog) {
            val behavior = baseDialog.behavior
            // 禁止下滑隐藏弹框
            behavior.isHideable = false
        }
    }

    private fun initView(view: View) {
        btnSubmit = view.findViewById(R.id.btnSubmit)
        btnCancel = view.findViewById(R.id.btnCancel)
        btnSubmit!!.tag = TAG_SUBMIT
        btnCancel!!.tag = TAG_CANCEL
        btnSubmit!!.setOnClickListener(this)
        btnCancel!!.setOnClickListener(this)

        //选项选择器
        val optionsPicker: LinearLayout = view.findViewById(R.id.optionspicker)
        optionsPicker.setBackgroundColor(Color.WHITE)
        //初始化时显示的数据
        val wheel = OptionsWheel<String>(optionsPicker, false)
        wheel.setTextSize(18)
        wheel.setLabels("", "", "")
        wheel.setTextXOffset(0, 0, 0)
        wheel.setCyclic(false, false, false)
        wheel.setTypeface(Typeface.MONOSPACE)
        wheel.setDividerColor(-0x2a2a2b)
        wheel.setDividerType(WheelView.DividerType.FILL)
        wheel.setLineSpacingMultiplier(2f)
        wheel.setTextColorOut(-0x575758)
        wheel.setTextColorCenter(-0xd5d5d6)
        wheel.setCenterLabel(false)

        //设置选项数据及默认选中项
        wheel.setPicker(options, null, null)
        // selectIndex is already 0-based here; the two -1 values go to the columns given null
        // lists above.
        wheel.setCurrentItems(selectIndex, -1, -1)
        wheelOptions = wheel
    }

    override fun onClick(v: View) {
        // Only the two buttons tagged in initView are wired to this handler, so each tag is one of
        // the two strings.
        if (v.tag as String == TAG_SUBMIT) {
            val sex: String = options.get(wheelOptions!!.getCurrentItems()[0])
            // The reported index is one-based, so choosing the second row gives 2; indexOf returns
            // the first match, so repeated labels would report the first one's position.
            val sexIndex: Int = options.indexOf(sex) + 1
            onSexSelectListener?.onSexSelect(sex, sexIndex)
            dismiss()
        } else if (v.tag as String == TAG_CANCEL) {
            dismiss()
        }
    }

    fun setSelectOptions(selectIndex: Int) {
        // Converts the 1-based value callers use to the wheel's 0-based row, for example 2 becomes
        // 1; it has effect only if called before onViewCreated.
        this.selectIndex = selectIndex - 1
    }

    fun show(fragmentManager: FragmentManager) {
        // Skips showing when this instance is already added or any fragment with the same TAG is
        // in the manager, so repeated taps open at most one picker.
        if (!isAdded && fragmentManager.findFragmentByTag(TAG) == null) {
            show(fragmentManager, TAG)
        }
    }

    interface OnSexSelectListener {
        fun onSexSelect(sex: String, sexIndex: Int)
    }
}
