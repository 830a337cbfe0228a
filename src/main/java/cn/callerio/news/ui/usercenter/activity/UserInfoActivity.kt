/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, address and
 * description, each opened from its own row in the layout. onCreate starts a city-list download
 * early, then builds rows, click handlers and the image picker, and finally fills the rows from
 * mUserInfo. Every row handler reads mUserInfo, so initUserInfo must have run before any click.
 * Text and picker edits go to reqeustUpdataInfo, and a picked avatar goes through a shared temp
 * file to uploadCover. The downloaded city list is cached in citys, so the address picker needs
 * only one successful download per activity.
 */
package cn.callerio.news.ui.usercenter.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.view.ContextMenu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.FragmentActivity
import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.base.BaseActivity
import cn.callerio.news.basic.imageload.ImageLoaderHelper
import cn.callerio.news.basic.utils.RunUtils
import cn.callerio.news.basic.utils.logger.YouthLogger
import cn.callerio.news.basic.widget.TitleBar
import cn.callerio.news.databinding.FragmentUserinfoBinding
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.UserInfo
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.event.InitUserDataEvent
import cn.callerio.news.network.RxSchedulers
import cn.callerio.news.network.ZQNetUtils
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.service.point.sensors.IActivitySensorsTrackerListener
import cn.callerio.news.service.point.sensors.SensorsUtils
import cn.callerio.news.ui.splash.ZQPermissionUtils
import cn.callerio.news.ui.splash.helper.AppConfigHelper
import cn.callerio.news.ui.usercenter.view.UserInfoCityPickerView
import cn.callerio.news.ui.usercenter.view.UserInfoInputView
import cn.callerio.news.ui.usercenter.view.UserInfoSexPickerView
import cn.callerio.news.utils.BitmapUtils
import cn.callerio.news.utils.ImageUtils
import cn.callerio.news.utils.NClick
import cn.callerio.news.utils.PromptUtils
import cn.callerio.news.utils.RxStickyBus
import cn.callerio.news.utils.TakeGalleryOrCamera
import cn.callerio.news.utils.ToastUtils
import cn.callerio.news.utils.UiUtil
import cn.callerio.news.utils.YouthPermissionUtils
import cn.callerio.news.utils.YouthStorageUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.TimeUtils
import com.component.common.utils.DeviceScreenUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.internal.observers.BlockingBaseObserver
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Calendar
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class UserInfoActivity : BaseActivity(),  IActivitySensorsTrackerListener {
    companion object {

        /**
         * Menu item ids for the avatar context menu. onContextItemSelected matches on them, so the
         * two must stay distinct.
         */
        private const val GALLERY_ITEM = 0
        private const val CAMERA_ITEM = 1

        fun start(context: Context) {
            context.startActivity(Intent(context, UserInfoActivity::class.java))
        }

        const val BIND_PHONE = 3

    }

    /**
     * Set by initUserInfo and replaced by uploadCover after a successful avatar upload. The click
     * handlers read it for the current values.
     */
    internal lateinit var mUserInfo: UserInfo
    /**
     * Created in initData. onContextItemSelected and onActivityResult use it with !!, so initData
     * must run before either.
     */
    @JvmField
    internal var mTakeGalleryOrCamera: TakeGalleryOrCamera<FragmentActivity>? = null

    private var mAddressPickerView: UserInfoCityPickerView? = null
    /**
     * Holds the city list from the first download that completes. While it is null, requestCityUrl
     * starts a new request.
     */
    private var citys: CityResult? = null

    /**
     * The input and picker views below are each built on first access, with a listener made from
     * this activity.
     */
    private val mDescInputView by lazy {
        UserInfoInputView(this, 140, createDescConfirmListener(this))
    }

    private val mNameInputView by lazy {
        UserInfoInputView(this, 7, createNameConfirmListener(this))
    }

    private val mBirthdayPickerView by lazy {
        createBirthdayPickerView(this)
    }

    private val mSexPickerView by lazy {
        UserInfoSexPickerView(createSexSelectListener(this))
    }

    private val binding by lazy {
        FragmentUserinfoBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is created lazily on this first access, before any row is touched.
        setContentView(binding.root)
        // Starts the city download with no callback, so a later address click can often use the
        // cached result right away.
        requestCityUrl()

        initView()
        initListener()
        initData()
        initUserInfo()
    }

    private fun initView() {
        binding.stvUserName.setRightHintString(UiUtil.getString(R.string.set_sex_default))
        binding.stvUserBirthday.setRightHintString(UiUtil.getString(R.string.set_sex_default))
        binding.stvUserSex.setRightHintString(UiUtil.getString(R.string.set_sex_default))
        binding.stvUserAddress.setRightHintString(UiUtil.getString(R.string.set_address_default))
        binding.stvUserDesc.setRightHintString(UiUtil.getString(R.string.set_desc_default))
        // The description row's right text is capped at 12 characters here, so long descriptions
        // are cut short in the row but not in mUserInfo.desc.
        binding.stvUserDesc.rightTextView.setHintTextColor(UiUtil.getColor(R.color.color_858585))
        binding.stvUserDesc.rightTextView.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(12))
    }

    private fun initListener() {
        binding.stvUserCover.setOnClickListener {
            SensorsUtils.trackElementClickEvent(
                getSensorsPageName(),
                "my_info_photo_tab",
                "头像"
            )
            // Opens the menu built in onCreateContextMenu, which needs the registerForContextMenu
            // call in initData.
            openContextMenu(it)
        }

        binding.stvUserSex.setOnClickListener {
            SensorsUtils.trackElementClickEvent(
                getSensorsPageName(),
                "my_info_sex_tab",
                "性别"
            )
            mSexPickerView.setSelectOptions(mUserInfo.gender_new)
            mSexPickerView.show(supportFragmentManager)
        }

        binding.stvUserBirthday.setOnClickListener {
            mBirthdayPickerView.show(supportFragmentManager)
            // A birthday of -1L means none is set, and the picker is then left on its default
            // date.
            if (mUserInfo.birthday != -1L) {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = mUserInfo.getBirthdatMillis()
                mBirthdayPickerView.setDate(calendar)
            }
        }

        binding.stvUserDesc.setOnClickListener {
            mDescInputView.setContent(mUserInfo.desc)
            mDescInputView.showPopupWindow()
        }

        binding.stvUserName.setOnClickListener {
            SensorsUtils.trackElementClickEvent(
                getSensorsPageName(),
                "my_info_nickname_tab",
                "昵称"
            )
            mNameInputView.setContent(mUserInfo.nickname)
            mNameInputView.showPopupWindow()
        }

        binding.stvUserAddress.setOnClickListener {
            // Fast repeat taps are ignored. On the first open, the loading shown here is hidden
            // inside setupAddressPickerView's callback once the download ends.
            if (NClick.isNotFastClick()) {
                showLoading()
                if (mAddressPickerView == null) {
                    setupAddressPickerView()
                } else {
                    hideLoading()
                    mAddressPickerView?.show(supportFragmentManager)
                }
            }
        }
    }

    private fun setupAddressPickerView() {
        requestCityUrl {
            hideLoading()
            // Both provinces and cities must be non-empty. A failed or skipped download gives
            // null, which also ends up here with a toast, and the picker stays null so the next
            // tap tries again.
            if (it?.provinces?.isNotEmpty() != true || it?.citys?.isNotEmpty() != true) {
                ToastUtils.toast("获取数据失败，请稍后重试")
                return@requestCityUrl
            }
            // The picker is built only on success and reused on later taps.
            mAddressPickerView = UserInfoCityPickerView(
                it!!.provinces,
                it.citys,
                createCitySelectListener(this@UserInfoActivity)
            )
            mAddressPickerView?.show(supportFragmentManager)
        }
    }

    private fun initData() {


        mTakeGalleryOrCamera = TakeGalleryOrCamera(this)

        //设置标题栏
        binding.root.findViewById<TitleBar>(R.id.titlebar_container)?.let { it ->
            it.setTitle(R.string.user_info)
            it.setBackListener { finish() }
        }

        // Lets a tap on the cover row open the context menu.
        registerForContextMenu(binding.stvUserCover)

        // Each chosen image is resized and saved to the shared temp file, then shown and uploaded.
        // The same file path is handed to FileUtils.delete in onDestroy.
        mTakeGalleryOrCamera!!.setOnImageSelectedListener { image ->
            val tempImageFile = YouthStorageUtils.getTempImageFile()
            // If the temp file can't be created, no image work starts and only a toast is shown.
            if (FileUtils.createOrExistsFile(tempImageFile)) {
                Observable

                    .create(ObservableOnSubscribe<Bitmap> { emitter ->
                        var bitmap = image.bitmap
                        // The bitmap is reduced with BitmapUtils.compressImageByResize(120, 120)
                        // before saving, so the saved upload file matches the preview shown.
                        bitmap = BitmapUtils.compressImageByResize(bitmap, 120, 120)
                        ImageUtils.saveBitmap(bitmap, tempImageFile, null)
                        emitter.onNext(bitmap)
                        emitter.onComplete()
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ bitmap ->
                        bitmap?.let {
                            binding.stvUserCover.getRightIconIV().setImageBitmap(it)
                            uploadCover(tempImageFile)
                        }
                    }, { throwable: Throwable? ->
                        YouthLogger.e("UserInfoActivity", throwable?.message.toString())
                    })
            } else {
                ToastUtils.showToast("临时文件创建失败")
            }
        }
    }

    /**
     * With no argument, the user comes from MyApp.getUser(). Nothing is filled in if the activity
     * is finishing or destroyed.
     */
    fun initUserInfo(info: UserInfo? = null) {
        if (getActivity().isFinishing || getActivity().isDestroyed) {
            return
        }
        mUserInfo = info ?: MyApp.getUser()
        binding.stvUserCover.setLeftString(Html.fromHtml(resources.getString(R.string.modified_cover)))
        ImageLoaderHelper.get()
            .load(binding.stvUserCover.getRightIconIV(), mUserInfo.avatar, R.drawable.icon_feed_user_normal)

        // gender_new 1 and 2 pick their matching strings, and any other value shows an empty row
        // so the hint stays visible.
        val sexString = when (mUserInfo.gender_new) {
            1 -> UiUtil.getString(R.string.men)
            2 -> UiUtil.getString(R.string.wumen)
            else -> ""
        }
        binding.stvUserSex.setRightString(sexString)

        binding.stvUserName.setLeftString(Html.fromHtml(resources.getString(R.string.nickname)))

        binding.stvUserName.setRightString(mUserInfo.nickname)
        binding.stvUserDesc.setRightString(mUserInfo.desc)

        // For example, -1L shows an empty row, and any other value is shown from getBirthdatMillis
        // in yyyy-MM-dd form.
        val birthday = if (mUserInfo.birthday == -1L) "" else
            TimeUtils.millis2String(mUserInfo.getBirthdatMillis(), "yyyy-MM-dd")


        binding.stvUserBirthday.setRightString(birthday)
        binding.stvUserAddress.setRightString(mUserInfo.area)
    }


    override fun onCreateContextMenu(menu: ContextMenu?, v: View?, menuInfo: ContextMenu.ContextMenuInfo?) {
        menu?.setHeaderTitle(R.string.photo_from)
        // The camera item is added before the gallery item, so it is listed first even though its
        // id is higher.
        menu?.add(0, CAMERA_ITEM, 0, R.string.camera)
        menu?.add(0, GALLERY_ITEM, 0, R.string.gallery)
        super.onCreateContextMenu(menu, v, menuInfo)
    }

    override fun onContextItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            GALLERY_ITEM -> {
                ZQPermissionUtils.checkSdCardPermission(this) {
                    // The gallery opens only after the storage permission check passes.
                    mTakeGalleryOrCamera!!.gotoPhoto()
                }
            }
            CAMERA_ITEM -> {
                RunUtils.run {
                    YouthPermissionUtils.requestCamera(onCameraPermissionGranted(this))
                }
            }
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        // Returns true for every item, including ids not handled above.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards picker results so the image listener set in initData can fire.
        mTakeGalleryOrCamera!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        unregisterForContextMenu(binding.stvUserCover)
        // Removes the shared temp avatar file written by the image listener.
        FileUtils.delete(YouthStorageUtils.getTempImageFile())
        super.onDestroy()
    }

    /**
     * Every argument is optional, and a null value is passed to updateUserInfo as null. message is
     * handed on to the observer from updataInfoObserver.
     */
    internal fun reqeustUpdataInfo(
        nickName: String? = null,
        desc: String? = null,
        sex: Int? = null,
        birthdayTime: Long? = null,
        address: String? = null,
        message: String? = null
    ) {
        // birthdayTime in milliseconds is sent as a yyyy-MM-dd string.
        val birthday = if (birthdayTime == null) null else TimeUtils.millis2String(birthdayTime, "yyyy-MM-dd")
        // Loading shows on subscribe and is hidden in doFinally on success, error or disposal. The
        // Disposable is kept in compositeDisposable.
        ApiService.getInstance()
            .updateUserInfo(nickName, desc, sex, birthday, address)
            .doOnSubscribe { compositeDisposable.add(it!!) }
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .subscribe(updataInfoObserver(message, this))

    }

    /**
     * 上传头像图片
     */
    private fun uploadCover(file: File) {
        // A missing file skips the request and shows a prompt to choose a photo.
        if (file.exists()) {
            val requestFile = RequestBody.create(
                MediaType.parse("image/*"), file
            )
            // Sent as multipart part "file" with the file's own name.
            val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
            ApiService.getInstance()
                .uploadAvatar(body)
                .doOnSubscribe { compositeDisposable.add(it) }
                .doOnSubscribe { showLoading() }
                .doFinally { hideLoading() }
                .subscribe(object : BlockingBaseObserver<BaseResponseModel<UserInfo>>() {
                    override fun onNext(userInfoBaseResponse: BaseResponseModel<UserInfo>) {
                        // The server's returned user replaces the local one, so the following
                        // steps use the new avatar.
                        mUserInfo = userInfoBaseResponse.items
                        //更新分享头像
                        ZQNetUtils.getShareImage(mUserInfo.avatar).takeIf { it.exists() }?.delete()
                        //更新用户信息
                        val loginModel = ZqModel.getLoginModel()
                        // The login model is updated first, then the sticky InitUserDataEvent is
                        // posted, so the stored user is already current when the event is sent.
                        loginModel.updateUser(mUserInfo)
                        RxStickyBus.getInstance().post(InitUserDataEvent())
                        ToastUtils.showSuccessToast(DeviceScreenUtils.getStr(R.string.set_cover_complete))

                    }

                    override fun onError(throwable: Throwable) {
                        // The retry button calls uploadCover again with the same temp file, which
                        // starts a new request and a new loading cycle.
                        PromptUtils.showMessage(
                            this@UserInfoActivity, R.string.photo_uplode_fail, R.string.cancel,
                            R.string.re_upload
                        ) { _, _ ->
                            uploadCover(file)
                        }
                    }
                })
        } else {
            ToastUtils.showToast(R.string.choice_photo_info)
        }
    }

    //解析City
    fun requestCityUrl(run: ((CityResult?) -> Unit)? = null) {
        // A non-null citys holds a completed download and returns at once. Each request fills its
        // own result, which is only kept in citys after it completes.
        citys?.let {
            run?.invoke(it)
            return
        }
        val result = CityResult()
        // With no area_url configured, no request is made and the callback gets null.
        val area_url = AppConfigHelper.getNewsContentConfig().area_url
        // When area_url is null, no request is sent and nothing is cached, so the next call checks
        // the configuration again.
        if (area_url == null) run?.invoke(null)
        area_url?.let {
            ApiService.getInstance()
                .cityList(it)
                .compose(RxSchedulers.io_main())
                .flatMap {
                    // The list of provinces is split into single emissions so that map can append
                    // each one in order.
                    Observable.fromIterable(it)
                }
                .map {
                    // provinces and citys are appended together so their indexes stay aligned. For
                    // example, province P with children A and B plus province Q with no children
                    // gives provinces [P, Q] and citys [[A, B], []].
                    result.apply {
                        provinces.add(it.name)
                        citys.add(it.children?.map { it.name }?.toMutableList() ?: arrayListOf())
                    }
                }
                .subscribe({
                    // Each emitted province only fills the result; the callback waits for completion.
                }, {
                    // On error the partial result is dropped and citys stays null.
                    run?.invoke(null)
                }, {
                    citys = result
                    run?.invoke(result)
                })
        }
    }


    override fun getSensorsPageName(): String {
        return "my_information_page"
    }

    override fun getSensorsPageTitle(): String {
        return "个人资料页"
    }

}
