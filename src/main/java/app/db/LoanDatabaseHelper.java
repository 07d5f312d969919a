/*
 * Creates the SQLite database file behind ElviroDatabase, with a single loan table built the first
 * time the file is opened.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class LoanDatabaseHelper extends SQLiteOpenHelper {
	public LoanDatabaseHelper(Context context) {
		// Version 1; raising this number makes the platform call onUpgrade on a database stored at
		// a lower version.
		super(context, "EASY_INTEREST_CALCULATOR.DB", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Column order defines the cursor indexes read in ElviroDatabase.getLoans. Only
		// borrower_name is required.
		db.execSQL("create table ELVIRO_LIST(_id INTEGER PRIMARY KEY AUTOINCREMENT, borrower_name TEXT NOT NULL, principal_amount REAL, interest_amount REAL, total_amount REAL, interest_type TEXT, interest_rate TEXT, given_date TEXT, received_date TEXT, is_completed NUMERIC, interest_category TEXT, interest_interval TEXT,total_duration TEXT,notes TEXT);");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Any upgrade drops the table with all stored loans and recreates it empty, using the same
		// statement as onCreate.
		db.execSQL("DROP TABLE IF EXISTS ELVIRO_LIST");
		db.execSQL("create table ELVIRO_LIST(_id INTEGER PRIMARY KEY AUTOINCREMENT, borrower_name TEXT NOT NULL, principal_amount REAL, interest_amount REAL, total_amount REAL, interest_type TEXT, interest_rate TEXT, given_date TEXT, received_date TEXT, is_completed NUMERIC, interest_category TEXT, interest_interval TEXT,total_duration TEXT,notes TEXT);");
	}
}
