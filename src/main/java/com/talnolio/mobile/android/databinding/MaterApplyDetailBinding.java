/*
 * Binds one material-approval record onto a progress row. The constructor maps 13 slots, hands
 * eight to the parent, keeps five as its own fields, and then schedules a full bind.
 * setApproveRecord or setVariable stores the record and raises a dirty bit. executeBindings takes
 * and clears the bits under the lock, reads the record's name, phone, time, reason, status text,
 * image URL, state image and state color, and turns them into texts, visibilities, an image load
 * and a text color. The dirty-flag long is the only state shared between the setter,
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package com.talnolio.mobile.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.MaterApplyDetail;

public class MaterApplyDetailBinding extends ItemMaterialApplyDetailProgressBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Only these four slots (9 to 12) are found by id; slots 0 to 8 come from tagged views in
        // the layout.
        viewsWithIds.put(R.id.llLeft, 9);
        viewsWithIds.put(R.id.vLine, 10);
        viewsWithIds.put(R.id.llRight, 11);
        viewsWithIds.put(R.id.tvRush, 12);
    }

    // views
    @androidx.annotation.NonNull
    private final RelativeLayout rootLayout;
    @androidx.annotation.NonNull
    private final TextView tvManagerName;
    @androidx.annotation.NonNull
    private final TextView tvApproveTime;
    @androidx.annotation.NonNull
    private final LinearLayout opinionLayout;
    @androidx.annotation.NonNull
    private final TextView tvOpinion;

    /**
     * 0x1 marks a new record and 0x2 a full rebind. 0x4 and 0x8 are only ever set on the local
     * copy inside executeBindings.
     */
    private long dirtyFlags = -1L;

    public MaterApplyDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // A count of 13 covers indices 0 to 12, the range read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private MaterApplyDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[8], (ImageView) bindings[1], (ImageView) bindings[4],
                (LinearLayout) bindings[9], (LinearLayout) bindings[11], (TextView) bindings[12],
                (TextView) bindings[3], (View) bindings[10]);
        // The parent's image, state-image, phone and state views are also tagged slots here, so
        // their tags are cleared the same way as those of this class's own fields.
        ivImage.setTag(null);
        ivImageState.setTag(null);
        ivPhone.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        tvManagerName = (TextView) bindings[2];
        tvManagerName.setTag(null);
        tvApproveTime = (TextView) bindings[5];
        tvApproveTime.setTag(null);
        opinionLayout = (LinearLayout) bindings[6];
        opinionLayout.setTag(null);
        tvOpinion = (TextView) bindings[7];
        tvOpinion.setTag(null);
        tvState.setTag(null);
        setRootTag(root);
        // invalidateAll runs last, once every field is assigned, because the bind it schedules
        // reads them.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so only a new record or invalidateAll refreshes the row; changes inside
        // the record are not observed.
        return false;
    }

    @Override
    public void setApproveRecord(@androidx.annotation.Nullable com.talnolio.mobile.android.bean.MaterApplyDetail.ProjectMaterialApproveRecordListBean approveRecord) {
        this.approveRecord = approveRecord;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Property id 21 matches the id that setVariable accepts.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet;
        // Only id 21 is accepted. Other ids return false and leave the record unchanged.
        if (21 == variableId) {
            setApproveRecord((MaterApplyDetail.ProjectMaterialApproveRecordListBean) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a record set during binding
            // raises a new bit and leads to another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.talnolio.mobile.android.bean.MaterApplyDetail.ProjectMaterialApproveRecordListBean approveRecord = this.approveRecord;
        java.lang.String opinionText = null;
        java.lang.String stateText = null;
        java.lang.String approveRecordApproveTime = null;
        java.lang.String approveRecordManagerPhone = null;
        java.lang.String approveRecordManagerName = null;
        java.lang.String approveRecordManagerUrl = null;
        int approveRecordApplyStateImage = 0;
        java.lang.String approveRecordManagerReason = null;
        java.lang.String approveRecordManagerStatusDesc = null;
        java.lang.String approveRecordApplyStateColor = null;
        boolean approveRecordManagerPhoneNotEmpty = false;
        boolean approveRecordManagerReasonNotEmpty = false;
        boolean approveRecordManagerUrlNotEmpty = false;



        if ((dirtyFlags & 0x3L) != 0) {


                // A null record leaves every string null and the state image 0. The result is
                // "(null)" as the state text, label-plus-null as the opinion, and the image, phone
                // icon and opinion row hidden.
                if (approveRecord != null) {
                    approveRecordManagerName = approveRecord.getManagerName();
                    approveRecordManagerPhone = approveRecord.getManagerPhone();

                    // read ApproveRecord.applyStateImage()
                    approveRecordApplyStateImage = approveRecord.applyStateImage();

                    // The approve time is cast to String, so if the getter returns any other kind
                    // of object the cast throws here.
                    approveRecordApproveTime = (String) approveRecord.getApproveTime();
                    // read ApproveRecord.applyStateColor()
                    approveRecordApplyStateColor = approveRecord.applyStateColor();
                    approveRecordManagerReason = approveRecord.getManagerReason();
                    // read approveRecord.getManagerStatusDesc()
                    approveRecordManagerStatusDesc = approveRecord.getManagerStatusDesc();
                    // read approveRecord.getManagerUrl()
                    approveRecordManagerUrl = approveRecord.getManagerUrl();
                }


                // TextUtils.isEmpty is true for both null and "", so an empty phone hides the
                // phone icon just as a missing one does.
                boolean approveRecordManagerPhoneIsEmpty = TextUtils.isEmpty(approveRecordManagerPhone);
                // read ("审批意见：")+(approveRecord.manager_reason)
                opinionText = ("审批意见：") + (approveRecordManagerReason);
                boolean approveRecordManagerReasonIsEmpty = TextUtils.isEmpty(approveRecordManagerReason);
                // read ("(")+(approveRecord.getManagerStatusDesc())
                String stateTextStart = ("(") + (approveRecordManagerStatusDesc);
                // read TextUtils.isEmpty(approveRecord.getManagerUrl())
                boolean approveRecordManagerUrlIsEmpty = TextUtils.isEmpty(approveRecordManagerUrl);


            approveRecordManagerPhoneNotEmpty = !(approveRecordManagerPhoneIsEmpty);
            approveRecordManagerReasonNotEmpty = !(approveRecordManagerReasonIsEmpty);
            // read ("(")+(approveRecord.getManagerStatusDesc())+(")")
            stateText = stateTextStart + (")");
            // read !(TextUtils.isEmpty(approveRecord.getManagerUrl()))
            approveRecordManagerUrlNotEmpty = !(approveRecordManagerUrlIsEmpty);


            if((dirtyFlags & 0x3L) != 0) {
                // Records on the local copy whether a reason exists, using 0x8 for yes and 0x4 for
                // no.
                if(approveRecordManagerReasonNotEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        // the opinion row shows when there is a reason, otherwise only when there is an image
        boolean opinionLayoutVisible = true;
        // Worked cases: a reason "ok" keeps the row visible whatever the URL is; no reason but a
        // URL keeps it visible for the image alone; neither hides it.
        if ((dirtyFlags & 0x3L) != 0) {
                if (!approveRecordManagerReasonNotEmpty) {
                    opinionLayoutVisible = approveRecordManagerUrlNotEmpty;
                }
        } else {
            opinionLayoutVisible = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The URL is handed to loadImageUrl even when it is empty; the image's visibility is
            // set separately from whether that same URL is empty.
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.loadImageUrl(this.ivImage, approveRecordManagerUrl);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.ivImage, approveRecordManagerUrlNotEmpty);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setImageResource(this.ivImageState, approveRecordApplyStateImage);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.ivPhone, approveRecordManagerPhoneNotEmpty);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvManagerName, approveRecordManagerName);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvApproveTime, approveRecordApproveTime);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.opinionLayout, opinionLayoutVisible);
            // tvOpinion is shown only when there is a reason, so a row kept visible for an image
            // alone still has its opinion text hidden.
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.tvOpinion, approveRecordManagerReasonNotEmpty);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvOpinion, opinionText);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvState, stateText);
            // The color string is converted by parseColorOrBlack and applied directly with
            // setTextColor rather than through an adapter.
            this.tvState.setTextColor(com.talnolio.mobile.android.adapters.BindingAdaptersKt.parseColorOrBlack(approveRecordApplyStateColor));
        }
    }
}
