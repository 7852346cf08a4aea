// Part of the stand-in for the app's outside servers: the main host's monthly data reports (上报) of the 益农社 and of
// the regions: saving a month's figures once (again after a rejection), its review state, history sums, the region
// reviewer's lists (reported, rejected, not reported), rejection, and the Excel (CSV) export it links to.
// A region reviewer (role 6 county, 7 city) oversees the co-ops (role 1) whose profile xzqy_id starts with its own.
package standin;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import okhttp3.mockwebserver.MockResponse;

import static standin.Dicts.empty;
import static standin.Dicts.number;
import static standin.Dicts.str;

final class DataReport {

    private DataReport() {
    }

    private static final String REPORTS = "gcjd_reports";
    private static final String EXPORTS = "excel_exports";
    private static final String[] COUNTS = {"XXYPX", "ZFFB", "SCXX", "JSZX", "JSPX", "YTYNSHPTDX"};
    /** The e-commerce figures, in 万元: decimals. */
    private static final String[] AMOUNTS = {"RCPSX", "GYPXX", "RYSCZLXX"};
    private static final String[] SUMS = {"XXYPX", "ZFFB", "SCXX", "JSZX", "JSPX", "YTYNSHPTDX", "RCPSX", "GYPXX", "RYSCZLXX",
            "YTYNSKZFWRS", "YTYNSHPTDZSW"};
    private static final String[] TEXTS = {"BZ", "RCGCXZ", "ZZXM", "ZZZW", "DFTRZJ", "DFCZTR", "XQCZTR", "SHZBTR", "XYYYZXTOTAL", "SEALPHOTO"};

