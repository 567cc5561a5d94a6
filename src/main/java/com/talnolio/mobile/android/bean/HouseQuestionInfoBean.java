/*
 * Groups a single main record with two lists, one of check entries and one of fix entries. The
 * nested types repeat some of the same text and media fields (content, creator, image and video
 * links) but are separate classes, so a change to one does not carry to the others. All members
 * are read-only getters.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class HouseQuestionInfoBean extends Basebean implements Serializable {

    /**
     * Either list may be null when nothing filled it, so callers should guard before iterating.
     */
    private List<ProjectProblemCheck> problemCheckList;
    /**
     * A single object, not a list, and null if absent.
     */
    private ProjectProblemBean projectProblem;
    private List<ProjectProblemFixListDTO> projectProblemFixList;

    public List<ProjectProblemCheck> getProblemCheckList() {
        return problemCheckList;
    }

    public ProjectProblemBean getProjectProblem() {
        return projectProblem;
    }

    public List<ProjectProblemFixListDTO> getProjectProblemFixList() {
        return projectProblemFixList;
    }

    /**
     * Holds the main record's text, people, update time and three media links, with no id of its
     * own.
     */
    public static class ProjectProblemBean implements Serializable {

        private String content;
        private String creatorName;
        private String fixUserName;
        private String houseTypeUrl;
        private String imageUrl;
        private String updateTime;
        private String videoUrl;

        public String getContent() {
            return content;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public String getFixUserName() {
            return fixUserName;
        }

        public String getHouseTypeUrl() {
            return houseTypeUrl;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }

    /**
     * Has createTime where the main record has updateTime, and no houseTypeUrl.
     */
    public static class ProjectProblemCheck implements Serializable {

        private String content;
        private String createTime;
        private String creatorName;
        private String fixUserName;
        private String imageUrl;
        private String videoUrl;

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public String getFixUserName() {
            return fixUserName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }

    /**
     * The only nested type with a numeric field; status reads 0 when absent, and fixDesc takes the
     * place of content as its text.
     */
    public static class ProjectProblemFixListDTO implements Serializable {

        private String createTime;
        private String creatorName;
        private String fixDesc;
        private String imageUrl;
        private int status;
        private String videoUrl;

        public String getCreateTime() {
            return createTime;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public String getFixDesc() {
            return fixDesc;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getStatus() {
            return status;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
