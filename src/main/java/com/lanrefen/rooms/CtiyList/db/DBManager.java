/*
 * Supplies the city list from a SQLite database shipped in assets. copyDBFile has to run before
 * queries find anything, because query returns an empty list while the local file is missing. Each
 * query opens the file read-only, reads name and pinyin into City objects, and closes it again.
 */
package com.lanrefen.rooms.CtiyList.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lanrefen.rooms.CtiyList.model.City;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 城市数据库：随应用打包在 assets 里，用前复制到应用的数据库目录。
 * 表 city(id, name, pinyin)。
 */
public class DBManager {
    private static final String DB_NAME = "china_cities.db";
    private final Context context;
    private final File dbFile;

    public DBManager(Context context) {
        this.context = context;
        this.dbFile = context.getDatabasePath(DB_NAME);
    }

    /**
     * 本地没有时从 assets 复制数据库
     */
    public void copyDBFile() {
        // An existing file is kept as it is, so later calls cost only this check.
        if (dbFile.exists()) {
            return;
        }
        File dir = dbFile.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        // The copy goes to a temporary file that is renamed at the end, so the real name appears
        // only after a complete copy and the exists checks never see a partial database.
        File tmp = new File(dbFile.getPath() + ".tmp");
        try (InputStream in = context.getAssets().open(DB_NAME);
             OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // On a read or write failure the partial temp file is removed and the database stays
            // absent.
            tmp.delete();
            return;
        }
        tmp.renameTo(dbFile);
    }

    /**
     * 全部城市，按拼音排序
     */
    public List<City> getAllCities() {
        return query("select name, pinyin from city order by pinyin", null);
    }

    /**
     * 按名称或拼音模糊搜索
     */
    public List<City> searchCity(String keyword) {
        // The keyword is bound as a parameter rather than placed into the SQL; "bei" becomes
        // "%bei%" and matches anywhere in the name or the pinyin.
        String like = "%" + keyword + "%";
        return query("select name, pinyin from city where name like ? or pinyin like ? order by pinyin",
                new String[]{like, like});
    }

    private List<City> query(String sql, String[] args) {
        List<City> result = new ArrayList<>();
        if (!dbFile.exists()) {
            return result;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(dbFile.getPath(), null,
                SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
        try (Cursor cursor = db.rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                result.add(new City(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            // Closing in finally, after the cursor closes, releases the database even when reading
            // throws.
            db.close();
        }
        return result;
    }
}
