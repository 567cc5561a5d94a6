/*
 * Shows one material-requisition approval request and lets the current approver agree or reject it
 * with a required comment and an optional uploaded image. initView reads the extras, then
 * onAfterInit calls loadData. On success, loadData binds the detail, builds the approval-progress
 * list (which also sets type and decides whether the approval panel shows) and the material list,
 * then chains loadRecords to fill the separate comment-record list. The image path runs from the
 * picker to onActivityResult to uploadImage, which stores imageUrl for submitApproval; a
 * successful submission posts a Basebean event and closes the screen.
 */
package com.talnolio.mobile.android.ui.material

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import core.module.net.http.HttpCallback
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.api.payment.ProjectApi
import com.talnolio.mobile.android.api.upload.UploadRequests
import com.talnolio.mobile.android.base.BaseBindingActivity
import com.talnolio.mobile.android.bean.AttachmentsBean
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.bean.MaterApplyDetail
import com.talnolio.mobile.android.bean.UpLoadBean
import com.talnolio.mobile.android.databinding.MaterApplyDetailBinding2
import com.talnolio.mobile.android.ui.projectmanger.check.DocumentDetailActivity
import com.talnolio.mobile.android.ui.splash.ScanImageActivity
import com.talnolio.mobile.android.ui.wage.ApproveCommentActivity
import com.talnolio.mobile.android.utils.ImagePickerUtils
import com.talnolio.mobile.android.utils.NavigationBarUtils
import com.talnolio.mobile.android.utils.StatusBarUtils
import com.talnolio.mobile.android.utils.dialPhone
import com.talnolio.mobile.android.utils.widget.MyRecyclerView
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig
import com.talnodor.martian.utils.ActivityUtils
import com.talnodor.martian.utils.bitmap.BitmapUtils
import com.talnodor.martian.utils.FileUtils
import com.talnodor.martian.utils.ToastUtils
import com.talnodor.martian.utils.glide.GlideUtils
import com.talnodor.martian.utils.rxjava.Bean.Basebean
import com.talnodor.martian.utils.rxjava.Bean.HttpResult
import com.talnodor.martian.utils.event.EventPoster

@NavigationBarConfig(
    backgroundColor = R.color.white,
    leftSrc = R.mipmap.image_back_row,
    titleText = "领料审批详情",
    titleColor = R.color.black
)
class MaterialApplyDetailActivity : BaseBindingActivity<MaterApplyDetailBinding2>() {
    /**
     * Required extra: the !! makes initView throw if the launching intent omits "applyId". Every
     * request on this screen is keyed by it.
     */
    private var applyId: String = ""
    /**
     * Set by setProgressData from the first pending record, -1 when that record is the last one,
     * and left at 0 if nothing is pending. submitApproval sends it as a string.
     */
    private var type: Int = 0
    /**
     * Defaults to "1" when the extra is missing; only the value "1" lets setProgressData show the
     * approval input panels.
     */
    var id: String = ""

    /**
     * Empty means no approval image; uploadImage sets it, onDeleteImageClick clears it, and
     * submitApproval sends whatever it holds.
     */
    private var imageUrl: String = ""

    override fun getLayoutId(): Int = R.layout.activity_material_apply_detail

    /**
     * Runs after initView, so applyId and id are already read from the intent when loadData uses
     * them.
     */
    override fun onAfterInit() {
        super.onAfterInit()
        loadData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        NavigationBarUtils.initNavigationBar(this, mBinding.navigationBar)
        StatusBarUtils.setLightMode(this, true)
        applyId = intent.getStringExtra("applyId")!!
        id = intent.getStringExtra("id") ?: "1"
    }

    override fun initListener() {
        super.initListener()
        mBinding.tvAgree.setOnClickListener{this.onAgreeClick(it)}
        mBinding.tvRefuse.setOnClickListener{this.onRejectClick(it)}
        mBinding.ivPhone.setOnClickListener{this.onCallApplicantClick(it)}
        mBinding.imageContent.setOnClickListener{this.onPreviewClick(it)}
        mBinding.imageDel.setOnClickListener{this.onDeleteImageClick(it)}
        mBinding.tvComment.setOnClickListener{this.onApproveCommentClick(it)}
    }

