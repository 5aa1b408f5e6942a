/*
 * Keeps push messages in the message_list table through a MessageListDbHelper. saveMessage writes
 * one row from a PushMessageGson, getMessageList reads every row back into new PushMessageGson
 * objects, and the two delete methods remove either the rows matching a userid value or all rows.
 * Each method asks the helper for a database on every call and skips its query when the database
 * is not open.
 */
package com.callano.taojiubao.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.callano.taojiubao.model.PushMessageGson;

import java.util.ArrayList;
import java.util.List;

public class MessageListDao {

    public static final String TABLE_NAME = "message_list";

    public static final String COLUMN_MESSAGE_ID = "userid";
    public static final String COLUMN_MESSAGE_TIME = "time";
    public static final String COLUMN_MESSAGE_CONTENT = "content";
    public static final String COLUMN_MESSAGE_TITLE = "title";
    public static final String COLUMN_MESSAGE_URL = "web";
    public static final String COLUMN_MESSAGE_IMG = "imag";




    private MessageListDbHelper dbHelper;

    public MessageListDao(Context context) {
        dbHelper = MessageListDbHelper.getInstance(context);
    }


    /**
     * Returns an empty list, never null, when there are no rows or the database is not open; with
     * no ORDER BY the order is whatever SQLite yields.
     */
    public List<PushMessageGson> getMessageList(){
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        List<PushMessageGson> list = new ArrayList<>();
        if (db.isOpen()) {
            // Because the query is select *, each column is then found by name with getColumnIndex
            // rather than by position.
            Cursor cursor = db.rawQuery("select * from " + TABLE_NAME,null);
            while (cursor.moveToNext()) {
                String title = cursor.getString(cursor.getColumnIndex(COLUMN_MESSAGE_TITLE));
                String time = cursor.getString(cursor.getColumnIndex(COLUMN_MESSAGE_TIME));
                String content = cursor.getString(cursor.getColumnIndex(COLUMN_MESSAGE_CONTENT));
                String images = cursor.getString(cursor.getColumnIndex(COLUMN_MESSAGE_IMG));
                String webUrl = cursor.getString(cursor.getColumnIndex(COLUMN_MESSAGE_URL));

                PushMessageGson message = new PushMessageGson();
                message.setTitle(title);

                // Columns map back to the message fields the same way saveMessage wrote them: time
                // into create_time, content into description, imag into images, web into url.
                message.setCreate_time(time);
                message.setDescription(content);
                message.setImages(images);
                message.setUrl(webUrl);

                list.add(message);
            }
            // Only the cursor is closed; the database stays open.
            cursor.close();
        }
        return list;

    }

    /**
     * Removes every row whose userid column equals messageId; no match removes nothing.
     */
    public void deleteMessage(String messageId){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            db.delete(TABLE_NAME, COLUMN_MESSAGE_ID + " = ?", new String[]{messageId});
        }
    }

    public void deleteData(){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // A null where clause deletes all rows in the table.
            db.delete(TABLE_NAME,  null, null);
        }
    }

    /**
     * Only non-null fields are put, so a missing field leaves that column at its default; if every
     * field is null the values are empty, and with a null nullColumnHack SQLiteDatabase.insert
     * fails and returns -1, which is not checked.
     */
    public void saveMessage(PushMessageGson message){
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();


        if (message.getTitle() != null){
            values.put(COLUMN_MESSAGE_TITLE,message.getTitle());
        }
        if (message.getCreate_time() != null){
            values.put(COLUMN_MESSAGE_TIME,message.getCreate_time());
        }
        if (message.getDescription() != null){
            values.put(COLUMN_MESSAGE_CONTENT,message.getDescription());
        }
        if (message.getImages() != null){
            values.put(COLUMN_MESSAGE_IMG,message.getImages());
        }
        if (message.getUrl() != null){
            values.put(COLUMN_MESSAGE_URL,message.getUrl());
        }

        // The open check comes after the values are built, so a closed database just skips the
        // insert.
        if(db.isOpen()){
            db.insert(TABLE_NAME, null, values);
        }
    }
}
