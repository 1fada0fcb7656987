package backend;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The wallet server's calls (the lansavio wallet library's WalletService): a host ticket traded for
 * a wallet token, the user's identity and amount-eye flag, the home's modules, buttons and
 * banners, the user's accounts with their balances and bound cards, the pay password (kept as the
 * MD5 the app sends), withdrawals from the available balance, customer-service messages and page
 * tickets. An unknown or missing token is refused with code 401.
 */
public final class WalletHandlers {

    private WalletHandlers() {
    }

    /** A wallet account: type, name, number, cents available and frozen, and the card it withdraws to. */
    public static final class Account {
        final String accountId;
        final String accountType;
        final String accountName;
        final String accountNo;
        int activateFlag = 1;
        public long availableCents;
        long frozenCents;
        public String card;

        Account(String accountId, String accountType, String accountName, String accountNo, long availableCents) {
            this.accountId = accountId;
            this.accountType = accountType;
            this.accountName = accountName;
            this.accountNo = accountNo;
            this.availableCents = availableCents;
        }
    }

    /** The wallet's record of one user. */
    public static final class Holder {
        int identification;
        String certificateCard;
        public int homeAmountFlag = 1;
        String payPwd;
        public final List<Account> accounts = new ArrayList<>();
        final List<Map<String, Object>> messages = new ArrayList<>();
        final List<Map<String, Object>> withdrawals = new ArrayList<>();
    }

    /** The wallet server's data, by user id. */
    public static final class Data {
        final Map<String, Holder> holders = new HashMap<>();
        final Map<String, Integer> clicks = new HashMap<>();
        int nextTrade = 1;

        public Holder of(Store.User user) {
            return holders.computeIfAbsent(user.id, id -> new Holder());
        }
    }

    private static final String[][] BANNERS = {{"1", "薪资理财", "https://wallet.example/banner/1", "0", "0"}};

