// Stand-in for the app's backend server (which can't be had here): its routing table and the few rules of its own.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.BiPredicate;
import java.util.function.Function;
import java.util.stream.Stream;

/**
 * One table: path -> collection + operation. A route reads the request's parameters by name:
 * <ul>
 * <li>list/page/first: every non-empty parameter that names a field of the collection (or is
 * mapped to one with where()) filters by equality, "param" and keyword() parameters match any
 * text field, pageNum/pageSize page, mine() keeps the caller's own objects, only() fixes a
 * value, keepIf() applies an own rule. page answers
 * {list,total,pageNum,pageSize,pages,hasNextPage}.</li>
 * <li>get/update/delete find the object by key() (default "id"), or the caller's own user record
 * with self().</li>
 * <li>add stores the non-empty parameters (renamed by where()), the owner fields (owner()), set()
 * defaults, createTime and updateTime; a non-empty key parameter makes it an update (save), and
 * with unique() the object that holds the same value in that field is saved over.</li>
 * <li>rule() is own code, for login, counters and the like.</li>
 * </ul>
 * Objects of a collection with a view (users, projects, recruits, videos) are answered through it.
 */
public class Routes {

    enum Op { LIST, PAGE, FIRST, GET, ADD, UPDATE, DELETE, RULE }

    /** One entry of the table; built fluently, one line per endpoint. */
    static class Route {
        Op op;
        String collection;
        final Map<String, String> fields = new LinkedHashMap<>();
        final Set<String> keywords = new HashSet<>(Arrays.asList("param"));
        final Map<String, String> owner = new LinkedHashMap<>();
        final JsonObject defaults = new JsonObject();
        final Map<String, String> only = new LinkedHashMap<>();
        final Set<String> ignored = new HashSet<>(PAGING);
        String keyParam = "id";
        String keyField = "id";
        String mine;
        String unique;
        BiPredicate<JsonObject, Call> keepIf;
        boolean self;
        Function<Call, AppServer.Reply> rule;

        Route list(String c) { op = Op.LIST; collection = c; return this; }
        Route page(String c) { op = Op.PAGE; collection = c; return this; }
        Route first(String c) { op = Op.FIRST; collection = c; return this; }
        Route get(String c) { op = Op.GET; collection = c; return this; }
        Route add(String c) { op = Op.ADD; collection = c; return this; }
        Route update(String c) { op = Op.UPDATE; collection = c; return this; }
        Route delete(String c) { op = Op.DELETE; collection = c; return this; }
        Route rule(Function<Call, AppServer.Reply> r) { op = Op.RULE; rule = r; return this; }
        /** The request parameter names this field. */
        Route where(String param, String field) { fields.put(param, field); return this; }
        /** These parameters are search words over the text fields. */
        Route keyword(String... params) { keywords.addAll(Arrays.asList(params)); return this; }
        /** The object is the one whose field of the same name holds this parameter's value. */
        Route key(String param) { keyParam = param; keyField = param; return this; }
        /** The object is the one whose field holds this parameter's value. */
        Route key(String param, String field) { keyParam = param; keyField = field; return this; }
        /** Only the caller's objects: field holds the caller's user id (set on add). */
        Route mine(String field) { mine = field; return this; }
        /** The object is the caller's own user record when no key parameter is given. */
        Route self() { self = true; return this; }
        /** On add, copies a field of the caller's user record: field=userField. */
        Route owner(String field, String userField) { owner.put(field, userField); return this; }
        /** On add, the field's value when the request gives none. */
        Route set(String field, String value) { defaults.addProperty(field, value); return this; }
        /** Reads keep only the objects whose field holds this value. */
        Route only(String field, String value) { only.put(field, value); return this; }
        /** These parameters neither filter nor get stored. */
        Route ignore(String... params) { ignored.addAll(Arrays.asList(params)); return this; }
        /** On add, one object per value of this field: a second add saves over the first. */
        Route unique(String field) { unique = field; return this; }
        /** Reads keep only the objects this own rule keeps. */
        Route keepIf(BiPredicate<JsonObject, Call> test) { keepIf = test; return this; }
    }

    private static final Set<String> PAGING = new HashSet<>(Arrays.asList("pageNum", "pageSize"));

    private final Map<String, Route> table = new LinkedHashMap<>();
    private final Map<String, BiFunction<JsonObject, Call, JsonObject>> views = new LinkedHashMap<>();

    private Route route(String path) {
        Route route = new Route();
        table.put(path, route);
        return route;
    }

