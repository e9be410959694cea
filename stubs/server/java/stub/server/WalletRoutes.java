/*
 * Backend stand-in: the shop's wallet — payout accounts, the account flow (ledger), the balance
 * summary and withdrawals.
 */
package stub.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.Comparator;
import java.util.List;

class WalletRoutes {
    private static final String[] ACCOUNT_KEYS = {"account", "name", "mobile", "bank", "branchBank", "province", "city"};

    static void register(StubServer server) {
        State state = server.state;
        server.route("wallet/accountSave", request -> {
            String userId = State.text(request.user(), "id");
            String type = request.require("type", "缺少账户类型");
            String mobile = request.require("mobile", "请输入手机号");
            JsonObject code = AuthRoutes.check(state, request.param("validCodeId"), mobile, request.param("validCode"));
            String id = request.param("id");
            JsonObject account = id != null ? state.require("accounts", id, "账户不存在")
                    : state.rows("accounts", a -> userId.equals(State.text(a, "userId")) && type.equals(State.text(a, "type")))
                    .stream().findFirst().orElse(null);
            if (account == null) {
                account = new JsonObject();
                account.addProperty("userId", userId);
                state.insert("accounts", account);
            }
            account.addProperty("type", Integer.parseInt(type));
            request.require("account", "请输入账号");
            for (String key : ACCOUNT_KEYS) {
                account.addProperty(key, request.param(key) == null ? "" : request.param(key));
            }
            code.addProperty("used", true);
            return State.text(account, "id");
        });
        server.route("wallet/accountList", request -> {
            String userId = State.text(request.user(), "id");
            return state.rows("accounts", a -> userId.equals(State.text(a, "userId")));
        });
        server.route("wallet/balanceLog", request -> {
            String merchantId = State.text(request.merchant(), "id");
            String start = request.param("startDate");
            String end = request.param("endDate");
            List<JsonObject> rows = state.rows("ledger", l -> merchantId.equals(State.text(l, "merchantId"))
                    && (start == null || State.text(l, "date").compareTo(start) >= 0)
                    && (end == null || State.text(l, "date").compareTo(end) <= 0));
            rows.sort(Comparator.comparing((JsonObject l) -> State.text(l, "date"))
                    .thenComparing(l -> Long.parseLong(State.text(l, "id"))).reversed());
            JsonObject flow = new JsonObject();
            flow.addProperty("total", rows.size());
            flow.add("list", StubServer.GSON.toJsonTree(State.page(rows, request.param("skip"), request.param("size"))));
            return flow;
        });
        server.route("wallet/summary", request -> {
            String merchantId = State.text(request.merchant(), "id");
            JsonObject bean = new JsonObject();
            bean.addProperty("valid", sum(state, merchantId, true));
            bean.addProperty("invalid", sum(state, merchantId, false));
            return bean;
        });
        server.route("wallet/withdraw", request -> {
            JsonObject user = request.user();
            String merchantId = State.text(request.merchant(), "id");
            String type = request.require("type", "请选择提现方式");
            if (state.rows("accounts", a -> State.text(user, "id").equals(State.text(a, "userId")) && type.equals(State.text(a, "type"))).isEmpty()) {
                throw new StubServer.Fail("1".equals(type) ? "请先绑定支付宝账户" : "请先绑定银行卡");
            }
            BigDecimal amount;
            try {
                amount = new BigDecimal(request.require("amount", "请输入提现金额"));
            } catch (NumberFormatException e) {
                throw new StubServer.Fail("请输入正确的金额");
            }
            if (amount.signum() <= 0 || amount.doubleValue() > sum(state, merchantId, true)) {
                throw new StubServer.Fail("可提现金额不足");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("merchantId", merchantId);
            entry.addProperty("name", "1".equals(type) ? "提现到支付宝" : "提现到银行卡");
            entry.addProperty("date", LocalDate.now().toString());
            entry.addProperty("amount", amount.negate());
            entry.addProperty("settled", true);
            state.insert("ledger", entry);
            return null;
        });
    }

    /** settled: the sum of all settled entries (the withdrawable balance); else the unsettled income. */
    static double sum(State state, String merchantId, boolean settled) {
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject entry : state.rows("ledger", l -> merchantId.equals(State.text(l, "merchantId"))
                && l.get("settled").getAsBoolean() == settled)) {
            sum = sum.add(entry.get("amount").getAsBigDecimal());
        }
        return sum.doubleValue();
    }
}
