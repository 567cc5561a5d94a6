/*
 * Binds one ProjectPersonInfoBean per row for a day view of a project's people, using task-tag
 * icons rather than coloured chips. The adapter-wide type picks tag1 and tag2, while tag3, the
 * reply icon and layout_add follow each person's own data. image_master appears only for level-3
 * users whose isShow is 1. layout4 opens WorkNoteActivity for a result, which requires the
 * adapter's context to be a BaseActivity. The remaining layout taps are handed to the base class's
 * onChildClick with the bound position.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.base.BaseActivity;
import com.talnolio.mobile.android.bean.ProjectPersonInfoBean;
import com.talnolio.mobile.android.ui.webView.WebActivity;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.PreferenceUtils;

public class WorkPersonDayAdapter extends BaseRecyclerAdapter<ProjectPersonInfoBean> {

    private String projectId;
    private String projectName;
    private String extraInfo;
    /**
     * Defaults to 0. It decides tag1, where only 0 gives the add icon, and tag2, where 0, 1 and 3
     * give the add icon.
     */
    private int type;

    /**
     * projectId stays null until setProjectInfo is called, and it is sent unchanged by the layout4
     * tap.
     */
    public WorkPersonDayAdapter(Context context, RecyclerItemDelegate<ProjectPersonInfoBean> delegate) {
        super(context, delegate);
    }

    @Override
    public void convert(CommonViewHolder holder, final ProjectPersonInfoBean t, int position) {

        // getUser(), getprojectConstructionUserWorkTask(),
        // getProjectConstructionUserWorkRewardPunish() and the overtime task are all dereferenced
        // below without checks, so each must be non-null.
        holder.setText(R.id.tv_name, t.getUser().getNickname());

        LinearLayout layout = holder.findView(R.id.layout_day);
        if (t.getprojectConstructionUserWorkTask().getIsAnswer() == 1) {
            holder.setVisibility(R.id.image_reply, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.image_reply, View.GONE);
        }

        // Example: type 0 gives the add icon; any other value, such as 2, gives the row icon.
        if (type == 0) {
            holder.setImageResource(R.id.image_task_tag1, R.drawable.image_task_add);
        } else {
            holder.setImageResource(R.id.image_task_tag1, R.drawable.image_task_row);
        }

        // tag3 depends on the person, using getIsHaveOverTimeWork.
        if (t.getIsHaveOverTimeWork() == 0) {
            holder.setImageResource(R.id.image_task_tag3, R.drawable.image_task_add);
        } else {
            holder.setImageResource(R.id.image_task_tag3, R.drawable.image_task_row);
        }


        // Here type 2 is left out of the add group, unlike title3 in WorkPersonAdapter. Type 3
        // gives tag2 the add icon, while type 2 or 4 give the row icon.
        if (type == 0 || type == 1 || type == 3) {
            holder.setImageResource(R.id.image_task_tag2, R.drawable.image_task_add);
        } else {
            holder.setImageResource(R.id.image_task_tag2, R.drawable.image_task_row);
        }

        // Whatever createTime and type hold, both blocks leave tv_price_total GONE. The
        // reward/punish object is still read, so it must be present.
        if (TextUtils.isEmpty(t.getProjectConstructionUserWorkRewardPunish().getCreateTime())) {
            holder.setVisibility(R.id.tv_price_total, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_price_total, View.GONE);
        }
        if (type == 0 || type == 1 || type == 2 || type == 3) {
            holder.setVisibility(R.id.tv_price_total, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_price_total, View.GONE);
        }

        // Same rule as the person list: an empty or null type hides the label, "1" adds 日工 and any
        // other value adds 包工.
        if (TextUtils.isEmpty(t.getUser().getEmploymentType())) {
            holder.setVisibility(R.id.tv_kind, View.GONE);
        } else {
            if (t.getUser().getEmploymentType().equals("1")) {
                holder.setText(R.id.tv_kind, "" + t.getUser().getWorkCategory() + "·" + "日工");
            } else {
                holder.setText(R.id.tv_kind, "" + t.getUser().getWorkCategory() + "·" + "包工");
            }
            holder.setVisibility(R.id.tv_kind, View.VISIBLE);
        }

        if (t.getUser().getIsManager() == 0) {
            holder.setImageResource(R.id.image_head, R.mipmap.image_woeker_head);
            holder.setVisibility(R.id.tv_kind_manager, View.GONE);
        } else {
            holder.setImageResource(R.id.image_head, R.drawable.image_company_head_tp);
            holder.setVisibility(R.id.tv_kind_manager, View.VISIBLE);
            holder.setText(R.id.tv_kind_manager, t.getUser().getRoleName());
        }

        // Both conditions must hold. A level-3 user with isShow 0 gets an INVISIBLE icon that
        // still keeps its space.
        if (t.getUser().getRoleLevel() == 3 && t.getUser().getIsShow()==1) {
            holder.setVisibility(R.id.image_master, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.image_master, View.INVISIBLE);
        }

        // layout_add is GONE when there are no overtime tasks and VISIBLE otherwise. The overtime
        // task list must be non-null.
        if (t.getProjectConstructionUserWorkOvertimeTask().getTaskList().size()<=0){
            holder.setVisibility(R.id.layout_add,View.GONE);
        } else {
            holder.setVisibility(R.id.layout_add,View.VISIBLE);
        }


        // The id comes from the person's work task and is sent as a String. The nickname comes
        // from the user, and the task list is passed as null.
        holder.setChildClickListener(R.id.image_reply, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(ReplyDayWorkEditActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("id", t.getprojectConstructionUserWorkTask().getId() + "");
                        intent.putExtra("fromManager", true);
                        intent.putExtra("nickName", t.getUser().getNickname());
                        intent.putParcelableArrayListExtra("task", null);
                    }
                });
            }
        });

        // The token and userId in the page address are read from preferences when the icon is
        // tapped.
        holder.setChildClickListener(R.id.image_master, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(WebActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("webUrl", "https://app.worksite.example/static/h5/#/admin/construction/list?token=" + PreferenceUtils.getString(R.string.key_tonken) + "&userId=" + PreferenceUtils.getInt(R.string.key_userId));
                        intent.putExtra("webTitle", "施工管理");
                        intent.putExtra("jpush", "");
                    }
                });
            }
        });

        // Each lambda hands the bind-time position and the tapped view to the base class's
        // onChildClick.
        holder.setChildClickListener(R.id.layout1, view -> handleLayout1Click(position, view));
        holder.setChildClickListener(R.id.layout2, v -> handleLayout2Click(position, v));
        holder.setChildClickListener(R.id.layout3, v -> handleLayout3Click(position, v));
        // The context is cast to BaseActivity, so the adapter must be built with such an activity
        // or the tap fails. The result returns to that activity under request code 100. The whole
        // bean is sent as an extra, which this putExtra overload only accepts for Parcelable or
        // Serializable values.
        holder.setChildClickListener(R.id.layout4, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivityForResult((BaseActivity) context, WorkNoteActivity.class, 100, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        intent.putExtra("id", projectId);
                        intent.putExtra("userId", t.getId());
                        intent.putExtra("bean", t);
                    }
                });

            }
        });

    }

    /**
     * The id stored here is what the layout4 tap sends as "id". If this is never called, that
     * extra is null.
     */
    public void setProjectInfo(String projectId, String projectName) {
        this.projectId = projectId;
        this.projectName = projectName;
    }


    /**
     * Takes effect on the next bind; rows already shown keep their icons.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Each handler forwards its arguments unchanged to onChildClick.
     */
    private void handleLayout1Click(int position, View v) {
        onChildClick(position, v);
    }

    private void handleLayout2Click(int position, View v) {
        onChildClick(position, v);
    }

    private void handleLayout3Click(int position, View v) {
        onChildClick(position, v);
    }


}
