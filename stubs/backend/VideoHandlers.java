package backend;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The video server's calls (com.obrenex.slvideo): the pages of released videos, a user's likes,
 * shares and collects, the comments under a video with their likes, and reports on a video or a
 * comment. Users are told apart by the openId the app sends ("" when it sends none). A video's
 * address is a file of this server (bnd-video/media/ID.mp4, not served: the player reports it).
 */
public final class VideoHandlers {

    private VideoHandlers() {
    }

    /** A released video and who has liked and collected it. */
    public static final class Video {
        public final String id;
        final String title;
        int playCount;
        int shares;
        public final Set<String> likes = new HashSet<>();
        final Map<String, String> collects = new LinkedHashMap<>();
        public final List<Comment> comments = new ArrayList<>();

        Video(String id, String title, int playCount) {
            this.id = id;
            this.title = title;
            this.playCount = playCount;
        }
    }

    public static final class Comment {
        final String id;
        final String openId;
        public final String content;
        final Set<String> likes = new HashSet<>();

        Comment(String id, String openId, String content) {
            this.id = id;
            this.openId = openId;
            this.content = content;
        }
    }

    /** The video server's data. */
    public static final class Data {
        public final List<Video> videos = new ArrayList<>();
        /** Reports: what, its id and the reasons. */
        public final List<String[]> reports = new ArrayList<>();
        int nextId = 1;

        Data() {
            for (int i = 1; i <= 12; i++) {
                videos.add(new Video("v" + i, "视频" + i, 100 + i));
            }
        }

        public Video video(String id) {
            for (Video v : videos) if (v.id.equals(id)) return v;
            return null;
        }

        Comment comment(String id) {
            for (Video v : videos) for (Comment c : v.comments) if (c.id.equals(id)) return c;
            return null;
        }
    }

    private static String user(Backend.Request r) {
        String openId = r.param("openId");
        return openId == null ? "" : openId;
    }

    private static Map<String, Object> json(Backend b, Video v, String openId) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("videoId", v.id);
        m.put("title", v.title);
        m.put("videoUrl", b.url() + "bnd-video/media/" + v.id + ".mp4");
        m.put("imageUrl", b.url() + "bnd-video/media/" + v.id + ".jpg");
        m.put("meassure", "1280*720");
        m.put("playTime", "00:15");
        m.put("videoSize", 1048576);
        m.put("playCount", String.valueOf(v.playCount));
        m.put("likeCount", String.valueOf(v.likes.size()));
        m.put("linkCount", String.valueOf(v.shares));
        m.put("commentCount", String.valueOf(v.comments.size()));
        m.put("isLike", v.likes.contains(openId));
        m.put("isCollect", v.collects.containsKey(openId));
        m.put("source", "薪视频");
        List<Map<String, Object>> comments = new ArrayList<>();
        for (Comment c : v.comments) {
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("nickName", c.openId.isEmpty() ? "游客" : c.openId);
            message.put("commentContent", c.content);
            comments.add(message);
        }
        m.put("comments", comments);
        return m;
    }

    static void register(Backend b) {
        Data d = b.videos;
        b.on("POST", "bnd-video/v1/queryReleaseSuccessList", r -> {
            int current = Math.max(1, Integer.parseInt(r.param("current")));
            int size = Math.max(1, Integer.parseInt(r.param("size")));
            List<Map<String, Object>> records = new ArrayList<>();
            for (int i = (current - 1) * size; i < Math.min(current * size, d.videos.size()); i++) {
                records.add(json(b, d.videos.get(i), user(r)));
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("records", records);
            page.put("total", d.videos.size());
            page.put("current", current);
            page.put("size", size);
            return Replies.ok(page);
        });
        // type 0 like, 1 share, 2 collect; action 1 does it, 0 takes it back.
        b.on("POST", "bnd-video/v1/interactive", r -> {
            Video v = d.video(r.param("objectId"));
            if (v == null) return Replies.fail(404, "视频不存在");
            boolean on = "1".equals(r.param("action"));
            switch (r.param("type")) {
                case "0":
                    if (on) v.likes.add(user(r)); else v.likes.remove(user(r));
                    return Replies.ok(String.valueOf(v.likes.size()));
                case "1":
                    return Replies.ok(String.valueOf(++v.shares));
                case "2":
                    if (!on) {
                        v.collects.remove(user(r));
                        return Replies.ok("");
                    }
                    String id = "c" + d.nextId++;
                    v.collects.put(user(r), id);
                    return Replies.ok(id);
                default:
                    return Replies.fail(400, "未知操作");
            }
        });
        b.on("POST", "bnd-parrot/v1/comment/list", r -> {
            Video v = d.video(r.param("videoId"));
            if (v == null) return Replies.fail(404, "视频不存在");
            List<Map<String, Object>> records = new ArrayList<>();
            for (Comment c : v.comments) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c.id);
                m.put("nickName", c.openId.isEmpty() ? "游客" : c.openId);
                m.put("msg", c.content);
                m.put("likeCount", String.valueOf(c.likes.size()));
                m.put("praseStatus", c.likes.contains(user(r)));
                records.add(m);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("records", records);
            page.put("total", records.size());
            return Replies.ok(page);
        });
        b.on("POST", "bnd-parrot/v1/comment/save", r -> {
            Video v = d.video(r.param("videoId"));
            String content = r.param("content");
            if (v == null) return Replies.fail(404, "视频不存在");
            if (content == null || content.trim().isEmpty()) return Replies.fail(400, "评论内容不能为空");
            v.comments.add(new Comment("m" + d.nextId++, user(r), content.trim()));
            return Replies.ok(String.valueOf(v.comments.size()));
        });
        b.on("POST", "bnd-parrot/v1/comment/like", r -> {
            Comment c = d.comment(r.param("parrotCommentId"));
            if (c == null) return Replies.fail(404, "评论不存在");
            if ("1".equals(r.param("action"))) c.likes.add(user(r)); else c.likes.remove(user(r));
            return Replies.ok(String.valueOf(c.likes.size()));
        });
        b.on("POST", "bnd-parrot/v1/report/videoReport", r -> report(d, "video", d.video(r.param("videoId")) != null, r.param("videoId"), r.param("reasonOption")));
        b.on("POST", "bnd-parrot/v1/report/commentReport", r -> report(d, "comment", d.comment(r.param("parrotCommentId")) != null, r.param("parrotCommentId"), r.param("reasonOption")));
    }

    private static Object report(Data d, String what, boolean exists, String id, String reasons) {
        if (!exists) return Replies.fail(404, "举报对象不存在");
        if (reasons == null || reasons.isEmpty()) return Replies.fail(400, "举报理由必填");
        d.reports.add(new String[]{what, id, reasons});
        return Replies.ok(null);
    }
}
