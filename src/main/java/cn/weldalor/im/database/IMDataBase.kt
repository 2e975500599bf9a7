/*
 * Room database with chat info and chat message tables, kept as one shared instance tied to the
 * current account's userId. When the account's userId differs from the one stored on the instance,
 * getInstance closes the old database and builds a new one whose file name contains the new
 * userId.
 */
package cn.weldalor.im.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.obvalia.account.AccountImpl

@Database(entities = [ChatInfoData::class, ChatMessageData::class], version = 7)
abstract class IMDataBase : RoomDatabase() {

    abstract fun chatInfoDataDao(): ChatInfoDataDao

    abstract fun chatMessageDataDao(): ChatMessageDataDao

    /**
     * Records the account this instance was opened for and stays 0 until getInstance sets it.
     */
    private var userId: Long = 0

    companion object{
        @Volatile
        private var instance: IMDataBase? = null
        /**
         * Synchronized so that two threads cannot both see a mismatch and each build a database.
         */
        @Synchronized
        fun getInstance(context: Context): IMDataBase{
            val currentUserId = AccountImpl.instance().userId
            // One database file per logged-in user; reopen when the user changes
            if (instance == null || instance?.userId != currentUserId) {
                instance?.close()
                val created = Room.databaseBuilder(
                    context,
                    IMDataBase::class.java, "rendavel_db_im_${currentUserId}"
                ).build()
                // Set before the instance is published, so the next call sees a matching userId
                // and reuses it.
                created.userId = currentUserId
                instance = created
            }

            return instance!!
        }

    }
}