    Routes() {
        views.put("users", Routes::userView);
        views.put("projects", Routes::projectView);
        views.put("recruits", Routes::recruitView);
        views.put("videos", Routes::videoView);

        // login (net/api/login/LoginService)
        route("/hgzj-app/sendSmsIdentifyCode").rule(Routes::sendSmsCode);
        route("/hgzj-app/user/sendModifyPhoneSmsIdentifyCode").rule(Routes::sendSmsCode);
        route("/hgzj-app/login").rule(Routes::login);
        route("/hgzj-app/loginNew").rule(Routes::loginWithToken);
        route("/hgzj-app/user/modifyPhone").rule(Routes::modifyPhone);
        route("/hgzj-app/insertPushRegistrationId").update("users").self();
        route("/hgzj-app/logout").rule(Routes::logout);
        route("/hgzj-app/clearInfo").rule(Routes::clearInfo);

        // users and roles (api/ContractApi, camera/CameraApi)
        route("/hgzj-app/user/getUserInfo").get("users").key("phone").self();
        route("/hgzj-app/project/hasProject").get("users").self();
        route("/hgzj-app/worker/selectWorkerDetail").get("users").key("userId", "id");
        route("/hgzj-app/enterpriseContractParam/getEnterContractType").first("contractParams").mine("userId");
        route("/hgzj-app/enterpriseContract/getContractByUserId").first("contracts").mine("userId");
        route("/hgzj-app/enterpriseContract/downloadContract").rule(Routes::contractFile);
        route("/hgzj-app/user/registerUserInfo").rule(Routes::register);
        route("/hgzj-app/user/updateUserInfo").update("users").self().ignore("roleType"); // an edit keeps the role
        route("/hgzj-app/contact/getContactList").list("users");
        route("/hgzj-app/contact/addFriend").get("users").key("friendUserId", "id").ignore("userId");
        route("/hgzj-app/userNew/selectControRole").list("roles");
        route("/hgzj-app/dictionary/getDictionaryByCategoryCodeAndId").list("dictionary");
        route("/hgzj-app/tpLink/getRoleType").get("users").self();
        route("/hgzj-app/tpLink/searchRegionId").first("cameraRegions").mine("userId");
        route("/hgzj-app/tpLink/bindTpLink").add("cameraDevices").unique("devId").owner("userId", "id").owner("userName", "nickname").owner("deviceName", "nickname").owner("roleType", "roleType").owner("userCategory", "workCategory");
        route("/hgzj-app/tpLink/queryDeviceList").list("cameraDevices").ignore("managerId").keepIf(Routes::managedBy).where("category", "userCategory");
        route("/hgzj-app/tpLink/queryDeviceBackList").list("cameraDevices");
        route("/hgzj-app/tpLink/getMyDevice").first("cameraDevices").mine("userId");

        // projects (net/api/material/ProjectApi, api/payment/ProjectApi2, recruit, camera)
        route("/hgzj-app/materialApprove/selectProjectListByUserId").rule(Routes::myProjects);
        route("/hgzj-app/project/getProjectList").rule(Routes::myProjects);
        route("/hgzj-app/tpLink/searchParam").rule(Routes::myProjects);
        route("/hgzj-app/recruit/queryAllProject").list("projects");

        // home: banners, videos, tips, app versions, credits (net/home/VideoApi, net/video/VideoApi)
        route("/hgzj-app/banner/getBannerList").list("banners");
        route("/hgzj-app/trainVideo/getRecommendVideoList").list("videos").only("recommend", "1").only("status", "1");
        route("/hgzj-app/trainVideo/getVideoList").list("videos").where("typeId", "type").keyword("name").only("status", "1");
        route("/hgzj-app/trainVideo/getPageTrainVideoList").page("videos").where("typeId", "type").only("status", "1");
        route("/hgzj-app/trainVideo/selectTrainVideoListPageNew").rule(Routes::videosFrom);
        route("/hgzj-app/trainVideo/getTrainVideoType").rule(Routes::videoType);
        route("/hgzj-app/trainVideo/queryMyVideoList").list("videos").mine("userId").where("auditType", "status");
        route("/hgzj-app/trainVideo/pushVideo").add("videos").owner("userId", "id").owner("nickname", "nickname").owner("roleType", "roleType").set("recommend", "0").set("status", "0");
        route("/hgzj-app/trainVideo/getVideoDetail").get("videos").key("videoId", "id");
        route("/hgzj-app/trainVideo/getVideoTypeList").list("videoTypes");
        route("/hgzj-app/trainVideo/userLikes").rule(Routes::like);
        route("/hgzj-app/trainVideo/userWatch").rule(Routes::watch);
        route("/hgzj-app/trainVideoComment/getTrainVideoCommentList").list("videoComments");
        route("/hgzj-app/trainVideoComment/addTrainVideoComment").rule(Routes::comment);
        route("/hgzj-app/appInfo/getAppInfoNew").first("appVersions").ignore("version");
        route("/hgzj-app/appInfo/getTipsInfo").first("tips");
        route("/hgzj-app/credit/queryCreditList").rule(Routes::credits);
        route("/hgzj-app/credit/saveCredit").rule(MiscRules::saveCredit);

        // approvals: applications, approvers, approval records, lists (api/payment/ProjectApi2, net/api/material/MaterialApprovalService; rules in Approvals)
        route("/hgzj-app/approval/selectApprovalByTypeNew").rule(Approvals::approvers);
        route("/hgzj-app/userNew/informSend").rule(Approvals::inform);
        route("/hgzj-app/approval/selectApprovalListNew").rule(Approvals::list);
        route("/hgzj-app/approval/getCommentList").rule(Approvals::records);
        route("/hgzj-app/approval/selectApprovalProcessDetail").rule(Approvals::progress);
        route("/hgzj-app/projectApproval/approveApply").rule(Approvals::approve);
        route("/hgzj-app/approval/supplierPayApprove").rule(Approvals::approve);
        route("/hgzj-app/projectApproval/approveApplyAll").rule(Approvals::approveAll);
        route("/hgzj-app/approval/addComment").rule(Approvals::comment);
        route("/hgzj-app/approval/applySalary").rule(Approvals::applySalary);
        route("/hgzj-app/approval/selectSalaryApplyDetail").rule(Approvals::salaryDetail);
        route("/hgzj-app/projectApply/selectApplyDetail").rule(Approvals::applyDetail);
        route("/hgzj-app/projectPaymentApplyRecord/projectPaymentApply").rule(Approvals::applyPayment);
        route("/hgzj-app/projectBorrowApplyRecord/projectBorrowApply").rule(Approvals::applyBorrow);
        route("/hgzj-app/projectContractSealRecord/projectContractSealApply").rule(Approvals::applySeal);
        route("/hgzj-app/projectInvoiceApplyRecord/projectInvoiceApply").rule(Approvals::applyInvoice);
        route("/hgzj-app/projectTaxationApplyRecord/projectTaxationApply").rule(Approvals::applyTaxation);
        route("/hgzj-app/projectPaymentApplyRecord/queryProjectPaymentApplyDetail").rule(Approvals::detail);
        route("/hgzj-app/projectBorrowApplyRecord/queryProjectBorrowApplyDetail").rule(Approvals::detail);
        route("/hgzj-app/projectContractSealRecord/queryProjectContractSealDetail").rule(Approvals::detail);
        route("/hgzj-app/projectInvoiceApplyRecord/queryProjectInvoiceApplyDetail").rule(Approvals::detail);
        route("/hgzj-app/projectTaxationApplyRecord/queryProjectTaxationApplyDetail").rule(Approvals::detail);
        route("/hgzj-app/approval/selectPayApplyDetail").rule(Approvals::detail);
        route("/hgzj-app/projectTask/constructTask").rule(Approvals::applyDayWork);
        route("/hgzj-app/projectTaskDetail/checkTask").add("taskChecks");
        route("/hgzj-app/projectHouseType/selectProjectHouseTypeDetail").get("houseTypes").key("houseTypeId", "id");
        route("/hgzj-app/salaryApply/selectManagerPersonByProjectId").rule(Approvals::projectManagers);
        route("/hgzj-app/salaryApply/selectManagerBusiness").rule(Approvals::managers);
        route("/hgzj-app/salaryApply/selectProjectManager").rule(Approvals::managers);
        route("/hgzj-app/salaryApply/selectRegionalManager").rule(Approvals::managers);
        route("/hgzj-app/salaryApply/selectManagerFinance").rule(Approvals::managers);
        route("/hgzj-app/salaryApply/submitSalaryApply").rule(Approvals::submitSalary);
        route("/hgzj-app/salaryApply/selectPerson").rule(Approvals::workers);
        route("/hgzj-app/projectBorrowApplyRecord/isHaveKS").rule(Approvals::quickPayment);

        // recruiting (recruit/RecruitService)
        route("/hgzj-app/recruit/queryRecruitInfo").rule(Routes::latestRecruit);
        route("/hgzj-app/recruit/queryRecruitDetail").get("recruits");
        route("/hgzj-app/recruit/queryMyRecruitList").rule(Routes::myRecruits);
        route("/hgzj-app/recruit/queryRecruitList").list("recruits").keyword("content", "workCategory");
        route("/hgzj-app/recruit/saveRecruit").add("recruits").owner("userId", "id").owner("userName", "nickname").set("publicStatus", "1");
        route("/hgzj-app/recruit/deleteRecruit").rule(Routes::endRecruit);

        // free with the table: bank cards, points products, project materials
        route("/hgzj-app/userBankCard/getUserBankCardList").list("bankCards").mine("userId");
        route("/hgzj-app/userBankCard/addUserBankCard").add("bankCards").mine("userId");
        route("/hgzj-app/userBankCard/updateUserBankCard").update("bankCards");
        route("/hgzj-app/credit/queryCreditProductDetail").rule(MiscRules::productDetail);
        route("/hgzj-app/projectMaterial/selectProjectMaterialList").list("materials");

        // attendance, leave, rules, workers, day notes (attendance/AttendanceApi, rule/RuleApi, api/payment/ProjectApi2, net/salary/SalaryApi)
        route("/hgzj-app/projectUserLeave/addProjectUserLeave").rule(Routes::addLeave);
        route("/hgzj-app/projectUserLeave/getProjectUserLeaveByUserId").list("leaves").mine("userId");
        route("/hgzj-app/projectUserLeave/getProjectUserLeaveByProjectId").list("leaves").only("approvalState", "1");
        route("/hgzj-app/projectUserLeave/getAuditProjectUserLeaveList").rule(Routes::reviewedLeaves);
        route("/hgzj-app/projectUserLeave/updateProjectUserLeaveState").update("leaves");
        route("/hgzj-app/projectAttendanceCardRule/getProjectAttendanceCardRuleList").rule(Routes::attendanceRule);
        route("/hgzj-app/projectAttendanceCardRule/addProjectAttendanceCardRule").rule(Routes::saveAttendanceRule);
        route("/hgzj-app/projectAttendanceCardRecord/getProjectAttendanceCardList").rule(Routes::dayCards);
        route("/hgzj-app/projectAttendanceCardRecord/checkCard").rule(Routes::checkCard);
        route("/hgzj-app/projectAttendanceCardRecord/addProjectAttendanceCard").rule(Routes::addCard);
        route("/hgzj-app/projectAttendanceCardOvertimeRecord/addProjectAttendanceCardOvertimeRecord").rule(Routes::addCard);
        route("/hgzj-app/projectAttendanceCardRecord/validateFaceImageNew").rule(Routes::checkFace);
        route("/hgzj-app/projectAttendanceCardRecordDailyStatistics/getProjectAttendanceCardRecordState").rule(Routes::calendarStates);
        route("/hgzj-app/projectAttendanceCardRecordDailyStatistics/getProjectAttendanceCardRecordByDate").rule(Routes::dayTotals);
        route("/hgzj-app/projectAttendanceCardRecordDailyStatistics/queryProjectAttendanceCardRecordByDate").rule(Routes::dayPunches);
        route("/hgzj-app/projectAttendanceCardRecordDailyStatistics/getUserInfoByNameOrCategory").rule(Routes::monthPeople);
        route("/hgzj-app/projectAttendanceCardRecordDailyStatistics/queryCardRecordList").rule(Routes::personMonth);
        route("/hgzj-app/projectPatrolRecord/saveProjectPatrolRecord").add("patrolRecords").mine("userId").owner("userName", "nickname");
        route("/hgzj-app/projectPatrolRecord/selectProjectPatrolRecordList").rule(Routes::patrolRecords);
        route("/hgzj-app/projectPatrolRecord/selectProjectPatrolList").rule(Routes::patrolPoints);
        route("/hgzj-app/projectDailyReport/getProjectDailyReportList").list("dayNotes");
        route("/hgzj-app/projectDailyReport/addProjectDailyReport").add("dayNotes").where("date", "constructionDate").mine("userId");
        route("/hgzj-app/projectUserSalarySet/getProjectUserList").rule(Routes::projectWorkers);
        route("/hgzj-app/projectUserSalarySet/getProjectManagerUserList").rule(Routes::projectWorkers);
        route("/hgzj-app/projectUserSalarySet/getProjectUserListByPhoneOrNickname").rule(Routes::searchWorkers);
        route("/hgzj-app/projectUserSalarySet/addProjectUser").rule(Routes::addProjectUser);
        route("/hgzj-app/projectUserSalarySet/updateProjectUser").update("projectUsers").where("isManager", "leader");
        route("/hgzj-app/projectManagerUserRel/addProjectManagerUserRel").rule(Routes::addProjectManager);
        route("/hgzj-app/projectUserRel/delProjectUserRel").rule(Routes::removeProjectUser);
        route("/hgzj-app/projectUserRel/checkIsDelete").rule(Routes::projectWorker);
        route("/hgzj-app/projectApplication/addProjectApplication").add("projectApplications");
        route("/hgzj-app/projectApplication/queryProjectApplicationList").rule(Routes::applicants);
        route("/hgzj-app/projectIncomeDetailRecordDailyStatistics/getProjectIncomeDetailRecordDailyStatistics").rule(Routes::dayWork);
        route("/hgzj-app/projectDic/queryProjectDicList").rule(Routes::procedureList);

        // quality problems and house grids (api/payment/ProjectApi2: projectProblem, projectFloor, projectHouse)
        route("/hgzj-app/projectFloor/selectProjectFloorDicList").list("floors");
        route("/hgzj-app/projectFloorNum/selectProjectFloorNumDicList").list("floorNums");
        route("/hgzj-app/projectHouse/selectProjectHouseList").list("houses");
        route("/hgzj-app/projectProblem/selectProjectProblemCheckList").rule(Routes::houseRows);
        route("/hgzj-app/projectAcceptance/selectProjectScheduleList").rule(Routes::houseRows);
        route("/hgzj-app/projectProblem/saveProjectProblem").add("problems").set("status", "0").set("imageUrl", "").set("videoUrl", "");
        route("/hgzj-app/projectProblem/selectProjectProblemListByParam").list("problems");
        route("/hgzj-app/projectProblem/selectUserProblemList").list("problems").where("userId", "fixUserId");
        route("/hgzj-app/projectProblem/selectProjectProblemDetail").rule(Routes::problemDetail);
        route("/hgzj-app/projectProblem/saveProjectProblemCheck").rule(Routes::rectifyProblem);
        route("/hgzj-app/projectProblem/checkProjectProblem").rule(Routes::verifyProblem);
        route("/hgzj-app/projectProblem/selectUserInfoByParam").rule(Routes::problemWorkers);
        route("/hgzj-app/projectProblem/getProjectTypes").rule(Routes::problemHouseTypes);
        route("/hgzj-app/projectProblem/getQuestionTypes").rule(Routes::problemsOfHouseType);

        // income, bank cards, points shop, votes, repairs, real name (api/ContractApi, credit/CreditApi, vote/VoteApi, api/payment/ProjectApi2; rules in MiscRules)
        route("/hgzj-app/projectIncomeDetailRecordMonthlyStatistics/getProjectIncomeYearStatisticsList").rule(MiscRules::yearIncome);
        route("/hgzj-app/projectIncomeDetailRecordDailyStatistics/getProjectIncomeDetailList").rule(MiscRules::monthIncome);
        route("/hgzj-app/userBankCard/recognizeBankCard").rule(MiscRules::recognizeBankCard);
        route("/hgzj-app/credit/queryCreditIndex").rule(MiscRules::creditIndex);
        route("/hgzj-app/credit/exchangeProduct").rule(MiscRules::exchange);
        route("/hgzj-app/scheme/querySchemeByUser").rule(MiscRules::schemes);
        route("/hgzj-app/scheme/querySchemeUserList").rule(MiscRules::schemeUsers);
        route("/hgzj-app/scheme/querySchemeUserDetail").rule(MiscRules::schemeItems);
        route("/hgzj-app/scheme/addVote").rule(MiscRules::addVote);
        route("/hgzj-app/scheme/voteDetail").rule(MiscRules::voteDetail);
        route("/hgzj-app/scheme/queryVoteList").rule(MiscRules::myVotes);
        route("/hgzj-app/scheme/queryVotePassivityList").rule(MiscRules::votesOnMe);
        route("/hgzj-app/scheme/queryWinRecordList").rule(MiscRules::wins);
        route("/hgzj-app/owner/selectCommunityList").rule(MiscRules::communities);
        route("/hgzj-app/owner/saveOwnerRepair").add("ownerRepairs").mine("userId").set("status", "0").set("starJson", "服务态度-0,维修质量-0,响应速度-0");
        route("/hgzj-app/owner/selectOwnerRepairServiceListByParam").list("ownerRepairs").mine("userId");
        route("/hgzj-app/owner/checkOwnerService").rule(MiscRules::rateRepair);
        route("/hgzj-app/owner/selectConstructOwnerServiceList").list("ownerRepairs").mine("constructUserId"); // those arranged to the caller
        route("/hgzj-app/userRealNameAuthentication/addUserRealNameAuthentication").rule(MiscRules::realName);
        route("/idcard/ocr").rule(IdCards::ocr);

        // procedure acceptance of a house (api/payment/ProjectApi2: projectAcceptance*): status 0 未开始, 1 验收中, 2 待检测, 3 待整改, 4 待核验, 5 已交付 (as HouseProressFragment opens them)
        route("/hgzj-app/projectAcceptance/selectHouseScheduleList").rule(Routes::houseSchedule);
        route("/hgzj-app/projectAcceptance/selectProjectScheduleDic").rule(Routes::houseScheduleItem);
        route("/hgzj-app/projectAcceptance/selectCheckContent").rule(Routes::acceptanceContent);
        route("/hgzj-app/projectAcceptance/insertProjectAcceptance").rule(Routes::accept);
        route("/hgzj-app/projectAcceptanceCheck/insertProjectAcceptanceCheck").rule(Routes::acceptanceCheck);
        route("/hgzj-app/projectAcceptanceFix/insertProjectAcceptanceFix").rule(Routes::acceptanceFix);
        route("/hgzj-app/projectAcceptance/selectAcceptanceDetail").rule(Routes::acceptanceDetail);
        route("/hgzj-app/projectAcceptance/selectManagerUserInfoList").rule(Routes::projectWorkers);

        // construction day tasks and the workers' replies (api/payment/ProjectApi2: projectTask, projectTaskAnswer); day tasks live in workTasks (read by dayWork)
        route("/hgzj-app/projectTask/addProjectConstructionUserWorkTask").rule(Routes::addWorkTask);
        route("/hgzj-app/projectTask/getLastProjectConstructionDetail").rule(Routes::lastWorkTask);
        route("/hgzj-app/projectTask/updateProjectTask").rule(Routes::updateWorkTask);
        route("/hgzj-app/projectTask/deleteTask").delete("workTasks").key("taskId", "id");
        route("/hgzj-app/projectConstructionUserWorkTask/getProjectExtensions").rule(Routes::workTaskFiles);
        route("/hgzj-app/projectHouse/selectProjectHouseConstructByHouseId").rule(Routes::procedureList);
        route("/hgzj-app/projectConstructionRemark/addProjectConstructionRemark").add("workRemarks");
        route("/hgzj-app/projectTask/getProjectConstructionList").rule(Routes::constructionBoard);
        route("/hgzj-app/projectTask/getProjectConstructionListNew").rule(Routes::constructionBoard);
        route("/hgzj-app/projectTask/getProjectConstructionDetail").rule(Routes::personDay);
        route("/hgzj-app/projectTask/addTeamWorkTask").rule(Routes::addTeamTask);
        route("/hgzj-app/projectTask/getTeamTaskDetail").rule(Routes::teamTaskDay);
        route("/hgzj-app/projectTask/getProjectTeamExtensions").rule(Routes::teamTaskFiles);
        route("/hgzj-app/projectTask/addProjectConstructionTeamWorkTask").rule(Routes::handOutTeamTask);
        route("/hgzj-app/projectTask/selectUserInfoByParam").rule(Routes::problemWorkers);
        route("/hgzj-app/projectTaskAnswer/addProjectTaskAnswer").add("taskAnswers").mine("userId");
        route("/hgzj-app/projectTaskAnswer/updateProjectTaskAnswer").update("taskAnswers").key("taskId");
        route("/hgzj-app/projectTaskAnswer/queryProjectTaskAnswerDetail").rule(Routes::taskAnswer);
        route("/hgzj-app/projectTask/getMonthProjectConstructionList").rule(Routes::monthPeople);
        route("/hgzj-app/projectTask/getMonthProjectConstructionDetail").rule(Routes::workMonth);
        // a worker's overtime task of a day lives in overtimeTasks
        route("/hgzj-app/projectTask/addProjectConstructionUserWorkOvertimeTask").rule(Routes::addOvertimeTask);
        route("/hgzj-app/projectTask/deleteOverTask").delete("overtimeTasks").key("taskId", "id");
        route("/hgzj-app/projectTask/constructOverTask").rule(Routes::checkOvertimeTask);

        // uploads (api/upload/UploadApi and the uploadFile of other APIs)
        route("/hgzj-app/common/upload/uploadFile").rule(Routes::upload);
        route("/hgzj-app/common/upload/uploadVideo").rule(Routes::uploadVideo);
        route("/hgzj-app/common/upload/uploads").rule(Routes::upload);
        route("/hgzj-app/common/upload/uploadFiles").rule(Routes::uploadAll);

        // material applications (ui/material) and things lending (projectmanger/things): server.Materials
        route("/hgzj-app/materialApply/saveMaterialApplyNew").rule(Materials::save);
        route("/hgzj-app/materialApprove/selectApplyMateDetail").rule(Materials::detail);
        route("/hgzj-app/materialApprove/selectApplyMateDetailNew").rule(Materials::detail);
        route("/hgzj-app/materialApprove/approveMaterialApply").rule(Approvals::approve);
        route("/hgzj-app/materialApprove/acceptMaterialApply").rule(Materials::accept);
        route("/hgzj-app/materialApprove/stopMaterialApply").rule(Materials::stop);
        route("/hgzj-app/materialApprove/selectSupplierApproveDetail").rule(Materials::supplierDetail);
        route("/hgzj-app/materialApply/selectProjectMaterialCheckList").rule(Materials::projectList);
        route("/hgzj-app/projectMaterial/selectHouseListByParam").rule(Materials::rooms);
        route("/hgzj-app/supplies/searchThings").list("things").keyword("param");
        route("/hgzj-app/supplies/submitApply").rule(Materials::lend);
        route("/hgzj-app/materialApprove/selectApprovePageList").rule(Materials::lendings);
        route("/hgzj-app/supplies/getApproveInfo").rule(Materials::lendingApproval);
        route("/hgzj-app/supplies/getThingsList").rule(Materials::lendingThings);
        route("/hgzj-app/supplies/approveThings").rule(Materials::approveLending);
        route("/hgzj-app/supplies/getThingsOrderList").rule(Materials::lentThings);
        route("/hgzj-app/supplies/submitReturn").rule(Materials::giveBack);
        route("/hgzj-app/supplies/getBackDetail").rule(Materials::backDetail);
        route("/hgzj-app/supplies/approveBack").rule(Materials::approveBack);
        route("/hgzj-app/supplies/getSuppliesUseInfo").rule(Materials::useInfo);
        // contracts (ui/contract)
        route("/hgzj-app/enterpriseContractParam/addEnterpriseContractParamA").rule(Routes::sendContractTerms);
        route("/hgzj-app/enterpriseContractParam/addEnterpriseContractParamB").rule(Routes::completeContractTerms);
        route("/esign/sign").rule(Routes::signContract);
        route("/hgzj-app/enterpriseContractParam/getEnterContractPerson").list("users").keyword("param");
        route("/hgzj-app/enterpriseContractInfo/addEnterpriseContractInfoNew").add("contractInfos").owner("createUserId", "id");
        route("/hgzj-app/enterpriseContract/getEnterpriseContractList").list("contracts").keyword("param");
        route("/hgzj-app/enterpriseContract/getNoSignContractList").rule(Routes::uncontractedWorkers);
        route("/hgzj-app/contractProcess/selectContractProcessList").rule(Routes::contractProcesses);
    }

