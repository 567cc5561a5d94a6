/*
 * Holds the app's shared configuration payload as a tree of plain mutable objects: top-level
 * option lists, a search-filter section, per-platform context settings and live-streaming
 * settings. The field names are the JSON keys for a Gson mapping, and the one hyphenated key is
 * bound through @SerializedName. Callers then walk the tree through the getters. Every list
 * element type is an empty subclass of BaseConstantBean, so all option lists share one shape and
 * differ only in Java type. No field has a default, so a section missing from the payload reads
 * back as null, not as an empty list.
 */
package com.talnolio.mobile.android.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the tree. No setter copies or checks its argument, so a list passed in stays shared with
 * the caller, and later changes to it show through the getters.
 */
public class CommonMainBean {

    /**
     * Nested section with its own eight option lists. Several of them reuse top-level key names
     * but have distinct element types, so a List<CompScaleBean> from here cannot be passed to
     * setCompScale without a cast.
     */
    private Add4searchBean add4search;
    private ContextBean context;
    private LiveBean live;
    /**
     * Top-level option lists. The X suffix on some element types keeps them apart from same-named
     * classes inside Add4searchBean.
     */
    private List<CompScaleBeanX> compScale;
    private List<CompStageBean> compStage;
    private List<CompWealBean> compWeal;
    private List<EntpNatureBeanX> entpNature;
    private List<HolidayBean> holiday;
    private List<HrEducationBean> hrEducation;
    private List<HrWorkExpBean> hrWorkExp;
    private List<SalaryRangeBeanX> salaryRange;
    private List<TalEducationBeanX> talEducation;
    private List<TalWorkExpBeanX> talWorkExp;
    private List<UserJobStatusBean> userJobStatus;
    private List<UserSexBean> userSex;
    private List<WorkNatureBeanX> workNature;

    public Add4searchBean getAdd4search() {
        return add4search;
    }

    public void setAdd4search(Add4searchBean add4search) {
        this.add4search = add4search;
    }

    public ContextBean getContext() {
        return context;
    }

    public void setContext(ContextBean context) {
        this.context = context;
    }

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public List<CompScaleBeanX> getCompScale() {
        return compScale;
    }

    public void setCompScale(List<CompScaleBeanX> compScale) {
        this.compScale = compScale;
    }

    public List<CompStageBean> getCompStage() {
        return compStage;
    }

    public void setCompStage(List<CompStageBean> compStage) {
        this.compStage = compStage;
    }

    public List<CompWealBean> getCompWeal() {
        return compWeal;
    }

    public void setCompWeal(List<CompWealBean> compWeal) {
        this.compWeal = compWeal;
    }

    public List<EntpNatureBeanX> getEntpNature() {
        return entpNature;
    }

    public void setEntpNature(List<EntpNatureBeanX> entpNature) {
        this.entpNature = entpNature;
    }

    public List<HolidayBean> getHoliday() {
        return holiday;
    }

    public void setHoliday(List<HolidayBean> holiday) {
        this.holiday = holiday;
    }

    public List<HrEducationBean> getHrEducation() {
        return hrEducation;
    }

    public void setHrEducation(List<HrEducationBean> hrEducation) {
        this.hrEducation = hrEducation;
    }

    public List<HrWorkExpBean> getHrWorkExp() {
        return hrWorkExp;
    }

    public void setHrWorkExp(List<HrWorkExpBean> hrWorkExp) {
        this.hrWorkExp = hrWorkExp;
    }

    public List<SalaryRangeBeanX> getSalaryRange() {
        return salaryRange;
    }

    public void setSalaryRange(List<SalaryRangeBeanX> salaryRange) {
        this.salaryRange = salaryRange;
    }

    public List<TalEducationBeanX> getTalEducation() {
        return talEducation;
    }

    public void setTalEducation(List<TalEducationBeanX> talEducation) {
        this.talEducation = talEducation;
    }

    public List<TalWorkExpBeanX> getTalWorkExp() {
        return talWorkExp;
    }

    public void setTalWorkExp(List<TalWorkExpBeanX> talWorkExp) {
        this.talWorkExp = talWorkExp;
    }

    public List<UserJobStatusBean> getUserJobStatus() {
        return userJobStatus;
    }

    public void setUserJobStatus(List<UserJobStatusBean> userJobStatus) {
        this.userJobStatus = userJobStatus;
    }

    public List<UserSexBean> getUserSex() {
        return userSex;
    }

    public void setUserSex(List<UserSexBean> userSex) {
        this.userSex = userSex;
    }

    public List<WorkNatureBeanX> getWorkNature() {
        return workNature;
    }

    public void setWorkNature(List<WorkNatureBeanX> workNature) {
        this.workNature = workNature;
    }

