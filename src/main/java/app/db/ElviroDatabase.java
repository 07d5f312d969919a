/*
 * Reads and writes loan rows in the ELVIRO_LIST table, mapping each row to a UdharItem. open must
 * run first, because it creates the LoanDatabaseHelper and the writable database that every other
 * method uses; until then database is null.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import model.UdharItem;

import java.util.ArrayList;
import java.util.List;

public class ElviroDatabase {

	public SQLiteDatabase database;
	public LoanDatabaseHelper helper;
	public Context context;

	public ElviroDatabase(Context context) {
		super();
		this.context = context;
	}


	public ElviroDatabase open() {
		helper = new LoanDatabaseHelper(context);
		database = helper.getWritableDatabase();
		return this;
	}

	public List<UdharItem> getLoans() {
		Cursor c = database.query("ELVIRO_LIST", null, null, null, null, null, null);
		List<UdharItem> list = new ArrayList<>();
		// Columns are read by position, so indexes 0 to 13 must follow the column order of
		// LoanDatabaseHelper's create statement; an empty table gives an empty list.
		if (c != null && c.getCount() > 0) {
			for (int i = 0; i < c.getCount(); i++) {
				c.moveToNext();
				UdharItem item = new UdharItem();
				item.id = c.getLong(0);
				item.borrowerName = c.getString(1);
				item.principalAmount = c.getFloat(2);
				item.interestAmount = c.getFloat(3);
				item.totalAmount = c.getFloat(4);
				item.interestType = c.getString(5);
				item.interestRate = c.getString(6);
				item.givenDate = c.getString(7);
				item.receivedDate = c.getString(8);
				// Only a stored 1 counts as completed; any other value gives false.
				item.completed = c.getInt(9) == 1;
				item.interestCategory = c.getString(10);
				item.interestInterval = c.getString(11);
				item.totalDuration = c.getString(12);
				item.notes = c.getString(13);
				list.add(item);
			}
		}
		if (c != null) {
			c.close();
		}
		return list;
	}

	public void deleteLoan(long id) {
		// Removes at most one row because _id is the primary key; an id that matches no row
		// deletes nothing.
		database.delete("ELVIRO_LIST", "_id=" + id, null);
	}

	/**
	 * Writes every column of item over the row whose _id is rowId, including _id itself from
	 * item.id, so a differing item.id moves the row to that key; returns the number of rows
	 * changed, 0 when no row matches.
	 */
	public int updateLoan(long rowId, UdharItem item) {
		ContentValues cv = new ContentValues();
		cv.put("_id", item.id);
		cv.put("borrower_name", item.borrowerName);
		cv.put("principal_amount", item.principalAmount);
		cv.put("interest_amount", item.interestAmount);
		cv.put("total_amount", item.totalAmount);
		cv.put("interest_type", item.interestType);
		cv.put("interest_rate", item.interestRate);
		cv.put("given_date", item.givenDate);
		cv.put("received_date", item.receivedDate);
		cv.put("total_duration", item.totalDuration);
		cv.put("interest_category", item.interestCategory);
		cv.put("interest_interval", item.interestInterval);
		cv.put("is_completed", item.completed);
		cv.put("notes", item.notes);

		return database.update("ELVIRO_LIST", cv, "_id = " + rowId, null);
	}

}
