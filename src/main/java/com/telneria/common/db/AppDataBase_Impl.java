/*
 * Defines the SQLite schema for six tables and hands the open helper a callback that creates,
 * drops, validates and opens the database against that schema, passing schema version 5 and two
 * hash strings. The same six table names recur in createAllTables, dropAllTables,
 * onValidateSchema, the invalidation tracker and clearAllTables, so a table added or renamed in
 * one place must change in all of them. Opening stores the database in the inherited mDatabase and
 * starts the inherited invalidation tracker before the listeners in mCallbacks run. Each DAO
 * getter builds its implementation once, on first call, and then returns that same instance.
 */
package com.telneria.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Each DAO field is written at most once, inside the synchronized block of its getter; volatile
  // lets the unsynchronized null check in that getter see a fully built instance.
  private volatile BottomDao _bottomDao;

  private volatile CommonFunctionDao _commonFunctionDao;

  private volatile CommonToolDao _commonToolDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 5 and the two hash strings are handed to RoomOpenHelper, which uses this
    // delegate to create, drop, validate and migrate the database.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The primary key is the text column `type`, so each row is unique by type; `iconUrl` and
        // `com_model` are the only columns here that may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `bottom` (`title_name` TEXT NOT NULL, `type` TEXT NOT NULL, `iconUrl` TEXT, `iconId` INTEGER NOT NULL, `count` INTEGER NOT NULL, `isCheck` INTEGER NOT NULL, `can_change` INTEGER NOT NULL, `com_model` TEXT, PRIMARY KEY(`type`))");
        // The key is `name`, not `id`, so two rows may share an `id` but never a `name`; every
        // column is NOT NULL, and onValidateSchema must match this exactly.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `com_model` (`ticket_parame` TEXT NOT NULL, `name` TEXT NOT NULL, `item_type` INTEGER NOT NULL, `fun_type` TEXT NOT NULL, `title` TEXT NOT NULL, `add_type` INTEGER NOT NULL, `res_id` INTEGER NOT NULL, `edit_type` INTEGER NOT NULL, `bussinessId` INTEGER NOT NULL, `businessId` INTEGER NOT NULL, `clientType` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `iconType` INTEGER NOT NULL, `id` INTEGER NOT NULL, `requestType` INTEGER NOT NULL, `icon` TEXT NOT NULL, `requestUrl` TEXT NOT NULL, `description` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `titleStyle` INTEGER NOT NULL, `can_edit` INTEGER NOT NULL, `fold` INTEGER NOT NULL, `edit` INTEGER NOT NULL, `add_btn` INTEGER NOT NULL, `fold_btn` INTEGER NOT NULL, `icon2` TEXT NOT NULL, PRIMARY KEY(`name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `com_fold` (`id` INTEGER NOT NULL, `list` TEXT NOT NULL, `isFold` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `com_unfold` (`title` TEXT NOT NULL, `showtitle` INTEGER NOT NULL, `funType` TEXT NOT NULL, `list` TEXT NOT NULL, PRIMARY KEY(`title`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `com_add` (`name` TEXT NOT NULL, `showtitle` INTEGER NOT NULL, `funType` TEXT NOT NULL, `functionList` TEXT NOT NULL, PRIMARY KEY(`name`))");
        // Unlike com_model, this table makes `titleStyle`, `name`, `description`,
        // `ticketParameters`, `createTime` and `updateTime` nullable, and keys rows by the integer
        // `id`.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `commonTool` (`id` INTEGER NOT NULL, `clientType` INTEGER NOT NULL, `commonSequence` INTEGER NOT NULL, `commonStatus` INTEGER NOT NULL, `createTime` TEXT, `description` TEXT, `groupId` INTEGER NOT NULL, `icon` TEXT NOT NULL, `iconType` INTEGER NOT NULL, `name` TEXT, `requestType` INTEGER NOT NULL, `requestUrl` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `bussinessId` INTEGER NOT NULL, `businessId` INTEGER NOT NULL, `updateTime` TEXT, `titleStyle` INTEGER, `ticketParameters` TEXT, `isTop` INTEGER NOT NULL, `hasCompany` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The bookkeeping table is created last, after all entity tables, and holds one row with
        // fixed id 42.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id keeps exactly one row, and the string written here
        // must stay identical to the first hash string passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a58ff549da60d4ea9e93826dfdcbfa42')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the same six tables that createAllTables makes, but leaves room_master_table in
        // place.
        _db.execSQL("DROP TABLE IF EXISTS `bottom`");
        _db.execSQL("DROP TABLE IF EXISTS `com_model`");
        _db.execSQL("DROP TABLE IF EXISTS `com_fold`");
        _db.execSQL("DROP TABLE IF EXISTS `com_unfold`");
        _db.execSQL("DROP TABLE IF EXISTS `com_add`");
        _db.execSQL("DROP TABLE IF EXISTS `commonTool`");
        // Listeners are told of the destructive migration only after every table has been dropped;
        // mCallbacks may be null when no listeners were registered, so the loop is guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs the registered creation listeners against the freshly created database; with no
        // listeners this does nothing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The opened database is stored first so that code reached from the tracker setup and the
        // listeners below can use it through the superclass.
        mDatabase = _db;
        // The invalidation tracker is set up on this connection before any onOpen listener runs,
        // so listeners start with change tracking already in place.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Runs before migration steps, removing FTS sync triggers through DBUtil; onPostMigrate
        // below is empty, so nothing is added back afterwards.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Each table check builds the expected columns, with map capacity equal to the column
        // count (8 here), then compares them to what is read from the live database.
        final HashMap<String, TableInfo.Column> _columnsBottom = new HashMap<String, TableInfo.Column>(8);
        _columnsBottom.put("title_name", new TableInfo.Column("title_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // In each Column, the third argument is the NOT NULL flag and the fourth is the position
        // in the primary key: `type` gets 1 as the sole key column, every other column 0.
        _columnsBottom.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // `iconUrl` is nullable in the CREATE statement, so its NOT NULL flag here is false; a
        // mismatch in this flag alone makes the table check fail.
        _columnsBottom.put("iconUrl", new TableInfo.Column("iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottom.put("iconId", new TableInfo.Column("iconId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottom.put("count", new TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottom.put("isCheck", new TableInfo.Column("isCheck", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottom.put("can_change", new TableInfo.Column("can_change", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBottom.put("com_model", new TableInfo.Column("com_model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBottom = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBottom = new HashSet<TableInfo.Index>(0);
        // No foreign keys or indices are expected, so an index added to the live table would also
        // make the comparison fail.
        final TableInfo _infoBottom = new TableInfo("bottom", _columnsBottom, _foreignKeysBottom, _indicesBottom);
        final TableInfo _existingBottom = TableInfo.read(_db, "bottom");
        // The first table that differs ends validation: the result is false and the message gives
        // the table name, its class name and both the expected and the found layouts.
        if (! _infoBottom.equals(_existingBottom)) {
          return new RoomOpenHelper.ValidationResult(false, "bottom(com.telneria.common.db.data.BottomViewData).\n"
                  + " Expected:\n" + _infoBottom + "\n"
                  + " Found:\n" + _existingBottom);
        }
        // Capacity 26 matches the 26 columns of the com_model CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsComModel = new HashMap<String, TableInfo.Column>(26);
        _columnsComModel.put("ticket_parame", new TableInfo.Column("ticket_parame", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // `name` carries primary key position 1, matching PRIMARY KEY(`name`), while `id` below
        // carries 0.
        _columnsComModel.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("item_type", new TableInfo.Column("item_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("fun_type", new TableInfo.Column("fun_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("add_type", new TableInfo.Column("add_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("res_id", new TableInfo.Column("res_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("edit_type", new TableInfo.Column("edit_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("bussinessId", new TableInfo.Column("bussinessId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("businessId", new TableInfo.Column("businessId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("clientType", new TableInfo.Column("clientType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("iconType", new TableInfo.Column("iconType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("requestType", new TableInfo.Column("requestType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("requestUrl", new TableInfo.Column("requestUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("titleStyle", new TableInfo.Column("titleStyle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("can_edit", new TableInfo.Column("can_edit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("fold", new TableInfo.Column("fold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("edit", new TableInfo.Column("edit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("add_btn", new TableInfo.Column("add_btn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("fold_btn", new TableInfo.Column("fold_btn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComModel.put("icon2", new TableInfo.Column("icon2", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComModel = new TableInfo("com_model", _columnsComModel, _foreignKeysComModel, _indicesComModel);
        final TableInfo _existingComModel = TableInfo.read(_db, "com_model");
        if (! _infoComModel.equals(_existingComModel)) {
          return new RoomOpenHelper.ValidationResult(false, "com_model(com.telneria.common.db.data.ComUsedFoldModel).\n"
                  + " Expected:\n" + _infoComModel + "\n"
                  + " Found:\n" + _existingComModel);
        }
        final HashMap<String, TableInfo.Column> _columnsComFold = new HashMap<String, TableInfo.Column>(3);
        // `id` is the only key column of com_fold, so it gets key position 1.
        _columnsComFold.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComFold.put("list", new TableInfo.Column("list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComFold.put("isFold", new TableInfo.Column("isFold", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComFold = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComFold = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComFold = new TableInfo("com_fold", _columnsComFold, _foreignKeysComFold, _indicesComFold);
        final TableInfo _existingComFold = TableInfo.read(_db, "com_fold");
        if (! _infoComFold.equals(_existingComFold)) {
          return new RoomOpenHelper.ValidationResult(false, "com_fold(com.telneria.common.db.data.ComUsedFoldListModel).\n"
                  + " Expected:\n" + _infoComFold + "\n"
                  + " Found:\n" + _existingComFold);
        }
        final HashMap<String, TableInfo.Column> _columnsComUnfold = new HashMap<String, TableInfo.Column>(4);
        // `title` is the key of com_unfold, so text titles must be unique across its rows.
        _columnsComUnfold.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComUnfold.put("showtitle", new TableInfo.Column("showtitle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComUnfold.put("funType", new TableInfo.Column("funType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComUnfold.put("list", new TableInfo.Column("list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComUnfold = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComUnfold = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComUnfold = new TableInfo("com_unfold", _columnsComUnfold, _foreignKeysComUnfold, _indicesComUnfold);
        final TableInfo _existingComUnfold = TableInfo.read(_db, "com_unfold");
        if (! _infoComUnfold.equals(_existingComUnfold)) {
          return new RoomOpenHelper.ValidationResult(false, "com_unfold(com.telneria.common.db.data.ComUsedUnFoldListModel).\n"
                  + " Expected:\n" + _infoComUnfold + "\n"
                  + " Found:\n" + _existingComUnfold);
        }
        final HashMap<String, TableInfo.Column> _columnsComAdd = new HashMap<String, TableInfo.Column>(4);
        // com_add is keyed by `name`, with position 1, and has four NOT NULL columns.
        _columnsComAdd.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComAdd.put("showtitle", new TableInfo.Column("showtitle", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComAdd.put("funType", new TableInfo.Column("funType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComAdd.put("functionList", new TableInfo.Column("functionList", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComAdd = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComAdd = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComAdd = new TableInfo("com_add", _columnsComAdd, _foreignKeysComAdd, _indicesComAdd);
        final TableInfo _existingComAdd = TableInfo.read(_db, "com_add");
        if (! _infoComAdd.equals(_existingComAdd)) {
          return new RoomOpenHelper.ValidationResult(false, "com_add(com.telneria.common.db.data.ComUsedAddListModel).\n"
                  + " Expected:\n" + _infoComAdd + "\n"
                  + " Found:\n" + _existingComAdd);
        }
        final HashMap<String, TableInfo.Column> _columnsCommonTool = new HashMap<String, TableInfo.Column>(20);
        // commonTool is keyed by the integer `id`; capacity 20 matches its 20 columns.
        _columnsCommonTool.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTool.put("clientType", new TableInfo.Column("clientType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTool.put("commonSequence", new TableInfo.Column("commonSequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTool.put("commonStatus", new TableInfo.Column("commonStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTool.put("createTime", new TableInfo.Column("createTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTool.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTool.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTool.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTool.put("iconType", new TableInfo.Column("iconType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTool.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTool.put("requestType", new TableInfo.Column("requestType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTool.put("requestUrl", new TableInfo.Column("requestUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTool.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTool.put("bussinessId", new TableInfo.Column("bussinessId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTool.put("businessId", new TableInfo.Column("businessId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTool.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // `titleStyle` is INTEGER without NOT NULL in the CREATE statement, so its flag is false
        // here, unlike the same column in com_model.
        _columnsCommonTool.put("titleStyle", new TableInfo.Column("titleStyle", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTool.put("ticketParameters", new TableInfo.Column("ticketParameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTool.put("isTop", new TableInfo.Column("isTop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCommonTool.put("hasCompany", new TableInfo.Column("hasCompany", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCommonTool = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCommonTool = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCommonTool = new TableInfo("commonTool", _columnsCommonTool, _foreignKeysCommonTool, _indicesCommonTool);
        final TableInfo _existingCommonTool = TableInfo.read(_db, "commonTool");
        if (! _infoCommonTool.equals(_existingCommonTool)) {
          return new RoomOpenHelper.ValidationResult(false, "commonTool(com.telneria.common.db.data.CommonFunctionModel).\n"
                  + " Expected:\n" + _infoCommonTool + "\n"
                  + " Found:\n" + _existingCommonTool);
        }
        // Reached only when all six tables matched their expected layouts; no message is needed
        // for success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }
    }, "a58ff549da60d4ea9e93826dfdcbfa42", "ce27300a32a88295cfbae7b0e8833cbd");
    // The open helper is configured with the context and database name from the Room configuration
    // and with the callback built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The actual helper comes from the configured factory, so the SQLite backend is whatever that
    // factory supplies.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty, which tells the tracker there are no shadow tables and no views to map
    // onto base tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tracker watches exactly the six entity tables; room_master_table is not listed, so
    // writes to it notify no observer.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "bottom","com_model","com_fold","com_unfold","com_add","commonTool");
  }

  @Override
  public void clearAllTables() {
    // Fails when called on the main thread, since the deletes, checkpoint and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six deletes share one transaction: if any one throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `bottom`");
      _db.execSQL("DELETE FROM `com_model`");
      _db.execSQL("DELETE FROM `com_fold`");
      _db.execSQL("DELETE FROM `com_unfold`");
      _db.execSQL("DELETE FROM `com_add`");
      _db.execSQL("DELETE FROM `commonTool`");
      // Marks the transaction to commit; it takes effect only when endTransaction runs in the
      // finally block.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs after success or failure, so the transaction is always ended and
      // the checkpoint is attempted even when a delete threw.
      super.endTransaction();
      // A full WAL checkpoint is run and its cursor closed at once, since only the side effect on
      // the log is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is skipped while an outer transaction is still open, because SQLite refuses to run
      // it inside a transaction; a call nested in another transaction deletes rows but does not
      // compact the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public BottomDao getBottomDao() {
    // This fast path takes no lock once the DAO exists; only the first calls, while the field is
    // null, reach the synchronized block.
    if (_bottomDao != null) {
      return _bottomDao;
    } else {
      synchronized(this) {
        // The second null check inside the lock stops two threads that both saw null from each
        // building a DAO; the second one gets the first one's instance.
        if(_bottomDao == null) {
          _bottomDao = new BottomDao_Impl(this);
        }
        return _bottomDao;
      }
    }
  }

  @Override
  public CommonFunctionDao getcommonFunctionDao() {
    // Same once-only creation as getBottomDao, guarded by the same lock on this database object.
    if (_commonFunctionDao != null) {
      return _commonFunctionDao;
    } else {
      synchronized(this) {
        if(_commonFunctionDao == null) {
          _commonFunctionDao = new CommonFunctionDao_Impl(this);
        }
        return _commonFunctionDao;
      }
    }
  }

  @Override
  public CommonToolDao getCommonToolDao() {
    // Same once-only creation as the other DAO getters; all three share the lock on this object,
    // so building one briefly blocks the others.
    if (_commonToolDao != null) {
      return _commonToolDao;
    } else {
      synchronized(this) {
        if(_commonToolDao == null) {
          _commonToolDao = new CommonToolDao_Impl(this);
        }
        return _commonToolDao;
      }
    }
  }
}
