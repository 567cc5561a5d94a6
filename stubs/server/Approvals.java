// Stand-in for the app's backend server (which can't be had here): the rules of its approval flow (applications, approvers, approval records, lists).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * One collection "applies" holds every application: the fields the form sent, plus
 * applyId, category (the approval menu's type "1".."8"), type (the subtype a category "8" row
 * shows), userId/initiatorName of the applicant, status (0 pending, 1 passed, 2 refused), and
 * "records": its approval nodes (flag 1, one per approver level, in order) and comments (flag 2).
 */
final class Approvals {

    private Approvals() {
    }

    private static final String APPLIES = "applies";

    /**
     * The approvers of the flow asked for (seed "approvalFlows", by approvalName and type; a type
     * "2" flow is a project's): each level's candidates (type 2, level n), then the copies (type 3).
     * A flow that is not set up has none.
     */
    static AppServer.Reply approvers(Call call) {
        String name = call.required("approvalName");
        String type = call.required("type");
        String projectId = "2".equals(type) ? call.required("projectId") : null;
        JsonArray result = new JsonArray();
        for (JsonObject flow : call.store.list("approvalFlows", f -> name.equals(Store.text(f, "approvalName"))
                && type.equals(Store.text(f, "type")) && (projectId == null || projectId.equals(Store.text(f, "projectId"))))) {
            JsonArray levels = flow.getAsJsonArray("levels");
            for (int level = 1; level <= levels.size(); level++) {
                for (JsonElement userId : levels.get(level - 1).getAsJsonArray()) {
                    result.add(approver(call, userId.getAsString(), 2, String.valueOf(level)));
                }
            }
            for (JsonElement userId : flow.getAsJsonArray("copyUserIds")) {
                result.add(approver(call, userId.getAsString(), 3, null));
            }
        }
        return AppServer.Reply.ok(result);
    }

    private static JsonObject approver(Call call, String userId, int type, String level) {
        JsonObject user = call.store.get("users", userId);
        JsonObject approver = new JsonObject();
        approver.addProperty("userId", Integer.parseInt(userId));
        approver.addProperty("userName", user == null ? "" : Store.text(user, "nickname"));
        approver.addProperty("type", type);
        approver.addProperty("level", level);
        return approver;
    }

    /** A form application: category "8" with the subtype its endpoint and "type" give. */
    static AppServer.Reply applyPayment(Call call) {
        return AppServer.Reply.ok(apply(call, "8", "4".equals(call.param("type")) ? 8 : 11));
    }

    static AppServer.Reply applyBorrow(Call call) {
        String type = call.param("type");
        return AppServer.Reply.ok(apply(call, "8", "2".equals(type) ? 6 : "3".equals(type) ? 7 : 5));
    }

    static AppServer.Reply applySeal(Call call) {
        return AppServer.Reply.ok(apply(call, "8", "2".equals(call.param("type")) ? 10 : 9));
    }

    static AppServer.Reply applyInvoice(Call call) {
        return AppServer.Reply.ok(apply(call, "8", 12));
    }

    static AppServer.Reply applyTaxation(Call call) {
        return AppServer.Reply.ok(apply(call, "8", 13));
    }

    /** Wage applications: type 0 hourly workers (category "3"), 1 contract work (category "4"). */
    static AppServer.Reply applySalary(Call call) {
        boolean hourly = "0".equals(call.param("type"));
        return AppServer.Reply.ok(apply(call, hourly ? "3" : "4", hourly ? 3 : 4));
    }

    /**
     * The payroll form's wage application (工资申请-发起, category "3" like an hourly one): worker
     * "userId-money," pairs, the approvers (approverId) in the form's order.
     */
    static AppServer.Reply submitSalary(Call call) {
        call.params.put("applySalary", call.param("worker"));
        call.params.put("applyTime", call.param("date"));
        call.params.put("url", call.param("imgUrl"));
        call.params.put("approvalIds", call.param("approverId"));
        return AppServer.Reply.ok(apply(call, "3", 3));
    }

