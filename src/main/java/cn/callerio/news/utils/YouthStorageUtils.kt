/*
 * Resolves the app's storage folders and turns a remote image URL into a local file. getFileByUrl
 * first looks for a cache file named from the URL's hash. Only when that file is missing does it
 * load the bitmap through Glide, write it as PNG to the same path and emit it. The folder getters
 * create their folder on demand before returning it.
 */
package cn.callerio.news.utils

import android.graphics.Bitmap
import android.text.TextUtils

import cn.callerio.news.MyApp
import cn.callerio.news.R
import cn.callerio.news.basic.application.BaseApplication
import cn.callerio.news.basic.utils.logger.YouthLogger

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.component.common.utils.DeviceScreenUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

import kotlin.jvm.JvmStatic

object YouthStorageUtils {

    /**
     * 判断一个 String 是否是空，如果为空，则不请求
     * 检索文件是否已存在
     */
    @JvmStatic
    fun getFileByUrl(url: String, loadHint: Boolean, resId: Int): Observable<File> {
        // An empty URL fails at once with the load-failure message, so no file lookup or network
        // load happens.
        if (TextUtils.isEmpty(url)) {
            return Observable.error(Throwable(DeviceScreenUtils.getStr(R.string.load_pic_failed)))
        } else {
            YouthLogger.e("FileUtils", "getFileByUrl url $url")
        }
        // The same URL always maps to the same file name, so an earlier download is reused.
        val file = File(getImageCacheFile(), "${url.hashCode()}.png")
        // This emits the file only if it exists. Otherwise it completes empty, which lets concat
        // fall through to the download.
        val localObservable = Observable.create<File> { emitter ->
            if (file.exists()) {
                emitter.onNext(file)
            }
            emitter.onComplete()
        }
        // submit().get() blocks until Glide finishes, so the load runs on whatever thread
        // subscribes.
        val internetObservable = Observable.create<Bitmap> { emitter ->
            if (loadHint) {
                // The hint toast is posted to the main thread on its own, so the blocking load
                // does not wait for it.
                Observable.just(1)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe { ToastUtils.toast(resId) }
            }
            val bitmap = Glide.with(MyApp.getAppContext())
                    .asBitmap()
                    .load(url)
                    .submit().get()
            if (bitmap != null) {
                emitter.onNext(bitmap)
            } else {
                // 网络请求失败，抛出Throwable返回给调用者
                emitter.onError(Throwable(DeviceScreenUtils.getStr(R.string.load_pic_failed)))
            }
            emitter.onComplete()
        }
        // This writes the bitmap over the cache file and emits the file only after the stream
        // closes. A FileNotFoundException becomes the load-failure error.
        val downloadObservable = internetObservable.flatMap { bitmap ->
            Observable.create<File> { emitter ->
                try {
                    FileOutputStream(file).use { fos ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 10, fos)
                    }
                    emitter.onNext(file)
                } catch (ex: FileNotFoundException) {
                    ex.printStackTrace()
                    //图片储存失败
                    emitter.onError(Throwable(DeviceScreenUtils.getStr(R.string.load_pic_failed)))
                }
            }
        }

        // concat subscribes to the download only when the local check completes without an item.
        // firstElement then takes the first file, so a cached file means no network request.
        return Observable.concat(localObservable, downloadObservable)
                .firstElement()
                .flatMapObservable {
                    Observable.create<File> { emitter ->
                        emitter.onNext(it!!)
                        emitter.onComplete()
                    }
                }
    }

    // Returns null when FileUtils.createOrExistsDir fails for the directory
    @JvmStatic
    fun getRootFile(): File? {
        val f = File(PathUtils.getExternalStoragePath(), "youthkd")
        return if (!FileUtils.createOrExistsDir(f)) {
            null
        } else f
    }

    @JvmStatic
    fun getImageCacheFile(): File {
        // This is the image cache folder under the root. The result of creating it is not checked.
        val imageFile = File(getRootFile(), "cache")
        FileUtils.createOrExistsDir(imageFile)
        return imageFile
    }

    @JvmStatic
    fun getImageDownFile(): File {
        // Picture downloads go under the public Pictures path, not the app root.
        val imageFile = File(PathUtils.getExternalPicturesPath(), "youthkd")
        FileUtils.createOrExistsDir(imageFile)
        return imageFile
    }

    @JvmStatic
    fun getDownFile(): File {
        val f = File(getRootFile(), "down")
        FileUtils.createOrExistsDir(f)
        return f
    }

    @JvmStatic
    fun getTempImageFile(): File {
        // The name is fixed, so every call returns the same path and each new temp image replaces
        // the last.
        return File(getImageCacheFile(), "temp.jpg")
    }

    fun getPluginCacheFile(): File {
        // Plugins are cached in the app's internal cache dir, not on external storage.
        val f = File(BaseApplication.getApplication().cacheDir, "plugins")
        FileUtils.createOrExistsDir(f)
        return f
    }
}
