/*
 * Registers signed-in handlers that answer the approval H5 ticket from the store and keep article
 * shares in memory. Each share call appends a Share numbered from 1 and creates or updates its
 * Article; a new article whose id matches an entry of ShopsHandlers.NEWS takes that entry's title
 * and page. The history and detail calls read these records under the same lock on the handler
 * object, and both lists are paged by page and pageSize. Read and visit counts are fixed at zero,
 * and the visitor list is always empty.
 */
package backend;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 * The calls of the common part's jobs: the approval H5 ticket, and sharing an article (a share is
 * recorded with the article it shares; the history, an article's detail and its visitors are read
 * back from those records).
 */
final class CommonHandlers {

    /** One recorded share of an article by a user. */
    static final class Share {
        final long id;
        final String userId;
        final int articleId;
        final long time;

        Share(long id, String userId, int articleId, long time) {
            this.id = id;
            this.userId = userId;
            this.articleId = articleId;
            this.time = time;
        }
    }

    /** An article as the shares describe it. */
    static final class Article {
        final int id;
        String title;
        String url;
        String icon;
        final long created;

        Article(int id, long created) {
            this.id = id;
            this.created = created;
        }
    }

    private final Map<Integer, Article> articles = new LinkedHashMap<>();
    private final List<Share> shares = new ArrayList<>();

    private CommonHandlers() {
    }

    static void register(Backend b) {
        Store s = b.store;
        CommonHandlers h = new CommonHandlers();

        b.on("GET", "workflow/v2/center/getApprovalH5Ticket", r -> ShellHandlers.authed(s, r, u ->
                Replies.ok(s.ticket(u, Integer.parseInt(r.param("type"))))));

        b.on("POST", "workflow/v2/share/wxRecord", r -> ShellHandlers.authed(s, r, u -> {
            synchronized (h) {
                int articleId = Integer.parseInt(r.param("articleId"));
                Article a = h.articles.get(articleId);
                if (a == null) {
                    a = new Article(articleId, System.currentTimeMillis());
                    // The hot channel's articles (the business-circle news) are this server's own: a
                    // share of one, which sends only its id, takes its title and page from them.
                    for (String[] n : ShopsHandlers.NEWS) {
                        if (n[0].equals("n" + articleId)) {
                            a.title = n[1];
                            a.url = b.url() + "h5/news/" + n[0];
                        }
                    }
                    h.articles.put(articleId, a);
                }
                if (r.param("shareTitle") != null) a.title = r.param("shareTitle");
                if (r.param("shareUrl") != null) a.url = r.param("shareUrl");
                if (r.param("shareImgUrl") != null) a.icon = r.param("shareImgUrl");
                Share share = new Share(h.shares.size() + 1, u.id, articleId, System.currentTimeMillis());
                h.shares.add(share);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("shareId", share.id);
                return Replies.ok(m);
            }
        }));

        b.on("GET", "workflow/v2/share/shareHistory", r -> ShellHandlers.authed(s, r, u -> {
            synchronized (h) {
                String userId = r.param("openId") == null || r.param("openId").isEmpty() ? u.id : r.param("openId");
                List<Object> rows = new ArrayList<>();
                for (Article a : h.articles.values()) {
                    if (h.count(userId, a.id) == 0) continue;
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("articleInfo", article(a));
                    row.put("totalReadCount", 0);
                    row.put("todayReadCount", 0);
                    row.put("yesterdayReadCount", 0);
                    rows.add(row);
                }
                return Replies.ok(page(rows, r));
            }
        }));

        b.on("GET", "workflow/v2/share/articleShareDetail", r -> ShellHandlers.authed(s, r, u -> {
            synchronized (h) {
                Article a = h.articles.get(Integer.parseInt(r.param("articleId")));
                if (a == null) return Replies.fail(500, "文章不存在");
                String userId = r.param("userId") == null || r.param("userId").isEmpty() ? u.id : r.param("userId");
                Map<String, Integer> perDay = new TreeMap<>();
                SimpleDateFormat day = new SimpleDateFormat("MM-dd", Locale.CHINA);
                for (Share sh : h.shares) {
                    if (sh.articleId == a.id && sh.userId.equals(userId)) perDay.merge(day.format(new Date(sh.time)), 1, Integer::sum);
                }
                List<Object> statistics = new ArrayList<>();
                List<Object> growth = new ArrayList<>();
                for (Map.Entry<String, Integer> e : perDay.entrySet()) {
                    Map<String, Object> st = new LinkedHashMap<>();
                    st.put("days", e.getKey());
                    st.put("visitorCount", "0");
                    st.put("shareCount", String.valueOf(e.getValue()));
                    statistics.add(st);
                    Map<String, Object> g = new LinkedHashMap<>();
                    g.put("days", e.getKey());
                    g.put("accountCount", "0");
                    g.put("shareCount", String.valueOf(e.getValue()));
                    growth.add(g);
                }
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("articleInfo", article(a));
                m.put("shareCount", h.count(userId, a.id));
                m.put("readCount", 0);
                m.put("shareLevel", 1);
                m.put("totalVisitCount", 0);
                m.put("readUserCount", 0);
                m.put("readUserList", new ArrayList<>());
                m.put("todayVisitor", visitors());
                m.put("yesterdayVisitor", visitors());
                m.put("lastSevenVisitor", visitors());
                m.put("statisticsList", statistics);
                m.put("growthResponseList", growth);
                return Replies.ok(m);
            }
        }));

        // Visits happen on the pages shared outside the app, which this stand-in doesn't serve, so
        // an article has no visitors.
        b.on("GET", "workflow/v2/share/visitorList", r -> ShellHandlers.authed(s, r, u ->
                Replies.ok(page(new ArrayList<>(), r))));
    }

    private int count(String userId, int articleId) {
        int n = 0;
        for (Share sh : shares) if (sh.articleId == articleId && sh.userId.equals(userId)) n++;
        return n;
    }

    private static Map<String, Object> article(Article a) {
        String created = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(a.created));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("title", a.title);
        m.put("icon", a.icon);
        m.put("iconType", 0);
        m.put("source", "");
        m.put("releaseTime", created);
        m.put("articleUrl", a.url);
        m.put("articleContent", "");
        m.put("createTime", created);
        m.put("updateTime", created);
        m.put("articleId", a.id);
        return m;
    }

    private static Map<String, Object> visitors() {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userCount", 0);
        m.put("visitorCount", 0);
        return m;
    }

    /** Rows `page` (from 1) of `pageSize`, with the total. */
    private static Map<String, Object> page(List<Object> rows, Backend.Request r) {
        int page = Math.max(1, Integer.parseInt(r.param("page") == null ? "1" : r.param("page")));
        int size = Math.max(1, Integer.parseInt(r.param("pageSize") == null ? "10" : r.param("pageSize")));
        int from = Math.min(rows.size(), (page - 1) * size);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total", rows.size());
        m.put("pageData", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        return m;
    }
}
