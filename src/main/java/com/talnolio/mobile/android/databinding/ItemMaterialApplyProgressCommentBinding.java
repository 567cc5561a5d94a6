/*
 * Binds a list item to a ContractWageDetailBean.ProjectApproveRecordListBean. It keeps its own
 * root, reason and time text views, and hands slot 3 up to the base class as rcvAttachments. The
 * setter and invalidateAll mark mDirtyFlags and schedule a rebind. executeBindings then reads four
 * fields once, joins nickname and managerReason into one line, passes approveTime through as it
 * is, and makes the attachment list visible only when the url is non-empty.
 */
package com.talnolio.mobile.android.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.bean.ContractWageDetailBean;

public class ItemMaterialApplyProgressCommentBinding extends ProgressCommentItemBinding  {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Null because all four slots are views carrying binding expressions. They are found through
   * their tags, and the constructor clears each tag.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = null;
  private long mDirtyFlags = -1L;
  // views
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;
  @androidx.annotation.NonNull
  private final TextView reasonText;
  @androidx.annotation.NonNull
  private final TextView approveTimeText;

  public ItemMaterialApplyProgressCommentBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    // Four slots: 0 is the root, 1 the reason text, 2 the time text and 3 the attachment list.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemMaterialApplyProgressCommentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.reasonText = (android.widget.TextView) bindings[1];
    this.reasonText.setTag(null);
    this.approveTimeText = (android.widget.TextView) bindings[2];
    this.approveTimeText.setTag(null);
    // rcvAttachments is a base-class field, but its visibility is bound here, so its marker must
    // be cleared too.
    this.rcvAttachments.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 forces a full refresh; the setter sets 0x1, and executeBindings accepts either bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 21 is handled, and other ids return false. A value of the wrong type fails the cast
    // with ClassCastException.
    if (21 == variableId) {
      setProjectApproveRecordListBean((ContractWageDetailBean.ProjectApproveRecordListBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProjectApproveRecordListBean(@androidx.annotation.Nullable ContractWageDetailBean.ProjectApproveRecordListBean ProjectApproveRecordListBean) {
    this.projectApproveRecordListBean = ProjectApproveRecordListBean;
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
    // The flags are snapshotted and reset under the lock, so a bit set by a concurrent setter is
    // kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String projectApproveRecordListBeanManagerReason = null;
    java.lang.String projectApproveRecordListBeanApproveTime = null;
    java.lang.String reasonValue = null;
    com.talnolio.mobile.android.bean.ContractWageDetailBean.ProjectApproveRecordListBean projectApproveRecordListBean = this.projectApproveRecordListBean;
    java.lang.String projectApproveRecordListBeanUrl = null;
    java.lang.String projectApproveRecordListBeanNickname = null;
    boolean rcvAttachmentsVisible = false;

    // Either dirty bit rebinds all three views. The reason line is nickname, a full-width colon,
    // then managerReason. For example, nickname A and reason B give A：B, and with no bean the line
    // becomes null：null.
    if ((dirtyFlags & 0x3L) != 0) {



        // With no bean all four strings stay null, so the url test below reports empty.
        if (projectApproveRecordListBean != null) {
          // read projectApproveRecordListBean.managerReason
          projectApproveRecordListBeanManagerReason = projectApproveRecordListBean.getManagerReason();
          // read projectApproveRecordListBean.url
          projectApproveRecordListBeanUrl = projectApproveRecordListBean.getUrl();
          // read projectApproveRecordListBean.approveTime
          projectApproveRecordListBeanApproveTime = projectApproveRecordListBean.getApproveTime();
          // read projectApproveRecordListBean.nickname
          projectApproveRecordListBeanNickname = projectApproveRecordListBean.getNickname();
        }
        // read (projectApproveRecordListBean.nickname) + ("：")
        reasonValue = (projectApproveRecordListBeanNickname)+("：");
        // read !TextUtils.isEmpty(projectApproveRecordListBean.url)
        rcvAttachmentsVisible = !TextUtils.isEmpty(projectApproveRecordListBeanUrl);
        // read (projectApproveRecordListBean.nickname) + ("：") + (projectApproveRecordListBean.managerReason)
        reasonValue = reasonValue + projectApproveRecordListBeanManagerReason;
    }
    // rcvAttachmentsVisible is true only for a url that is neither null nor zero length, since
    // TextUtils.isEmpty treats both as empty. The url itself is not shown anywhere.
    if ((dirtyFlags & 0x3L) != 0) {

        com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.reasonText, reasonValue);
        // approveTime is passed through unchanged, so the text is null when there is no bean.
        com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.approveTimeText, projectApproveRecordListBeanApproveTime);
        com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.rcvAttachments, rcvAttachmentsVisible);
    }
  }
}