    /**
     * A worker's day accepted by a manager (工作验收, constructTask): the accepted rows
     * (constructArray) and hours (hourWork) go on the day task, and an application of category "2"
     * for the day of userId (kept as workerId), date and projectId goes to the approvers and
     * copies the form sends; the stars given (starJson, "name-stars,...") become the task's taskStars,
     * and the day's overtime task takes its check as constructOverTask does.
     */
    static AppServer.Reply applyDayWork(Call call) {
        JsonObject worker = call.store.get("users", call.required("userId"));
        call.params.put("workerId", call.param("userId"));
        call.params.put("constructionDate", call.required("date"));
        call.params.put("copyUserId", call.param("copyIds"));
        call.params.put("copyUserName", call.param("copyNames"));
        if (worker != null) {
            call.params.put("nickname", Store.text(worker, "nickname"));
            call.params.put("workCategory", Store.text(worker, "workCategory"));
        }
        List<JsonObject> member = call.store.list("projectUsers", m -> call.param("userId").equals(Store.text(m, "userId"))
                && call.required("projectId").equals(Store.text(m, "projectId")));
        call.params.put("employmentTypeName", !member.isEmpty() && "2".equals(Store.text(member.get(0), "employmentType")) ? "包工" : "日工");
        JsonObject apply = apply(call, "2", 2);
        String taskId = call.param("projectConstructionUserWorkTaskId");
        String constructArray = call.param("constructArray");
        JsonObject task = taskId == null ? null : call.store.get("workTasks", taskId);
        if (task != null && constructArray != null) {
            JsonObject accepted = new JsonObject();
            accepted.add("constructList", JsonParser.parseString(constructArray));
            accepted.addProperty("hourWork", call.param("hourWork"));
            if (call.param("starJson") != null) {
                accepted.addProperty("taskStars", call.param("starJson"));
            }
            call.store.update("workTasks", taskId, accepted);
        }
        if (call.store.get("overtimeTasks", String.valueOf(call.param("projectConstructionUserWorkOvertimeTaskId"))) != null) {
            Routes.checkOvertimeTask(call); // the overtime done (constructOverArray) and its pay (overtimeMoney), as constructOverTask takes them
        }
        return AppServer.Reply.ok(apply);
    }

    static JsonObject apply(Call call, String category, int type) {
        JsonObject user = call.user();
        String projectId = call.required("projectId");
        JsonObject apply = new JsonObject();
        for (Map.Entry<String, String> param : call.params.entrySet()) {
            if (!param.getKey().isEmpty() && param.getValue() != null && !param.getValue().isEmpty()) {
                apply.addProperty(param.getKey(), param.getValue());
            }
        }
        List<String> approvalIds = ids(call.param("approvalIds"));
        for (String key : new String[]{"constructionWorkerId", "businessId", "projectManagerId", "areaManagerId"}) {
            String id = call.param(key);
            if (id != null && !"0".equals(id) && !approvalIds.contains(id)) {
                approvalIds.add(id);
            }
        }
        if (approvalIds.isEmpty()) {
            throw new Call.Failure(500, "请选择审批人");
        }
        String applyId = "SQ" + System.currentTimeMillis() % 100000000L + (call.store.list(APPLIES).size() + 1);
        apply.addProperty("applyId", applyId);
        apply.addProperty("category", category);
        apply.addProperty("type", type);
        apply.addProperty("applyType", type);
        apply.addProperty("status", 0);
        apply.addProperty("userId", call.userId());
        apply.addProperty("creator", Store.text(user, "nickname"));
        apply.addProperty("initiatorName", Store.text(user, "nickname"));
        apply.addProperty("createName", Store.text(user, "nickname"));
        apply.addProperty("applyPhone", Store.text(user, "phone"));
        JsonObject project = call.store.get("projects", projectId);
        if (project != null) {
            apply.add("projectName", project.get("projectName"));
        }
        String time = Routes.now();
        apply.addProperty("createTime", time);
        if (!apply.has("applyTime")) {
            apply.addProperty("applyTime", time);
        }
        if (!apply.has("totalMoney")) {
            for (String money : new String[]{"payPrice", "price", "money", "invoiceAmount", "pay", "thisTimePaymentAmount"}) {
                if (apply.has(money)) {
                    apply.add("totalMoney", apply.get(money));
                    break;
                }
            }
        }
        List<String> copyIds = ids(call.param("copyUserId"));
        apply.addProperty("copyIds", String.join(",", copyIds));
        String copyNames = call.param("copyUserName");
        if (copyNames == null) {
            List<String> names = new ArrayList<>();
            for (String id : copyIds) {
                JsonObject copy = call.store.get("users", id);
                if (copy != null) {
                    names.add(Store.text(copy, "nickname"));
                }
            }
            copyNames = String.join(",", names);
        }
        apply.addProperty("copyNames", copyNames);
        apply.addProperty("copyUserName", copyNames);
        JsonArray records = new JsonArray();
        int level = 1;
        for (String id : approvalIds) {
            JsonObject manager = call.store.get("users", id);
            JsonObject record = new JsonObject();
            record.addProperty("id", level);
            record.addProperty("applyId", applyId);
            record.addProperty("flag", 1);
            record.addProperty("type", level++);
            record.addProperty("managerId", Integer.parseInt(id));
            record.addProperty("managerName", manager == null ? "" : Store.text(manager, "nickname"));
            record.addProperty("managerPhone", manager == null ? "" : Store.text(manager, "phone"));
            record.addProperty("managerStatus", 0);
            record.addProperty("managerStatusDesc", "待审批");
            records.add(record);
        }
        apply.add("records", records);
        return call.store.add(APPLIES, apply);
    }