    private fun loadData() {
        showLoading()
        ProjectApi.loadMaterialApplyDetail(applyId, object : HttpCallback<MaterApplyDetail>() {
            // The bean's applyId is overwritten with the requested one before binding, so the
            // layout bound to materApplyDetail sees the same id this screen uses.
            override fun onNext(bean: MaterApplyDetail) {
                dialogDismiss()
                bean.applyId = applyId
                mBinding.materApplyDetail = bean
                setProgressData(bean)
                setMaterialData(bean.projectMaterialApplyJsonList)
                // Records load only after the detail succeeds; if the detail request fails,
                // neither list is filled.
                loadRecords()
            }

            override fun onError(code: Int, message: String?) {
                dialogDismiss()
            }
        })
    }

    private fun loadRecords() {
        ProjectApi.loadContractApproveRecords(applyId, object: HttpCallback<List<ContractWageDetailBean.ProjectApproveRecordListBean>>(){
            override fun onNext(data: List<ContractWageDetailBean.ProjectApproveRecordListBean>) {
                dialogDismiss()
                // An empty response leaves rcvComment as it was rather than clearing it.
                if(data.isNotEmpty()){
                    setProgressData(data, "空")
                }
            }

            override fun onError(code: Int, message: String?) {
                dialogDismiss()
            }

        })
    }

    private fun onAgreeClick(view: View) {
        submitApproval("1")
    }

    private fun onRejectClick(view: View) {
        submitApproval("2")
    }

    private fun onApproveCommentClick(view: View) {
        val intent = Intent()
        intent.setClass(mContext, ApproveCommentActivity::class.java)
        intent.putExtra("applyId", applyId)
        // Request code 20000 is matched in onActivityResult, where RESULT_OK triggers loadRecords
        // to refresh the comment list.
        startActivityForResult(intent, 20000)
    }

    private fun uploadImage(path: String) {
        showLoading()
        // The picked file is compressed with BitmapUtils.compressImage at the 1024 setting and
        // saved to a new file before upload; only the returned fileURL is kept.
        val imageFilePath = FileUtils.saveBitmap(this, BitmapUtils.compressImage(path, 1024))
        UploadRequests.uploadCoverImage(imageFilePath, object : HttpCallback<UpLoadBean>() {
            override fun onNext(upLoadBean: UpLoadBean) {
                dialogDismiss()
                GlideUtils.loadImage(
                    mContext,
                    upLoadBean.fileURL,
                    R.drawable.image_task_photo_bg,
                    mBinding.imageContent
                )
                imageUrl = upLoadBean.fileURL
                // The delete button appears only after a successful upload; on error imageUrl
                // keeps its previous value.
                mBinding.imageDel.visibility = View.VISIBLE
            }

            override fun onError(code: Int, message: String) {
                dialogDismiss()
            }
        })
    }

    private fun onCallApplicantClick(view: View) {
        // Passes null if the detail has not loaded yet, since materApplyDetail is bound only in
        // loadData.
        dialPhone(mBinding.materApplyDetail?.applyPhone)
    }

    private fun onPreviewClick(view: View) {
        // Opens the picker instead of a preview; the chosen image comes back through
        // onActivityResult.
        ImagePickerUtils.openImagePicker(this)
    }

    private fun onDeleteImageClick(view: View) {
        // view is imageDel itself, so the delete button hides itself and the placeholder image
        // returns.
        view.visibility = View.GONE
        mBinding.imageContent.setImageResource(R.drawable.image_add_materil)
        imageUrl = ""
    }

    private fun onAttachmentClick(model: AttachmentsBean) {
        val fileType = model.fileType
        // Case-insensitive substring test on fileType: "PNG" or "webp" open ScanImageActivity with
        // the file URL, while "pdf" goes to DocumentDetailActivity with the whole bean.
        if (!fileType.contains("png", true)
            && !fileType.contains("jpg", true)
            && !fileType.contains("webp", true)) {
            val intent = Intent()
            intent.setClass(mContext, DocumentDetailActivity::class.java)
            intent.putExtra("bean", model)
            startActivity(intent)
        } else {
            ActivityUtils.startActivity(ScanImageActivity::class.java) { intent ->
                intent.putExtra("path", model.fileUrl)
            }
        }
    }

