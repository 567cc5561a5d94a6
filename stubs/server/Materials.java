// Stand-in for the app's backend server (which can't be had here): the rules of material (领料) applications and of things lending.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.stream.Stream;

/**
 * A material application is an "applies" object of category "5" (the approval menu's 领料), made by
 * {@link Approvals#apply}; its materials stay in the posted text materialApplyJsonArray. Status: 0
 * pending, 1 passed, 2 refused, 3 stopped, 4 receipt confirmed, 5 receipt refused.
 * Things: collection "things" (projectId, name, kuCunKeLingYongCount), lendings "thingsApplies", returns
 * and damage reports "applies" of category "things".
 */
final class Materials {

    private Materials() {
    }

    static AppServer.Reply save(Call call) {
        return AppServer.Reply.ok(Approvals.apply(call, "5", 2));
    }

    /** MaterApplyDetail / MaterialInfoBean / MaterialSendInfoNewBean: the application, its materials and records. */
    static AppServer.Reply detail(Call call) {
        JsonObject apply = Approvals.applyOf(call).deepCopy();
        JsonArray records = Approvals.records(apply);
        apply.remove("records");
        apply.add("projectMaterialApproveRecordList", records);
        int level = 0;
        for (int i = 0; i < records.size(); i++) {
            if (Store.text(records.get(i).getAsJsonObject(), "managerStatus").equals("0")) {
                level = i + 1;
                break;
            }
        }
        apply.addProperty("level", level);
        JsonArray materials = new JsonArray();
        String text = Store.text(apply, "materialApplyJsonArray");
        if (!text.isEmpty()) {
            for (JsonElement element : JsonParser.parseString(text).getAsJsonArray()) {
                JsonObject material = element.getAsJsonObject();
                JsonArray houses = material.has("houseArray") ? material.getAsJsonArray("houseArray") : new JsonArray();
                double applyNum = 0;
                for (JsonElement house : houses) {
                    String num = Store.text(house.getAsJsonObject(), "applyNum");
                    applyNum += num.isEmpty() ? 0 : Double.parseDouble(num);
                }
                material.addProperty("applyNum", String.valueOf(applyNum));
                JsonObject stock = call.store.get("materials", Store.text(material, "mateId"));
                String stockNum = stock == null ? "0" : Store.text(stock, "stockNum");
                material.addProperty("stockNum", stockNum);
                if (stock != null && stock.has("priceList")) {
                    material.add("priceList", stock.get("priceList"));
                }
                String price = Store.text(material, "applyPrice");
                material.addProperty("applyTotalPrice", String.valueOf((price.isEmpty() ? 0 : Double.parseDouble(price)) * applyNum));
                // per room: what may still be drawn (the stock less this application, in whole units: MaterApplyDetail's limitNum is an int) and what it draws
                for (JsonElement house : houses) {
                    JsonObject row = house.getAsJsonObject();
                    String num = Store.text(row, "applyNum").isEmpty() ? "0" : Store.text(row, "applyNum");
                    row.addProperty("stockNum", stockNum);
                    row.addProperty("useNum", num);
                    row.addProperty("limitNum", limitNum(stockNum, applyNum));
                }
                material.add("feedTime", material.get("feedDate")); // sent as feedDate, read as feedTime
                for (JsonElement house : houses) {
                    for (String field : new String[]{"mateName", "mateSpeci", "mateBrand", "mateUnit", "applyPrice", "feedTime"}) {
                        if (material.has(field)) {
                            house.getAsJsonObject().add(field, material.get(field));
                        }
                    }
                }
                // a row per room it is drawn for, named by the room's building and floor (the details group by room: 使用位置), with that room's draw
                for (JsonElement house : houses) {
                    JsonObject row = material.deepCopy();
                    JsonObject room = call.store.get("houses", Store.text(house.getAsJsonObject(), "houseId"));
                    for (String field : new String[]{"houseId", "floorId", "floorNumId", "houseTypeId"}) {
                        row.add(field, (room == null ? house.getAsJsonObject() : room).get(field));
                    }
                    String num = Store.text(house.getAsJsonObject(), "useNum");
                    row.addProperty("applyNum", num);
                    row.addProperty("applyTotalPrice", String.valueOf((price.isEmpty() ? 0 : Double.parseDouble(price)) * Double.parseDouble(num)));
                    JsonArray drawn = new JsonArray();
                    drawn.add(house);
                    row.add("projectMateApplyDetailList", drawn);
                    materials.add(row);
                }
                if (houses.size() == 0) {
                    material.add("projectMateApplyDetailList", houses);
                    materials.add(material);
                }
            }
        }
        Routes.placeNames(call, materials);
        apply.add("projectMaterialApplyJsonList", materials);
        apply.add("projectMaterialApplyJsonListNew", materials);
        return AppServer.Reply.ok(apply);
    }

