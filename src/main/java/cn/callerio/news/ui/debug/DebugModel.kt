package cn.callerio.news.ui.debug

/**
 * One row of the debug page: viewType 0 a switch (defaultCheck, isChecked), 1 a clickable row
 * with a subtitle. [onCheckedListener] runs on a click.
 */
class DebugModel(
    val title: String,
    var subTitle: String?,
    val viewType: Int,
    defaultCheck: Boolean,
    val onCheckedListener: (DebugModel) -> Unit
) {
    var isChecked: Boolean = defaultCheck
}
