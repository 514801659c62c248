/*
 * Runs ChatDao's queries against Room. Messages link to categories through categoryId, and each
 * category holds a request and an apiResponse. Writes go through three prepared adapters, each
 * inside its own transaction: the suspending ones run on Room's coroutine path, and deleteCategory
 * runs on the caller's thread. Reads come in two kinds: Flows that rerun their query whenever the
 * watched table changes, and one-shot suspend queries. Both kinds map rows through readMessages
 * and readCategory, so entities are built the same way everywhere.
 */
package com.midarex.chat.gpt.bot.assistant.ai.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDao_Impl implements ChatDao {
  private final RoomDatabase __db;

  // Each adapter is prepared once per DAO and reused for every call. Its bind method fills the
  // placeholders from the entity.
  private final EntityInsertionAdapter<ChatMessage> __insertionAdapterOfChatMessage;

  private final EntityInsertionAdapter<ChatCategory> __insertionAdapterOfChatCategory;

  private final EntityDeletionOrUpdateAdapter<ChatCategory> __deletionAdapterOfChatCategory;

  public ChatDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatMessage = new EntityInsertionAdapter<ChatMessage>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT means inserting a message whose id already exists throws and rolls back the
        // transaction.
        return "INSERT OR ABORT INTO `chat_messages` (`id`,`content`,`role`,`categoryId`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ChatMessage entity) {
        // A null id binds SQL NULL, so SQLite assigns the next AUTOINCREMENT id. An id that is set
        // is stored as given.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getId());
        }
        if (entity.getContent() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getContent());
        }
        // role is bound without a null check, matching its NOT NULL column.
        statement.bindString(3, entity.getRole());
        if (entity.getCategoryId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getCategoryId());
        }
      }
    };
    this.__insertionAdapterOfChatCategory = new EntityInsertionAdapter<ChatCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so such a category is inserted as a new row
        // with a fresh id, while a non-zero id replaces the row with that id under OR REPLACE. For
        // example, id 0 on a table whose highest id ever used is 5 is stored as 6.
        return "INSERT OR REPLACE INTO `chat_categories` (`id`,`request`,`apiResponse`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ChatCategory entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getRequest());
        statement.bindString(3, entity.getApiResponse());
      }
    };
    this.__deletionAdapterOfChatCategory = new EntityDeletionOrUpdateAdapter<ChatCategory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Deletes by id alone; the other fields of the passed category play no part.
        return "DELETE FROM `chat_categories` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, @NonNull final ChatCategory entity) {
        statement.bindLong(1, entity.getId());
      }
    };
  }

  @Override
  public Object insertUserMessage(final ChatMessage chatMessage, final Continuation<? super Unit> $completion) {
    // All three insert entry points share insertMessage, so every message is stored by the same
    // statement in the same kind of transaction.
    return insertMessage(chatMessage, $completion);
  }

  @Override
  public Object insertResponseMessage(final ChatMessage chatMessage, final Continuation<? super Unit> $completion) {
    return insertMessage(chatMessage, $completion);
  }

  @Override
  public Object insertChatMessage(final ChatMessage chatMessage, final Continuation<? super Unit> $completion) {
    return insertMessage(chatMessage, $completion);
  }

  private Object insertMessage(final ChatMessage chatMessage, final Continuation<? super Unit> $completion) {
    // Passing true runs the callable on Room's transaction executor, and the explicit begin and
    // end around the insert keep it atomic.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatMessage.insert(chatMessage);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertChatCategory(final ChatCategory chatCategory, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatCategory.insert(chatCategory);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteCategory(final ChatCategory chatCategory) {
    // Blocks the calling thread. The assertion rejects calls made from inside a suspending
    // transaction block.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An id that is not stored deletes nothing and raises no error.
      __deletionAdapterOfChatCategory.handle(chatCategory);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<ChatMessage>> getChatMessages() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_messages", 0);
    // There is no ORDER BY, so message order is whatever SQLite returns. The Flow reruns the query
    // each time chat_messages is invalidated.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chat_messages"}, new MessagesCallable(_statement));
  }

  @Override
  public Flow<List<ChatMessage>> getChatMessagesByCategory(final long categoryId) {
    // Ordering by id gives insertion order for rows with AUTOINCREMENT ids, so one category's
    // messages come oldest first. The Flow watches only chat_messages.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_messages WHERE categoryId = ? ORDER BY id ASC", 1);
    _statement.bindLong(1, categoryId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chat_messages"}, new MessagesCallable(_statement));
  }

  @Override
  public Object getChatMessagesByCategorySync(final long categoryId, final Continuation<? super List<ChatMessage>> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_messages WHERE categoryId = ? ORDER BY id ASC", 1);
    _statement.bindLong(1, categoryId);
    // The cancellation signal lets a cancelled coroutine interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChatMessage>>() {
      @Override
      @NonNull
      public List<ChatMessage> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readMessages(_cursor);
        } finally {
          // A one-shot statement is released right after its single use. The Flow statements, by
          // contrast, live as long as their callable.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ChatCategory>> getChatCategories() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_categories", 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"chat_categories"}, new Callable<List<ChatCategory>>() {
      @Override
      @NonNull
      public List<ChatCategory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<ChatCategory> _result = new ArrayList<ChatCategory>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            _result.add(readCategory(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The Flow may call call() many times, so the statement is released only when this
        // callable itself is collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object getLastCategoryId(final Continuation<? super Long> $completion) {
    // Returns the highest stored id. On an empty table moveToFirst is false, so the result is
    // null.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT id FROM chat_categories ORDER BY id DESC LIMIT 1", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getLong(0);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getLastCategory(final Continuation<? super ChatCategory> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM chat_categories ORDER BY id DESC LIMIT 1", 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChatCategory>() {
      @Override
      public ChatCategory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // With no category stored the result is null.
          return _cursor.moveToFirst() ? readCategory(_cursor) : null;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Shared by both message Flows. It holds its statement across reruns and releases it in
  // finalize.
  private final class MessagesCallable implements Callable<List<ChatMessage>> {
    private final RoomSQLiteQuery _statement;

    MessagesCallable(final RoomSQLiteQuery statement) {
      this._statement = statement;
    }

    @Override
    @NonNull
    public List<ChatMessage> call() throws Exception {
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        return readMessages(_cursor);
      } finally {
        _cursor.close();
      }
    }

    @Override
    protected void finalize() {
      _statement.release();
    }
  }

  @NonNull
  private static List<ChatMessage> readMessages(@NonNull final Cursor _cursor) {
    // Column positions are looked up by name once per query, and a missing column throws
    // IllegalArgumentException.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
    // getCount sizes the list up front. An empty result yields an empty list, never null.
    final List<ChatMessage> _result = new ArrayList<ChatMessage>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final Long _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
      final String _tmpContent = _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent);
      // role is read without a null check because its column is NOT NULL. id, content and
      // categoryId may be NULL and map to null.
      final String _tmpRole = _cursor.getString(_cursorIndexOfRole);
      final Long _tmpCategoryId = _cursor.isNull(_cursorIndexOfCategoryId) ? null : _cursor.getLong(_cursorIndexOfCategoryId);
      _result.add(new ChatMessage(_tmpId, _tmpContent, _tmpRole, _tmpCategoryId));
    }
    return _result;
  }

  // Reads only the row the cursor is on, so callers must position it first. All three columns are
  // NOT NULL, so there are no null checks, and the column lookup repeats for each row it is called
  // on.
  private static ChatCategory readCategory(@NonNull final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "request");
    final int _cursorIndexOfApiResponse = CursorUtil.getColumnIndexOrThrow(_cursor, "apiResponse");
    return new ChatCategory(_cursor.getLong(_cursorIndexOfId), _cursor.getString(_cursorIndexOfRequest), _cursor.getString(_cursorIndexOfApiResponse));
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
