/*
 * Turns a parsed upgrade-config DOM document into plain objects with public fields. The
 * constructor collects every updateStep and createStep element in document order and wraps each in
 * the matching nested class. UpdateStep reads its dbName and version attributes and builds one
 * Update per update element, splitting that element's SQL into before and after lists. CreateStep
 * does the same with create elements, splitting their SQL into table-creation and init lists.
 * Nothing is validated here: attributes and SQL text are kept exactly as the XML holds them, and
 * UpdateUtils does the matching and flattening later.
 */
package com.obrenex.slbase.db.update;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class UpdateDbXml {
    /***
     *  <?xml version="1.0" encoding="UTF-8"?>
     *      <dbUpdate>
     *          <!-- dbName:对应的数据库名称  -->
     *          <!-- versionFrom 表示从哪些版本升级 -->
     *          <!-- versionTo 表示升级到哪个版本 -->
     *          <updateStep dbName="" versionFrom="1,2" versionTo="3">
     *              <!-- 这里分为before，创表及init,after三个阶段，也就是升级有三个步骤 -->
     *              <update>
     *                  <!-- 特定的sql特定的部位 -->
     *                  <sql_before>ALTER TABLE User ADD phone varchar(10);</sql_before>
     *              <update>
     *          </updateStep>
     *
     *          <createStep dbName="" version="1">
     *              <create>
     *                  <sql_createTable>create_sql1</sql_createTable>
     *                  <sql_createTable>create_sql2</sql_createTable>
     *                  <sql_init>init_sql1</sql_init>
     *              </create>
     *          </createStep>
     *      </dbUpdate>
     */


    public List<UpdateStep> updateSteps;
    /**
     * Filled by the constructor in document order; empty rather than null when the document has no
     * createStep element.
     */
    public List<CreateStep> createSteps;

    /**
     * getElementsByTagName on the Document matches at any depth, so steps wrapped in other
     * elements are picked up too; the casts hold because tag-name matches are always elements.
     */
    public UpdateDbXml(Document document) {
        //解析update块
        NodeList updateSteps = document.getElementsByTagName("updateStep");
        // Created before the loop so a document without updateStep elements still yields an empty
        // list that findUpdateStep can iterate.
        this.updateSteps = new ArrayList<>();
        for (int i = 0; i < updateSteps.getLength(); i++) {
            Element updateStep = (Element) updateSteps.item(i);
            UpdateStep step = new UpdateStep(updateStep);
            this.updateSteps.add(step);
        }

        //解析创表块
        NodeList createSteps = document.getElementsByTagName("createStep");
        this.createSteps = new ArrayList<>();
        for (int i = 0; i < createSteps.getLength(); i++) {
            Element createStep = (Element) createSteps.item(i);
            CreateStep step = new CreateStep(createStep);
            this.createSteps.add(step);
        }
    }

    /**
     * One upgrade path for a database: the versions it upgrades from, the version it reaches, and
     * the SQL to run for it.
     */
    public static class UpdateStep {
        //需要更改的数据库
        public String dbName;
        //改变的开始版本
        public String versionFrom;
        //改变的下个版本
        public String versionTo;
        //升级语句
        public List<Update> updates;

        public UpdateStep(Element updateStep) {
            // DOM getAttribute returns an empty string for a missing attribute, so these fields
            // are never null; a step lacking them simply never matches a version.
            dbName = updateStep.getAttribute("dbName");
            // Kept as the raw comma-separated text, e.g. "1,2"; UpdateUtils.findUpdateStep splits
            // it and compares each entry with the stored version.
            versionFrom = updateStep.getAttribute("versionFrom");
            versionTo = updateStep.getAttribute("versionTo");
            updates = new ArrayList<>();
            // Searches all descendants of this step, so every update element beneath it becomes
            // one Update, in document order.
            NodeList updateChilds = updateStep.getElementsByTagName("update");
            for (int i = 0; i < updateChilds.getLength(); i++) {
                Element updateChild = (Element) updateChilds.item(i);
                Update update = new Update(updateChild);
                updates.add(update);
            }
        }

        /**
         * SQL of one update element, split by phase: UpgradeManager runs sqlBefore ahead of table
         * creation and sqlAfter once creation and init are done.
         */
        public static class Update {
            public List<String> sqlBefore;
            public List<String> sqlAfter;

            public Update(Element item) {
                sqlBefore = new ArrayList<>();
                sqlAfter = new ArrayList<>();

                NodeList sqlBefores = item.getElementsByTagName("sql_before");
                for (int i = 0; i < sqlBefores.getLength(); i++) {
                    Element sqlBefore_ele = (Element) sqlBefores.item(i);
                    // getTextContent joins all descendant text, including surrounding whitespace
                    // and line breaks; UpgradeManager trims each statement and skips blank ones
                    // before running it.
                    String content = sqlBefore_ele.getTextContent();
                    sqlBefore.add(content);
                }

                NodeList sqlAfters = item.getElementsByTagName("sql_after");
                for (int i = 0; i < sqlAfters.getLength(); i++) {
                    Element sqlAfter_ele = (Element) sqlAfters.item(i);
                    String content = sqlAfter_ele.getTextContent();
                    sqlAfter.add(content);
                }
            }
        }
    }

    /**
     * Full table-creation script for a database at one version, chosen by
     * UpdateUtils.findCreateStep when version equals the target version.
     */
    public static class CreateStep {
        public String dbName;
        public String version;

        public List<Create> creates;

        public CreateStep(Element createStep) {
            dbName = createStep.getAttribute("dbName");
            // Compared as text with the target version, so "3" matches 3 but "03" does not.
            version = createStep.getAttribute("version");
            creates = new ArrayList<>();

            NodeList createChilds = createStep.getElementsByTagName("create");
            for (int i = 0; i < createChilds.getLength(); i++) {
                Element ele = (Element) createChilds.item(i);
                Create create = new Create(ele);
                creates.add(create);
            }
        }

        /**
         * SQL of one create element: createSqls build tables and initSqls fill them, run in that
         * order by UpgradeManager.
         */
        public static class Create {
            public List<String> createSqls;
            public List<String> initSqls;

            public Create(Element ele) {
                createSqls = new ArrayList<>();
                initSqls = new ArrayList<>();

                // Each sql_createTable element contributes one statement, kept in document order
                // so tables that depend on others can be listed after them.
                NodeList createTables = ele.getElementsByTagName("sql_createTable");
                for (int i = 0; i < createTables.getLength(); i++) {
                    Element tableElement = (Element) createTables.item(i);
                    String createSql = tableElement.getTextContent();
                    createSqls.add(createSql);
                }

                // Init statements are gathered separately so they can run only after every create
                // statement has succeeded.
                NodeList initTables = ele.getElementsByTagName("sql_init");
                for (int i = 0; i < initTables.getLength(); i++) {
                    Element initElement = (Element) initTables.item(i);
                    String initSql = initElement.getTextContent();
                    initSqls.add(initSql);
                }
            }
        }
    }
}
