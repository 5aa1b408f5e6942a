/*
 * Gives the whole process one helper for message.db. On first open it creates the message list
 * table with an auto-increment id and six text columns whose names come from MessageListDao.
 */
package com.callano.taojiubao.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The database of pushed messages: one table, message_list (see MessageListDao).
 */
public class MessageListDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "message.db";
    private static final int DATABASE_VERSION = 1;

    /**
     * Created lazily by the first getInstance call; synchronized keeps two threads from building
     * two helpers.
     */
    private static MessageListDbHelper instance;

    private MessageListDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    public static synchronized MessageListDbHelper getInstance(Context context) {
        if (instance == null) {
            // Uses the application context, since the helper lives as long as the process and must
            // not hold on to an activity.
            instance = new MessageListDbHelper(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when message.db does not exist yet, so column changes here do not reach a
        // database that is already installed.
        db.execSQL("CREATE TABLE " + MessageListDao.TABLE_NAME + " ("
                + "id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + MessageListDao.COLUMN_MESSAGE_ID + " TEXT, "
                + MessageListDao.COLUMN_MESSAGE_TIME + " TEXT, "
                + MessageListDao.COLUMN_MESSAGE_CONTENT + " TEXT, "
                + MessageListDao.COLUMN_MESSAGE_TITLE + " TEXT, "
                + MessageListDao.COLUMN_MESSAGE_URL + " TEXT, "
                + MessageListDao.COLUMN_MESSAGE_IMG + " TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
