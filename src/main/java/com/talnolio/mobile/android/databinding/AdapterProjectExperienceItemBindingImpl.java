/*
 * Concrete binding for a project-experience item that turns a SelectWorkerDetail.Project into six
 * label texts. mapBindings fills an eight-slot array: slot 0 is the root RelativeLayout, slots 1
 * to 6 are the text views, and slot 7 is llLeft, found through its id. setProject or setVariable
 * stores the project, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings later takes and clears those bits under the object lock, builds every text from
 * the project, and pushes all six texts to the views when either bit is set.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.SelectWorkerDetail;

import java.util.List;

public class AdapterProjectExperienceItemBindingImpl extends AdapterProjectExperienceItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static
    {
        // Only llLeft is found by id; mapBindings fills the other seven slots without an entry
        // here.
        sViewsWithIds.put(R.id.ll_left, 7);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    private final TextView tvProjectName;
    @NonNull
    private final TextView tvWorkTime;
    @NonNull
    private final TextView tvWorkDuration;
    @NonNull
    private final TextView tvProfession;
    @NonNull
    private final TextView tvEvaluateOne;
    @NonNull
    private final TextView tvEvaluateTwo;

    public AdapterProjectExperienceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 is one more than the highest slot used, 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AdapterProjectExperienceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[7]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Each mapped view's tag is cleared to null once the view is kept in its field.
        this.rootLayout.setTag(null);
        this.tvProjectName = (TextView) bindings[1];
        this.tvProjectName.setTag(null);
        this.tvWorkTime = (TextView) bindings[2];
        this.tvWorkTime.setTag(null);
        this.tvWorkDuration = (TextView) bindings[3];
        this.tvWorkDuration.setTag(null);
        this.tvProfession = (TextView) bindings[4];
        this.tvProfession.setTag(null);
        this.tvEvaluateOne = (TextView) bindings[5];
        this.tvEvaluateOne.setTag(null);
        this.tvEvaluateTwo = (TextView) bindings[6];
        this.tvEvaluateTwo.setTag(null);
        setRootTag(root);
        // Bit 0x2 alone is enough to make executeBindings rebuild every text, because that method
        // tests the mask 0x3.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so this returns true even before invalidateAll
            // runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is tracked (localFieldCount 0); project
        // changes arrive only through setProject.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21: id of the "project" variable
        if (21 == variableId) {
            // A value of any other type makes this cast throw ClassCastException; null passes
            // through and is stored.
            setProject((SelectWorkerDetail.Project) variable);
        }
        else {
            // Any other id is reported as not handled, so the caller can tell that the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProject(@Nullable SelectWorkerDetail.Project Project) {
        // The field is written before the dirty bit is set, so the pass that requestRebind
        // schedules reads the new project.
        this.project = Project;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 21 changed, before the rebind is
        // requested.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step means a setProject that arrives
            // during this pass sets bit 0x1 again and triggers another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once into a local, so all six texts come from the same project even if setProject
        // runs meanwhile.
        SelectWorkerDetail.Project project = this.project;
        java.lang.String projectProjectName = null;
        java.lang.String workTimeText;
        java.lang.String professionText;
        java.lang.String workDurationText;
        java.lang.String evaluateOneText;
        java.lang.String evaluateTwoText;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String projectDuration;
            List<SelectWorkerDetail.UserEvaluate> projectUserEvaluateList;
            java.lang.String projectProfession;
            java.lang.String projectRedundancy;
            if (project != null) {
                projectDuration = project.getDuration();
                projectProjectName = project.getProjectName();
                projectUserEvaluateList = project.getUserEvaluateList();
                projectProfession = project.getProfession();
                projectRedundancy = project.getRedundancy();
            } else {
                // A null project leaves every part null, and the labels below are still built from
                // those nulls.
                projectDuration = null;
                projectProjectName = null;
                projectUserEvaluateList = null;
                projectProfession = null;
                projectRedundancy = null;
            }

            // Java string concatenation writes a null value as "null", so a project without a
            // duration shows the label followed by null.
            workTimeText = "施工时间：" + projectDuration;
            professionText = "工种：" + projectProfession;
            java.lang.String redundancyText = "工作时长：" + projectRedundancy;

            SelectWorkerDetail.UserEvaluate userEvaluateListPos0;
            SelectWorkerDetail.UserEvaluate userEvaluateListPos1;
            // Positions missing from an empty or one-item list are treated as null evaluations.
            if (projectUserEvaluateList != null) {
                userEvaluateListPos0 = projectUserEvaluateList.size() > 0 ? projectUserEvaluateList.get(0) : null;
                // Example: a list with one evaluation whose result is 4 gives pos0 as that item
                // and pos1 as null, so tvEvaluateOne ends with 4 and tvEvaluateTwo ends with null.
                // Entries after index 1 are never shown.
                userEvaluateListPos1 = projectUserEvaluateList.size() > 1 ? projectUserEvaluateList.get(1) : null;
            } else {
                userEvaluateListPos1 = null;
                userEvaluateListPos0 = null;
            }
            // Example: a redundancy of "6" gives "工作时长：6月". This text comes from getRedundancy,
            // not from getDuration, which feeds tvWorkTime.
            workDurationText = redundancyText + "月";

            // The conditional keeps the value as a boxed Integer, so a missing evaluation yields
            // null rather than an unboxing exception.
            java.lang.Integer userEvaluateListPos0Result = userEvaluateListPos0 != null ? userEvaluateListPos0.getResult() : null;
            java.lang.Integer userEvaluateListPos1Result = null;
            if (userEvaluateListPos1 != null) {
                userEvaluateListPos1Result = userEvaluateListPos1.getResult();
            }
            evaluateOneText = "工作态度评分（满分5）：" + userEvaluateListPos0Result;
            evaluateTwoText = "工作态度评分（满分5）：" + userEvaluateListPos1Result;
        } else {
            // These nulls are never read, because the check below uses the same mask and so sets
            // no text when neither bit is set.
            workTimeText = null;
            evaluateTwoText = null;
            evaluateOneText = null;
            professionText = null;
            workDurationText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // TextViewBindingAdapter.setText returns early when the new text equals the
                // current one, so a repeat pass with unchanged values leaves the views untouched.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProjectName, projectProjectName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkTime, workTimeText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWorkDuration, workDurationText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProfession, professionText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEvaluateOne, evaluateOneText);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEvaluateTwo, evaluateTwoText);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): project
        flag 1 (0x2L): null
    flag mapping end*/
}
