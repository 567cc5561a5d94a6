/*
 * Binds a detail screen's views to a GaiZhangBean. The 26 view slots of the inflated layout are
 * split between its own private views and the public views held by the base class. Whenever a bean
 * is set or everything is invalidated, eight of the bean's string fields are copied into eight
 * text views, each after a fixed label prefix. mDirtyFlags is the shared state: setters and
 * invalidateAll mark it under a lock, and executeBindings reads and clears it before it reads the
 * bean. The constructor ends with invalidateAll, so the first pass runs even before any bean
 * arrives.
 */
package com.talnolio.mobile.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.R;
import com.talnolio.mobile.android.bean.GaiZhangBean;

public class ActivityApplyGaiZhanDetailBinding extends ApplySealDetailBinding  {

  /**
   * There are no included layouts, so mapBindings has no nested bindings to resolve.
   */
  @androidx.annotation.Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots 10 to 25 of the bindings array. These views carry no binding expression
   * and are found by id, while slots 0 to 9 are found through their layout tags.
   */
  @androidx.annotation.Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.navigationBar, 10);
    sViewsWithIds.put(R.id.tvper, 11);
    sViewsWithIds.put(R.id.rcvHTAttachments, 12);
    sViewsWithIds.put(R.id.rcvPicture, 13);
    sViewsWithIds.put(R.id.tvFa, 14);
    sViewsWithIds.put(R.id.tvState, 15);
    sViewsWithIds.put(R.id.rcvProgress, 16);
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
   * setGaiZhangBean sets bit 0x1 and invalidateAll sets bit 0x2. The start value -1 has every bit
   * set, so the binding counts as pending until the constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  // views
  @androidx.annotation.NonNull
  private final LinearLayout rootLayout;
  @androidx.annotation.NonNull
  private final ScrollView scrollView;
  /**
   * Each of the text views from here down receives exactly one labelled bean field in
   * executeBindings.
   */
  @androidx.annotation.NonNull
  private final TextView projectNameText;
  @androidx.annotation.NonNull
  private final TextView createTimeText;
  @androidx.annotation.NonNull
  private final TextView applyIdText;
  @androidx.annotation.NonNull
  private final TextView sealContentText;
  @androidx.annotation.NonNull
  private final TextView opposingUnitText;
  @androidx.annotation.NonNull
  private final TextView stampedCopiesText;
  @androidx.annotation.NonNull
  private final TextView isBorrowText;
  @androidx.annotation.NonNull
  private final TextView remarkText;

  /**
   * mapBindings walks root and fills a 26-slot array. An array index is the slot number used by
   * sViewsWithIds and by the private constructor.
   */
  public ActivityApplyGaiZhanDetailBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
  }
  /**
   * Slots 10 to 25 go to the base class in the order of its parameters, not in slot order. The
   * casts must match the view type at each slot, or construction fails with ClassCastException.
   */
  private ActivityApplyGaiZhanDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.EditText) bindings[18]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.ImageView) bindings[20]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.LinearLayout) bindings[24]
        , (com.talnodor.martian.ui.widget.navigationbar.NavigationBar) bindings[10]
        , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[12]
        , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[13]
        , (com.talnolio.mobile.android.utils.widget.MyRecyclerView) bindings[16]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[11]
        );
    // Slots 0 to 9 are the views that carry expressions. Clearing each tag removes the marker
    // mapBindings used to find the view, which leaves the tag free for other use.
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.scrollView = (android.widget.ScrollView) bindings[1];
    this.scrollView.setTag(null);
    this.projectNameText = (android.widget.TextView) bindings[2];
    this.projectNameText.setTag(null);
    this.createTimeText = (android.widget.TextView) bindings[3];
    this.createTimeText.setTag(null);
    this.applyIdText = (android.widget.TextView) bindings[4];
    this.applyIdText.setTag(null);
    this.sealContentText = (android.widget.TextView) bindings[5];
    this.sealContentText.setTag(null);
    this.opposingUnitText = (android.widget.TextView) bindings[6];
    this.opposingUnitText.setTag(null);
    this.stampedCopiesText = (android.widget.TextView) bindings[7];
    this.stampedCopiesText.setTag(null);
    this.isBorrowText = (android.widget.TextView) bindings[8];
    this.isBorrowText.setTag(null);
    this.remarkText = (android.widget.TextView) bindings[9];
    this.remarkText.setTag(null);
    // setRootTag records this binding on the root so the library can find it from that view.
    // invalidateAll then schedules the first full pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // This assigns 0x2 rather than ORing it in. A pending 0x1 is overwritten, but 0x2 alone still
    // passes the 0x3 test in executeBindings, so every view is rewritten anyway.
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    // requestRebind only schedules the work; executeBindings runs later, when the library flushes
    // pending bindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // There are no child bindings and no observed fields, so a non-zero flag word is the whole
    // answer.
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
    // Only id 13 is accepted. A null value passes the cast and clears the bean, a value of another
    // type throws ClassCastException, and any other id returns false and changes nothing.
    if (13 == variableId) {
      setGaiZhangBean((GaiZhangBean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setGaiZhangBean(@androidx.annotation.Nullable GaiZhangBean GaiZhangBean) {
    // The bean is stored before bit 0x1 is marked. A rebind already running reads whichever bean
    // is current, and the new bit guarantees one more pass after it.
    this.gaiZhangBean = GaiZhangBean;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners are told about property 13 first, and then the rebind that will pick up bit 0x1 is
    // scheduled.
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
    // The flags are read and reset together under the lock. A setter that runs after this point
    // sets its bit again and triggers another pass, so its update is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String gaiZhangBeanIsBorrow = null;
    java.lang.String gaiZhangBeanCreateTime = null;
    java.lang.String gaiZhangBeanSealContent = null;
    java.lang.String gaiZhangBeanRemark = null;
    java.lang.String gaiZhangBeanProjectName = null;
    java.lang.String gaiZhangBeanApplyId = null;
    java.lang.String gaiZhangBeanStampedCopies = null;
    java.lang.String gaiZhangBeanOpposingUnit = null;
    // The bean is read once into a local, so all eight fields and the null test come from the same
    // bean even if the setter runs meanwhile.
    com.talnolio.mobile.android.bean.GaiZhangBean gaiZhangBean = this.gaiZhangBean;
    java.lang.String gaizhangBeanIsBorrowJavaLangStringGaizhangBeanIsBorrow = null;
    java.lang.String gaizhangBeanRemarkJavaLangStringGaizhangBeanRemark = null;
    java.lang.String gaizhangBeanProjectNameJavaLangStringGaizhangBeanProjectName = null;
    java.lang.String gaizhangBeanStampedCopiesJavaLangStringGaizhangBeanStampedCopies = null;
    java.lang.String gaizhangBeanCreateTimeJavaLangStringGaizhangBeanCreateTime = null;
    java.lang.String gaizhangBeanSealContentJavaLangStringGaizhangBeanSealContent = null;
    java.lang.String gaizhangBeanOpposingUnitJavaLangStringGaizhangBeanOpposingUnit = null;
    java.lang.String gaizhangBeanApplyIdJavaLangStringGaizhangBeanApplyId = null;
    boolean gaiZhangBeanNull = false;

    // The 0x3 mask covers both bits, so a new bean and a full invalidation take the same path. For
    // example, flags of 0x1 give 0x1 & 0x3 = 1, and every view updates.
    if ((dirtyFlags & 0x3L) != 0) {



        // With no bean every field stays null, and Java string concatenation then turns each
        // labelled text into its prefix followed by the word null.
        if (gaiZhangBean != null) {
          // read gaiZhangBean.isBorrow
          gaiZhangBeanIsBorrow = gaiZhangBean.getIsBorrow();
          // read gaiZhangBean.createTime
          gaiZhangBeanCreateTime = gaiZhangBean.getCreateTime();
          // read gaiZhangBean.sealContent
          gaiZhangBeanSealContent = gaiZhangBean.getSealContent();
          // read gaiZhangBean.remark
          gaiZhangBeanRemark = gaiZhangBean.getRemark();
          // read gaiZhangBean.projectName
          gaiZhangBeanProjectName = gaiZhangBean.getProjectName();
          // read gaiZhangBean.applyId
          gaiZhangBeanApplyId = gaiZhangBean.getApplyId();
          // read gaiZhangBean.stampedCopies
          gaiZhangBeanStampedCopies = gaiZhangBean.getStampedCopies();
          // read gaiZhangBean.opposingUnit
          gaiZhangBeanOpposingUnit = gaiZhangBean.getOpposingUnit();
        }
        // read ("是否需要外借：") + (gaiZhangBean.isBorrow)
        gaizhangBeanIsBorrowJavaLangStringGaizhangBeanIsBorrow = ("是否需要外借：") + (gaiZhangBeanIsBorrow);
        // read ("备注：") + (gaiZhangBean.remark)
        gaizhangBeanRemarkJavaLangStringGaizhangBeanRemark = ("备注：") + (gaiZhangBeanRemark);
        // read ("项目名称：") + (gaiZhangBean.projectName)
        gaizhangBeanProjectNameJavaLangStringGaizhangBeanProjectName = ("项目名称：") + (gaiZhangBeanProjectName);
        // read ("盖章份数：") + (gaiZhangBean.stampedCopies)
        gaizhangBeanStampedCopiesJavaLangStringGaizhangBeanStampedCopies = ("盖章份数：") + (gaiZhangBeanStampedCopies);
        // read ("申请时间：") + (gaiZhangBean.createTime)
        gaizhangBeanCreateTimeJavaLangStringGaizhangBeanCreateTime = ("申请时间：") + (gaiZhangBeanCreateTime);
        // read ("盖章内容：") + (gaiZhangBean.sealContent)
        gaizhangBeanSealContentJavaLangStringGaizhangBeanSealContent = ("盖章内容：") + (gaiZhangBeanSealContent);
        // read ("对方单位：") + (gaiZhangBean.opposingUnit)
        gaizhangBeanOpposingUnitJavaLangStringGaizhangBeanOpposingUnit = ("对方单位：") + (gaiZhangBeanOpposingUnit);
        // read ("申请编号：") + (gaiZhangBean.applyId)
        gaizhangBeanApplyIdJavaLangStringGaizhangBeanApplyId = ("申请编号：") + (gaiZhangBeanApplyId);
        // read gaiZhangBean == null
        gaiZhangBeanNull = (gaiZhangBean) == (null);
    }
    // The same mask is used again, so every view is written on every pass; there is no tracking
    // per field.
    if ((dirtyFlags & 0x3L) != 0) {

        // The adapter receives true exactly when no bean is set.
        com.talnolio.mobile.android.adapters.BindingAdaptersKt.setInvisible(this.scrollView, gaiZhangBeanNull);
        com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.projectNameText, gaizhangBeanProjectNameJavaLangStringGaizhangBeanProjectName);
        com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.createTimeText, gaizhangBeanCreateTimeJavaLangStringGaizhangBeanCreateTime);
        com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.applyIdText, gaizhangBeanApplyIdJavaLangStringGaizhangBeanApplyId);
        com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.sealContentText, gaizhangBeanSealContentJavaLangStringGaizhangBeanSealContent);
        com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.opposingUnitText, gaizhangBeanOpposingUnitJavaLangStringGaizhangBeanOpposingUnit);
        com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.stampedCopiesText, gaizhangBeanStampedCopiesJavaLangStringGaizhangBeanStampedCopies);
        com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.isBorrowText, gaizhangBeanIsBorrowJavaLangStringGaizhangBeanIsBorrow);
        com.talnolio.mobile.android.adapters.BindingAdaptersKt.bindText(this.remarkText, gaizhangBeanRemarkJavaLangStringGaizhangBeanRemark);
    }
  }
}