    AppServer.Reply answer(Call call) {
        Route route = table.get(call.path);
        if (route == null) {
            System.out.println("[server] no route for " + call.path);
            return new AppServer.Reply(404, "接口不存在: " + call.path, null);
        }
        switch (route.op) {
            case RULE:
                return route.rule.apply(call);
            case LIST: {
                List<JsonObject> found = find(route, call);
                int[] page = paging(call, found.size());
                return AppServer.Reply.ok(Store.array(page == null ? found : found.subList(page[2], page[3])));
            }
            case PAGE: {
                List<JsonObject> found = find(route, call);
                int[] page = paging(call, found.size());
                if (page == null) {
                    page = new int[]{1, Math.max(1, found.size()), 0, found.size()};
                }
                JsonObject result = new JsonObject();
                result.add("list", Store.array(found.subList(page[2], page[3])));
                result.addProperty("total", found.size());
                result.addProperty("pageNum", page[0]);
                result.addProperty("pageSize", page[1]);
                result.addProperty("pages", (found.size() + page[1] - 1) / page[1]);
                result.addProperty("hasNextPage", page[3] < found.size());
                return AppServer.Reply.ok(result);
            }
            case FIRST: {
                List<JsonObject> found = find(route, call);
                if (found.isEmpty()) {
                    throw new Call.Failure(20002, "暂无数据");
                }
                return AppServer.Reply.ok(found.get(0));
            }
            case GET:
                return AppServer.Reply.ok(view(route, call, keyed(route, call)));
            case ADD: {
                String key = call.param(route.keyParam);
                JsonObject values = values(route, call);
                values.addProperty("updateTime", now());
                if (key != null) {
                    return AppServer.Reply.ok(view(route, call, call.store.update(route.collection, keyed(route, call).get("id").getAsString(), values)));
                }
                for (Map.Entry<String, String> entry : route.owner.entrySet()) {
                    if (call.user().has(entry.getValue())) {
                        values.add(entry.getKey(), call.user().get(entry.getValue()));
                    }
                }
                if (route.mine != null) {
                    values.addProperty(route.mine, call.userId());
                }
                for (Map.Entry<String, JsonElement> entry : route.defaults.entrySet()) {
                    if (!values.has(entry.getKey())) {
                        values.add(entry.getKey(), entry.getValue());
                    }
                }
                values.addProperty("createTime", now());
                JsonObject same = route.unique == null ? null : call.store.first(route.collection, route.unique, Store.text(values, route.unique));
                if (same != null) {
                    return AppServer.Reply.ok(view(route, call, call.store.update(route.collection, Store.text(same, "id"), values)));
                }
                return AppServer.Reply.ok(view(route, call, call.store.add(route.collection, values)));
            }
            case UPDATE: {
                JsonObject found = keyed(route, call);
                JsonObject values = values(route, call);
                values.remove(route.keyParam);
                return AppServer.Reply.ok(view(route, call, call.store.update(route.collection, Store.text(found, "id"), values)));
            }
            case DELETE: {
                JsonObject found = keyed(route, call);
                call.store.delete(route.collection, Store.text(found, "id"));
                return AppServer.Reply.ok(found);
            }
        }
        throw new IllegalStateException(route.op.toString());
    }

