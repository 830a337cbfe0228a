/*
 * A bottom-sheet birthday picker. A date passed to setDate before the view exists is kept in
 * pending and applied when the view is built. The DatePicker's maxDate is now, so future dates are
 * blocked. "确定" builds a Calendar from the picker, hands it to onSelect and dismisses the sheet.
 * show adds the sheet only when it is not already added.
 */
package cn.callerio.news.ui.usercenter.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Calendar

/**
 * Bottom sheet date picker for the birthday (no future dates); "确定" reports the date.
 */
class UserInfoBirthdayPickerView(private val onSelect: (Calendar) -> Unit = {}) : BottomSheetDialogFragment() {

    private var picker: DatePicker? = null
    // Set by setDate and replayed in onCreateView, since the picker does not exist before the
    // view.
    private var pending: Calendar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One that the system recreates has lost what its opener handed it, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val pad = (16 * resources.displayMetrics.density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        root.addView(TextView(context).apply {
            text = "确定"
            setTextColor(Color.parseColor("#F5402B"))
            setPadding(pad, pad, pad, pad)
            setOnClickListener {
                // Before the view exists there is no picker, and the tap is ignored.
                val p = picker ?: return@setOnClickListener
                // Month is zero-based in both DatePicker and Calendar, so it passes through
                // unchanged. The hour, minute and second are set to 0.
                onSelect(Calendar.getInstance().apply { set(p.year, p.month, p.dayOfMonth, 0, 0, 0) })
                dismiss()
            }
        })
        picker = DatePicker(context).apply { maxDate = System.currentTimeMillis() }
        root.addView(picker)
        pending?.let { setDate(it) }
        return root
    }

    fun setDate(calendar: Calendar) {
        pending = calendar
        // With a view the picker moves at once. Without one, only pending is updated.
        picker?.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
    }

    fun show(fragmentManager: FragmentManager) {
        // Repeated calls while the sheet is shown add nothing.
        if (!isAdded) {
            show(fragmentManager, "UserInfoBirthdayPickerView")
        }
    }
}
