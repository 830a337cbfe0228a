/*
 * Owns the SDK's SQLite database and a single daemon thread for working on it. The open helper is
 * built lazily on first use. If the application is not yet known at that moment, the helper is
 * null, and by lazy keeps that null for the rest of the process. runDatabaseThread queues actions
 * one after another on that thread and logs their exceptions instead of rethrowing them.
 */
package com.youth.mob.basic.database

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.youth.mob.basic.constants.MobMediaConstants
import com.youth.mob.basic.helper.logger.MobMediaLogger
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * The SDK's database (promotion award counts per slot and day) and the single thread it is used on.
 */
object MobMediaDatabaseHelper {

    private val classTarget = MobMediaDatabaseHelper::class.java.simpleName

    private const val DATABASE_NAME = "youth_mob_media.db"
    private const val DATABASE_VERSION = 1

    const val TABLE_PROMOTION_COUNT = "promotion_count"

    private val databaseExecutor: ExecutorService by lazy {
        // A single daemon thread runs queued actions one at a time in the order given, and a
        // pending queue does not keep the process alive.
        Executors.newSingleThreadExecutor { runnable -> Thread(runnable, "YouthMob-Database").apply { isDaemon = true } }
    }

    private val openHelper: SQLiteOpenHelper? by lazy {
        if (!MobMediaConstants.checkApplicationInitial()) null
        else object : SQLiteOpenHelper(MobMediaConstants.application, DATABASE_NAME, null, DATABASE_VERSION) {
            override fun onCreate(db: SQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS $TABLE_PROMOTION_COUNT (" +
                            "slot_id TEXT NOT NULL, promotion_type TEXT NOT NULL, count_date TEXT NOT NULL, " +
                            "award_count INTEGER NOT NULL DEFAULT 0, PRIMARY KEY (slot_id, promotion_type, count_date))"
                )
            }

            override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
                // Any version change drops the table, so stored counts are discarded rather than
                // carried over.
                db.execSQL("DROP TABLE IF EXISTS $TABLE_PROMOTION_COUNT")
                onCreate(db)
            }
        }
    }

    /** The writable database, or null before the SDK knows its application or when it can't open. */
    fun getDatabase(): SQLiteDatabase? = try {
        // Opening can throw, for example on a full or unreadable store; the catch turns that into
        // null.
        openHelper?.writableDatabase
    } catch (e: Exception) {
        MobMediaLogger.e(classTarget, "数据库打开异常: ${e.message}")
        null
    }

    fun runDatabaseThread(action: () -> Unit) {
        databaseExecutor.execute {
            try {
                action()
            } catch (e: Exception) {
                MobMediaLogger.e(classTarget, "数据库操作异常: ${e.message}")
            }
        }
    }
}
