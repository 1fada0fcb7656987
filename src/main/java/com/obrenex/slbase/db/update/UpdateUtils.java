/*
 * Static helpers around the upgrade XML and the stored database version. parseUpdateXml turns a
 * stream into an UpdateDbXml, or null on failure. findUpdateStep and findCreateStep then pick the
 * step for a target version, and the get*Sqls methods flatten a step's statements into one list.
 * readDbVersion and writeDbVersion keep the current version in an update.txt file beside the
 * database file that DaoSupportFactory provides. That factory must therefore already hold a
 * database before the version methods or findUpdateStep are called.
 */
package com.obrenex.slbase.db.update;

import android.database.sqlite.SQLiteDatabase;

import com.obrenex.slbase.db.DaoSupportFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class UpdateUtils {

    /**
     * 解析存放更新信息的xml
     */
    public static UpdateDbXml parseUpdateXml(InputStream inputStream){
        // Stays null when parsing fails, so callers receive null instead of an exception.
        UpdateDbXml updateDbXml = null;
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = null;
        Document document = null;
        try {
            builder = factory.newDocumentBuilder();
            //不加载外部实体
            builder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
            document = builder.parse(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The stream is closed here on success and on failure, so callers must not read it
            // again after this call.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if(document!=null){
            updateDbXml = new UpdateDbXml(document);
        }
        return updateDbXml;
    }

    /**
     * 获取从当前版本升级到对应版本的更新步骤
     */
    public static UpdateDbXml.UpdateStep findUpdateStep(UpdateDbXml updateDbXml, int newVersion) {
        //该步骤文件里会有多个数据库升级步骤，需要拿出应用升级的数据库的相关字段更新语句
        if (updateDbXml != null) {
            // The current version comes from update.txt, not from the caller, and is 0 when no
            // version has been stored yet.
            int oldVersion = readDbVersion();
            for (UpdateDbXml.UpdateStep step : updateDbXml.updateSteps) {
                if (step.versionFrom == null || step.versionTo == null) {
                    continue;
                }
                // Example: versionFrom "1,2" and versionTo "3" with stored version 2 and
                // newVersion 3 match on "2", so this step is returned; the first matching step in
                // document order wins, and entries must not contain spaces, since " 2" never
                // equals "2".
                String[] fromVerStrs = step.versionFrom.split(",");
                if (fromVerStrs.length > 0){
                    for(String fromVer:fromVerStrs){
                        if(fromVer.equalsIgnoreCase(oldVersion+"")&&step.versionTo.equalsIgnoreCase(newVersion+"")){
                            return step;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * 从更新步骤中取出某个阶段的sql语句
     * @param position 控制哪个阶段的语句，小于0为before，大于0为after
     */
    public static List<String> getUpdateSqls(List<UpdateDbXml.UpdateStep.Update> updates,int position) {
        List<String> sqls = new ArrayList<>();
        if (updates != null) {
            for (UpdateDbXml.UpdateStep.Update update : updates) {
                if(position<0){
                    sqls.addAll(update.sqlBefore);
                    continue;
                }
                if(position>0){
                    sqls.addAll(update.sqlAfter);
                }
            }
        }
        return sqls;
    }

    /**
     * 获取整个数据库的创表语句（多个表）
     */
    public static List<String> getCreateSqls(List<UpdateDbXml.CreateStep.Create> creates) {
        List<String> sqls = new ArrayList<>();
        if(creates!=null){
            for (UpdateDbXml.CreateStep.Create create : creates) {
                sqls.addAll(create.createSqls);
            }
        }
        return sqls;
    }

    /**
     * 返回创表后用于初始化的sql
     */
    public static List<String> getInitSqls(List<UpdateDbXml.CreateStep.Create> creates) {
        List<String> sqls = new ArrayList<>();
        if(creates!=null){
            for (UpdateDbXml.CreateStep.Create create : creates) {
                sqls.addAll(create.initSqls);
            }
        }
        return sqls;
    }

    /**
     * 通过版本号查找对应的创表对象
     * @param updateDbXml 解析出来的UpdateDbXml对象
     * @param newVersion 版本号
     */
    public static UpdateDbXml.CreateStep findCreateStep(UpdateDbXml updateDbXml, int newVersion) {
        if(updateDbXml!=null){
            List<UpdateDbXml.CreateStep> createSteps = updateDbXml.createSteps;
            if(createSteps!=null){
                for (UpdateDbXml.CreateStep step : createSteps) {
                    if(step.version.equalsIgnoreCase(newVersion+"")){
                        return step;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 写入数据库版本，返回是否成功
     * @param newVersion 新版本
     */
    public static boolean writeDbVersion(int newVersion) {
        try {
            int oldVersion = readDbVersion();
            if (newVersion<=oldVersion)
                return false;
            SQLiteDatabase sqLiteDatabase = DaoSupportFactory.getInstance().getSQLiteDatabase();
            File dbPathFile = new File(sqLiteDatabase.getPath());
            File parentFile = dbPathFile.getParentFile();

            // Must use the same directory and file name as readDbVersion, or the written version
            // would never be read back.
            File file=new File(parentFile,"update.txt");
            //覆盖写txt的版本信息
            try (FileWriter fw = new FileWriter(file, false)) {
                fw.write(newVersion+"/"+oldVersion);
                fw.flush();
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * 读取出数据库版本,若至今没有版本，默认为0
     * 预设了有数据库
     * @return 数据库版本号
     */
    public static int readDbVersion() {
        int result = 0;
        try {
            SQLiteDatabase sqLiteDatabase = DaoSupportFactory.getInstance().getSQLiteDatabase();
            File dbPathFile = new File(sqLiteDatabase.getPath());
            File parentFile = dbPathFile.getParentFile();
            File file = new File(parentFile, "update.txt");
            if(!file.exists()||file.length()==0)
                return result;
            BufferedReader bufferedReader = new BufferedReader(new FileReader(file));
            //读取第一行
            String firstLine = bufferedReader.readLine();
            bufferedReader.close();
            // A slash after at least one character marks the "new/old" form, e.g. "3/2" gives 3; a
            // line without a slash, such as "3", is parsed whole.
            if(firstLine.indexOf("/")>0){
                //取当前的版本
                return Integer.parseInt(firstLine.split("/")[0]);
            }
            return Integer.parseInt(firstLine);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