    /**
     * Groups the option lists found under the add4search key. Its eight element classes are nested
     * here and are separate from the top-level ones.
     */
    public static class Add4searchBean {
        private List<AreaBean> area;
        private List<CategoryBean> category;
        private List<CompScaleBean> compScale;
        private List<EntpNatureBean> entpNature;
        private List<SalaryRangeBean> salaryRange;
        private List<TalEducationBean> talEducation;
        private List<TalWorkExpBean> talWorkExp;
        private List<WorkNatureBean> workNature;

        public List<AreaBean> getArea() {
            return area;
        }

        public void setArea(List<AreaBean> area) {
            this.area = area;
        }

        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public List<CompScaleBean> getCompScale() {
            return compScale;
        }

        public void setCompScale(List<CompScaleBean> compScale) {
            this.compScale = compScale;
        }

        public List<EntpNatureBean> getEntpNature() {
            return entpNature;
        }

        public void setEntpNature(List<EntpNatureBean> entpNature) {
            this.entpNature = entpNature;
        }

        public List<SalaryRangeBean> getSalaryRange() {
            return salaryRange;
        }

        public void setSalaryRange(List<SalaryRangeBean> salaryRange) {
            this.salaryRange = salaryRange;
        }

        public List<TalEducationBean> getTalEducation() {
            return talEducation;
        }

        public void setTalEducation(List<TalEducationBean> talEducation) {
            this.talEducation = talEducation;
        }

        public List<TalWorkExpBean> getTalWorkExp() {
            return talWorkExp;
        }

        public void setTalWorkExp(List<TalWorkExpBean> talWorkExp) {
            this.talWorkExp = talWorkExp;
        }

        public List<WorkNatureBean> getWorkNature() {
            return workNature;
        }

        public void setWorkNature(List<WorkNatureBean> workNature) {
            this.workNature = workNature;
        }

        /**
         * This class and the seven after it add no members to BaseConstantBean. The separate types
         * are what stop, for example, a List<AreaBean> from being passed to setCategory.
         */
        public static class AreaBean extends BaseConstantBean{

        }

        public static class CategoryBean extends BaseConstantBean{

        }

        public static class CompScaleBean extends BaseConstantBean{

        }

        public static class EntpNatureBean extends BaseConstantBean{

        }

        public static class SalaryRangeBean extends BaseConstantBean{

        }

        public static class TalEducationBean extends BaseConstantBean{

        }

        public static class TalWorkExpBean extends BaseConstantBean{

        }

        public static class WorkNatureBean extends BaseConstantBean{

        }
    }

    /**
     * Per-platform settings: Android and iOS each carry a version block, and common carries
     * contact details.
     */
    public static class ContextBean {

        /**
         * The field keeps the capitalized name Android, unlike its siblings. Keys are matched
         * against this exact spelling unless a naming policy changes it, so renaming the field to
         * lower case would leave it null after parsing.
         */
        private AndroidBean Android;
        private IOSBean iOS;
        private CommonBean common;

        public AndroidBean getAndroid() {
            return Android;
        }

        public void setAndroid(AndroidBean Android) {
            this.Android = Android;
        }

        public IOSBean getIOS() {
            return iOS;
        }

        public void setIOS(IOSBean iOS) {
            this.iOS = iOS;
        }

        public CommonBean getCommon() {
            return common;
        }

        public void setCommon(CommonBean common) {
            this.common = common;
        }
        /**
         * Wraps only the version block for Android.
         */
        public static class AndroidBean {

            private VersionBeanX version;

            public VersionBeanX getVersion() {
                return version;
            }

            public void setVersion(VersionBeanX version) {
                this.version = version;
            }

            /**
             * Android version block. It has the same three strings as IOSBean.VersionBean plus
             * apk. Every value is kept as a String, so any numeric or yes/no meaning of isNotify,
             * audit or online must be parsed by whoever reads it.
             */
            public static class VersionBeanX {

                private String apk;
                private String audit;
                private String isNotify;
                private String online;

                public String getApk() {
                    return apk;
                }

                public void setApk(String apk) {
                    this.apk = apk;
                }

                public String getAudit() {
                    return audit;
                }

                public void setAudit(String audit) {
                    this.audit = audit;
                }

                public String getIsNotify() {
                    return isNotify;
                }

                public void setIsNotify(String isNotify) {
                    this.isNotify = isNotify;
                }

                public String getOnline() {
                    return online;
                }

                public void setOnline(String online) {
                    this.online = online;
                }
            }
        }

        /**
         * Unlike the Android section, the iOS section holds both a pay block and a version block.
         */
        public static class IOSBean {

            private PayBean pay;
            private VersionBean version;

            public PayBean getPay() {
                return pay;
            }

            public void setPay(PayBean pay) {
                this.pay = pay;
            }

            public VersionBean getVersion() {
                return version;
            }

            public void setVersion(VersionBean version) {
                this.version = version;
            }

            /**
             * Holds a single way string under the iOS pay key. No interpretation of it happens
             * here.
             */
            public static class PayBean {

                private String way;

                public String getWay() {
                    return way;
                }

