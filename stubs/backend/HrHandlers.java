package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The HRM calls. Attendance: a clock-in is kept with its time, place and photo, and the day's
 * record lists the clock-ins of that employee and day. Approvals: an approval started from a
 * template walks its approver nodes; each shows in its approvers' to-do lists until they act on it.
 */
public final class HrHandlers {

    private HrHandlers() {
    }

    /** One clock-in. */
    static final class SignRecord {
        final String employeeCode;
        final String companyCode;
        final String assessmentDate;
        final long signTime;
        final String signAddress;
        final String signLongitude;
        final String signLatitude;
        final String photoUrl;
        final int isSignScope;
        final String assessmentRecordCode;

        SignRecord(Backend.Request r, long now) {
            employeeCode = r.param("employeeCode");
            companyCode = r.param("companyCode");
            assessmentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(now));
            signTime = now;
            signAddress = r.param("signAddress");
            signLongitude = r.param("signLongitude");
            signLatitude = r.param("signLatitude");
            photoUrl = r.param("photoUrl");
            isSignScope = "1".equals(r.param("isSignScope")) ? 1 : 0;
            assessmentRecordCode = r.param("assessmentRecordCode");
        }
    }

    /** Every company's schedule: Monday to Friday, 09:00 to 18:00 (minutes of the day). */
    static final int WORK_START = 9 * 60;
    static final int WORK_END = 18 * 60;

    /**
     * One employee's month against the schedule, up to the stand-in's today: workdays come late
     * (first clock-in after the start), left early (last of two or more clock-ins before the end),
     * without a clock-out (one clock-in on a day that is over) and absent (a past workday without
     * a clock-in); days with a clock-in, and the hours from the first to the last clock-in.
     */
    static final class MonthResult {
        int late;
        int early;
        int missSign;
        int absent;
        int days;
        double hours;

        MonthResult(List<SignRecord> signs, String employee, String company, String month, long now) {
            if (month == null || !month.matches("\\d{4}-\\d{2}")) return;
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(now));
            Map<String, List<Long>> byDay = new HashMap<>();
            for (SignRecord s : signs) {
                if (s.employeeCode.equals(employee) && s.companyCode.equals(company) && s.assessmentDate.startsWith(month)) {
                    byDay.computeIfAbsent(s.assessmentDate, k -> new ArrayList<>()).add(s.signTime);
                }
            }
            java.time.YearMonth ym = java.time.YearMonth.parse(month);
            for (int d = 1; d <= ym.lengthOfMonth(); d++) {
                java.time.LocalDate day = ym.atDay(d);
                String date = day.toString();
                if (date.compareTo(today) > 0) break;
                List<Long> times = byDay.getOrDefault(date, new ArrayList<>());
                java.util.Collections.sort(times);
                boolean over = date.compareTo(today) < 0;
                if (!times.isEmpty()) {
                    days++;
                    hours += (times.get(times.size() - 1) - times.get(0)) / 3_600_000.0;
                }
                if (day.getDayOfWeek().getValue() >= 6) continue;
                if (times.isEmpty()) {
                    if (over) absent++;
                    continue;
                }
                if (minute(times.get(0)) > WORK_START) late++;
                if (times.size() == 1) {
                    if (over) missSign++;
                } else if (minute(times.get(times.size() - 1)) < WORK_END) {
                    early++;
                }
            }
        }

        private static int minute(long time) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            c.setTimeInMillis(time);
            return c.get(java.util.Calendar.HOUR_OF_DAY) * 60 + c.get(java.util.Calendar.MINUTE);
        }
    }

    /** A date as yyyy-MM-dd, or as MM-dd (the home's week): that day of the year nearest today. */
    static Date day(SimpleDateFormat f, String date) throws java.text.ParseException {
        if (date == null || !date.matches("\\d{2}-\\d{2}")) return f.parse(date);
        java.time.LocalDate today = java.time.LocalDate.now();
        java.time.LocalDate d = java.time.MonthDay.parse("--" + date).atYear(today.getYear());
        if (d.isAfter(today.plusMonths(6))) d = d.minusYears(1);
        else if (d.isBefore(today.minusMonths(6))) d = d.plusYears(1);
        return f.parse(d.toString());
    }

    static void register(Backend b) {
        List<SignRecord> signs = new ArrayList<>();
        Map<String, Approvals.Approval> approvals = new LinkedHashMap<>();
        java.util.Set<String> cancelled = new java.util.HashSet<>();

        b.on("POST", "hrm-assessment/assessmentSign/v1.0/sign", r -> {
            if (r.param("employeeCode") == null || r.param("companyCode") == null) {
                return Replies.fail(400, "缺少员工或企业");
            }
            SignRecord record = new SignRecord(r, b.store.now());
            signs.add(record);
            Map<String, Object> daka = new LinkedHashMap<>();
            daka.put("signTime", record.signTime);
            // 4 is a clock-in outside the allowed area, 1 a normal one.
            daka.put("signStatus", record.isSignScope == 1 ? "1" : "4");
            return Replies.ok(daka);
        });

        b.on("POST", "hrm-assessment/assessmentRecord/v1.0/queryDayRecordList", r -> {
            String employee = r.param("employeeCode");
            String company = r.param("companyCode");
            String date = r.param("assessmentDate");
            List<Map<String, Object>> infos = new ArrayList<>();
            for (SignRecord s : signs) {
                if (s.employeeCode.equals(employee) && s.companyCode.equals(company) && s.assessmentDate.equals(date)) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("signTime", s.signTime);
                    info.put("signAddress", s.signAddress);
                    info.put("photoUrl", s.photoUrl);
                    info.put("assessmentDate", s.assessmentDate);
                    info.put("isSignScope", s.isSignScope);
                    info.put("assessmentStatus", s.isSignScope == 1 ? "1" : "4");
                    infos.add(info);
                }
            }
            Map<String, Object> day = new LinkedHashMap<>();
            day.put("companyCode", company);
            day.put("signRecordInfos", infos);
            return Replies.ok(day);
        });
    

        // The team's day: the company's employees, how many clocked in that day, and those who
        // did in the order of their first clock-in (advanceTime: minutes before 09:00).
        b.on("POST", "hrm-assessment/assessmentStatistic/v1.0/queryTeamDayStatistic", r -> {
            String company = r.param("companyCode");
            String date = r.param("assessmentDate");
            Map<String, Store.User> team = new LinkedHashMap<>();
            for (Store.User u : b.store.users.values()) if (HrmLogin.company(u, company) != null) team.put(company + "-" + u.id, u);
            Map<String, SignRecord> first = new LinkedHashMap<>();
            for (SignRecord s : signs) {
                if (s.companyCode.equals(company) && s.assessmentDate.equals(date) && team.containsKey(s.employeeCode)) first.putIfAbsent(s.employeeCode, s);
            }
            List<Map<String, Object>> rank = new ArrayList<>();
            first.values().stream().sorted(java.util.Comparator.comparingLong(s -> s.signTime)).forEach(s -> {
                java.util.Calendar nine = java.util.Calendar.getInstance();
                nine.setTimeInMillis(s.signTime);
                nine.set(java.util.Calendar.HOUR_OF_DAY, 9);
                nine.set(java.util.Calendar.MINUTE, 0);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("employeeName", team.get(s.employeeCode).name);
                row.put("advanceTime", Math.max(0, (nine.getTimeInMillis() - s.signTime) / 60_000));
                rank.add(row);
            });
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("totalNum", team.size());
            data.put("signNum", first.size());
            data.put("rankTeamDay", rank);
            return Replies.ok(data);
        });

        // The HRM home's rankings: the day list holds the company's employees who clocked in today,
        // by first clock-in; the month list those who clocked in this month, by hours (first to
        // last clock-in of each day), each with its likes and whether the asking employee gave one.
        // A row's likeCode is "<employeeCode>@<month>" (chosen here).
        Map<String, java.util.Set<String>> likes = new HashMap<>();
        b.on("POST", "hrm-assessment/assessmentRecord/v1.0/queryDayAndMonthList", r -> HrmLogin.hrm(b.store, r, me -> {
            String company = r.param("companyCode");
            String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(b.store.now()));
            String month = today.substring(0, 7);
            Map<String, SignRecord> first = new LinkedHashMap<>();
            for (SignRecord s : signs) {
                if (s.companyCode.equals(company) && s.assessmentDate.equals(today)) first.putIfAbsent(s.employeeCode, s);
            }
            List<Map<String, Object>> dayList = new ArrayList<>();
            List<Map<String, Object>> monthList = new ArrayList<>();
            for (Store.User u : b.store.users.values()) {
                if (HrmLogin.company(u, company) == null) continue;
                String code = company + "-" + u.id;
                SignRecord s = first.get(code);
                if (s != null) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("companyCode", company);
                    row.put("employeeCode", code);
                    row.put("employeeName", u.name);
                    row.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(s.signTime)));
                    dayList.add(row);
                }
                MonthResult m = new MonthResult(signs, code, company, month, b.store.now());
                if (m.days == 0) continue;
                java.util.Set<String> given = likes.getOrDefault(code + "@" + month, new java.util.HashSet<>());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("companyCode", company);
                row.put("employeeCode", code);
                row.put("employeeName", u.name);
                row.put("time", String.valueOf(Math.round(m.hours * 10) / 10.0));
                row.put("likeCode", code + "@" + month);
                row.put("likeCount", given.size());
                row.put("likeState", given.contains(r.param("employeeCode")) ? 1 : 0);
                monthList.add(row);
            }
            dayList.sort(java.util.Comparator.comparing(row -> (String) row.get("time")));
            monthList.sort(java.util.Comparator.comparingDouble(row -> -Double.parseDouble((String) row.get("time"))));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("dayList", dayList);
            data.put("monthList", monthList);
            return Replies.ok(data);
        }));
        // A like on a month row, once per employee: the row's new like count.
        b.on("POST", "hrm-assessment/assessmentLike/v1.0/queryAssessmentLike", r -> HrmLogin.hrm(b.store, r, me -> {
            String code = r.param("likeCode");
            if (code == null || !code.startsWith(r.param("employeeCodeOther") + "@")) return Replies.fail(400, "点赞对象错误");
            java.util.Set<String> given = likes.computeIfAbsent(code, k -> new java.util.HashSet<>());
            given.add(r.param("employeeCode"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("likeCount", given.size());
            data.put("likeState", 1);
            return Replies.ok(data);
        }));

        // The month's statistics: days with a clock-in, clock-ins inside and outside the allowed
        // area, and one row per clock-in.
        b.on("POST", "hrm-assessment/assessmentStatistic/v1.0/queryEmployeeMonthStatistic", r -> {
            String month = r.param("attendanceMonth");
            java.util.Set<String> days = new java.util.TreeSet<>();
            int normal = 0;
            int field = 0;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (SignRecord s : signs) {
                if (!s.employeeCode.equals(r.param("employeeCode")) || !s.companyCode.equals(r.param("companyCode"))
                        || month == null || !s.assessmentDate.startsWith(month)) continue;
                days.add(s.assessmentDate);
                if (s.isSignScope == 1) normal++; else field++;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("name", s.isSignScope == 1 ? "正常" : "外勤");
                row.put("date", s.assessmentDate);
                row.put("time", new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(s.signTime)));
                rows.add(row);
            }
            Map<String, Object> form = new LinkedHashMap<>();
            form.put("attendanceDaysReal", String.valueOf(days.size()));
            form.put("normalTotal", String.valueOf(normal));
            form.put("fieldWorkerTotal", String.valueOf(field));
            // Late, early and missing clock-ins against the schedule; the month's working days are
            // Monday to Friday, the rest days the weekends.
            MonthResult result = new MonthResult(signs, r.param("employeeCode"), r.param("companyCode"), month, b.store.now());
            form.put("arriveLateTotal", String.valueOf(result.late));
            form.put("leaveEarlyTotal", String.valueOf(result.early));
            form.put("missCardTotal", String.valueOf(result.missSign));
            form.put("abnormalTotal", String.valueOf(result.late + result.early + result.missSign));
            int work = 0;
            int rest = 0;
            if (month != null && month.matches("\\d{4}-\\d{2}")) {
                java.time.YearMonth ym = java.time.YearMonth.parse(month);
                for (int d = 1; d <= ym.lengthOfMonth(); d++) {
                    if (ym.atDay(d).getDayOfWeek().getValue() >= 6) rest++; else work++;
                }
            }
            form.put("attendanceDays", String.valueOf(work));
            form.put("restDays", String.valueOf(rest));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("monthFormVOS", form);
            data.put("monthStatisticVOS", rows);
            return Replies.ok(data);
        });

        // The team's month against the schedule: how many of the company's employees were late,
        // left early, missed a clock-out or were absent at least once, how many clocked in, and
        // their average hours. Going out, business trips and overtime are approvals that the
        // stand-in does not keep: none.
        b.on("POST", "hrm-assessment/assessmentStatistic/v1.0/queryTeamMonthStatistic", r -> {
            String company = r.param("companyCode");
            String month = r.param("assessmentMonth");
            if (company == null || month == null || !month.matches("\\d{4}-\\d{2}")) return Replies.fail(400, "月份错误");
            int late = 0, early = 0, missSign = 0, absent = 0, worked = 0;
            double hours = 0;
            for (Store.User u : b.store.users.values()) {
                if (HrmLogin.company(u, company) == null) continue;
                MonthResult m = new MonthResult(signs, company + "-" + u.id, company, month, b.store.now());
                if (m.late > 0) late++;
                if (m.early > 0) early++;
                if (m.missSign > 0) missSign++;
                if (m.absent > 0) absent++;
                if (m.days > 0) {
                    worked++;
                    hours += m.hours;
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("lateNum", late);
            data.put("earlyLeaveNum", early);
            data.put("missSignNum", missSign);
            data.put("missNum", absent);
            data.put("averageWorkerHours", worked == 0 ? 0 : Math.round(hours / worked * 10) / 10.0);
            data.put("workRankNum", worked);
            return Replies.ok(data);
        });

        // The people behind one of the team's month figures (assessmentStatusEnum "1" hours, "2"
        // late, "3" early, "4" missing clock-out, "5" absent), each with his own figure, ten a page.
        b.on("POST", "hrm-assessment/assessmentStatistic/v1.0/queryTeamMonthRecordDetail", r -> {
            String company = r.param("companyCode");
            String month = r.param("assessmentMonth");
            String status = String.valueOf(r.param("assessmentStatusEnum"));
            if (company == null || month == null || !month.matches("\\d{4}-\\d{2}")) return Replies.fail(400, "月份错误");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.User u : b.store.users.values()) {
                if (HrmLogin.company(u, company) == null) continue;
                MonthResult m = new MonthResult(signs, company + "-" + u.id, company, month, b.store.now());
                Object figure;
                switch (status) {
                    case "1": figure = m.days > 0 ? Math.round(m.hours * 10) / 10.0 : null; break;
                    case "2": figure = m.late > 0 ? m.late : null; break;
                    case "3": figure = m.early > 0 ? m.early : null; break;
                    case "4": figure = m.missSign > 0 ? m.missSign : null; break;
                    case "5": figure = m.absent > 0 ? m.absent : null; break;
                    default: figure = null;
                }
                if (figure == null) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("employeeName", u.name);
                row.put("statisticData", String.valueOf(figure));
                rows.add(row);
            }
            int page = Math.max(1, Integer.parseInt(r.param("pageNum") == null ? "1" : r.param("pageNum")));
            int from = Math.min(rows.size(), (page - 1) * 10);
            return Replies.ok(new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10))));
        });

        // The calendar's marks from startDate to endDate (to today at most): a weekend day is a
        // rest day (type 1); a workday with clock-ins is normal (1), or 2 when one was outside the
        // allowed area; a past workday without one is abnormal (0). A day of the employee's agreed
        // leave (not cancelled) is marked 假 and counts as kept, not as missing clock-ins.
        b.on("POST", "hrm-assessment/assessmentRecord/v1.0/getWorkRankAndStatus", r -> {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            List<Map<String, Object>> days = new ArrayList<>();
            try {
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTime(day(f, r.param("startDate")));
                Date end = day(f, r.param("endDate"));
                String today = f.format(new Date());
                for (; !c.getTime().after(end) && f.format(c.getTime()).compareTo(today) <= 0; c.add(java.util.Calendar.DATE, 1)) {
                    String date = f.format(c.getTime());
                    int weekDay = c.get(java.util.Calendar.DAY_OF_WEEK);
                    Map<String, Object> day = new LinkedHashMap<>();
                    day.put("employeeCode", r.param("employeeCode"));
                    day.put("companyCode", r.param("companyCode"));
                    day.put("workDate", date);
                    if (weekDay == java.util.Calendar.SATURDAY || weekDay == java.util.Calendar.SUNDAY) {
                        day.put("workRankType", 1);
                    } else {
                        int status = date.equals(today) ? -1 : 0;
                        for (SignRecord s : signs) {
                            if (s.employeeCode.equals(r.param("employeeCode")) && s.companyCode.equals(r.param("companyCode")) && s.assessmentDate.equals(date)) {
                                status = s.isSignScope == 1 && status != 2 ? 1 : 2;
                            }
                        }
                        day.put("workRankType", 0);
                        day.put("assessmentStatus", status);
                    }
                    for (Approvals.Approval a : approvals.values()) {
                        String leave = f.format(new Date(a.startTime));
                        if (!"3".equals(a.state) || cancelled.contains(a.id) || !a.applicant.equals(r.param("employeeCode")) || !leave.equals(date)) continue;
                        day.put("workRankShortName", "假");
                        day.put("assessmentStatus", 1);
                    }
                    days.add(day);
                }
            } catch (java.text.ParseException | NullPointerException | java.time.DateTimeException e) {
                return Replies.fail(400, "日期错误");
            }
            return Replies.ok(days);
        });

        // A day's status: whether the employee clocked in on it (a day without one misses its
        // clock-in).
        b.on("POST", "hrm-assessment/assessmentRecordDay/v1.0/getAssessmentDateStatus", r -> {
            String date = r.param("assessmentDate");
            boolean clocked = false;
            for (SignRecord s : signs) {
                clocked |= s.employeeCode.equals(r.param("employeeCode")) && s.companyCode.equals(r.param("companyCode")) && s.assessmentDate.equals(date);
            }
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("assessmentDate", date);
            status.put("assessmentStatus", 2);
            status.put("lateStatus", 2);
            status.put("earlyLeaveStatus", 2);
            status.put("missStatus", clocked ? 2 : 1);
            status.put("onAssessmentMiss", clocked ? 0 : 1);
            return Replies.ok(status);
        });

        // The server's time (ms), which the clock-in screen shows and checks windows against.
        b.on("GET", "hrm-assessment/assessmentRecord/v1.0/getServerTime", r -> Replies.ok(b.store.now()));

        // A day's work record against the schedule. A workday has an on-duty record (open until
        // 13:30) and an off-duty record (open from 13:30; both windows chosen here), each with its
        // clock-in: the last one sent for its record code, else the first (on duty) or last (off
        // duty) in its window; status "0" not open yet, "6" open, "1" clocked in, "2" late (after
        // 09:00), "3" early (before 18:00). A weekend day is a rest day with one record for the
        // day. Clock-ins are to be made at the company's place (chosen here: 人民广场1号, within
        // 500 m), with no photo.
        b.on("POST", "hrm-assessment/assessmentWorkRecord/v1.0/queryAssessmentWorkRecordDetail", r -> {
            String employee = r.param("employeeCode");
            String company = r.param("companyCode");
            if (employee == null || company == null) return Replies.fail(400, "缺少员工或企业");
            java.time.LocalDate date;
            try {
                date = java.time.LocalDate.parse(String.valueOf(r.param("workDateFormat")));
            } catch (java.time.DateTimeException e) {
                return Replies.fail(400, "日期错误");
            }
            long day = date.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
            long now = b.store.now();
            int rankType = date.getDayOfWeek().getValue() >= 6 ? 1 : 0;
            List<SignRecord> mine = new ArrayList<>();
            for (SignRecord sr : signs) {
                if (sr.employeeCode.equals(employee) && sr.companyCode.equals(company) && sr.assessmentDate.equals(date.toString())) mine.add(sr);
            }
            long[][] windows = rankType == 1 ? new long[][]{{day, day + 86_400_000L - 60_000, 0}}
                    : new long[][]{{day, day + 810 * 60_000L, day + WORK_START * 60_000L}, {day + 810 * 60_000L, day + 86_400_000L - 60_000, day + WORK_END * 60_000L}};
            List<Map<String, Object>> records = new ArrayList<>();
            for (int i = 0; i < windows.length; i++) {
                String code = employee + "@" + date + "@" + (i + 1);
                SignRecord sign = null;
                for (SignRecord sr : mine) if (code.equals(sr.assessmentRecordCode)) sign = sr;
                boolean coded = sign != null;
                for (SignRecord sr : mine) {
                    boolean uncoded = sr.assessmentRecordCode == null || sr.assessmentRecordCode.isEmpty();
                    if (!coded && uncoded && sr.signTime >= windows[i][0] && sr.signTime < windows[i][1] && (sign == null || i > 0)) sign = sr;
                }
                String status = sign == null ? (now < windows[i][0] ? "0" : "6")
                        : rankType == 0 && i == 0 && sign.signTime >= windows[i][2] + 60_000 ? "2"
                        : rankType == 0 && i == 1 && sign.signTime < windows[i][2] ? "3" : "1";
                Map<String, Object> rec = new LinkedHashMap<>();
                rec.put("assessmentRecordCode", code);
                rec.put("employeeCode", employee);
                rec.put("companyCode", company);
                rec.put("assessmentDate", date.toString());
                rec.put("assessmentType", String.valueOf(i + 1));
                rec.put("assessmentStatus", status);
                rec.put("assessmentStartDate", windows[i][0]);
                rec.put("assessmentEndDate", windows[i][1]);
                rec.put("workStageTime", windows[i][2]);
                rec.put("signTime", sign == null ? 0 : sign.signTime);
                rec.put("isSignScope", sign == null ? 1 : sign.isSignScope);
                rec.put("workRankType", rankType);
                rec.put("isWhite", 0);
                rec.put("autoSign", 0);
                records.add(rec);
            }
            Map<String, Object> place = new LinkedHashMap<>();
            place.put("signConfigRange", 500);
            place.put("locationName", "公司");
            place.put("locationAddress", "人民广场1号");
            place.put("latitude", 31.23);
            place.put("longitude", 121.47);
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("companyCode", company);
            config.put("signTypePlan", "LOCATION");
            config.put("discernMethod", "NOTHING");
            config.put("locationConfigs", java.util.Collections.singletonList(place));
            config.put("wifiConfigs", new ArrayList<>());
            Map<String, Object> workRecord = new LinkedHashMap<>();
            workRecord.put("companyCode", company);
            workRecord.put("employeeCode", employee);
            workRecord.put("workDate", day);
            workRecord.put("workRankType", rankType);
            Map<String, Object> rank = new LinkedHashMap<>();
            rank.put("workRankCode", "R1");
            rank.put("companyCode", company);
            rank.put("workRankName", "正常班");
            rank.put("workRankShortName", "正常");
            rank.put("isHoursWork", "0");
            rank.put("isElasticWork", "0");
            Map<String, Object> stage = new LinkedHashMap<>();
            stage.put("workStageCode", "S1");
            stage.put("workRankCode", "R1");
            stage.put("workStageName", "正常班");
            stage.put("workingStartTime", "09:00");
            stage.put("workingEndTime", "18:00");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("assessmentWorkRecordDto", workRecord);
            data.put("assessmentRecordDtos", records);
            data.put("assessmentWorkStageDtos", rankType == 0 ? java.util.Collections.singletonList(stage) : new ArrayList<>());
            data.put("assessmentSignTypeConfigDto", config);
            data.put("assessmentWorkRankDto", rankType == 0 ? rank : null);
            data.put("approvalInfoDTOs", new ArrayList<>());
            data.put("isWhite", 0);
            data.put("workingStartTime", day + WORK_START * 60_000L);
            data.put("workingEndTime", day + WORK_END * 60_000L);
            return Replies.ok(data);
        });

        // The clock-in times the reminders are set for: each workday of the coming week from the
        // stand-in's today, its start and end (ms, as text).
        b.on("POST", "hrm-assessment/assessmentRecord/v1.0/getAssessmentFrequency", r -> {
            java.time.ZoneId zone = java.time.ZoneId.systemDefault();
            java.time.LocalDate today = java.time.Instant.ofEpochMilli(b.store.now()).atZone(zone).toLocalDate();
            List<Map<String, Object>> days = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                java.time.LocalDate d = today.plusDays(i);
                if (d.getDayOfWeek().getValue() >= 6) continue;
                long start = d.atStartOfDay(zone).toInstant().toEpochMilli();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("startDate", String.valueOf(start + WORK_START * 60_000L));
                m.put("endDate", String.valueOf(start + WORK_END * 60_000L));
                m.put("name", d.toString());
                days.add(m);
            }
            return Replies.ok(days);
        });

        // The team's day, one list at a time, ten a page by default: isSign 1 those who clocked
        // in (by first clock-in, with its time), 0 those who did not; 2 those on leave (none here,
        // the approvals add them).
        b.on("POST", "hrm-assessment/assessmentStatistic/v1.0/queryTeamDayRecordDetail", r -> {
            String company = r.param("companyCode");
            String date = r.param("assessmentDate");
            Map<String, SignRecord> first = new LinkedHashMap<>();
            for (SignRecord sr : signs) {
                if (sr.companyCode.equals(company) && sr.assessmentDate.equals(date)) first.putIfAbsent(sr.employeeCode, sr);
            }
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Store.User u : b.store.users.values()) {
                Store.Company c = HrmLogin.company(u, company);
                String code = company + "-" + u.id;
                SignRecord sign = first.get(code);
                if (c == null || !("1".equals(r.param("isSign")) ? sign != null : "0".equals(r.param("isSign")) && sign == null)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("employeeCode", code);
                row.put("employeeName", u.name);
                row.put("employeePhoto", "");
                row.put("deptName", c.name);
                row.put("stationName", "");
                row.put("startTime", date + " 09:00:00");
                row.put("endTime", date + " 18:00:00");
                row.put("signTime", sign == null ? "" : new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(sign.signTime)));
                rows.add(row);
            }
            if ("1".equals(r.param("isSign"))) rows.sort(java.util.Comparator.comparingLong(m -> first.get((String) m.get("employeeCode")).signTime));
            int size = Math.max(1, Integer.parseInt(r.param("pageSize") == null ? "10" : r.param("pageSize")));
            int page = Math.max(1, Integer.parseInt(r.param("pageNum") == null ? "1" : r.param("pageNum")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total", rows.size());
            data.put("records", new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))));
            return Replies.ok(data);
        });

        // Monthly attendance confirmation: each month with clock-ins is one record, confirmed by
        // the employee's signature.
        Map<String, String> signatures = new LinkedHashMap<>();
        List<String> files = new ArrayList<>();
        Map<String, byte[]> kept = new HashMap<>();

        b.on("POST", "hrm-foundation/file/v1/binFileUpload", r -> {
            String[] file = ShopsHandlers.filePart(r, "file");
            if (file == null) return Replies.fail(400, "没有文件");
            String name = "upload-" + (files.size() + 1) + (file[0].lastIndexOf('.') > 0 ? file[0].substring(file[0].lastIndexOf('.')) : "");
            files.add(name);
            kept.put(name, file[1].getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
            Map<String, Object> m = Replies.ok(null);
            m.put("fileName", name);
            m.put("relativePath", "files/" + name);
            m.put("wholeFileAddr", b.url() + "files/" + name);
            return m;
        });
        // The files handed out under files/, served back as the CRM's kept files are: an upload as
        // it was sent, a contract's file and the seal (Contracts.file); others go to the handler
        // registered before.
        Backend.Handler before = b.handler("GET", "files/*");
        b.on("GET", "files/*", r -> {
            String name = r.path.substring(r.path.lastIndexOf('/') + 1);
            byte[] file = kept.containsKey(name) ? kept.get(name) : b.contracts.file(name);
            if (file == null) return before != null ? before.handle(r) : new Backend.Status(404, "NoSuchKey");
            String type = java.net.URLConnection.guessContentTypeFromName(name);
            return new Backend.Bytes(type == null ? "application/octet-stream" : type, file);
        });
        b.on("POST", "hrm-assessment/recordConfirm/v1.0/queryAllComfirmRecord", r -> {
            String employee = r.param("employeeCode");
            String company = r.param("companyCode");
            String select = r.param("select");
            Map<String, List<Map<String, Object>>> years = new LinkedHashMap<>();
            List<String> months = new ArrayList<>();
            for (SignRecord s : signs) {
                String month = s.assessmentDate.substring(0, 7);
                if (s.employeeCode.equals(employee) && s.companyCode.equals(company) && !months.contains(month)) months.add(month);
            }
            for (String month : months) {
                String code = "CR-" + employee + "-" + month;
                boolean confirmed = signatures.containsKey(code);
                if ("1".equals(select) && confirmed || "2".equals(select) && !confirmed) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("confirmStatus", confirmed ? "confirmed" : "unconfirmed");
                m.put("assessmentMonth", month);
                m.put("confirmRecordCode", code);
                m.put("signatureImageAddress", signatures.get(code));
                years.computeIfAbsent(month.substring(0, 4), y -> new ArrayList<>()).add(m);
            }
            List<Map<String, Object>> records = new ArrayList<>();
            for (Map.Entry<String, List<Map<String, Object>>> e : years.entrySet()) {
                Map<String, Object> year = new LinkedHashMap<>();
                year.put("year", e.getKey());
                year.put("month", e.getValue());
                records.add(year);
            }
            int size = Integer.parseInt(r.param("pageSize"));
            int page = Integer.parseInt(r.param("pageNum"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("size", size);
            data.put("current", page);
            data.put("pages", (records.size() + size - 1) / size);
            data.put("records", records.subList(Math.min(records.size(), (page - 1) * size), Math.min(records.size(), page * size)));
            return Replies.ok(data);
        });
        b.on("POST", "hrm-assessment/recordConfirm/v1.0/confirmDetail", r -> {
            List<Map<String, Object>> days = new ArrayList<>();
            SimpleDateFormat time = new SimpleDateFormat("HH:mm", Locale.getDefault());
            for (SignRecord s : signs) {
                if (s.employeeCode.equals(r.param("employeeCode")) && s.assessmentDate.startsWith(r.param("assessmentMonth"))) {
                    Map<String, Object> day = new LinkedHashMap<>();
                    day.put("name", s.assessmentDate);
                    day.put("time", time.format(new Date(s.signTime)) + " " + s.signAddress);
                    days.add(day);
                }
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            if (!days.isEmpty()) {
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("type", "打卡记录");
                group.put("listData", days);
                groups.add(group);
            }
            return Replies.ok(groups);
        });
        b.on("POST", "hrm-assessment/recordConfirm/v1.0/signatureConfirm", r -> {
            String code = r.param("confirmRecordCode");
            String address = r.param("signatureImageAddress");
            if (code == null || !code.startsWith("CR-" + r.param("employeeCode") + "-")) return Replies.fail(404, "考勤确认记录不存在");
            if (address == null || address.isEmpty()) return Replies.fail(400, "请先签名");
            signatures.put(code, address);
            return Replies.ok(address);
        });
        b.on("POST", "hrm-assessment/recordConfirm/v1.0/querySignature", r -> {
            String address = signatures.get(r.param("confirmRecordCode"));
            return address == null ? Replies.fail(404, "尚未确认") : Replies.ok(address);
        });

        // Clock-in reminder settings, one set per employee; read back at getSignRemind/<employeeCode>.
        b.on("POST", "hrm-assessment/signRemind/v1.0/saveSignRemind", r -> {
            String employee = r.param("employeeCode");
            if (employee == null) return Replies.fail(400, "缺少员工");
            Map<String, Object> set = new LinkedHashMap<>();
            for (String key : new String[]{"remindClassSegmentType", "remindMinutes", "remindType", "signRemindSwitch", "noSenseSwitch"}) {
                set.put(key, Integer.parseInt(r.param(key)));
            }
            b.on("GET", "hrm-assessment/signRemind/v1.0/getSignRemind/" + employee, g -> Replies.ok(set));
            return Replies.ok(set);
        });
        HrmLogin.register(b);
        Approvals.register(b, approvals, cancelled);
        Payslips.register(b, files);
        b.contracts.register(b);
        SignIns.register(b);
        b.leaveOffice.register(b);
        Social.register(b);
    }

    /**
     * The HRM sign-in. The app's ticket (workflow/v2/center/getTicket) is traded once for an HRM
     * access token (getAccessTokenByTicket/<ticket>), which the HRM calls send as reqHead's
     * HRM_ACCESS. With it the user lists his employee records (one per company he belongs to),
     * checks that the chosen company is open to the app, and reads his user record for that company,
     * which becomes the token's current company. An employee code is "<company>-<user id>". (The
     * calls with a path parameter are registered with the api/ the app sends.)
     */
    static final class HrmLogin {
        static void register(Backend b) {
            Store s = b.store;
            Map<String, Store.Company> current = new java.util.HashMap<>();

            b.on("GET", "api/hrm-foundation/token/getAccessTokenByTicket/*", r -> {
                String ticket = r.path.substring(r.path.lastIndexOf('/') + 1);
                Store.User user = CrmHandlers.ticketUser(s, ticket);
                if (user == null) return Replies.fail(401, "ticket无效或已使用");
                s.tickets.remove(ticket);
                Store.Session session = s.login(user);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("access_token", session.token);
                info.put("refresh_token", session.refreshToken);
                info.put("userCode", user.id);
                info.put("name", user.name);
                info.put("username", user.phone);
                return Replies.ok(info);
            });
            b.on("POST", "hrm-foundation/employeeInfo/queryUserEmployeeList", r -> hrm(s, r, u -> {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Store.Company c : u.companies) {
                    Map<String, Object> e = new LinkedHashMap<>();
                    e.put("companyCode", c.id);
                    e.put("companyName", c.name);
                    e.put("employeeCode", c.id + "-" + u.id);
                    e.put("userCode", u.id);
                    e.put("userName", u.name);
                    e.put("currentCompany", c == current.get(r.token));
                    list.add(e);
                }
                return Replies.ok(list);
            }));
            b.on("POST", "hrm-foundation/user/v2/channelAccessible", r -> hrm(s, r, u -> {
                Map<String, Object> m = Replies.ok(null);
                boolean member = company(u, r.param("companyCode")) != null;
                m.put("status", member ? "SUCCESS" : "FAIL");
                if (!member) m.put("message", "当前企业未开通");
                return m;
            }));
            b.on("GET", "api/hrm-foundation/user/pc/v1/getUserCompanyCenterInfo/*", r -> hrm(s, r, u -> {
                Store.Company c = company(u, r.path.substring(r.path.lastIndexOf('/') + 1));
                if (c == null) return new Backend.Status(403, Replies.fail(403, "不是该企业员工"));
                current.put(r.token, c);
                return centerInfo(u, c);
            }));
            // An employee's archive (queryEmployeeAPP/<company>/<employee>): name, address, photo.
            b.on("POST", "api/hrm-foundation/employeeInfo/queryEmployeeAPP/*", r -> hrm(s, r, u -> {
                String[] p = r.path.split("/");
                Store.Company c = company(u, p[p.length - 2]);
                if (c == null || !(c.id + "-" + u.id).equals(p[p.length - 1])) return Replies.fail(403, "无权查看该员工");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("employeeName", u.name);
                m.put("address", c.name);
                m.put("photo", "");
                return Replies.ok(m);
            }));
            // The same records as a plain list (the social login and the archives read it so).
            b.on("POST", "hrm-foundation/employeeInfo/queryUserEmployeeListToAPP", r -> {
                Object out = b.handler("POST", "hrm-foundation/employeeInfo/queryUserEmployeeList").handle(r);
                return out instanceof Map ? ((Map<?, ?>) out).get("data") : out;
            });
            // Switching the current company (setCurrentCompany/<company>): the user's employee
            // records, the chosen one marked current.
            b.on("POST", "api/hrm-foundation/companyInfo/setCurrentCompany/*", r -> hrm(s, r, u -> {
                Store.Company c = company(u, r.path.substring(r.path.lastIndexOf('/') + 1));
                if (c == null) return Replies.fail(403, "不是该企业员工");
                current.put(r.token, c);
                return b.handler("POST", "hrm-foundation/employeeInfo/queryUserEmployeeList").handle(r);
            }));
            // The employee's full record (app/queryEmployeeRecord/<employee>/<company>): his own
            // details and the face photo that passed review.
            Map<String, String> faces = new HashMap<>();
            b.on("GET", "api/hrm-foundation/employeeInfo/app/queryEmployeeRecord/*", r -> hrm(s, r, u -> {
                String[] p = r.path.split("/");
                Store.Company c = company(u, p[p.length - 1]);
                if (c == null || !(c.id + "-" + u.id).equals(p[p.length - 2])) return Replies.fail(403, "无权查看该员工");
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("id", u.id);
                info.put("employeeName", u.name);
                info.put("phoneNumber", u.phone);
                info.put("sex", "1".equals(u.gender) ? "男" : "女");
                info.put("companyName", c.name);
                info.put("jobNumber", p[p.length - 2]);
                info.put("jobStatus", "在职");
                info.put("face", faces.get(p[p.length - 2]));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("infoMap", info);
                data.put("electronicInfoList", new ArrayList<>());
                return Replies.ok(data);
            }));
            // A new face photo waits for review; the answer is a bare true. Its history lists
            // every photo sent, newest first (a status of null is under review).
            Map<String, List<Map<String, Object>>> faceHistory = new HashMap<>();
            b.on("POST", "hrm-foundation/employeeInfo/updEmployeeByCode", r -> hrm(s, r, u -> {
                String employee = r.param("employeeCode");
                if (employee == null || !employee.equals(r.param("companyCode") + "-" + u.id)) return java.util.Collections.singletonMap("message", "无权修改该员工");
                if (r.param("face") == null || r.param("face").isEmpty()) return java.util.Collections.singletonMap("message", "请上传人脸照片");
                Map<String, Object> h = new LinkedHashMap<>();
                h.put("photo", r.param("face"));
                h.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(s.now())));
                h.put("location", r.param("address"));
                h.put("status", "true".equals(r.param("needVerify")) ? null : "PASS");
                if (!"true".equals(r.param("needVerify"))) faces.put(employee, r.param("face"));
                faceHistory.computeIfAbsent(employee, k -> new ArrayList<>()).add(0, h);
                return true;
            }));
            // The archives send it with a trailing slash.
            b.on("POST", "api/hrm-foundation/employeeInfo/updEmployeeByCode/*", b.handler("POST", "hrm-foundation/employeeInfo/updEmployeeByCode"));
            b.on("POST", "hrm-foundation/employeePhotoVerify/queryEmployeeHistorical", r -> hrm(s, r, u -> {
                String employee = r.param("employeeCode");
                if (employee == null || !employee.endsWith("-" + u.id)) return Replies.fail(403, "无权查看该员工");
                return Replies.ok(faceHistory.getOrDefault(employee, new ArrayList<>()));
            }));
            b.on("POST", "hrm-foundation/user/pc/v1/getUserCenterInfo", r -> hrm(s, r, u -> {
                Store.Company c = current.get(r.token);
                return c == null ? centerInfo(u, company(u, u.mainCompanyId)) : centerInfo(u, c);
            }));
        }

        /** The user record the app reads as it comes (not in an envelope). */
        private static Map<String, Object> centerInfo(Store.User u, Store.Company c) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("userCode", u.id);
            m.put("name", u.name);
            m.put("companyCode", c.id);
            m.put("companyName", c.name);
            m.put("employeeCode", c.id + "-" + u.id);
            return m;
        }

        static Store.Company company(Store.User u, String id) {
            for (Store.Company c : u.companies) {
                if (c.id.equals(id)) return c;
            }
            return null;
        }

        /** A call with a valid HRM token; without one, HTTP 401. */
        static Object hrm(Store s, Backend.Request r, ShellHandlers.UserCall call) throws Exception {
            Store.Session session = s.session(r.token);
            if (session == null || s.expired(session)) return new Backend.Status(401, Replies.fail(401, "access_token 无效"));
            return call.call(session.user);
        }
    }

    /**
     * Social insurance. Areas (province, cities) say whether they take social insurance (business
     * type 1) and the housing fund (2), with each one's rates and official website. An employee is
     * insured in one area on a base wage; his monthly records are worked out from the base and the
     * area's rates, for the months from his start to the month before the server's month.
     */
    static final class Social {
        /** {city code, city, province code, province, social (0/1), fund (0/1)}. */
        static final String[][] AREAS = {
                {"310100", "上海市", "310000", "上海", "1", "1"},
                {"320100", "南京市", "320000", "江苏", "1", "1"},
                {"320500", "苏州市", "320000", "江苏", "1", "0"},
                {"330100", "杭州市", "330000", "浙江", "0", "1"},
        };
        /** {name, company rate, personal rate}, by business type. */
        static final String[][] SOCIAL_RATES = {{"养老保险", "0.16", "0.08"}, {"医疗保险", "0.095", "0.02"}, {"失业保险", "0.005", "0.005"}};
        static final String[][] FUND_RATES = {{"住房公积金", "0.07", "0.07"}};

        /** One employee's insurance: area, base wage, first month paid (yyyyMM). */
        static final class Insured {
            final String area;
            final java.math.BigDecimal base;
            final String since;

            Insured(String area, String base, String since) {
                this.area = area;
                this.base = new java.math.BigDecimal(base);
                this.since = since;
            }
        }

        static void register(Backend b) {
            Store s = b.store;
            Map<String, Insured> insured = new HashMap<>();
            // 张三 is insured with Harbor Services in Shanghai since four months before the server's month.
            java.util.Calendar since = java.util.Calendar.getInstance();
            since.setTimeInMillis(s.now());
            since.add(java.util.Calendar.MONTH, -4);
            insured.put("c2-" + s.users.get("13800000001").id, new Insured("310100", "10000", month(since)));
            // And with Northwind Trading in Nanjing on 8000 since two months before the server's month.
            since.add(java.util.Calendar.MONTH, 2);
            insured.put("c1-" + s.users.get("13800000001").id, new Insured("320100", "8000", month(since)));

            // The HRM apps' password login: the phone and the salted password hash; the user's
            // main company is the session's.
            b.on("POST", "hrm-foundation/authorization/implicitAuthorize", r -> {
                JsonObject credentials = r.json == null ? null : r.json.getAsJsonObject("authenticationInfo").getAsJsonObject("credentials");
                Store.User u = credentials == null ? null : s.users.get(credentials.get("username").getAsString());
                if (u == null || !s.checkHrmHash(u, credentials.get("password").getAsString())) {
                    return new Backend.Status(400, java.util.Collections.singletonMap("message", "用户名或密码错误"));
                }
                Store.Session session = s.login(u);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("access_token", session.token);
                m.put("refresh_token", session.refreshToken);
                m.put("token_type", "bearer");
                m.put("expires_in", Store.TOKEN_TTL / 1000);
                m.put("scope", "all");
                m.put("companyCode", u.mainCompanyId);
                m.put("employeeCode", u.mainCompanyId + "-" + u.id);
                return m;
            });
            // The user centre as the social login reads it: also the user's logo (none here).
            Backend.Handler center = b.handler("POST", "hrm-foundation/user/pc/v1/getUserCenterInfo");
            b.on("POST", "hrm-foundation/user/pc/v1/getUserCenterInfo", r -> {
                Object out = center.handle(r);
                if (out instanceof Map) {
                    @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) out;
                    m.put("userLogoUrl", "");
                }
                return out;
            });
            // The places the calculator offers: every area, as one list.
            b.on("POST", "hrm-insurance/area/app/queryInsuranceArea", r -> HrmLogin.hrm(s, r, u -> {
                List<Map<String, Object>> all = new ArrayList<>();
                for (String[] a : AREAS) all.add(area(a));
                Map<String, Object> m = social(all);
                m.put("message", "success");
                return m;
            }));

            b.on("POST", "hrm-insurance/area/v0.6/app/queryInsuranceAreaAllV06", r -> HrmLogin.hrm(s, r, u -> {
                int type = Integer.parseInt(r.param("bussinessType"));
                String key = r.param("keyWords") == null ? "" : r.param("keyWords");
                Map<String, Map<String, Object>> provinces = new LinkedHashMap<>();
                for (String[] a : AREAS) {
                    if (!"1".equals(a[type == 1 ? 4 : 5]) || !(a[1].contains(key) || a[3].contains(key))) continue;
                    Map<String, Object> p = provinces.computeIfAbsent(a[2], k -> {
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("proviceCode", Integer.parseInt(a[2]));
                        m.put("proviceName", a[3]);
                        m.put("insuranceArea", new ArrayList<Map<String, Object>>());
                        return m;
                    });
                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> cities = (List<Map<String, Object>>) p.get("insuranceArea");
                    cities.add(area(a));
                }
                List<Map<String, Object>> all = new ArrayList<>(provinces.values());
                int page = Integer.parseInt(r.param("pageNum")), size = Integer.parseInt(r.param("pageSize"));
                return social(all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
            }));
            b.on("POST", "hrm-insurance/socialSecurityPolicy/v0.6/queryInsuranceSocietyWebsite", r -> HrmLogin.hrm(s, r, u -> {
                String code = r.param("joinLocationCode");
                int type = Integer.parseInt(r.param("bussinessType"));
                for (String[] a : AREAS) {
                    if (a[0].equals(code)) {
                        boolean open = "1".equals(a[type == 1 ? 4 : 5]);
                        return social(open ? b.url() + "h5/" + (type == 1 ? "social" : "fund") + "/" + code : "");
                    }
                }
                return social("");
            }));
            b.on("POST", "hrm-insurance/insuranceSocialSecurityRecord/v0.6/findEmployeeSocialSecurityRecordV06", r -> HrmLogin.hrm(s, r, u -> {
                String employee = r.param("employeeCode");
                if (employee == null || !employee.endsWith("-" + u.id)) return Replies.fail(403, "无权查看该员工");
                Insured in = insured.get(employee);
                List<Map<String, Object>> months = new ArrayList<>();
                if (in == null) return social(months);
                int type = Integer.parseInt(r.param("queryType"));
                String[][] rates = type == 1 ? SOCIAL_RATES : FUND_RATES;
                java.util.Calendar c = java.util.Calendar.getInstance();
                c.setTimeInMillis(s.now());
                c.add(java.util.Calendar.MONTH, -1);
                String from = r.param("queryBeginData"), to = r.param("queryEndData");
                // Newest month first.
                for (String m = month(c); m.compareTo(in.since) >= 0; c.add(java.util.Calendar.MONTH, -1), m = month(c)) {
                    if ((from != null && m.compareTo(from) < 0) || (to != null && m.compareTo(to) > 0)) continue;
                    java.math.BigDecimal company = java.math.BigDecimal.ZERO, personal = java.math.BigDecimal.ZERO;
                    List<Map<String, Object>> items = new ArrayList<>();
                    for (String[] rate : rates) {
                        java.math.BigDecimal cp = in.base.multiply(new java.math.BigDecimal(rate[1])).setScale(2, java.math.RoundingMode.HALF_UP);
                        java.math.BigDecimal pp = in.base.multiply(new java.math.BigDecimal(rate[2])).setScale(2, java.math.RoundingMode.HALF_UP);
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("insuranceTypeName", rate[0]);
                        item.put("companyPart", cp.toPlainString());
                        item.put("personalPart", pp.toPlainString());
                        item.put("total", cp.add(pp).toPlainString());
                        items.add(item);
                        company = company.add(cp);
                        personal = personal.add(pp);
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("insuranceOrFundRecord", items);
                    row.put("costForMonth", m);
                    row.put("joinLocationCode", in.area);
                    row.put("employeeTotal", personal.toPlainString());
                    row.put("companyTotal", company.toPlainString());
                    row.put("secureTotal", company.add(personal).toPlainString());
                    row.put("businessType", String.valueOf(type));
                    months.add(row);
                }
                return social(months);
            }));
            // The ticket trade, as the social login posts it.
            b.on("POST", "api/hrm-foundation/token/getAccessTokenByTicket/*", b.handler("GET", "api/hrm-foundation/token/getAccessTokenByTicket/*"));
        }

        static String month(java.util.Calendar c) {
            return String.format(Locale.ROOT, "%04d%02d", c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1);
        }

        static Map<String, Object> area(String[] a) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("cityCode", Integer.parseInt(a[0]));
            m.put("cityName", a[1]);
            m.put("joinLocationCode", Integer.parseInt(a[0]));
            m.put("joinLocationName", a[1]);
            m.put("proviceCode", Integer.parseInt(a[2]));
            m.put("proviceName", a[3]);
            m.put("isSocialSecurity", Integer.parseInt(a[4]));
            m.put("isFund", Integer.parseInt(a[5]));
            m.put("enable", 1);
            return m;
        }

        /** The insurance server's envelope: {code, content, data, type}. */
        static Map<String, Object> social(Object data) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", 200);
            m.put("content", "success");
            m.put("data", data);
            m.put("type", "success");
            return m;
        }
    }

    /**
     * Approvals. Flow states as the app shows them: "1" cancelled, "2" refused, "3" agreed, "4" in
     * approval. A task id names the approval and the node it waits on.
     */
    static final class Approvals {
        static final String BASE = "hrm-approval/approval/v1.0/";

        static final class Node {
            final String id;
            final String name;
            final boolean all;
            final List<String[]> approvers = new ArrayList<>();
            final List<String> acted = new ArrayList<>();

            Node(String id, String name, boolean all) {
                this.id = id;
                this.name = name;
                this.all = all;
            }
        }

        static final class Approval {
            final String id;
            final String templateId;
            final String name;
            final String applicant;
            final String applicantName;
            final long startTime = System.currentTimeMillis();
            final List<Node> nodes = new ArrayList<>();
            final Map<String, Boolean> cc = new LinkedHashMap<>();
            final List<Map<String, Object>> history = new ArrayList<>();
            final JsonArray values;
            final JsonObject model;
            int current;
            String state = "4";

            Approval(String id, JsonObject request, JsonObject model) {
                this.id = id;
                templateId = str(request, "templateId");
                applicant = str(request, "staffId");
                JsonObject variables = request.has("variables") ? request.getAsJsonObject("variables") : new JsonObject();
                name = str(variables, "processName");
                applicantName = str(variables, "startUserName");
                values = variables.has("applyFilesList") ? variables.getAsJsonArray("applyFilesList") : new JsonArray();
                this.model = model;
            }

            String taskId() {
                return id + "-" + current;
            }

            Node node() {
                return "4".equals(state) ? nodes.get(current) : null;
            }

            boolean waitsOn(String employee) {
                Node node = node();
                if (node == null || node.acted.contains(employee)) return false;
                for (String[] a : node.approvers) if (a[0].equals(employee)) return true;
                return false;
            }

            boolean actedBy(String employee) {
                for (Map<String, Object> h : history) if (employee.equals(h.get("assignee"))) return true;
                return false;
            }

            String currentApprovers() {
                Node node = node();
                StringBuilder names = new StringBuilder();
                if (node != null) for (String[] a : node.approvers) if (!node.acted.contains(a[0])) names.append(names.length() > 0 ? "," : "").append(a[1]);
                return names.toString();
            }

            void act(String employee, String comment, String processState) {
                Map<String, Object> h = new LinkedHashMap<>();
                h.put("assignee", employee);
                h.put("taskComment", comment);
                h.put("processState", processState);
                h.put("endTime", System.currentTimeMillis());
                h.put("nodeId", "4".equals(state) ? nodes.get(current).id : null);
                history.add(h);
            }
        }

        static String str(JsonObject o, String key) {
            return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
        }

        static Map<String, Object> row(Approval a, String taskId) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("taskId", taskId);
            m.put("processInstanceId", a.id);
            m.put("applyPeople", a.applicantName);
            m.put("auditItemName", a.name);
            m.put("startTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).format(new Date(a.startTime)));
            m.put("startTimeStr", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(a.startTime)));
            m.put("flowState", a.state);
            m.put("currentApprovers", a.currentApprovers());
            return m;
        }

        static Map<String, Object> page(List<Map<String, Object>> all, Backend.Request r) {
            int size = Math.max(1, Integer.parseInt(r.param("size") == null ? "10" : r.param("size")));
            int page = Math.max(1, Integer.parseInt(r.param("page") == null ? "1" : r.param("page")));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("pages", (all.size() + size - 1) / size);
            data.put("total", all.size());
            data.put("records", all.subList(Math.min(all.size(), (page - 1) * size), Math.min(all.size(), page * size)));
            return Replies.ok(data);
        }

        /** The templates a company starts approvals from: a leave form whose approvers the applicant picks. */
        static JsonObject leaveTemplate() {
            return JsonParser.parseString("{formInfo:{templateId:'leave',templateName:'请假',templateGroupId:'g1',isUsing:'1',"
                    + "templateDetail:[{type:'textarea',name:'请假事由',titleVal:'请假事由',placeholderVal:'请输入请假事由',fieldName:'reason',required:true}]},"
                    + "modelInfo:{modelId:'m-leave',name:'请假',bpmnModelNode:{type:'start',name:'发起人',nodeId:'n0',"
                    + "childNode:{type:'approver',name:'审批人',nodeId:'n1',prevId:'n0',"
                    + "properties:{activateType:'1',isManual:true,approvals:[]}}}}}").getAsJsonObject();
        }

        /**
         * An expense form: its amount (and a reason if given) go first to a countersign node (会签, activateType 2,
         * every approver the applicant adds must agree), then to an or-sign node (或签, 3, any one of
         * them decides).
         */
        static JsonObject expenseTemplate() {
            return JsonParser.parseString("{formInfo:{templateId:'expense',templateName:'报销',templateGroupId:'g2',isUsing:'1',"
                    + "templateDetail:[{type:'money',name:'报销金额',titleVal:'报销金额(元)',placeholderVal:'请输入报销金额',fieldName:'amount',required:true},"
                    + "{type:'textarea',name:'报销事由',titleVal:'报销事由',placeholderVal:'请输入报销事由',fieldName:'reason',required:false}]},"
                    + "modelInfo:{modelId:'m-expense',name:'报销',bpmnModelNode:{type:'start',name:'发起人',nodeId:'e0',"
                    + "childNode:{type:'approver',name:'部门会签',nodeId:'e1',prevId:'e0',properties:{activateType:'2',approvals:[]},"
                    + "childNode:{type:'approver',name:'财务或签',nodeId:'e2',prevId:'e1',properties:{activateType:'3',approvals:[]}}}}}}").getAsJsonObject();
        }

        /** A trip form with every kind of field the start screen draws: text, a select, dates, number, people, upload. */
        static JsonObject tripTemplate() {
            return JsonParser.parseString("{formInfo:{templateId:'trip',templateName:'出差',templateGroupId:'g1',isUsing:'1',"
                    + "templateDetail:[{type:'text',titleVal:'出差地点',placeholderVal:'请输入出差地点',fieldName:'place',required:true},"
                    + "{type:'select',titleVal:'交通工具',placeholderVal:'请选择',fieldName:'vehicle',required:true,"
                    + "option:\"[{name:'飞机',value:'飞机'},{name:'火车',value:'火车'},{name:'汽车',value:'汽车'}]\"},"
                    + "{type:'date',titleVal:'出发日期',placeholderVal:'请选择出发日期',fieldName:'departDate',required:true},"
                    + "{type:'datesection',fieldName:'range',required:false,dateList:[{titleVal:'开始时间',placeholderVal:'请选择开始时间'},"
                    + "{titleVal:'结束时间',placeholderVal:'请选择结束时间'}]},"
                    + "{type:'number',titleVal:'出差天数',placeholderVal:'请输入天数',fieldName:'days',required:false},"
                    + "{type:'selectPeople',titleVal:'同行人',fieldName:'partner',required:false},"
                    + "{type:'upload',titleVal:'附件',fieldName:'files',required:false}]},"
                    + "modelInfo:{modelId:'m-trip',name:'出差',bpmnModelNode:{type:'start',name:'发起人',nodeId:'t0',"
                    + "childNode:{type:'approver',name:'审批人',nodeId:'t1',prevId:'t0',"
                    + "properties:{activateType:'1',isManual:true,approvals:[]}}}}}").getAsJsonObject();
        }

        static void register(Backend b, Map<String, Approval> approvals, java.util.Set<String> cancelled) {
            Map<String, JsonObject> templates = new LinkedHashMap<>();
            templates.put("leave", leaveTemplate());
            templates.put("expense", expenseTemplate());
            templates.put("trip", tripTemplate());
            Map<String, String> groupNames = new LinkedHashMap<>();
            groupNames.put("g1", "假勤");
            groupNames.put("g2", "财务");

            // The templates by group, as the start page lists them.
            b.on("POST", "hrm-approval/form/v3.0/app/group/queryStartApprovalGroupList", r -> {
                List<Map<String, Object>> groups = new ArrayList<>();
                for (Map.Entry<String, String> g : groupNames.entrySet()) {
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (JsonObject t : templates.values()) {
                        JsonObject form = t.getAsJsonObject("formInfo");
                        if (!g.getKey().equals(str(form, "templateGroupId"))) continue;
                        Map<String, Object> template = new LinkedHashMap<>();
                        template.put("templateId", str(form, "templateId"));
                        template.put("templateName", str(form, "templateName"));
                        list.add(template);
                    }
                    Map<String, Object> group = new LinkedHashMap<>();
                    group.put("templateGroupId", g.getKey());
                    group.put("templateGroupName", g.getValue());
                    group.put("templateList", list);
                    groups.add(group);
                }
                return Replies.ok(groups);
            });
            b.on("POST", "hrm-approval/tpl/v1.0/getTemplateInfo", r -> templates.containsKey(r.param("templateId"))
                    ? Replies.ok(templates.get(r.param("templateId"))) : Replies.fail(404, "模板不存在"));
            b.on("POST", BASE + "startApproval", r -> {
                if (!templates.containsKey(r.param("templateId")) || r.param("staffId") == null) return Replies.fail(400, "模板或发起人不存在");
                String modeJson = r.param("modeJson");
                JsonObject model = modeJson == null || modeJson.isEmpty() ? new JsonObject() : JsonParser.parseString(modeJson).getAsJsonObject();
                Approval a = new Approval("p" + (approvals.size() + 1), r.json, model);
                for (JsonObject n = model; n != null; n = n.has("childNode") && n.get("childNode").isJsonObject() ? n.getAsJsonObject("childNode") : null) {
                    JsonObject props = n.has("properties") && n.get("properties").isJsonObject() ? n.getAsJsonObject("properties") : null;
                    if (props == null) continue;
                    if (props.has("approvals") && props.getAsJsonArray("approvals").size() > 0) {
                        Node node = new Node(str(n, "nodeId"), str(n, "name"), "2".equals(str(props, "activateType")));
                        for (JsonElement e : props.getAsJsonArray("approvals")) {
                            String assignee = str(e.getAsJsonObject(), "assignee");
                            if (assignee == null || assignee.isEmpty()) return Replies.fail(400, "请选择审批人");
                            node.approvers.add(new String[]{assignee, str(e.getAsJsonObject(), "assigneeUserName")});
                        }
                        a.nodes.add(node);
                    }
                    if (props.has("ccUsers")) {
                        for (JsonElement e : props.getAsJsonArray("ccUsers")) a.cc.put(str(e.getAsJsonObject(), "ccUserId"), false);
                    }
                }
                if (a.nodes.isEmpty()) return Replies.fail(400, "请选择审批人");
                if (r.json.has("copyList") && r.json.get("copyList").isJsonArray()) {
                    for (JsonElement e : r.json.getAsJsonArray("copyList")) a.cc.put(str(e.getAsJsonObject(), "userId"), false);
                }
                approvals.put(a.id, a);
                return Replies.ok(null);
            });
            // An agreed leave lies on the day it was asked for: the applicant's day record lists it
            // beside his clock-ins, and he can cancel it there (processingStatus 5, a cancelled
            // leave).
            Backend.Handler day = b.handler("POST", "hrm-assessment/assessmentRecord/v1.0/queryDayRecordList");
            b.on("POST", "hrm-assessment/assessmentRecord/v1.0/queryDayRecordList", r -> {
                @SuppressWarnings("unchecked")
                Map<String, Object> out = (Map<String, Object>) day.handle(r);
                List<Map<String, Object>> leaves = new ArrayList<>();
                for (Approval a : approvals.values()) {
                    String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(a.startTime));
                    if (!"3".equals(a.state) || !a.applicant.equals(r.param("employeeCode")) || !date.equals(r.param("assessmentDate"))) continue;
                    Map<String, Object> dto = new LinkedHashMap<>();
                    dto.put("processId", a.id);
                    dto.put("businessTypeCode", "APPROVAL_TYPE_LEAVE");
                    dto.put("businessTypeName", a.name);
                    dto.put("startTime", date + " 09:00:00");
                    dto.put("endTime", date + " 18:00:00");
                    dto.put("processingStatus", cancelled.contains(a.id) ? "5" : "11");
                    leaves.add(dto);
                }
                @SuppressWarnings("unchecked")
                Map<String, Object> data = (Map<String, Object>) out.get("data");
                data.put("approvalRecordList", leaves);
                return out;
            });
            // The team's day: an agreed leave on that day puts its applicant in the leave list (isSign
            // 2) and out of the list of those who did not clock in.
            Backend.Handler teamDay = b.handler("POST", "hrm-assessment/assessmentStatistic/v1.0/queryTeamDayRecordDetail");
            b.on("POST", "hrm-assessment/assessmentStatistic/v1.0/queryTeamDayRecordDetail", r -> {
                Map<String, Approval> onLeave = new LinkedHashMap<>();
                for (Approval a : approvals.values()) {
                    String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(a.startTime));
                    if ("3".equals(a.state) && !cancelled.contains(a.id) && date.equals(r.param("assessmentDate"))
                            && a.applicant.startsWith(r.param("companyCode") + "-")) onLeave.put(a.applicant, a);
                }
                if (!"0".equals(r.param("isSign")) && !"2".equals(r.param("isSign"))) return teamDay.handle(r);
                // Those who did not clock in: all of them, less those on leave, then the page asked for.
                JsonObject all = r.json == null ? new JsonObject() : r.json.deepCopy();
                all.addProperty("pageNum", "1");
                all.addProperty("pageSize", String.valueOf(Integer.MAX_VALUE));
                @SuppressWarnings("unchecked")
                Map<String, Object> out = (Map<String, Object>) teamDay.handle(new Backend.Request(r.method, r.path, r.query, r.form, all, r.token));
                @SuppressWarnings("unchecked")
                Map<String, Object> data = (Map<String, Object>) out.get("data");
                if ("2".equals(r.param("isSign"))) {
                    List<Map<String, Object>> rows = new ArrayList<>();
                    for (Approval a : onLeave.values()) {
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("employeeCode", a.applicant);
                        row.put("employeeName", a.applicantName);
                        row.put("employeePhoto", "");
                        row.put("startTime", r.param("assessmentDate") + " 09:00:00");
                        row.put("endTime", r.param("assessmentDate") + " 18:00:00");
                        rows.add(row);
                    }
                    data.put("total", rows.size());
                    data.put("records", rows);
                } else {
                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> rows = (List<Map<String, Object>>) data.get("records");
                    rows.removeIf(row -> onLeave.containsKey(String.valueOf(row.get("employeeCode"))));
                    int size = Math.max(1, Integer.parseInt(r.param("pageSize") == null ? "10" : r.param("pageSize")));
                    int page = Math.max(1, Integer.parseInt(r.param("pageNum") == null ? "1" : r.param("pageNum")));
                    data.put("total", rows.size());
                    data.put("records", new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))));
                }
                return out;
            });
            b.on("POST", "hrm-assessment/assessmentApprovalCallback/v1.0/cancelLeave", r -> {
                Approval a = approvals.get(r.param("processId"));
                if (a == null || !a.applicant.equals(r.param("employeeCode")) || !"3".equals(a.state)) return Replies.fail(400, "没有可销假的请假");
                if (!cancelled.add(a.id)) return Replies.fail(400, "该请假已销假");
                return Replies.ok(null);
            });
            b.on("POST", BASE + "app/queryCurrentUserTaskList", r -> {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Approval a : approvals.values()) if (a.waitsOn(r.param("userId"))) rows.add(row(a, a.taskId()));
                return page(rows, r);
            });
            b.on("POST", BASE + "app/queryApprovedList", r -> {
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Approval a : approvals.values()) if (a.actedBy(r.param("userId"))) rows.add(row(a, ""));
                return page(rows, r);
            });
            b.on("POST", BASE + "app/queryLaunchListByMe", r -> {
                List<String> states = new ArrayList<>();
                if (r.json.has("flowTypes")) for (JsonElement e : r.json.getAsJsonArray("flowTypes")) states.add(e.getAsString());
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Approval a : approvals.values()) {
                    if (a.applicant.equals(r.param("userId")) && states.contains(a.state)) rows.add(row(a, a.taskId()));
                }
                return page(rows, r);
            });
            b.on("POST", BASE + "app/queryCcListByMe", r -> {
                boolean read = "1".equals(r.param("dealType"));
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Approval a : approvals.values()) {
                    Boolean seen = a.cc.get(r.param("userId"));
                    if (seen != null && seen == read) rows.add(row(a, ""));
                }
                return page(rows, r);
            });
            b.on("POST", BASE + "updateCcState", r -> {
                Approval a = approvals.get(r.param("instanceIds"));
                if (a == null || !a.cc.containsKey(r.param("ccUserId"))) return Replies.fail(404, "抄送不存在");
                a.cc.put(r.param("ccUserId"), "1".equals(r.param("isRead")));
                return Replies.ok(null);
            });
            b.on("POST", BASE + "complete", r -> {
                Approval a = approvals.get(r.param("processId"));
                String user = r.param("userId");
                if (a == null || !a.taskId().equals(r.param("taskId")) || !a.waitsOn(user)) return Replies.fail(400, "任务不存在或已处理");
                boolean pass = "true".equals(r.param("isPass"));
                Node node = a.node();
                node.acted.add(user);
                a.act(user, r.param("comment"), pass ? "3" : "2");
                String cc = r.param("ccUserId");
                if (cc != null && cc.startsWith("[")) {
                    for (JsonElement e : JsonParser.parseString(cc).getAsJsonArray()) a.cc.putIfAbsent(str(e.getAsJsonObject(), "userId"), false);
                }
                if (!pass) {
                    a.state = "2";
                } else if (!node.all || node.acted.size() == node.approvers.size()) {
                    if (++a.current == a.nodes.size()) a.state = "3";
                }
                return Replies.ok(null);
            });
            b.on("POST", BASE + "cancel", r -> {
                Approval a = approvals.get(r.param("processId"));
                if (a == null || !a.applicant.equals(r.param("userId")) || !"4".equals(a.state)) return Replies.fail(400, "只能撤销自己审批中的申请");
                a.state = "1";
                a.act(r.param("userId"), r.param("comment"), "1");
                return Replies.ok(null);
            });
            // The task's owner (ownerUserId) hands it to another employee (userId).
            b.on("POST", BASE + "transfer", r -> {
                Approval a = approvals.get(r.param("processId"));
                String user = r.param("ownerUserId");
                String to = r.param("userId");
                if (a == null || !a.taskId().equals(r.param("taskId")) || !a.waitsOn(user) || to == null || to.isEmpty()) return Replies.fail(400, "任务不存在或已处理");
                for (String[] approver : a.node().approvers) if (approver[0].equals(user)) approver[0] = to;
                a.act(user, r.param("comment"), "5");
                return Replies.ok(null);
            });
            // An approver adds a node of the employees picked before (insertDirection -1) or after
            // (1) the node waiting on him; activateType 2 needs them all, 3 any one of them.
            b.on("POST", BASE + "insertNode", r -> {
                Approval a = approvals.get(r.param("processId"));
                String user = r.param("userId");
                if (a == null || !a.taskId().equals(r.param("taskId")) || !a.waitsOn(user)) return Replies.fail(400, "任务不存在或已处理");
                JsonObject props = r.json.has("bpmnModelProperties") && r.json.get("bpmnModelProperties").isJsonObject() ? r.json.getAsJsonObject("bpmnModelProperties") : new JsonObject();
                String direction = r.param("insertDirection");
                if (!"-1".equals(direction) && !"1".equals(direction)) return Replies.fail(400, "请选择加签方式");
                Node node = new Node(a.id + "-i" + a.history.size(), "加签", "2".equals(str(props, "activateType")));
                if (props.has("approvals")) {
                    for (JsonElement e : props.getAsJsonArray("approvals")) {
                        String assignee = str(e.getAsJsonObject(), "assignee");
                        if (assignee == null || assignee.isEmpty()) return Replies.fail(400, "加签人不能为空");
                        node.approvers.add(new String[]{assignee, str(e.getAsJsonObject(), "assigneeUserName")});
                    }
                }
                if (node.approvers.isEmpty()) return Replies.fail(400, "加签人不能为空");
                a.act(user, r.param("comment"), "6");
                a.nodes.add("-1".equals(direction) ? a.current : a.current + 1, node);
                return Replies.ok(null);
            });
            // The nodes before the one waiting on the user, which he may send the approval back to.
            b.on("POST", BASE + "getRollbackPoints", r -> {
                Approval a = approvals.get(r.param("processId"));
                if (a == null || !a.waitsOn(r.param("userId"))) return Replies.fail(400, "任务不存在或已处理");
                List<Map<String, Object>> points = new ArrayList<>();
                for (Node node : a.nodes.subList(0, a.current)) {
                    List<Map<String, Object>> people = new ArrayList<>();
                    for (String[] approver : node.approvers) {
                        Map<String, Object> p = new LinkedHashMap<>();
                        p.put("assignee", approver[0]);
                        p.put("assigneeUserName", approver[1]);
                        people.add(p);
                    }
                    Map<String, Object> point = new LinkedHashMap<>();
                    point.put("activityId", node.id);
                    point.put("activityName", node.name);
                    point.put("activateType", node.all ? "2" : "1");
                    point.put("approvals", people);
                    points.add(point);
                }
                return Replies.ok(points);
            });
            // Sends the approval back to an earlier node (activityId): it waits on that node's
            // approvers again, and the nodes after it are to be approved anew.
            b.on("POST", BASE + "rollback", r -> {
                Approval a = approvals.get(r.param("processId"));
                String user = r.param("userId");
                if (a == null || !a.taskId().equals(r.param("taskId")) || !a.waitsOn(user)) return Replies.fail(400, "任务不存在或已处理");
                int to = -1;
                for (int i = 0; i < a.current; i++) if (a.nodes.get(i).id.equals(r.param("activityId"))) to = i;
                if (to < 0) return Replies.fail(400, "请选择驳回节点");
                a.act(user, r.param("comment"), "4");
                for (Node node : a.nodes.subList(to, a.nodes.size())) node.acted.clear();
                a.current = to;
                return Replies.ok(null);
            });
            b.on("POST", BASE + "urgeTask", r -> {
                Approval a = approvals.get(r.param("processId"));
                return a != null && "4".equals(a.state) ? Replies.ok(null) : Replies.fail(400, "该审批已结束");
            });
            b.on("POST", BASE + "queryApprovalDetail", r -> {
                Approval a = approvals.get(r.param("processId"));
                if (a == null) return Replies.fail(404, "审批不存在");
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("processId", a.id);
                info.put("processName", a.name);
                info.put("processState", a.state);
                info.put("applyUserId", a.applicant);
                info.put("applyUserName", a.applicantName);
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("processInfo", info);
                detail.put("applyValuesList", a.values);
                // Each node of the flow with its state and its approvers' (the app's codes: 5 agreed,
                // 2 refused, 8 waiting, 9 not reached yet, 10 decided by another approver).
                JsonObject model = a.model.deepCopy();
                for (JsonObject n = model; n != null; n = n.has("childNode") && n.get("childNode").isJsonObject() ? n.getAsJsonObject("childNode") : null) {
                    for (int i = 0; i < a.nodes.size(); i++) {
                        Node node = a.nodes.get(i);
                        if (!node.id.equals(str(n, "nodeId"))) continue;
                        boolean refused = "2".equals(a.state) && i == a.current;
                        int state = i < a.current ? 5 : refused ? 2 : i == a.current && "4".equals(a.state) ? 8 : 9;
                        n.addProperty("nodeProcessState", state);
                        JsonArray people = new JsonArray();
                        for (String[] approver : node.approvers) {
                            JsonObject p = new JsonObject();
                            p.addProperty("assignee", approver[0]);
                            p.addProperty("assigneeUserName", approver[1]);
                            boolean acted = node.acted.contains(approver[0]);
                            boolean refuser = refused && approver[0].equals(node.acted.get(node.acted.size() - 1));
                            p.addProperty("processState", refuser ? 2 : acted ? 5 : state == 5 || state == 2 ? 10 : state);
                            // An approver who acted on this node gets the comment and time of that act.
                            for (Map<String, Object> h : a.history) {
                                if (!acted || !approver[0].equals(h.get("assignee")) || !node.id.equals(h.get("nodeId"))) continue;
                                p.addProperty("taskComment", (String) h.get("taskComment"));
                                p.addProperty("endTime", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.ENGLISH).format(new Date((Long) h.get("endTime"))));
                            }
                            people.add(p);
                        }
                        n.getAsJsonObject("properties").add("approvals", people);
                    }
                }
                detail.put("processNodeDetail", java.util.Collections.singletonMap("bpmnModelNode", model));
                return Replies.ok(detail);
            });
        }
    }

    /**
     * Salary slips, seeded for employee E001 of company C001 and for each user in each of his
     * companies: three monthly slips and a year-end bonus of the current year. Status: "1" to
     * view, "2" to sign, "3" signed. Viewing a slip makes it wait for the signature; signing needs
     * an uploaded signature file.
     */
    static final class Payslips {

        static final class Slip {
            final String id;
            final String employee;
            final String company;
            final String payType;
            final String month;
            final String[][] items;
            String status = "1";
            String signUrl;

            Slip(String id, String employee, String company, String payType, String month, String[][] items) {
                this.id = id;
                this.employee = employee;
                this.company = company;
                this.payType = payType;
                this.month = month;
                this.items = items;
            }

            java.math.BigDecimal payable() {
                java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
                for (String[] item : items) if (item[1].startsWith("+")) sum = sum.add(new java.math.BigDecimal(item[1].substring(1)));
                return sum;
            }

            java.math.BigDecimal paid() {
                java.math.BigDecimal sum = java.math.BigDecimal.ZERO;
                for (String[] item : items) sum = sum.add(new java.math.BigDecimal(item[1].replace("+", "")));
                return sum;
            }
        }

        static void register(Backend b, List<String> files) {
            Map<String, Slip> slips = new LinkedHashMap<>();
            String year = new SimpleDateFormat("yyyy", Locale.getDefault()).format(new Date());
            // Employee E001 of C001, then each user in each of his companies (<company>-<user id>).
            List<String[]> employees = new ArrayList<>();
            employees.add(new String[]{"E001", "C001"});
            for (Store.User u : b.store.users.values()) for (Store.Company c : u.companies) employees.add(new String[]{c.id + "-" + u.id, c.id});
            for (String[] e : employees) {
                for (int m = 1; m <= 3; m++) {
                    String id = "S" + (slips.size() + 1);
                    slips.put(id, new Slip(id, e[0], e[1], "0", year + "-0" + m,
                            new String[][]{{"基本工资", "+8000.00"}, {"绩效", "+" + (1000 * m) + ".00"}, {"社保个人部分", "-800.00"}, {"个人所得税", "-" + (100 * m) + ".00"}}));
                }
                String id = "S" + (slips.size() + 1);
                slips.put(id, new Slip(id, e[0], e[1], "1", year + "-01", new String[][]{{"年终奖", "+20000.00"}, {"个人所得税", "-1790.00"}}));
            }

            b.on("POST", "hrm-salary/myPayslip/v1.0/myPaySlips", r -> {
                Map<String, List<Map<String, Object>>> byMonth = new LinkedHashMap<>();
                java.math.BigDecimal total = java.math.BigDecimal.ZERO;
                for (Slip slip : slips.values()) {
                    if (!slip.employee.equals(r.param("id")) || !slip.company.equals(r.param("companyId"))) continue;
                    if (!slip.month.startsWith(String.valueOf(r.param("year")))) continue;
                    String type = r.param("payType");
                    String status = r.param("payslipStatus");
                    if (type != null && !type.isEmpty() && !type.equals(slip.payType)) continue;
                    if (status != null && !status.isEmpty() && !status.equals(slip.status)) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", slip.id);
                    row.put("payType", slip.payType);
                    row.put("payslipTime", slip.month);
                    row.put("paidAmount", slip.paid().toPlainString());
                    row.put("payable", slip.payable().toPlainString());
                    row.put("payslipStatus", slip.status);
                    byMonth.computeIfAbsent(slip.month, k -> new ArrayList<>()).add(row);
                    total = total.add(slip.paid());
                }
                List<Map<String, Object>> groups = new ArrayList<>();
                for (Map.Entry<String, List<Map<String, Object>>> e : byMonth.entrySet()) {
                    Map<String, Object> group = new LinkedHashMap<>();
                    group.put("salaryDate", e.getKey());
                    group.put("myPaySlips", e.getValue());
                    groups.add(group);
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("totalAmount", total.toPlainString());
                data.put("myPaySlipVOS", groups);
                return Replies.ok(data);
            });
            b.on("POST", "hrm-salary/myPayslip/v1.0/viewPayslip", r -> {
                Slip slip = slips.get(r.param("id"));
                if (slip == null) return Replies.fail(404, "工资条不存在");
                if ("1".equals(slip.status)) slip.status = "2";
                return Replies.ok(null);
            });
            b.on("POST", "hrm-salary/myPayslip/v1.0/payslipInfo", r -> {
                Slip slip = slips.get(r.param("id"));
                if (slip == null) return Replies.fail(404, "工资条不存在");
                List<Map<String, Object>> items = new ArrayList<>();
                for (int i = 0; i < slip.items.length; i++) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("name", slip.items[i][0]);
                    item.put("sortNo", String.valueOf(i));
                    item.put("remark", "");
                    item.put("value", slip.items[i][1].replace("+", ""));
                    items.add(item);
                }
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("groupName", "0".equals(slip.payType) ? "工资" : "年终奖");
                group.put("sortNo", "0");
                group.put("employeePayslipItems", items);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("paidAmount", slip.paid().toPlainString());
                info.put("employeePayslipGroups", java.util.Collections.singletonList(group));
                info.put("signature", "3".equals(slip.status) ? "0" : "1");
                info.put("signUrl", slip.signUrl);
                info.put("userId", slip.employee);
                return Replies.ok(info);
            });
            b.on("POST", "hrm-salary/myPayslip/v1.0/signName", r -> {
                Slip slip = slips.get(r.param("id"));
                String url = r.param("signUrl");
                if (slip == null) return Replies.fail(404, "工资条不存在");
                if (!"2".equals(slip.status)) return Replies.fail(400, "工资条当前不能签收");
                if (url == null || !files.contains(url.substring(url.lastIndexOf('/') + 1))) return Replies.fail(400, "请先上传签名");
                slip.status = "3";
                slip.signUrl = url;
                return Replies.ok(null);
            });
        }
    }

    /**
     * E-contracts. The HR service hands out a sign token for a contract number; with that token
     * (header access_token) the signer reads the contract and the seals, gets an SMS code, checks
     * it, and then signs (every signing position takes a seal) or refuses. The signing service
     * answers code 0 on success.
     */
    public static final class Contracts {
        static final class Contract {
            final String no;
            final String name;
            final String fileId;
            /** Sent out two days ago. */
            String createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date(System.currentTimeMillis() - 2L * 24 * 60 * 60 * 1000));
            /** "1" waiting for the signer, "2" signed, "3" refused. */
            String status = "1";
            /** When the signer signed it (a signed contract's 签署完成时间). */
            String finishTime;
            /** The signer's verifications the contract allows: "1" face, "2" SMS. */
            String wish = "2";
            final List<Map<String, Object>> positions = new ArrayList<>();
            final List<Map<String, Object>> records = new ArrayList<>();
            String smsCode;
            /** The signer passed the SMS or the face check for the next signature. */
            boolean verified;

            Contract(String no, String name) {
                this.no = no;
                this.name = name;
                this.fileId = no + "-F1";
                for (int i = 1; i <= 2; i++) {
                    Map<String, Object> p = new LinkedHashMap<>();
                    p.put("contractNo", no);
                    p.put("fileNo", fileId);
                    p.put("paramNo", no + "-P" + i);
                    p.put("pageNum", "1");
                    // Where the seal goes, in percent of the page: its left edge, its bottom edge.
                    p.put("positionX", String.valueOf(40 * i - 25));
                    p.put("positionY", "80");
                    p.put("signatureUrl", null);
                    p.put("sealNo", null);
                    positions.add(p);
                }
            }
        }

        static final String SIGNER_NAME = "张三";
        /** The company that issues the contracts (their 发起方). */
        static final String ISSUER_NAME = "星河科技有限公司";
        static final String SIGNER_MOBILE = "13800000001";
        private final Map<String, Contract> byNo = new LinkedHashMap<>();
        private final Map<String, Contract> byToken = new LinkedHashMap<>();
        private final java.util.Random random = new java.util.Random();
        private int nextToken = 1;
        /** Tokens of the signer's own sessions in the contract manager (not bound to a contract). */
        private final java.util.Set<String> userTokens = new java.util.HashSet<>();
        /** The face checks handed out: ticket id to {contract, code to read aloud}. */
        private final Map<String, Object[]> faceTickets = new LinkedHashMap<>();
        Contracts() {
            for (Contract c : new Contract[]{new Contract("HT20260001", "劳动合同"), new Contract("HT20260002", "保密协议"),
                    new Contract("HT20260004", "竞业限制协议"), new Contract("HT20260005", "岗位调整协议"),
                    new Contract("HT20260006", "入职承诺书")}) {
                byNo.put(c.no, c);
            }
            // Signed by face or by SMS; by face only.
            byNo.get("HT20260004").wish = "1,2";
            byNo.get("HT20260006").wish = "1";
            // Signed a year ago, and the labour contract of two years ago.
            signed(new Contract("HT20250003", "培训服务协议"), "2025-06-01 09:00:00");
            signed(new Contract("HT20240001", "劳动合同"), "2024-06-01 09:00:00");
        }

        private void signed(Contract c, String createTime) {
            c.status = "2";
            c.createTime = createTime;
            c.finishTime = createTime;
            byNo.put(c.no, c);
        }

        /**
         * A file these contracts hand out: a contract's file (a one-page PDF naming the contract)
         * or the seal (a red square PNG); null for another name.
         */
        byte[] file(String name) {
            for (Contract c : byNo.values()) {
                if (name.equals(c.fileId + ".pdf")) return pdf("Contract " + c.no + " (" + c.fileId + ")");
            }
            return "seal-1.png".equals(name) ? png(64, 0xE53935) : null;
        }

        static byte[] pdf(String text) {
            String content = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
            String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                    "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                    "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                    "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
            StringBuilder out = new StringBuilder("%PDF-1.4\n");
            StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
            for (int i = 0; i < objects.length; i++) {
                xref.append(String.format(Locale.ROOT, "%010d 00000 n \n", out.length()));
                out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
            }
            int at = out.length();
            out.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(at).append("\n%%EOF\n");
            return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
        }

        /** A square PNG of one colour (RGB), size by size. */
        static byte[] png(int size, int rgb) {
            java.io.ByteArrayOutputStream raw = new java.io.ByteArrayOutputStream();
            for (int y = 0; y < size; y++) {
                raw.write(0);
                for (int x = 0; x < size; x++) {
                    raw.write(rgb >> 16);
                    raw.write(rgb >> 8);
                    raw.write(rgb);
                }
            }
            java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
            png.write(0x89);
            byte[] signature = "PNG\r\n\u001a\n".getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            png.write(signature, 0, signature.length);
            java.nio.ByteBuffer head = java.nio.ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0);
            chunk(png, "IHDR", head.array());
            java.io.ByteArrayOutputStream z = new java.io.ByteArrayOutputStream();
            try (java.util.zip.DeflaterOutputStream d = new java.util.zip.DeflaterOutputStream(z)) {
                d.write(raw.toByteArray());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            chunk(png, "IDAT", z.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        }

        private static void chunk(java.io.ByteArrayOutputStream out, String type, byte[] data) {
            byte[] name = type.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            java.util.zip.CRC32 crc = new java.util.zip.CRC32();
            crc.update(name);
            crc.update(data);
            out.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
            out.write(name, 0, name.length);
            out.write(data, 0, data.length);
            out.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
        }

        /** A session token of the signer in the contract manager, without an HRM sign-in. */
        public String signerToken() {
            String token = "xqy-user-" + (nextToken++);
            userTokens.add(token);
            return token;
        }

        /** The manager's contract status: "1" signing, "2" signed, "6" returned (refused). */
        private static String listStatus(Contract c) {
            return "3".equals(c.status) ? "6" : c.status;
        }

        /**
         * Whether the signer's contract is in the list of queryType (0 all, 1 waiting for me, 2
         * waiting for others, 3 finished, 6 deadline near, 7 expiry near, 8 sent by me, 9 received,
         * 10 copied to me). The signer receives every contract from the company and starts none; its
         * contracts have no deadline or expiry, and none waits on another signer.
         */
        private static boolean inQuery(Contract c, String queryType) {
            switch (queryType == null ? "0" : queryType) {
                case "0": case "9": return true;
                case "1": return "1".equals(c.status);
                case "3": return "2".equals(c.status);
                default: return false;
            }
        }

        private int count(String queryType) {
            int n = 0;
            for (Contract c : byNo.values()) if (inQuery(c, queryType)) n++;
            return n;
        }

        /** The SMS code last sent for a contract (what the signer's phone would show), or null. */
        public String smsCode(String contractNo) {
            return byNo.get(contractNo).smsCode;
        }

        /** A session of the signer: one handed out by signerToken, or the signer's HRM session. */
        private boolean signer(Backend b, String token) {
            Store.Session session = b.store.session(token);
            return userTokens.contains(token) || session != null && !b.store.expired(session) && SIGNER_MOBILE.equals(session.user.phone);
        }

        /** The code to read aloud of the contract's last face check (what the check screen shows), or null. */
        public String faceCode(String contractNo) {
            String code = null;
            for (Object[] t : faceTickets.values()) if (t[0] == byNo.get(contractNo)) code = (String) t[1];
            return code;
        }

        /** The contracts waiting for the signer, as the home's 合同签约 card lists them. */
        public List<Object> waiting() {
            List<Object> out = new ArrayList<>();
            for (Contract c : byNo.values()) {
                if (!"1".equals(c.status)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("xqyContractNo", c.no);
                m.put("contractName", c.name);
                m.put("createTime", c.createTime);
                out.add(m);
            }
            return out;
        }

        /** "1" waiting, "2" signed, "3" refused. */
        public String status(String contractNo) {
            return byNo.get(contractNo).status;
        }

        /** The remark of the contract's last record (a refusal's reason), or null. */
        public String lastRemark(String contractNo) {
            List<Map<String, Object>> records = byNo.get(contractNo).records;
            return records.isEmpty() ? null : (String) records.get(records.size() - 1).get("operateRemark");
        }

        static Map<String, Object> ok(Object data) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", 0);
            m.put("message", "success");
            m.put("data", data);
            return m;
        }

        static Map<String, Object> fail(String message) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", 1);
            m.put("message", message);
            return m;
        }

        private void record(Contract c, String type, String remark) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("recordType", "3");
            r.put("operateType", type);
            r.put("operateName", SIGNER_NAME);
            r.put("operateRemark", remark);
            r.put("operateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()));
            c.records.add(r);
        }

        void register(Backend b) {
            registerManager(b);
            for (Contract c : byNo.values()) {
                b.on("GET", "hrm-foundation/xqyClient/v1.0/getTokenByContractNo/" + c.no, r -> {
                    String token = "xqy-" + (nextToken++);
                    byToken.put(token, c);
                    return Replies.ok(token);
                });
            }
            // The HRM list of a user's contracts in the given states (WAIT_USER_SIGN: neither signed
            // nor refused yet); the signer is the one user of these contracts.
            b.on("POST", "hrm-foundation/xqyUser/v1.0/getContractDataByUserCode", r -> HrmLogin.hrm(b.store, r, u -> {
                if (!u.id.equals(r.param("userCode"))) return Replies.fail(403, "无权查询该用户");
                List<String> states = new ArrayList<>();
                for (JsonElement e : r.json.getAsJsonArray("contractStatusList")) states.add(e.getAsString());
                List<Map<String, Object>> list = new ArrayList<>();
                for (Contract c : byNo.values()) {
                    if (!SIGNER_MOBILE.equals(u.phone) || !states.contains("1".equals(c.status) ? "WAIT_USER_SIGN" : "2".equals(c.status) ? "COMPLETE" : "REJECT")) continue;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("xqyContractNo", c.no);
                    m.put("contractType", "劳动合同".equals(c.name) ? "LABOR_CONTRACT" : "OTHER");
                    m.put("createTime", c.createTime);
                    list.add(m);
                }
                return Replies.ok(list);
            }));
            // An employee's labour contract, the latest one signed: its file; else no file.
            b.on("POST", "hrm-foundation/employeeInfo/queryLaborContractByEmployeeCode", r -> HrmLogin.hrm(b.store, r, u -> {
                if (!(r.param("companyCode") + "-" + u.id).equals(r.param("employeeCode"))) return Replies.fail(403, "无权查询该员工");
                Map<String, Object> file = new LinkedHashMap<>();
                file.put("fileUrl", "");
                file.put("fileName", "");
                Contract latest = null;
                for (Contract c : byNo.values()) {
                    if (SIGNER_MOBILE.equals(u.phone) && "劳动合同".equals(c.name) && "2".equals(c.status)
                            && (latest == null || c.createTime.compareTo(latest.createTime) > 0)) latest = c;
                }
                if (latest != null) {
                    file.put("fileUrl", b.url() + "files/" + latest.fileId + ".pdf");
                    file.put("fileName", latest.name + ".pdf");
                }
                return Replies.ok(file);
            }));
            b.on("POST", "open/easysign/sign/oauth/getTokenUserInfo", r -> {
                if (byToken.get(r.token) == null) return fail("签署令牌无效");
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("mobile", SIGNER_MOBILE);
                user.put("name", SIGNER_NAME);
                return ok(user);
            });
            b.on("POST", "open/easysign/contract/xqy/query", r -> {
                Contract c = byToken.get(r.token);
                if (c == null) return fail("签署令牌无效");
                Map<String, Object> file = new LinkedHashMap<>();
                file.put("contractNo", c.no);
                file.put("contractFileId", c.fileId);
                file.put("fileName", c.name + ".pdf");
                file.put("filePage", "1");
                file.put("fileSize", "1");
                file.put("fileUrl", b.url() + "files/" + c.fileId + ".pdf");
                Map<String, Object> signer = new LinkedHashMap<>();
                signer.put("signerType", "0");
                signer.put("signerUserName", SIGNER_NAME);
                signer.put("signerUserPhone", SIGNER_MOBILE);
                signer.put("signStatus", "2".equals(c.status) ? "1" : "3".equals(c.status) ? "2" : "0");
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("contractName", c.name);
                d.put("specifySignature", "1");
                d.put("contractNo", c.no);
                d.put("contractStatus", c.status);
                // The signer may sign ("0") only while the contract waits for it.
                d.put("operationType", "1".equals(c.status) ? "0" : "");
                d.put("signOrderType", "0");
                d.put("contractFileVOS", java.util.Collections.singletonList(file));
                d.put("contractExtraVOS", new ArrayList<>());
                d.put("contractParamVOS", java.util.Collections.singletonMap(c.fileId, c.positions));
                d.put("contractSignerVOS", java.util.Collections.singletonList(signer));
                d.put("contractRecordVOs", c.records);
                d.put("wish", c.wish);
                return ok(d);
            });
            b.on("POST", "open/easysign/signer/user/seal/getSealList", r -> {
                if (byToken.get(r.token) == null) return fail("签署令牌无效");
                Map<String, Object> seal = new LinkedHashMap<>();
                seal.put("sealId", "SEAL-1");
                seal.put("sealUrl", b.url() + "files/seal-1.png");
                seal.put("signatureType", "1");
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("orgSealList", new ArrayList<>());
                d.put("userSealList", java.util.Collections.singletonList(seal));
                return ok(d);
            });
            b.on("POST", "open/easysign/signer/contractCheckUser/v1/send/sendSms", r -> {
                Contract c = byToken.get(r.token);
                if (c == null) return fail("签署令牌无效");
                c.smsCode = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
                // The SMS goes to the signer's phone.
                b.store.smsOutbox.put(SIGNER_MOBILE, c.smsCode);
                c.verified = false;
                return ok(null);
            });
            b.on("POST", "open/easysign/signer/contractCheckUser/v1/checkSmsCodeBySign", r -> {
                Contract c = byToken.get(r.token);
                if (c == null) return fail("签署令牌无效");
                if (c.smsCode == null || !c.smsCode.equals(r.param("verificationCode"))) return fail("验证码错误");
                c.verified = true;
                c.smsCode = null;
                return ok(null);
            });
            // The face check: a ticket with a code to read aloud on camera, then the recording
            // and the ticket, which the face check service verifies.
            b.on("POST", "open/easysign/signer/wishidentity/getWishIdentityTicketId", r -> {
                Contract c = byToken.get(r.token);
                if (c == null) return fail("签署令牌无效");
                String ticket = "FT" + (faceTickets.size() + 1);
                String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
                faceTickets.put(ticket, new Object[]{c, code});
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("ticketId", ticket);
                d.put("code", code);
                return ok(d);
            });
            b.on("POST", "open/easysign/signer/wishidentity/doUserWishIdentity", r -> {
                Contract c = byToken.get(r.token);
                if (c == null) return fail("签署令牌无效");
                String[] ticket = ShopsHandlers.filePart(r, "ticketId");
                String[] video = ShopsHandlers.filePart(r, "file");
                Object[] issued = ticket == null ? null : faceTickets.remove(ticket[1]);
                if (issued == null || issued[0] != c) return fail("核验票据无效");
                if (video == null || video[1].isEmpty()) return fail("请录制视频");
                // The face check service finds the signer in a video (an MP4: its file-type box
                // comes first); a file that is no video shows nobody.
                if (video[1].length() < 8 || !video[1].startsWith("ftyp", 4)) return fail("人脸核验未通过");
                c.verified = true;
                return ok(null);
            });
            b.on("POST", "open/easysign/sign/addSignature", r -> {
                Contract c = byToken.get(r.token);
                if (c == null) return fail("签署令牌无效");
                if (!"1".equals(c.status)) return fail("合同当前不能签署");
                if (!c.verified) return fail("请先完成签署验证");
                String list = r.param("sealPositionList");
                Map<String, JsonObject> sent = new LinkedHashMap<>();
                if (list != null) {
                    for (JsonElement e : JsonParser.parseString(list).getAsJsonArray()) {
                        JsonObject o = e.getAsJsonObject();
                        if (o.has("paramNo") && !o.get("paramNo").isJsonNull()) sent.put(o.get("paramNo").getAsString(), o);
                    }
                }
                for (Map<String, Object> p : c.positions) {
                    JsonObject o = sent.get((String) p.get("paramNo"));
                    if (o == null || !o.has("sealNo") || o.get("sealNo").isJsonNull() || o.get("sealNo").getAsString().isEmpty()) {
                        return fail("还有未签署的位置");
                    }
                }
                for (Map<String, Object> p : c.positions) {
                    JsonObject o = sent.get((String) p.get("paramNo"));
                    p.put("sealNo", o.get("sealNo").getAsString());
                    p.put("signatureUrl", o.has("signatureUrl") && !o.get("signatureUrl").isJsonNull() ? o.get("signatureUrl").getAsString() : null);
                }
                c.status = "2";
                c.finishTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date());
                c.verified = false;
                record(c, "5", null);
                return ok(null);
            });
            b.on("POST", "open/easysign/sign/refuse", r -> {
                Contract c = byToken.get(r.token);
                if (c == null) return fail("签署令牌无效");
                if (!"1".equals(c.status)) return fail("合同当前不能拒签");
                c.status = "3";
                record(c, "4", r.param("refuseMark"));
                return ok(null);
            });
        }
        /**
         * The contract manager of the signer's session: the user (a personal account, no company),
         * the counts of its lists, and a page of its contracts by list, status, belonging, name,
         * number, issuer or signer and start date.
         */
        private void registerManager(Backend b) {
            b.on("POST", "usercenter/userInfo/v1/userLoginAfterGetInfo", r -> {
                if (!signer(b, r.token)) return fail("登录令牌无效");
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("name", SIGNER_NAME);
                info.put("mobileNumber", SIGNER_MOBILE);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("phoneNumber", SIGNER_MOBILE);
                d.put("xqyRealStatus", "1");
                d.put("userInfo", info);
                d.put("employeeList", new ArrayList<>());
                return ok(d);
            });
            b.on("POST", "companycenter/userRole/app/v1/appUserLoginAfterGetResource", r -> {
                if (!signer(b, r.token)) return fail("登录令牌无效");
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("employeeList", new ArrayList<>());
                return ok(d);
            });
            b.on("POST", "contract/contractInfo/app/v1/queryAppContractCount", r -> {
                if (!signer(b, r.token)) return fail("登录令牌无效");
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("sendNum", String.valueOf(count("8")));
                d.put("receiverNum", String.valueOf(count("9")));
                d.put("copyNum", String.valueOf(count("10")));
                return ok(d);
            });
            b.on("POST", "contract/contractInfo/app/v1/getPersonalDataCount", r -> {
                if (!signer(b, r.token)) return fail("登录令牌无效");
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("ownNum", String.valueOf(count("1")));
                d.put("othersNum", String.valueOf(count("2")));
                d.put("finishedNum", String.valueOf(count("3")));
                d.put("willEndNum", String.valueOf(count("6")));
                d.put("willExpireNum", String.valueOf(count("7")));
                return ok(d);
            });
            b.on("POST", "contract/contractList/app/v1/getContractDataPage", r -> {
                if (!signer(b, r.token)) return fail("登录令牌无效");
                String status = r.param("contractStatus");
                String belong = r.param("belongStatus");
                String text = r.param("searchText");
                String from = r.param("issueStartDate");
                String to = r.param("issueEndDate");
                List<Map<String, Object>> all = new ArrayList<>();
                for (Contract c : byNo.values()) {
                    String day = c.createTime.substring(0, 10);
                    // Belonging "2" (handed over to me) and "3" (authorised to me): the signer has none.
                    if (!inQuery(c, r.param("queryType")) || ("2".equals(belong) || "3".equals(belong))
                            || (status != null && !status.isEmpty() && !status.equals(listStatus(c)))
                            || (text != null && !text.isEmpty() && !c.name.contains(text) && !c.no.contains(text) && !ISSUER_NAME.contains(text) && !SIGNER_NAME.contains(text))
                            || (from != null && day.compareTo(from) < 0) || (to != null && day.compareTo(to) > 0)) {
                        continue;
                    }
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("contractNo", c.no);
                    m.put("contractName", c.name);
                    m.put("indexIssueName", ISSUER_NAME);
                    m.put("indexReceiverName", SIGNER_NAME);
                    m.put("contractStatus", listStatus(c));
                    m.put("signEndDate", "长期有效");
                    m.put("createTime", c.createTime);
                    m.put("finishTime", c.finishTime);
                    all.add(m);
                }
                int page = Integer.parseInt(r.param("page") == null ? "1" : r.param("page"));
                int rows = Integer.parseInt(r.param("rows") == null ? "20" : r.param("rows"));
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("total", all.size());
                d.put("list", all.subList(Math.min(all.size(), (page - 1) * rows), Math.min(all.size(), page * rows)));
                return ok(d);
            });
        }
    }

    /**
     * Resignation handling (hrm-foundation/quitEmployeeRecord/v1/*) and the personnel messages that
     * lead to it. A record lists its handling departments, each with its handlers, department heads
     * and items. Its starter (roleType 1) picks the people and commits it (approveStatus 2, in
     * progress); then each department's handlers confirm (their status 2, to act, becomes 3), which
     * hands the department to its heads, whose confirmations finish it (3); when every department is
     * finished, so is the record. A handler or head may instead reject it back to a department
     * (record and department 4, rejected), and the starter commits it again. Each person the record
     * waits on gets a personnel message that opens it, and a work notice in the chat's 员工事务 channel,
     * whose tap opens the messages. Seeded: 王五 of company c2 leaves, started by
     * 张三 (c2-1000).
     */
    public static final class LeaveOffice {
        static final String BASE = "hrm-foundation/quitEmployeeRecord/v1/";

        static JsonObject person(String code, String name, int status) {
            JsonObject p = new JsonObject();
            p.addProperty("employeeCode", code);
            p.addProperty("employeeName", name);
            p.addProperty("approveStatus", status);
            p.addProperty("photo", "");
            return p;
        }

        static JsonObject item(String code, String name, int subItemType, String value) {
            JsonObject i = new JsonObject();
            i.addProperty("quitItemCode", code);
            i.addProperty("name", name);
            i.addProperty("subItemType", subItemType);
            i.addProperty("value", value);
            return i;
        }

        static JsonObject dept(String code, String name, JsonObject... items) {
            JsonObject d = new JsonObject();
            d.addProperty("quitOperationDeptCode", code);
            d.addProperty("deptName", name);
            d.addProperty("approveStatus", 1);
            d.addProperty("isRemark", 1);
            d.addProperty("remark", "");
            d.add("operatorEmployees", new JsonArray());
            d.add("deptEmployees", new JsonArray());
            JsonArray list = new JsonArray();
            for (JsonObject i : items) list.add(i);
            d.add("quitItemList", list);
            return d;
        }

        static Iterable<JsonObject> objects(JsonArray a) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : a) list.add(e.getAsJsonObject());
            return list;
        }

        /** The caller's role: 1 the starter, 2 a handler, 3 only a department head, 0 none. */
        static int role(JsonObject record, String starter, String employee) {
            if (starter.equals(employee)) return 1;
            int role = 0;
            for (JsonObject d : objects(record.getAsJsonArray("appQuitOperationDeptVOList"))) {
                for (JsonObject p : objects(d.getAsJsonArray("operatorEmployees"))) if (employee.equals(Approvals.str(p, "employeeCode"))) return 2;
                for (JsonObject p : objects(d.getAsJsonArray("deptEmployees"))) if (employee.equals(Approvals.str(p, "employeeCode"))) role = 3;
            }
            return role;
        }

        final Map<String, JsonObject> records = new java.util.concurrent.ConcurrentHashMap<>();
        final Map<String, String> starters = new java.util.concurrent.ConcurrentHashMap<>();
        final Map<String, List<JsonObject>> messages = new java.util.concurrent.ConcurrentHashMap<>();
        private int msgNo;
        /** The chat server, whose work notice (channel 员工事务) tells the employee of each message. */
        private ImHandlers.Chat chat;

        /** A personnel message to the employee that opens the record, and its work notice. */
        synchronized void message(String employee, JsonObject record) {
            JsonObject m = new JsonObject();
            m.addProperty("msgCode", "M" + (++msgNo));
            m.addProperty("readStatus", 0);
            m.addProperty("title", "离职办理");
            m.addProperty("content", Approvals.str(record, "employeeName") + "的离职待办理");
            m.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date()));
            m.addProperty("employeeCode", employee);
            JsonObject param = new JsonObject();
            param.addProperty("quitEmployeeRecordCode", Approvals.str(record, "quitEmployeeRecordCode"));
            JsonObject jump = new JsonObject();
            jump.add("param", param);
            JsonObject extend = new JsonObject();
            extend.addProperty("dataType", 4);
            extend.add("jumpInfo", jump);
            m.add("extendData", extend);
            String user = employee.substring(employee.indexOf('-') + 1);
            messages.computeIfAbsent(user, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(0, m);
            if (chat != null) chat.notice(user, ImHandlers.PERSONNEL_SID, "员工事务", "离职办理", Approvals.str(m, "content"));
        }

        /**
         * A new resignation of 王五 (company c2) to be handled by one department, 行政部, started by
         * 张三 (c2-1000), who gets its message; answers the record's code.
         */
        public synchronized String seed() {
            String code = "Q" + (records.size() + 1);
            JsonObject q = new JsonObject();
            q.addProperty("quitEmployeeRecordCode", code);
            q.addProperty("quitSchemeCode", "S1");
            q.addProperty("approveStatus", 1);
            q.addProperty("companyCode", "c2");
            q.addProperty("employeeCode", "c2-9001");
            q.addProperty("employeeName", "王五");
            q.addProperty("jobNumber", "9001");
            q.addProperty("deptName", "市场部");
            q.addProperty("positionName", "专员");
            q.addProperty("phoneNumber", "13800000009");
            q.addProperty("inductionTime", "2021-03-01");
            q.addProperty("leaveTime", "2026-12-31");
            q.addProperty("photo", "");
            JsonObject accounting = item("I2", "考勤核算", 1, null);
            JsonArray days = new JsonArray();
            days.add(item("I21", "剩余年假(天)", 0, ""));
            accounting.add("childrenItems", days);
            JsonArray depts = new JsonArray();
            depts.add(dept(code + "-D1", "行政部", item("I1", "交还工牌", 2, null), accounting));
            q.add("appQuitOperationDeptVOList", depts);
            records.put(code, q);
            starters.put(code, "c2-1000");
            message("c2-1000", q);
            return code;
        }

        void register(Backend b) {
            chat = b.imChat;
            seed();
            java.util.function.BiConsumer<String, JsonObject> notify = this::message;

            b.on("POST", "hrm-foundation/msg/v0.6/page", r -> {
                Store.Session session = b.store.session(r.token);
                if (session == null) return new Backend.Status(401, Replies.fail(401, "access_token 无效"));
                List<JsonObject> mine = messages.getOrDefault(session.user.id, new ArrayList<>());
                int size = Integer.parseInt(r.param("pageSize"));
                int page = Integer.parseInt(r.param("pageNum"));
                JsonArray rows = new JsonArray();
                int unread = 0;
                for (int i = 0; i < mine.size(); i++) {
                    if (i >= (page - 1) * size && i < page * size) rows.add(mine.get(i));
                    if (mine.get(i).get("readStatus").getAsInt() == 0) unread++;
                }
                JsonObject info = new JsonObject();
                info.add("records", rows);
                info.addProperty("total", mine.size());
                info.addProperty("current", page);
                info.addProperty("pages", (mine.size() + size - 1) / size);
                JsonObject reply = new JsonObject();
                reply.add("pageInfo", info);
                reply.addProperty("unreadNumber", unread);
                return reply;
            });
            b.on("POST", "hrm-foundation/msg/v1/updateReadStatus", r -> {
                for (List<JsonObject> list : messages.values()) {
                    for (JsonObject m : list) if (Approvals.str(m, "msgCode").equals(r.param("msgCode"))) m.addProperty("readStatus", 1);
                }
                return Replies.ok(null);
            });
            // A page of the company's employees whose name holds employeeName.
            b.on("POST", "hrm-foundation/employeeInfo/queryEmployeeDetailAndOpenId", r -> {
                String company = r.param("companyCode");
                String name = r.param("employeeName") == null ? "" : r.param("employeeName");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Store.User u : b.store.users.values()) {
                    if (HrmLogin.company(u, company) == null || !u.name.contains(name)) continue;
                    Map<String, Object> e = new LinkedHashMap<>();
                    e.put("employeeCode", company + "-" + u.id);
                    e.put("ztstaffId", company + "-" + u.id);
                    e.put("employeeName", u.name);
                    e.put("photo", "");
                    rows.add(e);
                }
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("records", rows);
                page.put("total", rows.size());
                page.put("pages", 1);
                return Replies.ok(page);
            });

            java.util.function.BiFunction<JsonObject, String, Object> detail = (record, employee) -> {
                JsonObject copy = record.deepCopy();
                copy.addProperty("roleType", role(record, starters.get(Approvals.str(record, "quitEmployeeRecordCode")), employee));
                return Replies.ok(copy);
            };
            b.on("POST", BASE + "detail", r -> {
                JsonObject record = records.get(r.param("quitEmployeeRecordCode"));
                if (record == null) return Replies.fail(404, "离职记录不存在");
                if (role(record, starters.get(r.param("quitEmployeeRecordCode")), r.param("employeeCode")) == 0) return Replies.fail(403, "无权查看该离职记录");
                return detail.apply(record, r.param("employeeCode"));
            });
            // commit (from 1, to be handled) and recommit (from 4, rejected): the starter's picks.
            for (String call : new String[]{"commit", "recommit"}) {
                int from = "commit".equals(call) ? 1 : 4;
                b.on("POST", BASE + call, r -> {
                    JsonObject record = records.get(r.param("quitEmployeeRecordCode"));
                    if (record == null) return Replies.fail(404, "离职记录不存在");
                    String code = Approvals.str(record, "quitEmployeeRecordCode");
                    if (!starters.get(code).equals(r.param("employeeCode"))) return Replies.fail(403, "只有发起人可以提交");
                    if (record.get("approveStatus").getAsInt() != from) return Replies.fail(400, "当前状态不能提交");
                    JsonArray sent = r.json.getAsJsonArray("appQuitOperationDeptVOList");
                    for (JsonObject d : objects(record.getAsJsonArray("appQuitOperationDeptVOList"))) {
                        JsonObject picked = null;
                        for (JsonObject s : objects(sent)) if (Approvals.str(d, "quitOperationDeptCode").equals(Approvals.str(s, "quitOperationDeptCode"))) picked = s;
                        if (picked == null || picked.getAsJsonArray("operatorEmployees").size() == 0 || picked.getAsJsonArray("deptEmployees").size() == 0) {
                            return Replies.fail(400, Approvals.str(d, "deptName") + "未选择经办人或负责人");
                        }
                        d.addProperty("approveStatus", 2);
                        d.addProperty("remark", Approvals.str(picked, "remark"));
                        d.add("quitItemList", picked.get("quitItemList"));
                        JsonArray operators = new JsonArray();
                        for (JsonObject p : objects(picked.getAsJsonArray("operatorEmployees"))) {
                            operators.add(person(Approvals.str(p, "employeeCode"), Approvals.str(p, "employeeName"), 2));
                            notify.accept(Approvals.str(p, "employeeCode"), record);
                        }
                        JsonArray heads = new JsonArray();
                        for (JsonObject p : objects(picked.getAsJsonArray("deptEmployees"))) {
                            heads.add(person(Approvals.str(p, "employeeCode"), Approvals.str(p, "employeeName"), 1));
                        }
                        d.add("operatorEmployees", operators);
                        d.add("deptEmployees", heads);
                    }
                    record.addProperty("approveStatus", 2);
                    return detail.apply(record, r.param("employeeCode"));
                });
            }
            // The caller's confirmation, in each department where the record waits on him.
            b.on("POST", BASE + "confirm", r -> {
                JsonObject record = records.get(r.param("quitEmployeeRecordCode"));
                if (record == null) return Replies.fail(404, "离职记录不存在");
                if (record.get("approveStatus").getAsInt() != 2) return Replies.fail(400, "离职记录不在办理中");
                String employee = r.param("employeeCode");
                boolean acted = false;
                boolean all = true;
                for (JsonObject d : objects(record.getAsJsonArray("appQuitOperationDeptVOList"))) {
                    for (String list : new String[]{"operatorEmployees", "deptEmployees"}) {
                        for (JsonObject p : objects(d.getAsJsonArray(list))) {
                            if (employee.equals(Approvals.str(p, "employeeCode")) && p.get("approveStatus").getAsInt() == 2) {
                                p.addProperty("approveStatus", 3);
                                acted = true;
                            }
                        }
                    }
                    boolean handled = true;
                    for (JsonObject p : objects(d.getAsJsonArray("operatorEmployees"))) handled &= p.get("approveStatus").getAsInt() == 3;
                    boolean headed = handled;
                    for (JsonObject p : objects(d.getAsJsonArray("deptEmployees"))) {
                        if (handled && p.get("approveStatus").getAsInt() == 1) {
                            p.addProperty("approveStatus", 2);
                            notify.accept(Approvals.str(p, "employeeCode"), record);
                        }
                        headed &= p.get("approveStatus").getAsInt() == 3;
                    }
                    if (headed) d.addProperty("approveStatus", 3);
                    all &= headed;
                }
                if (!acted) return Replies.fail(400, "没有待您确认的办理事项");
                if (all) record.addProperty("approveStatus", 3);
                return detail.apply(record, employee);
            });
            // A handler's or head's rejection sends the record back to the chosen department.
            b.on("POST", BASE + "reject", r -> {
                JsonObject record = records.get(r.param("quitEmployeeRecordCode"));
                if (record == null) return Replies.fail(404, "离职记录不存在");
                String employee = r.param("employeeCode");
                JsonObject caller = null;
                JsonObject target = null;
                for (JsonObject d : objects(record.getAsJsonArray("appQuitOperationDeptVOList"))) {
                    if (Approvals.str(d, "quitOperationDeptCode").equals(r.param("quitOperationDeptCode"))) target = d;
                    for (String list : new String[]{"operatorEmployees", "deptEmployees"}) {
                        for (JsonObject p : objects(d.getAsJsonArray(list))) {
                            if (employee.equals(Approvals.str(p, "employeeCode")) && p.get("approveStatus").getAsInt() == 2) caller = p;
                        }
                    }
                }
                Map<String, Object> reply = new LinkedHashMap<>();
                if (target == null || caller == null || record.get("approveStatus").getAsInt() != 2) {
                    reply.put("code", 400);
                    reply.put("type", "error");
                    reply.put("message", target == null ? "请选择驳回的节点" : "没有待您确认的办理事项");
                    return reply;
                }
                caller.addProperty("approveStatus", 4);
                caller.addProperty("rejectReason", r.param("rejectReason"));
                target.addProperty("approveStatus", 4);
                record.addProperty("approveStatus", 4);
                notify.accept(starters.get(Approvals.str(record, "quitEmployeeRecordCode")), record);
                reply.put("code", 200);
                reply.put("type", "success");
                reply.put("message", "驳回成功");
                return reply;
            });
        }
    }

    /**
     * Sign-ins (签到, field work): each is kept with its time and place; the month record groups an
     * employee's sign-ins of a month (signDate yyyy-MM, empty for this month) by day, newest first,
     * and the times count them for the month and for today.
     */
    static final class SignIns {
        static final class SignIn {
            final String employeeCode;
            final long time;
            final String address;
            final String addressDetail;

            SignIn(String employeeCode, long time, String address, String addressDetail) {
                this.employeeCode = employeeCode;
                this.time = time;
                this.address = address;
                this.addressDetail = addressDetail;
            }

            String format(String pattern) {
                return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
            }
        }

        static void register(Backend b) {
            List<SignIn> signIns = new ArrayList<>();
            b.on("POST", "hrm-assessment/sign/add", r -> {
                if (r.param("employeeCode") == null) return Replies.fail(400, "缺少员工");
                if (r.param("address") == null || r.param("address").isEmpty()) return Replies.fail(400, "未获取到签到地点");
                signIns.add(new SignIn(r.param("employeeCode"), System.currentTimeMillis(), r.param("address"), r.param("addressDetail")));
                return Replies.ok(null);
            });
            b.on("GET", "hrm-assessment/sign/get_day_record", r -> {
                String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                List<Map<String, Object>> rows = new ArrayList<>();
                for (SignIn s : signIns) {
                    if (s.employeeCode.equals(r.param("employeeCode")) && s.format("yyyy-MM-dd").equals(today)) rows.add(row(s));
                }
                return Replies.ok(rows);
            });
            b.on("GET", "hrm-assessment/sign/get_month_record", r -> {
                String month = month(r.param("signDate"));
                Map<String, List<Map<String, Object>>> days = new java.util.TreeMap<>(java.util.Collections.reverseOrder());
                for (SignIn s : signIns) {
                    if (s.employeeCode.equals(r.param("employeeCode")) && s.format("yyyy-MM").equals(month)) {
                        days.computeIfAbsent(s.format("yyyy-MM-dd"), d -> new ArrayList<>()).add(0, row(s));
                    }
                }
                List<Map<String, Object>> data = new ArrayList<>();
                for (Map.Entry<String, List<Map<String, Object>>> day : days.entrySet()) {
                    Map<String, Object> group = new LinkedHashMap<>();
                    group.put("dateTime", day.getKey());
                    group.put("details", day.getValue());
                    data.add(group);
                }
                return Replies.ok(data);
            });
            b.on("GET", "hrm-assessment/sign/get_times", r -> {
                String month = month(r.param("signDate"));
                String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                int monthTimes = 0;
                int dayTimes = 0;
                for (SignIn s : signIns) {
                    if (!s.employeeCode.equals(r.param("employeeCode"))) continue;
                    if (s.format("yyyy-MM").equals(month)) monthTimes++;
                    if (s.format("yyyy-MM-dd").equals(today)) dayTimes++;
                }
                Map<String, Object> times = new LinkedHashMap<>();
                times.put("monthTimes", String.valueOf(monthTimes));
                times.put("dayTimes", String.valueOf(dayTimes));
                return Replies.ok(times);
            });
        }

        private static String month(String signDate) {
            return signDate == null || signDate.isEmpty()
                    ? new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(new Date()) : signDate;
        }

        private static Map<String, Object> row(SignIn s) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("dateTime", s.format("HH:mm"));
            m.put("address", s.address);
            m.put("addressDetail", s.addressDetail);
            return m;
        }
    }
}
