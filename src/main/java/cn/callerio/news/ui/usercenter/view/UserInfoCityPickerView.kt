/*
 * A bottom-sheet picker with a province wheel and a city wheel. The wheels read from the provinces
 * list and the parallel citys list, where citys[i] holds the cities of provinces[i]. Moving the
 * province wheel refills the city wheel through showCities. "确定" calls submit, which reports the
 * pair to the listener and dismisses the sheet, while "取消" only dismisses.
 */
package cn.callerio.news.ui.usercenter.view

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet with a province wheel and a city wheel; "确定" reports the choice.
 */
class UserInfoCityPickerView(
    private val provinces: List<String> = emptyList(),
    private val citys: List<List<String>> = emptyList(),
    private val listener: OnCitySelectListener? = null
) : BottomSheetDialogFragment() {

    fun interface OnCitySelectListener {
        fun onCitySelect(province: String, city: String)
    }

    private lateinit var provinceWheel: NumberPicker
    private lateinit var cityWheel: NumberPicker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One that the system recreates has lost what its opener handed it, so it closes.
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val density = resources.displayMetrics.density
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        val bar = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        val pad = (16 * density).toInt()
        bar.addView(TextView(context).apply {
            text = "取消"
            setPadding(pad, pad, pad, pad)
            setOnClickListener { dismiss() }
        })
        bar.addView(View(context), LinearLayout.LayoutParams(0, 1, 1f))
        bar.addView(TextView(context).apply {
            text = "确定"
            setTextColor(Color.parseColor("#F5402B"))
            setPadding(pad, pad, pad, pad)
            setOnClickListener { submit() }
        })
        root.addView(bar)
        val wheels = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
        }
        provinceWheel = NumberPicker(context).apply {
            // Displayed values are cleared before the range changes, so the old array never has to
            // fit the new range.
            displayedValues = null
            minValue = 0
            // An empty province list gives a range of 0..0, and the next line shows one blank
            // entry.
            maxValue = (provinces.size - 1).coerceAtLeast(0)
            displayedValues = provinces.toTypedArray().ifEmpty { arrayOf("") }
            setOnValueChangedListener { _, _, newVal -> showCities(newVal) }
        }
        cityWheel = NumberPicker(context)
        wheels.addView(provinceWheel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        wheels.addView(cityWheel, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        root.addView(wheels)
        // Fills the city wheel for the first province, which the province wheel starts on.
        showCities(0)
        return root
    }

    private fun showCities(province: Int) {
        // A province with no cities shows its own name as the only city. For example, if citys[2]
        // is empty and provinces[2] is "X", the wheel shows ["X"]. The list is never empty, so
        // maxValue is at least 0.
        val list = citys.getOrNull(province).orEmpty().ifEmpty { listOf(provinces.getOrNull(province) ?: "") }
        cityWheel.displayedValues = null
        cityWheel.minValue = 0
        cityWheel.maxValue = list.size - 1
        cityWheel.displayedValues = list.toTypedArray()
        // Each province change starts again at the first city.
        cityWheel.value = 0
    }

    private fun submit() {
        // With no provinces, nothing is reported and the sheet stays open.
        val province = provinces.getOrNull(provinceWheel.value) ?: return
        val list = citys.getOrNull(provinceWheel.value).orEmpty()
        // Falls back to the province name, matching what showCities displayed for a province
        // without cities.
        val city = list.getOrNull(cityWheel.value) ?: province
        // With no listener, the sheet just closes.
        listener?.onCitySelect(province, city)
        dismiss()
    }

    fun show(fragmentManager: FragmentManager) {
        if (!isAdded) {
            show(fragmentManager, "UserInfoCityPickerView")
        }
    }
}
