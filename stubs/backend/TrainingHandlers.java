/*
 * Builds one Data of seeded maps from the Store's companies, users and clock, then binds the
 * training routes on the Backend, most of them behind ShellHandlers.authed and scoped to the
 * user's main company. The ticket login wraps whatever handler is already bound to
 * auth/oauth/token and adds a staff record to a successful reply. The handlers share and change
 * the Data: downloads raise a file's count, an exam goes from createSubject (a new answer sheet)
 * through answer (marking, one attempt fewer) to the history and analysis of finished sheets, and
 * learning saves feed the records, daily minutes and plan progress. Each reply is a code/msg map
 * made by ok, fail or page.
 */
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
        /**
         * The answer sheets made out, by id: each attempt's exam, user, start and end (server
         * time), answers by question and score.
         */
        final Map<Integer, Map<String, Object>> sheets = new java.util.concurrent.ConcurrentHashMap<>();
        /** Certificates by user id. */
        final Map<String, List<Map<String, Object>>> certificates = new LinkedHashMap<>();
        /** Training plans of the companies; each lists its courses. */
        final List<Map<String, Object>> plans = new ArrayList<>();
        /** What each user learned (by user id): one record per course or plan, last browsed first. */
        final Map<String, List<Map<String, Object>>> learned = new LinkedHashMap<>();
        /** Seconds each user learned, by day (yyyy-MM-dd). */
        final Map<String, Map<String, Long>> learnedOn = new LinkedHashMap<>();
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
                // The file's whole address, which the viewer downloads from.
                Map<String, Object> reply = new LinkedHashMap<>(f);
                reply.put("filePath", b.url() + f.get("filePath"));
                return ok(reply);
            }
            return fail(500, "文件不存在");
        }));
        // A file of the centre: a one-page PDF naming it, or its name as text for another type.
        b.on("GET", T + "files/*", r -> {
            for (Map<String, Object> f : d.files) {
                if (!r.path.equals(f.get("filePath"))) continue;
                String name = (String) f.get("fileName");
                return new Backend.Bytes(name.endsWith(".pdf") ? "application/pdf" : "application/octet-stream", name.endsWith(".pdf")
                        ? HrHandlers.Contracts.pdf("File " + f.get("id")) : name.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            }
            return new Backend.Status(404, "NoSuchKey");
        });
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
        // counts one attempt less. An attempt passes with 60 of the paper's 100 (a mark chosen here).
        b.on("GET", T + "exam/createSubject", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> exam = exam(d, u, r.param("examId"));
            if (exam == null) return fail(500, "考试不存在");
            if ((int) exam.get("canExamCount") <= 0) return fail(500, "考试次数已用完");
            int sheet = d.sheets.size() + 1;
            Map<String, Object> attempt = new LinkedHashMap<>();
            attempt.put("exam", exam);
            attempt.put("user", u.id);
            attempt.put("start", s.now());
            d.sheets.put(sheet, attempt);
            Map<String, Object> paper = new LinkedHashMap<>();
            paper.put("examAnswerId", sheet);
            paper.put("examIntro", exam.get("examIntro"));
            paper.put("selectScoreStandard", "每题50分");
            paper.put("examTimeLength", exam.get("examTimeLength"));
            paper.put("list", paper(sheet));
            return ok(paper);
        }));
        b.on("GET", T + "exam/startExam", r -> ShellHandlers.authed(s, r, u ->
                d.sheets.containsKey(num(r, "examAnswerId", -1)) ? ok(null) : fail(500, "答卷不存在")));
        b.on("POST", T + "exam/answer", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> attempt = d.sheets.get(num(r, "answerId", -1));
            if (attempt == null || !u.id.equals(attempt.get("user")) || attempt.containsKey("end")) return fail(500, "答卷不存在");
            @SuppressWarnings("unchecked") Map<String, Object> exam = (Map<String, Object>) attempt.get("exam");
            Map<Integer, String> answers = new LinkedHashMap<>();
            for (com.google.gson.JsonElement e : r.json.getAsJsonArray("answerList")) {
                com.google.gson.JsonObject a = e.getAsJsonObject();
                answers.put(a.get("questionId").getAsInt(), a.get("userAnswer").getAsString());
            }
            int score = mark(1, answers.get(1)) + mark(2, answers.get(2));
            long end = s.now();
            attempt.put("answers", answers);
            attempt.put("score", score);
            attempt.put("end", end);
            exam.put("canExamCount", (int) exam.get("canExamCount") - 1);
            exam.put("score", score);
            exam.put("answerScore", Math.max(score, ((Number) exam.get("answerScore")).doubleValue()));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("createTime", time(end));
            result.put("name", exam.get("name"));
            result.put("useTime", duration((long) attempt.get("start"), end));
            return ok(result);
        }));
        // The user's attempts at an exam, newest first, with the best score.
        b.on("GET", T + "exam/getUserExamHistory", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> exam = exam(d, u, r.param("examPlanId"));
            if (exam == null) return fail(500, "考试不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            Integer best = null;
            for (Map.Entry<Integer, Map<String, Object>> e : new java.util.TreeMap<>(d.sheets).descendingMap().entrySet()) {
                Map<String, Object> a = e.getValue();
                if (a.get("exam") != exam || !u.id.equals(a.get("user")) || !a.containsKey("end")) continue;
                int score = (int) a.get("score");
                best = best == null ? score : Math.max(best, score);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", e.getKey());
                row.put("examPlanId", exam.get("examPlanId"));
                row.put("answerStartDate", time((long) a.get("start")));
                row.put("answerEndDate", time((long) a.get("end")));
                row.put("answerScore", (double) score);
                row.put("isPass", score >= 60 ? 1 : 0);
                row.put("useTime", duration((long) a.get("start"), (long) a.get("end")));
                list.add(row);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("endDate", exam.get("endDate"));
            m.put("examAllowCount", exam.get("examAllowCount"));
            m.put("examTimeLength", exam.get("examTimeLength"));
            m.put("subjectCount", 2);
            m.put("score", 100.0);
            m.put("finalScore", best == null ? null : (double) best);
            m.put("isPass", best == null ? null : best >= 60 ? 1 : 0);
            m.put("list", list);
            return ok(m);
        }));
        // An attempt's paper with the user's answers and marks, and the score by question type.
        b.on("GET", T + "exam/getUserExamAnalysis", r -> ShellHandlers.authed(s, r, u -> {
            int sheet = num(r, "answerId", -1);
            Map<String, Object> a = d.sheets.get(sheet);
            if (a == null || !u.id.equals(a.get("user")) || !a.containsKey("end")) return fail(500, "答卷不存在");
            @SuppressWarnings("unchecked") Map<Integer, String> answers = (Map<Integer, String>) a.get("answers");
            List<Map<String, Object>> groups = paper(sheet);
            List<Map<String, Object>> scores = new ArrayList<>();
            for (Map<String, Object> group : groups) {
                int typeScore = 0, answered = 0;
                @SuppressWarnings("unchecked") List<Map<String, Object>> subjects = (List<Map<String, Object>>) group.get("subjectList");
                for (Map<String, Object> subject : subjects) {
                    int id = (int) subject.get("questionId");
                    String answer = answers.get(id);
                    subject.put("userAnswer", answer == null ? "" : answer);
                    subject.put("userScore", mark(id, answer));
                    // The right answer: a choice's right option ids, a blank's right words.
                    List<String> right = new ArrayList<>();
                    @SuppressWarnings("unchecked") List<Map<String, Object>> options = (List<Map<String, Object>>) subject.get("optionList");
                    for (Map<String, Object> o : options) {
                        if ((int) o.get("isRight") == 1) right.add(String.valueOf((int) subject.get("questionType") == 4 ? o.get("optionValue") : o.get("id")));
                    }
                    subject.put("answer", String.join(",", right));
                    subject.put("optionName", String.join(",", right));
                    typeScore += mark(id, answer);
                    if (answer != null && !answer.trim().isEmpty()) answered++;
                }
                Map<String, Object> score = new LinkedHashMap<>();
                score.put("questionType", group.get("questionType"));
                score.put("questionCount", subjects.size());
                score.put("answerCount", answered);
                score.put("score", typeScore);
                scores.add(score);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", groups);
            m.put("scoreList", scores);
            m.put("canExamCount", ((Map<?, ?>) a.get("exam")).get("canExamCount"));
            return ok(m);
        }));
        // A certificate's details, and its picture drawn from them (as Base64, and as an image
        // at certPerson/certificateImage?id=, a path chosen here).
        b.on("GET", T + "certPerson/showCertificateDetailList", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> cert = certificateOf(d, u, r.param("id"));
            if (cert == null) return fail(500, "证书不存在");
            Map<String, Object> detail = new LinkedHashMap<>(cert);
            detail.put("backgroundPic", b.url() + T + "certPerson/certificateImage?id=" + cert.get("id"));
            detail.put("userName", u.name);
            detail.put("userId", u.id);
            detail.put("certificateRemark", u.name + "于" + cert.get("getTime") + "获得" + cert.get("certificateName") + "，证书编号" + cert.get("sn") + "，由" + cert.get("certificationBody") + "颁发。");
            return page(new ArrayList<>(Arrays.asList(detail)), 1, 1, false);
        }));
        b.on("GET", T + "certPerson/exportCertificateImage", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Object> cert = certificateOf(d, u, r.param("id"));
            if (cert == null) return fail(500, "证书不存在");
            return ok(java.util.Base64.getEncoder().encodeToString(certificateImage(cert, u.name)));
        }));
        b.on("GET", T + "certPerson/certificateImage", r -> {
            for (Store.User u : s.users.values()) {
                Map<String, Object> cert = certificateOf(d, u, r.param("id"));
                if (cert != null) return new Backend.Bytes("image/png", certificateImage(cert, u.name));
            }
            return new Backend.Status(404, fail(404, "证书不存在"));
        });
        // A home module's items page by page ("更多").
        b.on("POST", T + "appScheme/selectMore", r -> ShellHandlers.authed(s, r, u -> {
            for (Map<String, Object> module : companyModules(d, r, u)) {
                if (!String.valueOf(module.get("settingId")).equals(r.param("settingId"))) continue;
                @SuppressWarnings("unchecked") List<Map<String, Object>> items = (List<Map<String, Object>>) module.get("setDetailsVos");
                return page(items, num(r, "pageNum", 1), num(r, "pageSize", 10), false);
            }
            return fail(500, "模块不存在");
        }));
        // Learning: each save of a course, knowledge or plan keeps the user's record of it (last
        // browsed, time learned, progress) and the time learned that day.
        b.on("POST", T + "learning/saveCourseLearningInfo", r -> ShellHandlers.authed(s, r, u -> learned(s, d, r, u, 0)));
        b.on("POST", T + "learning/saveLearningInfo", r -> ShellHandlers.authed(s, r, u -> learned(s, d, r, u, 0)));
        b.on("POST", T + "learning/saveTrainLearningInfo", r -> ShellHandlers.authed(s, r, u -> learned(s, d, r, u, 1)));
        b.on("POST", T + "learning/showUserLearnRecordsPage", r -> ShellHandlers.authed(s, r, u ->
                page(d.learned.getOrDefault(u.id, new ArrayList<>()), num(r, "pageNum", 1), num(r, "pageSize", 10), false)));
        // Minutes learned (whole minutes, rounded up) today, this week (from Monday), in all, and
        // on each of the last seven days.
        b.on("GET", T + "learning/showUserLearningLengthsChart", r -> ShellHandlers.authed(s, r, u -> {
            Map<String, Long> days = d.learnedOn.getOrDefault(u.id, new LinkedHashMap<>());
            java.time.LocalDate today = java.time.Instant.ofEpochMilli(s.now()).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
            java.time.LocalDate monday = today.with(java.time.DayOfWeek.MONDAY);
            long week = 0, total = 0;
            for (Map.Entry<String, Long> e : days.entrySet()) {
                total += e.getValue();
                if (!java.time.LocalDate.parse(e.getKey()).isBefore(monday)) week += e.getValue();
            }
            List<Map<String, Object>> chart = new ArrayList<>();
            for (int i = 6; i >= 0; i--) {
                java.time.LocalDate day = today.minusDays(i);
                Map<String, Object> point = new LinkedHashMap<>();
                point.put("date", String.format(java.util.Locale.ROOT, "%02d-%02d", day.getMonthValue(), day.getDayOfMonth()));
                point.put("time", minutes(days.getOrDefault(day.toString(), 0L)));
                chart.add(point);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("todayLearnTime", minutes(days.getOrDefault(today.toString(), 0L)));
            m.put("weekLearnTime", minutes(week));
            m.put("totalLearnTime", minutes(total));
            m.put("chartDataList", chart);
            return ok(m);
        }));
        // The user's training plans of a status: 1 under way, 2 finished (every course learned
        // to the end), 3 over (past their end, unfinished).
        b.on("POST", T + "trainingPlanPerson/getTrainingPlanByUserStatus", r -> ShellHandlers.authed(s, r, u -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> plan : d.plans) {
                if (!plan.get("companyId").equals(u.mainCompanyId)) continue;
                Map<String, Object> row = planRow(s, d, plan, u);
                if (String.valueOf(row.get("status")).equals(r.param("status"))) rows.add(row);
            }
            return page(rows, num(r, "pageNum", 1), num(r, "pageSize", 10), false);
        }));
        b.on("GET", T + "trainingPlanPerson/getTrainingPlanById", r -> ShellHandlers.authed(s, r, u -> {
            for (Map<String, Object> plan : d.plans) {
                if (!String.valueOf(plan.get("id")).equals(r.param("id")) || !plan.get("companyId").equals(u.mainCompanyId)) continue;
                return ok(planDetails(d, plan));
            }
            return fail(500, "培训不存在");
        }));
        // A lesson of a course (its id, as the course's catalogue gives it): a video lesson.
        b.on("GET", T + "knowledge/getDetailInfoById", r -> ShellHandlers.authed(s, r, u -> {
            int id = num(r, "id", -1);
            for (Map<String, Object> c : d.courses) {
                if ((int) c.get("id") * 100 + 1 != id || !c.get("companyId").equals(u.mainCompanyId)) continue;
                Map<String, Object> lesson = lesson(c);
                lesson.put("knowledgeId", c.get("id"));
                lesson.put("knowledgeType", 2);
                lesson.put("videoPath", "");
                lesson.put("viewProgress", 0);
                lesson.put("isFirstView", true);
                return ok(lesson);
            }
            return fail(500, "课时不存在");
        }));
        // The trial job training (jobTraining/getUserToken/<phone>): the user's training page, or
        // none. Northwind Trading's staff have one (a value chosen here).
        b.on("POST", T + "jobTraining/getUserToken/*", r -> ShellHandlers.authed(s, r, u -> {
            String phone = r.path.substring(r.path.lastIndexOf('/') + 1);
            if (!u.phone.equals(phone)) return fail(403, "无权查询");
            Map<String, Object> data = new LinkedHashMap<>();
            if ("c1".equals(u.mainCompanyId)) {
                data.put("resultData", java.util.Collections.singletonMap("jump", b.url() + "h5/jobTraining?userId=" + u.id));
            }
            return ok(data);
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
        // Each company's plans: one under way (the first two courses), one over last month.
        long day = 24L * 60 * 60 * 1000;
        for (Store.Company c : s.companies.values()) {
            List<Integer> ids = new ArrayList<>();
            for (Map<String, Object> course : d.courses) {
                if (course.get("companyId").equals(c.id) && ids.size() < 2) ids.add((Integer) course.get("id"));
            }
            d.plans.add(plan(d.plans.size() + 1, c.id, "新员工入职培训", time(s.now() - 7 * day), time(s.now() + 30 * day), ids));
            d.plans.add(plan(d.plans.size() + 1, c.id, "安全生产月", time(s.now() - 60 * day), time(s.now() - 30 * day), ids.subList(0, 1)));
        }
        for (Store.User u : s.users.values()) {
            List<Map<String, Object>> certs = new ArrayList<>();
            certs.add(certificate(certs.size() + 1, "岗位资格证书"));
            d.certificates.put(u.id, certs);
        }
        return d;
    }

    private static Map<String, Object> plan(int id, String companyId, String name, String begin, String end, List<Integer> courses) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("companyId", companyId);
        m.put("name", name);
        m.put("bannerPath", "");
        m.put("beginTime", begin);
        m.put("endTime", end);
        m.put("learnPersonAmt", 12);
        m.put("courses", new ArrayList<>(courses));
        return m;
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
        m.put("filePath", T + "files/" + id + "." + ext);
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
        int questions = 0;
        for (Map<String, Object> group : paper(0)) questions += ((List<?>) group.get("subjectList")).size();
        m.put("questionCount", questions);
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

    /** A course's one lesson. */
    private static Map<String, Object> lesson(Map<String, Object> course) {
        int id = (int) course.get("id");
        Map<String, Object> lesson = new LinkedHashMap<>();
        lesson.put("id", id * 100 + 1);
        lesson.put("bookId", id);
        lesson.put("sectionId", id * 10 + 1);
        lesson.put("contentTitle", course.get("name") + "（上）");
        lesson.put("teachingType", 1);
        lesson.put("sortNum", 1);
        return lesson;
    }

    /** A course with its book: one section holding one lesson, nothing browsed or finished yet. */
    private static Map<String, Object> courseDetails(Map<String, Object> course) {
        int id = (int) course.get("id");
        Map<String, Object> lesson = lesson(course);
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
        // A video knowledge plays its file (an id chosen here).
        m.put("videoFileId", (int) course.get("type") == 2 ? "V" + id : null);
        m.put("contributorList", new ArrayList<>());
        return m;
    }

    /** An exam plan of the user's company, or null. */
    private static Map<String, Object> exam(Data d, Store.User u, String examPlanId) {
        for (Map<String, Object> e : d.exams) {
            if (String.valueOf(e.get("examPlanId")).equals(examPlanId) && e.get("companyId").equals(u.mainCompanyId)) return e;
        }
        return null;
    }

    /** The paper of an answer sheet: a single choice (question 1), then a blank (question 2). */
    private static List<Map<String, Object>> paper(int sheet) {
        Map<String, Object> choice = new LinkedHashMap<>();
        choice.put("questionType", 1);
        choice.put("subjectList", new ArrayList<>(Arrays.asList(subject(1, sheet, 1, "劳动合同应当采用哪种形式订立？",
                Arrays.asList(option(11, 1, "A", "书面形式", 1), option(12, 1, "B", "口头约定", 0))))));
        Map<String, Object> blank = new LinkedHashMap<>();
        blank.put("questionType", 4);
        blank.put("subjectList", new ArrayList<>(Arrays.asList(subject(2, sheet, 4, "试用期最长不得超过___个月。",
                Arrays.asList(option(21, 2, "", "6", 1))))));
        return new ArrayList<>(Arrays.asList(choice, blank));
    }

    /** The mark of an answer: question 1's right option is 11, question 2's blank is "6"; 50 each. */
    private static int mark(int question, String answer) {
        if (answer == null) return 0;
        if (question == 1) return answer.equals("11") ? 50 : 0;
        return answer.trim().equals("6") ? 50 : 0;
    }

    private static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date(millis));
    }

    /** The time an attempt took: "N分M秒", or "M秒" under a minute. */
    private static String duration(long from, long to) {
        long seconds = Math.max(0, (to - from) / 1000);
        return seconds < 60 ? seconds + "秒" : seconds / 60 + "分" + seconds % 60 + "秒";
    }

    private static long minutes(long seconds) {
        return (seconds + 59) / 60;
    }

    /** A certificate of the user, or null. */
    private static Map<String, Object> certificateOf(Data d, Store.User u, String id) {
        for (Map<String, Object> c : d.certificates.getOrDefault(u.id, new ArrayList<>())) {
            if (String.valueOf(c.get("id")).equals(id)) return c;
        }
        return null;
    }

    /** The certificate's picture (PNG): a framed card with its name, holder, number and date. */
    static byte[] certificateImage(Map<String, Object> cert, String holder) throws java.io.IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(600, 400, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0xFFF8E7));
        g.fillRect(0, 0, 600, 400);
        g.setColor(new java.awt.Color(0xB8860B));
        g.setStroke(new java.awt.BasicStroke(8));
        g.drawRect(16, 16, 568, 368);
        g.setColor(java.awt.Color.DARK_GRAY);
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.BOLD, 32));
        g.drawString(String.valueOf(cert.get("certificateName")), 60, 120);
        g.setFont(new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 22));
        g.drawString(holder, 60, 190);
        g.drawString("No. " + cert.get("sn"), 60, 240);
        g.drawString(String.valueOf(cert.get("getTime")).substring(0, 10), 60, 290);
        g.drawString(String.valueOf(cert.get("certificationBody")), 60, 340);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /**
     * Keeps what a save says of a course (learnType 0) or a plan (1) in the user's record of it:
     * browsed now, the seconds learned added (also to today's), the progress and whether it was
     * learned to the end.
     */
    private static Object learned(Store s, Data d, Backend.Request r, Store.User u, int learnType) {
        int learnId = num(r, "learnId", -1);
        String title = null;
        for (Map<String, Object> item : learnType == 0 ? d.courses : d.plans) {
            if ((int) item.get("id") == learnId && item.get("companyId").equals(u.mainCompanyId)) title = String.valueOf(item.get("name"));
        }
        if (title == null) return fail(500, learnType == 0 ? "课程不存在" : "培训不存在");
        List<Map<String, Object>> records = d.learned.computeIfAbsent(u.id, k -> new ArrayList<>());
        Map<String, Object> rec = null;
        for (Map<String, Object> x : records) {
            if ((int) x.get("learnId") == learnId && (int) x.get("learnType") == learnType) rec = x;
        }
        if (rec == null) {
            rec = new LinkedHashMap<>();
            rec.put("id", records.size() + 1);
            rec.put("learnId", learnId);
            rec.put("learnType", learnType);
            rec.put("title", title);
            rec.put("banner", "");
            rec.put("createTime", time(s.now()));
            rec.put("userId", u.id);
            rec.put("learnTime", 0);
            rec.put("progress", 0);
            rec.put("isFinishLearning", 0);
            rec.put("courseStatus", 1);
            rec.put("trainStatus", 1);
        } else {
            records.remove(rec);
        }
        records.add(0, rec);
        long seconds = Math.max(0, num(r, "learnTime", 0));
        boolean finished = num(r, "isFinishLearning", 0) == 1 || (int) rec.get("isFinishLearning") == 1;
        rec.put("lastBrowseTime", time(s.now()).substring(0, 16));
        rec.put("learnTime", (int) rec.get("learnTime") + (int) seconds);
        rec.put("contentTitle", r.param("contentTitle"));
        rec.put("sectionDetailId", num(r, "sectionDetailId", 0));
        rec.put("isFinishLearning", finished ? 1 : 0);
        rec.put("progress", finished ? 100 : Math.max((int) rec.get("progress"), num(r, "sectionDetailProgress", 0)));
        String day = java.time.Instant.ofEpochMilli(s.now()).atZone(java.time.ZoneId.systemDefault()).toLocalDate().toString();
        d.learnedOn.computeIfAbsent(u.id, k -> new LinkedHashMap<>()).merge(day, seconds, Long::sum);
        return ok(null);
    }

    /** A plan as the user's list shows it: progress is the share of its courses learned to the end. */
    private static Map<String, Object> planRow(Store s, Data d, Map<String, Object> plan, Store.User u) {
        @SuppressWarnings("unchecked") List<Integer> courses = (List<Integer>) plan.get("courses");
        int finished = 0;
        for (Map<String, Object> x : d.learned.getOrDefault(u.id, new ArrayList<>())) {
            if ((int) x.get("learnType") == 0 && courses.contains((Integer) x.get("learnId")) && (int) x.get("isFinishLearning") == 1) finished++;
        }
        int progress = courses.isEmpty() ? 0 : finished * 100 / courses.size();
        boolean over = String.valueOf(plan.get("endTime")).compareTo(time(s.now())) < 0;
        Map<String, Object> row = new LinkedHashMap<>(plan);
        row.remove("courses");
        row.put("trainingId", plan.get("id"));
        row.put("progressBar", progress);
        row.put("knowledgeAmt", courses.size());
        row.put("examAmt", 0);
        row.put("completeStandard", 0);
        row.put("status", progress == 100 ? 2 : over ? 3 : 1);
        return row;
    }

    /** A plan's details: its courses as the lessons of one section. */
    private static Map<String, Object> planDetails(Data d, Map<String, Object> plan) {
        @SuppressWarnings("unchecked") List<Integer> courses = (List<Integer>) plan.get("courses");
        int id = (int) plan.get("id");
        List<Map<String, Object>> lessons = new ArrayList<>();
        for (Map<String, Object> c : d.courses) {
            if (courses.contains((Integer) c.get("id"))) lessons.add(lesson(c));
        }
        Map<String, Object> section = new LinkedHashMap<>();
        section.put("id", id * 10 + 1);
        section.put("bookId", id);
        section.put("sectionName", "培训课程");
        section.put("sortNum", 1);
        section.put("sectionDetailList", lessons);
        Map<String, Object> book = new LinkedHashMap<>();
        book.put("id", id);
        book.put("companyId", plan.get("companyId"));
        book.put("sectionList", Arrays.asList(section));
        book.put("lastBrowseId", 0);
        book.put("finishLearningSign", 0);
        Map<String, Object> m = new LinkedHashMap<>(plan);
        m.remove("courses");
        m.put("startTime", plan.get("beginTime"));
        m.put("courseCount", lessons.size());
        m.put("totalCount", plan.get("learnPersonAmt"));
        m.put("description", "<p>" + plan.get("name") + "</p>");
        m.put("bookVo", book);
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
        m.put("status", 0);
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