    static void install(StandIn s) {
        State st = s.state;
        s.on(StandIn.MAIN, "POST", "/ynsApp/saveGcjd", c -> {
            JsonObject in = c.result();
            State.User u = st.userById(str(in, "USER_ID"));
            if (u == null) {
                return fail("用户不存在");
            }
            String date = str(in, "report_date");
            String month = date != null && date.length() >= 7 ? date.substring(0, 7) : Dicts.now("yyyy-MM");
            JsonObject old = report(st, u.username, month);
            if (old != null && "0".equals(str(old, "SHZT"))) {
                return fail("本月数据已上报");
            }
            JsonObject r = new JsonObject();
            for (String key : COUNTS) {
                int n = empty(str(in, key)) ? 0 : number(str(in, key), -1);
                if (n < 0) {
                    return fail("上报数据须为非负整数");
                }
                r.addProperty(key, n);
            }
            for (String key : AMOUNTS) {
                double n = empty(str(in, key)) ? 0 : decimal(str(in, key));
                if (!(n >= 0)) {
                    return fail("上报数据须为非负数");
                }
                r.addProperty(key, figure(n));
            }
            for (String key : TEXTS) {
                r.addProperty(key, str(in, key) == null ? "" : str(in, key));
            }
            r.addProperty("YTYNSKZFWRS", sum(r, "ZFFB", "SCXX", "JSZX", "JSPX"));
            r.addProperty("YTYNSHPTDZSW", sum(r, "RCPSX", "RYSCZLXX", "GYPXX"));
            r.addProperty("GCJDID", old != null ? str(old, "GCJDID") : State.newToken());
            r.addProperty("USERNAME", u.username);
            r.addProperty("USER_ID", u.userid);
            r.addProperty("YNSNAME", ynsName(u));
            r.addProperty("YNSXXBLS_ID", str(u.profile, "qyid") == null ? u.userid : str(u.profile, "qyid"));
            r.add("ROLE", st.data.getAsJsonObject("roles").get(String.valueOf(u.role)));
            r.addProperty("MONTH", month);
            r.addProperty("report_date", date);
            r.addProperty("CREATETIME", Dicts.now());
            r.addProperty("SHZT", "0");
            r.addProperty("WHY", "");
            st.table(REPORTS).remove(old);
            st.table(REPORTS).add(r);
            JsonObject map = new JsonObject();
            map.addProperty("USERNAME", u.username);
            JsonObject o = Call.a(true, "上报成功");
            o.add("returnMap", map);
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/getShzt", c -> {
            State.User u = st.user(c.result("USERNAME"));
            if (u == null) {
                return fail("用户不存在");
            }
            String month = c.result("STARTTIME") != null ? c.result("STARTTIME") : c.result("STARTIME");
            JsonObject r = report(st, u.username, empty(month) ? Dicts.now("yyyy-MM") : month);
            JsonObject map = new JsonObject();
            map.addProperty("shzt", r == null ? "-1" : str(r, "SHZT"));
            map.addProperty("why", r == null ? "" : str(r, "WHY"));
            map.addProperty("sealphoto", r == null ? "" : str(r, "SEALPHOTO"));
            JsonObject o = Call.a(true, "查询成功");
            o.add("returnMap", map);
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/getSaveInfo", c -> {
            State.User u = st.user(c.result("USERNAME"));
            if (u == null) {
                return fail("用户不存在");
            }
            JsonObject r = report(st, u.username, Dicts.now("yyyy-MM"));
            JsonObject o = Call.a(true, r == null ? "本月暂无上报数据" : "查询成功");
            if (r != null) {
                o.add("returnMap", r.deepCopy());
            }
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/listGcjd", c -> listGcjd(st, c));
        s.on(StandIn.MAIN, "POST", "/ynsApp/listYnsControls", c -> {
            State.User reviewer = reviewer(st, st.userById(c.result("USER_ID")));
            if (reviewer == null) {
                return fail("无审核权限");
            }
            String month = empty(c.result("STARTIME")) ? Dicts.now("yyyy-MM") : c.result("STARTIME");
            JsonArray list = new JsonArray();
            int reported = 0;
            for (State.User u : region(st, reviewer)) {
                JsonObject r = report(st, u.username, month);
                String shzt = r == null ? "-1" : str(r, "SHZT");
                reported += "0".equals(shzt) ? 1 : 0;
                JsonObject item = new JsonObject();
                item.addProperty("USERNAME", u.username);
                item.addProperty("YNSNAME", ynsName(u));
                item.addProperty("SHZT", shzt);
                item.addProperty("submit", "0".equals(shzt) ? "已上报" : "1".equals(shzt) ? "已驳回" : "未上报");
                list.add(item);
            }
            JsonObject map = new JsonObject();
            map.addProperty("total", list.size());
            map.addProperty("subtotal", String.valueOf(reported));
            map.addProperty("notsubtotal", String.valueOf(list.size() - reported));
            JsonObject o = Call.a(true, "查询成功");
            o.add("resultList", list);
            o.add("returnMap", map);
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/unReportToYNS", c -> {
            State.User reviewer = reviewer(st, st.user(c.result("username")));
            if (reviewer == null) {
                return fail("无审核权限");
            }
            String month = empty(c.result("date_time")) ? Dicts.now("yyyy-MM") : c.result("date_time");
            JsonArray unReport = new JsonArray();
            JsonArray disallowed = new JsonArray();
            for (State.User u : region(st, reviewer)) {
                JsonObject r = report(st, u.username, month);
                if (r != null && "0".equals(str(r, "SHZT"))) {
                    continue;
                }
                JsonObject item = new JsonObject();
                item.addProperty("ynsId", str(u.profile, "qyid") == null ? u.userid : str(u.profile, "qyid"));
                item.addProperty("ynsName", ynsName(u));
                item.addProperty("messengerName", str(u.profile, "realName") == null ? u.username : str(u.profile, "realName"));
                item.addProperty("phone", u.phone);
                item.addProperty("address", str(u.profile, "address") == null ? "" : str(u.profile, "address"));
                item.addProperty("createTime", r == null ? "" : str(r, "CREATETIME"));
                item.addProperty("reportState", r == null ? -1 : 1);
                item.addProperty("reason", r == null ? "" : str(r, "WHY"));
                unReport.add(item);
                if (r != null) {
                    disallowed.add(item);
                }
            }
            JsonObject map = new JsonObject();
            map.add("unReport", unReport);
            map.add("isDisallow", disallowed);
            JsonObject o = Call.a(true, "查询成功");
            o.add("returnMap", map);
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/gcjdRejected", c -> {
            JsonObject r = Dicts.record(st, REPORTS, "GCJDID", c.result("GCJDID"));
            State.User reviewer = reviewer(st, st.userById(c.result("USER_ID")));
            if (reviewer == null) {
                return fail("无审核权限");
            }
            if (r == null || !region(st, reviewer).contains(st.userById(str(r, "USER_ID")))) {
                return fail("上报数据不存在");
            }
            JsonObject own = report(st, reviewer.username, str(r, "MONTH"));
            if (own != null && "0".equals(str(own, "SHZT"))) {
                return fail("本级数据已上报，无法驳回");
            }
            if (!"0".equals(str(r, "SHZT"))) {
                return fail("该数据已驳回");
            }
            if (empty(c.result("WHY"))) {
                return fail("请填写驳回原因");
            }
            r.addProperty("SHZT", "1");
            r.addProperty("WHY", c.result("WHY"));
            JsonObject o = Call.a(true, "驳回成功");
            o.addProperty("data", 1);
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "POST", "/ynsApp/toExcel", c -> {
            JsonObject in = c.result();
            if (empty(str(in, "NAME"))) {
                return fail("导出参数有误");
            }
            StringBuilder csv = new StringBuilder("\ufeff名称,").append(str(in, "NAME")).append("\r\n")
                    .append("时间,").append(nz(str(in, "STARTTIME"))).append('~').append(nz(str(in, "ENDTIME"))).append("\r\n");
            for (String key : SUMS) {
                csv.append(key).append(',').append(nz(str(in, key))).append("\r\n");
            }
            csv.append("BZ,").append(nz(str(in, "BZ")).replace(",", "，")).append("\r\n");
            JsonObject export = new JsonObject();
            String file = State.newToken() + ".csv";
            export.addProperty("file", file);
            export.addProperty("csv", csv.toString());
            st.table(EXPORTS).add(export);
            JsonObject map = new JsonObject();
            map.addProperty("ExcelUrl", "http://" + StandIn.MAIN + "/uploadFiles/excel/" + file);
            JsonObject o = Call.a(true, "导出成功");
            o.add("returnMap", map);
            return Call.json(o);
        });
        s.on(StandIn.MAIN, "GET", "/uploadFiles/excel/{file}", c -> {
            JsonObject export = Dicts.record(st, EXPORTS, "file", c.pathParam("file"));
            return export == null ? Call.text(404, "text/plain", "Not Found")
                    : Call.text(200, "text/csv;charset=utf-8", str(export, "csv"));
        });
    }

    /**
     * SORT XIANDQSH: a page of the region's reports of the month STARTIME (SHZT, USERNAME filter them); YNSLS: the
     * sums of one 益农社's reports (USERNAME) in the months STARTIME..ENDTIME (an empty end is open); XIANLS and SHILS:
     * the same sums over the region's 益农社 (all, or USERNAME).
     */
    private static MockResponse listGcjd(State st, Call c) {
        String sort = c.result("SORT");
        String start = c.result("STARTIME");
        String end = c.result("ENDTIME");
        String username = c.result("USERNAME");
        List<JsonObject> found = new ArrayList<>();
        if ("YNSLS".equals(sort)) {
            for (JsonObject r : st.table(REPORTS)) {
                if (str(r, "USERNAME").equals(username) && "0".equals(str(r, "SHZT")) && within(str(r, "MONTH"), start, end)) {
                    found.add(r);
                }
            }
            return sums(found);
        }
        State.User reviewer = reviewer(st, st.userById(c.result("USER_ID")));
        if (reviewer == null) {
            return fail("无审核权限");
        }
        List<State.User> region = region(st, reviewer);
        boolean page = "XIANDQSH".equals(sort);
        if (!page && !"XIANLS".equals(sort) && !"SHILS".equals(sort)) {
            return fail("查询类型有误");
        }
        String shzt = page ? c.result("SHZT") : "0";
        for (JsonObject r : st.table(REPORTS)) {
            if (region.contains(st.userById(str(r, "USER_ID"))) && (empty(username) || str(r, "USERNAME").equals(username))
                    && (empty(shzt) || shzt.equals(str(r, "SHZT")))
                    && (page ? str(r, "MONTH").equals(empty(start) ? Dicts.now("yyyy-MM") : start) : within(str(r, "MONTH"), start, end))) {
                found.add(r);
            }
        }
        if (!page) {
            return sums(found);
        }
        JsonObject o = Call.page(Call.a(true, "查询成功"), "resultList", found, c.result("currentPage"), c.result("showCount"));
        JsonObject map = new JsonObject();
        map.add("totalPage", o.get("totalPage"));
        map.add("totalResult", o.get("totalResult"));
        o.add("returnMap", map);
        return Call.json(o);
    }

    /** The figures of some reports added up (the one report's own texts when there is one). */
    private static MockResponse sums(List<JsonObject> reports) {
        if (reports.isEmpty()) {
            return fail("暂无上报数据");
        }
        JsonObject map = reports.size() == 1 ? reports.get(0).deepCopy() : new JsonObject();
        StringBuilder remarks = new StringBuilder();
        for (String key : SUMS) {
            double total = 0;
            for (JsonObject r : reports) {
                total += r.get(key).getAsDouble();
            }
            map.addProperty(key, figure(total));
        }
        for (JsonObject r : reports) {
            if (!empty(str(r, "BZ"))) {
                remarks.append(remarks.length() == 0 ? "" : "；").append(str(r, "BZ"));
            }
        }
        map.addProperty("BZ", remarks.toString());
        map.addProperty("totalResult", reports.size());
        JsonObject o = Call.a(true, "查询成功");
        o.add("returnMap", map);
        return Call.json(o);
    }

    private static MockResponse fail(String message) {
        return Call.json(Call.a(false, message));
    }

    private static String nz(String s) {
        return s == null ? "" : s;
    }

    private static Number sum(JsonObject r, String... keys) {
        double total = 0;
        for (String key : keys) {
            total += r.get(key).getAsDouble();
        }
        return figure(total);
    }

    /** A figure as the server writes it: whole numbers without a fraction. */
    private static Number figure(double n) {
        return n == Math.rint(n) ? (Number) (long) n : (Number) n;
    }

    private static double decimal(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private static boolean within(String month, String start, String end) {
        return (empty(start) || month.compareTo(start) >= 0) && (empty(end) || month.compareTo(end) <= 0);
    }

    private static JsonObject report(State st, String username, String month) {
        for (JsonObject r : st.table(REPORTS)) {
            if (str(r, "USERNAME").equals(username) && str(r, "MONTH").equals(month)) {
                return r;
            }
        }
        return null;
    }

    private static String ynsName(State.User u) {
        return str(u.profile, "qyqc") == null ? u.username : str(u.profile, "qyqc");
    }

    /** The user if it is a region reviewer (role 6 or 7), else null. */
    private static State.User reviewer(State st, State.User u) {
        return u != null && (u.role == 6 || u.role == 7) ? u : null;
    }

    /** The co-ops of the reviewer's region. */
    private static List<State.User> region(State st, State.User reviewer) {
        String area = str(reviewer.profile, "xzqy_id");
        List<State.User> out = new ArrayList<>();
        for (State.User u : st.users) {
            String own = str(u.profile, "xzqy_id");
            if (u.role == 1 && (empty(area) || (own != null && own.startsWith(area)))) {
                out.add(u);
            }
        }
        return out;
    }
}