    /** The objects (as viewed) that the request's parameters and the route's only() values select. */
    private List<JsonObject> find(Route route, Call call) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject object : call.store.list(route.collection)) {
            all.add(view(route, call, object));
        }
        List<String> words = new ArrayList<>();
        Map<String, String> equal = new LinkedHashMap<>(route.only);
        for (Map.Entry<String, String> entry : call.params.entrySet()) {
            String value = entry.getValue();
            if (value == null || value.isEmpty() || route.ignored.contains(entry.getKey())) {
                continue;
            }
            if (route.keywords.contains(entry.getKey())) {
                words.add(value);
                continue;
            }
            String field = route.fields.getOrDefault(entry.getKey(), entry.getKey());
            for (JsonObject object : all) {
                if (object.has(field)) {
                    equal.put(field, value);
                    break;
                }
            }
        }
        if (route.mine != null) {
            equal.put(route.mine, call.userId());
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject object : all) {
            boolean keep = true;
            for (Map.Entry<String, String> entry : equal.entrySet()) {
                keep &= entry.getValue().equals(Store.text(object, entry.getKey()));
            }
            for (String word : words) {
                keep &= containsText(object, word);
            }
            keep &= route.keepIf == null || route.keepIf.test(object, call);
            if (keep) {
                found.add(object);
            }
        }
        return found;
    }

    private static boolean containsText(JsonObject object, String word) {
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (entry.getValue().isJsonPrimitive() && entry.getValue().getAsString().contains(word)) {
                return true;
            }
        }
        return false;
    }

    /** {pageNum, pageSize, from, to}, or null when the request asks for no page. */
    private static int[] paging(Call call, int total) {
        String num = call.param("pageNum");
        String size = call.param("pageSize");
        if (num == null || size == null) {
            return null;
        }
        int pageNum = Math.max(1, Integer.parseInt(num));
        int pageSize = Math.max(1, Integer.parseInt(size));
        int from = Math.min(total, (pageNum - 1) * pageSize);
        return new int[]{pageNum, pageSize, from, Math.min(total, from + pageSize)};
    }

    private static JsonObject keyed(Route route, Call call) {
        String key = call.param(route.keyParam);
        JsonObject found;
        if (key == null && route.self) {
            found = call.user();
        } else if (key == null) {
            throw new Call.Failure(20001, "缺少参数 " + route.keyParam);
        } else {
            found = call.store.first(route.collection, route.keyField, key);
        }
        if (found == null) {
            throw new Call.Failure(20002, "数据不存在");
        }
        return found;
    }

    /** The request's non-empty parameters as fields of an object. */
    private static JsonObject values(Route route, Call call) {
        JsonObject values = new JsonObject();
        for (Map.Entry<String, String> entry : call.params.entrySet()) {
            if (!entry.getValue().isEmpty() && !route.ignored.contains(entry.getKey())) {
                values.addProperty(route.fields.getOrDefault(entry.getKey(), entry.getKey()), entry.getValue());
            }
        }
        return values;
    }

    private JsonObject view(Route route, Call call, JsonObject object) {
        BiFunction<JsonObject, Call, JsonObject> view = views.get(route.collection);
        return view == null ? object : view.apply(object, call);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    // ---------------------------------------------------------------- views

    /** A user as LoginBean reads it: its record plus projectCount. */
    static JsonObject userView(JsonObject user, Call call) {
        user.addProperty("projectCount", projectsOf(call, Store.text(user, "id")).size());
        return user;
    }

    /** A project as TotalProjectIdBean/ProjectBean read it: projectId and its leaderList. */
    static JsonObject projectView(JsonObject project, Call call) {
        project.add("projectId", project.get("id"));
        JsonArray leaders = new JsonArray();
        for (JsonObject member : call.store.list("projectUsers", m -> Store.text(project, "id").equals(Store.text(m, "projectId")))) {
            JsonObject user = call.store.get("users", Store.text(member, "userId"));
            if (user != null && "1".equals(Store.text(member, "leader"))) {
                JsonObject leader = new JsonObject();
                leader.add("id", user.get("id"));
                leader.add("nickname", user.get("nickname"));
                leaders.add(leader);
            }
        }
        project.add("leaderList", leaders);
        project.addProperty("ruleCount", call.store.list("attendanceRules", r -> Store.text(project, "id").equals(Store.text(r, "projectId"))).size());
        return project;
    }

    /** A video with isLike for the caller (1 liked, 0 not), strCreateTime, the day of createTime, and trainVideoId (the mine list opens it by that). */
    static JsonObject videoView(JsonObject video, Call call) {
        video.add("trainVideoId", video.get("id"));
        String created = Store.text(video, "createTime");
        if (!video.has("strCreateTime") && created != null && created.length() >= 10) {
            video.addProperty("strCreateTime", created.substring(0, 10));
        }
        String videoId = Store.text(video, "id");
        String userId = call.user == null ? null : Store.text(call.user, "id");
        video.addProperty("isLike", call.store.list("videoLikes", l -> videoId.equals(Store.text(l, "videoId"))
                && userId != null && userId.equals(Store.text(l, "userId"))).isEmpty() ? 0 : 1);
        return video;
    }

    /** A recruit with its project's name, area and position ("lat,lng"), and its share page. */
    static JsonObject recruitView(JsonObject recruit, Call call) {
        JsonObject project = call.store.get("projects", Store.text(recruit, "projectId"));
        if (project != null) {
            for (String field : new String[]{"projectName", "projectArea", "projectPosition", "projectPositionName"}) {
                if (project.has(field)) {
                    recruit.add(field, project.get(field));
                }
            }
        }
        recruit.addProperty("shareUrl", call.server.getBaseUrl() + "/static/h5/recruit.html?id=" + Store.text(recruit, "id"));
        return recruit;
    }

    static List<JsonObject> projectsOf(Call call, String userId) {
        List<JsonObject> projects = new ArrayList<>();
        for (JsonObject member : call.store.list("projectUsers", m -> userId != null && userId.equals(Store.text(m, "userId")))) {
            JsonObject project = call.store.get("projects", Store.text(member, "projectId"));
            if (project != null) {
                projects.add(projectView(project, call));
            }
        }
        return projects;
    }

    // ---------------------------------------------------------------- rules

    /**
     * Whether the request's managerId (none: anyone) looks after the camera: he bound it, it is in
     * a camera region of his (a team leader's, where his workers bind theirs), or he manages its
     * project.
     */
    static boolean managedBy(JsonObject camera, Call call) {
        String managerId = call.param("managerId");
        return managerId == null || managerId.isEmpty() || managerId.equals(Store.text(camera, "userId"))
                || !call.store.list("cameraRegions", r -> managerId.equals(Store.text(r, "userId"))
                        && Objects.equals(Store.text(r, "regionId"), Store.text(camera, "regionId"))).isEmpty()
                || !call.store.list("projectUsers", m -> managerId.equals(Store.text(m, "userId")) && "1".equals(Store.text(m, "leader"))
                        && Objects.equals(Store.text(m, "projectId"), Store.text(camera, "projectId"))).isEmpty();
    }

    static AppServer.Reply myProjects(Call call) {
        return AppServer.Reply.ok(Store.array(projectsOf(call, call.userId())));
    }

    /** The newest recruit for the home card; id "0" tells the app there is none. */
    static AppServer.Reply latestRecruit(Call call) {
        List<JsonObject> recruits = call.store.list("recruits");
        if (recruits.isEmpty()) {
            JsonObject none = new JsonObject();
            none.addProperty("id", "0");
            none.addProperty("projectArea", "");
            return AppServer.Reply.ok(none);
        }
        return AppServer.Reply.ok(recruitView(recruits.get(0), call));
    }

    /** The caller's recruits; queryType 1 all, 2 still hiring (publicStatus 1), 3 filled (0). */
    static AppServer.Reply myRecruits(Call call) {
        String userId = call.userId();
        String type = call.param("queryType");
        String status = "2".equals(type) ? "1" : "3".equals(type) ? "0" : null;
        JsonArray result = new JsonArray();
        for (JsonObject recruit : call.store.list("recruits", r -> userId.equals(Store.text(r, "userId"))
                && (status == null || status.equals(Store.text(r, "publicStatus"))))) {
            result.add(recruitView(recruit, call));
        }
        return AppServer.Reply.ok(result);
    }

    /** type 1 deletes the recruit, type 2 stops hiring (publicStatus 0, "已招满"). */
    static AppServer.Reply endRecruit(Call call) {
        String id = call.required("id");
        JsonObject recruit = call.store.get("recruits", id);
        if (recruit == null) {
            throw new Call.Failure(20002, "招工信息不存在");
        }
        if ("2".equals(call.param("type"))) {
            JsonObject values = new JsonObject();
            values.addProperty("publicStatus", "0");
            return AppServer.Reply.ok(recruitView(call.store.update("recruits", id, values), call));
        }
        call.store.delete("recruits", id);
        return AppServer.Reply.ok(recruit);
    }

    static AppServer.Reply sendSmsCode(Call call) {
        call.server.sendSmsCode(call.required("phone"));
        return AppServer.Reply.ok(new JsonObject());
    }

    /**
     * 200 with the user and a new token; for a phone with no finished registration the app opens
     * the profile form: 201 when the phone was unknown (a bare record is created now), 203 when
     * the record exists but its profile (nickname, role) was never filled in.
     */
    static AppServer.Reply login(Call call) {
        String phone = call.required("phone");
        if (!call.server.checkSmsCode(phone, call.param("identifyCode"))) {
            throw new Call.Failure(20005, "验证码错误");
        }
        return loginPhone(call, phone);
    }

    /** The one-key login token stands for the phone number the operator vouches for. */
    static AppServer.Reply loginWithToken(Call call) {
        String phone = call.required("loginToken");
        if (!phone.matches("1\\d{10}")) {
            throw new Call.Failure(20005, "一键登录失败");
        }
        return loginPhone(call, phone);
    }

    private static AppServer.Reply loginPhone(Call call, String phone) {
        JsonObject user = call.store.first("users", "phone", phone);
        if (user == null) {
            JsonObject bare = new JsonObject();
            bare.addProperty("phone", phone);
            bare.addProperty("createTime", now());
            return new AppServer.Reply(201, "", call.store.add("users", bare));
        }
        if (!user.has("nickname") || !user.has("roleType")) {
            return new AppServer.Reply(203, "", user);
        }
        user.addProperty("token", call.server.issueToken(Store.text(user, "id")));
        return AppServer.Reply.ok(userView(user, call));
    }

    /** Fills in the profile of the phone's user (new or unfinished) and logs it in. */
    static AppServer.Reply register(Call call) {
        String phone = call.required("phone");
        JsonObject user = call.store.first("users", "phone", phone);
        if (user == null) {
            JsonObject bare = new JsonObject();
            bare.addProperty("phone", phone);
            bare.addProperty("createTime", now());
            user = call.store.add("users", bare);
        }
        JsonObject values = new JsonObject();
        for (Map.Entry<String, String> entry : call.params.entrySet()) {
            if (!entry.getValue().isEmpty()) {
                values.addProperty(entry.getKey(), entry.getValue());
            }
        }
        user = call.store.update("users", Store.text(user, "id"), values);
        user.addProperty("token", call.server.issueToken(Store.text(user, "id")));
        return AppServer.Reply.ok(userView(user, call));
    }

    static AppServer.Reply modifyPhone(Call call) {
        String newPhone = call.required("newPhone");
        if (!call.server.checkSmsCode(newPhone, call.param("identifyCode"))) {
            throw new Call.Failure(20005, "验证码错误");
        }
        if (call.store.first("users", "phone", newPhone) != null) {
            throw new Call.Failure(20003, "该手机号已注册");
        }
        String oldPhone = call.param("oldPhone");
        JsonObject user = call.user != null ? call.user : call.store.first("users", "phone", oldPhone);
        if (user == null || (oldPhone != null && !oldPhone.equals(Store.text(user, "phone")))) {
            throw new Call.Failure(20005, "原手机号不符");
        }
        JsonObject values = new JsonObject();
        values.addProperty("phone", newPhone);
        return AppServer.Reply.ok(userView(call.store.update("users", Store.text(user, "id"), values), call));
    }

    static AppServer.Reply logout(Call call) {
        call.server.dropToken(call.token);
        return AppServer.Reply.ok(new JsonObject());
    }

    /** A contract by contractId; without one, the caller's newest, as getContractByUserId answers it (the mine page asks so). */
    static AppServer.Reply contractFile(Call call) {
        String contractId = call.param("contractId");
        List<JsonObject> mine = call.store.list("contracts", c -> call.userId().equals(Store.text(c, "userId")));
        JsonObject contract = contractId == null
                ? (mine.isEmpty() ? null : mine.get(0))
                : call.store.get("contracts", contractId);
        if (contract == null) {
            throw new Call.Failure(20002, "暂无合同");
        }
        return AppServer.Reply.ok(contract);
    }

    /**
     * A contract sent to a worker (phone is the worker's): its terms are filed under the worker,
     * whose contract type (2 company, 3 team) then asks him for party B's details.
     */
    static AppServer.Reply sendContractTerms(Call call) {
        JsonObject worker = call.store.first("users", "phone", call.required("phone"));
        if (worker == null) {
            throw new Call.Failure(20002, "用户不存在");
        }
        JsonObject terms = values(new Route(), call);
        terms.add("userId", worker.get("id"));
        terms.addProperty("senderId", call.userId());
        terms.addProperty("createTime", now());
        return AppServer.Reply.ok(call.store.add("contractParams", terms));
    }

    /**
     * Party B's details from the worker: his newest terms are complete (type 1) and his contract
     * is drawn up, unsigned (signStatus 0), with the e-sign stand-in's page as its signUrl.
     */
    static AppServer.Reply completeContractTerms(Call call) {
        List<JsonObject> sent = call.store.list("contractParams", p -> call.userId().equals(Store.text(p, "userId")));
        if (sent.isEmpty()) {
            throw new Call.Failure(20002, "暂无合同");
        }
        JsonObject contract = new JsonObject();
        contract.addProperty("userId", call.userId());
        contract.add("phone", call.user().get("phone"));
        contract.add("userRealName", call.user().get("realName"));
        contract.add("workCategory", call.user().get("workCategory"));
        contract.add("type", sent.get(0).get("type"));
        contract.add("paramId", sent.get(0).get("id"));
        // filed under the worker's project that the sender is in, with his employment there
        String senderId = Store.text(sent.get(0), "senderId");
        for (JsonObject member : call.store.list("projectUsers", m -> call.userId().equals(Store.text(m, "userId"))
                && !call.store.list("projectUsers", s -> senderId.equals(Store.text(s, "userId")) && Store.text(m, "projectId").equals(Store.text(s, "projectId"))).isEmpty())) {
            JsonObject project = call.store.get("projects", Store.text(member, "projectId"));
            JsonObject enterprise = call.store.get("enterprises", Store.text(project, "enterpriseId"));
            contract.add("projectId", member.get("projectId"));
            contract.add("employmentType", member.get("employmentType"));
            contract.add("enterpriseName", enterprise == null ? null : enterprise.get("enterpriseName"));
            break;
        }
        contract.addProperty("signStatus", 0);
        contract.addProperty("createTime", now());
        String id = Store.text(call.store.add("contracts", contract), "id");
        JsonObject links = new JsonObject();
        links.addProperty("contractId", Integer.parseInt(id));
        links.addProperty("signUrl", call.server.getBaseUrl() + "/esign/sign?contractId=" + id);
        JsonObject terms = values(new Route(), call);
        terms.addProperty("type", 1);
        call.store.update("contractParams", Store.text(sent.get(0), "id"), terms);
        return AppServer.Reply.ok(call.store.update("contracts", id, links));
    }

    /**
     * The e-sign stand-in's page, a contract's signUrl: opening it signs the contract
     * (signStatus 1) and files the signed copy, a page of its terms, as contractFileUrl.
     */
    static AppServer.Reply signContract(Call call) {
        JsonObject contract = call.store.get("contracts", call.required("contractId"));
        if (contract == null) {
            throw new Call.Failure(20002, "暂无合同");
        }
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body><h1>合同</h1>");
        for (Map.Entry<String, JsonElement> term : call.store.get("contractParams", Store.text(contract, "paramId")).entrySet()) {
            page.append("<p>").append(term.getKey()).append(": ").append(term.getValue().getAsString()).append("</p>");
        }
        page.append("<p>签署于 ").append(now()).append("</p></body></html>");
        JsonObject signed = new JsonObject();
        signed.addProperty("signStatus", 1);
        signed.addProperty("contractFileUrl", call.server.saveFile(new Call.Upload("file", "contract" + Store.text(contract, "id") + ".html",
                "text/html;charset=UTF-8", page.toString().getBytes(StandardCharsets.UTF_8))));
        return AppServer.Reply.ok(call.store.update("contracts", Store.text(contract, "id"), signed));
    }

    /**
     * The 未发起 tab: the project's workers (not its managers) with neither a contract nor entered
     * contract info, as SendSignContract reads them (userRealName, the project's enterpriseName), by search word.
     */
    static AppServer.Reply uncontractedWorkers(Call call) {
        String projectId = call.required("projectId");
        String word = call.param("param");
        JsonObject project = call.store.get("projects", projectId);
        JsonObject enterprise = project == null ? null : call.store.get("enterprises", Store.text(project, "enterpriseId"));
        JsonArray result = new JsonArray();
        for (JsonObject member : call.store.list("projectUsers", m -> projectId.equals(Store.text(m, "projectId")) && !"1".equals(Store.text(m, "leader")))) {
            String userId = Store.text(member, "userId");
            JsonObject worker = workerView(call, member);
            worker.add("userRealName", worker.get("realName"));
            worker.add("enterpriseName", enterprise == null ? null : enterprise.get("enterpriseName"));
            if (call.store.list("contracts", c -> userId.equals(Store.text(c, "userId"))).isEmpty()
                    && call.store.list("contractInfos", i -> userId.equals(Store.text(i, "userId"))).isEmpty()
                    && (word == null || word.isEmpty() || containsText(worker, word))) {
                result.add(worker);
            }
        }
        return AppServer.Reply.ok(result);
    }

    /**
     * A contract's process rows (ContractExcelBean): the project's procedures of the trade, with
     * the amount of each that the project's houses hold by their house types, and its money.
     */
    static AppServer.Reply contractProcesses(Call call) {
        String projectId = call.required("projectId");
        String category = call.param("workCategory");
        JsonArray result = new JsonArray();
        for (JsonObject procedure : call.store.list("procedures", p -> projectId.equals(Store.text(p, "projectId"))
                && (category == null || category.isEmpty() || category.equals(Store.text(p, "workCategory"))))) {
            BigDecimal num = BigDecimal.ZERO;
            BigDecimal money = BigDecimal.ZERO;
            for (JsonObject house : call.store.list("houses", h -> projectId.equals(Store.text(h, "projectId")))) {
                JsonObject construct = houseTypeConstruct(call, Store.text(house, "id"), procedure);
                if (construct.has("constructNum") && Objects.equals(Store.text(procedure, "workCategory"), Store.text(construct, "constructWorkCategory"))) {
                    num = num.add(new BigDecimal(Store.text(construct, "constructNum")));
                    money = money.add(new BigDecimal(Store.text(construct, "constructPrice")));
                }
            }
            JsonObject row = new JsonObject();
            row.add("id", procedure.get("id"));
            row.add("processName", procedure.get("title"));
            row.add("processUnit", procedure.get("unit"));
            row.add("processPrice", procedure.get("price"));
            row.addProperty("processNum", num.toPlainString());
            row.addProperty("processMoney", money.toPlainString());
            result.add(row);
        }
        return AppServer.Reply.ok(result);
    }

    /** Cancels the account: the user record goes, and so does the session. */
    static AppServer.Reply clearInfo(Call call) {
        call.store.delete("users", call.userId());
        call.server.dropToken(call.token);
        return AppServer.Reply.ok(new JsonObject());
    }

    /** {typeId, pushTime} of a video, for paging through its category from it on. */
    static AppServer.Reply videoType(Call call) {
        JsonObject video = call.store.get("videos", call.required("videoId"));
        if (video == null) {
            throw new Call.Failure(20002, "视频不存在");
        }
        JsonObject result = new JsonObject();
        result.add("typeId", video.get("type"));
        result.add("pushTime", video.get("createTime"));
        return AppServer.Reply.ok(result);
    }

    /** A page of published videos of a category, starting with the given video. */
    static AppServer.Reply videosFrom(Call call) {
        String type = call.param("typeId");
        String word = call.param("param");
        String videoId = call.param("videoId");
        List<JsonObject> videos = call.store.list("videos", v -> "1".equals(Store.text(v, "status"))
                && (type == null || type.equals(Store.text(v, "type")))
                && (word == null || containsText(v, word)));
        for (int i = 0; i < videos.size(); i++) {
            if (Store.text(videos.get(i), "id").equals(videoId)) {
                videos.add(0, videos.remove(i));
                break;
            }
        }
        int[] page = paging(call, videos.size());
        if (page == null) {
            page = new int[]{1, Math.max(1, videos.size()), 0, videos.size()};
        }
        JsonObject result = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject video : videos.subList(page[2], page[3])) {
            list.add(videoView(video, call));
        }
        result.add("list", list);
        result.addProperty("total", videos.size());
        result.addProperty("pageNum", page[0]);
        result.addProperty("pageSize", page[1]);
        result.addProperty("hasNextPage", page[3] < videos.size());
        return AppServer.Reply.ok(result);
    }

    /** Likes a video for the caller, or takes the like back; answers {isLike, likeNums}. */
    static AppServer.Reply like(Call call) {
        String videoId = call.required("id");
        String userId = call.userId();
        JsonObject video = call.store.get("videos", videoId);
        if (video == null) {
            throw new Call.Failure(20002, "视频不存在");
        }
        List<JsonObject> likes = call.store.list("videoLikes", l -> videoId.equals(Store.text(l, "videoId")) && userId.equals(Store.text(l, "userId")));
        if (likes.isEmpty()) {
            JsonObject like = new JsonObject();
            like.addProperty("videoId", videoId);
            like.addProperty("userId", userId);
            call.store.add("videoLikes", like);
        } else {
            call.store.delete("videoLikes", Store.text(likes.get(0), "id"));
        }
        int count = call.store.list("videoLikes", l -> videoId.equals(Store.text(l, "videoId"))).size();
        JsonObject values = new JsonObject();
        values.addProperty("likesNum", count);
        values.addProperty("likeNums", count);
        call.store.update("videos", videoId, values);
        JsonObject result = new JsonObject();
        result.addProperty("isLike", likes.isEmpty() ? 1 : 0);
        result.addProperty("likeNums", count);
        return AppServer.Reply.ok(result);
    }

    static AppServer.Reply watch(Call call) {
        return AppServer.Reply.ok(increment(call, "videos", call.required("id"), "watchNum"));
    }

    static AppServer.Reply comment(Call call) {
        String videoId = call.required("trainVideoId");
        JsonObject comment = new JsonObject();
        comment.addProperty("trainVideoId", videoId);
        comment.addProperty("commentContent", call.required("commentContent"));
        comment.addProperty("userId", call.userId());
        comment.add("nickName", call.user().get("nickname"));
        comment.addProperty("createTime", now());
        JsonObject stored = call.store.add("videoComments", comment);
        increment(call, "videos", videoId, "commentNum");
        return AppServer.Reply.ok(stored);
    }

    private static JsonObject increment(Call call, String collection, String id, String field) {
        JsonObject object = call.store.get(collection, id);
        if (object == null) {
            throw new Call.Failure(20002, "数据不存在");
        }
        JsonObject values = new JsonObject();
        values.addProperty(field, (object.has(field) ? object.get(field).getAsInt() : 0) + 1);
        return call.store.update(collection, id, values);
    }

    /** The caller's credit total and its records, allList (queryType filters the records by type). */
    static AppServer.Reply credits(Call call) {
        String userId = call.userId();
        String type = call.param("queryType");
        int total = 0;
        JsonArray list = new JsonArray();
        for (JsonObject record : call.store.list("credits", c -> userId.equals(Store.text(c, "userId")))) {
            total += record.has("credit") ? record.get("credit").getAsInt() : 0;
            if (type == null || type.equals(Store.text(record, "type"))) {
                list.add(record);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("credit", total);
        result.add("allList", list);
        return AppServer.Reply.ok(result);
    }

    static AppServer.Reply upload(Call call) {
        if (call.uploads.isEmpty()) {
            throw new Call.Failure(20001, "没有文件");
        }
        JsonObject result = new JsonObject();
        result.addProperty("fileURL", call.server.saveFile(call.uploads.get(0)));
        return AppServer.Reply.ok(result);
    }

    /** A video upload: its URL, and for its cover the placeholder image the stand-in serves (no frames are decoded here). */
    static AppServer.Reply uploadVideo(Call call) {
        AppServer.Reply reply = upload(call);
        reply.data.getAsJsonObject().addProperty("videoImgUrl", call.server.getBaseUrl() + "/files/video_cover.jpg");
        return reply;
    }

    static AppServer.Reply uploadAll(Call call) {
        JsonArray result = new JsonArray();
        for (Call.Upload upload : call.uploads) {
            JsonObject file = new JsonObject();
            file.addProperty("fileURL", call.server.saveFile(upload));
            result.add(file);
        }
        return AppServer.Reply.ok(result);
    }

    // ---------------------------------------------------------------- attendance part

    private static String day() {
        return now().substring(0, 10);
    }

    private static JsonArray parsedArray(JsonObject object, String field) {
        String text = Store.text(object, field);
        JsonArray array = new JsonArray();
        if (text != null && !text.isEmpty()) {
            JsonElement parsed = com.google.gson.JsonParser.parseString(text);
            if (parsed.isJsonArray()) {
                array = parsed.getAsJsonArray();
            } else if (parsed.isJsonObject() && parsed.getAsJsonObject().has("data")) {
                array = parsed.getAsJsonObject().getAsJsonArray("data");
            }
        }
        return array;
    }

    /** A leave of the caller, for the caller's (first) project, waiting for approval (state 1; 2 approved, 3 refused). */
    static AppServer.Reply addLeave(Call call) {
        JsonObject leave = new JsonObject();
        for (String field : new String[]{"leaveType", "leaveDays", "startTime", "endTime", "leaveReason"}) {
            leave.addProperty(field, call.required(field));
        }
        JsonObject user = call.user();
        leave.addProperty("userId", call.userId());
        leave.add("nickname", user.get("nickname"));
        leave.add("workCategory", user.get("workCategory"));
        List<JsonObject> projects = projectsOf(call, call.userId());
        leave.addProperty("projectId", projects.isEmpty() ? "" : Store.text(projects.get(0), "id"));
        leave.addProperty("approvalState", "1");
        leave.addProperty("createTime", now());
        return AppServer.Reply.ok(call.store.add("leaves", leave));
    }

    /** Leaves of a project already approved or refused. */
    static AppServer.Reply reviewedLeaves(Call call) {
        String projectId = call.required("projectId");
        return AppServer.Reply.ok(Store.array(call.store.list("leaves", l -> projectId.equals(Store.text(l, "projectId"))
                && !"1".equals(Store.text(l, "approvalState")))));
    }

    private static JsonObject ruleOf(Call call, String projectId) {
        return call.store.first("attendanceRules", "projectId", projectId);
    }

    /** A project's rule as ProjectRuleBean reads it; an empty object when it has none. */
    static AppServer.Reply attendanceRule(Call call) {
        JsonObject rule = ruleOf(call, call.required("projectId"));
        JsonObject result = new JsonObject();
        if (rule == null) {
            return AppServer.Reply.ok(result);
        }
        JsonObject head = new JsonObject();
        for (String field : new String[]{"id", "projectId", "startTime", "endTime", "monthFreeLateDeductionCount"}) {
            head.add(field, rule.get(field));
        }
        result.add("projectAttendanceCardRule", head);
        for (String field : new String[]{"projectAttendanceCardRuleLateChargeback", "projectAttendanceCardRuleEarlyChargeback",
                "projectAttendanceCardRuleForgetChargeback", "projectAttendanceCardRulePosition"}) {
            result.add(field, parsedArray(rule, field));
        }
        return AppServer.Reply.ok(result);
    }

    /** Sets a project's rule (one per project: a second save replaces the first). */
    static AppServer.Reply saveAttendanceRule(Call call) {
        String projectId = call.required("projectId");
        JsonObject values = new JsonObject();
        for (String field : new String[]{"startTime", "endTime", "monthFreeLateDeductionCount", "projectAttendanceCardRuleLateChargeback",
                "projectAttendanceCardRuleEarlyChargeback", "projectAttendanceCardRuleForgetChargeback", "projectAttendanceCardRulePosition"}) {
            values.addProperty(field, call.required(field));
        }
        JsonObject rule = ruleOf(call, projectId);
        if (rule != null) {
            return AppServer.Reply.ok(call.store.update("attendanceRules", Store.text(rule, "id"), values));
        }
        values.addProperty("projectId", projectId);
        values.addProperty("createTime", now());
        return AppServer.Reply.ok(call.store.add("attendanceRules", values));
    }

    /** The first project of the user that has a rule, or null. */
    private static JsonObject ruleOfUser(Call call, String userId) {
        for (JsonObject project : projectsOf(call, userId)) {
            JsonObject rule = ruleOf(call, Store.text(project, "id"));
            if (rule != null) {
                return rule;
            }
        }
        return null;
    }

    private static List<JsonObject> tasksOf(Call call, String userId, String date) {
        return call.store.list("workTasks", t -> userId.equals(Store.text(t, "userId"))
                && Store.text(t, "createTime") != null && Store.text(t, "createTime").startsWith(date));
    }

    private static List<JsonObject> cardsOf(Call call, String userId, String date) {
        return call.store.list("attendanceCards", c -> userId.equals(Store.text(c, "userId"))
                && Store.text(c, "createTime") != null && Store.text(c, "createTime").startsWith(date));
    }

    /**
     * A user's punches of a day (DaySignInfoBean): the rule of the user's project (first point),
     * the punches, and the next punch due: attendanceType 1 on duty, 2 off duty, then none (0).
     */
    static AppServer.Reply dayCards(Call call) {
        String userId = call.param("userId") == null || call.param("userId").isEmpty() ? call.userId() : call.param("userId");
        String date = call.param("date") == null || call.param("date").isEmpty() ? day() : call.param("date").trim();
        JsonObject rule = ruleOfUser(call, userId);
        if (rule == null) {
            throw new Call.Failure(20002, "项目未设置考勤规则");
        }
        JsonObject result = new JsonObject();
        JsonObject head = new JsonObject();
        head.add("startTime", rule.get("startTime"));
        head.add("endTime", rule.get("endTime"));
        JsonArray positions = parsedArray(rule, "projectAttendanceCardRulePosition");
        if (positions.size() > 0) {
            JsonObject position = positions.get(0).getAsJsonObject();
            head.add("position", position.get("position"));
            head.add("positionRange", position.get("positionRange"));
        }
        result.add("projectAttendanceCardRule", head);
        List<JsonObject> cards = cardsOf(call, userId, date);
        result.add("projectAttendanceCardList", Store.array(cards));
        // the day's overtime task is punched on (3) and off (4) after the day's two punches, each kept as 1/2 under the task
        JsonObject overtime = dayTaskOf(call, "overtimeTasks", userId, null, date);
        List<JsonObject> overtimeCards = overtime == null ? List.of() : overtimeCardsOf(call, Store.text(overtime, "id"));
        result.add("projectAttendanceCardOvertimeRecordList", Store.array(overtimeCards));
        String next = cards.isEmpty() ? "1" : cards.size() == 1 ? "2" : overtime == null || overtimeCards.size() > 1 ? "0" : overtimeCards.isEmpty() ? "3" : "4";
        result.addProperty("attendanceType", next);
        result.addProperty("attendanceDesc", "1".equals(next) ? "上班打卡" : "2".equals(next) ? "下班打卡" : "3".equals(next) ? "加班上班打卡"
                : "4".equals(next) ? "加班下班打卡" : "今日打卡已完成");
        // out-of-range punches: a setting of the rule's project; a punch needs a day task
        JsonObject project = call.store.get("projects", Store.text(rule, "projectId"));
        result.addProperty("outsideFlag", project != null && "1".equals(Store.text(project, "outsideFlag")) ? 1 : 0);
        result.addProperty("overtimeTaskId", overtime == null ? 0 : overtime.get("id").getAsInt());
        result.addProperty("projectConstructionUserWorkOvertimeTaskFlag", overtime == null ? 0 : 1);
        result.addProperty("projectConstructionUserWorkTaskFlag", tasksOf(call, userId, date).isEmpty() ? 0 : 1);
        result.addProperty("createTime", date);
        return AppServer.Reply.ok(result);
    }

    /** Whether the caller's overtime of the day before is still open (punched on, not off): its task, to be punched off (4). */
    static AppServer.Reply checkCard(Call call) {
        JsonObject overtime = dayTaskOf(call, "overtimeTasks", call.userId(), null, java.time.LocalDate.parse(day()).minusDays(1).toString());
        boolean open = overtime != null && overtimeCardsOf(call, Store.text(overtime, "id")).size() == 1;
        JsonObject result = new JsonObject();
        result.addProperty("overtimeTaskId", open ? overtime.get("id").getAsInt() : 0);
        result.addProperty("attendanceType", open ? "4" : "");
        result.addProperty("desc", open ? "昨日加班尚未下班打卡，请先加班下班打卡" : "");
        return AppServer.Reply.ok(result);
    }

    private static List<JsonObject> overtimeCardsOf(Call call, String overtimeTaskId) {
        return call.store.list("overtimeCards", c -> overtimeTaskId.equals(Store.text(c, "overtimeTaskId")));
    }

    /** One punch of the caller now (attendanceType 1 on duty, 2 off duty, 3/4 overtime). */
    static AppServer.Reply addCard(Call call) {
        JsonObject card = new JsonObject();
        card.addProperty("userId", call.userId());
        card.add("nickname", call.user().get("nickname"));
        String attendanceType = call.required("attendanceType");
        card.addProperty("attendanceType", attendanceType);
        JsonObject rule = ruleOfUser(call, call.userId());
        String time = now().substring(11, 16);
        String start = rule == null ? "" : Store.text(rule, "startTime");
        String end = rule == null ? "" : Store.text(rule, "endTime");
        // 0 on time, 2 late (on duty after the rule's start), 3 early (off duty before its end)
        card.addProperty("type", "1".equals(attendanceType) && start.length() >= 16 && time.compareTo(start.substring(11, 16)) > 0 ? 2
                : "2".equals(attendanceType) && end.length() >= 16 && time.compareTo(end.substring(11, 16)) < 0 ? 3 : 0);
        card.addProperty("position", call.param("position"));
        card.addProperty("positionName", call.param("positionName"));
        card.addProperty("url", call.param("url"));
        card.addProperty("projectId", rule == null ? "" : Store.text(rule, "projectId"));
        card.addProperty("createTime", now());
        if ("3".equals(attendanceType) || "4".equals(attendanceType)) {
            card.addProperty("attendanceType", "3".equals(attendanceType) ? 1 : 2);
            card.addProperty("overtimeTaskId", call.required("overtimeTaskId"));
            call.store.add("overtimeCards", card);
            return dayCards(call);
        }
        call.store.add("attendanceCards", card);
        return dayCards(call);
    }

    /** The selfie check: the picture is kept; any non-empty image passes (flag 1). */
    static AppServer.Reply checkFace(Call call) {
        if (call.uploads.isEmpty() || call.uploads.get(0).bytes.length == 0) {
            throw new Call.Failure(20001, "没有文件");
        }
        JsonObject result = new JsonObject();
        result.addProperty("flag", 1);
        result.addProperty("url", call.server.saveFile(call.uploads.get(0)));
        return AppServer.Reply.ok(result);
    }

    /** Each day of a month ("2021-3") with punches or leave of the caller: "正常" (2 punches), "漏卡" (1), "请假". */
    static AppServer.Reply calendarStates(Call call) {
        String[] month = call.required("date").split("-");
        String prefix = String.format("%04d-%02d-", Integer.parseInt(month[0].trim()), Integer.parseInt(month[1].trim()));
        Map<String, Integer> punches = new java.util.TreeMap<>();
        for (JsonObject card : call.store.list("attendanceCards", c -> call.userId().equals(Store.text(c, "userId"))
                && Store.text(c, "createTime").startsWith(prefix))) {
            punches.merge(Store.text(card, "createTime").substring(0, 10), 1, Integer::sum);
        }
        Map<String, String> states = new java.util.TreeMap<>();
        for (Map.Entry<String, Integer> entry : punches.entrySet()) {
            states.put(entry.getKey(), entry.getValue() >= 2 ? "正常" : "漏卡");
        }
        for (JsonObject leave : call.store.list("leaves", l -> call.userId().equals(Store.text(l, "userId"))
                && "2".equals(Store.text(l, "approvalState")) && Store.text(l, "startTime").startsWith(prefix))) {
            states.put(Store.text(leave, "startTime").substring(0, 10), "请假");
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<String, String> entry : states.entrySet()) {
            JsonObject state = new JsonObject();
            state.addProperty("createTime", entry.getKey());
            state.addProperty("stateName", entry.getValue());
            result.add(state);
        }
        return AppServer.Reply.ok(result);
    }

    private static List<JsonObject> membersOf(Call call, String projectId) {
        List<JsonObject> members = new ArrayList<>();
        for (JsonObject member : call.store.list("projectUsers", m -> projectId.equals(Store.text(m, "projectId")))) {
            JsonObject user = call.store.get("users", Store.text(member, "userId"));
            if (user != null) {
                members.add(user);
            }
        }
        return members;
    }

    /**
     * A project's day by groups (AttenceTotalBean), one per type: 0 normal, 1 absent, 2 late,
     * 3 early, 4 a punch missing, 5 on leave; each with its people.
     */
    static AppServer.Reply dayTotals(Call call) {
        String projectId = call.required("projectId");
        String date = call.required("date").trim();
        String word = call.param("param");
        Map<Integer, JsonArray> groups = new LinkedHashMap<>();
        for (int type = 0; type <= 5; type++) {
            groups.put(type, new JsonArray());
        }
        for (JsonObject user : membersOf(call, projectId)) {
            if (word != null && !word.isEmpty() && !containsText(user, word)) {
                continue;
            }
            String userId = Store.text(user, "id");
            List<JsonObject> leaves = call.store.list("leaves", l -> userId.equals(Store.text(l, "userId"))
                    && "2".equals(Store.text(l, "approvalState")) && Store.text(l, "startTime").compareTo(date) <= 0
                    && Store.text(l, "endTime").compareTo(date) >= 0);
            List<JsonObject> cards = cardsOf(call, userId, date);
            int type = !leaves.isEmpty() ? 5 : cards.isEmpty() ? 1 : cards.size() == 1 ? 4 : 0;
            for (JsonObject card : cards) {
                int kind = card.get("type").getAsInt();
                type = type == 0 && (kind == 2 || kind == 3) ? kind : type;
            }
            JsonObject info = leaves.isEmpty() ? new JsonObject() : leaves.get(0).deepCopy();
            info.addProperty("userId", Integer.parseInt(userId));
            info.add("nickname", user.get("nickname"));
            info.add("workCategory", user.get("workCategory"));
            info.addProperty("type", type);
            groups.get(type).add(info);
        }
        JsonArray result = new JsonArray();
        for (Map.Entry<Integer, JsonArray> entry : groups.entrySet()) {
            JsonObject group = new JsonObject();
            group.addProperty("type", entry.getKey());
            group.add("userInfo", entry.getValue());
            result.add(group);
        }
        return AppServer.Reply.ok(result);
    }

    /** A project's punches of a day (WorkDayAttenceBean). */
    static AppServer.Reply dayPunches(Call call) {
        String projectId = call.required("projectId");
        String date = call.required("date").trim();
        return AppServer.Reply.ok(Store.array(call.store.list("attendanceCards", c -> projectId.equals(Store.text(c, "projectId"))
                && Store.text(c, "createTime").startsWith(date))));
    }

    /** A project's people (AttenceMonthBean) for the month list, by name or trade. */
    static AppServer.Reply monthPeople(Call call) {
        String word = call.param("param");
        JsonArray result = new JsonArray();
        for (JsonObject user : membersOf(call, call.required("projectId"))) {
            if (word == null || word.isEmpty() || containsText(user, word)) {
                JsonObject person = new JsonObject();
                person.add("id", user.get("id"));
                person.add("userId", user.get("id"));
                person.add("nickname", user.get("nickname"));
                person.add("phone", user.get("phone"));
                person.add("workCategory", user.get("workCategory"));
                result.add(person);
            }
        }
        return AppServer.Reply.ok(result);
    }

    /** One person's month ("2021-03"): days punched, leave days and each day's state. */
    static AppServer.Reply personMonth(Call call) {
        String userId = call.required("userId");
        String prefix = call.required("date").trim();
        Map<String, Integer> punches = new java.util.TreeMap<>();
        int late = 0;
        int early = 0;
        for (JsonObject card : call.store.list("attendanceCards", c -> userId.equals(Store.text(c, "userId"))
                && Store.text(c, "createTime").startsWith(prefix))) {
            punches.merge(Store.text(card, "createTime").substring(0, 10), 1, Integer::sum);
            late += "2".equals(Store.text(card, "type")) ? 1 : 0;
            early += "3".equals(Store.text(card, "type")) ? 1 : 0;
        }
        JsonArray days = new JsonArray();
        int forget = 0;
        for (Map.Entry<String, Integer> entry : punches.entrySet()) {
            JsonObject day = new JsonObject();
            day.addProperty("day", entry.getKey());
            day.addProperty("createTime", entry.getKey());
            day.addProperty("userId", userId);
            day.addProperty("type", entry.getValue() >= 2 ? "0" : "4");
            day.addProperty("typeName", entry.getValue() >= 2 ? "正常" : "漏卡");
            forget += entry.getValue() >= 2 ? 0 : 1;
            days.add(day);
        }
        double leaveDays = 0;
        for (JsonObject leave : call.store.list("leaves", l -> userId.equals(Store.text(l, "userId"))
                && "2".equals(Store.text(l, "approvalState")) && Store.text(l, "startTime").startsWith(prefix))) {
            leaveDays += Double.parseDouble(Store.text(leave, "leaveDays"));
            JsonObject day = leave.deepCopy();
            day.addProperty("day", Store.text(leave, "startTime").substring(0, 10));
            day.addProperty("type", "5");
            day.addProperty("typeName", "请假");
            days.add(day);
        }
        JsonObject result = new JsonObject();
        result.addProperty("attendanceDays", punches.size() + "");
        result.addProperty("leaveDays", (leaveDays == Math.floor(leaveDays) ? (long) leaveDays + "" : leaveDays + ""));
        result.addProperty("lateTimes", late + "");
        result.addProperty("earlyTimes", early + "");
        result.addProperty("forgetTimes", forget + "");
        result.add("projectAttendanceCardRecordDailyStatisticsModelList", days);
        return AppServer.Reply.ok(result);
    }

    /** A project's patrol sign-ins: search word, point (address) and day (createTime prefix). */
    static AppServer.Reply patrolRecords(Call call) {
        String projectId = call.required("projectId");
        String word = call.param("param");
        String address = call.param("address");
        String date = call.param("createTime");
        return AppServer.Reply.ok(Store.array(call.store.list("patrolRecords", r -> projectId.equals(Store.text(r, "projectId"))
                && (word == null || word.isEmpty() || containsText(r, word))
                && (address == null || address.isEmpty() || address.equals(Store.text(r, "address")))
                && (date == null || date.isEmpty() || Store.text(r, "createTime").startsWith(date.trim())))));
    }

    /** The patrol points of a project: the distinct addresses signed at, then the rule's points. */
    static AppServer.Reply patrolPoints(Call call) {
        String projectId = call.required("projectId");
        Map<String, JsonObject> points = new LinkedHashMap<>();
        for (JsonObject record : call.store.list("patrolRecords", r -> projectId.equals(Store.text(r, "projectId")))) {
            JsonObject point = new JsonObject();
            point.addProperty("projectId", Integer.parseInt(projectId));
            point.add("address", record.get("address"));
            points.putIfAbsent(Store.text(record, "address"), point);
        }
        return AppServer.Reply.ok(Store.array(new ArrayList<>(points.values())));
    }

    /** A member of a project as WorkerAddBean reads it: the user plus the membership's settings. */
    private static JsonObject workerView(Call call, JsonObject member) {
        JsonObject user = call.store.get("users", Store.text(member, "userId"));
        JsonObject worker = user == null ? new JsonObject() : user.deepCopy();
        worker.add("id", member.get("id"));
        worker.add("userId", member.get("userId"));
        worker.add("projectId", member.get("projectId"));
        for (String field : new String[]{"roleId", "employmentType", "salary", "unitPrice", "constructPrice"}) {
            if (member.has(field)) {
                worker.add(field, member.get(field));
            }
        }
        worker.addProperty("isManager", "1".equals(Store.text(member, "leader")) ? 1 : 0);
        JsonObject role = member.has("roleId") ? call.store.get("roles", Store.text(member, "roleId")) : null;
        if (role != null) {
            worker.add("roleName", role.get("roleName"));
        }
        if (worker.has("salary")) {
            worker.add("salaryNew", worker.get("salary"));
        }
        return worker;
    }

    /** A project's workers, by trade (workCategory) and search word. */
    static AppServer.Reply projectWorkers(Call call) {
        String projectId = call.required("projectId");
        String category = call.param("workCategory");
        String word = call.param("param");
        JsonArray result = new JsonArray();
        for (JsonObject member : call.store.list("projectUsers", m -> projectId.equals(Store.text(m, "projectId")))) {
            JsonObject worker = workerView(call, member);
            if ((category == null || category.isEmpty() || (Store.text(worker, "workCategory") != null && Store.text(worker, "workCategory").contains(category)))
                    && (word == null || word.isEmpty() || containsText(worker, word))) {
                result.add(worker);
            }
        }
        return AppServer.Reply.ok(result);
    }

    /** Registered users whose phone or nickname holds the word. */
    static AppServer.Reply searchWorkers(Call call) {
        String word = call.required("name");
        JsonArray result = new JsonArray();
        for (JsonObject user : call.store.list("users", u -> u.has("nickname")
                && (Store.text(u, "phone").contains(word) || Store.text(u, "nickname").contains(word)))) {
            JsonObject worker = user.deepCopy();
            worker.add("userId", user.get("id"));
            result.add(worker);
        }
        return AppServer.Reply.ok(result);
    }

    /** Adds a user to a project with role, kind of employment and pay. */
    static AppServer.Reply addProjectUser(Call call) {
        String projectId = call.required("projectId");
        String userId = call.required("userId");
        if (call.store.list("projectUsers", m -> projectId.equals(Store.text(m, "projectId")) && userId.equals(Store.text(m, "userId"))).size() > 0) {
            throw new Call.Failure(20003, "该人员已在项目中");
        }
        JsonObject member = new JsonObject();
        for (Map.Entry<String, String> entry : call.params.entrySet()) {
            if (!entry.getValue().isEmpty()) {
                member.addProperty("isManager".equals(entry.getKey()) ? "leader" : entry.getKey(), entry.getValue());
            }
        }
        member.addProperty("createTime", now());
        return AppServer.Reply.ok(workerView(call, call.store.add("projectUsers", member)));
    }

    /** Adds a user to a project as one of its managers (leader). */
    static AppServer.Reply addProjectManager(Call call) {
        String projectId = call.required("projectId");
        String userId = call.required("userId");
        JsonObject member = call.store.list("projectUsers", m -> projectId.equals(Store.text(m, "projectId")) && userId.equals(Store.text(m, "userId")))
                .stream().findFirst().orElse(null);
        JsonObject values = new JsonObject();
        values.addProperty("leader", "1");
        if (member != null) {
            return AppServer.Reply.ok(workerView(call, call.store.update("projectUsers", Store.text(member, "id"), values)));
        }
        values.addProperty("projectId", projectId);
        values.addProperty("userId", userId);
        values.addProperty("createTime", now());
        return AppServer.Reply.ok(workerView(call, call.store.add("projectUsers", values)));
    }

    private static JsonObject membership(Call call) {
        String projectId = call.required("projectId");
        String userId = call.required("userId");
        for (JsonObject member : call.store.list("projectUsers", m -> projectId.equals(Store.text(m, "projectId")) && userId.equals(Store.text(m, "userId")))) {
            return member;
        }
        throw new Call.Failure(20002, "该人员不在项目中");
    }

    static AppServer.Reply removeProjectUser(Call call) {
        JsonObject member = membership(call);
        call.store.delete("projectUsers", Store.text(member, "id"));
        return AppServer.Reply.ok(member);
    }

    static AppServer.Reply projectWorker(Call call) {
        return AppServer.Reply.ok(workerView(call, membership(call)));
    }

    /** Users who asked to join a project, by search word. */
    static AppServer.Reply applicants(Call call) {
        String projectId = call.required("projectId");
        String word = call.param("param");
        JsonArray result = new JsonArray();
        for (JsonObject application : call.store.list("projectApplications", a -> projectId.equals(Store.text(a, "projectId")))) {
            JsonObject user = call.store.get("users", Store.text(application, "userId"));
            if (user != null && (word == null || word.isEmpty() || containsText(user, word))) {
                JsonObject worker = user.deepCopy();
                worker.add("userId", user.get("id"));
                worker.addProperty("projectId", Integer.parseInt(projectId));
                result.add(worker);
            }
        }
        return AppServer.Reply.ok(result);
    }

    /**
     * The caller's day (TaskInfoBean): punches and rule as dayCards answers them, and the day's
     * work task from "workTasks" (userId, createTime of that day); id 0 when there is none.
     */
    static AppServer.Reply dayWork(Call call) {
        String date = call.required("date").trim();
        JsonObject result = new JsonObject();
        JsonObject rule = ruleOfUser(call, call.userId());
        if (rule != null) {
            JsonObject head = new JsonObject();
            head.add("startTime", rule.get("startTime"));
            head.add("endTime", rule.get("endTime"));
            result.add("projectAttendanceCardRule", head);
        }
        result.add("projectAttendanceCardList", Store.array(cardsOf(call, call.userId(), date)));
        result.add("projectAttendanceCardOvertimeRecordList", new JsonArray());
        List<JsonObject> tasks = tasksOf(call, call.userId(), date);
        JsonObject task = tasks.isEmpty() ? new JsonObject() : tasks.get(0);
        if (tasks.isEmpty()) {
            task.addProperty("id", 0);
            task.add("taskList", new JsonArray());
            task.add("constructList", new JsonArray());
        }
        result.add("projectConstructionUserWorkTask", task);
        JsonObject none = new JsonObject();
        none.addProperty("id", 0);
        none.add("taskList", new JsonArray());
        none.add("constructOverList", new JsonArray());
        JsonObject overtime = dayTaskOf(call, "overtimeTasks", call.userId(), null, date);
        result.add("projectConstructionUserWorkOvertimeTask", overtime == null ? none : overtime);
        result.add("projectConstructionUserWorkRewardPunish", none);
        result.add("projectIncomeDetailRecordDailyStatistics", none);
        // the worker's employment in the task's project (1 by the day, 2 by the job), whether he has replied, whether the task has files
        for (JsonObject member : call.store.list("projectUsers", m -> call.userId().equals(Store.text(m, "userId"))
                && Objects.equals(Store.text(m, "projectId"), Store.text(task, "projectId")))) {
            result.add("employmentType", member.get("employmentType"));
        }
        String taskId = Store.text(task, "id");
        result.addProperty("isAnswer", call.store.list("taskAnswers", a -> taskId.equals(Store.text(a, "taskId"))).isEmpty() ? 0 : 1);
        result.addProperty("isHaveFile", Stream.of("voiceUrl", "imgUrl", "videoUrl").allMatch(f -> Store.text(task, f) == null || Store.text(task, f).isEmpty()) ? 0 : 1);
        result.addProperty("remark", "");
        return AppServer.Reply.ok(result);
    }

    /** A project's procedures (WorkProcedureBean {list}) of a trade (workCategory) and search word. */
    static AppServer.Reply procedureList(Call call) {
        String projectId = call.param("projectId");
        String category = call.param("workCategory");
        String word = call.param("param");
        String houseId = call.param("houseId");
        JsonArray list = new JsonArray();
        for (JsonObject procedure : call.store.list("procedures", p -> (projectId == null || projectId.isEmpty() || projectId.equals(Store.text(p, "projectId")))
                && (category == null || category.isEmpty() || category.equals(Store.text(p, "workCategory")))
                && (word == null || word.isEmpty() || containsText(p, word)))) {
            list.add(houseId == null || houseId.isEmpty() ? procedure : withAmounts(call, procedure, houseId, Store.text(procedure, "id")));
        }
        JsonObject result = new JsonObject();
        result.add("list", list);
        return AppServer.Reply.ok(result);
    }

    /** The houses of a building, one row per floor: {floorName, floorNumName, id, houseList:[{..., houseNameX}]}. */
    static AppServer.Reply houseRows(Call call) {
        String floorId = call.param("floorId");
        String floorNumId = call.param("floorNumId");
        JsonArray rows = new JsonArray();
        for (JsonObject floorNum : call.store.list("floorNums", f -> floorId == null || floorId.isEmpty() || floorId.equals(Store.text(f, "floorId")))) {
            if (floorNumId != null && !floorNumId.isEmpty() && !floorNumId.equals(Store.text(floorNum, "id"))) {
                continue;
            }
            JsonObject floor = call.store.get("floors", Store.text(floorNum, "floorId"));
            JsonObject row = new JsonObject();
            row.add("id", floorNum.get("id"));
            row.addProperty("floorNumName", Store.text(floorNum, "floorNumName"));
            row.addProperty("floorName", floor == null ? "" : Store.text(floor, "floorName"));
            JsonArray houses = new JsonArray();
            for (JsonObject house : call.store.list("houses", h -> Store.text(floorNum, "id").equals(Store.text(h, "floorNumId")))) {
                JsonObject item = house.deepCopy();
                item.addProperty("houseNameX", Store.text(house, "houseName"));
                houses.add(item);
            }
            row.add("houseList", houses);
            rows.add(row);
        }
        return AppServer.Reply.ok(rows);
    }

    /** A problem with its rectifications (problemCheckList) and verifications (projectProblemFixList). */
    static AppServer.Reply problemDetail(Call call) {
        String id = call.required("id");
        JsonObject problem = call.store.get("problems", id);
        if (problem == null) {
            throw new Call.Failure(20002, "暂无数据");
        }
        JsonObject result = new JsonObject();
        result.add("projectProblem", problem);
        result.add("problemCheckList", Store.array(call.store.list("problemChecks", c -> id.equals(Store.text(c, "problemId")))));
        result.add("projectProblemFixList", Store.array(call.store.list("problemFixes", c -> id.equals(Store.text(c, "problemId")))));
        return AppServer.Reply.ok(result);
    }

    /** The assignee's rectification: stored, and the problem waits for verification (status 2). */
    static AppServer.Reply rectifyProblem(Call call) {
        return problemStep(call, "problemChecks", "2");
    }

    /** The verification: stored; passed (status 1) closes the problem, failed sends it back to rectification (0). */
    static AppServer.Reply verifyProblem(Call call) {
        return problemStep(call, "problemFixes", "1".equals(call.param("status")) ? "1" : "0");
    }

    private static AppServer.Reply problemStep(Call call, String collection, String status) {
        String problemId = call.required("problemId");
        if (call.store.get("problems", problemId) == null) {
            throw new Call.Failure(20002, "暂无数据");
        }
        JsonObject record = new JsonObject();
        for (Map.Entry<String, String> entry : call.params.entrySet()) {
            if (entry.getValue() != null && !entry.getKey().isEmpty()) {
                record.addProperty(entry.getKey(), entry.getValue());
            }
        }
        record.addProperty("createTime", now());
        JsonObject changes = new JsonObject();
        changes.addProperty("status", status);
        changes.addProperty("updateTime", now());
        if ("problemFixes".equals(collection)) {
            changes.addProperty("checkUserName", call.param("creatorName"));
            changes.addProperty("checkTime", now());
        }
        call.store.update("problems", problemId, changes);
        return AppServer.Reply.ok(call.store.add(collection, record));
    }

    /** QuestionChooseActivity's types (getProjectTypes): the house types that the project's quality problems are in, as {id, name}. */
    static AppServer.Reply problemHouseTypes(Call call) {
        String projectId = call.required("projectId");
        Map<String, JsonObject> types = new LinkedHashMap<>();
        for (JsonObject problem : call.store.list("problems", p -> projectId.equals(Store.text(p, "projectId")) && p.has("houseTypeId"))) {
            JsonObject type = new JsonObject();
            type.add("id", problem.get("houseTypeId"));
            type.add("name", problem.get("houseTypeName"));
            types.putIfAbsent(Store.text(problem, "houseTypeId"), type);
        }
        return AppServer.Reply.ok(Store.array(new ArrayList<>(types.values())));
    }

    /** Its list (getQuestionTypes): the project's problems in the house type given as type whose text holds param, as {id, name: what the problem is}. */
    static AppServer.Reply problemsOfHouseType(Call call) {
        String projectId = call.required("projectId");
        String type = call.required("type");
        String word = call.param("param");
        JsonArray rows = new JsonArray();
        for (JsonObject problem : call.store.list("problems", p -> projectId.equals(Store.text(p, "projectId"))
                && type.equals(Store.text(p, "houseTypeId")) && (word == null || containsText(p, word)))) {
            JsonObject row = new JsonObject();
            row.add("id", problem.get("id"));
            row.add("name", problem.get("content"));
            rows.add(row);
        }
        return AppServer.Reply.ok(rows);
    }

    /** The workers a problem or a group task's row can be given to: the project's workers, id = their user id (the assignee's list is by user id). */
    static AppServer.Reply problemWorkers(Call call) {
        AppServer.Reply reply = projectWorkers(call);
        for (JsonElement worker : (JsonArray) reply.data) {
            worker.getAsJsonObject().add("id", worker.getAsJsonObject().get("userId"));
        }
        return reply;
    }

    private static JsonObject acceptanceOf(Call call, String houseId, String constructId) {
        List<JsonObject> found = call.store.list("acceptances", a -> houseId.equals(Store.text(a, "houseId")) && constructId.equals(Store.text(a, "constructId")));
        return found.isEmpty() ? null : found.get(0);
    }

    /** One procedure of a house as HouseProduceBean: the procedure and its acceptance (none yet: status 0). */
    private static JsonObject scheduleItem(Call call, JsonObject procedure, String houseId) {
        JsonObject acceptance = acceptanceOf(call, houseId, Store.text(procedure, "id"));
        JsonObject item = new JsonObject();
        item.addProperty("constructId", Store.text(procedure, "id"));
        item.addProperty("constructName", Store.text(procedure, "title"));
        item.addProperty("unit", Store.text(procedure, "unit"));
        // No acceptance yet: 验收中 (1) once a worker has replied to a task on it, else 未开始 (0).
        int started = taskDetails(call, houseId, Store.text(procedure, "id")).isEmpty() ? 0 : 1;
        item.addProperty("status", acceptance == null ? started : Integer.parseInt(Store.text(acceptance, "status")));
        item.addProperty("acceptId", acceptance == null ? "" : Store.text(acceptance, "id"));
        item.addProperty("totalNum", acceptance == null || !acceptance.has("totalComplete") ? 0 : (int) Double.parseDouble(Store.text(acceptance, "totalComplete")));
        // What it is checked on: the procedure's entry in the house's house type (constructCheckDic), as the house type screens show it.
        JsonObject construct = new JsonObject();
        construct.addProperty("constructCheckDic", Objects.toString(Store.text(houseTypeConstruct(call, houseId, procedure), "constructCheckDic"), ""));
        item.add("houseTypeConstruct", construct);
        return item;
    }

    /** The procedure's entry in the house's house type (houseTypeConstructList, by its name), or an empty one. */
    private static JsonObject houseTypeConstruct(Call call, String houseId, JsonObject procedure) {
        JsonObject house = call.store.get("houses", houseId);
        JsonObject type = house == null ? null : call.store.get("houseTypes", Store.text(house, "houseTypeId"));
        for (JsonElement element : type == null ? new JsonArray() : type.getAsJsonArray("houseTypeConstructList")) {
            if (procedure != null && Objects.equals(Store.text(procedure, "title"), Store.text(element.getAsJsonObject(), "constructName"))) {
                return element.getAsJsonObject();
            }
        }
        return new JsonObject();
    }

    /** A row of procedure procedureId in a house with the amount its house type gives it (constructNum) and what the day tasks have not yet given out (workloadLimit, 工序余量). */
    private static JsonObject withAmounts(Call call, JsonObject row, String houseId, String procedureId) {
        String num = Objects.toString(Store.text(houseTypeConstruct(call, houseId, call.store.get("procedures", procedureId)), "constructNum"), "0");
        BigDecimal left = new BigDecimal(num);
        for (JsonObject task : call.store.list("workTasks", t -> t.has("taskList") && t.get("taskList").isJsonArray())) {
            for (JsonElement given : task.getAsJsonArray("taskList")) {
                if (houseId.equals(Store.text(given.getAsJsonObject(), "houseId")) && procedureId.equals(Store.text(given.getAsJsonObject(), "id"))) {
                    left = left.subtract(new BigDecimal(Objects.toString(Store.text(given.getAsJsonObject(), "workload"), "0")));
                }
            }
        }
        row.addProperty("constructNum", num);
        row.addProperty("workloadLimit", left.toPlainString());
        return row;
    }

    /** A task (a copy) with the amounts of each of its rows' procedures in its house. */
    private static JsonObject withAmounts(Call call, JsonObject task) {
        for (JsonElement row : task.has("taskList") ? task.getAsJsonArray("taskList") : new JsonArray()) {
            withAmounts(call, row.getAsJsonObject(), Objects.toString(Store.text(row.getAsJsonObject(), "houseId"), ""), Objects.toString(Store.text(row.getAsJsonObject(), "id"), ""));
        }
        return task;
    }

    /** The procedures of the house's project with their acceptance state. */
    static AppServer.Reply houseSchedule(Call call) {
        String houseId = call.required("houseId");
        String projectId = call.param("projectId");
        JsonArray result = new JsonArray();
        for (JsonObject procedure : call.store.list("procedures", p -> projectId == null || projectId.isEmpty() || projectId.equals(Store.text(p, "projectId")))) {
            result.add(scheduleItem(call, procedure, houseId));
        }
        return AppServer.Reply.ok(result);
    }

    static AppServer.Reply houseScheduleItem(Call call) {
        JsonObject procedure = call.store.get("procedures", call.required("constructId"));
        if (procedure == null) {
            throw new Call.Failure(20002, "暂无数据");
        }
        return AppServer.Reply.ok(scheduleItem(call, procedure, call.required("houseId")));
    }

    /** The work done on a procedure of a house: the rows of day tasks (workTasks) that their worker has replied to (taskAnswers). */
    private static List<JsonObject> taskDetails(Call call, String houseId, String constructId) {
        List<JsonObject> details = new ArrayList<>();
        for (JsonObject task : call.store.list("workTasks")) {
            String taskId = Store.text(task, "id");
            List<JsonObject> answers = call.store.list("taskAnswers", a -> taskId.equals(Store.text(a, "taskId")));
            if (answers.isEmpty() || !task.has("taskList") || !task.get("taskList").isJsonArray()) {
                continue;
            }
            JsonObject worker = call.store.get("users", Store.text(task, "userId"));
            List<JsonObject> acceptances = call.store.list("applies", a -> taskId.equals(Store.text(a, "projectConstructionUserWorkTaskId")));
            JsonObject acceptance = acceptances.isEmpty() ? new JsonObject() : acceptances.get(0); // the day's acceptance (constructTask), newest first
            List<String> approvers = new ArrayList<>();
            String approvalTime = "";
            for (JsonElement record : Approvals.records(acceptance)) {
                if ("1".equals(Store.text(record.getAsJsonObject(), "flag")) && !"0".equals(Store.text(record.getAsJsonObject(), "managerStatus"))) {
                    approvers.add(Store.text(record.getAsJsonObject(), "managerName"));
                    approvalTime = Store.text(record.getAsJsonObject(), "approveTime");
                }
            }
            for (JsonElement element : task.getAsJsonArray("taskList")) {
                JsonObject row = element.getAsJsonObject();
                if (houseId.equals(Store.text(row, "houseId")) && constructId.equals(Store.text(row, "id"))) {
                    JsonObject detail = new JsonObject();
                    detail.addProperty("userName", worker == null ? "" : Store.text(worker, "nickname"));
                    detail.addProperty("phone", worker == null ? "" : Store.text(worker, "phone"));
                    detail.addProperty("completeAmount", Store.text(row, "workload"));
                    detail.addProperty("createTime", Store.text(answers.get(0), "createTime"));
                    detail.addProperty("statusDesc", "已完成");
                    detail.addProperty("checkName", acceptance.has("createName") ? Store.text(acceptance, "createName") : "");
                    detail.addProperty("constructTime", acceptance.has("createTime") ? Store.text(acceptance, "createTime") : "");
                    detail.addProperty("approvalNames", String.join(",", approvers));
                    detail.addProperty("approvalTime", !"0".equals(Store.text(acceptance, "status")) ? approvalTime : "");
                    details.add(detail);
                }
            }
        }
        return details;
    }

    /** The work reported on a procedure of a house and its total. */
    static AppServer.Reply acceptanceContent(Call call) {
        List<JsonObject> details = taskDetails(call, call.required("houseId"), call.required("constructId"));
        double total = 0;
        for (JsonObject detail : details) {
            total += Double.parseDouble(Store.text(detail, "completeAmount"));
        }
        JsonObject result = new JsonObject();
        result.add("projectTaskDetail", Store.array(details));
        result.addProperty("totalCompleteAmount", total == Math.floor(total) ? (long) total + "" : total + "");
        return AppServer.Reply.ok(result);
    }

    /** The manager accepts the reported amount: the procedure waits for its check (2). */
    static AppServer.Reply accept(Call call) {
        String houseId = call.required("houseId");
        String constructId = call.required("constructId");
        JsonObject values = new JsonObject();
        for (Map.Entry<String, String> entry : call.params.entrySet()) {
            if (entry.getValue() != null && !entry.getValue().isEmpty() && !entry.getKey().isEmpty()) {
                values.addProperty(entry.getKey(), entry.getValue());
            }
        }
        values.addProperty("status", "2");
        values.addProperty("acceptUserName", Store.text(call.user(), "nickname"));
        JsonObject acceptance = acceptanceOf(call, houseId, constructId);
        if (acceptance == null) {
            values.addProperty("createTime", now());
            return AppServer.Reply.ok(call.store.add("acceptances", values));
        }
        return AppServer.Reply.ok(call.store.update("acceptances", Store.text(acceptance, "id"), values));
    }

    private static JsonObject acceptanceRecord(Call call, String collection, String status) {
        String acceptId = call.required("acceptId");
        if (call.store.get("acceptances", acceptId) == null) {
            throw new Call.Failure(20002, "暂无数据");
        }
        JsonObject record = new JsonObject();
        for (Map.Entry<String, String> entry : call.params.entrySet()) {
            if (entry.getValue() != null && !entry.getKey().isEmpty()) {
                record.addProperty(entry.getKey(), entry.getValue());
            }
        }
        record.addProperty("createTime", now());
        if ("acceptanceChecks".equals(collection)) {
            record.addProperty("checkUserName", Store.text(call.user(), "nickname"));
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("status", status);
        call.store.update("acceptances", acceptId, changes);
        return call.store.add(collection, record);
    }

    /** A check (type 1) or re-check (type 2): passed delivers the procedure (5), failed asks for a fix (3). */
    static AppServer.Reply acceptanceCheck(Call call) {
        return AppServer.Reply.ok(acceptanceRecord(call, "acceptanceChecks", "1".equals(call.param("checkStatus")) ? "5" : "3"));
    }

    /** The fix of a failed check: the procedure waits for its re-check (4). */
    static AppServer.Reply acceptanceFix(Call call) {
        return AppServer.Reply.ok(acceptanceRecord(call, "acceptanceFixes", "4"));
    }

    static AppServer.Reply acceptanceDetail(Call call) {
        String acceptId = call.required("acceptId");
        List<JsonObject> checks = call.store.list("acceptanceChecks", c -> acceptId.equals(Store.text(c, "acceptId")));
        JsonObject result = new JsonObject();
        result.add("projectAcceptanceCheck", checks.isEmpty() ? JsonNull.INSTANCE : checks.get(0));
        result.add("projectAcceptanceCheckList", Store.array(checks));
        result.add("projectAcceptanceFixList", Store.array(call.store.list("acceptanceFixes", c -> acceptId.equals(Store.text(c, "acceptId")))));
        return AppServer.Reply.ok(result);
    }

    /** A day task set by the caller for a worker: its rows (taskArray, JSON) and attachments; createTime is the task's day. */
    static AppServer.Reply addWorkTask(Call call) {
        return AppServer.Reply.ok(call.store.add("workTasks", newTask(call)));
    }

    /** A group task set by the manager for a team leader (teamTasks), built like a day task. */
    static AppServer.Reply addTeamTask(Call call) {
        return AppServer.Reply.ok(call.store.add("teamTasks", newTask(call)));
    }

    private static JsonObject newTask(Call call) {
        JsonObject task = new JsonObject();
        for (Map.Entry<String, String> entry : call.params.entrySet()) {
            if (entry.getValue() != null && !entry.getValue().isEmpty() && !entry.getKey().isEmpty() && !"taskArray".equals(entry.getKey())) {
                task.addProperty(entry.getKey(), entry.getValue());
            }
        }
        task.add("taskList", taskRows(call, call.param("taskArray")));
        task.add("constructList", new JsonArray());
        task.addProperty("taskStars", TASK_STARS);
        task.addProperty("creator", call.userId());
        task.addProperty("creatorPhone", Store.text(call.user(), "phone"));
        String date = call.param("date");
        task.addProperty("createTime", date == null || date.isEmpty() ? now() : date.trim() + " 08:00:00");
        return task;
    }

    /** What a day task is rated on when it is checked: "name-stars" pairs, none given yet. */
    private static final String TASK_STARS = "工作质量-0,工作效率-0,安全文明-0";

    /** A task's rows (taskArray, JSON) with the names of their building, floor and house, which the app sends as ids. */
    private static JsonArray taskRows(Call call, String taskArray) {
        return placeNames(call, taskArray == null || taskArray.isEmpty() ? new JsonArray() : com.google.gson.JsonParser.parseString(taskArray).getAsJsonArray());
    }

    /** Rows given with the names of their building, floor and house, which they hold as ids. */
    static JsonArray placeNames(Call call, JsonArray rows) {
        for (JsonElement row : rows) {
            for (String[] place : new String[][]{{"floors", "floorId", "floorName"}, {"floorNums", "floorNumId", "floorNumName"}, {"houses", "houseId", "houseName"}}) {
                JsonObject named = call.store.get(place[0], Store.text(row.getAsJsonObject(), place[1]));
                if (named != null) {
                    row.getAsJsonObject().add(place[2], named.get(place[2]));
                }
            }
        }
        return rows;
    }

    /** A worker's reply to a day task as WorkFileInfoBean: the comma-joined URLs as lists. */
    static AppServer.Reply taskAnswer(Call call) {
        String taskId = call.required("taskId");
        List<JsonObject> found = call.store.list("taskAnswers", a -> taskId.equals(Store.text(a, "taskId")));
        if (found.isEmpty()) {
            throw new Call.Failure(20002, "暂无数据");
        }
        JsonObject answer = found.get(0).deepCopy();
        answer.add("imgList", urls(Store.text(answer, "imgUrl")));
        answer.add("videoList", urls(Store.text(answer, "videoUrl")));
        answer.add("videoImgList", urls(Store.text(answer, "videoImgUrl")));
        return AppServer.Reply.ok(answer);
    }

    private static JsonArray urls(String joined) {
        JsonArray list = new JsonArray();
        if (joined != null) {
            for (String url : joined.split(",")) {
                if (!url.trim().isEmpty()) {
                    list.add(url.trim());
                }
            }
        }
        return list;
    }

    /** A worker's last day task in a project as ProjectPersonInfoBean (id 0 and no rows when there is none). */
    static AppServer.Reply lastWorkTask(Call call) {
        String userId = call.required("userId");
        String projectId = call.param("projectId");
        List<JsonObject> tasks = call.store.list("workTasks", t -> userId.equals(Store.text(t, "userId"))
                && (projectId == null || projectId.isEmpty() || projectId.equals(Store.text(t, "projectId"))));
        JsonObject none = new JsonObject();
        none.addProperty("id", 0);
        none.add("taskList", new JsonArray());
        JsonObject result = new JsonObject();
        result.add("projectConstructionUserWorkTask", tasks.isEmpty() ? none : withAmounts(call, tasks.get(0)));
        result.add("projectConstructionUserWorkOvertimeTask", none);
        result.add("projectConstructionUserWorkRewardPunish", new JsonObject());
        result.add("projectConstructionRemark", new JsonObject());
        JsonObject user = call.store.get("users", userId);
        result.add("user", user == null ? new JsonObject() : user);
        return AppServer.Reply.ok(result);
    }

    /** The day task's new rows and attachments (constructId = the task's id). */
    static AppServer.Reply updateWorkTask(Call call) {
        String id = call.required("constructId");
        if (call.store.get("workTasks", id) == null) {
            throw new Call.Failure(20002, "暂无数据");
        }
        JsonObject changes = new JsonObject();
        for (Map.Entry<String, String> entry : call.params.entrySet()) {
            if (entry.getValue() != null && !entry.getKey().isEmpty() && !"taskArray".equals(entry.getKey()) && !"constructId".equals(entry.getKey())) {
                changes.addProperty(entry.getKey(), entry.getValue());
            }
        }
        String taskArray = call.param("taskArray");
        if (taskArray != null && !taskArray.isEmpty()) {
            changes.add("taskList", taskRows(call, taskArray));
        }
        return AppServer.Reply.ok(call.store.update("workTasks", id, changes));
    }

    /** A day task's attachments as WorkFileInfoBean (constructId = the task's id). */
    static AppServer.Reply workTaskFiles(Call call) {
        return taskFiles(call, "workTasks");
    }

    /** A group task's attachments (constructId = the group task's id). */
    static AppServer.Reply teamTaskFiles(Call call) {
        return taskFiles(call, "teamTasks");
    }

    private static AppServer.Reply taskFiles(Call call, String collection) {
        JsonObject task = call.store.get(collection, call.required("constructId"));
        if (task == null) {
            throw new Call.Failure(20002, "暂无数据");
        }
        JsonObject files = new JsonObject();
        files.addProperty("content", Store.text(task, "remark"));
        files.addProperty("voiceUrl", Store.text(task, "voiceUrl"));
        files.addProperty("length", Store.text(task, "length"));
        files.add("imgList", urls(Store.text(task, "imgUrl")));
        files.add("videoList", urls(Store.text(task, "videoUrl")));
        files.add("videoImgList", urls(Store.text(task, "videoImgUrl")));
        return AppServer.Reply.ok(files);
    }

    /** One worker's day in a project as ProjectPersonInfoBean / TaskInfoBean (nested objects always present). */
    private static JsonObject personDay(Call call, String userId, String projectId, String date) {
        List<JsonObject> tasks = call.store.list("workTasks", t -> userId.equals(Store.text(t, "userId"))
                && (projectId == null || projectId.isEmpty() || projectId.equals(Store.text(t, "projectId")))
                && date != null && Store.text(t, "createTime") != null && Store.text(t, "createTime").startsWith(date.trim()));
        JsonObject none = new JsonObject();
        none.addProperty("id", 0);
        none.add("taskList", new JsonArray());
        none.add("constructList", new JsonArray());
        none.add("constructOverList", new JsonArray());
        JsonObject day = new JsonObject();
        day.addProperty("date", date);
        day.add("projectConstructionUserWorkTask", tasks.isEmpty() ? none : withAmounts(call, tasks.get(0)));
        JsonObject overtime = dayTaskOf(call, "overtimeTasks", userId, projectId, date);
        day.add("projectConstructionUserWorkOvertimeTask", overtime == null ? none : withAmounts(call, overtime));
        day.add("projectConstructionUserWorkRewardPunish", none);
        day.add("projectIncomeDetailRecordDailyStatistics", none);
        // the manager's note on the worker's day (WorkNoteActivity), the latest one
        List<JsonObject> remarks = call.store.list("workRemarks", r -> userId.equals(Store.text(r, "userId")) && date != null
                && date.trim().equals(Store.text(r, "date")) && (projectId == null || projectId.isEmpty() || projectId.equals(Store.text(r, "projectId"))));
        day.add("projectConstructionRemark", remarks.isEmpty() ? new JsonObject() : remarks.get(0));
        // the day's income: the accepted rows' pay; the wage standard: the project member's
        double income = 0;
        for (JsonElement row : tasks.isEmpty() ? new JsonArray() : tasks.get(0).getAsJsonArray("constructList")) {
            income += row.getAsJsonObject().has("salary") ? row.getAsJsonObject().get("salary").getAsDouble() : 0;
        }
        day.addProperty("totalPrice", income);
        for (JsonObject member : call.store.list("projectUsers", m -> userId.equals(Store.text(m, "userId")) && Store.text(m, "projectId").equals(projectId))) {
            day.add("salary", member.get("salary"));
        }
        JsonObject user = call.store.get("users", userId);
        day.add("user", user == null ? new JsonObject() : user);
        day.addProperty("nickname", user == null ? "" : Store.text(user, "nickname"));
        day.addProperty("id", userId);
        JsonObject team = dayTaskOf(call, "teamTasks", userId, projectId, date);
        day.addProperty("teamTaskId", team == null ? 0 : team.get("id").getAsInt());
        // group task: 0 none, 1 set by the manager, 2 handed out by the team leader
        day.addProperty("state", team == null ? 0 : team.has("handedOut") ? 2 : 1);
        return day;
    }

    /** A worker's task of a day in a collection (a team leader's group task in teamTasks, an overtime task in overtimeTasks), or null. */
    private static JsonObject dayTaskOf(Call call, String collection, String userId, String projectId, String date) {
        List<JsonObject> tasks = call.store.list(collection, t -> userId.equals(Store.text(t, "userId"))
                && (projectId == null || projectId.isEmpty() || projectId.equals(Store.text(t, "projectId")))
                && date != null && Store.text(t, "createTime") != null && Store.text(t, "createTime").startsWith(date.trim()));
        return tasks.isEmpty() ? null : tasks.get(0);
    }

    /** A team leader's day with the group task's rows and remark in place of a day task. */
    static AppServer.Reply teamTaskDay(Call call) {
        String userId = call.required("userId");
        JsonObject day = personDay(call, userId, call.param("projectId"), call.param("date"));
        JsonObject team = dayTaskOf(call, "teamTasks", userId, call.param("projectId"), call.param("date"));
        if (team != null) {
            day.add("projectConstructionUserWorkTask", withAmounts(call, team));
            JsonObject remark = new JsonObject();
            remark.addProperty("remark", Store.text(team, "remark"));
            day.add("projectConstructionRemark", remark);
        }
        return AppServer.Reply.ok(day);
    }

    /** The team leader hands the group task out: one day task (workTasks) per worker in arrayJson, each with its rows (taskArray, JSON). */
    static AppServer.Reply handOutTeamTask(Call call) {
        String teamTaskId = call.required("teamTaskId");
        if (call.store.get("teamTasks", teamTaskId) == null) {
            throw new Call.Failure(20002, "暂无数据");
        }
        for (JsonElement element : com.google.gson.JsonParser.parseString(call.required("arrayJson")).getAsJsonArray()) {
            JsonObject task = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                if (entry.getValue().isJsonPrimitive() && !entry.getValue().getAsString().isEmpty() && !"taskArray".equals(entry.getKey())) {
                    task.add(entry.getKey(), entry.getValue());
                }
            }
            task.add("taskList", taskRows(call, Store.text(element.getAsJsonObject(), "taskArray")));
            task.add("constructList", new JsonArray());
            task.addProperty("taskStars", TASK_STARS);
            task.addProperty("teamTaskId", teamTaskId);
            task.addProperty("creator", call.userId());
            task.addProperty("creatorPhone", Store.text(call.user(), "phone"));
            String date = Store.text(task, "constructionDate");
            task.addProperty("createTime", date == null ? now() : date.trim() + " 08:00:00");
            call.store.add("workTasks", task);
        }
        JsonObject changes = new JsonObject();
        changes.addProperty("handedOut", now());
        call.store.update("teamTasks", teamTaskId, changes);
        return AppServer.Reply.ok(null);
    }

    static AppServer.Reply personDay(Call call) {
        return AppServer.Reply.ok(personDay(call, call.required("userId"), call.param("projectId"), call.param("date")));
    }

    /** A worker's month ("yyyy-MM") in a project, day by day (WorkMonthBean): the day task's id and whether it is set, replied to and accepted, and whether the day has overtime. */
    static AppServer.Reply workMonth(Call call) {
        java.time.YearMonth month = java.time.YearMonth.parse(call.required("date").trim());
        JsonArray days = new JsonArray();
        for (int d = 1; d <= month.lengthOfMonth(); d++) {
            JsonObject day = personDay(call, call.required("userId"), call.param("projectId"), month.atDay(d).toString());
            JsonObject task = day.getAsJsonObject("projectConstructionUserWorkTask");
            String taskId = Store.text(task, "id");
            JsonObject row = new JsonObject();
            row.addProperty("date", month.atDay(d).toString());
            row.add("id", task.get("id"));
            row.add("nickName", day.get("nickname"));
            row.addProperty("isHaveTask", "0".equals(taskId) ? 0 : 1);
            row.addProperty("isAnswer", call.store.list("taskAnswers", a -> taskId.equals(Store.text(a, "taskId"))).isEmpty() ? 0 : 1);
            row.addProperty("isConstructTask", task.has("constructList") && task.getAsJsonArray("constructList").size() > 0 ? 1 : 0);
            row.addProperty("isHaveOverTimeTask", Store.text(day.getAsJsonObject("projectConstructionUserWorkOvertimeTask"), "id").equals("0") ? 0 : 1);
            days.add(row);
        }
        return AppServer.Reply.ok(days);
    }

    /** A worker's overtime task of a day set by the caller: its rows (overTimeTask, JSON) named like a day task's and its hours (overtimeHours); a second one of the day saves over the first. */
    static AppServer.Reply addOvertimeTask(Call call) {
        String userId = call.required("userId");
        String date = call.required("date").trim();
        JsonObject task = new JsonObject();
        task.addProperty("userId", userId);
        task.addProperty("projectId", call.param("projectId"));
        task.add("taskList", taskRows(call, call.param("overTimeTask")));
        task.addProperty("overtimeHours", call.param("overtimeHours"));
        task.add("constructOverList", new JsonArray());
        task.addProperty("creator", call.userId());
        task.addProperty("createTime", date + " 08:00:00");
        JsonObject same = dayTaskOf(call, "overtimeTasks", userId, call.param("projectId"), date);
        return AppServer.Reply.ok(same == null ? call.store.add("overtimeTasks", task) : call.store.update("overtimeTasks", Store.text(same, "id"), task));
    }

    /** The manager's check of an overtime task: the amounts done (constructOverArray, JSON) and its pay (overtimeMoney). */
    static AppServer.Reply checkOvertimeTask(Call call) {
        String id = call.required("projectConstructionUserWorkOvertimeTaskId");
        if (call.store.get("overtimeTasks", id) == null) {
            throw new Call.Failure(20002, "暂无数据");
        }
        JsonArray done = com.google.gson.JsonParser.parseString(call.required("constructOverArray")).getAsJsonArray();
        JsonObject changes = new JsonObject();
        changes.add("constructOverList", done);
        changes.add("completeAmount", done.size() == 0 ? null : done.get(0).getAsJsonObject().get("completeAmount"));
        changes.addProperty("overtimeMoney", call.param("overtimeMoney"));
        return AppServer.Reply.ok(call.store.update("overtimeTasks", id, changes));
    }

    /** The construction board of a day: every worker of the project (by word) with that day's task. */
    static AppServer.Reply constructionBoard(Call call) {
        String projectId = call.required("projectId");
        String word = call.param("param");
        JsonArray result = new JsonArray();
        for (JsonObject member : call.store.list("projectUsers", m -> projectId.equals(Store.text(m, "projectId")))) {
            JsonObject day = personDay(call, Store.text(member, "userId"), projectId, call.param("date"));
            if (word == null || word.isEmpty() || containsText(day.getAsJsonObject("user"), word)) {
                result.add(day);
            }
        }
        return AppServer.Reply.ok(result);
    }
}
