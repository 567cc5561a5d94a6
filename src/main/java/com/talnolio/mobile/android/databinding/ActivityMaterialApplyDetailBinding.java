/*
 * Binds a detail screen's views to a MaterApplyDetail. The 26 view slots of the inflated layout
 * are split two ways: slots 0 to 8 become its own private views, and the id-only views in slots 9
 * to 25 go to the base class. A setter or invalidateAll marks mDirtyFlags under a lock and
 * schedules a rebind. executeBindings then snapshots the flags, reads four string fields from the
 * bean once, builds labelled texts and a suffixed title, and pushes them into the views along with
 * two complementary visibility flags. The constructor ends with invalidateAll, so the first pass
 * always runs.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.MaterApplyDetail;

public class ActivityMaterialApplyDetailBinding extends MaterApplyDetailBinding2  {

  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots 9 to 25 belong to views found only by id. Slots 0 to 8 are found through their layout
   * tags and are the views this class binds.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.navigationBar, 9);
    sViewsWithIds.put(R.id.rcvMaterial, 10);
    sViewsWithIds.put(R.id.ivImageState, 11);
    sViewsWithIds.put(R.id.vLine, 12);
    sViewsWithIds.put(R.id.tvState, 13);
    sViewsWithIds.put(R.id.ivPhone, 14);
    sViewsWithIds.put(R.id.rcvProgress, 15);
    sViewsWithIds.put(R.id.rcvComment, 16);
    sViewsWithIds.put(R.id.llApplyContent, 17);
    sViewsWithIds.put(R.id.etContent, 18);
    sViewsWithIds.put(R.id.imageContent, 19);
    sViewsWithIds.put(R.id.imageDel, 20);
    sViewsWithIds.put(R.id.llApply, 21);
    sViewsWithIds.put(R.id.tvRefuse, 22);
    sViewsWithIds.put(R.id.tvAgree, 23);
    sViewsWithIds.put(R.id.llComment, 24);
    sViewsWithIds.put(R.id.tvComment, 25);
  }
  /**
   * setMaterApplyDetail sets bit 0x1 and invalidateAll sets bit 0x2. The start value -1 keeps the
   * binding pending until construction calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  // views
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;
  @androidx.annotation.NonNull
  private final ScrollView scrollView;
  @androidx.annotation.NonNull
  private final TextView titleText;
  @androidx.annotation.NonNull
  private final TextView dateText;
  @androidx.annotation.NonNull
  private final TextView applyIdText;
  @androidx.annotation.NonNull
  private final TextView remarkText;
  /**
   * extraLayout receives only a visibility value, and it is always the opposite of the one given
   * to the scroll view.
   */
  @androidx.annotation.NonNull
  private final LinearLayout extraLayout;
  @androidx.annotation.NonNull
  private final TextView createNameText;
  @androidx.annotation.NonNull
  private final TextView createTimeText;

  public ActivityMaterialApplyDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  /**
   * Arguments follow the base constructor's parameter order, not slot order; among the recycler
   * views, for example, slot 16 comes before 10 and 15. Each cast must match the view type at its
   * slot, or construction throws ClassCastException.
   */
  private ActivityMaterialApplyDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[18]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[24]
        , (com.talnodor.martian.ui.widget.navigationbar.NavigationBar) bindings[9]
        , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[16]
        , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[10]
        , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[15]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[13]
        , (android.widget.ImageView) bindings[12]
        );
    // Clearing each tag drops the marker that let mapBindings find these nine views.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.scrollView = (android.widget.ScrollView) bindings[1];
    this.scrollView.setTag(null);
    this.titleText = (android.widget.TextView) bindings[2];
    this.titleText.setTag(null);
    this.dateText = (android.widget.TextView) bindings[3];
    this.dateText.setTag(null);
    this.applyIdText = (android.widget.TextView) bindings[4];
    this.applyIdText.setTag(null);
    this.remarkText = (android.widget.TextView) bindings[5];
    this.remarkText.setTag(null);
    this.extraLayout = (android.widget.LinearLayout) bindings[6];
    this.extraLayout.setTag(null);
    this.createNameText = (android.widget.TextView) bindings[7];
    this.createNameText.setTag(null);
    this.createTimeText = (android.widget.TextView) bindings[8];
    this.createTimeText.setTag(null);
    // Records this binding on the root view, then forces the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This overwrites the flags instead of ORing them. 0x2 alone is enough for executeBindings
      // to rewrite every view.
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
    // Only id 13 is accepted. Other ids return false and leave the bean untouched, and a value of
    // another type fails at the cast with ClassCastException.
    if (13 == variableId) {
      setMaterApplyDetail((MaterApplyDetail) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMaterApplyDetail(@androidx.annotation.Nullable MaterApplyDetail MaterApplyDetail) {
    // The order is: store the bean, mark 0x1, notify property 13, then schedule. The scheduled
    // rebind reads the stored field.
    this.materApplyDetail = MaterApplyDetail;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(13);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are snapshotted and reset under one lock, so a bit set by a concurrent setter is
    // kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String materApplyDetailCreateName = null;
    java.lang.String materApplyDetailApplyId = null;
    java.lang.String materApplyDetailRemark = null;
    java.lang.String materApplyDetailCreateTime = null;
    com.talnolio.mobile.android.bean.MaterApplyDetail materApplyDetail = this.materApplyDetail;
    java.lang.String materApplyDetailCreateNameTitle = null;
    java.lang.String materApplyDetailApplyIdText = null;
    java.lang.String materApplyDetailRemarkText = null;
    java.lang.String materApplyDetailCreateTimeText = null;
    boolean materApplyDetailNull1 = false;
    boolean materApplyDetailNotNull = false;

    // Either bit passes the 0x3 mask. Right after construction the flags are 0x2, and 0x2 & 0x3 =
    // 2, so the views are written even while the bean is still null.
    if ((dirtyFlags & 0x3L) != 0) {



        // With no bean all four strings stay null. The title then reads null followed by the
        // suffix, each labelled text ends in null, and the two plain texts receive null itself.
        if (materApplyDetail != null) {
          // read materApplyDetail.createName
          materApplyDetailCreateName = materApplyDetail.getCreateName();
          // read materApplyDetail.applyId
          materApplyDetailApplyId = materApplyDetail.getApplyId();
          // read materApplyDetail.remark
          materApplyDetailRemark = materApplyDetail.getRemark();
          // read materApplyDetail.createTime
          materApplyDetailCreateTime = materApplyDetail.getCreateTime();
        }
        // read materApplyDetail != null
        materApplyDetailNotNull = (materApplyDetail) != (null);
        // read (materApplyDetail.createName) + ("发起的领料申请")
        materApplyDetailCreateNameTitle = (materApplyDetailCreateName)+("发起的领料申请");
        // read ("申请编号：") + (materApplyDetail.applyId)
        materApplyDetailApplyIdText = ("申请编号：") + (materApplyDetailApplyId);
        // read ("备注：") + (materApplyDetail.remark)
        materApplyDetailRemarkText = ("备注：") + (materApplyDetailRemark);
        // read ("申请日期：") + (materApplyDetail.createTime)
        materApplyDetailCreateTimeText = ("申请日期：") + (materApplyDetailCreateTime);
        // read materApplyDetail == null
        materApplyDetailNull1 = (materApplyDetail) == (null);
    }

    // The two flags are complements. With a bean, the scroll view's adapter gets false and
    // extraLayout's adapter gets true; with no bean it is the reverse.
    if ((dirtyFlags & 0x3L) != 0) {

        com.talnolio.mobile.android.adapters.BindingAdaptersKt.setInvisible(this.scrollView, materApplyDetailNull1);
        com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.titleText, materApplyDetailCreateNameTitle);
        com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.dateText, materApplyDetailCreateTimeText);
        com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.applyIdText, materApplyDetailApplyIdText);
        com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.remarkText, materApplyDetailRemarkText);
        com.talnolio.mobile.android.adapters.BindingAdaptersKt.setVisible(this.extraLayout, materApplyDetailNotNull);
        // These two views receive the raw fields with no label or suffix, unlike the copies shown
        // in titleText and dateText.
        com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.createNameText, materApplyDetailCreateName);
        com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.createTimeText, materApplyDetailCreateTime);
    }
  }
}
