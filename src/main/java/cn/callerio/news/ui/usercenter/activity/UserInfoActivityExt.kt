package cn.callerio.news.ui.usercenter.activity

import cn.callerio.news.basic.event.RxStickyBus
import cn.callerio.news.model.BaseResponseModel
import cn.callerio.news.model.UserInfo
import cn.callerio.news.model.ZqModel
import cn.callerio.news.model.event.InitUserDataEvent
import cn.callerio.news.network.api.ApiService
import cn.callerio.news.ui.usercenter.view.OnConfirmListener
import cn.callerio.news.ui.usercenter.view.UserInfoBirthdayPickerView
import cn.callerio.news.ui.usercenter.view.UserInfoCityPickerView
import cn.callerio.news.ui.usercenter.view.UserInfoSexPickerView
import cn.callerio.news.utils.ToastUtils
import com.blankj.utilcode.util.TimeUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

// The edits of the user info page: each one sends the changed field and shows the new user.

/** Stores the answered user, redraws the page and tells the other screens. */
internal fun updataInfoObserver(message: String?, activity: UserInfoActivity): DisposableObserver<BaseResponseModel<UserInfo>> =
    object : DisposableObserver<BaseResponseModel<UserInfo>>() {
        override fun onNext(response: BaseResponseModel<UserInfo>) {
            val user = response.items ?: return
            ZqModel.getLoginModel().updateUser(user)
            activity.initUserInfo(user)
            RxStickyBus.getInstance().post(InitUserDataEvent())
            ToastUtils.toast(message ?: "修改成功")
        }

        override fun onError(e: Throwable) {
            ToastUtils.toast(e.message ?: "修改失败，请稍后再试")
        }

        override fun onComplete() {}
    }

private fun update(
    activity: UserInfoActivity,
    message: String,
    nickname: String? = null,
    desc: String? = null,
    sex: Int? = null,
    birthday: String? = null,
    address: String? = null
) {
    val user = activity.mUserInfo
    ApiService.getInstance()
        .updateUserInfo(nickname ?: user.nickname ?: "", desc ?: user.desc ?: "", sex ?: user.gender_new,
            birthday ?: "", address ?: user.area ?: "")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(updataInfoObserver(message, activity))
}

internal fun createDescConfirmListener(activity: UserInfoActivity) = OnConfirmListener { _, text ->
    update(activity, "简介已修改", desc = text?.toString()?.trim() ?: "")
    false
}

/** Nicknames need 2 to 7 characters; a shorter one keeps the popup open. */
internal fun createNameConfirmListener(activity: UserInfoActivity) = OnConfirmListener { _, text ->
    val name = text?.toString()?.trim().orEmpty()
    if (name.length < 2) {
        ToastUtils.toast("昵称至少2个字")
        return@OnConfirmListener true
    }
    update(activity, "昵称已修改", nickname = name)
    false
}

internal fun createSexSelectListener(activity: UserInfoActivity) = object : UserInfoSexPickerView.OnSexSelectListener {
    override fun onSexSelect(sex: String, sexIndex: Int) {
        update(activity, "性别已修改", sex = sexIndex)
    }
}

internal fun createBirthdayPickerView(activity: UserInfoActivity) = UserInfoBirthdayPickerView { calendar ->
    update(activity, "生日已修改", birthday = TimeUtils.millis2String(calendar.timeInMillis, "yyyy-MM-dd"))
}

internal fun createCitySelectListener(activity: UserInfoActivity) = UserInfoCityPickerView.OnCitySelectListener { province, city ->
    update(activity, "地区已修改", address = if (province == city) province else "$province $city")
}

/** What runs once the camera permission is granted: the camera opens for a new avatar. */
internal fun onCameraPermissionGranted(activity: UserInfoActivity) = Runnable {
    activity.mTakeGalleryOrCamera?.gotoCamera()
}
