/*
 * Binds one ProjectPersonInfoBean per row, showing a person in a project with a name, a work-kind
 * label, a manager badge, a reply icon, three status chips and one action button. The adapter-wide
 * type from setType colours title1 and title3. title2 follows the person's own overtime flag. The
 * person's state picks which of add, fen or look is shown. A level-3 row whose user id matches the
 * userId stored in preferences has its work area and add button hidden. Layout and action taps go
 * to the base class's onChildClick, while the reply and image_master icons open activities
 * directly.
 */
package com.talnolio.mobile.android.ui.projectmanger.shigong;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.ProjectPersonInfoBean;
import com.talnolio.mobile.android.ui.webView.WebActivity;
import com.talnodor.martian.ui.recycler.BaseRecyclerAdapter;
import com.talnodor.martian.ui.recycler.RecyclerItemDelegate;
import com.talnodor.martian.ui.recycler.CommonViewHolder;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.PreferenceUtils;

public class WorkPersonAdapter extends BaseRecyclerAdapter<ProjectPersonInfoBean> {

    private String projectId;
    private String projectName;
    private String extraInfo;
    /**
     * Defaults to 0 and applies to every row. title1 is grey only for 0. title3 is grey for 0 to 3
     * and blue for any other value. For example, type 2 gives a blue title1 and a grey title3, and
     * type 4 turns both blue.
     */
    private int type;

    /**
     * The delegate is passed straight to the base adapter. type, projectId and projectName keep
     * their defaults until their setters run.
     */
    public WorkPersonAdapter(Context context, RecyclerItemDelegate<ProjectPersonInfoBean> delegate) {
        super(context, delegate);
    }

