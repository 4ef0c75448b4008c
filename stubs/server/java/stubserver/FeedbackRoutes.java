// Stand-in for the app's server: feedback with pictures and its message thread, kept per account.
// Uploads are stored in s.files and served back under the API base (files/<name>); feedback, attachments and
// messages are kept with s.keep and read back from s.posted, newest feedback first.
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class FeedbackRoutes {
    private FeedbackRoutes() {
    }

    static void register(StubServer s) {
        AtomicInteger ids = new AtomicInteger();
        // One stored row per picture; its file is named by its id, the name's extension kept.
        s.route("attachment/uploadFiles", req -> {
            Dataset.User u = StartRoutes.signedIn(req);
            Map<String, String> fields = new HashMap<>();
            Map<String, byte[]> files = new LinkedHashMap<>();
            multipart(req, fields, files);
            if (files.isEmpty()) {
                throw new StubServer.Fail("500", "没有上传文件");
            }
            List<Map<String, String>> out = new ArrayList<>();
            for (Map.Entry<String, byte[]> f : files.entrySet()) {
                String id = String.valueOf(ids.incrementAndGet());
                String name = id + f.getKey().replaceFirst("^[^.]*", "");
                s.files.put(name, f.getValue());
                Map<String, String> row = new LinkedHashMap<>();
                row.put("id", id);
                row.put("account", u.account);
                row.put("atttype", fields.getOrDefault("atttype", ""));
                row.put("atttypename", fields.getOrDefault("atttypename", ""));
                row.put("filename", f.getKey());
                row.put("savepath", "files/" + name);
                row.put("url", s.apiBase() + "files/" + name);
                row.put("dataid", "");
                s.keep("attachment", row);
                out.add(row);
            }
            return out;
        });
        // The owner may remove a picture not yet sent with a feedback.
        s.route("attachment/remove", req -> {
            Dataset.User u = StartRoutes.signedIn(req);
            Map<String, String> att = find(s, "attachment", "id", body(s, req).get("id"));
            if (att == null || !att.get("account").equals(u.account) || !att.get("dataid").isEmpty()) {
                throw new StubServer.Fail("500", "附件不存在");
            }
            s.posted.get("attachment").remove(att);
            s.files.remove(att.get("savepath").substring("files/".length()));
            return null;
        });
        s.route("sysfeedback/add", req -> {
            StartRoutes.signedIn(req);
            Map<String, String> b = body(s, req);
            if (b.getOrDefault("INFO", "").trim().isEmpty()) {
                throw new StubServer.Fail("500", "反馈内容不能为空");
            }
            Map<String, String> row = new LinkedHashMap<>();
            row.put("ID", String.valueOf(ids.incrementAndGet()));
            for (String k : new String[]{"ACCOUNT", "USERNAME", "INFO", "INFOTYPE", "ATTIDS"}) {
                row.put(k, b.getOrDefault(k, ""));
            }
            row.put("CREATTIME", now());
            row.put("ISCUSTOMREAD", "1");
            for (String attid : row.get("ATTIDS").split(",")) {
                Map<String, String> att = find(s, "attachment", "id", attid);
                if (att != null && att.get("account").equals(req.user.account)) {
                    att.put("dataid", row.get("ID"));
                }
            }
            s.keep("sysfeedback", row);
            return null;
        });
        // An account's feedback, newest first, one page of pageSize from pageIndex 1.
        s.route("sysfeedback/page", req -> {
            Dataset.User u = StartRoutes.signedIn(req);
            Map<String, String> b = body(s, req);
            if (!u.account.equals(b.get("account")) && !u.phone.equals(b.get("account"))) {
                throw new StubServer.Fail("500", "无权查看该账号的反馈");
            }
            List<Map<String, String>> mine = new ArrayList<>();
            for (Map<String, String> row : rows(s, "sysfeedback")) {
                if (row.get("ACCOUNT").equals(b.get("account"))) {
                    mine.add(row);
                }
            }
            Collections.reverse(mine);
            return new StubServer.Counted(StubServer.page(mine, b.get("pageIndex"), b.get("pageSize")), mine.size());
        });
        // Opening a feedback marks its replies read.
        s.route("sysfeedback/getOne", req -> {
            Map<String, String> row = own(s, req, req.p("id"));
            row.put("ISCUSTOMREAD", "1");
            Map<String, Object> out = new LinkedHashMap<>(row);
            List<Map<String, String>> atts = new ArrayList<>();
            for (Map<String, String> att : rows(s, "attachment")) {
                if (att.get("dataid").equals(row.get("ID"))) {
                    atts.add(att);
                }
            }
            out.put("ATTS", atts);
            return out;
        });
        s.route("sysfeedbackmsg/list", req -> {
            String dataid = own(s, req, body(s, req).get("dataid")).get("ID");
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> m : rows(s, "sysfeedbackmsg")) {
                if (m.get("dataid").equals(dataid)) {
                    out.add(m);
                }
            }
            return out;
        });
        // A message from someone other than the feedback's owner (a reply) makes the feedback unread for the owner.
        s.route("sysfeedbackmsg/add", req -> {
            Dataset.User u = StartRoutes.signedIn(req);
            Map<String, String> b = body(s, req);
            Map<String, String> fb = find(s, "sysfeedback", "ID", b.get("dataid"));
            if (fb == null) {
                throw new StubServer.Fail("500", "反馈不存在");
            }
            if (b.getOrDefault("msginfo", "").trim().isEmpty()) {
                throw new StubServer.Fail("500", "留言内容不能为空");
            }
            Map<String, String> row = new LinkedHashMap<>();
            row.put("dataid", fb.get("ID"));
            row.put("account", b.getOrDefault("account", u.account));
            row.put("username", b.getOrDefault("username", u.userName));
            row.put("msginfo", b.get("msginfo"));
            row.put("createtime", now());
            s.keep("sysfeedbackmsg", row);
            if (!u.account.equals(fb.get("ACCOUNT")) && !u.phone.equals(fb.get("ACCOUNT"))) {
                fb.put("ISCUSTOMREAD", "0");
            }
            return null;
        });
    }

    /** A feedback of the signed-in account (by account name or phone, as the app signs in with either). */
    private static Map<String, String> own(StubServer s, StubServer.Req req, String id) {
        Dataset.User u = StartRoutes.signedIn(req);
        Map<String, String> row = find(s, "sysfeedback", "ID", id);
        if (row == null || !(u.account.equals(row.get("ACCOUNT")) || u.phone.equals(row.get("ACCOUNT")))) {
            throw new StubServer.Fail("500", "反馈不存在");
        }
        return row;
    }

    private static List<Map<String, String>> rows(StubServer s, String kind) {
        return s.posted.getOrDefault(kind, new ArrayList<>());
    }

    private static Map<String, String> find(StubServer s, String kind, String key, String value) {
        for (Map<String, String> row : rows(s, kind)) {
            if (row.get(key).equals(value)) {
                return row;
            }
        }
        return null;
    }

    /** A JSON body's members as strings (numbers as written, e.g. INFOTYPE 1 as "1"). */
    private static Map<String, String> body(StubServer s, StubServer.Req req) {
        Map<String, String> m = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : s.gson.fromJson(req.text(), JsonObject.class).entrySet()) {
            m.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
        }
        return m;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    /** Splits a multipart/form-data body: parts with a filename go to files (by filename), the rest to fields. */
    static void multipart(StubServer.Req req, Map<String, String> fields, Map<String, byte[]> files) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(req.contentType == null ? "" : req.contentType);
        if (!b.find()) {
            throw new StubServer.Fail("500", "不是multipart请求");
        }
        // Latin-1 maps every byte to one char, so the parts' bytes come back unchanged.
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + b.group(1)))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue; // before the first boundary, or the closing "--"
            }
            String headers = new String(part.substring(0, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            byte[] content = part.substring(head + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher name = Pattern.compile("\\bname=\"([^\"]*)\"").matcher(headers);
            Matcher filename = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (filename.find()) {
                files.put(filename.group(1), content);
            } else if (name.find()) {
                fields.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }
}
