/*
 * Looks up the data-binding class for each of 54 layouts from a layout resource id and the root
 * view's tag. getDataBinder turns a resource id into a local id from 1 to 54 through
 * INTERNAL_LAYOUT_ID_LOOKUP. That local id picks one of two group methods, in blocks of 50, and
 * the group method checks the view's tag string before it constructs the binding. getLayoutId goes
 * the other way, from a tag string to a resource id, through InnerLayoutIdLookup. convertBrToName
 * turns a numeric property id into a name through InnerBrLookup. All tables are static, filled
 * once by static initializers and only read afterwards, so they must be kept in step when layouts
 * change.
 */
package com.talnolio.mobile.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talnolio.mobile.android.databinding.ActivityDocumentDetailBindingImpl;
import com.talnolio.mobile.android.databinding.AdapterProjectExperienceItemBindingImpl;
import com.talnolio.mobile.android.databinding.MaterialPersonItemBinding;
import com.talnolio.mobile.android.databinding.ProjectApproveRecordItemBinding;
import com.talnolio.mobile.android.databinding.ActivityHoseTypeApproveDetailsBinding;
import com.talnolio.mobile.android.databinding.StringItemBinding;
import com.talnolio.mobile.android.databinding.SidedImageItemBinding;
import com.talnolio.mobile.android.databinding.HourlyWageDetailItemBinding;
import com.talnolio.mobile.android.databinding.HourlyWageDetailBinding;
import com.talnolio.mobile.android.databinding.MaterialPersonBinding;
import com.talnolio.mobile.android.databinding.MaterApplyDetailBinding;
import com.talnolio.mobile.android.databinding.FaPiaoDetailBindingImpl;
import com.talnolio.mobile.android.databinding.ActivityApplyGaiZhanDetailBinding;
import com.talnolio.mobile.android.databinding.ActivityMaterialApplyDetailBinding;
import com.talnolio.mobile.android.databinding.ItemAttachmentsListBinding;
import com.talnolio.mobile.android.databinding.ItemMaterialApplyProgressCommentBinding;
import com.talnolio.mobile.android.databinding.ActivityApplyHeTongDetailBinding;
import com.talnolio.mobile.android.databinding.ActivityPersonalProfileBinding;
import com.talnolio.mobile.android.databinding.ProjectApproveRecordItemBinding2;
import com.talnolio.mobile.android.databinding.ProjectMateApplyItemBinding;
import com.talnolio.mobile.android.databinding.ActivityProjectExperienceBinding2;
import com.talnolio.mobile.android.databinding.ItemCheckApproveJiaBanTaskListBinding2;
import com.talnolio.mobile.android.databinding.ItemMaterialDetailMaterialListBinding;
import com.talnolio.mobile.android.databinding.ActivityApplyMaterialSureBinding;
import com.talnolio.mobile.android.databinding.ActivitySupplierApproveDetailBinding;
import com.talnolio.mobile.android.databinding.ProjectApproveRecordItemBinding3;
import com.talnolio.mobile.android.databinding.SupplierApproveDetailItemBinding;
import com.talnolio.mobile.android.databinding.ActivityApplyShuiWuDetailBinding2;
import com.talnolio.mobile.android.databinding.ActivitySupplierPaymentDetailBinding2;
import com.talnolio.mobile.android.databinding.ItemCheckApproveTaskListBinding2;
import com.talnolio.mobile.android.databinding.MaterialDetailBindingImpl;
import com.talnolio.mobile.android.databinding.ApproveCommentBindingImpl;
import com.talnolio.mobile.android.databinding.HoseTypeProcessNameBindingImpl;
import com.talnolio.mobile.android.databinding.ProjectApproveRecordBinding;
import com.talnolio.mobile.android.databinding.ApproveProgressCommentBinding;
import com.talnolio.mobile.android.databinding.ActivityCheckApproveDetailBinding2;
import com.talnolio.mobile.android.databinding.AdapterHosetypeProcessNameBinding;
import com.talnolio.mobile.android.databinding.ItemContractWageApplyProgressCommentBinding;
import com.talnolio.mobile.android.databinding.ItemSupplierPaymentApplyDetailProgressBinding;
import com.talnolio.mobile.android.databinding.ActivityCheckMenuBinding;
import com.talnolio.mobile.android.databinding.MaterialPersonItemBinding2;
import com.talnolio.mobile.android.databinding.CopyNameItemBinding;
import com.talnolio.mobile.android.databinding.WorkerTagItemBinding;
import com.talnolio.mobile.android.databinding.ActivityContractApplyBinding;
import com.talnolio.mobile.android.databinding.AdapterPersonalEvaluateLayoutBinding;
import com.talnolio.mobile.android.databinding.ItemDetailApplyProgressBinding2;
import com.talnolio.mobile.android.databinding.ItemUploadFileListBinding2;
import com.talnolio.mobile.android.databinding.ActivityContractApproveDetailBinding;
import com.talnolio.mobile.android.databinding.AdapterProjectExperienceHeadtypeBinding;
import com.talnolio.mobile.android.databinding.ItemDetailApplyProgressCommentBinding;
import com.talnolio.mobile.android.databinding.ItemWageApplyDetailProgressBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The binding framework calls these overrides of DataBinderMapper while it builds bindings. Each
 * supported layout appears in four places: a LAYOUT_ constant, a put into
 * INTERNAL_LAYOUT_ID_LOOKUP, a put into InnerLayoutIdLookup, and a case in one of the two group
 * methods. If one of them is missing, that layout resolves to null or makes the tag check throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 54 with no gaps, in the same order as the puts below. They start at 1
   * because SparseIntArray.get returns 0 for an absent key, so 0 must stay free to mean that the
   * layout is not handled by this mapper.
   */
  private static final int LAYOUT_ACTIVITYAPPLYBANKDETAIL = 1;

  private static final int LAYOUT_ACTIVITYAPPLYBAOXIAODETAIL = 2;

  private static final int LAYOUT_ACTIVITYAPPLYFAPIAODETAIL = 3;

  private static final int LAYOUT_ACTIVITYAPPLYGAIZHANDETAIL = 4;

  private static final int LAYOUT_ACTIVITYAPPLYHETONGDETAIL = 5;

  private static final int LAYOUT_ACTIVITYAPPLYJIEKUANDETAIL = 6;

  private static final int LAYOUT_ACTIVITYAPPLYMATERIALSURE = 7;

  private static final int LAYOUT_ACTIVITYAPPLYSHUIWUDETAIL = 8;

  private static final int LAYOUT_ACTIVITYAPPROVECOMMENT = 9;

  private static final int LAYOUT_ACTIVITYCHECKAPPROVEDETAIL = 10;

  private static final int LAYOUT_ACTIVITYCHECKMENU = 11;

  private static final int LAYOUT_ACTIVITYCONTRACTAPPLY = 12;

  private static final int LAYOUT_ACTIVITYCONTRACTAPPROVEDETAIL = 13;

  private static final int LAYOUT_ACTIVITYDOCUMENTDETAIL = 14;

  private static final int LAYOUT_ACTIVITYHOSETYPEAPPROVE = 15;

  private static final int LAYOUT_ACTIVITYHOURLYWORKERWAGEAPPROVEDETAIL = 16;

  private static final int LAYOUT_ACTIVITYMATERIALAPPLYDETAIL = 17;

  private static final int LAYOUT_ACTIVITYPERSONALPROFILE = 18;

  private static final int LAYOUT_ACTIVITYPROJECTEXPERIENCE = 19;

  private static final int LAYOUT_ACTIVITYSUPPLIERAPPROVEDETAIL = 20;

  private static final int LAYOUT_ACTIVITYSUPPLIERPAYMENTDETAIL = 21;

  private static final int LAYOUT_ADAPTERHOSETYPEPROCESSNAME = 22;

  /**
   * Local id 23 belongs to the layout adapter_hosetype_process_name2. It has its own tag and
   * binding class, separate from local id 22, even though the names are almost the same.
   */
  private static final int LAYOUT_ADAPTERHOSETYPEPROCESSNAME2 = 23;

  private static final int LAYOUT_ADAPTERHOUSETYPEPROGRESSITEM = 24;

  private static final int LAYOUT_ADAPTERPERSONALEVALUATELAYOUT = 25;

  private static final int LAYOUT_ADAPTERPROJECTEXPERIENCEHEADTYPE = 26;

  private static final int LAYOUT_ADAPTERPROJECTEXPERIENCEITEM = 27;

  private static final int LAYOUT_ADAPTERPROJECTEXPERIENCETEXT = 28;

  private static final int LAYOUT_ITEMAPPLYDETAILPROGRESSCOMMENT = 29;

  private static final int LAYOUT_ITEMATTACHMENTSLIST = 30;

  private static final int LAYOUT_ITEMCHECKAPPROVEDETAILPROGRESS = 31;

  private static final int LAYOUT_ITEMCHECKAPPROVEJIABANTASKLIST = 32;

  private static final int LAYOUT_ITEMCHECKAPPROVEPROGRESSCOMMENT = 33;

  private static final int LAYOUT_ITEMCHECKAPPROVETASKLIST = 34;

  private static final int LAYOUT_ITEMCONTRACTWAGEAPPLYDETAILPROGRESS = 35;

  private static final int LAYOUT_ITEMCONTRACTWAGEAPPLYPROGRESSCOMMENT = 36;

  private static final int LAYOUT_ITEMCOPYS = 37;

  private static final int LAYOUT_ITEMDETAILAPPLYPROGRESS = 38;

  private static final int LAYOUT_ITEMDETAILAPPLYPROGRESSCOMMENT = 39;

  private static final int LAYOUT_ITEMHOUSTTYPEAPPLYPROGRESSCOMMENT = 40;

  private static final int LAYOUT_ITEMIMAGELIST = 41;

  private static final int LAYOUT_ITEMMATERIALAPPLYDETAILPROGRESS = 42;

  private static final int LAYOUT_ITEMMATERIALAPPLYPROGRESSCOMMENT = 43;

  private static final int LAYOUT_ITEMMATERIALDETAILMATERIALINFOLIST = 44;

  private static final int LAYOUT_ITEMMATERIALDETAILMATERIALLIST = 45;

  private static final int LAYOUT_ITEMSUPPLIERAPPLYDETAILPROGRESS = 46;

  private static final int LAYOUT_ITEMSUPPLIERAPPROVEDETAILMATERIALLIST = 47;

  private static final int LAYOUT_ITEMSUPPLIERPAYMENTAPPLYDETAILCOMMENT = 48;

  private static final int LAYOUT_ITEMSUPPLIERPAYMENTAPPLYDETAILPROGRESS = 49;

  /**
   * Local id 50 is the last one that createFirstGroupBinding handles, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_ITEMTAGLIST = 50;

  /**
   * Local id 51 is the first id in the second group: (51 - 1) / 50 = 1, so its case must sit in
   * createSecondGroupBinding.
   */
  private static final int LAYOUT_ITEMUPLOADFILELIST = 51;

  private static final int LAYOUT_ITEMWAGEAPPLYDETAILPROGRESS = 52;

  private static final int LAYOUT_ITEMWAGEAPPLYPROGRESSCOMMENT = 53;

  /**
   * 54 is the highest local id and also the number of layouts. It is the initial capacity given to
   * both layout lookup tables.
   */
  private static final int LAYOUT_ITEMWAGEDETAILAPPLYPERSONLIST = 54;

  /**
   * Maps a layout resource id to the local id used as a switch label in the group methods. Because
   * the result is a dense local id, getDataBinder can reach the right group method with one
   * division.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // Each put links one layout resource to its local id. The order of the puts has no effect on
    // lookups, but if a resource were put twice, SparseIntArray would keep only the last local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.activity_apply_bank_detail, LAYOUT_ACTIVITYAPPLYBANKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.activity_apply_bao_xiao_detail, LAYOUT_ACTIVITYAPPLYBAOXIAODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.activity_apply_fa_piao_detail, LAYOUT_ACTIVITYAPPLYFAPIAODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.activity_apply_gai_zhan_detail, LAYOUT_ACTIVITYAPPLYGAIZHANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.activity_apply_he_tong_detail, LAYOUT_ACTIVITYAPPLYHETONGDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.activity_apply_jie_kuan_detail, LAYOUT_ACTIVITYAPPLYJIEKUANDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.activity_apply_material_sure, LAYOUT_ACTIVITYAPPLYMATERIALSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.activity_apply_shui_wu_detail, LAYOUT_ACTIVITYAPPLYSHUIWUDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.activity_approve_comment, LAYOUT_ACTIVITYAPPROVECOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.activity_check_approve_detail, LAYOUT_ACTIVITYCHECKAPPROVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.activity_check_menu, LAYOUT_ACTIVITYCHECKMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.activity_contract_apply, LAYOUT_ACTIVITYCONTRACTAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.activity_contract_approve_detail, LAYOUT_ACTIVITYCONTRACTAPPROVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.activity_document_detail, LAYOUT_ACTIVITYDOCUMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.activity_hose_type_approve, LAYOUT_ACTIVITYHOSETYPEAPPROVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.activity_hourly_worker_wage_approve_detail, LAYOUT_ACTIVITYHOURLYWORKERWAGEAPPROVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.activity_material_apply_detail, LAYOUT_ACTIVITYMATERIALAPPLYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.activity_personal_profile, LAYOUT_ACTIVITYPERSONALPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.activity_project_experience, LAYOUT_ACTIVITYPROJECTEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.activity_supplier_approve_detail, LAYOUT_ACTIVITYSUPPLIERAPPROVEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.activity_supplier_payment_detail, LAYOUT_ACTIVITYSUPPLIERPAYMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.adapter_hosetype_process_name, LAYOUT_ADAPTERHOSETYPEPROCESSNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.adapter_hosetype_process_name2, LAYOUT_ADAPTERHOSETYPEPROCESSNAME2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.adapter_house_type_progress_item, LAYOUT_ADAPTERHOUSETYPEPROGRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.adapter_personal_evaluate_layout, LAYOUT_ADAPTERPERSONALEVALUATELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.adapter_project_experience_headtype, LAYOUT_ADAPTERPROJECTEXPERIENCEHEADTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.adapter_project_experience_item, LAYOUT_ADAPTERPROJECTEXPERIENCEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.adapter_project_experience_text, LAYOUT_ADAPTERPROJECTEXPERIENCETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_apply_detail_progress_comment, LAYOUT_ITEMAPPLYDETAILPROGRESSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_attachments_list, LAYOUT_ITEMATTACHMENTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_check_approve_detail_progress, LAYOUT_ITEMCHECKAPPROVEDETAILPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_check_approve_jia_ban_task_list, LAYOUT_ITEMCHECKAPPROVEJIABANTASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_check_approve_progress_comment, LAYOUT_ITEMCHECKAPPROVEPROGRESSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_check_approve_task_list, LAYOUT_ITEMCHECKAPPROVETASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_contract_wage_apply_detail_progress, LAYOUT_ITEMCONTRACTWAGEAPPLYDETAILPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_contract_wage_apply_progress_comment, LAYOUT_ITEMCONTRACTWAGEAPPLYPROGRESSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_copys, LAYOUT_ITEMCOPYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_detail_apply_progress, LAYOUT_ITEMDETAILAPPLYPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_detail_apply_progress_comment, LAYOUT_ITEMDETAILAPPLYPROGRESSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_houst_type_apply_progress_comment, LAYOUT_ITEMHOUSTTYPEAPPLYPROGRESSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_image_list, LAYOUT_ITEMIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_material_apply_detail_progress, LAYOUT_ITEMMATERIALAPPLYDETAILPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_material_apply_progress_comment, LAYOUT_ITEMMATERIALAPPLYPROGRESSCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_material_detail_material_info_list, LAYOUT_ITEMMATERIALDETAILMATERIALINFOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_material_detail_material_list, LAYOUT_ITEMMATERIALDETAILMATERIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_supplier_apply_detail_progress, LAYOUT_ITEMSUPPLIERAPPLYDETAILPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_supplier_approve_detail_material_list, LAYOUT_ITEMSUPPLIERAPPROVEDETAILMATERIALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_supplier_payment_apply_detail_comment, LAYOUT_ITEMSUPPLIERPAYMENTAPPLYDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_supplier_payment_apply_detail_progress, LAYOUT_ITEMSUPPLIERPAYMENTAPPLYDETAILPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_tag_list, LAYOUT_ITEMTAGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_upload_file_list, LAYOUT_ITEMUPLOADFILELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_wage_apply_detail_progress, LAYOUT_ITEMWAGEAPPLYDETAILPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_wage_apply_progress_comment, LAYOUT_ITEMWAGEAPPLYPROGRESSCOMMENT);
    // A new layout needs a put here, a matching tag entry in InnerLayoutIdLookup, and a case in
    // the group method chosen by (local id - 1) / 50.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.talnolio.mobile.android.R.layout.item_wage_detail_apply_person_list, LAYOUT_ITEMWAGEDETAILAPPLYPERSONLIST);
  }

  /**
   * Builds the binding for a layout with a single root view. Three checks decide the result, in
   * this order: is layoutId registered, does the view carry a tag, and does the tag equal the
   * exact string expected for that layout. A new binding around the view, using the given
   * component, is returned only when all three pass. Example: R.layout.item_copys gives local id
   * 37, then group (37 - 1) / 50 = 0; a tag of "layout/item_copys_0" then yields a
   * CopyNameItemBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered layoutId gives 0 from SparseIntArray.get. That fails the check below, so the
    // method returns null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts, so a view from a layout this mapper does not
      // know never reaches the exception below.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a registered layout, a root view with no tag at all throws. Unregistered layouts
        // give null instead.
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary because first id starts with 1;
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Only indexes 0 and 1 can occur here. Local ids 1 to 50 give 0, and ids 51 to 54 give 1;
      // for example, local id 53 gives (53 - 1) / 50 = 1. There is no default branch, so a local
      // id of 101 or more would leave the switch and return null unless a third case is added.
      switch(methodIndex) {
        case 0: {
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // The second group receives only local ids 51 to 54.
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unregistered layout ids. A registered id gets here only if the group switch has
    // no case for it.
    return null;
  }

  /**
   * Handles local ids 1 to 50. Each case compares the string literal "layout/<layout name>_0" with
   * tag by calling equals on the literal, so a tag that is not a String simply fails to match. On
   * a match the case constructs the binding for the view. Otherwise it throws
   * IllegalArgumentException, naming the layout and the tag it received.
   */
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // Local id 1, group 0. This binding class, and the one for local id 2, is written with its
        // full package path instead of an import, and its name does not follow the layout name.
        case  LAYOUT_ACTIVITYAPPLYBANKDETAIL: {
          if ("layout/activity_apply_bank_detail_0".equals(tag)) {
            return new com.talnolio.mobile.android.databinding.PayBankDetailBinding(component, view);
          }
          // A view that carries another registered layout's tag, such as "layout/item_copys_0",
          // fails here too, because each case accepts only its own literal.
          throw new IllegalArgumentException("The tag for activity_apply_bank_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYBAOXIAODETAIL: {
          if ("layout/activity_apply_bao_xiao_detail_0".equals(tag)) {
            return new com.talnolio.mobile.android.databinding.BaoXiaoDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_bao_xiao_detail is invalid. Received: " + tag);
        }
        // Local id 3. The tag "layout/activity_apply_fa_piao_detail_0" builds a class with the
        // Impl suffix; most cases in this group build classes without that suffix.
        case  LAYOUT_ACTIVITYAPPLYFAPIAODETAIL: {
          if ("layout/activity_apply_fa_piao_detail_0".equals(tag)) {
            return new FaPiaoDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_fa_piao_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYGAIZHANDETAIL: {
          if ("layout/activity_apply_gai_zhan_detail_0".equals(tag)) {
            return new ActivityApplyGaiZhanDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_gai_zhan_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYHETONGDETAIL: {
          if ("layout/activity_apply_he_tong_detail_0".equals(tag)) {
            return new ActivityApplyHeTongDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_he_tong_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYJIEKUANDETAIL: {
          if ("layout/activity_apply_jie_kuan_detail_0".equals(tag)) {
            return new com.talnolio.mobile.android.databinding.ActivityApplyJieKuanDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_jie_kuan_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYMATERIALSURE: {
          if ("layout/activity_apply_material_sure_0".equals(tag)) {
            return new ActivityApplyMaterialSureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_material_sure is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPLYSHUIWUDETAIL: {
          if ("layout/activity_apply_shui_wu_detail_0".equals(tag)) {
            return new ActivityApplyShuiWuDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_shui_wu_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAPPROVECOMMENT: {
          if ("layout/activity_approve_comment_0".equals(tag)) {
            return new ApproveCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_approve_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKAPPROVEDETAIL: {
          if ("layout/activity_check_approve_detail_0".equals(tag)) {
            return new ActivityCheckApproveDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_approve_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKMENU: {
          if ("layout/activity_check_menu_0".equals(tag)) {
            return new ActivityCheckMenuBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTRACTAPPLY: {
          if ("layout/activity_contract_apply_0".equals(tag)) {
            return new ActivityContractApplyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contract_apply is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCONTRACTAPPROVEDETAIL: {
          if ("layout/activity_contract_approve_detail_0".equals(tag)) {
            return new ActivityContractApproveDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_contract_approve_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDOCUMENTDETAIL: {
          if ("layout/activity_document_detail_0".equals(tag)) {
            return new ActivityDocumentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_document_detail is invalid. Received: " + tag);
        }
        // Local id 15. The binding class name ends in ApproveDetails while the layout name ends in
        // approve; what must match the layout is the tag string, not the class name.
        case  LAYOUT_ACTIVITYHOSETYPEAPPROVE: {
          if ("layout/activity_hose_type_approve_0".equals(tag)) {
            return new ActivityHoseTypeApproveDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hose_type_approve is invalid. Received: " + tag);
        }
        // Local id 16 builds HourlyWageDetailBinding. The similarly named
        // HourlyWageDetailItemBinding belongs to local id 54 in the second group.
        case  LAYOUT_ACTIVITYHOURLYWORKERWAGEAPPROVEDETAIL: {
          if ("layout/activity_hourly_worker_wage_approve_detail_0".equals(tag)) {
            return new HourlyWageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hourly_worker_wage_approve_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMATERIALAPPLYDETAIL: {
          if ("layout/activity_material_apply_detail_0".equals(tag)) {
            return new ActivityMaterialApplyDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_material_apply_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALPROFILE: {
          if ("layout/activity_personal_profile_0".equals(tag)) {
            return new ActivityPersonalProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROJECTEXPERIENCE: {
          if ("layout/activity_project_experience_0".equals(tag)) {
            return new ActivityProjectExperienceBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_project_experience is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPLIERAPPROVEDETAIL: {
          if ("layout/activity_supplier_approve_detail_0".equals(tag)) {
            return new ActivitySupplierApproveDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_supplier_approve_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPLIERPAYMENTDETAIL: {
          if ("layout/activity_supplier_payment_detail_0".equals(tag)) {
            return new ActivitySupplierPaymentDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_supplier_payment_detail is invalid. Received: " + tag);
        }
        // Local ids 22 and 23 have nearly identical layout names but separate tags and separate
        // binding classes. A view inflated from one of these layouts fails the other one's tag
        // check.
        case  LAYOUT_ADAPTERHOSETYPEPROCESSNAME: {
          if ("layout/adapter_hosetype_process_name_0".equals(tag)) {
            return new AdapterHosetypeProcessNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_hosetype_process_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERHOSETYPEPROCESSNAME2: {
          if ("layout/adapter_hosetype_process_name2_0".equals(tag)) {
            return new HoseTypeProcessNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_hosetype_process_name2 is invalid. Received: " + tag);
        }
        // Local id 24 builds MaterialPersonItemBinding2. It is a different class from
        // MaterialPersonItemBinding at local id 40 and MaterialPersonBinding at local id 29, so
        // each must stay with its own case.
        case  LAYOUT_ADAPTERHOUSETYPEPROGRESSITEM: {
          if ("layout/adapter_house_type_progress_item_0".equals(tag)) {
            return new MaterialPersonItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_house_type_progress_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPERSONALEVALUATELAYOUT: {
          if ("layout/adapter_personal_evaluate_layout_0".equals(tag)) {
            return new AdapterPersonalEvaluateLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_personal_evaluate_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPROJECTEXPERIENCEHEADTYPE: {
          if ("layout/adapter_project_experience_headtype_0".equals(tag)) {
            return new AdapterProjectExperienceHeadtypeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_project_experience_headtype is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPROJECTEXPERIENCEITEM: {
          if ("layout/adapter_project_experience_item_0".equals(tag)) {
            return new AdapterProjectExperienceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_project_experience_item is invalid. Received: " + tag);
        }
        // Local id 28 builds StringItemBinding. The case is picked by the layout's local id and
        // tag, so the class name gives no hint of which layout it serves.
        case  LAYOUT_ADAPTERPROJECTEXPERIENCETEXT: {
          if ("layout/adapter_project_experience_text_0".equals(tag)) {
            return new StringItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_project_experience_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAPPLYDETAILPROGRESSCOMMENT: {
          if ("layout/item_apply_detail_progress_comment_0".equals(tag)) {
            return new MaterialPersonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_apply_detail_progress_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTACHMENTSLIST: {
          if ("layout/item_attachments_list_0".equals(tag)) {
            return new ItemAttachmentsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attachments_list is invalid. Received: " + tag);
        }
        // Local id 31 builds ProjectApproveRecordItemBinding2. Three classes with close names
        // serve other layouts: ProjectApproveRecordItemBinding3 at 33, ProjectApproveRecordBinding
        // at 35 and ProjectApproveRecordItemBinding at 53. Swapping any two would bind a view to a
        // class meant for a different layout.
        case  LAYOUT_ITEMCHECKAPPROVEDETAILPROGRESS: {
          if ("layout/item_check_approve_detail_progress_0".equals(tag)) {
            return new ProjectApproveRecordItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_approve_detail_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKAPPROVEJIABANTASKLIST: {
          if ("layout/item_check_approve_jia_ban_task_list_0".equals(tag)) {
            return new ItemCheckApproveJiaBanTaskListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_approve_jia_ban_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKAPPROVEPROGRESSCOMMENT: {
          if ("layout/item_check_approve_progress_comment_0".equals(tag)) {
            return new ProjectApproveRecordItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_approve_progress_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHECKAPPROVETASKLIST: {
          if ("layout/item_check_approve_task_list_0".equals(tag)) {
            return new ItemCheckApproveTaskListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_check_approve_task_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTRACTWAGEAPPLYDETAILPROGRESS: {
          if ("layout/item_contract_wage_apply_detail_progress_0".equals(tag)) {
            return new ProjectApproveRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contract_wage_apply_detail_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONTRACTWAGEAPPLYPROGRESSCOMMENT: {
          if ("layout/item_contract_wage_apply_progress_comment_0".equals(tag)) {
            return new ItemContractWageApplyProgressCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_contract_wage_apply_progress_comment is invalid. Received: " + tag);
        }
        // Local id 37, traced in full: R.layout.item_copys maps to 37, (37 - 1) / 50 = 0 sends it
        // to this method, and the tag "layout/item_copys_0" selects CopyNameItemBinding.
        case  LAYOUT_ITEMCOPYS: {
          if ("layout/item_copys_0".equals(tag)) {
            return new CopyNameItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_copys is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILAPPLYPROGRESS: {
          if ("layout/item_detail_apply_progress_0".equals(tag)) {
            return new ItemDetailApplyProgressBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_apply_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDETAILAPPLYPROGRESSCOMMENT: {
          if ("layout/item_detail_apply_progress_comment_0".equals(tag)) {
            return new ItemDetailApplyProgressCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_detail_apply_progress_comment is invalid. Received: " + tag);
        }
        // Local id 40 builds MaterialPersonItemBinding. The class with the same name plus the
        // suffix 2 belongs to local id 24.
        case  LAYOUT_ITEMHOUSTTYPEAPPLYPROGRESSCOMMENT: {
          if ("layout/item_houst_type_apply_progress_comment_0".equals(tag)) {
            return new MaterialPersonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_houst_type_apply_progress_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGELIST: {
          if ("layout/item_image_list_0".equals(tag)) {
            return new SidedImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATERIALAPPLYDETAILPROGRESS: {
          if ("layout/item_material_apply_detail_progress_0".equals(tag)) {
            return new MaterApplyDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_material_apply_detail_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATERIALAPPLYPROGRESSCOMMENT: {
          if ("layout/item_material_apply_progress_comment_0".equals(tag)) {
            return new ItemMaterialApplyProgressCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_material_apply_progress_comment is invalid. Received: " + tag);
        }
        // Local id 44, the material info list layout, builds ProjectMateApplyItemBinding. The
        // material list layout at local id 45 builds a class named after its own layout.
        case  LAYOUT_ITEMMATERIALDETAILMATERIALINFOLIST: {
          if ("layout/item_material_detail_material_info_list_0".equals(tag)) {
            return new ProjectMateApplyItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_material_detail_material_info_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMATERIALDETAILMATERIALLIST: {
          if ("layout/item_material_detail_material_list_0".equals(tag)) {
            return new ItemMaterialDetailMaterialListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_material_detail_material_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUPPLIERAPPLYDETAILPROGRESS: {
          if ("layout/item_supplier_apply_detail_progress_0".equals(tag)) {
            return new SupplierApproveDetailItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_supplier_apply_detail_progress is invalid. Received: " + tag);
        }
        // Local id 47 builds MaterialDetailBindingImpl. Local id 46, whose layout name also starts
        // with item_supplier, builds SupplierApproveDetailItemBinding.
        case  LAYOUT_ITEMSUPPLIERAPPROVEDETAILMATERIALLIST: {
          if ("layout/item_supplier_approve_detail_material_list_0".equals(tag)) {
            return new MaterialDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_supplier_approve_detail_material_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUPPLIERPAYMENTAPPLYDETAILCOMMENT: {
          if ("layout/item_supplier_payment_apply_detail_comment_0".equals(tag)) {
            return new ApproveProgressCommentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_supplier_payment_apply_detail_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUPPLIERPAYMENTAPPLYDETAILPROGRESS: {
          if ("layout/item_supplier_payment_apply_detail_progress_0".equals(tag)) {
            return new ItemSupplierPaymentApplyDetailProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_supplier_payment_apply_detail_progress is invalid. Received: " + tag);
        }
        // Local id 50 is the last case in this group: (50 - 1) / 50 = 0 keeps it here, while local
        // id 51 already goes to createSecondGroupBinding.
        case  LAYOUT_ITEMTAGLIST: {
          if ("layout/item_tag_list_0".equals(tag)) {
            return new WorkerTagItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag_list is invalid. Received: " + tag);
        }
    }
    // Every id from 1 to 50 has a case above, so this line is reached only for an id outside that
    // range.
    return null;
  }

  /**
   * Handles local ids 51 to 54, the ones for which (id - 1) / 50 = 1. The cases use the same tag
   * rule and exceptions as the first group.
   */
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
        // Local id 51, (51 - 1) / 50 = 1: the lowest id that getDataBinder sends to this method.
        case  LAYOUT_ITEMUPLOADFILELIST: {
          if ("layout/item_upload_file_list_0".equals(tag)) {
            return new ItemUploadFileListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_file_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWAGEAPPLYDETAILPROGRESS: {
          if ("layout/item_wage_apply_detail_progress_0".equals(tag)) {
            return new ItemWageApplyDetailProgressBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wage_apply_detail_progress is invalid. Received: " + tag);
        }
        // Local id 53 builds ProjectApproveRecordItemBinding, the unnumbered class in the family
        // also used at local ids 31, 33 and 35.
        case  LAYOUT_ITEMWAGEAPPLYPROGRESSCOMMENT: {
          if ("layout/item_wage_apply_progress_comment_0".equals(tag)) {
            return new ProjectApproveRecordItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wage_apply_progress_comment is invalid. Received: " + tag);
        }
        // Local id 54, the highest id, builds HourlyWageDetailItemBinding. Local id 16 uses
        // HourlyWageDetailBinding.
        case  LAYOUT_ITEMWAGEDETAILAPPLYPERSONLIST: {
          if ("layout/item_wage_detail_apply_person_list_0".equals(tag)) {
            return new HourlyWageDetailItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_wage_detail_apply_person_list is invalid. Received: " + tag);
        }
    }
    // Every id from 51 to 54 has a case above, so this line is reached only for an id outside that
    // range.
    return null;
  }

  /**
   * Overload for a layout whose root is given as several views. A null or empty array returns null
   * at once. For a registered layout, the first view must carry a tag or a RuntimeException is
   * thrown. No path in this method constructs a binding, so every call that does not throw ends at
   * the final return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the other elements of the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Goes from a root-view tag string back to its layout resource id, the reverse of getDataBinder.
   * A null tag and an unknown tag both return 0, so the caller cannot tell them apart. Example:
   * "layout/item_tag_list_0" returns R.layout.item_tag_list, while "layout/item_tag_list_1"
   * returns 0, because only the _0 form is registered.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup.sKeys runs that nested class's static initializer, so
    // the map is filled on the first tag lookup, not when this mapper's class loads. The JVM runs
    // a class initializer only once, even when several threads trigger it at the same time.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, and unboxing null would throw NullPointerException, so
    // the null case maps to 0 before unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric bindable-property id into its name using InnerBrLookup. An unknown id gets
   * null from SparseArray.get. Examples: 13 gives "data", 29 gives "task", and 34 gives null,
   * because ids run only from 0 to 33.
   */
  @Override
  public String convertBrToName(int localId) {
    // As with the layout table, InnerBrLookup fills its array on first access here.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns further mappers for the binding framework to combine with this one, so layouts and
   * property ids known only to those libraries can also be resolved. Each call builds a new list
   * with new mapper instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The mapper from the androidx.databinding.library.baseAdapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The mapper from the com.drake.brv package.
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds property names by numeric id and is used only by convertBrToName. The 34 ids run from 0
   * to 33 with no gaps, and the names are in alphabetical order after "_all". The initial capacity
   * of 34 matches that count.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(34);

    static {
      // Id 0, "_all", is the data binding library's id for a change that covers every property
      // rather than one named property.
      sKeys.put(0, "_all");
      sKeys.put(1, "accumulateCompleteOutputValue");
      sKeys.put(2, "accumulateCompleteOutputValueBig");
      sKeys.put(3, "accumulateTotalPayment");
      sKeys.put(4, "accumulateTotalPaymentBig");
      sKeys.put(5, "areaManager");
      sKeys.put(6, "bankOfDeposit");
      sKeys.put(7, "business");
      sKeys.put(8, "collectingUnit");
      sKeys.put(9, "construct");
      sKeys.put(10, "constructionWorker");
      sKeys.put(11, "contractAmount");
      sKeys.put(12, "contractAmountBig");
      sKeys.put(13, "data");
      sKeys.put(14, "eligibleAssets");
      sKeys.put(15, "endTime");
      sKeys.put(16, "fileName");
      sKeys.put(17, "headBean");
      sKeys.put(18, "headData");
      sKeys.put(19, "invoice");
      sKeys.put(20, "isUpload");
      sKeys.put(21, "m");
      sKeys.put(22, "paymentCause");
      sKeys.put(23, "paymentChannel");
      sKeys.put(24, "paymentDate");
      sKeys.put(25, "paymentType");
      sKeys.put(26, "projectManager");
      sKeys.put(27, "projectName");
      sKeys.put(28, "startTime");
      sKeys.put(29, "task");
      sKeys.put(30, "thisTimePaymentAmount");
      sKeys.put(31, "thisTimePaymentAmountBig");
      sKeys.put(32, "workLength");
      // Id 33 is the highest registered id; convertBrToName returns null for any id above it.
      sKeys.put(33, "workType");
    }
  }

  /**
   * Maps every tag string that the group methods accept to its layout resource id, and is used
   * only by getLayoutId. Each key is "layout/", then the layout name, then "_0": the same literal
   * that the matching case compares against. Renaming a layout means changing both the key here
   * and the literal in its case.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // HashMap.put silently replaces the value for a key that is already present, so each tag
      // string must appear only once here.
      sKeys.put("layout/activity_apply_bank_detail_0", com.talnolio.mobile.android.R.layout.activity_apply_bank_detail);
      sKeys.put("layout/activity_apply_bao_xiao_detail_0", com.talnolio.mobile.android.R.layout.activity_apply_bao_xiao_detail);
      sKeys.put("layout/activity_apply_fa_piao_detail_0", com.talnolio.mobile.android.R.layout.activity_apply_fa_piao_detail);
      sKeys.put("layout/activity_apply_gai_zhan_detail_0", com.talnolio.mobile.android.R.layout.activity_apply_gai_zhan_detail);
      sKeys.put("layout/activity_apply_he_tong_detail_0", com.talnolio.mobile.android.R.layout.activity_apply_he_tong_detail);
      sKeys.put("layout/activity_apply_jie_kuan_detail_0", com.talnolio.mobile.android.R.layout.activity_apply_jie_kuan_detail);
      sKeys.put("layout/activity_apply_material_sure_0", com.talnolio.mobile.android.R.layout.activity_apply_material_sure);
      sKeys.put("layout/activity_apply_shui_wu_detail_0", com.talnolio.mobile.android.R.layout.activity_apply_shui_wu_detail);
      sKeys.put("layout/activity_approve_comment_0", com.talnolio.mobile.android.R.layout.activity_approve_comment);
      sKeys.put("layout/activity_check_approve_detail_0", com.talnolio.mobile.android.R.layout.activity_check_approve_detail);
      sKeys.put("layout/activity_check_menu_0", com.talnolio.mobile.android.R.layout.activity_check_menu);
      sKeys.put("layout/activity_contract_apply_0", com.talnolio.mobile.android.R.layout.activity_contract_apply);
      sKeys.put("layout/activity_contract_approve_detail_0", com.talnolio.mobile.android.R.layout.activity_contract_approve_detail);
      sKeys.put("layout/activity_document_detail_0", com.talnolio.mobile.android.R.layout.activity_document_detail);
      sKeys.put("layout/activity_hose_type_approve_0", com.talnolio.mobile.android.R.layout.activity_hose_type_approve);
      sKeys.put("layout/activity_hourly_worker_wage_approve_detail_0", com.talnolio.mobile.android.R.layout.activity_hourly_worker_wage_approve_detail);
      sKeys.put("layout/activity_material_apply_detail_0", com.talnolio.mobile.android.R.layout.activity_material_apply_detail);
      sKeys.put("layout/activity_personal_profile_0", com.talnolio.mobile.android.R.layout.activity_personal_profile);
      sKeys.put("layout/activity_project_experience_0", com.talnolio.mobile.android.R.layout.activity_project_experience);
      sKeys.put("layout/activity_supplier_approve_detail_0", com.talnolio.mobile.android.R.layout.activity_supplier_approve_detail);
      sKeys.put("layout/activity_supplier_payment_detail_0", com.talnolio.mobile.android.R.layout.activity_supplier_payment_detail);
      sKeys.put("layout/adapter_hosetype_process_name_0", com.talnolio.mobile.android.R.layout.adapter_hosetype_process_name);
      sKeys.put("layout/adapter_hosetype_process_name2_0", com.talnolio.mobile.android.R.layout.adapter_hosetype_process_name2);
      sKeys.put("layout/adapter_house_type_progress_item_0", com.talnolio.mobile.android.R.layout.adapter_house_type_progress_item);
      sKeys.put("layout/adapter_personal_evaluate_layout_0", com.talnolio.mobile.android.R.layout.adapter_personal_evaluate_layout);
      sKeys.put("layout/adapter_project_experience_headtype_0", com.talnolio.mobile.android.R.layout.adapter_project_experience_headtype);
      sKeys.put("layout/adapter_project_experience_item_0", com.talnolio.mobile.android.R.layout.adapter_project_experience_item);
      sKeys.put("layout/adapter_project_experience_text_0", com.talnolio.mobile.android.R.layout.adapter_project_experience_text);
      sKeys.put("layout/item_apply_detail_progress_comment_0", com.talnolio.mobile.android.R.layout.item_apply_detail_progress_comment);
      sKeys.put("layout/item_attachments_list_0", com.talnolio.mobile.android.R.layout.item_attachments_list);
      sKeys.put("layout/item_check_approve_detail_progress_0", com.talnolio.mobile.android.R.layout.item_check_approve_detail_progress);
      sKeys.put("layout/item_check_approve_jia_ban_task_list_0", com.talnolio.mobile.android.R.layout.item_check_approve_jia_ban_task_list);
      sKeys.put("layout/item_check_approve_progress_comment_0", com.talnolio.mobile.android.R.layout.item_check_approve_progress_comment);
      sKeys.put("layout/item_check_approve_task_list_0", com.talnolio.mobile.android.R.layout.item_check_approve_task_list);
      sKeys.put("layout/item_contract_wage_apply_detail_progress_0", com.talnolio.mobile.android.R.layout.item_contract_wage_apply_detail_progress);
      sKeys.put("layout/item_contract_wage_apply_progress_comment_0", com.talnolio.mobile.android.R.layout.item_contract_wage_apply_progress_comment);
      sKeys.put("layout/item_copys_0", com.talnolio.mobile.android.R.layout.item_copys);
      sKeys.put("layout/item_detail_apply_progress_0", com.talnolio.mobile.android.R.layout.item_detail_apply_progress);
      sKeys.put("layout/item_detail_apply_progress_comment_0", com.talnolio.mobile.android.R.layout.item_detail_apply_progress_comment);
      sKeys.put("layout/item_houst_type_apply_progress_comment_0", com.talnolio.mobile.android.R.layout.item_houst_type_apply_progress_comment);
      sKeys.put("layout/item_image_list_0", com.talnolio.mobile.android.R.layout.item_image_list);
      sKeys.put("layout/item_material_apply_detail_progress_0", com.talnolio.mobile.android.R.layout.item_material_apply_detail_progress);
      sKeys.put("layout/item_material_apply_progress_comment_0", com.talnolio.mobile.android.R.layout.item_material_apply_progress_comment);
      sKeys.put("layout/item_material_detail_material_info_list_0", com.talnolio.mobile.android.R.layout.item_material_detail_material_info_list);
      sKeys.put("layout/item_material_detail_material_list_0", com.talnolio.mobile.android.R.layout.item_material_detail_material_list);
      sKeys.put("layout/item_supplier_apply_detail_progress_0", com.talnolio.mobile.android.R.layout.item_supplier_apply_detail_progress);
      sKeys.put("layout/item_supplier_approve_detail_material_list_0", com.talnolio.mobile.android.R.layout.item_supplier_approve_detail_material_list);
      sKeys.put("layout/item_supplier_payment_apply_detail_comment_0", com.talnolio.mobile.android.R.layout.item_supplier_payment_apply_detail_comment);
      sKeys.put("layout/item_supplier_payment_apply_detail_progress_0", com.talnolio.mobile.android.R.layout.item_supplier_payment_apply_detail_progress);
      sKeys.put("layout/item_tag_list_0", com.talnolio.mobile.android.R.layout.item_tag_list);
      sKeys.put("layout/item_upload_file_list_0", com.talnolio.mobile.android.R.layout.item_upload_file_list);
      sKeys.put("layout/item_wage_apply_detail_progress_0", com.talnolio.mobile.android.R.layout.item_wage_apply_detail_progress);
      sKeys.put("layout/item_wage_apply_progress_comment_0", com.talnolio.mobile.android.R.layout.item_wage_apply_progress_comment);
      // There are 54 entries here, one for each local id. A tag registered here but missing from
      // INTERNAL_LAYOUT_ID_LOOKUP would resolve in getLayoutId, yet getDataBinder would return
      // null for the resulting resource id.
      sKeys.put("layout/item_wage_detail_apply_person_list_0", com.talnolio.mobile.android.R.layout.item_wage_detail_apply_person_list);
    }
  }
}
