/*
 * Renders one approver in an approval timeline from either MaterialPersonBean or
 * ProjectCheckUserBean.ProjectApproveRecordListBean, which expose the same getters. The record is
 * kept as an Object, and each use checks which type it is. initAttributes looks up the views and
 * wires two taps: the attached image opens ScanImageActivity with its URL as "path", and the phone
 * icon opens the dialer. bindData then fills in the name, opinion, image, date, and a status icon
 * and colour. It must run after initAttributes because it uses the views found there.
 */
package com.talnolio.mobile.android.ui.material;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.MaterialPersonBean;
import com.talnolio.mobile.android.bean.ProjectCheckUserBean;
import com.talnolio.mobile.android.ui.splash.ScanImageActivity;
import com.talnodor.martian.ui.widget.layout.CommonWidgetLayout;
import com.talnodor.martian.utils.ActivityUtils;
import com.talnodor.martian.utils.ColorUtils;
import com.talnodor.martian.utils.glide.GlideUtils;

public class MaterialPersonView extends CommonWidgetLayout {
    private TextView nameView;
    private TextView stateView;
    private TextView contentView;
    private TextView dateView;
    private ImageView phoneView;
    private ImageView photoView;
    /**
     * Holds either accepted record type. The click handlers below treat anything that is not a
     * MaterialPersonBean as the other type.
     */
    private Object person;

    public MaterialPersonView(Context context, MaterialPersonBean person) {
        super(context);
        this.person=person;
    }

    /**
     * Accepts the project approval record type and stores it in the same Object field as the
     * material record.
     */
    public MaterialPersonView(Context context, ProjectCheckUserBean.ProjectApproveRecordListBean person) {
        super(context);
        this.person=person;
    }

