// Stand-in for the app's server: the state (seeded from stubs/server/seed.json) and the work behind every ApiServer path the app calls.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * In-memory state and the handlers. Records are JSON objects shaped as the app's beans; keys that
 * start with "_" are the stand-in's own and are never sent. Callers hold the lock (synchronized on
 * this object).
 */
final class Store {
    static final String OK = "0";
    static final String FAIL = "1";
    /** BaseResponse passes these two through to the presenters. */
    static final String PAYPWD = "-112";
    static final String REFUSED = "-113";
    /** The three 16-byte keys the app's sendsms callers encrypt the mobile with (AES/ECB/PKCS5, Base64). */
    static final String[] SMS_KEYS = {"YOUR_16_BYTE_KEY", "YOUR_16_CHAR_KEY", "YOUR_AES_KEY_16B"};
    static final int PAGE = 10;
    /** YejiPresenter's page size. */
    static final int RANK_PAGE = 30;
    /** Minutes an unpaid mall order stays payable. */
    static final int PAY_MINUTES = 30;

    static final class Reply {
        final String code;
        final String message;
        final JsonElement data;

        Reply(String code, String message, JsonElement data) {
            this.code = code;
            this.message = message;
            this.data = data == null ? JsonNull.INSTANCE : data;
        }
    }

    private final Sockets sockets;
    private final JsonObject config;
    private final Map<String, List<JsonObject>> t = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Multipart.Part> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextId = 10000;

