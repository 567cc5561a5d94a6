/*
 * Gathers app-wide constants: string flag values for on and off, yes and no, true and false, a
 * platform name and type code, server base URLs for several environments, privacy notice texts for
 * each permission topic, a network timeout with its error tip, and a preview path. All members are
 * static, so callers read them through the class without an instance. Every value is final except
 * FLAG_ENABLED, a public static boolean that any code can change at run time, and such a change is
 * seen by every reader in the process.
 */
package com.talnolio.mobile.android.constant;

/**
 * The three nested classes all use "1" for the positive state and "0" for the negative one, and
 * they are String values, not ints. NETWORK_TIMEOUT_MS works out to 20 * 1000 = 20000
 * milliseconds. H5_PREVIEW_PATH starts with a slash and carries a hash fragment, so it is a path
 * rather than a full URL.
 */
public class AppConfig {

    // ==================== 开关值常量 ====================

    /**
     * 开关状态常量
     */
    public static class SwitchValues {
        /** 开：1 */
        public static final String ON = "1";
        /** 关：0 */
        public static final String OFF = "0";
    }

    /**
     * Holds the same "1" and "0" strings as SwitchValues and OptionValues, so a check against
     * YES_VALUE also matches a value stored as ON or TRUE_VALUE.
     */
    public static class ChoiceValues {
        public static final String YES_VALUE = "1";
        public static final String NO_VALUE = "0";
    }

    /**
     * 选项值常量
     */
    public static class OptionValues {
        /** 真：1 */
        public static final String TRUE_VALUE = "1";
        /** 假：0 */
        public static final String FALSE_VALUE = "0";
    }

    // ==================== 平台常量 ====================

    /** Android平台标识 */
    public static final String PLATFORM_ANDROID = "android";

    // ==================== 环境URL常量 ====================

    /** 测试环境URL */
    public static final String TEST_SERVER_URL = "http://test.server.example";

    /** 主环境URL */
    public static final String PRIMARY_SERVER_URL = "http://203.0.113.10:8992";

    /** 应用服务URL */
    public static final String APP_SERVER_URL = "http://app.server.example";

    /** 本地地址URL */
    public static final String LOCAL_SERVER_URL = "http://192.168.1.24:8082";

    // ==================== 环境配置 ====================

    /** 平台类型代码 */
    public static final String PLATFORM_TYPE_CODE = "4";

    /** 默认启用标志 */
    public static boolean FLAG_ENABLED = true;

//====================应用隐私====================

    // -------------------- 位置信息权限声明 --------------------
    /**
     * 隐私说明 1：位置信息权限
     */
    public static final String PRIVACY_NOTICE_1 = "用于定位您所在区域，为您推荐附近的工地项目、建材商家、行业活动等本地服务；同时支持项目打卡时的位置校验，确保打卡信息的真实性";

    // -------------------- 文件读取权限声明 --------------------
    /**
     * 隐私说明 2：文件读取权限
     */
    public static final String PRIVACY_NOTICE_2 = "方便您从手机本地相册中选择已拍摄的工地照片、身份证、个人头像等内容，快速上传至 APP 内的项目管理、身份认证或个人中心模块";

    // -------------------- 相机权限声明 --------------------
    /**
     * 隐私说明 3：相机权限
     */
    public static final String PRIVACY_NOTICE_3 = "支持您实时拍摄工地进度、认证身份、施工文档等照片，直接上传至对应项目台账、实名认证或问题反馈模块，助力高效协作";

    // -------------------- 扫码权限声明 --------------------
    /**
     * 隐私说明 4：扫码权限
     */
    public static final String PRIVACY_NOTICE_4 = "用于您主动发起扫码操作时，调用相机拍摄二维码 / 条形码，快速解析并获取信息（如：扫描工地准入码验证入场资格、扫描设备二维码查看施工设备参数、扫描合作方资质码获取企业备案信息等），替代手动输入，提升项目协作和信息查询效率";

    // -------------------- 相机与相册权限声明 --------------------
    /**
     * 隐私说明 5：相机与相册权限
     */
    public static final String PRIVACY_NOTICE_5 = "支持您实时拍摄工地进度照、施工问题图、项目文档、身份认证等内容，或从本地相册选择已保存的工地资料、个人头像、身份证、合作凭证，快速上传至项目台账、团队沟通群、问题反馈模块，提升协作效率";

    // -------------------- 电话权限声明 --------------------
    /**
     * 隐私说明 6：电话拨打权限
     */
    public static final String PRIVACY_NOTICE_6 = "用于您在 APP 内直接拨打项目合作方、客服人员或联系人的电话（如点击项目详情页的 “联系负责人” 按钮），无需手动输入号码，提升沟通效率";

    // -------------------- 语音权限声明 --------------------
    /**
     * 隐私说明 7：语音录制权限
     */
    public static final String PRIVACY_NOTICE_7 = "支持您发送语音消息（如团队内部沟通、项目问题反馈）、录制工地现场的语音备注，方便在不便打字时快速记录信息";

    // -------------------- 打卡权限声明 --------------------
    /**
     * 隐私说明 8：打卡所需的拍照、定位、文件读写权限
     */
    public static final String PRIVACY_NOTICE_8 = "拍照权限用于拍摄工地 / 办公现场的打卡照片，记录打卡场景（如施工现场、办公工位），确保打卡真实性，辅助项目考勤管理；定位权限用于获取您的实时位置信息，记录打卡地点（如工地项目现场、公司办公区），确保打卡位置与项目 / 考勤要求一致，避免异地代打卡；文件读写权限用于存储您的打卡照片和打卡记录（如打卡时间、位置、照片），确保数据本地留存和同步至云端备份，方便您后续查看打卡历史或导出考勤报表";

    // -------------------- 网络请求超时 --------------------
    /**
     * 超时时间（毫秒）
     */
    public static final int NETWORK_TIMEOUT_MS = 20 * 1000;
    /**
     * 网络错误提示
     */
    public static final String NETWORK_ERROR_TIP = "网络有点不给力呦~~";

    //==================== H5预览Path ====================
    /**
     * H5预览Path
     */
    public static final String H5_PREVIEW_PATH = "/static/h5/#/preview";

    //==================== 身份证OCR实名认证 ====================
    /**
     * 隐私说明 9：身份证OCR实名认证
     */
    public static final String PRIVACY_NOTICE_9 = "在您使用 APP 的「身份证 OCR 实名认证」功能时（如项目负责人资质备案、合作方身份核验、账号实名认证），获取设备唯一标识（如 IMEI），将您的身份证信息与常用设备绑定。防止他人盗用您的账号，通过 OCR 上传虚假身份证信息，规避项目资质造假、责任纠纷（如工地安全责任归属、合作合同效力）等风险，确保身份核验的真实性和唯一性";

    //==================== 身份证OCR识别 ====================
    /**
     * 隐私说明 10：身份证 OCR 识别（安全与体验优化）
     */
    public static final String PRIVACY_NOTICE_10 = "在您使用「身份证 OCR 识别」服务时，辅助保障身份核验的安全性：① 获取设备唯一标识（如 IMEI），将您的 OCR 识别操作与常用设备绑定，防止他人盗用您的账号拍摄虚假证件进行身份冒用（如规避项目资质造假、责任纠纷风险）；② 辅助判断当前网络类型（如 4G/WiFi），在拍摄后优化 OCR 识别结果的上传速度（如弱网环境下自动压缩数据，确保识别结果顺利提交）";
}
