package backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The training centre's calls (training/app/...). A user comes in with a ticket of the app
 * (auth/oauth/token, shared with recruiting; training reads the staff record from the reply), then
 * sees the home settings of the company, the file centre (categories, files, download check), the
 * course catalogue (category tree, knowledge types, pages filtered by category, type and sort
 * column, a course's details with its sections), the exams of the company by status and the
 * certificates granted to the user.
 */
final class TrainingHandlers {

    private static final String T = "training/app/";

    private TrainingHandlers() {
    }

    static final class Data {
        /** Per company: the home's modules (banner first, then the list modules). */
        final Map<String, List<Map<String, Object>>> modules = new LinkedHashMap<>();
        final List<Map<String, Object>> categories = new ArrayList<>();
        final List<Map<String, Object>> files = new ArrayList<>();
        /** Exams; status 1 not taken, 2 taken, 3 ended. */
        final List<Map<String, Object>> exams = new ArrayList<>();
        /** Courses (knowledge) of the company. */
        final List<Map<String, Object>> courses = new ArrayList<>();
        /** The course category tree's first level; id 0 stands for all categories. */
        final List<Map<String, Object>> courseCategories = new ArrayList<>();
        /** The knowledge types: 1 course, 2 video, 3 audio, 4 document, 5 picture and text. */
        final List<Map<String, Object>> courseTypes = new ArrayList<>();
        /** The answer sheets made out, by id: the exam each belongs to. */
        final Map<Integer, Map<String, Object>> sheets = new java.util.concurrent.ConcurrentHashMap<>();
        /** Certificates by user id. */
        final Map<String, List<Map<String, Object>>> certificates = new LinkedHashMap<>();
    }

    static void register(Backend b) {
        Store s = b.store;
        Data d = seed(s);
        b.trainingExams.addAll(d.exams);

        Backend.Handler login = b.handler("GET", "auth/oauth/token");
        b.on("GET", "auth/oauth/token", r -> {
            Object reply = login.handle(r);
            if (reply instanceof Map && ((Map<?, ?>) reply).containsKey("access_token")) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) reply;
                Store.User u = s.session(String.valueOf(m.get("access_token"))).user;
                Map<String, Object> staff = new LinkedHashMap<>();
                staff.put("staffId", u.id);
                staff.put("userName", u.name);
                staff.put("phoneNumber", u.phone);
                staff.put("companyId", u.mainCompanyId);
                staff.put("companyName", s.companies.get(u.mainCompanyId).name);
                m.put("staff", staff);
                return m;
            }
            // The oauth server answers a refused ticket with HTTP 400, which the training login reads.
            return new Backend.Status(400, reply);
        });
        b.on("GET", T + "appScheme/selectRotationChart", r -> ShellHandlers.authed(s, r, u ->
                page(companyModules(d, r, u).subList(0, 1), 1, 1, true)));
        b.on("GET", T + "appScheme/selectTableList", r -> ShellHandlers.authed(s, r, u -> {
            List<Map<String, Object>> all = companyModules(d, r, u);
            return page(all.subList(1, all.size()), 1, all.size(), true);
        }));
        b.on("GET", T + "informationCenter/getFileCategoryList", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("categoryList", d.categories);
            return ok(data);
        }));
        b.on("POST", T + "informationCenter/showFileList", r -> ShellHandlers.authed(s, r, u -> {
            String category = r.param("categoryId");
            String search = r.param("searchValue");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : d.files) {
                if (category != null && !category.equals(String.valueOf(f.get("categoryId")))) continue;
                if (search != null && !String.valueOf(f.get("fileName")).contains(search)) continue;
                rows.add(f);
            }
            return page(rows, num(r, "pageNum", 1), num(r, "pageSize", 10), false);
        }));
        b.on("GET", T + "informationCenter/judgeUserDownload", r -> ShellHandlers.authed(s, r, u -> {
            for (Map<String, Object> f : d.files) {
                if (!String.valueOf(f.get("id")).equals(r.param("id"))) continue;
                f.put("downloadTimes", (int) f.get("downloadTimes") + 1);
                return ok(f);
            }
            return fail(500, "文件不存在");
        }));
        b.on("GET", T + "exam/getAppExamListByStatus", r -> ShellHandlers.authed(s, r, u -> {
            String status = r.param("status");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> e : d.exams) {
                if (e.get("companyId").equals(u.mainCompanyId) && String.valueOf(e.get("status")).equals(status)) rows.add(e);
            }
            return page(rows, num(r, "pageNum", 1), num(r, "pageSize", 10), false);
        }));
        b.on("POST", T + "knowledge/queryKnowledgePage", r -> ShellHandlers.authed(s, r, u -> {
            String category = r.param("categoryId");
            String search = r.param("searchValue");
            String type = r.param("type");
            String order = r.param("orderByColumn");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> c : d.courses) {
                if (!c.get("companyId").equals(u.mainCompanyId)) continue;
                if (category != null && !category.equals(String.valueOf(c.get("categoryId")))) continue;
                if (type != null && !type.equals(String.valueOf(c.get("type")))) continue;
                if (search != null && !String.valueOf(c.get("name")).contains(search)) continue;
                rows.add(c);
            }
            // Times sort newest first, other columns in ascending order.
            if (order != null && !order.isEmpty()) {
                java.util.Comparator<Map<String, Object>> by = java.util.Comparator.comparing(c -> String.valueOf(c.get(order)));
                rows.sort(order.endsWith("Time") ? by.reversed() : by);
            }
            return page(rows, num(r, "pageNum", 1), num(r, "pageSize", 10), false);
        }));
        b.on("GET", T + "knowledge/getCategoryTree", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> root = category(0, "全部");
            root.put("children", d.courseCategories);
            return ok(root);
        }));
        b.on("GET", T + "knowledge/getKnowledgeTypeList", r -> ShellHandlers.authed(s, r, u ->
                page(d.courseTypes, 1, d.courseTypes.size(), false)));
        b.on("GET", T + "knowledge/queryKnowledgeById", r -> ShellHandlers.authed(s, r, u -> {
            for (Map<String, Object> c : d.courses) {
                if (!String.valueOf(c.get("id")).equals(r.param("id")) || !c.get("companyId").equals(u.mainCompanyId)) continue;
                return ok(courseDetails(c));
            }
            return fail(500, "课程不存在");
        }));
        b.on("GET", T + "certPerson/showCertificatePage", r -> ShellHandlers.authed(s, r, u ->
                page(d.certificates.getOrDefault(u.id, new ArrayList<>()), num(r, "pageNum", 1), num(r, "pageSize", 10), false)));
        // Taking an exam: its paper (a single-choice question and a blank to fill) is made out to
        // the user as an answer sheet; the answers are marked against the paper, and the exam
        // counts one attempt less.
        b.on("GET", T + "exam/createSubject", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> exam = null;
            for (Map<String, Object> e : d.exams) {
                if (String.valueOf(e.get("examPlanId")).equals(r.param("examId")) && e.get("companyId").equals(u.mainCompanyId)) exam = e;
            }
            if (exam == null) return fail(500, "考试不存在");
            if ((int) exam.get("canExamCount") <= 0) return fail(500, "考试次数已用完");
            int sheet = d.sheets.size() + 1;
            d.sheets.put(sheet, exam);
            Map<String, Object> choice = new LinkedHashMap<>();
            choice.put("questionType", 1);
            choice.put("subjectList", Arrays.asList(subject(1, sheet, 1, "劳动合同应当采用哪种形式订立？",
                    Arrays.asList(option(11, 1, "A", "书面形式", 1), option(12, 1, "B", "口头约定", 0)))));
            Map<String, Object> blank = new LinkedHashMap<>();
            blank.put("questionType", 4);
            blank.put("subjectList", Arrays.asList(subject(2, sheet, 4, "试用期最长不得超过___个月。",
                    Arrays.asList(option(21, 2, "", "6", 1)))));
            Map<String, Object> paper = new LinkedHashMap<>();
            paper.put("examAnswerId", sheet);
            paper.put("examIntro", exam.get("examIntro"));
            paper.put("selectScoreStandard", "每题50分");
            paper.put("examTimeLength", exam.get("examTimeLength"));
            paper.put("list", Arrays.asList(choice, blank));
            return ok(paper);
        }));
        b.on("GET", T + "exam/startExam", r -> ShellHandlers.authed(s, r, u ->
                d.sheets.containsKey(num(r, "examAnswerId", -1)) ? ok(null) : fail(500, "答卷不存在")));
        b.on("POST", T + "exam/answer", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> exam = d.sheets.get(num(r, "answerId", -1));
            if (exam == null) return fail(500, "答卷不存在");
            int score = 0;
            for (com.google.gson.JsonElement e : r.json.getAsJsonArray("answerList")) {
                com.google.gson.JsonObject a = e.getAsJsonObject();
                String answer = a.get("userAnswer").getAsString();
                // Question 1's right option is 11; question 2's blank is "6".
                if (a.get("questionId").getAsInt() == 1 && answer.equals("11")) score += 50;
                if (a.get("questionId").getAsInt() == 2 && answer.trim().equals("6")) score += 50;
            }
            exam.put("canExamCount", (int) exam.get("canExamCount") - 1);
            exam.put("score", score);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("createTime", "2026-12-15 10:00:00");
            result.put("name", exam.get("name"));
            result.put("useTime", "1分钟");
            return ok(result);
        }));
    }

    private static Data seed(Store s) {
        Data d = new Data();
        for (Store.Company c : s.companies.values()) {
            List<Map<String, Object>> list = new ArrayList<>();
            list.add(module(1, c.name + "培训", 1, 1, Arrays.asList(detail("新员工入职培训", 11), detail("安全生产月", 12))));
            list.add(module(2, "精品课程", 2, 2, Arrays.asList(detail("沟通技巧", 21), detail("时间管理", 22))));
            list.add(module(3, "必修课程", 2, 2, Arrays.asList(detail("信息安全", 31))));
            d.modules.put(c.id, list);
        }
        d.categories.add(category(1, "制度文件"));
        d.categories.add(category(2, "培训资料"));
        String first = s.companies.keySet().iterator().next();
        d.files.add(file(1, 1, "员工手册.pdf", first, 0));
        d.files.add(file(2, 1, "考勤制度.docx", first, 1));
        d.files.add(file(3, 2, "销售培训.pptx", first, 0));
        int id = 1;
        for (Store.Company c : s.companies.values()) {
            d.exams.add(exam(id++, c.id, "入职考试", 1));
            d.exams.add(exam(id++, c.id, "安全知识考试", 1));
            d.exams.add(exam(id++, c.id, "年度考核", 2));
        }
        d.courseCategories.add(category(0, "全部"));
        d.courseCategories.add(category(1, "通用能力"));
        d.courseCategories.add(category(2, "管理技能"));
        String[] types = {"课程", "视频", "音频", "文档", "图文"};
        for (int i = 0; i < types.length; i++) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("dictCode", i + 1);
            t.put("dictLabel", types[i]);
            t.put("dictValue", String.valueOf(i + 1));
            t.put("dictSort", i + 1);
            t.put("dictType", "knowledge_type");
            t.put("isCheck", false);
            d.courseTypes.add(t);
        }
        for (Store.Company c : s.companies.values()) {
            d.courses.add(course(d.courses.size() + 1, c.id, "沟通技巧", 1, 1));
            d.courses.add(course(d.courses.size() + 1, c.id, "高效沟通与表达", 1, 1));
            d.courses.add(course(d.courses.size() + 1, c.id, "时间管理", 2, 1));
            d.courses.add(course(d.courses.size() + 1, c.id, "团队管理视频课", 2, 2));
        }
        for (Store.User u : s.users.values()) {
            List<Map<String, Object>> certs = new ArrayList<>();
            certs.add(certificate(certs.size() + 1, "岗位资格证书"));
            d.certificates.put(u.id, certs);
        }
        return d;
    }

    private static List<Map<String, Object>> companyModules(Data d, Backend.Request r, Store.User u) {
        String company = r.param("companyId") != null ? r.param("companyId") : u.mainCompanyId;
        return d.modules.getOrDefault(company, new ArrayList<>(Arrays.asList(module(0, "", 1, 1, new ArrayList<>()))));
    }

    private static Map<String, Object> module(int id, String name, int type, int style, List<Map<String, Object>> details) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("settingId", id);
        m.put("content_style", style);
        m.put("type", type);
        m.put("setDetailsVos", details);
        return m;
    }

    private static Map<String, Object> detail(String title, int id) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("detailId", id);
        m.put("title", title);
        m.put("bannerPath", "");
        m.put("jumpSourceId", id);
        m.put("jumpType", 1);
        m.put("hasPermission", 1);
        m.put("studyNumber", 0);
        m.put("price", 0);
        return m;
    }

    private static Map<String, Object> category(int id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("categoryName", name);
        m.put("isCheck", false);
        return m;
    }

    private static Map<String, Object> file(int id, int category, String name, String companyId, int permission) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("categoryId", category);
        m.put("companyId", companyId);
        m.put("fileName", name);
        String ext = name.substring(name.lastIndexOf('.') + 1);
        m.put("fileExtension", ext);
        m.put("fileType", ext);
        m.put("filePath", "files/" + id + "/" + name);
        m.put("fileSize", 1024 * id);
        m.put("fileSizeName", id + "KB");
        m.put("permissionType", permission);
        m.put("downloadTimes", 0);
        m.put("downloadPoints", 0);
        m.put("status", 0);
        return m;
    }

    private static Map<String, Object> exam(int id, String companyId, String name, int status) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("examPlanId", id);
        m.put("companyId", companyId);
        m.put("name", name);
        m.put("status", status);
        // An open plan: it began two weeks ago and ends in a month, whatever day the server runs.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA);
        long day = 24L * 60 * 60 * 1000;
        m.put("startDate", format.format(new java.util.Date(System.currentTimeMillis() - 14 * day)));
        m.put("endDate", format.format(new java.util.Date(System.currentTimeMillis() + 30 * day)));
        m.put("examTimeLength", 60);
        m.put("questionCount", 20);
        m.put("examAllowCount", 3);
        m.put("canExamCount", status == 1 ? 3 : 0);
        m.put("answerScore", 0.0);
        m.put("examIntro", "");
        return m;
    }

    private static Map<String, Object> course(int id, String companyId, String name, int category, int type) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("companyId", companyId);
        m.put("categoryId", category);
        m.put("name", name);
        m.put("courseName", name);
        m.put("type", type);
        m.put("introduction", "<p>" + name + "</p>");
        m.put("courseCount", 1);
        m.put("createTime", String.format("2026-01-%02d 09:00:00", id % 28 + 1));
        m.put("updateTime", m.get("createTime"));
        m.put("bannerPath", "");
        m.put("sectionCount", 1);
        m.put("studyTimes", 0);
        m.put("hasPermission", 1);
        m.put("status", 0);
        return m;
    }

    /** A course with its book: one section holding one lesson, nothing browsed or finished yet. */
    private static Map<String, Object> courseDetails(Map<String, Object> course) {
        int id = (int) course.get("id");
        Map<String, Object> lesson = new LinkedHashMap<>();
        lesson.put("id", id * 100 + 1);
        lesson.put("bookId", id);
        lesson.put("sectionId", id * 10 + 1);
        lesson.put("contentTitle", course.get("name") + "（上）");
        lesson.put("teachingType", 1);
        lesson.put("sortNum", 1);
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("id", id * 10 + 1);
        section.put("bookId", id);
        section.put("sectionName", "第一章");
        section.put("sortNum", 1);
        section.put("sectionDetailList", Arrays.asList(lesson));
        Map<String, Object> book = new LinkedHashMap<>();
        book.put("id", id);
        book.put("companyId", course.get("companyId"));
        book.put("sectionList", Arrays.asList(section));
        book.put("lastBrowseId", 0);
        book.put("finishLearningSign", 0);
        Map<String, Object> m = new LinkedHashMap<>(course);
        m.put("bookId", id);
        m.put("book", book);
        m.put("learningFinished", 0);
        m.put("contributorList", new ArrayList<>());
        return m;
    }

    private static Map<String, Object> certificate(int id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("certificateName", name);
        m.put("backgroundPic", "");
        m.put("getTime", "2026-06-01 10:00:00");
        m.put("certificationBody", "培训中心");
        m.put("sn", "C" + (1000 + id));
        m.put("status", 1);
        m.put("certCount", 1);
        return m;
    }

    private static Map<String, Object> subject(int id, int sheet, int type, String question, List<Map<String, Object>> options) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("index", id);
        m.put("id", id);
        m.put("questionId", id);
        m.put("answerId", sheet);
        m.put("answer", "");
        m.put("questionType", type);
        m.put("question", question);
        m.put("questionScore", 50.0);
        m.put("optionList", options);
        m.put("imagePathList", new ArrayList<>());
        return m;
    }

    private static Map<String, Object> option(int id, int questionId, String name, String value, int right) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("questionId", questionId);
        m.put("optionName", name);
        m.put("optionValue", value);
        m.put("isRight", right);
        m.put("isCheck", false);
        return m;
    }

    private static int num(Backend.Request r, String name, int fallback) {
        String v = r.param(name);
        return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
    }

    /** A page of rows ({code, msg, rows, total}); asData puts the page's rows in data.modelList instead. */
    private static Map<String, Object> page(List<Map<String, Object>> all, int pageNum, int pageSize, boolean asData) {
        int from = Math.min(all.size(), (pageNum - 1) * pageSize);
        List<Map<String, Object>> rows = new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
        if (asData) {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("modelList", rows);
            return ok(data);
        }
        Map<String, Object> m = ok(null);
        m.put("rows", rows);
        m.put("total", all.size());
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", "操作成功");
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> fail(int code, String msg) {
        Map<String, Object> m = ok(null);
        m.put("code", code);
        m.put("msg", msg);
        return m;
    }
}
