/*
 * Binds one approval record to a comment row. The row shows the manager name joined with the
 * reason, the approval time, and an attachment list that is visible only when the record has a
 * manager URL. setProjectApproveRecordList or setVariable with id 21 sets dirty bit 0x1, and
 * invalidateAll, called from the constructor, sets bit 0x2. executeBindings snapshots and clears
 * those bits, reads the record once and writes the three views. rcvAttachments belongs to the
 * superclass and gets no items here, only its visibility.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.adapters.BindingAdaptersKt;
import com.talnolio.mobile.android.bean.ProjectApproveRecordListBean;
import com.talnolio.mobile.android.utils.widget.MyRecyclerView;

public class ItemDetailApplyProgressCommentBinding extends ItemDetailApplyProgressCommentBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    @androidx.annotation.NonNull
    private final TextView managerNameView;
    @androidx.annotation.NonNull
    private final TextView approveTimeView;

    public ItemDetailApplyProgressCommentBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots: the root, two text views and rcvAttachments in slot 3. With no id map, every
        // slot comes from a layout tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDetailApplyProgressCommentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MyRecyclerView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.managerNameView = (TextView) bindings[1];
        this.managerNameView.setTag(null);
        this.approveTimeView = (TextView) bindings[2];
        this.approveTimeView.setTag(null);
        // rcvAttachments is set by the superclass constructor from bindings[3], so its tag is
        // cleared after super returns.
        this.rcvAttachments.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Only variable id 21 is accepted. Other ids return false and leave projectApproveRecordList unchanged.
        if (21 == variableId) {
            setProjectApproveRecordList((ProjectApproveRecordListBean) variable);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProjectApproveRecordList(@Nullable ProjectApproveRecordListBean M) {
        // Null is accepted; the next pass then hides the attachment list and binds placeholder
        // text.
        this.projectApproveRecordList = M;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the setters' lock, so a concurrent setter's bit survives into
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataManagerNameJavaLangStringBuilderStri = null;
        java.lang.String dataManagerNameReason = null;
        com.talnolio.mobile.android.bean.ProjectApproveRecordListBean data = projectApproveRecordList;
        java.lang.String dataApproveTime = null;
        java.lang.String dataManagerReason = null;
        boolean dataManagerUrlIsEmpty1 = false;
        boolean dataManagerUrlIsEmpty = false;
        java.lang.String dataManagerName = null;
        java.lang.String dataManagerUrl = null;
        if ((dirtyFlags & 0x3L) != 0) {



                // A null record leaves name, time, reason and URL all null.
                if (data != null) {
                    // read data.managerName
                    dataManagerName = data.getManagerName();
                    // read data.approveTime
                    dataApproveTime = data.getApproveTime();
                    // read data.managerReason
                    dataManagerReason = data.getManagerReason();
                    // read data.managerUrl
                    dataManagerUrl = data.getManagerUrl();
                }


                // read (data.managerName) + ("：")
                dataManagerNameJavaLangStringBuilderStri = (dataManagerName) + ("：");


                // read data.managerUrl.isEmpty()
                dataManagerUrlIsEmpty = android.text.TextUtils.isEmpty(dataManagerUrl);
                // read data.managerName + "：" + data.managerReason
                dataManagerNameReason = (dataManagerNameJavaLangStringBuilderStri) + (dataManagerReason);
                // TextUtils.isEmpty treats null as empty, so the list is visible only for a
                // non-empty URL, and a null record hides it.
                dataManagerUrlIsEmpty1 = !dataManagerUrlIsEmpty;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Shows name, "：" and reason together. Example: name "A" and reason "ok" give "A：ok";
            // both null give "null：null".
            BindingAdaptersKt.bindText(this.managerNameView, dataManagerNameReason);
            BindingAdaptersKt.bindText(this.approveTimeView, dataApproveTime);
            BindingAdaptersKt.setVisible(this.rcvAttachments, dataManagerUrlIsEmpty1);
        }
    }
}
