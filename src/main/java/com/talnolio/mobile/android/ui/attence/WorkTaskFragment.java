/*
 * Shows a worker's task page: today's task with its reply button, reported house questions, and
 * repair types, each filled by its own request started from initViewsAndEvents. The requests
 * answer independently and each shows or hides its own section. num counts empty answers from the
 * day task and the question list, and when both are empty the whole scroll view is hidden. A day
 * task response that holds a task is kept in infoBean and tasks, may start a file request for
 * voice, video and images, and decides whether the reply button opens the reply screen or the edit
 * screen. An event with code 100 marks the stored task as answered, so the next tap takes the edit
 * path.
 */
package com.talnolio.mobile.android.ui.attence;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.talnodor.martian.utils.DateUtils2;
import app.config.annotation.AutoRegister;
import core.module.net.http.HttpCallback;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.api.ContractRequests;
import com.talnolio.mobile.android.api.payment.ProjectApi;
import com.talnolio.mobile.android.base.BaseFragment;
import com.talnolio.mobile.android.bean.ConstructListBean;
import com.talnolio.mobile.android.bean.FixTypeBean;
import com.talnolio.mobile.android.bean.HouseQuestionBean;
import com.talnolio.mobile.android.bean.TaskInfoBean;
import com.talnolio.mobile.android.bean.TaskListBean;
import com.talnolio.mobile.android.bean.WorkFileInfoBean;
import com.talnolio.mobile.android.ui.fix.FixInfoActivity;
import com.talnolio.mobile.android.ui.fix.FixTypeAdapter;
import com.talnolio.mobile.android.ui.projectmanger.attence.DayWorkInfoLayout;
import com.talnolio.mobile.android.ui.projectmanger.question.HouseQuestionAdapter;
import com.talnolio.mobile.android.ui.projectmanger.question.QuestionInfoActivity;
import com.talnolio.mobile.android.ui.projectmanger.shigong.ReplyDayWorkActivity;
import com.talnolio.mobile.android.ui.projectmanger.shigong.ReplyDayWorkEditActivity;
import com.talnolio.mobile.android.utils.MyGridView;
import com.talnolio.mobile.android.utils.VoicePlayer;
import com.talnodor.martian.mvp.BasePresenter;
import com.talnodor.martian.ui.recycler.OnItemClickListener;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.XRecycleview;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.PreferenceUtils;
import com.talnodor.martian.utils.ToastUtils;
import com.talnodor.martian.utils.rxjava.Bean.Basebean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AutoRegister
public class WorkTaskFragment extends BaseFragment {