    /** "1,2,2" or "|1|,|2|" -> [1, 2]. */
    private static List<String> ids(String text) {
        Set<String> ids = new LinkedHashSet<>();
        if (text != null) {
            for (String id : text.replace("|", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return new ArrayList<>(ids);
    }

    static JsonObject applyOf(Call call) {
        JsonObject apply = call.store.first(APPLIES, "applyId", call.required("applyId"));
        if (apply == null) {
            throw new Call.Failure(500, "申请不存在");
        }
        return apply;
    }

    static JsonArray records(JsonObject apply) {
        return apply.has("records") ? apply.getAsJsonArray("records") : new JsonArray();
    }

    /** The first approval node still waiting, or null. */
    private static JsonObject pending(JsonObject apply) {
        if (Store.text(apply, "status").equals("0")) {
            for (JsonElement element : records(apply)) {
                JsonObject record = element.getAsJsonObject();
                if (Store.text(record, "flag").equals("1") && Store.text(record, "managerStatus").equals("0")) {
                    return record;
                }
            }
        }
        return null;
    }

    /** The approval lists: tag 1 waiting for me, 2 mine, 3 handled by me, 4 copied to me. */
    static AppServer.Reply list(Call call) {
        String me = call.userId();
        String tag = call.param("tag");
        String category = call.param("type");
        String projectId = call.param("projectId");
        String name = call.param("name");
        List<JsonObject> applies = call.store.list(APPLIES, apply -> {
            if (category != null && !category.equals(Store.text(apply, "category"))) {
                return false;
            }
            if (projectId != null && !projectId.equals(Store.text(apply, "projectId"))) {
                return false;
            }
            if (name != null && !(Store.text(apply, "projectName").contains(name)
                    || Store.text(apply, "initiatorName").contains(name) || Store.text(apply, "applyId").contains(name))) {
                return false;
            }
            JsonObject pending = pending(apply);
            switch (tag == null ? "1" : tag) {
                case "2":
                    return me.equals(Store.text(apply, "userId"));
                case "3":
                    for (JsonElement element : records(apply)) {
                        JsonObject record = element.getAsJsonObject();
                        if (Store.text(record, "flag").equals("1") && me.equals(Store.text(record, "managerId"))
                                && !Store.text(record, "managerStatus").equals("0")) {
                            return true;
                        }
                    }
                    return false;
                case "4":
                    return ids(Store.text(apply, "copyIds")).contains(me);
                default:
                    return pending != null && me.equals(Store.text(pending, "managerId"));
            }
        });
        JsonArray result = new JsonArray();
        for (JsonObject apply : applies) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"applyId", "createTime", "initiatorName", "projectName", "status", "totalMoney", "type"}) {
                row.add(field, apply.get(field));
            }
            JsonObject pending = pending(apply);
            row.addProperty("approverName", pending == null ? "" : Store.text(pending, "managerName"));
            row.addProperty("choice", 0);
            result.add(row);
        }
        return AppServer.Reply.ok(result);
    }

    /** A form application's detail: the fields it was sent with. */
    static AppServer.Reply detail(Call call) {
        JsonObject apply = applyOf(call).deepCopy();
        apply.remove("records");
        return AppServer.Reply.ok(apply);
    }

