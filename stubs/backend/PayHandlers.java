package backend;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The pay server's calls of the cashier: each request is signed with its agent's key, or for an
 * order of a merchant with the merchant's key (MD5 over the sorted non-empty parameters and
 * "&key="). The "forgot pay password" steps: an SMS code goes to the mobile, is checked, and with it
 * a new six-digit pay password is set for the payer. Paying: the channels offered, the payer's
 * credit lines and wallet accounts, whether a pay password is set, orders (a credit line pays at
 * once from its available amount, a wallet account with the pay password from its balance; WeChat and Alipay orders wait for their provider, which is not
 * here, and stay unpaid) and the state of a trade. Amounts come in cents.
 */
public final class PayHandlers {

    private PayHandlers() {
    }

    /** A payer's credit line: its business code (7104 company, 7304 private, 7204 prepaid) and cents left. */
    public static final class Credit {
        public final String userOpenId;
        public final String bizCode;
        public final String iousCode;
        public final String iousName;
        public long availableCents;

        public Credit(String userOpenId, String bizCode, String iousCode, String iousName, long availableCents) {
            this.userOpenId = userOpenId;
            this.bizCode = bizCode;
            this.iousCode = iousCode;
            this.iousName = iousName;
            this.availableCents = availableCents;
        }
    }

    /** A payer's wallet account and the cents it can pay. */
    public static final class Account {
        public final String userOpenId;
        public final String acctCode;
        public final String acctName;
        public long payableCents;
        /** The card number the pay-code page shows masked. */
        public String acctNumber = "";

        public Account(String userOpenId, String acctCode, String acctName, long payableCents) {
            this.userOpenId = userOpenId;
            this.acctCode = acctCode;
            this.acctName = acctName;
            this.payableCents = payableCents;
        }
    }

    /** An order: state "0" waiting to be paid, "1" paid. */
    public static final class Trade {
        public String tradeNo;
        public String outTradeNo;
        public String merchantId;
        public String channelType;
        public long amountCents;
        public String payState;
        public String payTime;
    }

    /**
     * A pay code shown by a payer for one credit line or wallet account; a merchant's scan makes
     * its order (trade), which the payer's page then pays.
     */
    public static final class PayCode {
        public String code;
        public String userOpenId;
        public String iousCode;
        public String acctCode;
        public String tradeNo;
    }

    /** The pay server's data: agents' and merchants' sign keys, the channels each agent offers, payers' pay passwords (hashed), credit lines, wallet accounts and trades. */
    public static final class Data {
        public final Map<String, String> agentKeys = new HashMap<>();
        public final Map<String, String> merchantKeys = new HashMap<>();
        /** agentNo → channel type → {channelName, bizCode, bizKind, isCheckPayPwd}. */
        public final Map<String, Map<String, String[]>> channels = new HashMap<>();
        public final Map<String, String> payPasswords = new HashMap<>();
        /** The pay server's payer open id of an app user (by user id). */
        public final Map<String, String> payers = new HashMap<>();
        public final List<Credit> credits = new ArrayList<>();
        public final List<Account> accounts = new ArrayList<>();
        public final Map<String, Trade> trades = new LinkedHashMap<>();
        /** The pay codes shown, newest last; a payer's new code replaces the old ones. */
        public final List<PayCode> payCodes = new ArrayList<>();
        /** Table cards by id: {agentNo, merchantId, store name}. */
        public final Map<String, String[]> taikas = new HashMap<>();
        /** POS orders by POS id: {agentNo, merchantId, cents, outTradeNo, body}. */
        public final Map<String, String[]> posOrders = new HashMap<>();

        Data() {
            agentKeys.put("AG001", "ag-sign-key-001");
            merchantKeys.put("M001", "mer-sign-key-001");
            Map<String, String[]> offered = new LinkedHashMap<>();
            offered.put("WECHATPAY", new String[]{"微信支付", "1104", "11", "0"});
            offered.put("ALIPAY", new String[]{"支付宝支付", "1204", "12", "0"});
            offered.put("IOUSPAY", new String[]{"企业白条", "7104", "71", "0"});
            offered.put("WALLETPAY_HYL", new String[]{"钱包余额", "8104", "81", "1"});
            channels.put("AG001", offered);
            payers.put("1000", "u-zhang");
            credits.add(new Credit("u-zhang", "7104", "IOU-1001", "员工白条", 50000));
            accounts.add(new Account("u-zhang", "ACC-1", "福利钱包", 8800));
            accounts.get(0).acctNumber = "6222020000001234";
            taikas.put("TK001", new String[]{"AG001", "M001", "员工餐厅"});
            posOrders.put("POS001", new String[]{"AG001", "M001", "1250", "POS-20261215-1", "午餐"});
        }
    }

