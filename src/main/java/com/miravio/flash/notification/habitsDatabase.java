/*
 * Keeps one row per app in the SQLite table Habits of the database Testing-1, holding the app
 * name, the package name, a checked flag stored as the text "true" or "false", and an icon string.
 * addHabit calls alreadyexist, which scans for the package and, on a match, records that row's id
 * in the static field id. updateValue then rewrites the row with that id, so the two must run in
 * that order with no other lookup in between. getAllHabits, getSelectdCount and isChecked read the
 * flag back with Boolean.parseBoolean, and RemoveHabit empties the table. The data methods each
 * open the database through the helper and close it before returning.
 */
package com.miravio.flash.notification;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public class habitsDatabase extends SQLiteOpenHelper {
    /**
     * Static, so it holds the context passed to the most recent constructor call, shared by every
     * instance.
     */
    public static Context cx;
    private static final int database_VERSION = 1;
    private static final String database_NAME = "Testing-1";
    private static final String table_Habits = "Habits";
    /**
     * Cursor reads by position follow the CREATE order: 0 id, 1 title1 (app name), 2 packages, 3
     * hit (checked flag), 4 title2 (icon).
     */
    public static final String habits_ID = "id";
    public static final String habits_appname = "title1";
    public static final String habits_package = "packages";
    public static final String habits_check = "hit";
    public static final String habits_icon = "title2";

    /**
     * Static and shared by all instances: the row id last matched by alreadyexist or alreadyExist,
     * and the row that updateValue rewrites.
     */
    public static int id;

    public habitsDatabase(Context context) {
        super(context, database_NAME, null, database_VERSION);
        cx = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Name, package and flag are NOT NULL, so an insert that leaves one of them null fails;
        // db.insert then returns -1 rather than throwing. The icon column may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS " + table_Habits + " (" + habits_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " + habits_appname + " TEXT NOT NULL," + habits_package + " TEXT NOT NULL," + habits_check + " TEXT NOT NULL," + habits_icon + " TEXT" + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops a table named booksHabits, then reruns onCreate; because onCreate uses IF NOT
        // EXISTS, an existing Habits table and its rows stay as they are.
        db.execSQL("DROP TABLE IF EXISTS booksHabits");
        onCreate(db);
    }

    /**
     * Counts rows whose flag column parses as true; for example, rows "true", "false" and "TRUE"
     * give 2, since parseBoolean ignores case. If an exception stops the scan, the count reached
     * so far is returned.
     */
    public int getSelectdCount() {
        SQLiteDatabase db = getWritableDatabase();
        int i = 0;
        Cursor cursor = db.rawQuery("Select * from " + table_Habits, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    if (Boolean.parseBoolean(cursor.getString(3))) {
                        i++;
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            return i;
        } catch (Exception e) {
            e.printStackTrace();
            return i;
        } finally {
            cursor.close();
            db.close();
        }
    }

    /**
     * Scans every row and compares the package column with equals; the first match in cursor order
     * wins and sets id. A null Package never matches, so the result is false.
     */
    public boolean alreadyexist(String Package) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + table_Habits, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.getString(2).equals(Package)) {
                        id = cursor.getInt(0);
                        cursor.close();
                        return true;
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            cursor.close();
            db.close();
        }
    }

    /**
     * alreadyexist decides between update and insert; on the update path, the row to change is the
     * one whose id that call stored.
     */
    public void addHabit(ListViewCheckboxesActivity habit) {
        boolean already = alreadyexist(habit.getPackagename());
        SQLiteDatabase db = getWritableDatabase();
        try {
            if (already) {
                updateValue(habit);
            } else {
                ContentValues value = new ContentValues();
                value.put(habits_appname, habit.getAppname());
                value.put(habits_package, habit.getPackagename());
                // String.valueOf stores "true" or "false", the forms that parseBoolean reads back.
                value.put(habits_check, String.valueOf(habit.isChecks()));
                // Stores the result of toString on what getIconsapp returns; if that is null, a
                // NullPointerException is thrown, the catch below prints it, and no row is
                // inserted.
                value.put(habits_icon, habit.getIconsapp().toString());
                db.insert(table_Habits, null, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * A null where clause deletes every row; with AUTOINCREMENT, SQLite does not hand out the
     * removed ids again.
     */
    void RemoveHabit() {
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.delete(table_Habits, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * The where clause is built from the static id; if no row has that id, the update changes
     * nothing. The package column is rewritten with the value that was just matched.
     */
    private void updateValue(ListViewCheckboxesActivity habit) {
        SQLiteDatabase db = getWritableDatabase();
        try {
            ContentValues value = new ContentValues();
            value.put(habits_appname, habit.getAppname());
            value.put(habits_package, habit.getPackagename());
            value.put(habits_check, String.valueOf(habit.isChecks()));
            value.put(habits_icon, habit.getIconsapp().toString());
            db.update(table_Habits, value, habits_ID + "=" + id, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
    }

    /**
     * Builds one new object per row, with the flag parsed by parseBoolean. The icon column is
     * passed as a file path to Drawable.createFromPath, which returns null when no image can be
     * decoded from it. An empty table gives an empty list; an exception partway through keeps the
     * rows read so far.
     */
    List<ListViewCheckboxesActivity> getAllHabits() {
        ArrayList<ListViewCheckboxesActivity> habitsList = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + table_Habits, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    ListViewCheckboxesActivity listViewCheckboxesActivity = new ListViewCheckboxesActivity();
                    listViewCheckboxesActivity.setAppname(cursor.getString(1));
                    listViewCheckboxesActivity.setPackagename(cursor.getString(2));
                    listViewCheckboxesActivity.setChecks(Boolean.parseBoolean(cursor.getString(3)));
                    listViewCheckboxesActivity.setIconsapp(Drawable.createFromPath(cursor.getString(4)));
                    habitsList.add(listViewCheckboxesActivity);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable th) {
        }
        cursor.close();
        db.close();
        return habitsList;
    }

    /**
     * Returns the cursor open at its first row, for the caller to read and close; if rawQuery
     * throws, it returns null.
     */
    public Cursor readEntry() {
        // On an empty table, moveToFirst returns false and the cursor has no current row, so the
        // caller has to check that before reading.
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery("Select * from " + table_Habits, null);
            if (cursor != null) {
                cursor.moveToFirst();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable th) {
        }
        db.close();
        return cursor;
    }

    /**
     * Uses a bound selection argument; the first matching row decides the result. No match, or an
     * exception, returns false.
     */
    boolean isChecked(String packageName) {
        boolean b = false;
        SQLiteDatabase db = getReadableDatabase();
        try {
            Cursor cursor = db.query(table_Habits, null, habits_package + " = ?", new String[]{packageName}, null, null, null);
            if (cursor.moveToFirst()) {
                b = Boolean.parseBoolean(cursor.getString(3));
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.close();
        }
        return b;
    }

    /**
     * Performs the same scan as alreadyexist and sets id in the same way, but is visible only
     * within the package.
     */
    boolean alreadyExist(String Package) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("Select * from " + table_Habits, null);
        try {
            if (cursor.moveToFirst()) {
                do {
                    if (cursor.getString(2).equals(Package)) {
                        id = cursor.getInt(0);
                        cursor.close();
                        return true;
                    }
                } while (cursor.moveToNext());
            }
            cursor.close();
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            cursor.close();
            db.close();
        }
    }
}
