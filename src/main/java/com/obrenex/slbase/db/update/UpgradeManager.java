/*
 * Runs one database upgrade from the version stored in update.txt to a requested version. The
 * constructor takes the old version, the database and its name from DaoSupportFactory. startUpdate
 * then parses the upgrade XML and selects the matching update and create steps. Inside a single
 * transaction it runs the before SQL, the create SQL, the init SQL and the after SQL, and finally
 * records the new version. The database is closed at the end, so an instance serves a single
 * startUpdate call.
 */
package com.obrenex.slbase.db.update;

import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.obrenex.slbase.db.DaoSupportFactory;
import com.obrenex.slutils.LogUtils;

import java.io.InputStream;
import java.util.List;

/**
 * 请确认当前DaoSupportFactory.getInstance()有预置一个数据库
 */
public class UpgradeManager {
    /**
     * Matched with endsWith against each step's dbName, so a step's dbName may carry a prefix such
     * as a path before this name.
     */
    public String dbName;
    /**
     * Read once at construction and not refreshed, so a version written elsewhere afterwards is
     * not seen by this instance.
     */
    public int oldVersion;
    public int newVersion;//开始升级到哪个版本
    public SQLiteDatabase database;


    /**
     * Requires DaoSupportFactory to already hold a database; otherwise readDbVersion falls back to
     * 0 and the database lookup here has nothing to return.
     */
    public UpgradeManager(int newVersion) {
        this.newVersion = newVersion;
        this.oldVersion = UpdateUtils.readDbVersion();
        this.database = DaoSupportFactory.getInstance().getSQLiteDatabase();
        this.dbName = DaoSupportFactory.getInstance().getDbName();
    }

    /**
     * 开启更新流程
     * 新版本不高于旧版本时直接结束，否则在一个事务中依次执行
     * before阶段语句、创表及初始化语句、after阶段语句，最后写入新版本号
     *
     * @param inputStream  升级配置xml的输入流
     */
    public void startUpdate(InputStream inputStream) {
        if (newVersion <= oldVersion) {
            LogUtils.e("UpgradeManager", "newVersion=oldVersion,无需升级");
            return;
        }
        // If parsing fails, both finders receive null and return null, so every SQL phase below is
        // skipped.
        UpdateDbXml undateDb = UpdateUtils.parseUpdateXml(inputStream);
        UpdateDbXml.UpdateStep upStep = UpdateUtils.findUpdateStep(undateDb, newVersion);
        UpdateDbXml.CreateStep creStep = UpdateUtils.findCreateStep(undateDb, newVersion);
        database.beginTransaction();
        try {
            //1.执行before阶段的升级语句
            if (upStep != null && upStep.dbName.endsWith(dbName)) {
                List<String> beforeSqls = UpdateUtils.getUpdateSqls(upStep.updates, -1);
                LogUtils.e("UpgradeManager", "before sqls=" + beforeSqls);
                executeSqls(beforeSqls);
            }
            if (creStep != null && creStep.dbName.endsWith(dbName)) {
                List<UpdateDbXml.CreateStep.Create> cs = creStep.creates;
                List<String> createSqls = UpdateUtils.getCreateSqls(cs);
                LogUtils.e("UpgradeManager", "create sqls=" + createSqls);
                executeSqls(createSqls);
                //创表完成之后要进行的初始化操作
                List<String> initSqls = UpdateUtils.getInitSqls(cs);
                LogUtils.e("UpgradeManager", "init sqls=" + initSqls);
                executeSqls(initSqls);
            }

            // The after phase runs only once creation and init are done, so its statements can
            // rely on the newly created tables and data.
            if (upStep != null && upStep.dbName.endsWith(dbName)) {
                List<String> afterSqls = UpdateUtils.getUpdateSqls(upStep.updates, 1);
                LogUtils.e("UpgradeManager", "after sqls=" + afterSqls);
                executeSqls(afterSqls);
            }
            // Marked successful before the version file is written, so a failed file write does
            // not roll back the executed SQL.
            database.setTransactionSuccessful();
            //2.更改版本号
            boolean result = UpdateUtils.writeDbVersion(newVersion);
            LogUtils.e("UpgradeManager", result ? "修改数据库版本成功:" : "修改数据库版本失败");
        } catch (Exception e) {
            LogUtils.e("UpgradeManager", "数据库更新异常:" + e.getMessage());
        } finally {
            database.endTransaction();
            // Closed on both success and failure, which is why the manager cannot run a second
            // upgrade on the same connection.
            database.close();
        }
    }

    /**
     * Runs statements one by one with execSQL, which takes a single statement each; each entry is
     * trimmed and blank entries are skipped, so whitespace-only XML text is harmless.
     */
    private void executeSqls(List<String> sqls) {
        if(sqls!=null&&!sqls.isEmpty()){
            for (String sql : sqls) {
                if(TextUtils.isEmpty(sql.trim()))
                    continue;
                database.execSQL(sql.trim());
            }
        }
    }
}