    @BindView(R.id.xrecycleview)
    XRecycleview recyclerview;//问题上报列表
    @BindView(R.id.xrecycleview1)
    XRecycleview recyclerview1;//维修列表
    @BindView(R.id.tv_task_content1)
    TextView tvTaskContent1;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.tv_reply)
    TextView tv_reply;

    @BindView(R.id.layout_task_today)
    LinearLayout layoutTaskToday;
    @BindView(R.id.layout_task_fix)
    LinearLayout layoutTaskFix;
    @BindView(R.id.layout_task_check)
    LinearLayout layout_task_check;
    @BindView(R.id.layout_remark)
    LinearLayout layout_remark;
    @BindView(R.id.layout_player)
    LinearLayout layout_player;
    @BindView(R.id.tv_length)
    TextView tv_length;
    @BindView(R.id.tv_hour_work)
    TextView tv_hour_work;
    /**
     * 录音播放
     */
    @BindView(R.id.image_player)
    ImageView image_player;
    /**
     * Plays the task's voice note through layout_player and image_player. Its path is set once the
     * file request returns, and it is stopped in onDestroyView.
     */
    private VoicePlayer payerUtil;

    @BindView(R.id.gride_task)
    MyGridView grideTask;
    private WorkPhotoAdapter photoAdapter;
    /**
     * This is the list handed to photoAdapter, so the file callback adds entries to it in place
     * and then notifies the adapter. Video entries come before images.
     */
    private List<String> data = new ArrayList<>();
    /**
     * Read as year, month and day, in that order, when the query date for the day task is built.
     */
    private int[] cDate = DateUtils2.getCurrentDate();
    /**
     * Counts sections that came back empty: the day task adds one when it has no task, and the
     * question list adds one when it is empty. Reaching 2 hides the whole scroll view. The repair
     * list does not count.
     */
    private int num;
    /**
     * Set only when the day task has a nonzero id and stays null otherwise, which the reply button
     * checks.
     */
    private TaskInfoBean infoBean;
    @BindView(R.id.layout)
    NestedScrollView layout;
    @BindView(R.id.layout_empty)
    RelativeLayout layout_empty;
    @BindView(R.id.layout1)
    LinearLayout layout1;
    private HouseQuestionAdapter progressAdapter;
    private FixTypeAdapter fixTypeAdapter;
    /**
     * Task entries of today's task, passed as a parcelable list to whichever reply screen opens.
     */
    ArrayList<TaskListBean> tasks = new ArrayList<>();

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getRootLayoutRes() {
        return R.layout.fragment_worker_task;
    }


    @Override
    protected void initViewsAndEvents() {
        payerUtil = new VoicePlayer(getContext(), layout_player, image_player);

        photoAdapter = new WorkPhotoAdapter(getContext(), data);
        grideTask.setAdapter(photoAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerview.setReFreshEnabled(false);
        recyclerview.setLoadMoreEnabled(false);
        progressAdapter = new HouseQuestionAdapter(getContext(), new RecyclerItemDelegate<HouseQuestionBean>() {
            @Override
            public int getType(HouseQuestionBean item, int position) {
                return 0xFF01;
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.item_work_question;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        recyclerview.setAdapter(progressAdapter);
        fixTypeAdapter = new FixTypeAdapter(3, getContext(), new RecyclerItemDelegate<FixTypeBean>() {
            @Override
            public int getType(FixTypeBean item, int position) {
                return 0xFF01;
            }

            @Override
            public int getLayoutId(int type) {
                return R.layout.item_work_question;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        recyclerview1.setReFreshEnabled(false);
        recyclerview1.setLoadMoreEnabled(false);
        recyclerview1.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerview1.setAdapter(fixTypeAdapter);
        // Opening a repair item passes the item itself as an extra named bean. The cast means
        // FixTypeBean items must be Serializable, or it throws.
        fixTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                ActivityUtils.startActivity(FixInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("bean", (Serializable) fixTypeAdapter.getItem(position));
                    }
                });
            }
        });
        // Opening a question passes only its id, converted to a string, under the key id.
        progressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                ActivityUtils.startActivity(QuestionInfoActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("id", progressAdapter.getItem(position).getId() + "");
                    }
                });
            }
        });

        // The loads are started without waiting on each other, so their callbacks can finish in
        // any order, and num is checked after each increment for that reason.
        getListData();//问题上报列表
        fixData();
        String monthStr;
        String dateStr;
        // Month and day are padded to two digits to build a yyyy-MM-dd date. For example, month 3
        // and day 7 give 03 and 07, while 12 stays 12.
        if (cDate[1] > 9) {
            monthStr = cDate[1] + "";
        } else {
            monthStr = "0" + cDate[1];
        }
        if (cDate[2] > 9) {
            dateStr = cDate[2] + "";
        } else {
            dateStr = "0" + cDate[2];
        }
        getDayTask(cDate[0] + "-" + monthStr + "-" + dateStr);//每日任务
        tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the day task returns a task, infoBean is null and only a toast is shown.
                if (infoBean == null) {
                    ToastUtils.show("当前无任务信息");
                    return;
                }
                // An isAnswer of 0 opens the reply screen with the whole task info. Any other
                // value opens the edit screen with only the task id, creator and creator phone.
                // Both paths use request code 100 and carry the task list.
                if (infoBean.getIsAnswer() == 0) {
                    ActivityUtils.startActivityForResult(getActivity(), ReplyDayWorkActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("bean", infoBean);
                            intent.putParcelableArrayListExtra("task", tasks);
                        }
                    });
                } else {
                    ActivityUtils.startActivityForResult(getActivity(), ReplyDayWorkEditActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
                        @Override
                        public void fillIntent(Intent intent) {
                            intent.putExtra("id", infoBean.getProjectConstructionUserWorkTask().getId() + "");
                            intent.putExtra("creator", infoBean.getProjectConstructionUserWorkTask().getCreator());
                            intent.putExtra("creatorPhone", infoBean.getProjectConstructionUserWorkTask().getCreatorPhone());
                            intent.putParcelableArrayListExtra("task", tasks);
                        }
                    });
                }


            }
        });

    }

    /**
     * Builds keys as year.month.day with no zero padding, so year Y and month 3 give keys such as
     * Y.3.1 and Y.3.7, each mapped to a fixed label.
     */
    private HashMap<String, String> getDataMap(int year, int month) {
        HashMap<String, String> map = new HashMap<>();
        map.put(year + "." + month + ".1", "休");
        map.put(year + "." + month + ".7", "漏卡");
        map.put(year + "." + month + ".2", "请假");
        map.put(year + "." + month + ".6", "休");
        return map;
    }

    /**
     * 获取每日任务接口
     *
     * @param time 日期
     */
    private void getDayTask(final String time) {
        // The query date is the yyyy-MM-dd string built in initViewsAndEvents.
        ContractRequests.loadDailyIncomeStatistics(time, new HttpCallback<TaskInfoBean>() {
            @Override
            public void onNext(final TaskInfoBean taskInfoBean) {
                // A task id of 0 means there is no task today. This dereferences the nested task
                // without a null check, while the check further down does.
                if (taskInfoBean.getProjectConstructionUserWorkTask().getId() == 0) {
                    layoutTaskToday.setVisibility(View.GONE);
                    // Adds this section's empty count. If the question list already came back
                    // empty, this makes 2 and hides the whole page.
                    num++;
                    if (num == 2) {
                        layout.setVisibility(View.GONE);
                    }
                } else {
                    // Kept so that the reply button and onEvent can use it.
                    infoBean = taskInfoBean;
                    // Files are fetched only when this flag is 1, keyed by the task id as a
                    // string.
                    if (taskInfoBean.getIsHaveFile() == 1) {
                        getWorkFileInfo(taskInfoBean.getProjectConstructionUserWorkTask().getId() + "");
                    }
                    layoutTaskToday.setVisibility(View.VISIBLE);
                    List<ConstructListBean> constructList = taskInfoBean.getProjectConstructionUserWorkTask().getConstructList();
                    List<TaskListBean> taskList = taskInfoBean.getProjectConstructionUserWorkTask().getTaskList();
                    // Adds one row per task. When constructList is non-empty it is read at the
                    // same index as taskList, so it needs at least as many entries. When it is
                    // empty, each row gets null instead.
                    for (int j = 0; j < taskList.size(); j++) {
                        DayWorkInfoLayout checkInfoLayout = new DayWorkInfoLayout(getContext(), taskInfoBean.getEmploymentType(), taskList.get(j), constructList.size() > 0 ? constructList.get(j) : null);
                        layout1.addView(checkInfoLayout.bindData());
                    }
                    if (taskInfoBean.getProjectConstructionUserWorkTask() != null) {
                        // tasks is appended to rather than replaced, and it is what the reply
                        // screens receive.
                        tasks.addAll(taskInfoBean.getProjectConstructionUserWorkTask().getTaskList());
                    }
                    String content = "";
                    // Each task adds a newline, its work content, another newline, then its
                    // workload followed by its unit. For example, workload 5 with unit m gives
                    // 任务量: 5m. The text starts with a newline and is saved to preferences.
                    for (int i = 0; i < taskInfoBean.getProjectConstructionUserWorkTask().getTaskList().size(); i++) {
                        TaskListBean bean = taskInfoBean.getProjectConstructionUserWorkTask().getTaskList().get(i);
                        content = content + "\n" + bean.getWorkContent() + "\n任务量: " + bean.getWorkload() + bean.getUnit();
                    }
                    PreferenceUtils.putString(R.string.key_day_task, content);
                    tvTaskContent1.setText(taskInfoBean.getProjectConstructionUserWorkTask().getCompleteSituation());
                    tvNum.setText(taskInfoBean.getProjectConstructionUserWorkTask().getCompleteAmount() + "");
                    // Work hours are shown only when a completion note exists, with 工 appended; a
                    // value of 2 shows 2工.
                    if (TextUtils.isEmpty(taskInfoBean.getProjectConstructionUserWorkTask().getCompleteSituation())) {
                        tv_hour_work.setVisibility(View.GONE);
                    } else {
                        tv_hour_work.setText(taskInfoBean.getProjectConstructionUserWorkTask().getHourWork() + "工");
                    }
                    // The remark row is hidden for null or empty text, and otherwise the remark is
                    // shown after the prefix 备注: .
                    if (!TextUtils.isEmpty(taskInfoBean.getRemark())) {
                        layout_remark.setVisibility(View.VISIBLE);
                        tvRemark.setText("备注: " + taskInfoBean.getRemark());
                    } else {
                        layout_remark.setVisibility(View.GONE);
                    }

                }

            }

            @Override
            public void onError(int code, String msg) {
                // A failed request hides the task section but does not add to num, so a failure
                // never hides the whole page.
                layoutTaskToday.setVisibility(View.GONE);
            }
        });
    }


    /**
     * 问题列表
     */
    private void getListData() {
        // Questions are loaded for the user id stored in preferences, sent as a string.
        ProjectApi.loadHouseQuestionsById(PreferenceUtils.getInt(R.string.key_userId) + "", new HttpCallback<List<HouseQuestionBean>>() {
            @Override
            public void onNext(List<HouseQuestionBean> quesList) {
                progressAdapter.setData(quesList);
                progressAdapter.notifyDataSetChanged();
                // An empty list hides the question section and counts toward num. The check for 2
                // runs on both branches, so whichever response arrives second hides the page.
                if (quesList.size() == 0) {
                    layoutTaskFix.setVisibility(View.GONE);
                    num++;
                } else {
                    layoutTaskFix.setVisibility(View.VISIBLE);
                }
                if (num == 2) {
                    layout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(int i, String msg) {

            }
        });
    }

    /**
     * 获取任务的语音、视频和图片
     */
    private void getWorkFileInfo(String logId) {
        // The loading dialog is dismissed in both callbacks, so the request closes it whether it
        // succeeds or fails.
        showLoading();
        ProjectApi.loadWorkFileDetail(logId, new HttpCallback<WorkFileInfoBean>() {
            @Override
            public void onNext(WorkFileInfoBean workFileInfoBean) {
                dialogDismiss();
                // The voice note is shown only when a URL is present. Its length is shown with a
                // trailing double quote, so 12 becomes 12".
                if (!TextUtils.isEmpty(workFileInfoBean.getVoiceUrl())) {
                    layout_player.setVisibility(View.VISIBLE);
                    tv_length.setText(workFileInfoBean.getLength() + "\"");
                    payerUtil.setVoicePath(workFileInfoBean.getVoiceUrl());
                }
                // The grid becomes visible if either list has entries, and it is not hidden here
                // when both are empty.
                if (workFileInfoBean.getVideoList().size() > 0 || workFileInfoBean.getImgList().size() > 0) {
                    grideTask.setVisibility(View.VISIBLE);
                }

                // Each video is stored as one string: its URL, the separator 拆, then its thumbnail
                // from videoImgList at the same index, so that list must be at least as long as
                // the video list. An empty thumbnail gets a fixed text after the separator
                // instead.
                for (int j = 0; j < workFileInfoBean.getVideoList().size(); j++) {
                    if (TextUtils.isEmpty(workFileInfoBean.getVideoImgList().get(j))) {
                        data.add(workFileInfoBean.getVideoList().get(j) + "拆http://aaa");
                    } else {
                        data.add(workFileInfoBean.getVideoList().get(j) + "拆" + workFileInfoBean.getVideoImgList().get(j));
                    }
                }
                // Images are appended unchanged after all videos.
                for (int j = 0; j < workFileInfoBean.getImgList().size(); j++) {
                    data.add(workFileInfoBean.getImgList().get(j));
                }
                photoAdapter.notifyDataSetChanged();
                photoAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(int code, String msg) {
                dialogDismiss();
            }
        });
    }


    @Override
    protected void initData() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops playback when the view goes away. This is skipped when the player was never
        // created or the fragment has no context.
        if (payerUtil != null && getContext() != null) {
            payerUtil.stop();
        }
    }

    /**
     * 维修
     */
    public void fixData() {
        // Returns before any request when the fragment has no context or activity, so a call made
        // at that point does nothing.
        if (getContext() == null) {
            return;
        }
        if (activity == null) {
            return;
        }
        showLoading();
        ProjectApi.loadFixTypeList(new HttpCallback<List<FixTypeBean>>() {
            @Override
            public void onNext(List<FixTypeBean> quesList) {
                dialogDismiss();
                fixTypeAdapter.setData(quesList);
                fixTypeAdapter.notifyDataSetChanged();
                // The repair section is shown only when the list has entries, and this result does
                // not touch num.
                if (quesList.size() == 0) {
                    layout_task_check.setVisibility(View.GONE);
                } else {
                    layout_task_check.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(int i, String msg) {
                dialogDismiss();

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final Basebean basebean) {
        // Only code 100 is handled. It sets isAnswer to 1 on the stored task, so the next tap on
        // the reply button opens the edit screen instead of the reply screen.
        if (basebean.getCode() == 100) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    infoBean.setIsAnswer(1);
                }
            });
        }
    }
}