    /** SupplierApproveDetail of a supplier purchase (category "6", from the seed): its order, materials (list), approval records and copies. */
    static AppServer.Reply supplierDetail(Call call) {
        JsonObject order = Approvals.applyOf(call).deepCopy();
        JsonObject result = new JsonObject();
        result.add("projectMaterialApproveRecordList", order.remove("records"));
        result.add("list", order.remove("list"));
        result.add("copyUserName", order.get("copyNames"));
        result.add("supplierOrder", order);
        return AppServer.Reply.ok(result);
    }

    /** What may still be drawn of a stock, less what is applied for, in whole units (the app's limitNum is an int). */
    private static long limitNum(String stockNum, double applyNum) {
        return (long) Math.floor(Double.parseDouble(stockNum.isEmpty() ? "0" : stockNum) - applyNum);
    }

    /** HouseBean rows of a project's rooms (by building and floor), named, with what each may draw of the material mateId. */
    static AppServer.Reply rooms(Call call) {
        JsonObject stock = call.param("mateId") == null ? null : call.store.get("materials", call.param("mateId"));
        JsonArray rows = new JsonArray();
        for (JsonObject house : call.store.list("houses", h -> Stream.of("projectId", "floorId", "floorNumId")
                .allMatch(field -> call.param(field) == null || call.param(field).equals(Store.text(h, field))))) {
            JsonObject row = house.deepCopy();
            row.addProperty("limitNum", limitNum(stock == null ? "0" : Store.text(stock, "stockNum"), 0));
            rows.add(row);
        }
        return AppServer.Reply.ok(Routes.placeNames(call, rows));
    }

    /** The project manager confirms (4) or refuses (5) the receipt of a passed application. */
    static AppServer.Reply accept(Call call) {
        JsonObject apply = Approvals.applyOf(call);
        String status = call.required("managerStatus");
        if (!"4".equals(status) && !"5".equals(status)) {
            throw new Call.Failure(500, "审批状态错误");
        }
        apply.addProperty("status", Integer.parseInt(status));
        apply.addProperty("reason", call.param("managerReason") == null ? "" : call.param("managerReason"));
        apply.addProperty("refuseUrl", call.param("managerUrl") == null ? "" : call.param("managerUrl"));
        call.store.update("applies", Store.text(apply, "id"), apply);
        return AppServer.Reply.ok(null);
    }

    static AppServer.Reply stop(Call call) {
        JsonObject apply = Approvals.applyOf(call);
        if (!call.userId().equals(Store.text(apply, "userId"))) {
            throw new Call.Failure(500, "只有发起人可以终止");
        }
        apply.addProperty("status", 3);
        call.store.update("applies", Store.text(apply, "id"), apply);
        return AppServer.Reply.ok(null);
    }

