/*
 * Fills one list card from a HourlyWageDetailBean.ResultListBean, showing seven labels that each
 * join a prefix with a value from the item or from its nested userResp bean. setResultItem records
 * the item, sets dirty bit 0x1 under the lock and requests a rebind. executeBindings takes and
 * clears the flags, reads the item and userResp with null checks, builds all seven labels and
 * hands each to bindText. The abstract base declares no view fields, so the eight views (the root
 * CardView at slot 0 and the text views at 1 to 7) are stored privately here.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.adapters.BindingAdaptersKt;

public class HourlyWageDetailItemBinding extends ItemWageDetailApplyPersonListBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id-only views: every slot in the bindings array is a tagged view.
        sViewsWithIds = null;
    }
    // views
    @androidx.annotation.NonNull
    private final androidx.cardview.widget.CardView cardView;
    @androidx.annotation.NonNull
    private final TextView applicantText;
    @androidx.annotation.NonNull
    private final TextView workTypeText;
    @androidx.annotation.NonNull
    private final TextView phoneText;
    @androidx.annotation.NonNull
    private final TextView bankCardText;
    @androidx.annotation.NonNull
    private final TextView openBankText;
    @androidx.annotation.NonNull
    private final TextView amountText;
    @androidx.annotation.NonNull
    private final TextView projectText;

    public HourlyWageDetailItemBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // 8 slots cover the root card and the seven text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Setting any item, including when a list row gets a new one, sets bit 0x1 so all seven labels
     * are rebuilt; 21 is the id setVariable routes here.
     */
    @Override
    public void setResultItem(@androidx.annotation.Nullable com.talnolio.mobile.android.bean.HourlyWageDetailBean.ResultListBean resultItem) {
        this.mResultItem = resultItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    /**
     * Pending work is reported for any set bit, including the all-ones start value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x2 falls inside the 0x3 mask, so this forces every label to be rebuilt.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * No observable fields (count 0), so field changes are never handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear happen under the lock, so a setResultItem that races with binding
        // leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.talnolio.mobile.android.bean.HourlyWageDetailBean.ResultListBean resultItem = this.mResultItem;
        java.lang.String applicantLabel = null;
        java.lang.String openBankLabel = null;
        com.talnolio.mobile.android.bean.HourlyWageDetailBean.ResultListBean.UserRespBean userResp = null;
        java.lang.String amountLabel = null;
        java.lang.String projectName = null;
        java.lang.String phoneLabel = null;
        java.lang.String bankCardLabel = null;
        java.lang.String projectLabel = null;
        java.lang.String workTypeLabel = null;
        java.lang.String userName = null;
        java.lang.String salary = null;
        java.lang.String workCategory = null;
        java.lang.String idCard = null;
        java.lang.String phone = null;
        java.lang.String openBankFullName = null;

        // A single 0x3 group covers both the item bit and the invalidate bit, because every view
        // depends on resultItem.
        if ((dirtyFlags & 0x3L) != 0) {



                // A missing item leaves projectName, userResp and salary null, so the userResp
                // fields below also stay null. For example, salary "300" gives the amount prefix,
                // then 300, then the R.string.yuan text.
                if (resultItem != null) {
                    // read resultItem.projectName
                    projectName = resultItem.getProjectName();
                    // read resultItem.userResp
                    userResp = resultItem.getUserResp();
                    // read resultItem.salary
                    salary = resultItem.getSalary();
                }


                // read projectText.getResources().getString(R.string.project_name) + resultItem.projectName
                projectLabel = projectText.getResources().getString(R.string.project_name) + projectName;


                // A second null check: an item without userResp still yields real project and
                // amount labels, while the five user labels end in "null".
                if (userResp != null) {
                    // read resultItem.userResp.workCategory
                    workCategory = userResp.getWorkCategory();
                    // read resultItem.userResp.idCard
                    idCard = userResp.getIdCard();
                    // read resultItem.userResp.phone
                    phone = userResp.getPhone();
                    // read resultItem.userResp.openBankFullName
                    openBankFullName = userResp.getOpenBankFullName();
                    // read resultItem.userResp.userName
                    userName = userResp.getUserName();
                }


                // read ("申请金额：") + resultItem.salary + amountText.getResources().getString(R.string.yuan)
                amountLabel = ("申请金额：") + salary + amountText.getResources().getString(R.string.yuan);



                // read ("工种类型：") + resultItem.userResp.workCategory
                workTypeLabel = ("工种类型：") + workCategory;


                // read ("银行卡号：") + resultItem.userResp.idCard
                bankCardLabel = ("银行卡号：") + idCard;


                // read ("手机号：") + resultItem.userResp.phone
                phoneLabel = ("手机号：") + phone;


                // read openBankText.getResources().getString(R.string.openBankFullName) + resultItem.userResp.openBankFullName
                openBankLabel = openBankText.getResources().getString(R.string.openBankFullName) + openBankFullName;


                // read ("申请人：") + resultItem.userResp.userName
                applicantLabel = ("申请人：") + userName;
        }

        // The labels are applied through bindText in view order 1 to 7.
        if ((dirtyFlags & 0x3L) != 0) {

                BindingAdaptersKt.bindText(this.applicantText, applicantLabel);
                BindingAdaptersKt.bindText(this.workTypeText, workTypeLabel);
                BindingAdaptersKt.bindText(this.phoneText, phoneLabel);
                BindingAdaptersKt.bindText(this.bankCardText, bankCardLabel);
                BindingAdaptersKt.bindText(this.openBankText, openBankLabel);
                BindingAdaptersKt.bindText(this.amountText, amountLabel);
                BindingAdaptersKt.bindText(this.projectText, projectLabel);
        }
    }

    /**
     * Only id 21 is accepted; any other id returns false and leaves the item unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            setResultItem((com.talnolio.mobile.android.bean.HourlyWageDetailBean.ResultListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): resultItem
        flag 1 (0x2L): null
    flag mapping end*/

    private HourlyWageDetailItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes no views, so each slot is assigned below and its tag cleared,
        // including the root CardView at slot 0.
        super(bindingComponent, root, 0
            );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.applicantText = (android.widget.TextView) bindings[1];
        this.applicantText.setTag(null);
        this.workTypeText = (android.widget.TextView) bindings[2];
        this.workTypeText.setTag(null);
        this.phoneText = (android.widget.TextView) bindings[3];
        this.phoneText.setTag(null);
        this.bankCardText = (android.widget.TextView) bindings[4];
        this.bankCardText.setTag(null);
        this.openBankText = (android.widget.TextView) bindings[5];
        this.openBankText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[6];
        this.amountText.setTag(null);
        this.projectText = (android.widget.TextView) bindings[7];
        this.projectText.setTag(null);
        // Ties this binding to the root view, then invalidateAll makes the first pass bind every
        // label.
        setRootTag(root);
        invalidateAll();
    }
}
