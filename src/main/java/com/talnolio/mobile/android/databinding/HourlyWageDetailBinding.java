/*
 * Binds an hourly-wage detail bean onto a detail screen's views. The constructor maps the inflated
 * view tree into a 21-slot array, hands fifteen slots to the parent binding, keeps six for itself,
 * then marks everything dirty. Setting the bean through setHourlyWageDetail or setVariable records
 * a dirty bit and asks for a rebind. executeBindings later takes and clears the dirty bits under
 * the object's lock and writes four label texts plus the scroll view's visibility. The dirty-flag
 * long is the state shared by the setter, invalidateAll, hasPendingBindings and executeBindings,
 * and it is only touched inside synchronized blocks.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.HourlyWageDetailBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;
import com.talnodor.martian.ui.widget.navigationbar.NavigationBar;

import java.util.List;

public class HourlyWageDetailBinding extends HourlyWageApproveDetailBinding {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps each layout id to its slot in the bindings array. These slots (6 to 20) all go to
        // the parent constructor, while slots 0 to 5 are the views this class keeps in its own
        // fields.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.navigationBar, 6);
        viewsWithIds.put(R.id.tvPname, 7);
        viewsWithIds.put(R.id.rcvPrrson, 8);
        viewsWithIds.put(R.id.rcvImages, 9);
        viewsWithIds.put(R.id.rcvFiles, 10);
        viewsWithIds.put(R.id.rcvProgress, 11);
        viewsWithIds.put(R.id.llApplyContent, 12);
        viewsWithIds.put(R.id.etContent, 13);
        viewsWithIds.put(R.id.imageContent, 14);
        viewsWithIds.put(R.id.imageDel, 15);
        viewsWithIds.put(R.id.llApply, 16);
        viewsWithIds.put(R.id.tvRefuse, 17);
        viewsWithIds.put(R.id.tvAgree, 18);
        viewsWithIds.put(R.id.llComment, 19);
        viewsWithIds.put(R.id.tvComment, 20);
    }

    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final ScrollView scrollView;
    @androidx.annotation.NonNull
    private final TextView tvApplyType;
    @androidx.annotation.NonNull
    private final TextView tvApplyTime;
    @androidx.annotation.NonNull
    private final TextView tvApplyId;
    @androidx.annotation.NonNull
    private final TextView tvRemark;

    /**
     * Bit 0x1 means the bean changed and bit 0x2 means a full rebind was requested. Starting at -1
     * sets every bit, so the binding counts as pending until executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public HourlyWageDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // The count of 21 must cover the highest index the private constructor reads, which is 20;
        // a smaller count would make those reads fail.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewsWithIds));
    }

    private HourlyWageDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The id-mapped views are passed in the parent constructor's parameter order, not in slot
        // order; for example slot 13 goes first and slot 6 comes seventh.
        super(bindingComponent, root, 0, (EditText) bindings[13], (ImageView) bindings[14], (ImageView) bindings[15],
                (LinearLayout) bindings[16], (LinearLayout) bindings[12], (LinearLayout) bindings[19],
                (NavigationBar) bindings[6], (MyRecyclerView) bindings[10], (MyRecyclerView) bindings[9],
                (MyRecyclerView) bindings[11], (MyRecyclerView) bindings[8], (TextView) bindings[18],
                (TextView) bindings[20], (TextView) bindings[7], (TextView) bindings[17]);
        rootLayout = (LinearLayout) bindings[0];
        // Each kept view's tag is cleared once its slot has been read, so the tag no longer holds
        // the marker used to find it during mapping.
        rootLayout.setTag(null);
        scrollView = (ScrollView) bindings[1];
        scrollView.setTag(null);
        tvApplyType = (TextView) bindings[2];
        tvApplyType.setTag(null);
        tvApplyTime = (TextView) bindings[3];
        tvApplyTime.setTag(null);
        tvApplyId = (TextView) bindings[4];
        tvApplyId.setTag(null);
        tvRemark = (TextView) bindings[5];
        tvRemark.setTag(null);
        setRootTag(root);
        // invalidateAll comes last, after every field is assigned, because it schedules
        // executeBindings, which reads those fields.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so nothing inside the bean is observed: changes to the bean's own values
        // reach the views only when the bean is set again or invalidateAll runs.
        return false;
    }

    @Override
    public void setHourlyWageDetail(@androidx.annotation.Nullable com.talnolio.mobile.android.bean.HourlyWageDetailBean hourlyWageDetail) {
        // The field is written before the dirty bit is raised, so a pass triggered by that bit
        // sees the new bean. A null bean is accepted and handled in executeBindings.
        this.hourlyWageDetail = hourlyWageDetail;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 13, the same id that setVariable accepts, then
        // schedules a rebind.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet;
        // Only id 13 is accepted. Any other id returns false and leaves the bean untouched, and a
        // non-null value of another type fails the cast.
        if (13 == variableId) {
            setHourlyWageDetail((HourlyWageDetailBean) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the -1 start value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is replaced by 0x2. Either bit
            // satisfies the 0x3 check in executeBindings, so the bean is still rebound.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared in one locked step. A setter call that arrives
            // while views are being written sets a fresh bit and triggers another pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean hourlyWageDetailIsNull = false;
        String applyTypeText = null;
        String applyTimeText = null;
        String applyIdText = null;
        String remarkText = null;
        String hourlyWageDetailApplyType = null;
        List<HourlyWageDetailBean.ProjectApproveRecordListBean> hourlyWageDetailProjectApproveRecordList = null;
        List<HourlyWageDetailBean.ResultListBean> hourlyWageDetailResultList = null;
        HourlyWageDetailBean.ProjectApproveRecordListBean hourlyWageDetailProjectApproveRecordListGET0 = null;
        HourlyWageDetailBean.ResultListBean hourlyWageDetailResultListGET0 = null;
        HourlyWageDetailBean hourlyWageDetail = this.hourlyWageDetail;
        String hourlyWageDetailProjectApproveRecordListGET0ApproveTime = null;
        String hourlyWageDetailProjectApproveRecordListGET0ApplyId = null;
        String hourlyWageDetailResultListGET0Remark = null;

        // Both bits share the 0x3 mask, so a bean change and a full invalidate do the same work:
        // every value below is recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null bean all three reads are skipped and the later concatenations receive
            // null, which Java renders as the text "null"; for example, the type label is followed
            // by null.
            if (hourlyWageDetail != null) {
                // read HourlyWageDetail.applyType
                hourlyWageDetailApplyType = hourlyWageDetail.getApplyType();
                // read HourlyWageDetail.projectApproveRecordList
                hourlyWageDetailProjectApproveRecordList = hourlyWageDetail.getProjectApproveRecordList();
                // read HourlyWageDetail.resultList
                hourlyWageDetailResultList = hourlyWageDetail.getResultList();
            }

            // read HourlyWageDetail == null
            hourlyWageDetailIsNull = hourlyWageDetail == null;
            // read ("申请类别：")+(HourlyWageDetail.applyType)
            applyTypeText = ("申请类别：") + (hourlyWageDetailApplyType);

            // An empty list is skipped like a null one, leaving the first item null. Only the
            // first record is ever shown.
            if (hourlyWageDetailProjectApproveRecordList != null && !hourlyWageDetailProjectApproveRecordList.isEmpty()) {
                // read HourlyWageDetail.projectApproveRecordList.get(0)
                hourlyWageDetailProjectApproveRecordListGET0 = hourlyWageDetailProjectApproveRecordList.get(0);
            }
            // The same rule applies to the result list: only its first item supplies the remark.
            if (hourlyWageDetailResultList != null && !hourlyWageDetailResultList.isEmpty()) {
                // read HourlyWageDetail.resultList.get(0)
                hourlyWageDetailResultListGET0 = hourlyWageDetailResultList.get(0);
            }

            // The time and the id both come from the same first approval record, so a null or
            // empty record list leaves both null together.
            if (hourlyWageDetailProjectApproveRecordListGET0 != null) {
                // read HourlyWageDetail.projectApproveRecordList.get(0).approveTime
                hourlyWageDetailProjectApproveRecordListGET0ApproveTime = hourlyWageDetailProjectApproveRecordListGET0.getApproveTime();
                // read HourlyWageDetail.projectApproveRecordList.get(0).applyId
                hourlyWageDetailProjectApproveRecordListGET0ApplyId = hourlyWageDetailProjectApproveRecordListGET0.getApplyId();
            }
            if (hourlyWageDetailResultListGET0 != null) {
                // read HourlyWageDetail.resultList.get(0).remark
                hourlyWageDetailResultListGET0Remark = hourlyWageDetailResultListGET0.getRemark();
            }

            // read ("申请时间：")+(HourlyWageDetail.projectApproveRecordList.get(0).approveTime)
            applyTimeText = ("申请时间：") + (hourlyWageDetailProjectApproveRecordListGET0ApproveTime);
            // read ("申请编号：")+(HourlyWageDetail.projectApproveRecordList.get(0).applyId)
            applyIdText = ("申请编号：") + (hourlyWageDetailProjectApproveRecordListGET0ApplyId);
            // read ("备注：")+(HourlyWageDetail.resultList.get(0).remark)
            remarkText = ("备注：") + (hourlyWageDetailResultListGET0Remark);
        }
        // This uses the same mask as the block above, so the views are written only when their
        // values were just computed.
        if ((dirtyFlags & 0x3L) != 0) {
            // setInvisible receives true only when no bean is set; what that means for the view
            // depends on the adapter.
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.setInvisible(this.scrollView, hourlyWageDetailIsNull);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvApplyType, applyTypeText);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvApplyTime, applyTimeText);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvApplyId, applyIdText);
            com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.tvRemark, remarkText);
        }
    }
}
