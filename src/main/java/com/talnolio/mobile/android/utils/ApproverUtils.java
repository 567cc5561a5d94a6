/*
 * Filters and joins ApproverBean lists for an approval flow, where type 2 marks approvers and type
 * 3 marks copy recipients. Lists can be reduced to the first approver of each level, all entries
 * of one level, or all copy recipients. Lists can also be joined into comma-separated name and id
 * strings. A separate check reports materials whose price index is still negative.
 */
package com.talnolio.mobile.android.utils;

import com.talnolio.mobile.android.bean.ApproverBean;
import com.talnolio.mobile.android.bean.MaterialGetInfoBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 审批流：type 2 为审批人（按 level 分级），type 3 为抄送人
 */
public class ApproverUtils {
    /**
     * These are compared with equals against getType, so a null type matches neither constant and
     * is skipped without an exception.
     */
    private static final Integer TYPE_APPROVER = 2;
    private static final Integer TYPE_COPY = 3;

    /**
     * 每级一行：各级的第一个审批人
     */
    public static List<ApproverBean> getApprovers(List<ApproverBean> beans) {
        // LinkedHashMap keeps levels in the order they are first seen, and the first type-2 bean
        // of each level is kept. Keys are String.valueOf(level), so a null level becomes "null".
        // Example: the (type, level) pairs (2,1), (2,1), (3,1), (2,2) keep the first and the last
        // bean.
        Map<String, ApproverBean> levels = new LinkedHashMap<>();
        for (ApproverBean bean : beans) {
            String level = String.valueOf(bean.getLevel());
            if (TYPE_APPROVER.equals(bean.getType()) && !levels.containsKey(level)) {
                levels.put(level, bean);
            }
        }
        return new ArrayList<>(levels.values());
    }

    public static List<ApproverBean> getApproversByLevel(List<ApproverBean> beans, Object level) {
        List<ApproverBean> list = new ArrayList<>();
        for (ApproverBean bean : beans) {
            // Levels are compared as strings, so Integer 2 and "2" match. Type is not checked, so
            // copy recipients at that level are included too.
            if (String.valueOf(bean.getLevel()).equals(String.valueOf(level))) {
                list.add(bean);
            }
        }
        return list;
    }

    public static List<ApproverBean> getCopyUsers(List<ApproverBean> beans) {
        List<ApproverBean> list = new ArrayList<>();
        for (ApproverBean bean : beans) {
            if (TYPE_COPY.equals(bean.getType())) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * 名字以逗号连接，如 "张三,李四"
     */
    public static String getCopyNames(List<ApproverBean> beans) {
        StringBuilder names = new StringBuilder();
        for (ApproverBean bean : beans) {
            // A comma goes only between names. An empty list gives "", and a null name appears as
            // "null".
            if (names.length() > 0) {
                names.append(",");
            }
            names.append(bean.getUserName());
        }
        return names.toString();
    }

    /**
     * 抄送人 id 两边加竖线、以逗号连接，如 "|7|,|9|"
     */
    public static String getCopyIds(List<ApproverBean> beans) {
        StringBuilder ids = new StringBuilder();
        for (ApproverBean bean : beans) {
            if (ids.length() > 0) {
                ids.append(",");
            }
            // Each id is wrapped in bars, so ids 7 and 9 give "|7|,|9|". Every bean is used,
            // whatever its type.
            ids.append("|").append(bean.getUserId()).append("|");
        }
        return ids.toString();
    }

    /**
     * 审批人（type 2）id 以逗号连接，如 "3,5"
     */
    public static String getApproverIds(List<ApproverBean> beans) {
        StringBuilder ids = new StringBuilder();
        for (ApproverBean bean : beans) {
            // Only type-2 beans are joined. The comma check uses the builder length, so skipped
            // beans leave no stray commas.
            if (TYPE_APPROVER.equals(bean.getType())) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(bean.getUserId());
            }
        }
        return ids.toString();
    }

    /**
     * 还没选价格的材料
     */
    public static boolean hasMaterialWithoutPrice(List<MaterialGetInfoBean> materials) {
        for (MaterialGetInfoBean material : materials) {
            // A negative index means no price was chosen. An empty list returns false.
            if (material.getSelectPriceIndex() < 0) {
                return true;
            }
        }
        return false;
    }
}