                public void setWay(String way) {
                    this.way = way;
                }
            }

            /**
             * Same three strings as the Android version block, without apk. The two classes are
             * not related by inheritance, so a field added to one does not reach the other.
             */
            public static class VersionBean {

                private String audit;
                private String isNotify;
                private String online;

                public String getAudit() {
                    return audit;
                }

                public void setAudit(String audit) {
                    this.audit = audit;
                }

                public String getIsNotify() {
                    return isNotify;
                }

                public void setIsNotify(String isNotify) {
                    this.isNotify = isNotify;
                }

                public String getOnline() {
                    return online;
                }

                public void setOnline(String online) {
                    this.online = online;
                }
            }
        }

        /**
         * Only wraps the contact block.
         */
        public static class CommonBean {

            private ContactBean contact;

            public ContactBean getContact() {
                return contact;
            }

            public void setContact(ContactBean contact) {
                this.contact = contact;
            }

            /**
             * Contact strings are stored as received, with no format check on entpEmail or
             * telephone.
             */
            public static class ContactBean {

                private String entpEmail;
                private String telephone;

                public String getEntpEmail() {
                    return entpEmail;
                }

                public void setEntpEmail(String entpEmail) {
                    this.entpEmail = entpEmail;
                }

                public String getTelephone() {
                    return telephone;
                }

                public void setTelephone(String telephone) {
                    this.telephone = telephone;
                }
            }
        }
    }

    /**
     * Live-streaming settings: common holds playback parameters and player holds the ali block.
     */
    public static class LiveBean {

        private CommonBeanX common;
        private PlayerBean player;

        public CommonBeanX getCommon() {
            return common;
        }

        public void setCommon(CommonBeanX common) {
            this.common = common;
        }

        public PlayerBean getPlayer() {
            return player;
        }

        public void setPlayer(PlayerBean player) {
            this.player = player;
        }

        /**
         * All four playback values stay Strings. Heartbeat, quality and resolution bind by their
         * plain field names.
         */
        public static class CommonBeanX {

            /**
             * The key default-resolution contains a hyphen, which a Java field name cannot hold,
             * so this annotation maps it onto defaultresolution. Without the annotation the field
             * would stay null.
             */
            @SerializedName("default-resolution")
            private String defaultresolution;
            private String heartbeat;
            private String quality;
            private String resolution;

            public String getDefaultresolution() {
                return defaultresolution;
            }

            public void setDefaultresolution(String defaultresolution) {
                this.defaultresolution = defaultresolution;
            }

            public String getHeartbeat() {
                return heartbeat;
            }

            public void setHeartbeat(String heartbeat) {
                this.heartbeat = heartbeat;
            }

            public String getQuality() {
                return quality;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public String getResolution() {
                return resolution;
            }

            public void setResolution(String resolution) {
                this.resolution = resolution;
            }
        }

        /**
         * Only wraps the ali block. getAli returns null if that block was absent.
         */
        public static class PlayerBean {

            private AliBean ali;

            public AliBean getAli() {
                return ali;
            }

            public void setAli(AliBean ali) {
                this.ali = ali;
            }

            /**
             * Two credential strings kept as received. This class only stores them and applies no
             * encoding or check.
             */
            public static class AliBean {

                private String accessKeyId;
                private String accessSecret;

                public String getAccessKeyId() {
                    return accessKeyId;
                }

                public void setAccessKeyId(String accessKeyId) {
                    this.accessKeyId = accessKeyId;
                }

                public String getAccessSecret() {
                    return accessSecret;
                }

                public void setAccessSecret(String accessSecret) {
                    this.accessSecret = accessSecret;
                }
            }
        }
    }

    /**
     * Element types for the top-level lists, each an empty BaseConstantBean subclass. The X suffix
     * separates CompScaleBeanX, EntpNatureBeanX, SalaryRangeBeanX, TalEducationBeanX,
     * TalWorkExpBeanX and WorkNatureBeanX from the same-named classes nested in Add4searchBean.
     */
    public static class CompScaleBeanX extends BaseConstantBean{

    }

    public static class CompStageBean extends BaseConstantBean{

    }

    public static class CompWealBean extends BaseConstantBean{

    }

    public static class EntpNatureBeanX extends BaseConstantBean{

    }

    public static class HolidayBean extends BaseConstantBean{

    }

    public static class HrEducationBean extends BaseConstantBean{

    }

    public static class HrWorkExpBean extends BaseConstantBean{

    }

    public static class SalaryRangeBeanX extends BaseConstantBean{

    }

    public static class TalEducationBeanX extends BaseConstantBean{

    }

    public static class TalWorkExpBeanX extends BaseConstantBean{

    }

    public static class UserJobStatusBean extends BaseConstantBean{

    }

    public static class UserSexBean extends BaseConstantBean{

    }

    public static class WorkNatureBeanX extends BaseConstantBean{

    }
}
