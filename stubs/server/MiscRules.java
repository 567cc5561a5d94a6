// Stand-in for the app's backend server (which can't be had here): rules for income, bank cards, points, votes, repairs and real-name checks.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Income comes from the caller's "dailyIncomes" (one record a worked day: workMoney,
 * overtimeMoney, rewardMoney, punishMoney, eatMoney, lifeMoney, claimMoney, payStatus 1 paid);
 * points from "credits" (type 1 earned, 2 spent); votes go to "votes" against "schemes" and
 * their "schemeItems"; repairs are "ownerRepairs".
 */
final class MiscRules {

    private MiscRules() {
    }

    // ---------------------------------------------------------------- income

    /** A day's income: work, overtime and rewards less punishments. */
    private static BigDecimal dayTotal(JsonObject day) {
        return money(day, "workMoney").add(money(day, "overtimeMoney")).add(money(day, "rewardMoney"))
                .subtract(money(day, "punishMoney"));
    }

    private static BigDecimal money(JsonObject object, String field) {
        String text = Store.text(object, field);
        return text == null || text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    private static List<JsonObject> incomes(Call call, String prefix) {
        String userId = call.userId();
        return call.store.list("dailyIncomes", d -> userId.equals(Store.text(d, "userId"))
                && Store.text(d, "createTime") != null && Store.text(d, "createTime").startsWith(prefix));
    }

    /** The year's income by month (IncomTotalNew); the year is the latest one the caller has income in. */
    static AppServer.Reply yearIncome(Call call) {
        String year = incomes(call, "").stream().map(d -> Store.text(d, "createTime").substring(0, 4))
                .max(String::compareTo).orElse(Routes.now().substring(0, 4));
        Map<String, BigDecimal[]> months = new LinkedHashMap<>();
        for (JsonObject day : incomes(call, year)) {
            String month = Store.text(day, "createTime").substring(0, 7);
            BigDecimal[] sums = months.computeIfAbsent(month, m -> new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
            BigDecimal total = dayTotal(day);
            sums[0] = sums[0].add(total);
            sums["1".equals(Store.text(day, "payStatus")) ? 1 : 2] = sums["1".equals(Store.text(day, "payStatus")) ? 1 : 2].add(total);
            sums[3] = sums[3].add(money(day, "eatMoney"));
        }
        BigDecimal[] year3 = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        JsonArray records = new JsonArray();
        months.keySet().stream().sorted((a, b) -> b.compareTo(a)).forEach(month -> {
            BigDecimal[] sums = months.get(month);
            JsonObject record = new JsonObject();
            record.addProperty("createTime", month);
            record.addProperty("createTimeDesc", Integer.parseInt(month.substring(5)) + "月");
            record.addProperty("totalMoney", sums[0].toPlainString());
            record.addProperty("totalPayMoney", sums[1].toPlainString());
            record.addProperty("totalLimitMoney", sums[2].toPlainString());
            record.addProperty("eatMoney", sums[3].toPlainString());
            records.add(record);
            for (int i = 0; i < 3; i++) {
                year3[i] = year3[i].add(sums[i]);
            }
        });
        JsonObject result = new JsonObject();
        result.add("monthIncomeRecord", records);
        result.addProperty("totalYearMoney", year3[0].toPlainString());
        result.addProperty("totalYearPayMoney", year3[1].toPlainString());
        result.addProperty("totalYearLimitMoney", year3[2].toPlainString());
        return AppServer.Reply.ok(result);
    }

    /** A month's income by day (IncomeDayBean) for date "yyyy-MM"; a day row's createTime is its date "yyyy-MM-dd". */
    static AppServer.Reply monthIncome(Call call) {
        String month = call.required("date");
        BigDecimal total = BigDecimal.ZERO, eat = BigDecimal.ZERO, claim = BigDecimal.ZERO, life = BigDecimal.ZERO,
                reward = BigDecimal.ZERO, punish = BigDecimal.ZERO, unpaid = BigDecimal.ZERO;
        JsonArray list = new JsonArray();
        for (JsonObject day : incomes(call, month)) {
            BigDecimal dayTotal = dayTotal(day);
            JsonObject row = new JsonObject();
            row.addProperty("createTime", Store.text(day, "createTime").substring(0, 10));
            row.addProperty("totalMoney", dayTotal.toPlainString());
            list.add(row);
            total = total.add(dayTotal);
            eat = eat.add(money(day, "eatMoney"));
            claim = claim.add(money(day, "claimMoney"));
            life = life.add(money(day, "lifeMoney"));
            reward = reward.add(money(day, "rewardMoney"));
            punish = punish.add(money(day, "punishMoney"));
            if (!"1".equals(Store.text(day, "payStatus"))) {
                unpaid = unpaid.add(dayTotal);
            }
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        result.addProperty("totalMoney", total.toPlainString());
        result.addProperty("totalMonthMoney", total.subtract(eat).subtract(life).add(claim).toPlainString());
        result.addProperty("totalEatMoney", eat.toPlainString());
        result.addProperty("totalClaimMoney", claim.toPlainString());
        result.addProperty("totalLifeMoney", life.toPlainString());
        result.addProperty("totalRewardMoney", reward.toPlainString());
        result.addProperty("totalPunishMoney", punish.toPlainString());
        result.addProperty("starMoney", unpaid.toPlainString());
        return AppServer.Reply.ok(result);
    }

    // ---------------------------------------------------------------- bank cards

    /** Issuer identification numbers (the first six digits) of the banks the recognition knows. */
    private static final String[][] BANKS = {
            {"622202", "中国工商银行"}, {"621226", "中国工商银行"}, {"621700", "中国建设银行"}, {"436742", "中国建设银行"},
            {"622848", "中国农业银行"}, {"621660", "中国银行"}, {"621483", "招商银行"}, {"622588", "招商银行"},
            {"622262", "交通银行"}, {"621799", "中国邮政储蓄银行"},
    };

    /**
     * Reads the card number a picture carries as text (a 16 to 19 digit run in the uploaded file;
     * the stand-in does no optical reading of pixels) and names its bank by the number's first six
     * digits. UpLoadBean {fileURL, cardNumber, bankName}.
     */
    static AppServer.Reply recognizeBankCard(Call call) {
        String url = call.required("imageUrl");
        Call.Upload upload = call.server.uploaded(url);
        if (upload == null) {
            throw new Call.Failure(20002, "图片不存在");
        }
        Matcher digits = Pattern.compile("(?<!\\d)\\d{16,19}(?!\\d)").matcher(new String(upload.bytes, StandardCharsets.ISO_8859_1));
        if (!digits.find()) {
            throw new Call.Failure(20003, "未能识别银行卡号，请手动填写");
        }
        String number = digits.group();
        String bank = "";
        for (String[] entry : BANKS) {
            if (number.startsWith(entry[0])) {
                bank = entry[1];
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("fileURL", url);
        result.addProperty("cardNumber", number);
        result.addProperty("bankName", bank);
        return AppServer.Reply.ok(result);
    }

    // ---------------------------------------------------------------- points

    private static int points(Call call) {
        int total = 0;
        for (JsonObject record : call.store.list("credits", c -> call.userId().equals(Store.text(c, "userId")))) {
            total += Integer.parseInt(Store.text(record, "credit"));
        }
        return total;
    }

    /** A product with isExchange: 1 when the caller's points cover its price in points. */
    private static JsonObject product(JsonObject product, int points) {
        product.addProperty("isExchange", points >= Integer.parseInt(Store.text(product, "credit")) ? 1 : 0);
        return product;
    }

    /** The shop's front page (ShopBean): the caller's points and the products. */
    static AppServer.Reply creditIndex(Call call) {
        int points = points(call);
        JsonArray products = new JsonArray();
        for (JsonObject item : call.store.list("creditProducts")) {
            products.add(product(item, points));
        }
        JsonObject result = new JsonObject();
        result.addProperty("credit", String.valueOf(points));
        result.add("productList", products);
        return AppServer.Reply.ok(result);
    }

    /** One product (ShopBean.ProductListBean) by productId. */
    static AppServer.Reply productDetail(Call call) {
        JsonObject item = call.store.get("creditProducts", call.required("productId"));
        if (item == null) {
            throw new Call.Failure(20002, "商品不存在");
        }
        product(item, points(call));
        // The address of the caller's last exchange fills the form again.
        List<JsonObject> orders = call.store.list("exchanges", o -> call.userId().equals(Store.text(o, "userId")));
        if (!orders.isEmpty()) {
            JsonObject last = orders.get(0);
            item.addProperty("receiver", Store.text(last, "receiver"));
            item.addProperty("telNum", Store.text(last, "telNum"));
            try {
                JsonObject address = JsonParser.parseString(Store.text(last, "detailAddress")).getAsJsonObject();
                item.addProperty("address", Store.text(address, "address"));
                item.addProperty("detailAddress", Store.text(address, "detailAddress"));
            } catch (RuntimeException notJson) {
                item.addProperty("detailAddress", Store.text(last, "detailAddress"));
            }
        }
        return AppServer.Reply.ok(item);
    }

    /** Exchanges a product for points: the order goes to "exchanges", the points spent to "credits" (type 2). */
    static AppServer.Reply exchange(Call call) {
        JsonObject item = call.store.get("creditProducts", call.required("creditProdId"));
        if (item == null) {
            throw new Call.Failure(20002, "商品不存在");
        }
        int price = Integer.parseInt(Store.text(item, "credit"));
        if (points(call) < price) {
            throw new Call.Failure(20005, "积分不足");
        }
        JsonObject order = new JsonObject();
        order.addProperty("userId", call.userId());
        order.addProperty("creditProdId", Store.text(item, "id"));
        order.addProperty("title", Store.text(item, "title"));
        for (String field : new String[]{"receiver", "telNum", "detailAddress", "remark"}) {
            order.addProperty(field, call.param(field));
        }
        order.addProperty("createTime", Routes.now());
        call.store.add("exchanges", order);
        JsonObject spent = new JsonObject();
        spent.addProperty("userId", call.userId());
        spent.addProperty("type", 2);
        spent.addProperty("credit", String.valueOf(-price));
        spent.addProperty("title", "兑换" + Store.text(item, "title"));
        spent.addProperty("createTime", Routes.now());
        call.store.add("credits", spent);
        return AppServer.Reply.ok(order);
    }

    /**
     * Points earned for what is posted (type 4 a video watched, 6 a share; "creditRules" in the seed
     * give each its points and title): a type 1 record in "credits".
     */
    static AppServer.Reply saveCredit(Call call) {
        JsonObject rule = call.store.first("creditRules", "type", call.required("type"));
        if (rule == null) {
            throw new Call.Failure(20001, "没有这类积分");
        }
        JsonObject earned = new JsonObject();
        earned.addProperty("userId", call.userId());
        earned.addProperty("type", 1);
        earned.addProperty("credit", Store.text(rule, "credit"));
        earned.addProperty("title", Store.text(rule, "title"));
        earned.addProperty("videoId", call.param("videoId"));
        earned.addProperty("createTime", Routes.now());
        return AppServer.Reply.ok(call.store.add("credits", earned));
    }

    // ---------------------------------------------------------------- votes

    private static List<JsonObject> schemesOf(Call call) {
        List<String> projects = new java.util.ArrayList<>();
        for (JsonObject member : call.store.list("projectUsers", m -> call.userId().equals(Store.text(m, "userId")))) {
            projects.add(Store.text(member, "projectId"));
        }
        return call.store.list("schemes", s -> projects.contains(Store.text(s, "projectId")));
    }

    private static JsonObject listOf(JsonArray list) {
        JsonObject result = new JsonObject();
        result.add("list", list);
        return result;
    }

    /** The vote schemes of the caller's projects (TestNameBean). */
    static AppServer.Reply schemes(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject scheme : schemesOf(call)) {
            JsonObject row = new JsonObject();
            row.addProperty("schemeId", Store.text(scheme, "id"));
            row.addProperty("voteTitle", Store.text(scheme, "voteTitle"));
            row.addProperty("expireDate", Store.text(scheme, "expireDate"));
            list.add(row);
        }
        return AppServer.Reply.ok(listOf(list));
    }

    private static boolean voted(Call call, String schemeId, String voter, String user) {
        return !call.store.list("votes", v -> schemeId.equals(Store.text(v, "schemeId")) && voter.equals(Store.text(v, "voteUserId"))
                && user.equals(Store.text(v, "userId"))).isEmpty();
    }

    /** The people of a scheme's project the caller can vote for (TestPersonBean); type "1" once voted. */
    static AppServer.Reply schemeUsers(Call call) {
        JsonObject scheme = call.store.get("schemes", call.required("schemeId"));
        if (scheme == null) {
            throw new Call.Failure(20002, "测评不存在");
        }
        String schemeId = Store.text(scheme, "id");
        JsonArray list = new JsonArray();
        for (JsonObject member : call.store.list("projectUsers", m -> Store.text(scheme, "projectId").equals(Store.text(m, "projectId"))
                && !call.userId().equals(Store.text(m, "userId")))) {
            JsonObject user = call.store.get("users", Store.text(member, "userId"));
            if (user == null) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("schemeId", scheme.get("id").getAsInt());
            row.addProperty("userId", user.get("id").getAsInt());
            row.addProperty("userName", Store.text(user, "nickname"));
            row.addProperty("voteTitle", Store.text(scheme, "voteTitle"));
            row.addProperty("type", voted(call, schemeId, call.userId(), Store.text(user, "id")) ? "1" : "0");
            list.add(row);
        }
        return AppServer.Reply.ok(listOf(list));
    }

    /** The items to score in a scheme (TestStartBean.listResult), none chosen. */
    static AppServer.Reply schemeItems(Call call) {
        String schemeId = call.required("schemeId");
        JsonArray items = new JsonArray();
        for (JsonObject item : call.store.list("schemeItems", i -> schemeId.equals(Store.text(i, "schemeId")))) {
            JsonObject row = new JsonObject();
            row.add("evaId", item.get("id"));
            row.add("title", item.get("title"));
            JsonArray scores = item.getAsJsonArray("scoreList").deepCopy();
            for (JsonElement score : scores) {
                score.getAsJsonObject().addProperty("select", 0);
            }
            row.add("scoreList", scores);
            items.add(row);
        }
        JsonObject result = new JsonObject();
        result.add("listResult", items);
        return AppServer.Reply.ok(result);
    }

    /**
     * Stores a vote (voteArray: one object per scored item). Every prizeEvery-th vote of a scheme
     * wins its prize: winType 1, the win in "winRecords".
     */
    static AppServer.Reply addVote(Call call) {
        JsonArray items = JsonParser.parseString(call.required("voteArray")).getAsJsonArray();
        if (items.size() == 0) {
            throw new Call.Failure(20001, "缺少参数 voteArray");
        }
        JsonObject first = items.get(0).getAsJsonObject();
        String schemeId = Store.text(first, "schemeId");
        String user = Store.text(first, "userId");
        JsonObject scheme = call.store.get("schemes", schemeId);
        if (scheme == null) {
            throw new Call.Failure(20002, "测评不存在");
        }
        if (voted(call, schemeId, call.userId(), user)) {
            throw new Call.Failure(20004, "已投过票");
        }
        for (JsonElement item : items) {
            JsonObject vote = item.getAsJsonObject().deepCopy();
            vote.addProperty("voteUserId", call.userId());
            vote.addProperty("createTime", Routes.now());
            call.store.add("votes", vote);
        }
        long ballots = call.store.list("votes", v -> schemeId.equals(Store.text(v, "schemeId"))).stream()
                .map(v -> Store.text(v, "voteUserId") + "/" + Store.text(v, "userId")).distinct().count();
        JsonObject result = new JsonObject();
        int every = scheme.has("prizeEvery") ? scheme.get("prizeEvery").getAsInt() : 0;
        if (every > 0 && ballots % every == 0) {
            JsonObject win = new JsonObject();
            win.addProperty("userId", call.userId());
            win.addProperty("schemeName", Store.text(scheme, "voteTitle"));
            win.addProperty("title", Store.text(scheme, "prize"));
            win.addProperty("createTime", Routes.now());
            call.store.add("winRecords", win);
            result.addProperty("winType", 1);
            result.addProperty("alertDesc", "恭喜您获得" + Store.text(scheme, "prize") + "元奖励");
        } else {
            result.addProperty("winType", 0);
        }
        result.add("listResult", new JsonArray());
        return AppServer.Reply.ok(result);
    }

    /** One submitted vote's items (TestInfoBean): scheme, person voted for, voter. */
    static AppServer.Reply voteDetail(Call call) {
        String schemeId = call.required("schemeId");
        String user = call.required("passivityUserId");
        String voter = call.param("userId") == null ? call.userId() : call.param("userId");
        JsonArray list = new JsonArray();
        for (JsonObject vote : call.store.list("votes", v -> schemeId.equals(Store.text(v, "schemeId"))
                && user.equals(Store.text(v, "userId")) && voter.equals(Store.text(v, "voteUserId")))) {
            JsonObject row = new JsonObject();
            row.addProperty("evaTitle", Store.text(vote, "evaTitle"));
            row.addProperty("scoreDesc", Store.text(vote, "scoreDesc"));
            row.addProperty("remark", Store.text(vote, "remark"));
            list.add(row);
        }
        return AppServer.Reply.ok(listOf(list));
    }

    /** Ballots (one row per scheme, voter and person), by the caller (mine) or on the caller. */
    private static AppServer.Reply ballots(Call call, boolean byCaller) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        String field = byCaller ? "voteUserId" : "userId";
        for (JsonObject vote : call.store.list("votes", v -> call.userId().equals(Store.text(v, field)))) {
            String key = Store.text(vote, "schemeId") + "/" + Store.text(vote, "voteUserId") + "/" + Store.text(vote, "userId");
            if (!rows.containsKey(key)) {
                JsonObject row = new JsonObject();
                for (String name : new String[]{"createTime", "schemeId", "schemeTitle", "userId", "userName", "voteUserId"}) {
                    row.addProperty(name, Store.text(vote, name));
                }
                rows.put(key, row);
            }
        }
        JsonArray list = new JsonArray();
        rows.values().forEach(list::add);
        return AppServer.Reply.ok(listOf(list));
    }

    static AppServer.Reply myVotes(Call call) {
        return ballots(call, true);
    }

    static AppServer.Reply votesOnMe(Call call) {
        return ballots(call, false);
    }

    /** The caller's prizes (TestHistoryMineRewardBean). */
    static AppServer.Reply wins(Call call) {
        return AppServer.Reply.ok(listOf(Store.array(call.store.list("winRecords", w -> call.userId().equals(Store.text(w, "userId"))))));
    }

    // ---------------------------------------------------------------- repairs

    /** The communities an owner can report from (TpKeyBean): the projects. */
    static AppServer.Reply communities(Call call) {
        JsonArray list = new JsonArray();
        for (JsonObject project : call.store.list("projects")) {
            JsonObject row = new JsonObject();
            row.addProperty("projectId", Store.text(project, "id"));
            row.addProperty("community", Store.text(project, "projectName"));
            list.add(row);
        }
        return AppServer.Reply.ok(list);
    }

    /** The owner accepts a repair: ratings (starJson "name-stars,...") and comment; it is done (status 1). */
    static AppServer.Reply rateRepair(Call call) {
        String id = call.required("id");
        JsonObject repair = call.store.get("ownerRepairs", id);
        if (repair == null || !call.userId().equals(Store.text(repair, "userId"))) {
            throw new Call.Failure(20002, "报修不存在");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("status", 1);
        changes.addProperty("starJson", call.required("starJson"));
        changes.addProperty("starContent", call.param("content"));
        return AppServer.Reply.ok(call.store.update("ownerRepairs", id, changes));
    }

    // ---------------------------------------------------------------- real name

    /**
     * The caller's real-name check (FaceBean): name and ID number go onto the user record with
     * the card and hand-held photos; flag 1 = passed. An ID number must be 18 characters.
     */
    static AppServer.Reply realName(Call call) {
        String idCard = call.required("idCard");
        if (!idCard.matches("\\d{17}[\\dXx]")) {
            throw new Call.Failure(20006, "身份证号码有误");
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("realName", call.required("realName"));
        changes.addProperty("idCard", idCard);
        for (String field : new String[]{"idCardPhoto", "idCardPhotoB", "holdPhoto"}) {
            changes.addProperty(field, call.param(field));
        }
        call.store.update("users", call.userId(), changes);
        JsonObject result = new JsonObject();
        result.addProperty("flag", 1);
        result.addProperty("idCard", idCard);
        result.addProperty("url", call.param("holdPhoto"));
        return AppServer.Reply.ok(result);
    }
}