    /** A project's material applications as ProjectCheckBean rows. */
    static AppServer.Reply projectList(Call call) {
        String projectId = call.param("projectId");
        JsonArray result = new JsonArray();
        for (JsonObject apply : call.store.list("applies", a -> "5".equals(Store.text(a, "category"))
                && (projectId == null || projectId.equals(Store.text(a, "projectId"))))) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"applyId", "createTime", "initiatorName", "projectName", "status", "type"}) {
                row.add(field, apply.get(field));
            }
            result.add(row);
        }
        return AppServer.Reply.ok(result);
    }

    /** A lending request: suppliesArray is a JSON array of {suppliesId, applyCount, suppliesName, usedName, usedId, remark}. */
    static AppServer.Reply lend(Call call) {
        JsonObject user = call.user();
        JsonArray supplies = JsonParser.parseString(call.required("suppliesArray")).getAsJsonArray();
        if (supplies.size() == 0) {
            throw new Call.Failure(500, "请选择物料");
        }
        JsonObject apply = new JsonObject();
        apply.addProperty("projectId", call.required("projectId"));
        apply.addProperty("remark", call.param("remark") == null ? "" : call.param("remark"));
        apply.addProperty("imgUrl", call.param("imgUrl") == null ? "" : call.param("imgUrl"));
        apply.add("list", supplies);
        apply.addProperty("type", 1);
        apply.addProperty("isApprove", 1);
        apply.addProperty("approveStatus", 1);
        apply.addProperty("userId", call.userId());
        apply.addProperty("createName", Store.text(user, "nickname"));
        apply.addProperty("createTime", Routes.now());
        JsonObject stored = call.store.add("thingsApplies", apply);
        stored.addProperty("applyId", "WL" + Store.text(stored, "id"));
        stored.addProperty("leaseId", Store.text(stored, "id"));
        stored.addProperty("suppliesId", Store.text(supplies.get(0).getAsJsonObject(), "suppliesId"));
        call.store.update("thingsApplies", Store.text(stored, "id"), stored);
        return AppServer.Reply.ok(stored);
    }

    private static JsonObject lending(Call call) {
        JsonObject apply = call.store.first("thingsApplies", "applyId", call.required("applyId"));
        if (apply == null) {
            throw new Call.Failure(500, "申请不存在");
        }
        return apply;
    }

    /** ProjectCheckUserBean of a lending (operateType 1): one approver level, the project manager (user 1); of a return or damage report (2, 3): its approval records. */
    static AppServer.Reply lendingApproval(Call call) {
        if (!"1".equals(call.param("operateType"))) {
            JsonObject back = Approvals.applyOf(call);
            JsonObject result = new JsonObject();
            for (String field : new String[]{"createName", "createTime", "copyNames"}) {
                result.add(field, back.get(field));
            }
            result.addProperty("level", 1);
            result.add("projectApproveRecordList", Approvals.records(back));
            return AppServer.Reply.ok(result);
        }
        JsonObject apply = lending(call);
        JsonObject result = new JsonObject();
        result.add("createName", apply.get("createName"));
        result.add("createTime", apply.get("createTime"));
        result.addProperty("level", 1);
        JsonObject manager = call.store.get("users", "1");
        JsonObject record = new JsonObject();
        record.addProperty("managerId", 1);
        record.addProperty("managerName", manager == null ? "" : Store.text(manager, "nickname"));
        record.addProperty("managerPhone", manager == null ? "" : Store.text(manager, "phone"));
        int status = Integer.parseInt(Store.text(apply, "approveStatus"));
        record.addProperty("managerStatus", status == 1 ? 0 : status == 2 ? 1 : 2);
        record.addProperty("managerStatusDesc", status == 1 ? "待审批" : status == 2 ? "已同意" : "已拒绝");
        record.addProperty("managerReason", Store.text(apply, "reason"));
        JsonArray records = new JsonArray();
        records.add(record);
        result.add("projectApproveRecordList", records);
        result.addProperty("copyNames", "");
        return AppServer.Reply.ok(result);
    }

    /** ThingsBackBean: the things of a lending, by its leaseId. */
    static AppServer.Reply lendingThings(Call call) {
        JsonObject apply = call.store.get("thingsApplies", call.required("leaseId"));
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        if (apply != null) {
            for (JsonElement element : apply.getAsJsonArray("list")) {
                JsonObject thing = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("suppliesId", thing.get("suppliesId"));
                row.add("suppliesName", thing.get("suppliesName"));
                row.add("count", thing.get("applyCount"));
                row.add("useUserName", thing.get("usedName"));
                list.add(row);
            }
        }
        result.add("list", list);
        return AppServer.Reply.ok(result);
    }

    /** The manager agrees (status 1: approveStatus 2) or refuses (3: approveStatus 3) a pending lending; a return or damage report (operateType 2, 3) as approveBack does. */
    static AppServer.Reply approveLending(Call call) {
        if (!"1".equals(call.param("operateType"))) {
            call.params.put("status", "3".equals(call.param("status")) ? "2" : call.param("status"));
            call.params.put("fileUrl", call.param("imgUrl"));
            return approveBack(call);
        }
        JsonObject apply = lending(call);
        String status = call.required("status");
        if (!"1".equals(status) && !"3".equals(status)) {
            throw new Call.Failure(500, "审批状态错误");
        }
        if (!"1".equals(Store.text(apply, "approveStatus"))) {
            throw new Call.Failure(500, "当前无需您审批");
        }
        apply.addProperty("approveStatus", "1".equals(status) ? 2 : 3);
        apply.addProperty("isApprove", 0);
        apply.addProperty("approveTime", Routes.now());
        apply.addProperty("reason", call.param("reason") == null ? "" : call.param("reason"));
        call.store.update("thingsApplies", Store.text(apply, "id"), apply);
        return AppServer.Reply.ok(null);
    }

    /** MaterialBean rows, lendings (type 1) then returns (2) and damage reports (3): approveStatus 1 the pending tab, anything else the reviewed one. */
    static AppServer.Reply lendings(Call call) {
        String projectId = call.param("projectId");
        boolean pending = "1".equals(call.param("approveStatus"));
        List<JsonObject> applies = call.store.list("thingsApplies", a -> (projectId == null || projectId.equals(Store.text(a, "projectId")))
                && pending == "1".equals(Store.text(a, "approveStatus")));
        JsonArray result = new JsonArray();
        for (JsonObject apply : applies) {
            result.add(apply);
        }
        for (JsonObject back : call.store.list("applies", b -> "things".equals(Store.text(b, "category"))
                && (projectId == null || projectId.equals(Store.text(b, "projectId"))) && pending == "0".equals(Store.text(b, "status")))) {
            JsonObject row = new JsonObject();
            for (String field : new String[]{"applyId", "leaseId", "suppliesId", "projectId", "createName", "createTime"}) {
                row.add(field, back.get(field));
            }
            row.addProperty("type", Integer.parseInt(Store.text(back, "type")) + 1);
            row.addProperty("isApprove", pending ? 1 : 0);
            result.add(row);
        }
        return AppServer.Reply.ok(result);
    }

    /**
     * A return (type 1) or damage report (type 2) of a lent thing (submitReturn): an application of
     * category "things" for the approval of the project manager (user 1), as its lending has; the
     * lending's applyId is kept as lendingId.
     */
    static AppServer.Reply giveBack(Call call) {
        call.params.put("lendingId", call.params.remove("applyId"));
        call.params.put("projectManagerId", "1");
        return AppServer.Reply.ok(Approvals.apply(call, "things", Integer.parseInt(call.required("type"))));
    }

    /** ThingsBackBean of a return (back) application: the thing it gives back, how many and whose. */
    static AppServer.Reply backDetail(Call call) {
        JsonObject back = Approvals.applyOf(call);
        JsonObject row = new JsonObject();
        row.add("suppliesId", back.get("suppliesId"));
        row.add("suppliesName", back.get("suppliesName"));
        row.add("count", back.get("num"));
        row.add("useUserName", back.get("useUserName"));
        JsonArray list = new JsonArray();
        list.add(row);
        JsonObject result = new JsonObject();
        result.add("list", list);
        return AppServer.Reply.ok(result);
    }

    /** The manager passes (status 1) or refuses (2) a return: a refused one counts no more. */
    static AppServer.Reply approveBack(Call call) {
        call.params.put("managerStatus", call.required("status"));
        call.params.put("managerReason", call.param("reason"));
        call.params.put("managerUrl", call.param("fileUrl"));
        return Approvals.approve(call);
    }

    /** The returns and damage reports of a lending's thing that are not refused (a null filter takes all). */
    private static List<JsonObject> backs(Call call, String applyId, String suppliesId, String useUserId) {
        return call.store.list("applies", r -> "things".equals(Store.text(r, "category")) && !"2".equals(Store.text(r, "status"))
                && (applyId == null || applyId.equals(Store.text(r, "lendingId")))
                && (suppliesId == null || suppliesId.equals(Store.text(r, "suppliesId")))
                && (useUserId == null || useUserId.equals(Store.text(r, "useUserId"))));
    }

    /** How many of a lending's thing are still out: lent, less its returns and damage reports not refused. */
    private static int stillOut(Call call, JsonObject apply, JsonObject thing) {
        int out = Integer.parseInt(Store.text(thing, "applyCount"));
        for (JsonObject back : backs(call, Store.text(apply, "applyId"), Store.text(thing, "suppliesId"), Store.text(thing, "usedId"))) {
            out -= Integer.parseInt(Store.text(back, "num"));
        }
        return out;
    }

    /**
     * TingsOrderBean rows: each thing of the project's passed lendings, with what is still to give
     * back (daiGuiHaiCount, less returns and damage reports not refused); type "0" those with some
     * still out (未还完), "1" the others.
     */
    static AppServer.Reply lentThings(Call call) {
        String projectId = call.param("projectId");
        String param = call.param("param");
        boolean finished = "1".equals(call.param("type"));
        JsonArray result = new JsonArray();
        for (JsonObject apply : call.store.list("thingsApplies", a -> "2".equals(Store.text(a, "approveStatus"))
                && (projectId == null || projectId.equals(Store.text(a, "projectId"))))) {
            for (JsonElement element : apply.getAsJsonArray("list")) {
                JsonObject thing = element.getAsJsonObject();
                int out = stillOut(call, apply, thing);
                if ((out <= 0) != finished || param != null && !Store.text(thing, "suppliesName").contains(param)
                        && !String.valueOf(Store.text(thing, "usedName")).contains(param)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                for (String field : new String[]{"applyId", "leaseId", "projectId"}) {
                    row.add(field, apply.get(field));
                }
                row.add("suppliesId", thing.get("suppliesId"));
                row.add("suppliesName", thing.get("suppliesName"));
                row.add("count", thing.get("applyCount"));
                row.addProperty("daiGuiHaiCount", String.valueOf(Math.max(out, 0)));
                row.add("useUserId", thing.get("usedId"));
                row.add("useUserName", thing.get("usedName"));
                JsonObject stock = call.store.get("things", Store.text(thing, "suppliesId"));
                for (String field : new String[]{"modelName", "brandName", "unitName"}) {
                    if (stock != null && stock.has(field)) {
                        row.add(field, stock.get(field));
                    }
                }
                result.add(row);
            }
        }
        return AppServer.Reply.ok(result);
    }

    /**
     * ThingsUseInfoBean of one lent thing: type "2" its returns, "3" its damage reports (giveBack
     * type 1 / 2), "1" the lending itself (one row, and whether all of it is given back, as the 未还完
     * list counts); passed ones count as given back, pending ones as being given back (归还中, 报损中).
     */
    static AppServer.Reply useInfo(Call call) {
        String type = call.param("type");
        String kind = "2".equals(type) ? "1" : "3".equals(type) ? "2" : null;
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        int[] counts = new int[4]; // returned, returning, damaged, damaging
        for (JsonObject row : backs(call, call.param("applyId"), call.param("suppliesId"), null)) {
            boolean passed = "1".equals(Store.text(row, "status"));
            counts[("1".equals(Store.text(row, "type")) ? 0 : 2) + (passed ? 0 : 1)] += Integer.parseInt(Store.text(row, "num"));
            if (Store.text(row, "type").equals(kind)) {
                JsonObject approval = Approvals.records(row).get(0).getAsJsonObject();
                JsonObject item = new JsonObject();
                item.add("createUserName", row.get("createName"));
                item.add("createTime", row.get("createTime"));
                item.add("useUserName", row.get("useUserName"));
                item.add("url", row.get("imgUrl"));
                item.addProperty("approveName", passed ? Store.text(approval, "managerName") : "");
                item.addProperty("approveTime", passed ? Store.text(approval, "approveTime") : "");
                list.add(item);
            }
        }
        if ("1".equals(type)) {
            JsonObject apply = lending(call);
            for (JsonElement element : apply.getAsJsonArray("list")) {
                JsonObject thing = element.getAsJsonObject();
                if (Store.text(thing, "suppliesId").equals(call.param("suppliesId"))) {
                    result.addProperty("lingYongCount", Integer.parseInt(Store.text(thing, "applyCount")));
                    result.addProperty("guiHaiStatus", stillOut(call, apply, thing) <= 0 ? 1 : 0);
                    JsonObject item = new JsonObject();
                    item.add("createUserName", apply.get("createName"));
                    item.add("createTime", apply.get("createTime"));
                    item.add("useUserName", thing.get("usedName"));
                    item.add("url", apply.get("imgUrl"));
                    item.addProperty("approveName", Store.text(call.store.get("users", "1"), "nickname"));
                    item.add("approveTime", apply.get("approveTime"));
                    list.add(item);
                }
            }
        }
        result.addProperty("guiHaiCount", counts[0]);
        result.addProperty("guiHaiZhongCount", counts[1]);
        result.addProperty("baoSunCount", counts[2]);
        result.addProperty("baoSunZhongCount", counts[3]);
        result.add("list", list);
        return AppServer.Reply.ok(result);
    }
}
