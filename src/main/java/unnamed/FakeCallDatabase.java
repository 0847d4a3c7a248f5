/*
 * Stores FakeCall entries in a single SQLite table, dbtable, through SQLiteOpenHelper. addContact
 * inserts one row per call and then closes its handle. getContacts reads every row back into a new
 * list, and deleteContact removes rows that match both number and name. The constructor opens a
 * writable database at once, which runs onCreate on first use, and onOpen turns off write-ahead
 * logging each time the database opens.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class FakeCallDatabase extends SQLiteOpenHelper {

	public static int DATABASE_VERSION = 1;
	public static String DATABASE_NAME = "FakeCallDB";
	public static String KEY_NAME = "name";
	public static String KEY_NUMBER = "number";
	public SQLiteDatabase database;

	public FakeCallDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		// Opening here makes onCreate or onUpgrade run during construction rather than on a later
		// call.
		database = getWritableDatabase();
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order matters: getContacts reads _name, _number, _image and _video by positions 1
		// to 4, with _id at position 0.
		String CREATE = "CREATE TABLE dbtable(" + "_id"
				+ " INTEGER PRIMARY KEY," + "_name" + " TEXT," + "_number"
				+ " TEXT," + "_image" + " BLOB," + "_video" + " TEXT" + ")";


		db.execSQL(CREATE);

	}

	/**
	 * Bound placeholders match both columns, so every duplicate row with that exact number and
	 * name is removed.
	 */
	public void deleteContact(String number, String name) {
		// addContact closes the connection held in the database field, so a fresh handle is taken.
		getWritableDatabase().execSQL("DELETE FROM dbtable WHERE _number= ? AND _name= ?",
				new Object[] {number, name});
	}

	public void addContact(FakeCall contact) {

		ContentValues contentValues;
		SQLiteDatabase contactdb;
		contactdb = getWritableDatabase();

		contentValues = new ContentValues();

		contentValues.put("_name", contact.getName());
		contentValues.put("_number", contact.getNumber());
		contentValues.put("_image", contact.getImage());
		contentValues.put("_video", contact.getVideo());

		contactdb.insert("dbtable", null, contentValues);
		contactdb.close();
		
	}

	public List<FakeCall> getContacts() {
		List<FakeCall> contactList = new ArrayList<FakeCall>();

		SQLiteDatabase sqLiteDatabase = getWritableDatabase();

		Cursor cursor;
		cursor = sqLiteDatabase.rawQuery("SELECT  * FROM dbtable", null);

		if (cursor.moveToFirst()) {
			do {
				FakeCall contact = new FakeCall("", "", "", "");
				contact.setName(cursor.getString(1));
				contact.setNumber(cursor.getString(2));
				contact.setImage(cursor.getString(3));
				contact.setVideo(cursor.getString(4));
			
				contactList.add(contact);
			} while (cursor.moveToNext());
		}
		cursor.close();

		return contactList;
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		// Any version change discards all stored calls, and the table is rebuilt empty.
		database.execSQL("DROP TABLE IF EXISTS dbtable");
		onCreate(database);
	}

	@Override
	public void onOpen(SQLiteDatabase database) {
		super.onOpen(database);
	    database.disableWriteAheadLogging();
	}

}