    static void register(Backend b) {
        Store s = b.store;
        Data data = b.pay;
        registerCashier(b);
        registerPayCode(b);

        b.on("POST", "pay/merchant/taika", r -> {
            String[] card = data.taikas.get(r.param("taikaid"));
            if (card == null) return Replies.fail(404, "台卡不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("agentId", card[0]);
            m.put("agentKey", data.agentKeys.get(card[0]));
            m.put("merNo", card[1]);
            m.put("merKey", data.merchantKeys.get(card[1]));
            m.put("storeName", card[2]);
            return Replies.ok(m);
        });
        b.on("POST", "pay/merchant/pos", r -> {
            String[] order = data.posOrders.get(r.param("posId"));
            if (order == null) return Replies.fail(404, "POS 订单不存在");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", order[1]);
            m.put("agentNo", order[0]);
            m.put("agentKey", data.agentKeys.get(order[0]));
            m.put("merNo", order[1]);
            m.put("merKey", data.merchantKeys.get(order[1]));
            m.put("amount", Long.parseLong(order[2]));
            m.put("outTradeNo", order[3]);
            m.put("notifyUrl", b.url() + "pay/notify");
            m.put("body", order[4]);
            return Replies.ok(m);
        });

        b.on("POST", "pay/pwd/sendSms", r -> {
            if (!signed(data, r)) return Replies.fail(401, "签名错误");
            String mobile = r.param("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) return Replies.fail(400, "手机号格式不正确");
            s.sendCode(mobile, "paypwd");
            return Replies.ok(null);
        });

        b.on("POST", "pay/pwd/validSms", r -> {
            if (!signed(data, r)) return Replies.fail(401, "签名错误");
            return s.checkCode(r.param("mobile"), "paypwd", r.param("code")) ? Replies.ok(null) : Replies.fail(400, "验证码错误");
        });

        b.on("POST", "pay/pwd/set", r -> {
            if (!signed(data, r)) return Replies.fail(401, "签名错误");
            // A payer's first pay password is set from the cashier without a code; replacing one takes the SMS code.
            boolean first = !data.payPasswords.containsKey(r.param("userOpenId")) && r.param("code") == null;
            if (!first && !s.checkCode(r.param("mobile"), "paypwd", r.param("code"))) return Replies.fail(400, "验证码错误");
            String pwd = r.param("payPwd");
            if (pwd == null || !pwd.matches("\\d{6}")) return Replies.fail(400, "支付密码须为6位数字");
            data.payPasswords.put(r.param("userOpenId"), Store.hash(pwd));
            return Replies.ok(null);
        });
    }

    static String yuan(long cents) {
        return BigDecimal.valueOf(cents, 2).toPlainString();
    }

    static Map<String, Object> trade(Trade t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tradeNo", t.tradeNo);
        m.put("outTradeNo", t.outTradeNo);
        m.put("merchantId", t.merchantId);
        m.put("payState", t.payState);
        m.put("payTime", t.payTime);
        m.put("amount", yuan(t.amountCents));
        if ("0".equals(t.payState)) m.put("payInfo", "trade_no=" + t.tradeNo + "&total_amount=" + yuan(t.amountCents));
        return m;
    }

    static void registerCashier(Backend b) {
        Data data = b.pay;

        b.on("POST", "pay/channels", r -> {
            if (!signed(data, r)) return Replies.fail(401, "签名错误");
            Map<String, String[]> offered = data.channels.get(r.param("agentNo"));
            List<Map<String, Object>> list = new ArrayList<>();
            String wanted = r.param("channelType") == null ? "" : r.param("channelType");
            for (String type : wanted.split(",")) {
                String[] c = offered == null ? null : offered.get(type.trim());
                if (c == null) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("channelType", type.trim());
                m.put("channelName", c[0]);
                m.put("bizCode", c[1]);
                m.put("bizKind", c[2]);
                m.put("isCheckPayPwd", Integer.parseInt(c[3]));
                // A credit channel's state for the payer (values chosen here): 1100 a line is open, 1001 none is.
                if (c[1].startsWith("7")) m.put("whiteBarStatus", data.credits.stream().anyMatch(x -> x.userOpenId.equals(r.param("userOpenId")) && x.bizCode.equals(c[1])) ? "1100" : "1001");
                list.add(m);
            }
            return Replies.ok(list);
        });

        b.on("POST", "pay/credit", r -> {
            if (!signed(data, r)) return Replies.fail(401, "签名错误");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Credit c : data.credits) {
                if (!c.userOpenId.equals(r.param("userOpenId")) || !c.bizCode.equals(r.param("bizCode"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("bizKind", r.param("bizKind"));
                m.put("subBizKind", r.param("subBizKind"));
                m.put("iousCode", c.iousCode);
                m.put("iousName", c.iousName);
                m.put("availableAmount", yuan(c.availableCents));
                list.add(m);
            }
            return Replies.ok(list);
        });

        b.on("POST", "pay/wallet/accounts", r -> {
            if (!signed(data, r)) return Replies.fail(401, "签名错误");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Account a : data.accounts) {
                if (!a.userOpenId.equals(r.param("userOpenId"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("acctCode", a.acctCode);
                m.put("acctName", a.acctName);
                m.put("payableBalance", yuan(a.payableCents));
                list.add(m);
            }
            return Replies.ok(list);
        });

        b.on("POST", "pay/pwd/settled", r -> {
            if (!signed(data, r)) return Replies.fail(401, "签名错误");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("data", data.payPasswords.containsKey(r.param("userOpenId")));
            return Replies.ok(m);
        });

        b.on("POST", "pay/pwd/verify", r -> {
            if (!signed(data, r)) return Replies.fail(401, "签名错误");
            String stored = data.payPasswords.get(r.param("userOpenId"));
            if (stored == null) return Replies.fail(400, "请先设置支付密码");
            Map<String, Object> m = new LinkedHashMap<>();
            boolean right = stored.equals(Store.hash(r.param("password") == null ? "" : r.param("password")));
            m.put("state", right ? "1" : "0");
            Map<String, Object> reply = Replies.ok(m);
            if (!right) {
                reply.put("msg", "支付密码错误");
                reply.put("message", "支付密码错误");
            }
            return reply;
        });

        b.on("POST", "pay/unifiedOrder", r -> {
            if (!signedOrder(data, r)) return Replies.fail(401, "签名错误");
            long cents;
            try {
                cents = Long.parseLong(r.param("amount"));
            } catch (NumberFormatException | NullPointerException e) {
                return Replies.fail(400, "金额错误");
            }
            if (cents <= 0) return Replies.fail(400, "金额错误");
            String outTradeNo = r.param("outTradeNo");
            for (Trade t : data.trades.values()) {
                if (t.outTradeNo != null && t.outTradeNo.equals(outTradeNo) && "1".equals(t.payState)
                        && !"1".equals(r.param("standby3"))) return Replies.fail(400, "订单已支付");
            }
            Trade t = new Trade();
            t.tradeNo = "T" + (100001 + data.trades.size());
            t.outTradeNo = outTradeNo;
            t.merchantId = r.param("merchantId");
            t.amountCents = cents;
            t.payState = "0";
            String iousCode = r.param("iousCode");
            if (iousCode != null) {
                Credit line = null;
                for (Credit c : data.credits) {
                    if (c.iousCode.equals(iousCode) && c.userOpenId.equals(r.param("userOpenId"))) line = c;
                }
                if (line == null) return Replies.fail(400, "白条不存在");
                if (line.availableCents < cents) return Replies.fail(400, "白条额度不足");
                line.availableCents -= cents;
                t.channelType = "IOUSPAY";
                t.payState = "1";
                t.payTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            }
            String acctCode = r.param("acctCode");
            if (acctCode != null) {
                Account account = null;
                for (Account a : data.accounts) {
                    if (a.acctCode.equals(acctCode) && a.userOpenId.equals(r.param("userOpenId"))) account = a;
                }
                if (account == null) return Replies.fail(400, "账户不存在");
                String stored = data.payPasswords.get(r.param("userOpenId"));
                if (stored == null || !stored.equals(Store.hash(r.param("password") == null ? "" : r.param("password")))) {
                    return Replies.fail(400, "支付密码错误");
                }
                if (account.payableCents < cents) return Replies.fail(400, "账户余额不足");
                account.payableCents -= cents;
                t.channelType = "WALLETPAY_HYL";
                t.payState = "1";
                t.payTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            }
            data.trades.put(t.tradeNo, t);
            return Replies.ok(trade(t));
        });

        b.on("POST", "pay/query", r -> {
            if (!signedOrder(data, r)) return Replies.fail(401, "签名错误");
            Trade found = data.trades.get(r.param("tradeNo"));
            if (found == null) {
                for (Trade t : data.trades.values()) {
                    if (t.outTradeNo != null && t.outTradeNo.equals(r.param("outTradeNo"))) found = t;
                }
            }
            return found == null ? Replies.fail(404, "交易不存在") : Replies.ok(trade(found));
        });
    }

    /** The payer's pay code for a credit line or wallet account, a merchant's scan of it, and paying the scanned order. */
    static void registerPayCode(Backend b) {
        Data data = b.pay;

        b.on("POST", "pay/code/credit", r -> {
            if (!signed(data, r)) return Replies.fail(401, "签名错误");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Credit c : data.credits) {
                if (!c.userOpenId.equals(r.param("userOpenId")) || !c.bizCode.equals(r.param("bizCode"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("bizKind", r.param("bizKind"));
                m.put("subBizKind", r.param("subBizKind"));
                m.put("iousCode", c.iousCode);
                m.put("iousName", c.iousName);
                m.put("availableAmount", yuan(c.availableCents));
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("whiteBarStatus", list.isEmpty() ? "1000" : "");
            m.put("data", list);
            return Replies.ok(m);
        });

        b.on("POST", "pay/code/accounts", r -> {
            if (!signed(data, r)) return Replies.fail(401, "签名错误");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Account a : data.accounts) {
                if (!a.userOpenId.equals(r.param("userOpenId"))) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("acctCode", a.acctCode);
                m.put("acctNumber", a.acctNumber);
                m.put("acctTypeName", a.acctName);
                m.put("payableBalance", yuan(a.payableCents));
                m.put("use", true);
                list.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("data", list);
            return Replies.ok(m);
        });

        b.on("POST", "pay/code/create", r -> {
            if (!signed(data, r)) return Replies.fail(401, "签名错误");
            String user = r.param("userOpenId");
            String iousCode = r.param("iousCode");
            String acctCode = r.param("acctCode");
            boolean known = false;
            for (Credit c : data.credits) known |= c.userOpenId.equals(user) && c.iousCode.equals(iousCode);
            for (Account a : data.accounts) known |= iousCode == null && a.userOpenId.equals(user) && a.acctCode.equals(acctCode);
            if (!known) return Replies.fail(400, "付款方式不存在");
            data.payCodes.removeIf(p -> p.userOpenId.equals(user));
            PayCode code = new PayCode();
            code.code = String.format("28%016d", Math.floorMod(new java.security.SecureRandom().nextLong(), 10_000_000_000_000_000L));
            code.userOpenId = user;
            code.iousCode = iousCode;
            code.acctCode = iousCode == null ? acctCode : null;
            data.payCodes.add(code);
            return Replies.ok(code.code);
        });

        // The merchant's till scanning a payer's code (signed with the merchant's key): the order waits for the payer.
        b.on("POST", "pay/code/scan", r -> {
            if (!signedWith(data.merchantKeys.get(r.param("merchantId")), r)) return Replies.fail(401, "签名错误");
            PayCode code = null;
            for (PayCode p : data.payCodes) if (p.code.equals(r.param("payCode"))) code = p;
            if (code == null) return Replies.fail(400, "付款码已失效");
            long cents;
            try {
                cents = Long.parseLong(r.param("amount"));
            } catch (NumberFormatException | NullPointerException e) {
                return Replies.fail(400, "金额错误");
            }
            if (cents <= 0) return Replies.fail(400, "金额错误");
            Trade t = new Trade();
            t.tradeNo = "T" + (100001 + data.trades.size());
            t.outTradeNo = r.param("outTradeNo");
            t.merchantId = r.param("merchantId");
            t.channelType = code.iousCode != null ? "IOUSPAY" : "WALLETPAY_HYL";
            t.amountCents = cents;
            t.payState = "0";
            data.trades.put(t.tradeNo, t);
            code.tradeNo = t.tradeNo;
            return Replies.ok(trade(t));
        });

        b.on("POST", "pay/code/state", r -> {
            if (!signed(data, r)) return Replies.fail(401, "签名错误");
            for (PayCode p : data.payCodes) {
                Trade t = p.tradeNo == null ? null : data.trades.get(p.tradeNo);
                if (!p.userOpenId.equals(r.param("userOpenId")) || t == null || !"0".equals(t.payState)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("orderNo", t.tradeNo);
                m.put("outTradeNo", t.outTradeNo);
                m.put("amount", yuan(t.amountCents));
                return Replies.ok(m);
            }
            return Replies.ok(null);
        });

        // "0" when the channel of this kind checks the pay password before paying, else "1".
        b.on("POST", "pay/code/pwdState", r -> {
            if (!signed(data, r)) return Replies.fail(401, "签名错误");
            Map<String, String[]> offered = data.channels.get(r.param("agentNo"));
            if (offered != null) {
                for (String[] c : offered.values()) {
                    if (c[2].equals(r.param("bizKind"))) return Replies.ok("1".equals(c[3]) ? "0" : "1");
                }
            }
            return Replies.fail(400, "不支持的付款方式");
        });

        b.on("POST", "pay/code/pay", r -> {
            if (!signed(data, r)) return Replies.fail(401, "签名错误");
            Trade t = data.trades.get(r.param("orderNo"));
            PayCode code = null;
            for (PayCode p : data.payCodes) if (t != null && t.tradeNo.equals(p.tradeNo)) code = p;
            if (t == null || code == null) return Replies.fail(404, "订单不存在");
            if (!"0".equals(t.payState)) return Replies.fail(400, "订单已支付");
            if (code.iousCode != null) {
                for (Credit c : data.credits) {
                    if (!c.iousCode.equals(code.iousCode)) continue;
                    if (c.availableCents < t.amountCents) return Replies.fail(400, "白条额度不足");
                    c.availableCents -= t.amountCents;
                }
            } else {
                for (Account a : data.accounts) {
                    if (!a.acctCode.equals(code.acctCode)) continue;
                    if (a.payableCents < t.amountCents) return Replies.fail(400, "账户余额不足");
                    a.payableCents -= t.amountCents;
                }
            }
            t.payState = "1";
            t.payTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
            data.payCodes.remove(code);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("amount", String.valueOf(t.amountCents));
            m.put("orderNo", t.tradeNo);
            m.put("payStatus", t.payState);
            m.put("company", t.merchantId);
            m.put("payTime", t.payTime);
            return Replies.ok(m);
        });
    }

    /** Whether an order's request carries its merchant's signature, or with no merchant its agent's. */
    static boolean signedOrder(Data data, Backend.Request r) throws Exception {
        String merchantId = r.param("merchantId");
        return merchantId == null || merchantId.isEmpty() ? signed(data, r) : signedWith(data.merchantKeys.get(merchantId), r);
    }

    /** Whether the request carries its agent's signature. */
    static boolean signed(Data data, Backend.Request r) throws Exception {
        return signedWith(data.agentKeys.get(r.param("agentNo")), r);
    }

    static boolean signedWith(String key, Backend.Request r) throws Exception {
        if (key == null || r.param("sign") == null) return false;
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(r.form).entrySet()) {
            if (!e.getValue().isEmpty() && !"sign".equals(e.getKey())) text.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        text.append("key=").append(key);
        StringBuilder hex = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(text.toString().getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", x & 0xff));
        return hex.toString().equals(r.param("sign"));
    }
}
