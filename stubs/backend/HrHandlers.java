package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The HRM attendance calls: a clock-in is kept with its time, place and photo, and the day's
 * record lists the clock-ins of that employee and day.
 */
final class HrHandlers {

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
        }
    }

    static void register(Backend b) {
        List<SignRecord> signs = new ArrayList<>();

        b.on("POST", "hrm-assessment/assessmentSign/v1.0/sign", r -> {
            if (r.param("employeeCode") == null || r.param("companyCode") == null) {
                return Replies.fail(400, "缺少员工或企业");
            }
            SignRecord record = new SignRecord(r, System.currentTimeMillis());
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
    }
}
