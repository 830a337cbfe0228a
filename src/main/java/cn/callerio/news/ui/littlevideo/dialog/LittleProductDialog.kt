/*
 * Bottom sheet listing reviews for one product. Once the view exists it styles the title bar
 * without a back button, attaches a divided list to its adapter and loads the product's comments
 * from ApiService. The reply fills the list, and failures switch the status view to an error or
 * no-network state. Tapping the status view runs the same load again, so a retry repeats the whole
 * request. Lifecycle and visibility callbacks are forwarded to FragmentTrackHelper for page
 * tracking.
 */
package cn.callerio.news.ui.littlevideo.dialog

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import cn.callerio.news.R
import cn.callerio.news.basic.utils.YouthResUtils
import cn.callerio.news.basic.utils.getDp2px
import cn.callerio.news.basic.widget.TitleBar
import cn.callerio.news.databinding.DialogLittleProductBinding
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.network.model.youthSubscribe
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.view.recyclerview.DividerListItemDecoration

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class LittleProductDialog(
    private val productId: String = "",
) : BottomSheetDialogFragment() {

  companion object {
    private const val TAG = "LittleCommentDialog"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setStyle(STYLE_NORMAL, R.style.AppBottomSheet)
    // One that the system recreates has lost what its opener handed it, so it closes.
    if (savedInstanceState != null) dismissAllowingStateLoss()
  }

  private lateinit var binding: DialogLittleProductBinding
  /**
   * Created once per fragment, so a recreated view reuses the same adapter.
   */
  private val adapter: LittleProductAdapter = LittleProductAdapter()

  override fun onCreateView(
      inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    binding = DialogLittleProductBinding.inflate(inflater)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    SensorsUtils.trackShowEventByPop("hot_video_comment_detail_page", "爆款视频评论详情页", "")
    val titleBarContainer = view.findViewById<TitleBar>(R.id.titlebar_container)
    titleBarContainer.setBackgroundColor(Color.TRANSPARENT)
    titleBarContainer.backView.visibility = View.GONE
    titleBarContainer.titleView.text = "商品评价"
    titleBarContainer.titleView.setTextColor(YouthResUtils.getColor(R.color.color_333333))
    titleBarContainer.titleView.setTypeface(Typeface.DEFAULT)
    adapter.isUseEmpty = true
    binding.recyclerView.adapter = adapter
    binding.recyclerView.addItemDecoration(
        DividerListItemDecoration(getDp2px(0.5), R.color.color_eeeeee)
    )
    binding.statusView.setOnDefaultClickListener {
      loadData()
      // Records the tap for analytics after the reload has been started.
      SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }
    loadData()
    FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
  }

  private fun loadData() {
    // The first callback shows loading, the second handles a successful reply and the third
    // handles any failure.
    ApiService.getInstance().commentForProduct(productId).youthSubscribe(
        {
          binding.statusView.showLoading()
        },
        {
          val data = it.items
          adapter.setList(data.hot_comment)
          adapter.setEmptyView(R.layout.empty_comment)
          binding.statusView.showContent()
        },
        { youthResponseFailReason ->
          when (youthResponseFailReason.isApiException) {
            true -> {
              binding.statusView.showError()
            }
            false -> {
              binding.statusView.showNoNetwork()
            }
          }
        }
    )
  }


  fun show(fragmentManager: FragmentManager) {
    // isAdded blocks reshowing this instance and the tag lookup blocks a second sheet while one is
    // registered under the tag.
    if (isAdded.not() && fragmentManager.findFragmentByTag(LittleProductDialog.TAG) == null) {
      show(fragmentManager, LittleProductDialog.TAG)
    }
  }

  override fun onHiddenChanged(hidden: Boolean) {
    super.onHiddenChanged(hidden)
    FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
  }

  override fun onPause() {
    super.onPause()
    FragmentTrackHelper.trackFragmentPause(this)
  }

  override fun onResume() {
    super.onResume()
    FragmentTrackHelper.trackFragmentResume(this)
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
  }

}
