/*
 * Nests three levels: the top object carries alertDesc, winType and listResult; each result has a
 * title, evaId and scoreList; each score entry has a code, a value and a select int. The only
 * setter is for select, so it is the one field callers change after the object is built.
 */
package com.talnolio.mobile.android.bean;

import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.List;

public class TestStartBean extends Basebean implements Serializable {

    private String alertDesc;
    private List<ListResultBean> listResult;
    private int winType;

    public String getAlertDesc() {
        return alertDesc;
    }

    public List<ListResultBean> getListResult() {
        return listResult;
    }

    public int getWinType() {
        return winType;
    }

    public static class ListResultBean implements Serializable {

        private int evaId;
        private List<ScoreListBean> scoreList;
        private String title;

        public int getEvaId() {
            return evaId;
        }

        public List<ScoreListBean> getScoreList() {
            return scoreList;
        }

        public String getTitle() {
            return title;
        }

        public static class ScoreListBean implements Serializable {

            private int select;
            private String typeCode;
            private String typeValue;

            public int getSelect() {
                return select;
            }

            /**
             * Writes straight to the field with no range check, so any int is accepted.
             */
            public void setSelect(int select) {
                this.select = select;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public String getTypeValue() {
                return typeValue;
            }
        }
    }
}