    static void register(Backend b) {
        Store s = b.store;
        Data d = b.wallet;
        Store.User zhang = s.users.get("13800000001");
        if (zhang != null) {
            Holder h = d.of(zhang);
            h.identification = 1;
            h.certificateCard = "110101199001011234";
            h.payPwd = md5("123456");
            Account cup = new Account("A" + zhang.id + "01", "WALLET_CUP_NEW", "银联钱包", "6230580000000012", 128850);
            cup.frozenCents = 1000;
            cup.card = "6222020000005678";
            h.accounts.add(cup);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", "M1");
            m.put("title", "提现到账通知");
            m.put("content", "您的提现已到账");
            m.put("read", false);
            h.messages.add(m);
        }
        // Li's account has no card bound yet: his first withdrawal asks him to bind one.
        Store.User li = s.users.get("13800000002");
        if (li != null) {
            Holder h = d.of(li);
            h.identification = 1;
            h.certificateCard = "110101199203152345";
            h.payPwd = md5("123456");
            h.accounts.add(new Account("A" + li.id + "01", "WALLET_CUP_NEW", "银联钱包", "6230580000000038", 50000));
        }

        b.on("POST", "api-middle/auth-token/getFlAccessTokenByTicket", r -> {
            String owner = s.tickets.remove(r.param("ticket"));
            Store.User u = owner == null ? null : byId(s, owner.substring(0, owner.indexOf('/')));
            if (u == null) return Replies.fail(1011, "ticket无效或已过期");
            Store.Session session = s.login(u);
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("ticket", r.param("ticket"));
            t.put("access_token", session.token);
            t.put("token_type", "Bearer");
            t.put("id", u.id);
            return Replies.ok(t);
        });
        b.on("POST", "api-app/homepage/queryAdvertisementList", r -> {
            if (user(s, r) == null) return denied();
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] a : BANNERS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", Long.parseLong(a[0]));
                m.put("title", a[1]);
                m.put("url", a[2]);
                m.put("billSource", a[3]);
                m.put("enterpriseInfo", a[4]);
                list.add(m);
            }
            return Replies.ok(list);
        });
        b.on("POST", "api-app/homepage/advertiesment/addClickCount", r -> Replies.ok(null));
        b.on("POST", "api-app/buryingPoint/buryingPointCollection", r -> {
            if (user(s, r) == null) return denied();
            d.clicks.merge(r.param("productType"), 1, Integer::sum);
            return Replies.ok(null);
        });
        b.on("POST", "api-user/userInfo/getUserInfo", r -> {
            Store.User u = user(s, r);
            if (u == null) return denied();
            Holder h = d.of(u);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Long.parseLong(u.id));
            m.put("userName", u.name);
            m.put("mobile", u.phone);
            m.put("isIdentification", h.identification);
            m.put("certificateType", 1);
            m.put("certificateCard", h.identification == 1 ? h.certificateCard : null);
            m.put("homeAmountFlag", h.homeAmountFlag);
            List<Map<String, Object>> companies = new ArrayList<>();
            for (Store.Company c : u.companies) {
                Map<String, Object> cm = new LinkedHashMap<>();
                cm.put("companyId", c.id);
                cm.put("realCompanyName", c.name);
                companies.add(cm);
            }
            m.put("companys", companies);
            return Replies.ok(m);
        });
        b.on("POST", "api-app/setting/updateAmountIsDisplaySign", r -> {
            Store.User u = user(s, r);
            if (u == null) return denied();
            d.of(u).homeAmountFlag = Integer.parseInt(r.param("homeAmountFlag"));
            return Replies.ok(null);
        });
        b.on("POST", "api-app/homeconfig/queryHomeModuleConfigList", r -> {
            if (user(s, r) == null) return denied();
            return Replies.ok(Arrays.asList(
                    module(1, "电子账户", child(1, "WALLET_CUP_NEW", "银联钱包"), child(1, "BILLING_DETAILS", "账单明细"), child(1, "INCOME_LIST", "收入明细")),
                    module(2, "收入签收", child(2, "GO_SIGN_IN", "去签收"))));
        });
        b.on("POST", "api-app//homeconfig/queryModuleServiceDetailConfigList", r -> {
            if (user(s, r) == null) return denied();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("accountType", "WALLET_CUP_NEW");
            m.put("serviceDetailList", Arrays.asList(service("TO_RECHARGE", "充值"), service("BILLING_DETAILS", "明细"), service("SETTING_IOUS", "设置")));
            return Replies.ok(java.util.Collections.singletonList(m));
        });
        b.on("POST", "api-ewallet/openAccount/getAllAccountInfo", r -> {
            Store.User u = user(s, r);
            if (u == null) return denied();
            long total = 0;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Account a : d.of(u).accounts) {
                total += a.availableCents + a.frozenCents;
                list.add(account(a));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("totalAssets", yuan(total));
            m.put("resultData", list);
            return Replies.ok(m);
        });
        b.on("POST", "api-ewallet/openAccount/activeAccount", r -> {
            Account a = account(d, user(s, r), r.param("acctCode"));
            if (a == null) return Replies.fail(1002, "账户不存在");
            a.activateFlag = 1;
            return Replies.ok(null);
        });
        b.on("POST", "api-ewallet/cash/getPerAcctBankList", r -> {
            Store.User u = user(s, r);
            if (u == null) return denied();
            Account a = account(d, u, r.param("outCustomerId"));
            List<Map<String, Object>> cards = new ArrayList<>();
            if (a != null && a.card != null) cards.add(account(a));
            return Replies.ok(cards);
        });
        b.on("POST", "api-ewallet/setting/personalBindPDSCard", r -> {
            Account a = account(d, user(s, r), r.param("accountId"));
            if (a == null) return Replies.fail(1002, "账户不存在");
            String card = r.param("bankCardNo");
            if (card == null || !card.matches("\\d{12,19}")) return Replies.fail(1003, "银行卡号有误");
            a.card = card;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bankCardNo", card);
            return Replies.ok(m);
        });
        b.on("POST", "api-ewallet/cash/perPdsPassWd", r -> {
            Store.User u = user(s, r);
            if (u == null) return denied();
            Holder h = d.of(u);
            int op = Integer.parseInt(r.param("operType"));
            String pwd = r.param("newPayPwd");
            switch (op) {
                case 5:
                    return Replies.ok(state(h.payPwd == null ? "5" : "7", null));
                case 3:
                    if (h.payPwd == null) return Replies.ok(state("5", null));
                    return Replies.ok(h.payPwd.equalsIgnoreCase(pwd) ? state("3", null) : state("4", "支付密码错误"));
                case 1:
                case 4:
                    h.payPwd = pwd;
                    return Replies.ok(state("3", null));
                case 2:
                    if (h.payPwd == null || !h.payPwd.equalsIgnoreCase(r.param("origPayPwd"))) return Replies.ok(state("4", "原支付密码错误"));
                    h.payPwd = pwd;
                    return Replies.ok(state("3", null));
                default:
                    return Replies.fail(1004, "operType有误");
            }
        });
        b.on("POST", "api-user/appUser/sendSmsCode", r -> {
            Store.User u = user(s, r);
            if (u == null) return denied();
            s.sendCode(u.phone, r.param("smsSendSource"));
            return Replies.ok(null);
        });
        b.on("POST", "api-user/appUser/smsValidateCode", r -> {
            Store.User u = user(s, r);
            if (u == null) return denied();
            return s.checkCode(u.phone, r.param("smsSendSource"), r.param("code")) ? Replies.ok(null) : Replies.fail(1005, "验证码错误");
        });
        b.on("POST", "api-ewallet/cash/perCash", r -> {
            Store.User u = user(s, r);
            if (u == null) return denied();
            Holder h = d.of(u);
            Account a = account(d, u, r.param("accountId"));
            if (a == null) return Replies.fail(1002, "账户不存在");
            if (a.card == null) return Replies.fail(1006, "请先绑定银行卡");
            if (h.payPwd == null) return Replies.ok(state("5", null));
            if (!h.payPwd.equalsIgnoreCase(r.param("payPwd"))) return Replies.ok(state("4", "支付密码错误"));
            long cents;
            try {
                cents = new BigDecimal(r.param("amount")).movePointRight(2).longValueExact();
            } catch (RuntimeException e) {
                return Replies.fail(1007, "提现金额有误");
            }
            if (cents <= 0) return Replies.fail(1007, "提现金额有误");
            if (cents > a.availableCents) return Replies.fail(1008, "可提现余额不足");
            a.availableCents -= cents;
            Map<String, Object> result = state("3", "提现成功");
            result.put("outTradeNo", "W" + (d.nextTrade++));
            result.put("amount", yuan(cents));
            Map<String, Object> record = new LinkedHashMap<>(result);
            record.put("accountId", a.accountId);
            record.put("card", a.card);
            h.withdrawals.add(record);
            return Replies.ok(result);
        });
        b.on("POST", "api-basic/grantUserRecord/isPopupQuery", r -> {
            Store.User u = user(s, r);
            if (u == null) return denied();
            List<Map<String, Object>> unread = new ArrayList<>();
            for (Map<String, Object> m : d.of(u).messages) if (!(Boolean) m.get("read")) unread.add(m);
            return Replies.ok(unread);
        });
        b.on("POST", "api-basic/grantUserRecord/historyNewsList", r -> {
            Store.User u = user(s, r);
            return u == null ? denied() : Replies.ok(d.of(u).messages);
        });
        b.on("POST", "api-basic/grantUserRecord/changeRecord", r -> {
            Store.User u = user(s, r);
            if (u == null) return denied();
            List<String> ids = Arrays.asList(String.valueOf(r.param("ids")).split(","));
            for (Map<String, Object> m : d.of(u).messages) if (ids.contains(m.get("id"))) m.put("read", true);
            return Replies.ok(null);
        });
        b.on("POST", "api-middle/api-platform/createTicket", r -> {
            Store.User u = byId(s, r.param("userId"));
            if (u == null) return Replies.fail(1011, "用户不存在");
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("ticket", s.ticket(u, 58));
            return Replies.ok(t);
        });
        b.on("GET", "easyloan-server/easyLoan/h5/white/v1/checkUser", r -> user(s, r) == null ? denied() : Replies.ok(new LinkedHashMap<>()));
        b.on("GET", "easyloan-server/easyLoan/h5/white/v1/noticeUser", r -> user(s, r) == null ? denied() : Replies.ok(null));
        b.on("GET", "api-ewallet/pufa/account/queryOpenAccountFailMsg", r -> user(s, r) == null ? denied() : Replies.ok(null));
    }

    private static Object denied() {
        return Replies.fail(401, "未授权");
    }

    private static Store.User user(Store s, Backend.Request r) {
        Store.Session session = s.session(r.token);
        return session == null || s.expired(session) ? null : session.user;
    }

    private static Store.User byId(Store s, String id) {
        for (Store.User u : s.users.values()) if (u.id.equals(id)) return u;
        return null;
    }

    private static Account account(Data d, Store.User u, String accountId) {
        if (u == null) return null;
        for (Account a : d.of(u).accounts) if (a.accountId.equals(accountId)) return a;
        return null;
    }

    private static Map<String, Object> account(Account a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accountId", a.accountId);
        m.put("accountNo", a.accountNo);
        m.put("accountType", a.accountType);
        m.put("accountName", a.accountName);
        m.put("activateFlag", a.activateFlag);
        m.put("availableBalance", yuan(a.availableCents));
        m.put("frozenBalance", yuan(a.frozenCents));
        m.put("walletAccountNo", a.card);
        m.put("settleAccount", a.card);
        return m;
    }

    private static Map<String, Object> state(String status, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("msg", msg);
        return m;
    }

    private static Map<String, Object> module(int id, String name, Map<?, ?>... children) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("homeModuleConfigId", id);
        m.put("moduleName", name);
        m.put("serviceConfigList", Arrays.asList(children));
        return m;
    }

    private static Map<String, Object> child(int id, String code, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("homeModuleConfigId", id);
        m.put("serviceCode", code);
        m.put("serviceName", name);
        m.put("enableFlag", 1);
        m.put("jumpUrl", "https://wallet.example/" + code.toLowerCase() + "?ticket=");
        return m;
    }

    private static Map<String, Object> service(String code, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("serviceCode", code);
        m.put("serviceName", name);
        m.put("jumpUrl", "https://wallet.example/" + code.toLowerCase() + "?ticket=");
        m.put("openType", 4);
        return m;
    }

    static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte x : digest) hex.append(String.format("%02x", x));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