    @Override
    protected int getlyout() {
        return R.layout.material_info_view;
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        phoneView = holder.findView(R.id.image_phone);
        nameView = holder.findView(R.id.tv_name);
        stateView = holder.findView(R.id.tv_state);
        contentView = holder.findView(R.id.tv_content);
        dateView = holder.findView(R.id.tv_date);
        photoView = holder.findView(R.id.image_content);
        photoView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(ScanImageActivity.class, new ActivityUtils.ActivityResultCallback() {
                    @Override
                    public void fillIntent(Intent intent) {
                        // Both record types expose getManagerUrl, so this branch only chooses the
                        // cast.
                        if (person instanceof MaterialPersonBean) {
                            intent.putExtra("path", ((MaterialPersonBean)person).getManagerUrl());
                        }else {
                            intent.putExtra("path", ((ProjectCheckUserBean.ProjectApproveRecordListBean)person).getManagerUrl());
                        }
                    }
                });
            }
        });
        phoneView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call. The context must be an Activity for the cast below.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(person instanceof MaterialPersonBean?Uri.parse("tel:" + ((MaterialPersonBean)person).getManagerPhone()):Uri.parse("tel:" + ((ProjectCheckUserBean.ProjectApproveRecordListBean)person).getManagerPhone()));
                ((Activity)context).startActivity(intent);
            }
        });
    }

    /**
     * Hides the separator view inside this entry's layout.
     */
    public void hideLine(){
        holder.findView(R.id.view_line).setVisibility(GONE);
    }

    public MaterialPersonView bindData(){
        // A null record leaves the layout as inflated. The two branches below run the same steps
        // against the two record types.
        if (person!=null) {
            if (person instanceof MaterialPersonBean) {
                MaterialPersonBean data = (MaterialPersonBean) person;
                nameView.setText(data.getManagerName());
                // The opinion line is hidden when there is no reason, and otherwise shows the
                // reason after the opinion label.
                if (TextUtils.isEmpty(data.getManagerReason())) {
                    contentView.setVisibility(GONE);
                }else{
                    contentView.setText("审批意见："+ data.getManagerReason());
                }
                // An image URL makes the thumbnail visible and loads it, and no URL hides it.
                if (TextUtils.isEmpty(data.getManagerUrl())) {
                    photoView.setVisibility(GONE);
                }else{
                    photoView.setVisibility(VISIBLE);
                    GlideUtils.loadImage(getContext(), data.getManagerUrl(), R.drawable.image_default_video, photoView);
                }
                //0未审批、1同意、2驳回
                if (data.getManagerStatus() == 0) {
                    // A pending status overrides the choices above: the image and opinion are
                    // hidden and the date is cleared, even if the record carries them.
                    photoView.setVisibility(GONE);
                    contentView.setVisibility(GONE);
                    dateView.setText("");
                    stateView.setText("  ("+data.getManagerStatusDesc()+")");
                    // Pending uses the blue text colour and the grey circle icon.
                    stateView.setTextColor(ColorUtils.getColor( R.color.color007dd5));
                    holder.setImageResource(R.id.image_tag, R.drawable.image_circle_gray);
                }else{
                    // Any non-zero status shows the approval time. Only 1 and 2 also set the label
                    // and icon, so any other value leaves them unchanged.
                    dateView.setText(data.getApproveTime());
                    if (data.getManagerStatus() == 1) {
                        // The label is the status description in parentheses after two spaces,
                        // e.g. "  (desc)". Agreed shows the blue check and green text.
                        stateView.setText("  ("+data.getManagerStatusDesc()+")");
                        holder.setImageResource(R.id.image_tag, R.drawable.image_select_blue);
                        stateView.setTextColor(ColorUtils.getColor( R.color.color38c14e));
                    }else if (data.getManagerStatus() == 2) {
                        // Rejected shows the red cross icon and red text.
                        holder.setImageResource(R.id.image_tag, R.drawable.image_cha_red);
                        stateView.setText("  ("+data.getManagerStatusDesc()+")");
                        stateView.setTextColor(ColorUtils.getColor( R.color.colore30000));
                    }
                }

            }else if (person instanceof ProjectCheckUserBean.ProjectApproveRecordListBean) {
                // Mirrors the MaterialPersonBean branch step for step, with the same status rules.
                ProjectCheckUserBean.ProjectApproveRecordListBean data = (ProjectCheckUserBean.ProjectApproveRecordListBean) person;
                nameView.setText(data.getManagerName());
                if (TextUtils.isEmpty(data.getManagerReason())) {
                    contentView.setVisibility(GONE);
                }else{
                    contentView.setText("审批意见："+ data.getManagerReason());
                }
                if (TextUtils.isEmpty(data.getManagerUrl())) {
                    photoView.setVisibility(GONE);
                }else{
                    photoView.setVisibility(VISIBLE);
                    GlideUtils.loadImage(getContext(), data.getManagerUrl(), R.drawable.image_default_video, photoView);
                }
                //0未审批、1同意、2驳回
                if (data.getManagerStatus() == 0) {
                    photoView.setVisibility(GONE);
                    contentView.setVisibility(GONE);
                    dateView.setText("");
                    stateView.setText("  ("+data.getManagerStatusDesc()+")");
                    stateView.setTextColor(ColorUtils.getColor( R.color.color007dd5));
                    holder.setImageResource(R.id.image_tag, R.drawable.image_circle_gray);
                }else{
                    dateView.setText(data.getApproveTime());
                    if (data.getManagerStatus() == 1) {
                        stateView.setText("  ("+data.getManagerStatusDesc()+")");
                        holder.setImageResource(R.id.image_tag, R.drawable.image_select_blue);
                        stateView.setTextColor(ColorUtils.getColor( R.color.color38c14e));
                    }else if (data.getManagerStatus() == 2) {
                        holder.setImageResource(R.id.image_tag, R.drawable.image_cha_red);
                        stateView.setText("  ("+data.getManagerStatusDesc()+")");
                        stateView.setTextColor(ColorUtils.getColor( R.color.colore30000));
                    }
                }

            }
        }
        return this;
    }
}
