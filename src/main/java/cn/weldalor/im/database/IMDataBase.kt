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
     * Zero until getInstance records the account this instance was opened for.
     */
    private var userId: Long = 0

    companion object{
        @Volatile
        private var instance: IMDataBase? = null
        fun getInstance(context: Context): IMDataBase{
            // One database file per logged-in user; reopen when the user changes
            if (instance == null || instance?.userId != AccountImpl.instance().userId) {
                instance = Room.databaseBuilder(
                    context,
                    IMDataBase::class.java, "rendavel_db_im_${AccountImpl.instance().userId}"
                ).build()
                // Stored so the next call can detect an account switch and open that user's file.
                instance?.userId = AccountImpl.instance().userId
            }

            return instance!!
        }

    }
}