    fun setAttachmentData(rcvAttachments: MyRecyclerView, url: String?) {
        // Null or empty input returns without touching the list; malformed JSON is caught and
        // printed, and the adapter's models stay unchanged.
        if (url.isNullOrEmpty()) return
        try {
            // AttachmentListType keeps the generic List<AttachmentsBean> type at runtime so Gson
            // can build typed elements.
            val listType = AttachmentListType().type
            val list = Gson().fromJson<List<AttachmentsBean>>(url, listType)
            rcvAttachments.linear().setup {
                addType<AttachmentsBean>(R.layout.item_attachments_list)
                onClick(R.id.item) {
                    onAttachmentClick(getModel())
                }
            }.models = list
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun setImage(rcvImage: RecyclerView, images: List<String>) {
        // Five-column grid with scrolling turned off and spacing of 5 between cells; each String
        // model is bound to item_image_list.
        rcvImage.grid(5, scrollEnabled = false).dividerSpace(5, DividerOrientation.GRID).setup {
            addType<String>(R.layout.item_image_list)
        }.models = images
    }

    /**
     * Each group row holds its own nested recycler, filled on bind by setMaterialInfo.
     */
    private fun setMaterialData(list: List<MaterApplyDetail.ProjectMaterialApplyJsonListBean>?) {
        if (list == null || list.isEmpty()) return
        mBinding.rcvMaterial.linear().setup {
            addType<MaterApplyDetail.ProjectMaterialApplyJsonListBean>(R.layout.item_material_detail_material_list)
            onBind {
                // The nested adapter is set up again every time a group row is bound, so recycled
                // rows receive the current group's items.
                setMaterialInfo(findView(R.id.rcvMaterialInfo), getModel())
            }
        }.models = list
    }

    private fun setMaterialInfo(
        rcvMaterialInfo: RecyclerView,
        bean: MaterApplyDetail.ProjectMaterialApplyJsonListBean?
    ) {
        // Returns without changes when the bean or its detail list is null.
        val list = bean?.projectMateApplyDetailList ?: return

        rcvMaterialInfo.linear().setup {
            addType<MaterApplyDetail.ProjectMaterialApplyJsonListBean.ProjectMateApplyDetailListBean>(R.layout.item_material_detail_material_info_list)
            onBind {
                val model = getModel<MaterApplyDetail.ProjectMaterialApplyJsonListBean.ProjectMateApplyDetailListBean>()
                val tvName = findView<TextView>(R.id.tvName)
                // A null material name hides the name row instead of showing empty text.
                if (model.mateName != null) {
                    tvName.visibility = View.VISIBLE
                    tvName.text = model.mateName
                } else {
                    tvName.visibility = View.GONE
                }
                // MaterialInfoBinder is built with this activity and applied to the current holder
                // after the name is set.
                MaterialInfoBinder(this@MaterialApplyDetailActivity)(this)
            }
        }.models = list
    }

    private fun setProgressData(bean: MaterApplyDetail) {
        val list = bean.projectMaterialApproveRecordList ?: return
        // first record still waiting for approval
        val pos = list.indexOfFirst { it.managerStatus == 0 }
        if (pos >= 0) {
            type = if (pos != list.size - 1) list[pos].type else -1
        }
        // Both approval panels show only when the screen was opened with id "1" and some record is
        // still pending.
        mBinding.llApply.visibility = if (id == "1" && pos>=0) View.VISIBLE else View.GONE
        mBinding.llApplyContent.visibility = if (id == "1" && pos>=0) View.VISIBLE else View.GONE
        val items = mutableListOf<Any?>()
        items.addAll(list)
        // The copy-names string is appended after all records, so it is the single String model
        // and binds to item_copys; a null value becomes "".
        items.add(bean.copyNames ?: "")
        mBinding.rcvProgress.linear().setup {
            addType<MaterApplyDetail.ProjectMaterialApproveRecordListBean>(R.layout.item_material_apply_detail_progress)
            addType<String>(R.layout.item_copys)
            onBind {
                // Only record rows are customised; the phone and image icons show only on rows
                // whose managerStatus is 0.
                if (itemViewType == R.layout.item_material_apply_detail_progress) {
                    val model = getModel<MaterApplyDetail.ProjectMaterialApproveRecordListBean>()
                    val visibility = if (model.managerStatus == 0) View.VISIBLE else View.GONE
                    findView<View>(R.id.ivPhone).visibility = visibility
                    findView<View>(R.id.ivImage).visibility = visibility
                    // ProgressBinder receives the index of the first pending record, or -1 when
                    // none is pending.
                    ProgressBinder(this@MaterialApplyDetailActivity, pos)(this)
                }
            }
            // ManagerRemindClick is created with this activity and attached to tvRush in every
            // row.
            R.id.tvRush.onClick(ManagerRemindClick(this@MaterialApplyDetailActivity))
            R.id.ivPhone.onClick {
                dialPhone(getModel<MaterApplyDetail.ProjectMaterialApproveRecordListBean>().managerPhone)
            }
            R.id.ivImage.onClick {
                val model = getModel<MaterApplyDetail.ProjectMaterialApproveRecordListBean>()
                // Shows a toast when the record has no managerUrl.
                if (model.managerUrl.isNullOrEmpty()) {
                    ToastUtils.show("没有查看到当前领料详情备注信息")
                }
            }
        }.models = items
    }

    private fun setProgressData(recordList: List<ContractWageDetailBean.ProjectApproveRecordListBean>?, copyNames: String?) {
        // Null or empty input returns without changing rcvComment; only the record beans are added
        // as models.
        if (recordList == null || recordList.isEmpty()) return
        val items = mutableListOf<Any?>()
        items.addAll(recordList)
        mBinding.rcvComment.linear().setup {
            addType<ContractWageDetailBean.ProjectApproveRecordListBean> { R.layout.item_material_detail_comment }
            addType<String>(R.layout.item_copys)
            onBind {
                // For record rows, approveView is hidden while the record is pending (status 0),
                // and the avatar loads from model.icon with image_head as placeholder.
                if (itemViewType != R.layout.item_copys) {
                    val model = getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
                    findView<View>(R.id.approveView).visibility =
                        if (model.managerStatus == 0) View.GONE else View.VISIBLE
                    GlideUtils.loadImage(context, model.icon, R.drawable.image_head, findView(R.id.approveIcon))
                }
            }
        }.models = items
    }

    /**
     * Sends a reminder to the manager of the given record, keyed by applyId, with the fixed "领料"
     * type and the manager's id as userId; success shows a toast and errors show nothing.
     */
    fun sendRemind(model: MaterApplyDetail.ProjectMaterialApproveRecordListBean) {

        val params = mutableMapOf<String, Any?>(
            "applyId" to  applyId,
            "type" to "领料",
            "userId" to  model.managerId
        )
        // Written fully qualified because the imported ProjectApi is a different class from the
        // one in net.api.material.
        com.talnolio.mobile.android.net.api.material.ProjectApi.sendInform(params, object : HttpCallback<HttpResult<*>>() {
            override fun onNext(data: HttpResult<*>) {
                ToastUtils.show("发送成功")
            }

            override fun onError(code: Int, message: String) {
            }
        })
    }

    class AttachmentListType : TypeToken<List<AttachmentsBean>>() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The picker result is matched by result code first, so the 20000 branch runs only when
        // resultCode is not ImagePicker.RESULT_CODE_ITEMS.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                // Only the first picked image is used; a missing or empty list returns without a
                // toast.
                val images: ArrayList<ImageItem>? =
                    data.getSerializableExtra("extra_result_items") as ArrayList<ImageItem>?
                if (images == null || images.isEmpty()) {
                    return
                }
                // The content uri is copied to a readable file path with a ".jpg" suffix, because
                // uploadImage needs a path.
                val file = FileUtils.getPathFromUri(baseContext, images[0].uri, ".jpg")
                uploadImage(file)
            } else {
                ToastUtils.show("没有数据")
            }
        } else if (requestCode == 20000) {
            if (resultCode == RESULT_OK) {
                loadRecords()
            }
        }
    }

    /**
     * 提交审批结果
     *
     * @param submitType     1 同意 2 拒绝
     */
    private fun submitApproval(submitType: String) {

        // Trimming makes a comment of only whitespace count as empty, so it is rejected with a
        // toast before any request.
        val content = mBinding.etContent.text.toString().trim()
        if (content.isEmpty()) {
            ToastUtils.show("请输入审批意见")
            return
        }
        // type goes out as its decimal string (for example "-1"), and imageUrl may be empty when
        // no image was uploaded.
        com.talnolio.mobile.android.net.api.material.ProjectApi.approveApply(applyId, submitType, type.toString(), content,
            imageUrl, object : HttpCallback<HttpResult<*>>() {
                override fun onNext(data: HttpResult<*>?) {
                    dialogDismiss()
                    // A Basebean with code 100 is posted through EventPoster so subscribers
                    // elsewhere can react, and the screen then closes.
                    val bean = Basebean()
                    bean.code = 100
                    EventPoster.post(bean)
                    finish()
                }

                override fun onError(code: Int, message: String) {
                    dialogDismiss()
                }
            })
    }
}
