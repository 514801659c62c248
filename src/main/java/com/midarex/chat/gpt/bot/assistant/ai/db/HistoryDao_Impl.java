/*
 * Implements HistoryDao on a Room database for the `history` table, whose rows hold a uid, a
 * question text and an answer text. The constructor builds four reusable statement holders
 * (insert-or-replace, delete by entity, delete by uid, delete all), and each write method runs its
 * one statement inside its own transaction. getAllHistory instead hands back a Flow that re-runs a
 * SELECT and maps each row to a HistoryData whenever the history table changes. Write methods
 * block the calling thread, while the Flow's query runs through Room's coroutine support.
 */
package com.midarex.chat.gpt.bot.assistant.ai.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
  // Database every statement runs on; each write method opens, marks and ends a transaction on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HistoryData> __insertionAdapterOfHistoryData;

  private final EntityDeletionOrUpdateAdapter<HistoryData> __deletionAdapterOfHistoryData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryData = new EntityInsertionAdapter<HistoryData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a uid of 0 as NULL, so for an INTEGER PRIMARY KEY column SQLite
        // assigns a fresh key. Any other uid that matches an existing row replaces that row
        // through OR REPLACE.
        return "INSERT OR REPLACE INTO `history` (`uid`,`textQuestion`,`textAnswer`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryData value) {
        // Indexes follow the column list above: 1 is uid, 2 is textQuestion, 3 is textAnswer. A
        // HistoryData with uid 0 therefore inserts as a new row.
        stmt.bindLong(1, value.getUid());
        // A null text is bound with bindNull rather than passed to bindString, so the column gets
        // SQL NULL.
        if (value.getTextQuestion() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTextQuestion());
        }
        if (value.getTextAnswer() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTextAnswer());
        }
      }
    };
    this.__deletionAdapterOfHistoryData = new EntityDeletionOrUpdateAdapter<HistoryData>(__db) {
      @Override
      public String createQuery() {
        // Matches on uid alone, so the texts of the passed object play no part. A uid with no row
        // deletes nothing and raises no error.
        return "DELETE FROM `history` WHERE `uid` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryData value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    // Shared statements are compiled once and then lent out per call through acquire and release.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM history WHERE uid = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM history";
        return _query;
      }
    };
  }

  @Override
  public void addHistory(final HistoryData historyData) {
    // Rejects this blocking call when it is made inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryData.insert(historyData);
      // Marking success before endTransaction commits the insert. If insert throws, the finally
      // block ends the transaction unmarked and the change rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HistoryData historyData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHistoryData.handle(historyData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final int uid) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction begins; an int uid widens to long
    // for bindLong.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, uid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release runs in finally after the transaction ends, so the statement returns to its holder
      // even when the delete throws.
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Takes no bindings and empties the whole table; on an empty table it simply changes zero
    // rows.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public Flow<List<HistoryData>> getAllHistory() {
    // Rows come back newest-first by uid: keys 5, 3, 1 are emitted as 5, 3, 1.
    final String _sql = "SELECT * FROM history ORDER BY uid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the query runs outside a transaction. Naming "history" makes the Flow
    // query again and emit a new list after each change to that table.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"history"}, new Callable<List<HistoryData>>() {
      @Override
      public List<HistoryData> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per emission; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfTextQuestion = CursorUtil.getColumnIndexOrThrow(_cursor, "textQuestion");
          final int _cursorIndexOfTextAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "textAnswer");
          // The list is pre-sized to the row count, so an empty table emits an empty list rather
          // than null.
          final List<HistoryData> _result = new ArrayList<HistoryData>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final HistoryData _item;
            final int _tmpUid;
            _tmpUid = _cursor.getInt(_cursorIndexOfUid);
            final String _tmpTextQuestion;
            // NULL cells become null Strings instead of going through getString.
            if (_cursor.isNull(_cursorIndexOfTextQuestion)) {
              _tmpTextQuestion = null;
            } else {
              _tmpTextQuestion = _cursor.getString(_cursorIndexOfTextQuestion);
            }
            final String _tmpTextAnswer;
            if (_cursor.isNull(_cursorIndexOfTextAnswer)) {
              _tmpTextAnswer = null;
            } else {
              _tmpTextAnswer = _cursor.getString(_cursorIndexOfTextAnswer);
            }
            _item = new HistoryData(_tmpUid,_tmpTextQuestion,_tmpTextAnswer);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor closes in finally even if building an item throws, but the query statement
          // stays alive for later emissions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The acquired query is released only when this callable is garbage-collected, since every
        // emission of the Flow reuses it.
        _statement.release();
      }
    });
  }

  // Reports that this DAO needs no type converters, as every column maps to an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