    @Override
    public void convert(CommonViewHolder holder, final ProjectPersonInfoBean t, int position) {

        // getUser() and getprojectConstructionUserWorkTask() are dereferenced without checks, so
        // every bean must carry both.
        holder.setText(R.id.tv_name, t.getUser().getNickname());

        if (t.getprojectConstructionUserWorkTask().getIsAnswer() == 1) {
            holder.setVisibility(R.id.image_reply, View.VISIBLE);
        } else {
            holder.setVisibility(R.id.image_reply, View.GONE);
        }

        TextView title3View = holder.findView(R.id.title3);
        TextView title2View = holder.findView(R.id.title2);
        TextView title1View = holder.findView(R.id.title1);
        if (type == 0) {
            title1View.setTextColor(ColorUtils.getColor(R.color.color333333));
            title1View.setBackground(ColorUtils.getDrawable(R.drawable.shape_eeeeee_solide_5));
        } else {
            title1View.setTextColor(ColorUtils.getColor(R.color.color007dd5));
            title1View.setBackground(ColorUtils.getDrawable(R.drawable.shape_solide_e5f5ff_5));
        }
        // Unlike title1 and title3, this chip depends on the person, using getIsHaveOverTimeWork.
        if (t.getIsHaveOverTimeWork() == 0) {
            title2View.setTextColor(ColorUtils.getColor(R.color.color333333));
            title2View.setBackground(ColorUtils.getDrawable(R.drawable.shape_eeeeee_solide_5));
        } else {
            title2View.setTextColor(ColorUtils.getColor(R.color.color007dd5));
            title2View.setBackground(ColorUtils.getDrawable(R.drawable.shape_solide_e5f5ff_5));
        }

        if (type == 0 || type == 1 || type == 2 || type == 3) {
            title3View.setTextColor(ColorUtils.getColor(R.color.color333333));
            title3View.setBackground(ColorUtils.getDrawable(R.drawable.shape_eeeeee_solide_5));
        } else {
            title3View.setTextColor(ColorUtils.getColor(R.color.color007dd5));
            title3View.setBackground(ColorUtils.getDrawable(R.drawable.shape_solide_e5f5ff_5));
        }

        // TextUtils.isEmpty treats null and "" the same and hides the label. Only "1" gives the 日工
        // (day work) suffix; any other non-empty value, such as "2", gives 包工 (contract work). The
        // label reads category·suffix.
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

        // isManager 0 gives the worker avatar and no role badge. Any other value gives the company
        // avatar and shows getRoleName.
        if (t.getUser().getIsManager() == 0) {
            holder.setImageResource(R.id.image_head, R.mipmap.image_woeker_head);
            holder.setVisibility(R.id.tv_kind_manager, View.GONE);
        } else {
            holder.setImageResource(R.id.image_head, R.drawable.image_company_head_tp);
            holder.setVisibility(R.id.tv_kind_manager, View.VISIBLE);
            holder.setText(R.id.tv_kind_manager, t.getUser().getRoleName());
        }

        // INVISIBLE keeps the icon's space in the row, while GONE would collapse it. layout_class
        // ends up hidden in both branches.
        if (t.getUser().getRoleLevel() == 3) {
            holder.setVisibility(R.id.image_master, View.VISIBLE);
            holder.setVisibility(R.id.layout_class, View.GONE);
        } else {
            holder.setVisibility(R.id.image_master, View.INVISIBLE);
            holder.setVisibility(R.id.layout_class, View.GONE);
        }


        // Must run after the block above. For a level-3 row whose user id equals the stored
        // userId, this turns image_master back to INVISIBLE and hides the work area.
        // Integer.valueOf converts the id so it can be compared with the stored int.
        if (t.getUser().getRoleLevel() == 3 && PreferenceUtils.getInt(R.string.key_userId) == Integer.valueOf(t.getUser().getId())) {
            holder.setVisibility(R.id.layout_work, View.GONE);
            holder.setVisibility(R.id.image_master, View.INVISIBLE);
        } else {
            holder.setVisibility(R.id.layout_work, View.VISIBLE);
        }
        // State 0 shows tv_add, except in the same level-3 self case; state 1 shows tv_fen; any
        // other state, such as 2, shows tv_look. tv_delete is hidden in every branch.
        if (t.getState() == 0) {
            if (t.getUser().getRoleLevel() == 3 && PreferenceUtils.getInt(R.string.key_userId) == Integer.valueOf(t.getUser().getId())) {
                holder.setVisibility(R.id.tv_add, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_add, View.VISIBLE);
            }
            holder.setVisibility(R.id.tv_delete, View.GONE);
            holder.setVisibility(R.id.tv_fen, View.GONE);
            holder.setVisibility(R.id.tv_look, View.GONE);
        } else {
            holder.setVisibility(R.id.tv_add, View.GONE);
            holder.setVisibility(R.id.tv_delete, View.GONE);
            if (t.getState() == 1) {
                holder.setVisibility(R.id.tv_fen, View.VISIBLE);
                holder.setVisibility(R.id.tv_look, View.GONE);
            } else {
                holder.setVisibility(R.id.tv_fen, View.GONE);
                holder.setVisibility(R.id.tv_look, View.VISIBLE);
            }
        }


        // Token and userId are read from preferences inside fillIntent. The web page therefore
        // receives the values current at tap time, appended as query parameters.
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

        // For this list the reply id comes from the person's work task, not from the bean itself.
        // The nickname comes from getUser().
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

        // Sets a listener on image_master with the same target and extras as the one above.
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
        // All six lambdas capture the bind-time position and pass it to the base class's
        // onChildClick with the tapped view.
        holder.setChildClickListener(R.id.layout1, view -> handleLayout1Click(position, view));
        holder.setChildClickListener(R.id.layout2, v -> handleLayout2Click(position, v));
        holder.setChildClickListener(R.id.layout3, v -> handleLayout3Click(position, v));
        holder.setChildClickListener(R.id.tv_look, v -> handleLookClick(position, v));
        holder.setChildClickListener(R.id.tv_fen, v -> handleFenClick(position, v));
        holder.setChildClickListener(R.id.tv_add, v -> handleAddClick(position, v));


    }

    /**
     * Stores the values only; rows already bound keep their state until the next bind.
     */
    public void setProjectInfo(String projectId, String projectName) {
        this.projectId = projectId;
        this.projectName = projectName;
    }

    /**
     * Takes effect on the next bind, because the setter does not refresh the list.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Each handler below forwards its arguments unchanged to onChildClick.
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

    private void handleLookClick(int position, View v) {
        onChildClick(position, v);
    }

    private void handleFenClick(int position, View v) {
        onChildClick(position, v);
    }

    private void handleAddClick(int position, View v) {
        onChildClick(position, v);
    }


}
