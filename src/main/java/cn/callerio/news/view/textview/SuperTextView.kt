/*
 * Builds a settings row in code as a horizontal LinearLayout of title, value text, icon and
 * switch, reading the title, hint, icon and checkable from the XML attributes. The icon and switch
 * are always added but stay GONE unless their attribute asks for them or a later call shows them.
 * Setters return the row for chaining. The switch reports through the switchListener field rather
 * than directly, so setSwitchIsChecked can silence it by emptying the field.
 */
package cn.callerio.news.view.textview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

/**
 * A settings row: title on the left, value (or hint) on the right, optionally a right icon
 * (android:src) or a switch (android:checkable="true"). android:text is the title, android:hint
 * the value hint.
 */
class SuperTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val leftTextView = TextView(context)
    val rightTextView = TextView(context)
    private val rightIconView = ImageView(context)
    private val switchView = Switch(context)
    /**
     * Read by the forwarder set in init each time the switch changes, so it can be swapped at any
     * time.
     */
    private var switchListener: CompoundButton.OnCheckedChangeListener? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val density = resources.displayMetrics.density
        // 16 dp side padding and 52 dp minimum height, e.g. 48 px and 156 px at density 3.
        val pad = (16 * density).toInt()
        setPadding(pad, 0, pad, 0)
        minimumHeight = (52 * density).toInt()
        isClickable = true

        // The attributes go in ascending id order, as obtainStyledAttributes needs.
        val a = context.obtainStyledAttributes(
            attrs, intArrayOf(android.R.attr.src, android.R.attr.text, android.R.attr.hint, android.R.attr.checkable)
        )
        // Indices are positions in the array above: 0 src, 1 text, 2 hint, 3 checkable. An absent
        // src gives resource 0, which means no icon.
        leftTextView.text = a.getText(1)
        rightTextView.hint = a.getText(2)
        val iconRes = a.getResourceId(0, 0)
        val checkable = a.getBoolean(3, false)
        a.recycle()

        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        leftTextView.setTextColor(Color.parseColor("#222222"))
        addView(leftTextView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))

        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        rightTextView.setTextColor(Color.parseColor("#999999"))
        rightTextView.gravity = Gravity.END or Gravity.CENTER_VERTICAL
        rightTextView.maxLines = 1
        // Width 0 with weight 1 gives the value text whatever width the title, icon and switch
        // leave, and a single line keeps the row height.
        addView(rightTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))

        val iconSize = (36 * density).toInt()
        rightIconView.scaleType = ImageView.ScaleType.CENTER_CROP
        if (iconRes != 0) rightIconView.setImageResource(iconRes)
        rightIconView.visibility = if (iconRes != 0) View.VISIBLE else View.GONE
        addView(rightIconView, LayoutParams(iconSize, iconSize).apply { marginStart = (8 * density).toInt() })

        switchView.visibility = if (checkable) View.VISIBLE else View.GONE
        switchView.setOnCheckedChangeListener { button, isChecked -> switchListener?.onCheckedChanged(button, isChecked) }
        addView(switchView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setLeftString(text: CharSequence?): SuperTextView {
        leftTextView.text = text
        return this
    }

    fun setRightString(text: CharSequence?): SuperTextView {
        rightTextView.text = text
        return this
    }

    fun setRightHintString(hint: CharSequence?): SuperTextView {
        rightTextView.hint = hint
        return this
    }

    /** The right icon (shown once used). */
    fun getRightIconIV(): ImageView {
        // Shows the icon even if no image has been set.
        rightIconView.visibility = View.VISIBLE
        return rightIconView
    }

    /** Sets the switch without telling the listener. */
    fun setSwitchIsChecked(checked: Boolean): SuperTextView {
        switchView.visibility = View.VISIBLE
        val listener = switchListener
        // Setting isChecked calls the platform listener right away when the state changes. With
        // the field empty the forwarder does nothing, and the saved listener is put back
        // afterwards.
        switchListener = null
        switchView.isChecked = checked
        switchListener = listener
        return this
    }

    /** Told when the reader flips the switch. */
    fun setSwitchCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?): SuperTextView {
        switchListener = listener
        return this
    }
}