    /** A wage application: ContractWageDetailBean and HourlyWageDetailBean read it. */
    static AppServer.Reply salaryDetail(Call call) {
        JsonObject apply = applyOf(call);
        JsonObject detail = new JsonObject();
        JsonObject salary = apply.deepCopy();
        salary.remove("records");
        salary.add("creator", apply.get("userId"));
        detail.add("projectSalaryApply", salary);
        detail.add("projectApproveRecordList", records(apply));
        detail.add("copyNames", apply.get("copyNames"));
        detail.add("createName", apply.get("createName"));
        JsonArray people = new JsonArray();
        String applySalary = apply.has("applySalary") ? Store.text(apply, "applySalary") : "";
        for (String pair : applySalary.split(",")) {
            int dash = pair.lastIndexOf('-');
            if (dash <= 0) {
                continue;
            }
            String userId = pair.substring(0, dash);
            JsonObject worker = call.store.get("users", userId);
            JsonObject row = new JsonObject();
            for (String field : new String[]{"applyId", "applyTime", "attachmentUrl", "createTime", "creator", "projectId", "projectName", "remark", "url"}) {
                row.add(field, apply.get(field));
            }
            row.addProperty("salary", pair.substring(dash + 1));
            row.addProperty("userId", userId);
            JsonObject resp = new JsonObject();
            if (worker != null) {
                row.add("userName", worker.get("nickname"));
                resp.addProperty("userId", Integer.parseInt(userId));
                resp.add("userName", worker.get("nickname"));
                resp.add("phone", worker.get("phone"));
                resp.add("idCard", worker.get("idCard"));
                resp.add("workCategory", worker.get("workCategory"));
            }
            row.add("userResp", resp);
            people.add(row);
        }
        detail.add("resultList", people);
        return AppServer.Reply.ok(detail);
    }

    /** House type and day work applications (ProjectCheckUserBean, HoseTypeApproveDetailsBean). */
    static AppServer.Reply applyDetail(Call call) {
        JsonObject apply = applyOf(call).deepCopy();
        // a day work's userId is its worker's, whose day the detail shows
        if (apply.has("workerId")) {
            apply.add("userId", apply.get("workerId"));
        }
        apply.add("projectApproveRecordList", records(apply));
        apply.remove("records");
        return AppServer.Reply.ok(apply);
    }

    /** The approval nodes and comments of an application. */
    static AppServer.Reply records(Call call) {
        return AppServer.Reply.ok(records(applyOf(call)));
    }

    /** The same as ApproveProgressBean rows. */
    static AppServer.Reply progress(Call call) {
        JsonArray result = new JsonArray();
        for (JsonElement element : records(applyOf(call))) {
            JsonObject record = element.getAsJsonObject();
            JsonObject row = new JsonObject();
            row.add("approverName", record.get("managerName"));
            row.add("createTime", record.get("approveTime"));
            row.add("flag", record.get("flag"));
            row.add("remark", record.get("managerReason"));
            row.add("status", record.get("managerStatus"));
            row.add("statusDesc", record.get("managerStatusDesc"));
            row.add("url", record.get("managerUrl"));
            result.add(row);
        }
        return AppServer.Reply.ok(result);
    }

    /** The pending approver passes (managerStatus 1) or refuses (2) with an opinion and a photo. */
    static AppServer.Reply approve(Call call) {
        JsonObject apply = applyOf(call);
        String status = call.required("managerStatus");
        if (!"1".equals(status) && !"2".equals(status)) {
            throw new Call.Failure(500, "审批状态错误");
        }
        JsonObject pending = pending(apply);
        if (pending == null || !call.userId().equals(Store.text(pending, "managerId"))) {
            throw new Call.Failure(500, "当前无需您审批");
        }
        decide(apply, pending, status, call.param("managerReason"), call.param("managerUrl"));
        call.store.update(APPLIES, Store.text(apply, "id"), apply);
        return AppServer.Reply.ok(null);
    }

    private static void decide(JsonObject apply, JsonObject record, String status, String reason, String url) {
        record.addProperty("managerStatus", Integer.parseInt(status));
        record.addProperty("managerStatusDesc", "1".equals(status) ? "已同意" : "已拒绝");
        record.addProperty("managerReason", reason == null ? "" : reason);
        record.addProperty("managerUrl", url == null ? "" : url);
        record.addProperty("approveTime", Routes.now());
        if ("2".equals(status)) {
            apply.addProperty("status", 2);
        } else if (pending(apply) == null) {
            apply.addProperty("status", 1);
        }
    }