    /** The seed file: System property gst.seed, relative to the working directory (the project root). */
    static JsonObject seed() throws IOException {
        String seed = System.getProperty("gst.seed", "stubs/server/seed.json");
        return JsonParser.parseString(Files.readString(Paths.get(seed), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    Store(JsonObject root, Sockets sockets) {
        this.sockets = sockets;
        config = root.getAsJsonObject("config");
        for (Map.Entry<String, JsonElement> e : root.entrySet()) {
            if (e.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement r : e.getValue().getAsJsonArray()) {
                    rows.add(dates(r.getAsJsonObject()));
                }
                t.put(e.getKey(), rows);
            }
        }
    }

    // ---------------------------------------------------------------- dispatch

    Reply call(String path, Map<String, String> f, Map<String, List<Multipart.Part>> files, String token) {
        JsonObject user = token == null ? null : find("users", "user_id", tokens.get(token));
        switch (path) {
            case "/Member/login": return login(f);
            case "/Member/smslogin": return smslogin(f);
            case "/Currency/sendsms": return sendsms(f);
            case "/Currency/mobilejm": return sendsms(f);
            case "/Member/register": return register(f);
            case "/Member/forgetpwd": return forgetpwd(f);
            case "/Currency/getregion": return getregion(f);
            case "/Currency/merchantclass": return merchantclass(f);
            case "/Currency/helplist": return ok("", page(all("help"), f, PAGE));
            case "/Currency/bankbranchinfo": return bankbranchinfo(f);
            case "/Currency/version": return ok("", config.get("version"));
            case "/Ddbshop/bannerlist": return ok("", out(all("banners"), this::bannerRow));
            case "/Ddbshop/goodslist": return ok("", page(all("goods"), f, PAGE, this::goodsRow));
            default: break;
        }
        if (user == null) {
            return fail("请先登录");
        }
        JsonObject id = identity(user);
        switch (path) {
            case "/Member/getuserinfo": return ok("", userInfo(user, token));
            case "/Member/realauth": return realauth(user, f, files);
            case "/Member/edituserinfo": return edituserinfo(user, f);
            case "/Member/bindalipay": return bindalipay(user, f);
            case "/Member/bindwechat": return bindwechat(user, f);
            case "/Member/relievebind": return relievebind(user, f);
            case "/Member/switchidentity": return switchidentity(user, f);
            case "/Member/getuseridentity": return getuseridentity(user);
            case "/Member/myteamlist": return ok("", page(rows("team", r -> is(r, "_user", user) && s(r, "_typeid").equals(f.getOrDefault("typeid", "0"))), f, PAGE));
            case "/Member/becomefuwushang": return becomefuwushang(user, f);
            case "/Member/outfuwushang": return outfuwushang(user, f);
            case "/Member/messagelist": return ok("", page(messages(user), f, PAGE));
            case "/Member/mygdslog": return mygdslog(user, f);
            case "/Member/mygwlog": return mygwlog(user, f);
            case "/Member/gwhandle": return gwhandle(user, f);
            case "/Member/myperformance": return myperformance(user, f);
            case "/Member/performance": return performance(f);
            case "/Member/updategtclientid": return updategtclientid(user, f);
            case "/Member/voiceboxhandle": return voiceboxhandle(id, f);
            case "/Member/opinionhandle": return opinionhandle(user, f, files);
            case "/Member/ddbrecharge": return ddbrecharge();
            case "/Mystore/getuserinfoedit": return ok("", userInfoEdit(user));
            case "/Mystore/userinfoeditsubmit": return userinfoeditsubmit(user, f, files);
            case "/Mystore/getwithdrawlist_new": return getwithdrawlist(user, id);
            case "/Mystore/getorderlist": return getorderlist(id, f);
            case "/Mystore/getrechargelist": return ok("", page(rows("recharges", r -> is(r, "_identity", id, "identity_id")), f, PAGE));
            case "/Mystore/getfuwushangquta": return getfuwushangquta(id);
            case "/Mystore/getfwschangelist": return ok("", page(rows("fwslog", r -> is(r, "_identity", id, "identity_id")), f, PAGE));
            case "/Mystore/getstorelist": return getstorelist(user, id, f);
            case "/Mystore/storeadd": return storesave(id, null, f, files);
            case "/Mystore/storeedit": return storesave(id, f.get("storeid"), f, files);
            case "/Mystore/storedel": return storedel(id, f);
            case "/Mystore/getstoreuser": return ok("", page(staff(id), f, PAGE, this::staffRow));
            case "/Mystore/storeadduser": return storeadduser(id, f, files);
            case "/Mystore/storeedituser": return storeedituser(id, f);
            case "/Mystore/staffdel": return staffdel(id, f);
            case "/Mystore/gttchange": return gttchange(f);
            case "/Mystore/gttwithdraw": return gttwithdraw(user, f);
            case "/Mystore/getgttinfo": return gttinfo(user);
            case "/Mystore/storejoin_edit": return storejoinEdit(user, f);
            case "/Mystore/personreginfoadd": return reginfo(user, f, "1");
            case "/Mystore/individualreginfoadd": return reginfo(user, f, "2");
            case "/Mystore/enterprisereginfoadd": return reginfo(user, f, "3");
            case "/Mystore/stroejion": return stroejion(user, f, files);
            case "/Mystore/bankcardupdate": return bankcardupdate(id, f);
            case "/Currency/yeepayupload": return yeepayupload(files);
            case "/Payment/getcode": return getcode(user, id, f);
            case "/Payment/getpay": return getpay(user, id, f);
            case "/Payment/storecash_new": return storecash(id, f);
            case "/Payment/getrecharge": return getrecharge(f);
            case "/Payment/rechargerefund": return rechargerefund(user, id, f);
            case "/Payment/getshoppay": return getshoppay(user, f);
            case "/Ddbshop/goodsdetail": return goodsdetail(user, f);
            case "/Ddbshop/bankcardlist": return ok("", out(rows("bankcards", r -> is(r, "_user", user))));
            case "/Ddbshop/bankcard": return bankcard(user, f);
            case "/Ddbshop/addresslist": return ok("", out(rows("addresses", r -> is(r, "_user", user))));
            case "/Ddbshop/addressshow": return addressshow(user, f);
            case "/Ddbshop/address": return address(user, f);
            case "/Ddbshop/setdefault": return setdefault(user, f);
            case "/Cart/addcart": return addcart(user, f);
            case "/Cart/index": return ok("", out(cart(user), this::cartRow));
            case "/Cart/changenum": return changenum(user, f);
            case "/Cart/deletes": return cartdelete(user, f);
            case "/Cart/asyncupdatecart": return asyncupdatecart(user, f);
            case "/Cart/submitorder": return submitorder(user, f);
            case "/ShopOrder/orderlist": return orderlist(user, f);
            case "/ShopOrder/orderdetail": return orderdetail(user, f);
            case "/ShopOrder/orderjuhehandle": return orderjuhehandle(user, f);
            case "/ShopOrder/orderpay": return orderpay(user, f);
            case "/ShopOrder/payresult": return payresult(user, f);
            default: return fail("接口不存在: " + path);
        }
    }

    // ---------------------------------------------------------------- account

    private Reply login(Map<String, String> f) {
        JsonObject u = find("users", "mobile", f.get("mobile"));
        if (u == null || !s(u, "password").equals(f.get("password"))) {
            return fail("手机号或密码错误");
        }
        return ok("登录成功", userInfo(u, newToken(u)));
    }

    private Reply smslogin(Map<String, String> f) {
        JsonObject u = find("users", "mobile", f.get("mobile"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (!checkSms(f.get("mobile"), f.get("smscode"))) {
            return fail("验证码错误");
        }
        return ok("登录成功", userInfo(u, newToken(u)));
    }

    private Reply sendsms(Map<String, String> f) {
        String mobile = decryptMobile(f.get("mobile"));
        if (mobile == null) {
            return fail("手机号格式错误");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile, code);
        String line = "SMS " + mobile + " " + code;
        System.out.println(line);
        try {
            Path log = Paths.get(System.getProperty("gst.smslog", "target/sms.log"));
            if (log.getParent() != null) {
                Files.createDirectories(log.getParent());
            }
            Files.writeString(log, line + "\n", StandardCharsets.UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            System.out.println("sms log: " + e);
        }
        return ok("验证码已发送", null);
    }

    /** Tries each caller's key; the plain text must be a mobile number. */
    static String decryptMobile(String cipherText) {
        if (cipherText == null) {
            return null;
        }
        for (String key : SMS_KEYS) {
            try {
                Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
                c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
                String plain = new String(c.doFinal(Base64.getMimeDecoder().decode(cipherText)), StandardCharsets.UTF_8);
                if (plain.matches("1\\d{10}")) {
                    return plain;
                }
            } catch (Exception e) {
                // wrong key: try the next one
            }
        }
        return null;
    }

    private boolean checkSms(String mobile, String code) {
        if (mobile == null || code == null || !code.equals(smsCodes.get(mobile))) {
            return false;
        }
        smsCodes.remove(mobile);
        return true;
    }

    private Reply register(Map<String, String> f) {
        String mobile = f.get("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail("手机号格式错误");
        }
        if (find("users", "mobile", mobile) != null) {
            return fail("该手机号已注册");
        }
        if (empty(f.get("password"))) {
            return fail("请输入密码");
        }
        if (!checkSms(mobile, f.get("smscode"))) {
            return fail("验证码错误");
        }
        JsonObject u = newUser(mobile, f.get("password"), "");
        return ok("注册成功", userInfo(u, newToken(u)));
    }

    private JsonObject newUser(String mobile, String password, String realname) {
        JsonObject u = new JsonObject();
        u.addProperty("user_id", nextId());
        u.addProperty("mobile", mobile);
        u.addProperty("password", password);
        u.addProperty("paypwd", "");
        u.addProperty("realname", realname);
        u.addProperty("idcard", "");
        u.addProperty("photo", "");
        u.addProperty("email", "");
        u.addProperty("is_auth", false);
        u.addProperty("zfb_account", "");
        u.addProperty("zfb_realname", "");
        u.addProperty("wechat_openid", "");
        u.addProperty("gw_num", "0.00");
        u.addProperty("gtt_balance", "0.00");
        u.addProperty("gds_balance", "0.00");
        u.addProperty("gds_money", "0.00");
        u.addProperty("gds_money_all", "0.00");
        u.addProperty("fuwushang_gds", "0.00");
        u.addProperty("shangjia_gds", "0.00");
        t.get("users").add(u);
        JsonObject id = newIdentity(u, 0, null);
        u.addProperty("identity_id", s(id, "identity_id"));
        return u;
    }

    private static final String[] LABELS = {"普通用户", "服务商", "商家", "店员", "区域代理"};

    private JsonObject newIdentity(JsonObject u, int typeid, String storeid) {
        JsonObject id = new JsonObject();
        id.addProperty("identity_id", nextId());
        id.addProperty("_user", s(u, "user_id"));
        id.addProperty("typeid", typeid);
        id.addProperty("identity", LABELS[typeid]);
        id.addProperty("storeid", storeid == null ? "" : storeid);
        for (String k : new String[]{"today_money", "total_money", "total_withdrawal", "t0_amount"}) {
            id.addProperty(k, "0.00");
        }
        t.get("identities").add(id);
        return id;
    }

    private Reply forgetpwd(Map<String, String> f) {
        JsonObject u = find("users", "mobile", f.get("mobile"));
        if (u == null) {
            return fail("该手机号未注册");
        }
        if (empty(f.get("password"))) {
            return fail("请输入新密码");
        }
        if (!checkSms(f.get("mobile"), f.get("smscode"))) {
            return fail("验证码错误");
        }
        u.addProperty("password", f.get("password"));
        return ok("密码已重置", null);
    }

    private Reply realauth(JsonObject u, Map<String, String> f, Map<String, List<Multipart.Part>> files) {
        if (empty(f.get("realname")) || empty(f.get("idcard")) || "null".equals(f.get("realname"))) {
            return fail("请填写姓名和身份证号");
        }
        if (!files.containsKey("carda") || !files.containsKey("cardb")) {
            return fail("请上传身份证正反面照片");
        }
        u.addProperty("realname", f.get("realname"));
        u.addProperty("idcard", f.get("idcard"));
        u.addProperty("_carda", keep(files.get("carda").get(0)));
        u.addProperty("_cardb", keep(files.get("cardb").get(0)));
        u.addProperty("is_auth", true);
        return ok("认证成功", null);
    }

    private Reply edituserinfo(JsonObject u, Map<String, String> f) {
        switch (f.getOrDefault("typeid", "")) {
            case "1":
                if (!s(u, "password").equals(f.get("oldpassword"))) {
                    return fail("原密码错误");
                }
                if (empty(f.get("password")) || !f.get("password").equals(f.get("repassword"))) {
                    return fail("两次输入的密码不一致");
                }
                u.addProperty("password", f.get("password"));
                return ok("密码修改成功", null);
            case "2": {
                String nm = f.get("newmobile");
                if (!s(u, "mobile").equals(f.get("mobile"))) {
                    return fail("原手机号错误");
                }
                if (nm == null || !nm.matches("1\\d{10}")) {
                    return fail("新手机号格式错误");
                }
                if (find("users", "mobile", nm) != null) {
                    return fail("新手机号已被使用");
                }
                if (!f.getOrDefault("smscode", "").equals(smsCodes.get(f.get("mobile")))
                        || !f.getOrDefault("nsmscode", "").equals(smsCodes.get(nm))) {
                    return fail("验证码错误");
                }
                smsCodes.remove(f.get("mobile"));
                smsCodes.remove(nm);
                u.addProperty("mobile", nm);
                return ok("手机号修改成功", null);
            }
            case "3":
                if (!s(u, "mobile").equals(f.get("mobile"))) {
                    return fail("手机号错误");
                }
                if (f.get("paypwd") == null || !f.get("paypwd").matches("\\d{6}")) {
                    return fail("支付密码为6位数字");
                }
                if (!f.get("paypwd").equals(f.get("repaypwd"))) {
                    return fail("两次输入的密码不一致");
                }
                if (!checkSms(f.get("mobile"), f.get("smscode"))) {
                    return fail("验证码错误");
                }
                u.addProperty("paypwd", f.get("paypwd"));
                return ok("支付密码设置成功", null);
            default:
                return fail("参数错误");
        }
    }

    private Reply bindalipay(JsonObject u, Map<String, String> f) {
        if (!s(u, "mobile").equals(f.get("mobile"))) {
            return fail("手机号错误");
        }
        if (empty(f.get("alipay")) || empty(f.get("realname"))) {
            return fail("请填写支付宝账号和姓名");
        }
        if (!checkSms(f.get("mobile"), f.get("smscode"))) {
            return fail("验证码错误");
        }
        u.addProperty("zfb_account", f.get("alipay"));
        u.addProperty("zfb_realname", f.get("realname"));
        return ok("绑定成功", null);
    }

    private Reply bindwechat(JsonObject u, Map<String, String> f) {
        if (empty(f.get("openid"))) {
            return fail("微信授权失败");
        }
        u.addProperty("wechat_openid", f.get("openid"));
        return ok("绑定成功", null);
    }

    private Reply relievebind(JsonObject u, Map<String, String> f) {
        if ("1".equals(f.get("typeid"))) {
            u.addProperty("zfb_account", "");
            u.addProperty("zfb_realname", "");
        } else if ("2".equals(f.get("typeid"))) {
            u.addProperty("wechat_openid", "");
        } else {
            return fail("参数错误");
        }
        return ok("解绑成功", null);
    }

    private Reply switchidentity(JsonObject u, Map<String, String> f) {
        JsonObject id = find("identities", "identity_id", f.get("identityid"));
        if (id == null || !is(id, "_user", u)) {
            return fail("身份不存在");
        }
        u.addProperty("identity_id", s(id, "identity_id"));
        return ok("切换成功", null);
    }

    private Reply getuseridentity(JsonObject u) {
        JsonArray a = new JsonArray();
        for (JsonObject id : identities(u)) {
            JsonObject o = new JsonObject();
            o.addProperty("identity_id", s(id, "identity_id"));
            JsonObject st = find("stores", "storeid", s(id, "storeid"));
            o.addProperty("identity", s(id, "identity") + (st == null ? "" : "-" + s(st, "name")));
            a.add(o);
        }
        return ok("", a);
    }

    private Reply becomefuwushang(JsonObject u, Map<String, String> f) {
        Reply r = payPassword(u, f.get("paypwd"));
        if (r != null) {
            return r;
        }
        JsonObject id = identityOfType(u, 1);
        if (id == null) {
            id = newIdentity(u, 1, null);
            id.addProperty("is_team", true);
            id.addProperty("is_invite", true);
        }
        u.addProperty("identity_id", s(id, "identity_id"));
        return ok("您已成为服务商", null);
    }

    private Reply outfuwushang(JsonObject u, Map<String, String> f) {
        JsonObject fws = identityOfType(u, 1);
        if (fws == null) {
            return fail("您还不是服务商");
        }
        Reply r = payPassword(u, f.get("paypwd"));
        if (r != null) {
            return r;
        }
        t.get("identities").remove(fws);
        JsonObject base = identityOfType(u, 0);
        if (base == null) {
            base = newIdentity(u, 0, null);
        }
        if (s(u, "identity_id").equals(s(fws, "identity_id"))) {
            u.addProperty("identity_id", s(base, "identity_id"));
        }
        return ok("已退出服务商", null);
    }

    /** null when pwd is the user's pay password; "-112" when it is missing or wrong. */
    private Reply payPassword(JsonObject u, String pwd) {
        if (empty(s(u, "paypwd"))) {
            return fail("请先设置支付密码");
        }
        if (empty(pwd)) {
            return code(PAYPWD, "请输入支付密码");
        }
        if (!s(u, "paypwd").equals(pwd)) {
            return code(PAYPWD, "支付密码错误");
        }
        return null;
    }

    private JsonObject userInfo(JsonObject u, String token) {
        JsonObject id = identity(u);
        int typeid = id.get("typeid").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("user_id", s(u, "user_id"));
        o.addProperty("identity_id", s(id, "identity_id"));
        o.addProperty("token", token == null ? "" : token);
        o.addProperty("typeid", typeid);
        o.addProperty("identity", s(id, "identity"));
        o.addProperty("identity_count", identities(u).size());
        o.addProperty("is_fuwushang", identityOfType(u, 1) != null);
        o.addProperty("is_shangjia", identityOfType(u, 2) != null);
        o.addProperty("is_team", b(id, "is_team"));
        o.addProperty("is_invite", b(id, "is_invite"));
        o.addProperty("is_bind_voicebox", b(id, "is_bind_voicebox"));
        o.addProperty("is_paypwd", !empty(s(u, "paypwd")));
        o.addProperty("is_auth", b(u, "is_auth"));
        o.addProperty("is_mobilelock", false);
        o.addProperty("isbindalipay", !empty(s(u, "zfb_account")));
        o.addProperty("isbindwechat", !empty(s(u, "wechat_openid")));
        for (String k : new String[]{"mobile", "realname", "photo", "email", "zfb_account", "zfb_realname", "gw_num"}) {
            o.addProperty(k, s(u, k));
        }
        o.addProperty("photo", url(s(u, "photo")));
        o.addProperty("gtt_rmb", s(u, "gtt_balance"));
        for (String k : new String[]{"today_money", "total_money", "total_withdrawal", "merchant_name", "merchant_person",
                "regstatus", "cardno", "fuwushang_phone"}) {
            o.addProperty(k, s(id, k));
        }
        List<JsonObject> msgs = messages(u);
        o.addProperty("msgcount", msgs.size());
        o.add("msglist", out(msgs.subList(0, Math.min(4, msgs.size()))));
        JsonObject st = find("stores", "storeid", s(id, "storeid"));
        o.addProperty("qrcode", st == null ? "" : payQr(st));
        o.addProperty("inviteqrcode", qrUrl(StubServer.BASE + "h5/agreement?invite=" + s(u, "user_id")));
        o.addProperty("gst_download", qrUrl(StubServer.BASE + "h5/gw"));
        for (String k : new String[]{"tel400", "out_fws_msg", "wx_pay_reg", "resarea"}) {
            o.addProperty(k, s(config, k));
        }
        if (empty(s(id, "fuwushang_phone"))) {
            o.addProperty("fuwushang_phone", s(config, "tel400"));
        }
        return o;
    }

    private JsonObject userInfoEdit(JsonObject u) {
        JsonObject id = identity(u);
        JsonObject o = new JsonObject();
        o.addProperty("typeid", id.get("typeid").getAsInt());
        o.addProperty("photo", url(s(u, "photo")));
        o.addProperty("realname", s(u, "realname"));
        o.addProperty("idcard", s(u, "idcard"));
        o.addProperty("storename", s(id, "merchant_name"));
        o.addProperty("person", s(id, "merchant_person"));
        for (String k : new String[]{"province", "city", "district", "address"}) {
            o.addProperty(k, s(id, k));
        }
        return o;
    }

    private Reply userinfoeditsubmit(JsonObject u, Map<String, String> f, Map<String, List<Multipart.Part>> files) {
        JsonObject id = identity(u);
        if (files.containsKey("photo")) {
            u.addProperty("photo", keep(files.get("photo").get(0)));
        }
        set(u, "realname", f.get("realname"));
        set(u, "idcard", f.get("idcard"));
        set(id, "merchant_name", f.get("storename"));
        set(id, "merchant_person", f.get("person"));
        for (String k : new String[]{"province", "city", "district", "address"}) {
            set(id, k, f.get(k));
        }
        return ok("保存成功", userInfoEdit(u));
    }

    private Reply updategtclientid(JsonObject u, Map<String, String> f) {
        u.addProperty("_clientid", f.getOrDefault("clientid", ""));
        return ok("", null);
    }

    private Reply voiceboxhandle(JsonObject id, Map<String, String> f) {
        if ("1".equals(f.get("typeid"))) {
            if (empty(f.get("imeisn"))) {
                return fail("设备号无效");
            }
            id.addProperty("is_bind_voicebox", true);
            id.addProperty("_imeisn", f.get("imeisn"));
            return ok("绑定成功", null);
        }
        id.addProperty("is_bind_voicebox", false);
        id.addProperty("_imeisn", "");
        return ok("解绑成功", null);
    }

    private Reply opinionhandle(JsonObject u, Map<String, String> f, Map<String, List<Multipart.Part>> files) {
        if (empty(f.get("content")) || "null".equals(f.get("content"))) {
            return fail("请填写内容");
        }
        JsonObject o = new JsonObject();
        o.addProperty("_user", s(u, "user_id"));
        o.addProperty("typeid", f.getOrDefault("typeid", ""));
        o.addProperty("content", f.get("content"));
        JsonArray thumbs = new JsonArray();
        for (Multipart.Part p : files.getOrDefault("thumbs[]", List.of())) {
            thumbs.add(url(keep(p)));
        }
        o.add("thumbs", thumbs);
        o.addProperty("addtime", now());
        t.computeIfAbsent("opinions", k -> new ArrayList<>()).add(o);
        return ok("提交成功", null);
    }

    private List<JsonObject> messages(JsonObject u) {
        return rows("messages", r -> s(r, "_user").isEmpty() || is(r, "_user", u));
    }

    // ---------------------------------------------------------------- wallet, team, performance

    private Reply mygdslog(JsonObject u, Map<String, String> f) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"gds_balance", "gds_money", "gds_money_all", "fuwushang_gds", "shangjia_gds"}) {
            o.addProperty(k, s(u, k));
        }
        BigDecimal rate = dec(s(config, "gtt_rmb"));
        o.addProperty("gds_balance_rmb", money(dec(s(u, "gds_balance")).multiply(rate)));
        o.addProperty("gds_money_rmb", money(dec(s(u, "gds_money")).multiply(rate)));
        o.addProperty("gds_money_all_rmb", money(dec(s(u, "gds_money_all")).multiply(rate)));
        o.add("list", page(rows("gdslog", r -> is(r, "_user", u)), f, PAGE));
        return ok("", o);
    }

    private JsonObject gw(JsonObject u, Map<String, String> f) {
        JsonObject o = new JsonObject();
        o.addProperty("gw_num", s(u, "gw_num"));
        o.add("list", page(rows("gwlog", r -> is(r, "_user", u)), f, PAGE));
        return o;
    }

    private Reply mygwlog(JsonObject u, Map<String, String> f) {
        return ok("", gw(u, f));
    }

    /** typeid 1 moves GTT into the shopping fund (GW), 2 moves GW out to GTT. */
    private Reply gwhandle(JsonObject u, Map<String, String> f) {
        BigDecimal amount = dec(f.get("gw"));
        if (amount.signum() <= 0) {
            return fail("请输入正确的数量");
        }
        if (empty(f.get("paypwd"))) {
            return code(PAYPWD, "请输入支付密码");
        }
        if (!s(u, "paypwd").equals(f.get("paypwd"))) {
            return code(REFUSED, "支付密码错误");
        }
        boolean in = "1".equals(f.get("typeid"));
        String from = in ? "gtt_balance" : "gw_num", to = in ? "gw_num" : "gtt_balance";
        if (dec(s(u, from)).compareTo(amount) < 0) {
            return code(REFUSED, "余额不足");
        }
        BigDecimal before = dec(s(u, "gw_num"));
        u.addProperty(from, money(dec(s(u, from)).subtract(amount)));
        u.addProperty(to, money(dec(s(u, to)).add(amount)));
        JsonObject log = new JsonObject();
        log.addProperty("_user", s(u, "user_id"));
        log.addProperty("change_time", now());
        log.addProperty("last_points", money(before));
        log.addProperty("pay_points", money(amount));
        log.addProperty("status", 1);
        log.addProperty("types", in ? "1" : "2");
        t.get("gwlog").add(0, log);
        return ok(in ? "转入成功" : "转出成功", gw(u, Map.of()));
    }

    private List<JsonObject> ranking(String region) {
        // region is a picker id (province "44", city "4401") or a located adcode ("440106"), which starts with its city's id
        List<JsonObject> rows = rows("performance", r -> empty(region) || "0".equals(region)
                || region.startsWith(s(r, "_region")) || s(r, "_region").startsWith(region));
        rows.sort((a, b) -> dec(s(b, "money")).compareTo(dec(s(a, "money"))));
        List<JsonObject> ranked = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            JsonObject r = rows.get(i).deepCopy();
            r.addProperty("ranking", String.valueOf(i + 1));
            r.addProperty("photo", url(s(r, "photo")));
            ranked.add(r);
        }
        return ranked;
    }

    private Reply performance(Map<String, String> f) {
        JsonObject o = new JsonObject();
        o.add("list", page(ranking(f.get("region_id")), f, RANK_PAGE));
        return ok("", o);
    }

    private Reply myperformance(JsonObject u, Map<String, String> f) {
        for (JsonObject r : ranking(f.get("region_id"))) {
            if (is(r, "_user", u)) {
                return ok("", clean(r));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("money", "0.00");
        o.addProperty("photo", url(s(u, "photo")));
        o.addProperty("ranking", "-");
        o.addProperty("realname", s(u, "realname"));
        return ok("", o);
    }

    // ---------------------------------------------------------------- regions, classes, banks, uploads

    private Reply getregion(Map<String, String> f) {
        String pid = empty(f.get("id")) ? "0" : f.get("id");
        JsonArray a = new JsonArray();
        for (JsonObject r : rows("regions", r -> s(r, "pid").equals(pid))) {
            JsonObject o = new JsonObject();
            o.addProperty("id", s(r, "id"));
            o.addProperty("title", s(r, "title"));
            a.add(o);
        }
        return ok("", a);
    }

    private Reply merchantclass(Map<String, String> f) {
        String parent = f.getOrDefault("codes", "");
        return ok("", out(rows("merchantclass", r -> s(r, "_parent").equals(parent))));
    }

    private Reply bankbranchinfo(Map<String, String> f) {
        List<JsonObject> rows = rows("branches", r -> s(r, "_headbankcode").equals(f.get("headBankCode"))
                && (empty(f.get("provinceCode")) || s(r, "_province").equals(f.get("provinceCode")))
                && (empty(f.get("cityCode")) || s(r, "_city").equals(f.get("cityCode"))));
        return ok("", out(rows));
    }

    private Reply yeepayupload(Map<String, List<Multipart.Part>> files) {
        if (!files.containsKey("upyeepay")) {
            return fail("请选择图片");
        }
        String path = keep(files.get("upyeepay").get(0));
        JsonObject o = new JsonObject();
        o.addProperty("original", path);
        o.addProperty("ypimages", "YP" + path.substring(path.indexOf('/') + 1, path.indexOf('-')));
        return ok("上传成功", o);
    }

    /** Keeps an uploaded file; returns its path relative to the base URL. */
    private String keep(Multipart.Part p) {
        String name = nextId() + "-" + (p.filename == null || p.filename.isEmpty() ? "file" : p.filename.replaceAll("[^A-Za-z0-9._-]", "_"));
        uploads.put(name, p);
        return "uploads/" + name;
    }

    Multipart.Part upload(String name) {
        synchronized (this) {
            return uploads.get(name);
        }
    }

    // ---------------------------------------------------------------- stores and staff

    /** Stores an identity manages: a merchant's own, a staff member's one, or those a provider brought in. */
    private List<JsonObject> stores(JsonObject u, JsonObject id) {
        int typeid = id.get("typeid").getAsInt();
        if (typeid == 2) {
            return rows("stores", r -> is(r, "_owner", id, "identity_id"));
        }
        if (typeid == 3) {
            return rows("stores", r -> s(r, "storeid").equals(s(id, "storeid")));
        }
        return rows("stores", r -> is(r, "_joiner", u));
    }

    private Reply getstorelist(JsonObject u, JsonObject id, Map<String, String> f) {
        String region = f.getOrDefault("region_id", "0");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : stores(u, id)) {
            if (empty(region) || "0".equals(region) || region.equals(s(r, "province")) || region.equals(s(r, "city"))
                    || region.equals(s(r, "district"))) {
                rows.add(r);
            }
        }
        JsonObject o = new JsonObject();
        o.add("list", f.containsKey("p") ? page(rows, f, PAGE, this::storeRow) : out(rows, this::storeRow));
        return ok("", o);
    }

    private JsonObject storeRow(JsonObject st) {
        JsonObject o = clean(st);
        o.addProperty("img", url(s(st, "img")));
        o.addProperty("businesstime", s(st, "starttime") + "-" + s(st, "endtime"));
        o.addProperty("address", regionText(st, "province", "city", "district") + s(st, "street"));
        o.addProperty("payqrcode", payQr(st));
        o.addProperty("signurl", url(s(st, "signurl")));
        return o;
    }

    private Reply storesave(JsonObject id, String storeid, Map<String, String> f, Map<String, List<Multipart.Part>> files) {
        if (id.get("typeid").getAsInt() != 2) {
            return fail("只有商家可以管理门店");
        }
        JsonObject st;
        if (storeid == null) {
            if (empty(f.get("name")) || "null".equals(f.get("name"))) {
                return fail("请填写门店名称");
            }
            st = new JsonObject();
            st.addProperty("storeid", String.valueOf(nextId()));
            st.addProperty("_owner", s(id, "identity_id"));
            st.addProperty("level", 2);
            st.addProperty("regstatus", "3");
            st.addProperty("store_typeid", "1");
            st.addProperty("img", "");
            for (String k : new String[]{"today_money", "month_money", "total_money"}) {
                st.addProperty(k, "0.00");
            }
            for (String k : new String[]{"signurl", "regremark"}) {
                st.addProperty(k, "");
            }
            t.get("stores").add(st);
        } else {
            st = find("stores", "storeid", storeid);
            if (st == null || !is(st, "_owner", id, "identity_id")) {
                return fail("门店不存在");
            }
        }
        for (String k : new String[]{"name", "starttime", "endtime", "province", "city", "district"}) {
            set(st, k, f.get(k));
        }
        set(st, "street", f.get("address"));
        if (files.containsKey("storeimg")) {
            st.addProperty("img", keep(files.get("storeimg").get(0)));
        }
        return ok(storeid == null ? "添加成功" : "保存成功", null);
    }

    private Reply storedel(JsonObject id, Map<String, String> f) {
        JsonObject st = find("stores", "storeid", f.get("storeid"));
        if (st == null || !is(st, "_owner", id, "identity_id")) {
            return fail("门店不存在");
        }
        if (st.get("level").getAsInt() == 1) {
            return fail("总店不能删除");
        }
        t.get("stores").remove(st);
        t.get("identities").removeIf(r -> s(r, "storeid").equals(s(st, "storeid")) && r.get("typeid").getAsInt() == 3);
        return ok("删除成功", null);
    }

    private List<JsonObject> staff(JsonObject id) {
        List<String> mine = new ArrayList<>();
        for (JsonObject st : rows("stores", r -> is(r, "_owner", id, "identity_id"))) {
            mine.add(s(st, "storeid"));
        }
        return rows("identities", r -> r.get("typeid").getAsInt() == 3 && mine.contains(s(r, "storeid")));
    }

    private JsonObject staffRow(JsonObject id) {
        JsonObject u = find("users", "user_id", s(id, "_user"));
        JsonObject st = find("stores", "storeid", s(id, "storeid"));
        JsonObject o = new JsonObject();
        o.addProperty("identityid", s(id, "identity_id"));
        o.addProperty("photo", url(s(u, "photo")));
        o.addProperty("realname", s(u, "realname"));
        o.addProperty("mobile", s(u, "mobile"));
        o.addProperty("storeid", s(id, "storeid"));
        o.addProperty("storename", st == null ? "" : s(st, "name"));
        return o;
    }

    private Reply storeadduser(JsonObject id, Map<String, String> f, Map<String, List<Multipart.Part>> files) {
        JsonObject st = find("stores", "storeid", f.get("storeid"));
        if (st == null || !is(st, "_owner", id, "identity_id")) {
            return fail("请选择门店");
        }
        String mobile = f.get("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            return fail("手机号格式错误");
        }
        if (empty(f.get("realname")) || "null".equals(f.get("realname"))) {
            return fail("请填写员工姓名");
        }
        JsonObject u = find("users", "mobile", mobile);
        boolean created = u == null;
        if (created) {
            u = newUser(mobile, mobile.substring(5), f.get("realname"));
        }
        for (JsonObject other : identities(u)) {
            if (other.get("typeid").getAsInt() == 3 && s(other, "storeid").equals(s(st, "storeid"))) {
                return fail("该员工已在此门店");
            }
        }
        if (files.containsKey("photo")) {
            u.addProperty("photo", keep(files.get("photo").get(0)));
        }
        JsonObject staff = newIdentity(u, 3, s(st, "storeid"));
        staff.addProperty("merchant_name", s(id, "merchant_name"));
        staff.addProperty("regstatus", s(id, "regstatus"));
        staff.addProperty("fuwushang_phone", s(id, "fuwushang_phone"));
        if (created) {
            u.addProperty("identity_id", s(staff, "identity_id"));
        }
        return ok("添加成功", null);
    }

    private Reply storeedituser(JsonObject id, Map<String, String> f) {
        JsonObject staff = ownStaff(id, f.get("identityid"));
        JsonObject st = find("stores", "storeid", f.get("storeid"));
        if (staff == null || st == null || !is(st, "_owner", id, "identity_id")) {
            return fail("员工或门店不存在");
        }
        staff.addProperty("storeid", s(st, "storeid"));
        return ok("保存成功", null);
    }

    private Reply staffdel(JsonObject id, Map<String, String> f) {
        JsonObject staff = ownStaff(id, f.get("identityid"));
        if (staff == null) {
            return fail("员工不存在");
        }
        t.get("identities").remove(staff);
        JsonObject u = find("users", "user_id", s(staff, "_user"));
        if (u != null && s(u, "identity_id").equals(s(staff, "identity_id"))) {
            JsonObject base = identityOfType(u, 0);
            if (base == null) {
                base = newIdentity(u, 0, null);
            }
            u.addProperty("identity_id", s(base, "identity_id"));
        }
        return ok("删除成功", null);
    }

    private JsonObject ownStaff(JsonObject id, String identityid) {
        return first(staff(id), "identity_id", identityid);
    }

    // ---------------------------------------------------------------- merchant joins

    private static final String[][] JOIN_RENAME = {{"idcard_front_a", "idcard_a"}, {"idcard_back_a", "idcard_b"},
            {"isOrgCodeLong", "isorgcodelong"}, {"taxRegistCert", "taxregistcert"}, {"orgCode", "orgcode"},
            {"orgCodeExpiry", "orgcodeexpiry"}};

    private Reply reginfo(JsonObject u, Map<String, String> f, String storeType) {
        for (String k : new String[]{"merchant_name", "province", "address", "realname", "mobile", "idcard", "cardno", "headbankcode"}) {
            if (empty(f.get(k))) {
                return fail("请填写完整的入驻资料(" + k + ")");
            }
        }
        JsonObject st;
        if ("edit".equals(f.get("act")) || !empty(f.get("storeid"))) {
            st = find("stores", "storeid", f.get("storeid"));
            if (st == null || !is(st, "_joiner", u)) {
                return fail("门店不存在");
            }
        } else {
            st = new JsonObject();
            st.addProperty("storeid", String.valueOf(nextId()));
            st.addProperty("_joiner", s(u, "user_id"));
            st.addProperty("level", 1);
            st.addProperty("img", "");
            st.addProperty("starttime", "09:00");
            st.addProperty("endtime", "21:00");
            for (String k : new String[]{"today_money", "month_money", "total_money"}) {
                st.addProperty(k, "0.00");
            }
            st.addProperty("signurl", "");
            t.get("stores").add(st);
        }
        JsonObject join = new JsonObject();
        for (Map.Entry<String, String> e : f.entrySet()) {
            join.addProperty(e.getKey(), e.getValue());
        }
        for (String[] r : JOIN_RENAME) {
            if (join.has(r[0])) {
                join.add(r[1], join.remove(r[0]));
            }
        }
        join.remove("token");
        join.remove("act");
        join.addProperty("requestno", empty(f.get("requestno")) ? "RQ" + nextId() : f.get("requestno"));
        st.add("_join", join);
        st.addProperty("name", f.get("merchant_name"));
        st.addProperty("store_typeid", storeType);
        st.addProperty("regstatus", "1");
        st.addProperty("regremark", "");
        for (String k : new String[]{"province", "city", "district"}) {
            st.addProperty(k, f.getOrDefault(k, ""));
        }
        st.addProperty("street", f.get("address"));
        String mt = f.get("business_place_a");
        if (!empty(mt)) {
            st.addProperty("img", mt);
        }
        return ok("资料已提交，请等待审核", null);
    }

    /** StoreJoinDetailBean's text fields; a store that was never submitted answers its name and address and "" for the rest. */
    private static final String[] JOIN_FIELDS = ("requestno merchant_name province city district address realname mobile idcard cardno "
            + "bankprovince bankcity headbankcode bankcode class_one class_two business_place_a business_place idcard_a idcard_front "
            + "idcard_b idcard_back settle_bankcard_a settle_bankcard hand_idcard_a hand_idcard cashier_scene_a cashier_scene "
            + "business_site_a business_site pic_mer_protocol_a pic_mer_protocol corp_code_a corp_code merFullName merCertNo "
            + "merShortName contactname uni_credit_code_a uni_credit_code org_code_a org_code tax_code_a tax_code op_bank_code_a "
            + "op_bank_code taxregistcert orgcode isorgcodelong orgcodeexpiry accountLicense contactemail").split(" ");

    private Reply storejoinEdit(JsonObject u, Map<String, String> f) {
        JsonObject st = find("stores", "storeid", f.get("storeid"));
        if (st == null || !is(st, "_joiner", u)) {
            return fail("门店不存在");
        }
        JsonObject o = new JsonObject();
        JsonObject join = st.has("_join") ? st.getAsJsonObject("_join") : new JsonObject();
        for (String k : JOIN_FIELDS) {
            o.addProperty(k, s(join, k));
        }
        if (!st.has("_join")) {
            o.addProperty("merchant_name", s(st, "name"));
            o.addProperty("address", s(st, "street"));
            for (String k : new String[]{"province", "city", "district"}) {
                o.addProperty(k, s(st, k));
            }
        }
        o.addProperty("certtype", (int) num(s(join, "certtype")));
        for (String k : new String[]{"province", "city", "district", "bankprovince", "bankcity"}) {
            JsonObject r = find("regions", "id", s(o, k));
            o.addProperty(k + "_cn", r == null ? "" : s(r, "title"));
        }
        for (String k : new String[]{"class_one", "class_two"}) {
            JsonObject r = find("merchantclass", "codes", s(o, k));
            o.addProperty(k + "_cn", r == null ? "" : s(r, "title"));
        }
        return ok("", o);
    }

    private Reply stroejion(JsonObject u, Map<String, String> f, Map<String, List<Multipart.Part>> files) {
        for (String k : new String[]{"name", "province", "address", "realname", "mobile", "idcard"}) {
            if (empty(f.get(k)) || "null".equals(f.get(k))) {
                return fail("请填写完整的商家信息");
            }
        }
        for (String k : new String[]{"carda", "cardb", "storeimg"}) {
            if (!files.containsKey(k)) {
                return fail("请上传证件和门店照片");
            }
        }
        JsonObject st = new JsonObject();
        st.addProperty("storeid", String.valueOf(nextId()));
        st.addProperty("_joiner", s(u, "user_id"));
        st.addProperty("level", 1);
        st.addProperty("name", f.get("name"));
        st.addProperty("img", keep(files.get("storeimg").get(0)));
        st.addProperty("starttime", "09:00");
        st.addProperty("endtime", "21:00");
        for (String k : new String[]{"province", "city", "district"}) {
            st.addProperty(k, f.get(k));
        }
        st.addProperty("street", f.get("address"));
        st.addProperty("store_typeid", "1");
        st.addProperty("regstatus", "1");
        for (String k : new String[]{"signurl", "regremark"}) {
            st.addProperty(k, "");
        }
        for (String k : new String[]{"today_money", "month_money", "total_money"}) {
            st.addProperty(k, "0.00");
        }
        st.addProperty("_carda", keep(files.get("carda").get(0)));
        st.addProperty("_cardb", keep(files.get("cardb").get(0)));
        t.get("stores").add(st);
        return ok("提交成功，请等待审核", null);
    }

    private Reply bankcardupdate(JsonObject id, Map<String, String> f) {
        if (f.get("cardno") == null || !f.get("cardno").matches("\\d{10,30}")) {
            return fail("银行卡号格式错误");
        }
        id.addProperty("cardno", f.get("cardno"));
        return ok("结算银行卡已修改", null);
    }

    // ---------------------------------------------------------------- takings

    private Reply getcode(JsonObject u, JsonObject id, Map<String, String> f) {
        JsonObject st = collectStore(id);
        if (st == null) {
            return fail("当前身份不能收款");
        }
        BigDecimal amount = dec(f.get("amount"));
        if (amount.signum() <= 0) {
            return fail("请输入正确的金额");
        }
        JsonObject p = new JsonObject();
        String payId = "P" + nextId();
        p.addProperty("id", payId);
        p.addProperty("_user", s(u, "user_id"));
        p.addProperty("_identity", s(id, "identity_id"));
        p.addProperty("_store", s(st, "storeid"));
        p.addProperty("paytype", f.getOrDefault("paytype", "9"));
        p.addProperty("amount", money(amount));
        p.addProperty("state", "wait");
        t.computeIfAbsent("payments", k -> new ArrayList<>()).add(p);
        String link = StubServer.BASE + "pay/" + payId;
        System.out.println("QR " + link);
        JsonObject o = new JsonObject();
        o.addProperty("amount", money(amount));
        o.addProperty("qrcode", qrUrl(link));
        return ok("", o);
    }

    /** A GET of the link in a takings QR: the payer's phone pays it. */
    String payLink(String payId, String amount) {
        List<JsonObject> pays = t.computeIfAbsent("payments", k -> new ArrayList<>());
        JsonObject p = null;
        for (JsonObject r : pays) {
            if (s(r, "id").equals(payId)) {
                p = r;
            }
        }
        if (p == null && payId.startsWith("store-")) {
            JsonObject st = find("stores", "storeid", payId.substring(6));
            BigDecimal a = dec(amount);
            if (st == null || a.signum() <= 0) {
                return "<p>请在链接后加上 ?amount=金额</p>";
            }
            JsonObject owner = find("identities", "identity_id", s(st, "_owner"));
            if (owner == null) {
                return "<p>门店未开通收款</p>";
            }
            p = new JsonObject();
            p.addProperty("id", "P" + nextId());
            p.addProperty("_user", s(owner, "_user"));
            p.addProperty("_identity", s(owner, "identity_id"));
            p.addProperty("_store", s(st, "storeid"));
            p.addProperty("paytype", "9");
            p.addProperty("amount", money(a));
            p.addProperty("state", "wait");
            pays.add(p);
        }
        if (p == null) {
            return "<p>收款码不存在</p>";
        }
        if (!"wait".equals(s(p, "state"))) {
            return "<p>该收款码已支付</p>";
        }
        collect(p);
        return "<p>已支付 ￥" + s(p, "amount") + "</p>";
    }

    private Reply getpay(JsonObject u, JsonObject id, Map<String, String> f) {
        JsonObject st = collectStore(id);
        if (st == null) {
            return fail("当前身份不能收款");
        }
        BigDecimal amount = dec(f.get("amount"));
        if (amount.signum() <= 0) {
            return fail("请输入正确的金额");
        }
        String auth = f.getOrDefault("authcode", "");
        if (!auth.matches("\\d{16,24}")) {
            return fail("付款码无效");
        }
        JsonObject p = new JsonObject();
        p.addProperty("id", "P" + nextId());
        p.addProperty("_user", s(u, "user_id"));
        p.addProperty("_identity", s(id, "identity_id"));
        p.addProperty("_store", s(st, "storeid"));
        p.addProperty("paytype", f.getOrDefault("paytype", "9"));
        p.addProperty("amount", money(amount));
        p.addProperty("authcode", auth);
        t.computeIfAbsent("payments", k -> new ArrayList<>()).add(p);
        collect(p);
        return ok("收款成功", null);
    }

    private JsonObject collectStore(JsonObject id) {
        int typeid = id.get("typeid").getAsInt();
        if (typeid == 3) {
            return find("stores", "storeid", s(id, "storeid"));
        }
        if (typeid == 2) {
            JsonObject st = find("stores", "storeid", s(id, "storeid"));
            if (st != null) {
                return st;
            }
            List<JsonObject> own = rows("stores", r -> is(r, "_owner", id, "identity_id"));
            return own.isEmpty() ? null : own.get(0);
        }
        return null;
    }

    /** Books a payment: store and identity takings, an order record, and the two socket pushes. */
    private void collect(JsonObject p) {
        p.addProperty("state", "success");
        p.addProperty("paytime", now());
        BigDecimal a = dec(s(p, "amount"));
        JsonObject st = find("stores", "storeid", s(p, "_store"));
        for (String k : new String[]{"today_money", "month_money", "total_money"}) {
            st.addProperty(k, money(dec(s(st, k)).add(a)));
        }
        JsonObject collector = find("identities", "identity_id", s(p, "_identity"));
        JsonObject owner = find("identities", "identity_id", s(st, "_owner"));
        List<JsonObject> ids = new ArrayList<>();
        if (collector != null) {
            ids.add(collector);
        }
        if (owner != null && owner != collector) {
            ids.add(owner);
        }
        for (JsonObject id : ids) {
            for (String k : new String[]{"today_money", "total_money"}) {
                id.addProperty(k, money(dec(s(id, k)).add(a)));
            }
        }
        if (owner != null) {
            owner.addProperty("t0_amount", money(dec(s(owner, "t0_amount")).add(a)));
        }
        String way = "10".equals(s(p, "paytype")) ? "微信" : "支付宝";
        JsonObject rec = new JsonObject();
        rec.addProperty("_store", s(st, "storeid"));
        rec.addProperty("content", way + "收款-" + s(st, "name"));
        rec.addProperty("types", "1");
        rec.addProperty("changemoney", s(p, "amount"));
        rec.addProperty("statestr", "收款成功");
        rec.addProperty("changetime", s(p, "paytime"));
        rec.addProperty("ordersn", s(p, "id"));
        t.get("takings").add(0, rec);
        JsonObject msg = new JsonObject();
        msg.addProperty("state", "success");
        msg.addProperty("amount", s(p, "amount"));
        msg.addProperty("paytype", s(p, "paytype"));
        msg.addProperty("ordersn", s(p, "id"));
        msg.addProperty("paytime", s(p, "paytime"));
        sockets.pay(s(p, "_user"), StubServer.GSON.toJson((JsonElement) msg));
        if (owner != null && !s(owner, "_user").equals(s(p, "_user"))) {
            sockets.pay(s(owner, "_user"), StubServer.GSON.toJson((JsonElement) msg));
        }
        JsonObject say = new JsonObject();
        say.addProperty("message", way + "到账" + s(p, "amount") + "元");
        for (JsonObject id : ids) {
            sockets.remind(s(id, "identity_id"), StubServer.GSON.toJson((JsonElement) say));
        }
    }

    private Reply getorderlist(JsonObject id, Map<String, String> f) {
        List<String> mine = new ArrayList<>();
        JsonObject u = find("users", "user_id", s(id, "_user"));
        for (JsonObject st : stores(u, id)) {
            mine.add(s(st, "storeid"));
        }
        String from = f.getOrDefault("starttime", ""), to = f.getOrDefault("endtime", "");
        List<JsonObject> rows = rows("takings", r -> (mine.contains(s(r, "_store")) || is(r, "_identity", id, "identity_id"))
                && (empty(from) || s(r, "changetime").substring(0, 10).compareTo(from) >= 0)
                && (empty(to) || s(r, "changetime").substring(0, 10).compareTo(to) <= 0));
        BigDecimal in = BigDecimal.ZERO, outlay = BigDecimal.ZERO;
        for (JsonObject r : rows) {
            if ("1".equals(s(r, "types"))) {
                in = in.add(dec(s(r, "changemoney")));
            } else {
                outlay = outlay.add(dec(s(r, "changemoney")));
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("order_count", money(in));
        o.addProperty("order_count_outlay", money(outlay));
        o.add("order_list", page(rows, f, PAGE));
        return ok("", o);
    }

    private Reply getwithdrawlist(JsonObject u, JsonObject id) {
        JsonObject o = new JsonObject();
        o.addProperty("t0_amount", s(id, "t0_amount"));
        o.addProperty("cardno", s(id, "cardno"));
        o.addProperty("realname", s(u, "realname"));
        o.addProperty("last_wirhdrawtype", s(id, "last_wirhdrawtype"));
        o.addProperty("regstatus", s(id, "regstatus"));
        o.add("list", config.get("withdraw_types"));
        return ok("", o);
    }

    private Reply storecash(JsonObject id, Map<String, String> f) {
        BigDecimal a = dec(f.get("amount"));
        if (a.signum() <= 0) {
            return fail("请输入正确的金额");
        }
        if (!"3".equals(s(id, "regstatus")) && !"6".equals(s(id, "regstatus"))) {
            return fail("商户未完成进件，暂不能提现");
        }
        if (dec(s(id, "t0_amount")).compareTo(a) < 0) {
            return fail("可提现余额不足");
        }
        // A withdrawal is checked (not booked) against the acceptance quota of the provider who joined the store.
        JsonObject st = find("stores", "storeid", s(id, "storeid"));
        JsonObject fws = st == null ? null : identityOfType(find("users", "user_id", s(st, "_joiner")), 1);
        if (fws != null && dec(s(fws, "acceptance_balance")).compareTo(a) < 0) {
            return fail("服务商承兑额度不足，请联系服务商");
        }
        id.addProperty("t0_amount", money(dec(s(id, "t0_amount")).subtract(a)));
        id.addProperty("total_withdrawal", money(dec(s(id, "total_withdrawal")).add(a)));
        JsonObject rec = new JsonObject();
        rec.addProperty("_identity", s(id, "identity_id"));
        rec.addProperty("content", "提现到银行卡" + tail(s(id, "cardno")));
        rec.addProperty("types", "2");
        rec.addProperty("changemoney", money(a));
        rec.addProperty("statestr", "提现成功");
        rec.addProperty("changetime", now());
        t.get("takings").add(0, rec);
        return ok("提现申请已提交", null);
    }

    // ---------------------------------------------------------------- quota, recharge, GTT

    private Reply getfuwushangquta(JsonObject id) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"fws_money", "fws_balance", "fws_zero", "acceptance_money", "acceptance_balance", "acceptance_usered"}) {
            o.addProperty(k, empty(s(id, k)) ? "0.00" : s(id, k));
        }
        return ok("", o);
    }

    private Reply ddbrecharge() {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"recleast", "gtt_rmb", "rectacit", "recremark"}) {
            o.add(k, config.get(k));
        }
        return ok("", o);
    }

    /** Alipay (1) or WeChat (2) order for a quota top-up; the payment SDK stand-in leaves it unpaid. */
    private Reply getrecharge(Map<String, String> f) {
        BigDecimal a = dec(f.get("amount"));
        if (a.compareTo(dec(s(config, "recleast"))) < 0) {
            return fail("充值金额不能少于" + s(config, "recleast") + "元");
        }
        return ok("", payInfo("R" + nextId(), a, "2".equals(f.get("paytype")) ? "5" : "4"));
    }

    private Reply rechargerefund(JsonObject u, JsonObject id, Map<String, String> f) {
        JsonObject r = null;
        for (JsonObject x : rows("recharges", x -> is(x, "_identity", id, "identity_id"))) {
            if (s(x, "id").equals(f.get("id"))) {
                r = x;
            }
        }
        if (r == null) {
            return fail("充值记录不存在");
        }
        if (!b(r, "is_refund")) {
            return fail("该笔充值不能退款");
        }
        if ("1".equals(f.get("paytype")) ? empty(s(u, "zfb_account")) : empty(s(u, "wechat_openid"))) {
            return fail("请先绑定收款账户");
        }
        r.addProperty("is_refund", false);
        r.addProperty("refunded", true);
        r.addProperty("refund_time", now());
        id.addProperty("fws_balance", money(dec(s(id, "fws_balance")).subtract(dec(s(r, "gtt_money"))).max(BigDecimal.ZERO)));
        return ok("退款申请已提交", null);
    }

    private Reply gttchange(Map<String, String> f) {
        JsonObject o = new JsonObject();
        o.addProperty("gtt_rmb", money(dec(f.get("gtt_money")).multiply(dec(s(config, "gtt_rmb")))));
        return ok("", o);
    }

    private Reply gttinfo(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("gtt_balance", s(u, "gtt_balance"));
        o.addProperty("gtt_balance_rmb", money(dec(s(u, "gtt_balance")).multiply(dec(s(config, "gtt_rmb")))));
        return ok("", o);
    }

    private Reply gttwithdraw(JsonObject u, Map<String, String> f) {
        BigDecimal a = dec(f.get("gtt_money"));
        if (a.signum() <= 0 || empty(f.get("gtt_account"))) {
            return fail("请填写数量和收款账户");
        }
        if (dec(s(u, "gtt_balance")).compareTo(a) < 0) {
            return fail("GTT余额不足");
        }
        u.addProperty("gtt_balance", money(dec(s(u, "gtt_balance")).subtract(a)));
        return ok("提现申请已提交", null);
    }

    // ---------------------------------------------------------------- mall

    private JsonObject bannerRow(JsonObject b) {
        JsonObject o = clean(b);
        o.addProperty("img", url(s(b, "img")));
        o.addProperty("adurl", url(s(b, "adurl")));
        return o;
    }

    private JsonObject goodsRow(JsonObject g) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"goods_id", "goods_name", "price", "sales_sum"}) {
            o.add(k, g.get(k));
        }
        o.addProperty("thumb", url(s(g, "thumb")));
        return o;
    }

    private Reply goodsdetail(JsonObject u, Map<String, String> f) {
        JsonObject g = find("goods", "goods_id", f.get("goods_id"));
        if (g == null) {
            return fail("商品不存在");
        }
        JsonObject o = clean(g);
        o.addProperty("thumb", url(s(g, "thumb")));
        JsonArray subs = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("subimages")) {
            subs.add(url(e.getAsString()));
        }
        o.add("subimages", subs);
        o.addProperty("kefutel", s(config, "tel400"));
        o.addProperty("qrcode", qrUrl(StubServer.BASE + "h5/goods?id=" + s(g, "goods_id")));
        o.addProperty("detail", StubServer.BASE + "h5/goods?id=" + s(g, "goods_id"));
        int count = 0;
        for (JsonObject c : cart(u)) {
            count += c.get("goods_num").getAsInt();
        }
        o.addProperty("cart_count", count);
        return ok("", o);
    }

    private List<JsonObject> cart(JsonObject u) {
        return rows("cart", r -> is(r, "_user", u));
    }

    private JsonObject cartRow(JsonObject c) {
        JsonObject g = find("goods", "goods_id", s(c, "goods_id"));
        JsonObject o = goodsRow(g);
        o.addProperty("id", s(c, "id"));
        o.addProperty("selected", b(c, "selected"));
        o.addProperty("goods_num", c.get("goods_num").getAsInt());
        return o;
    }

    private Reply addcart(JsonObject u, Map<String, String> f) {
        JsonObject g = find("goods", "goods_id", f.get("goods_id"));
        int n = (int) num(f.getOrDefault("goods_num", "1"));
        if (g == null) {
            return fail("商品不存在");
        }
        JsonObject row = null;
        for (JsonObject c : cart(u)) {
            if (s(c, "goods_id").equals(s(g, "goods_id"))) {
                row = c;
            }
        }
        int have = row == null ? 0 : row.get("goods_num").getAsInt();
        if (n < 1 || have + n > g.get("store_count").getAsInt()) {
            return fail("库存不足");
        }
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", String.valueOf(nextId()));
            row.addProperty("_user", s(u, "user_id"));
            row.addProperty("goods_id", s(g, "goods_id"));
            row.addProperty("goods_num", 0);
            row.addProperty("selected", true);
            t.get("cart").add(row);
        }
        row.addProperty("goods_num", have + n);
        return ok("已加入购物车", null);
    }

    private JsonObject cartItem(JsonObject u, String id) {
        return first(cart(u), "id", id);
    }

    private Reply changenum(JsonObject u, Map<String, String> f) {
        JsonObject c = cartItem(u, f.get("id"));
        int n = (int) num(f.getOrDefault("goods_num", "0"));
        if (c == null) {
            return fail("购物车商品不存在");
        }
        if (n < 1 || n > find("goods", "goods_id", s(c, "goods_id")).get("store_count").getAsInt()) {
            return fail("库存不足");
        }
        c.addProperty("goods_num", n);
        c.addProperty("selected", true); // CartFragment.onChangeNum ticks the changed row and reloads the totals
        return ok("", null);
    }

    private Reply cartdelete(JsonObject u, Map<String, String> f) {
        List<String> ids = List.of(f.getOrDefault("ids", "").split(","));
        t.get("cart").removeIf(c -> is(c, "_user", u) && ids.contains(s(c, "id")));
        return ok("删除成功", null);
    }

    /** checkall "1"/"0" selects or clears every row; with id, "2" selects and "3" clears that row. */
    private Reply asyncupdatecart(JsonObject u, Map<String, String> f) {
        String check = f.get("checkall");
        if (f.containsKey("id")) {
            JsonObject c = cartItem(u, f.get("id"));
            if (c == null) {
                return fail("购物车商品不存在");
            }
            c.addProperty("selected", !"3".equals(check));
        } else if (check != null) {
            for (JsonObject c : cart(u)) {
                c.addProperty("selected", "1".equals(check));
            }
        }
        boolean all = !cart(u).isEmpty();
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject c : cart(u)) {
            if (b(c, "selected")) {
                total = total.add(dec(s(find("goods", "goods_id", s(c, "goods_id")), "price")).multiply(BigDecimal.valueOf(c.get("goods_num").getAsInt())));
            } else {
                all = false;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("is_selected", all);
        o.addProperty("total_fee", money(total));
        return ok("", o);
    }

    /** Preview without act; act "submitorder" creates the order (from buynow goods or the selected cart rows). */
    private Reply submitorder(JsonObject u, Map<String, String> f) {
        List<JsonObject> lines = new ArrayList<>();
        boolean buynow = "buynow".equals(f.get("action"));
        if (buynow) {
            JsonObject g = find("goods", "goods_id", f.get("goods_id"));
            if (g == null) {
                return fail("商品不存在");
            }
            JsonObject line = goodsRow(g);
            line.addProperty("goods_num", (int) num(f.getOrDefault("goods_num", "1")));
            lines.add(line);
        } else {
            for (JsonObject c : cart(u)) {
                if (b(c, "selected")) {
                    JsonObject line = goodsRow(find("goods", "goods_id", s(c, "goods_id")));
                    line.addProperty("goods_num", c.get("goods_num").getAsInt());
                    lines.add(line);
                }
            }
        }
        if (lines.isEmpty()) {
            return fail("请选择商品");
        }
        BigDecimal goods = BigDecimal.ZERO, ship = BigDecimal.ZERO;
        int n = 0;
        for (JsonObject l : lines) {
            JsonObject g = find("goods", "goods_id", s(l, "goods_id"));
            int k = l.get("goods_num").getAsInt();
            if (k < 1 || k > g.get("store_count").getAsInt()) {
                return fail(s(g, "goods_name") + " 库存不足");
            }
            goods = goods.add(dec(s(g, "price")).multiply(BigDecimal.valueOf(k)));
            ship = ship.max(dec(s(g, "shipping_price")));
            n += k;
        }
        JsonObject addr = null;
        for (JsonObject a : rows("addresses", r -> is(r, "_user", u))) {
            if (empty(f.get("address_id")) ? b(a, "is_default") : s(a, "address_id").equals(f.get("address_id"))) {
                addr = a;
            }
        }
        JsonObject price = new JsonObject();
        price.addProperty("shipping_price", money(ship));
        price.addProperty("total_num", n);
        price.addProperty("goods_price", money(goods));
        price.addProperty("order_amount", money(goods.add(ship)));
        JsonObject o = new JsonObject();
        o.add("address", addr == null ? JsonNull.INSTANCE : clean(addr));
        o.add("goodslist", out(lines));
        o.add("pricearr", price);
        o.addProperty("ordersn", "");
        if (!"submitorder".equals(f.get("act"))) {
            return ok("", o);
        }
        if (addr == null) {
            return fail("请选择收货地址");
        }
        JsonObject order = new JsonObject();
        String orderid = String.valueOf(nextId());
        order.addProperty("orderid", orderid);
        order.addProperty("ordersn", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + orderid);
        order.addProperty("_user", s(u, "user_id"));
        order.addProperty("_created", System.currentTimeMillis());
        order.addProperty("status", 0);
        order.addProperty("shopname", s(config, "shopname"));
        order.addProperty("add_time", now());
        order.add("goodslist", out(lines));
        order.addProperty("goods_num", n);
        order.addProperty("total_amount", money(goods));
        order.addProperty("shipping_price", money(ship));
        order.addProperty("order_amount", money(goods.add(ship)));
        order.addProperty("consignee", s(addr, "consignee"));
        order.addProperty("mobile", s(addr, "mobile"));
        order.addProperty("address", s(addr, "address"));
        order.addProperty("user_note", f.getOrDefault("user_note", ""));
        for (String k : new String[]{"pay_type", "gtt_price", "pay_time", "shipping_time"}) {
            order.addProperty(k, "");
        }
        t.get("shoporders").add(0, order);
        for (JsonObject l : lines) {
            JsonObject g = find("goods", "goods_id", s(l, "goods_id"));
            g.addProperty("store_count", g.get("store_count").getAsInt() - l.get("goods_num").getAsInt());
        }
        if (!buynow) {
            t.get("cart").removeIf(c -> is(c, "_user", u) && b(c, "selected"));
        }
        o.addProperty("ordersn", s(order, "ordersn"));
        return ok("订单已提交", o);
    }

    private static final String[] ORDER_STATE = {"待付款", "待发货", "待收货", "已完成", "已取消", "退款中"};
    private static final String[] ORDER_ACTIONS = {"2,3", "4", "6,4", "9", "9", ""};

    private JsonObject order(JsonObject u, String key, String value) {
        return first(rows("shoporders", r -> is(r, "_user", u)), key, value);
    }

    private JsonObject orderRow(JsonObject o) {
        int st = o.get("status").getAsInt();
        if (st == 0 && surplus(o) == 0) {
            o.addProperty("status", st = 4); // unpaid too long: cancelled
        }
        JsonObject r = clean(o);
        r.addProperty("statusstr", ORDER_STATE[st]);
        r.addProperty("orderstatus", ORDER_ACTIONS[st]);
        r.addProperty("surplustime", String.valueOf(surplus(o)));
        JsonArray lines = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goodslist")) {
            JsonObject l = e.getAsJsonObject().deepCopy();
            l.addProperty("thumb", url(s(l, "thumb")));
            lines.add(l);
        }
        r.add("goodslist", lines);
        r.add("order_goods", lines);
        return r;
    }

    private long surplus(JsonObject o) {
        if (o.get("status").getAsInt() != 0) {
            return 0;
        }
        long left = o.get("_created").getAsLong() + PAY_MINUTES * 60000L - System.currentTimeMillis();
        return Math.max(0, left / 1000);
    }

    private Reply orderlist(JsonObject u, Map<String, String> f) {
        int tab = (int) num(f.getOrDefault("typeid", "0"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : rows("shoporders", r -> is(r, "_user", u))) {
            JsonObject r = orderRow(o);
            if (tab == 0 || o.get("status").getAsInt() == tab - 1) {
                rows.add(r);
            }
        }
        return ok("", page(rows, f, PAGE));
    }

    private Reply orderdetail(JsonObject u, Map<String, String> f) {
        JsonObject o = order(u, "ordersn", f.get("ordersn"));
        return o == null ? fail("订单不存在") : ok("", orderRow(o));
    }

    /** typeid 1 cancel, 2 confirm receipt, 3 ask for a refund, 4 delete. */
    private Reply orderjuhehandle(JsonObject u, Map<String, String> f) {
        JsonObject o = order(u, "orderid", f.get("orderid"));
        if (o == null) {
            return fail("订单不存在");
        }
        String actions = s(orderRow(o), "orderstatus");
        String[] need = {"", "3", "6", "4", "9"};
        int type = (int) num(f.getOrDefault("typeid", "0"));
        if (type < 1 || type > 4 || !List.of(actions.split(",")).contains(need[type])) {
            return fail("当前订单状态不能进行此操作");
        }
        switch (type) {
            case 1:
                o.addProperty("status", 4);
                return ok("订单已取消", null);
            case 2:
                o.addProperty("status", 3);
                return ok("已确认收货", null);
            case 3:
                o.addProperty("status", 5);
                return ok("退款申请已提交", null);
            default:
                t.get("shoporders").remove(o);
                return ok("订单已删除", null);
        }
    }

    private Reply orderpay(JsonObject u, Map<String, String> f) {
        JsonObject o = order(u, "ordersn", f.get("ordersn"));
        if (o == null) {
            return fail("订单不存在");
        }
        JsonObject r = orderRow(o);
        if (o.get("status").getAsInt() != 0) {
            return fail("订单" + s(r, "statusstr"));
        }
        BigDecimal gtt = dec(s(u, "gtt_balance"));
        JsonObject p = new JsonObject();
        p.addProperty("total_amount", s(o, "order_amount"));
        p.addProperty("des", s(config, "pay_des"));
        p.addProperty("gtt_balance", money(gtt));
        p.addProperty("rmb", money(gtt.multiply(dec(s(config, "gtt_rmb"))).min(dec(s(o, "order_amount")))));
        p.addProperty("surplustime", String.valueOf(surplus(o)));
        p.addProperty("is_zuhe", true);
        return ok("", p);
    }

    /**
     * paytype 8 GTT alone (pay password, completes the order); 6/7 GTT plus Alipay/WeChat and 4/5
     * Alipay/WeChat alone return the cash order, which the payment SDK stand-in leaves unpaid.
     */
    private Reply getshoppay(JsonObject u, Map<String, String> f) {
        JsonObject o = order(u, "ordersn", f.get("ordersn"));
        if (o == null) {
            return fail("订单不存在");
        }
        orderRow(o);
        if (o.get("status").getAsInt() != 0) {
            return fail("订单不是待付款状态");
        }
        String type = f.getOrDefault("paytype", "");
        BigDecimal amount = dec(s(o, "order_amount"));
        BigDecimal rate = dec(s(config, "gtt_rmb"));
        switch (type) {
            case "8": {
                Reply r = payPassword(u, f.get("paypwd"));
                if (r != null) {
                    return r;
                }
                BigDecimal gtt = amount.divide(rate, 2, RoundingMode.UP);
                if (dec(s(u, "gtt_balance")).compareTo(gtt) < 0) {
                    return fail("GTT余额不足");
                }
                u.addProperty("gtt_balance", money(dec(s(u, "gtt_balance")).subtract(gtt)));
                o.addProperty("status", 1);
                o.addProperty("pay_type", "GTT支付");
                o.addProperty("gtt_price", money(gtt) + " GTT");
                o.addProperty("pay_time", now());
                return ok("支付成功", payInfo(s(o, "ordersn"), amount, type));
            }
            case "6":
            case "7": {
                Reply r = payPassword(u, f.get("paypwd"));
                if (r != null) {
                    return r;
                }
                BigDecimal cash = amount.subtract(dec(s(u, "gtt_balance")).multiply(rate)).max(BigDecimal.ZERO);
                return ok("", payInfo(s(o, "ordersn"), cash, type.equals("6") ? "4" : "5"));
            }
            case "4":
            case "5":
                return ok("", payInfo(s(o, "ordersn"), amount, type));
            default:
                return fail("请选择支付方式");
        }
    }

    /** The cash order handed to the Alipay (4) or WeChat (5) SDK; empty for GTT. */
    private JsonObject payInfo(String sn, BigDecimal amount, String type) {
        JsonObject p = new JsonObject();
        boolean ali = "4".equals(type), wx = "5".equals(type);
        p.addProperty("alipay", ali ? "out_trade_no=" + sn + "&total_amount=" + money(amount) + "&subject=order&sign=stand-in" : "");
        p.addProperty("appid", wx ? "stand-in-app" : "");
        p.addProperty("partnerid", wx ? "stand-in-partner" : "");
        p.addProperty("prepayid", wx ? "prepay-" + sn : "");
        p.addProperty("noncestr", wx ? Long.toHexString(random.nextLong()) : "");
        p.addProperty("timestamp", wx ? String.valueOf(System.currentTimeMillis() / 1000) : "");
        p.addProperty("sign", wx ? "stand-in" : "");
        p.addProperty("package", wx ? "Sign=WXPay" : "");
        return p;
    }

    private Reply payresult(JsonObject u, Map<String, String> f) {
        JsonObject o = order(u, "ordersn", f.get("ordersn"));
        if (o == null) {
            return fail("订单不存在");
        }
        JsonObject r = orderRow(o);
        boolean paid = o.get("status").getAsInt() != 0 && o.get("status").getAsInt() != 4;
        JsonObject p = new JsonObject();
        p.addProperty("ordersn", s(o, "ordersn"));
        p.addProperty("orderid", s(o, "orderid"));
        p.addProperty("order_amount", s(o, "order_amount"));
        p.addProperty("pay_status", paid ? 1 : 0);
        p.addProperty("statusstr", s(r, "statusstr"));
        p.addProperty("pay_type", s(o, "pay_type"));
        p.addProperty("pay_time", s(o, "pay_time"));
        return ok("", p);
    }

    // ---------------------------------------------------------------- addresses and bank cards

    private Reply addressshow(JsonObject u, Map<String, String> f) {
        JsonObject a = mine("addresses", "address_id", f.get("aid"), u);
        return a == null ? fail("地址不存在") : ok("", clean(a));
    }

    private Reply address(JsonObject u, Map<String, String> f) {
        JsonObject a = empty(f.get("aid")) ? null : mine("addresses", "address_id", f.get("aid"), u);
        if (!empty(f.get("aid")) && a == null) {
            return fail("地址不存在");
        }
        if ("del".equals(f.get("act"))) {
            t.get("addresses").remove(a);
            return ok("删除成功", null);
        }
        if (empty(f.get("consignee")) || empty(f.get("address")) || f.get("mobile") == null || !f.get("mobile").matches("1\\d{10}")) {
            return fail("请填写完整的收货信息");
        }
        if (a == null) {
            a = new JsonObject();
            a.addProperty("address_id", String.valueOf(nextId()));
            a.addProperty("_user", s(u, "user_id"));
            a.addProperty("is_default", false);
            t.get("addresses").add(a);
        }
        for (String k : new String[]{"consignee", "mobile", "province", "city", "district", "address"}) {
            a.addProperty(k, f.getOrDefault(k, ""));
        }
        a.addProperty("region", regionText(a, "province", "city", "district"));
        if ("1".equals(f.get("is_default")) || rows("addresses", r -> is(r, "_user", u)).size() == 1) {
            makeDefault(u, a);
        }
        return ok("保存成功", null);
    }

    private Reply setdefault(JsonObject u, Map<String, String> f) {
        JsonObject a = mine("addresses", "address_id", f.get("aid"), u);
        if (a == null) {
            return fail("地址不存在");
        }
        makeDefault(u, a);
        return ok("设置成功", null);
    }

    private void makeDefault(JsonObject u, JsonObject a) {
        for (JsonObject r : rows("addresses", r -> is(r, "_user", u))) {
            r.addProperty("is_default", r == a);
        }
    }

    private Reply bankcard(JsonObject u, Map<String, String> f) {
        JsonObject c = empty(f.get("bid")) ? null : mine("bankcards", "bid", f.get("bid"), u);
        if (!empty(f.get("bid")) && c == null) {
            return fail("银行卡不存在");
        }
        if ("del".equals(f.get("act"))) {
            t.get("bankcards").remove(c);
            return ok("删除成功", null);
        }
        if (f.get("card_no") == null || !f.get("card_no").matches("\\d{10,30}") || empty(f.get("realname"))) {
            return fail("请填写正确的卡号和持卡人");
        }
        if (c == null) {
            c = new JsonObject();
            c.addProperty("bid", String.valueOf(nextId()));
            c.addProperty("_user", s(u, "user_id"));
            t.get("bankcards").add(c);
        }
        c.addProperty("card_no", f.get("card_no"));
        c.addProperty("realname", f.get("realname"));
        return ok("保存成功", null);
    }

    // ---------------------------------------------------------------- pages

    String page(String name, Map<String, String> q) {
        if (name.equals("goods")) {
            JsonObject g = find("goods", "goods_id", q.get("id"));
            return g == null ? null : StubServer.page(s(g, "goods_name"), "<p>" + s(g, "content") + "</p>");
        }
        if (name.equals("gttinfo")) {
            JsonObject u = find("users", "user_id", tokens.get(q.getOrDefault("token", "").replace(".html", "")));
            String who = u == null ? "" : "<p>当前GTT余额：" + s(u, "gtt_balance") + "</p>";
            return StubServer.page("GTT规则说明", "<p>" + s(config.getAsJsonObject("pages"), "gttinfo") + "</p>" + who);
        }
        JsonObject pages = config.getAsJsonObject("pages");
        if (!pages.has(name)) {
            return null;
        }
        JsonObject p = pages.getAsJsonObject(name);
        return StubServer.page(s(p, "title"), "<p>" + s(p, "text") + "</p>");
    }

    // ---------------------------------------------------------------- helpers

    private Reply ok(String msg, JsonElement data) {
        return new Reply(OK, msg.isEmpty() ? "success" : msg, data);
    }

    private Reply fail(String msg) {
        return new Reply(FAIL, msg, null);
    }

    private Reply code(String code, String msg) {
        return new Reply(code, msg, null);
    }

    private String newToken(JsonObject u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        String token = Base64.getUrlEncoder().withoutPadding().encodeToString(b);
        tokens.put(token, s(u, "user_id"));
        return token;
    }

    private JsonObject identity(JsonObject u) {
        JsonObject id = find("identities", "identity_id", s(u, "identity_id"));
        if (id == null) {
            List<JsonObject> ids = identities(u);
            id = ids.isEmpty() ? newIdentity(u, 0, null) : ids.get(0);
            u.addProperty("identity_id", s(id, "identity_id"));
        }
        return id;
    }

    private List<JsonObject> identities(JsonObject u) {
        return rows("identities", r -> is(r, "_user", u));
    }

    private JsonObject identityOfType(JsonObject u, int typeid) {
        for (JsonObject id : identities(u)) {
            if (id.get("typeid").getAsInt() == typeid) {
                return id;
            }
        }
        return null;
    }

    private List<JsonObject> all(String table) {
        return t.computeIfAbsent(table, k -> new ArrayList<>());
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> p) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonObject o : all(table)) {
            if (p.test(o)) {
                r.add(o);
            }
        }
        return r;
    }

    private JsonObject find(String table, String key, String value) {
        return value == null ? null : first(all(table), key, value);
    }

    /** The first row whose key holds the value, or null. */
    private static JsonObject first(Iterable<JsonObject> rows, String key, String value) {
        for (JsonObject o : rows) {
            if (s(o, key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private JsonObject mine(String table, String key, String value, JsonObject u) {
        JsonObject o = find(table, key, value);
        return o != null && is(o, "_user", u) ? o : null;
    }

    /** Whether r's owner key names u (by user_id). */
    private static boolean is(JsonObject r, String key, JsonObject u) {
        return is(r, key, u, "user_id");
    }

    private static boolean is(JsonObject r, String key, JsonObject o, String idKey) {
        return o != null && s(r, key).equals(s(o, idKey));
    }

    static String s(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) {
            return "";
        }
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean b(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).isJsonPrimitive() && o.get(k).getAsBoolean();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static void set(JsonObject o, String k, String v) {
        if (v != null && !"null".equals(v)) {
            o.addProperty(k, v);
        }
    }

    private static long num(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static BigDecimal dec(String s) {
        try {
            return new BigDecimal(s.trim());
        } catch (RuntimeException e) {
            return BigDecimal.ZERO;
        }
    }

    private static String money(BigDecimal d) {
        return d.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String tail(String card) {
        return card.length() > 4 ? "(" + card.substring(card.length() - 4) + ")" : "";
    }

    private int nextId() {
        return ++nextId;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Absolute URL for a stored path ("uploads/…" or a seed image path). */
    private static String url(String path) {
        if (empty(path) || path.startsWith("http")) {
            return path;
        }
        return StubServer.BASE + path;
    }

    private static String qrUrl(String text) {
        return StubServer.BASE + "qr.png?t=" + URLEncoder.encode(text, StandardCharsets.UTF_8);
    }

    /** The QR image of a store's fixed pay link (the payer adds ?amount=). */
    private static String payQr(JsonObject st) {
        return qrUrl(StubServer.BASE + "pay/store-" + s(st, "storeid"));
    }

    private String regionText(JsonObject o, String... keys) {
        StringBuilder sb = new StringBuilder();
        for (String k : keys) {
            JsonObject r = find("regions", "id", s(o, k));
            if (r != null) {
                sb.append(s(r, "title"));
            }
        }
        return sb.toString();
    }

    /** A copy without the stand-in's own "_" keys. */
    private static JsonObject clean(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                c.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return c;
    }

    private JsonArray out(List<JsonObject> rows) {
        return out(rows, Store::clean);
    }

    private JsonArray out(List<JsonObject> rows, java.util.function.Function<JsonObject, JsonObject> f) {
        JsonArray a = new JsonArray();
        for (JsonObject r : rows) {
            a.add(f.apply(r));
        }
        return a;
    }

    private JsonArray page(List<JsonObject> rows, Map<String, String> f, int size) {
        return page(rows, f, size, Store::clean);
    }

    /** Page p (from 1) of rows. */
    private JsonArray page(List<JsonObject> rows, Map<String, String> f, int size, java.util.function.Function<JsonObject, JsonObject> fn) {
        int p = Math.max(1, (int) num(f.getOrDefault("p", "1")));
        int from = Math.min(rows.size(), (p - 1) * size);
        return out(rows.subList(from, Math.min(rows.size(), from + size)), fn);
    }

    private static final Pattern DAY = Pattern.compile("^today([+-]\\d+)?(.*)$");

    /** Seed strings "today", "today-3", "today-3 10:20:00" become dates relative to the start. */
    private static JsonObject dates(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                Matcher m = DAY.matcher(v.getAsString());
                if (m.matches()) {
                    long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1));
                    String d = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + days * 86400000L));
                    e.setValue(new JsonPrimitive(d + m.group(2)));
                }
            } else if (v.isJsonObject()) {
                dates(v.getAsJsonObject());
            } else if (v.isJsonArray()) {
                for (JsonElement x : v.getAsJsonArray()) {
                    if (x.isJsonObject()) {
                        dates(x.getAsJsonObject());
                    }
                }
            }
        }
        if (o.has("_created") && o.get("_created").isJsonPrimitive() && o.get("_created").getAsString().equals("now")) {
            o.addProperty("_created", System.currentTimeMillis());
        }
        return o;
    }
}
