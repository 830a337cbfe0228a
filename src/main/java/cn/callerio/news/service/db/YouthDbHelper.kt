/*
 * Opens the app's one SQLite database and creates two tables keyed by article_id, each with a time
 * column that the DAOs use to delete old rows. get() builds a single helper from the app context
 * on first use. An upgrade drops both tables and recreates them, so all cached details and records
 * are lost whenever DB_VERSION goes up.
 */
package cn.callerio.news.service.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import cn.callerio.news.MyApp

/**
 * The app's local database: cached article details and the read-reward record of each article.
 */
class YouthDbHelper private constructor(context: Context) :
    SQLiteOpenHelper(context, DB_NAME, null, DB_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS $TABLE_ARTICLE_DETAIL (" +
                    "article_id TEXT PRIMARY KEY, content TEXT, time INTEGER)"
        )
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS $TABLE_ARTICLE_RECORD (" +
                    "article_id TEXT PRIMARY KEY, click_times INTEGER, click_times_hint INTEGER, time INTEGER)"
        )
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        db.execSQL("DROP TABLE IF EXISTS $TABLE_ARTICLE_DETAIL")
        db.execSQL("DROP TABLE IF EXISTS $TABLE_ARTICLE_RECORD")
        onCreate(db)
    }

    companion object {
        const val DB_NAME = "youth_news.db"
        const val DB_VERSION = 1
        const val TABLE_ARTICLE_DETAIL = "article_detail"
        const val TABLE_ARTICLE_RECORD = "article_record"

        @Volatile
        private var helper: YouthDbHelper? = null

        @JvmStatic
        fun get(): YouthDbHelper = helper ?: synchronized(this) {
            // The second null check inside the lock keeps two threads that both saw null from each
            // building a helper.
            helper ?: YouthDbHelper(MyApp.getAppContext()).also { helper = it }
        }
    }
}