    /** Passes every application of the project that waits for the caller. */
    static AppServer.Reply approveAll(Call call) {
        String me = call.userId();
        String projectId = call.param("projectId");
        for (JsonObject apply : call.store.list(APPLIES, a -> projectId == null || projectId.equals(Store.text(a, "projectId")))) {
            JsonObject pending = pending(apply);
            if (pending != null && me.equals(Store.text(pending, "managerId"))) {
                decide(apply, pending, "1", "同意", "");
                call.store.update(APPLIES, Store.text(apply, "id"), apply);
            }
        }
        return AppServer.Reply.ok(null);
    }

    /** A comment (flag 2) with its attachments (a JSON list in "url"). */
    static AppServer.Reply comment(Call call) {
        JsonObject apply = applyOf(call);
        JsonObject user = call.user();
        JsonObject record = new JsonObject();
        record.addProperty("id", records(apply).size() + 1);
        record.addProperty("applyId", Store.text(apply, "applyId"));
        record.addProperty("flag", 2);
        record.addProperty("managerId", Integer.parseInt(call.userId()));
        record.addProperty("managerName", Store.text(user, "nickname"));
        record.addProperty("managerPhone", Store.text(user, "phone"));
        record.addProperty("managerReason", call.required("remark"));
        record.addProperty("managerUrl", call.param("url") == null ? "" : call.param("url"));
        record.addProperty("managerStatus", 1);
        record.addProperty("managerStatusDesc", "评论");
        record.addProperty("approveTime", Routes.now());
        JsonArray records = records(apply);
        records.add(record);
        apply.add("records", records);
        call.store.update(APPLIES, Store.text(apply, "id"), apply);
        return AppServer.Reply.ok(null);
    }

    /** A reminder to an approver: kept as a notice of that user. */
    static AppServer.Reply inform(Call call) {
        JsonObject notice = new JsonObject();
        notice.addProperty("applyId", call.required("applyId"));
        notice.addProperty("type", call.param("type") == null ? "" : call.param("type"));
        notice.addProperty("userId", call.required("userId"));
        notice.addProperty("fromUserId", call.userId());
        notice.addProperty("createTime", Routes.now());
        call.store.add("informs", notice);
        return new AppServer.Reply(200, "已提醒", null);
    }

    /** The people a wage form picks from, as SalaryApplyBean rows (nickname, workCategory, userId). */
    private static AppServer.Reply people(Call call, boolean managers, String projectId) {
        call.user();
        String param = call.param("param");
        JsonArray result = new JsonArray();
        for (JsonObject user : call.store.list("users", u -> {
            String role = Store.text(u, "roleType");
            if (role == null || managers != !"100".equals(role)) {
                return false;
            }
            if (projectId != null && call.store.list("projectUsers", m -> projectId.equals(Store.text(m, "projectId"))
                    && Store.text(u, "id").equals(Store.text(m, "userId"))).isEmpty()) {
                return false;
            }
            return param == null || Store.text(u, "nickname").contains(param);
        })) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", user.get("id").getAsInt());
            row.add("nickname", user.get("nickname"));
            row.add("workCategory", user.get("workCategory"));
            row.addProperty("select", 0);
            row.addProperty("apply", "0");
            result.add(row);
        }
        return AppServer.Reply.ok(result);
    }

    /** 主管施工员: the managers and team leaders of the project. */
    static AppServer.Reply projectManagers(Call call) {
        return people(call, true, call.required("projectId"));
    }

    /** 商务, 项目经理, 区域经理: the managers and team leaders. */
    static AppServer.Reply managers(Call call) {
        return people(call, true, null);
    }

    /** The workers of a project an hourly wage is applied for. */
    static AppServer.Reply workers(Call call) {
        return people(call, false, call.param("projectId"));
    }

    /** Whether the caller may use the quick bank payment (flag 1: managers and team leaders). */
    static AppServer.Reply quickPayment(Call call) {
        JsonObject result = new JsonObject();
        result.addProperty("flag", "100".equals(Store.text(call.user(), "roleType")) ? 0 : 1);
        return AppServer.Reply.ok(result);
    }
}
