/*
 * Drives a bank-payment approval screen through a fixed chain of requests. initView reads applyId,
 * id and quick from the intent, and onAfterInit then calls loadApplyDetail. On success,
 * loadApplyDetail binds the PayBankBean, fills the images and attachments, and only then calls
 * loadProgress, because the progress list ends with copyNames taken from that bean.
 * setProgressData derives the status text, decides which panels show, and sets the type field that
 * submitApproval later sends. A picked photo goes through onActivityResult and uploadImage into
 * imageUrl for the submit, and returning from the comment screen reruns the whole chain.
 */
package com.talnolio.mobile.android.ui.wage

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.drake.brv.annotaion.DividerOrientation
import com.drake.brv.utils.dividerSpace
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.google.gson.Gson
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.api.payment.ProjectApi
import com.talnolio.mobile.android.api.upload.UploadRequests
import com.talnolio.mobile.android.base.BaseBindingActivity
import com.talnolio.mobile.android.bean.AttachmentsBean
import com.talnolio.mobile.android.bean.PayBankBean
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.bean.UpLoadBean
import com.talnolio.mobile.android.databinding.ActivityApplyBankDetailBinding
import com.talnolio.mobile.android.ui.projectmanger.check.DocumentDetailActivity
import com.talnolio.mobile.android.utils.ImagePickerUtils
import com.talnolio.mobile.android.utils.NavigationBarUtils
import com.talnolio.mobile.android.utils.StatusBarUtils
import com.talnolio.mobile.android.utils.widget.MyRecyclerView
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig
import com.talnodor.martian.utils.FileUtils
import com.talnodor.martian.utils.ToastUtils
import com.talnodor.martian.utils.bitmap.BitmapUtils
import com.talnodor.martian.utils.event.EventPoster
import com.talnodor.martian.utils.glide.GlideUtils
import com.talnodor.martian.utils.rxjava.Bean.Basebean
import com.talnodor.martian.utils.rxjava.Bean.HttpResult
import core.module.net.http.HttpCallback

/**
 * 银行付款审批详情: the application of "applyId" with its approval progress. With id "1" the viewer is
 * the pending approver and approves or refuses with an opinion and a photo; otherwise the pending
 * node can be reminded and a comment added.
 */
@NavigationBarConfig(
    titleText = "银行付款审批详情",
    backgroundColor = R.color.white,
    leftSrc = R.mipmap.image_back_row,
    titleColor = R.color.black
)
class ApplyBankDetailActivity : BaseBindingActivity<ActivityApplyBankDetailBinding>() {

    private var applyId = ""

    /**
     * initView sets this to "1" when the extra is missing, which makes the viewer the approver;
     * getApplyStatus returns it unchanged.
     */
    private var id = "" //1，申请，2，查看

    /**
     * 1 for a quick payment (subtype 8); its detail comes from the payment record.
     */
    private var quick = 0

    /**
     * URL of the uploaded photo, sent as managerUrl. It stays empty when no photo is attached, and
     * imageDel clears it.
     */
    private var imageUrl = ""

    /**
     * Sent as "type" when submitting: the type of the first pending approval node, -1 when it is
     * the last one.
     */
    private var type = -1

    /**
     * Filled from the detail bean before loadProgress runs. The progress list shows it, or shows
     * "空" when it is empty.
     */
    private var copyNames = ""

    override fun getLayoutId() = R.layout.activity_apply_bank_detail

    override fun initView(savedInstanceState: Bundle?) {
        NavigationBarUtils.initNavigationBar(this, mBinding.navigationBar)
        StatusBarUtils.setLightMode(this, true)
        applyId = intent.getStringExtra("applyId") ?: ""
        id = intent.getStringExtra("id") ?: "1"
        quick = intent.getIntExtra("quick", 0)
    }

    override fun onAfterInit() {
        super.onAfterInit()
        loadApplyDetail()
    }

    override fun initListener() {
        super.initListener()
        // "1" approves and "2" refuses; both go through the same opinion check and the same
        // request.
        mBinding.tvAgree.setOnClickListener { submitApproval("1") }
        mBinding.tvRefuse.setOnClickListener { submitApproval("2") }
        mBinding.imageContent.setOnClickListener { ImagePickerUtils.openImagePicker(this) }
        // Clearing only resets the preview and imageUrl; no request is made.
        mBinding.imageDel.setOnClickListener {
            it.visibility = View.GONE
            mBinding.imageContent.setImageResource(R.drawable.image_add_materil)
            imageUrl = ""
        }
        mBinding.tvComment.setOnClickListener {
            val intent = Intent()
            intent.setClass(mContext, ApproveCommentActivity::class.java)
            intent.putExtra("applyId", applyId)
            // 20000 is the request code that onActivityResult checks to reload the detail after a
            // comment.
            startActivityForResult(intent, 20000)
        }
    }

    /**
     * 加载申请详情
     */
    private fun loadApplyDetail() {
        showLoading()
        // The loading dialog stays up until one of the callbacks dismisses it.
        ProjectApi.loadPayBankByType(
            quick,
            applyId,
            object : HttpCallback<PayBankBean>() {
                override fun onError(code: Int, message: String?) {
                    dialogDismiss()
                }

                override fun onNext(bean: PayBankBean) {
                    dialogDismiss()
                    mBinding.setPayBank(bean)
                    // Must be set before loadProgress below, which reads this field when the
                    // records arrive.
                    copyNames = bean.copyUserName ?: ""
                    mBinding.tvFa.text = "发起人：" + (bean.creator ?: "")
                    mBinding.tvPer.text = "抄送人：" + copyNames
                    setImage(bean.imgUrl)
                    setAttachmentsData(bean.fileUrl)
                    // Chained here instead of started in parallel, so the copy row always sees
                    // this bean's names.
                    loadProgress()
                }
            }
        )
    }

    /**
     * 审批进度
     */
    private fun loadProgress() {
        ProjectApi.loadContractApproveRecords(
            applyId,
            object : HttpCallback<List<ContractWageDetailBean.ProjectApproveRecordListBean>>() {
                // A failed progress request leaves the status, panels and type as they were.
                override fun onError(code: Int, message: String?) {
                }

                override fun onNext(list: List<ContractWageDetailBean.ProjectApproveRecordListBean>) {
                    setProgressData(list, if (copyNames.isEmpty()) "空" else copyNames)
                }
            }
        )
    }

    private fun setProgressData(
        recordList: List<ContractWageDetailBean.ProjectApproveRecordListBean>?,
        copyNames: String
    ) {
        // With no records, the status text, panels and type are left untouched.
        if (recordList.isNullOrEmpty()) return
        // Nodes of type 99 are left out of the status, panels and type, yet they still appear in
        // the list below.
        val list = recordList.filter {
            it.type != 99
        }
        // 第一个未审批的节点
        val index = list.indexOfFirst {
            it.managerStatus == 0
        }
        if (index >= 0) {
            // type becomes the pending node's own type unless that node is the last one. For
            // filtered statuses [1, 0, 0], index is 1 and type is list[1].type. For [1, 1, 0],
            // index is 2, which is the last node, so type is -1. With nothing pending, type keeps
            // its earlier value.
            type = if (index != list.size - 1) {
                list[index].type
            } else {
                -1
            }
        }
        mBinding.tvState.text = when {
            // A refusal anywhere wins over pending nodes, so [1, 2, 0] reads 已拒绝, not 审批中.
            list.any { it.managerStatus == 2 } -> "已拒绝"
            index >= 0 -> "审批中"
            else -> "已通过"
        }
        // The opinion and photo panels show only to an approver while a node is still pending.
        mBinding.llApply.visibility =
            if (id == "1" && index >= 0) View.VISIBLE else View.GONE
        mBinding.llApplyContent.visibility =
            if (id == "1" && index >= 0) View.VISIBLE else View.GONE
        // Comments are offered only to viewers, never when id is "1".
        mBinding.llComment.visibility = if (id == "1") View.GONE else View.VISIBLE

        val list1: MutableList<Any> = ArrayList()
        // Rows are the unfiltered records followed by one String row holding the copy names, so
        // model positions match recordList indexes.
        list1.addAll(recordList)
        list1.add(copyNames)
        mBinding.rcvProgress.linear().setup {
            addType<ContractWageDetailBean.ProjectApproveRecordListBean>(ProgressLayoutSelector)
            addType<String>(R.layout.item_copys)
            // The index is taken over recordList, not the filtered list, so it lines up with the
            // rows' model positions; it is -1 when nothing is pending.
            onBind(ProgressItemBinder(this@ApplyBankDetailActivity, recordList.indexOfFirst { it.type != 99 && it.managerStatus == 0 }))
            onClick(R.id.tvRush, block = ProgressClickHandler(this@ApplyBankDetailActivity))
            onClick(R.id.ivPhone, block = CallManagerPhone(this@ApplyBankDetailActivity))
            onClick(R.id.ivImage, block = ManagerImagePreviewClickHandler)
        }.models = list1
    }

    //发送消息
    fun remindApprover(managerId: Int) {
        // LinkedHashMap keeps the parameters in insertion order.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["applyId"] = applyId
        map["type"] = "银行付款"
        map["userId"] = managerId
        // Fully qualified because a different ProjectApi is imported for the other calls.
        com.talnolio.mobile.android.net.api.material.ProjectApi.sendInform(
            map,
            object : HttpCallback<HttpResult<*>?>() {
                override fun onError(code: Int, message: String?) {
                    dialogDismiss()
                }

                override fun onNext(baseResultEntity: HttpResult<*>?) {
                    // Shows the server's msg, or an empty text when the body or msg is null.
                    ToastUtils.show(baseResultEntity?.msg ?: "")
                    dialogDismiss()
                }
            }
        )
    }

    /**
     * The attachments of a comment record (a JSON list of AttachmentsBean).
     */
    fun bindAttachmentList(rcvAttachments: MyRecyclerView, url: String?) {
        if (url.isNullOrEmpty()) return
        try {
            // The .type of AttachmentListTypeToken gives Gson the generic List type to parse into.
            val type = AttachmentListTypeToken().type
            val list = Gson().fromJson<List<AttachmentsBean>>(url, type)
            rcvAttachments.linear().setup {
                addType<AttachmentsBean>(R.layout.item_attachments_list)
                onClick(R.id.item, block = AttachmentClickHandler(this@ApplyBankDetailActivity))
            }.models = list
        } catch (e: Exception) {
            // Bad JSON is only logged here, unlike setAttachmentsData, which also shows a toast.
            e.printStackTrace()
        }
    }

    /**
     * 设置附件列表
     */
    private fun setAttachmentsData(attachmentStr: String?) {
        if (attachmentStr.isNullOrEmpty()) return
        try {
            val type = AttachmentListTypeToken().type
            val fileList: List<AttachmentsBean> = Gson().fromJson(attachmentStr, type)
            // Each call builds a new adapter, so a reload replaces the list instead of appending
            // to it.
            mBinding.rcvHTAttachments.linear().setup {
                addType<AttachmentsBean>(R.layout.item_attachments_list)
                onClick(R.id.item, block = AttachmentClickHandler(this@ApplyBankDetailActivity))
            }.models = fileList
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.show("json解析异常")
        }
    }

    /**
     * Images (comma separated urls) in a five-column grid.
     */
    private fun setImage(urls: String?) {
        if (urls.isNullOrEmpty()) return
        // imgUrl holds a JSON list of AttachmentsBean; plain comma separated urls are read too.
        val images: List<AttachmentsBean> = try {
            val type = AttachmentListTypeToken().type
            Gson().fromJson(urls, type)
        } catch (e: Exception) {
            // Any parse failure falls back to splitting on commas and dropping empty pieces:
            // "a.jpg,,b.jpg" gives two beans, each tagged with fileType "jpg".
            urls.split(",").filter { it.isNotEmpty() }.map {
                val bean = AttachmentsBean()
                bean.fileUrl = it
                bean.fileType = "jpg"
                bean
            }
        }
        // Five columns, spacing 5, and scrolling turned off.
        mBinding.rcvPicture.grid(5, scrollEnabled = false).dividerSpace(5, DividerOrientation.GRID).setup {
            addType<AttachmentsBean>(R.layout.item_attachments_list)
            onClick(R.id.item, block = PictureAttachmentClickHandler(this@ApplyBankDetailActivity))
        }.models = images
    }

    fun openAttachment(model: AttachmentsBean) = DocumentDetailActivity.open(this, model)

    /**
     * 通过或者不通过
     */
    private fun submitApproval(submitType: String) {
        // The opinion is trimmed first, so whitespace alone counts as empty and nothing is sent.
        val text = mBinding.etContent.text.toString().trim()
        if (text.isEmpty()) {
            ToastUtils.show("请输入审批意见")
            return
        }
        showLoading()
        val params = mutableMapOf<String, Any>()
        params["applyId"] = applyId
        params["managerStatus"] = submitType
        params["managerReason"] = text
        params["managerUrl"] = imageUrl
        // type comes from the last setProgressData run. It is -1 if the records never loaded or if
        // the pending node is the last one.
        params["type"] = type
        ProjectApi.submitApplyData(
            params,
            object : HttpCallback<HttpResult<*>>() {
                // On failure the screen stays open with the opinion kept, so the user can try
                // again.
                override fun onError(code: Int, s: String) {
                    dialogDismiss()
                }

                override fun onNext(o: HttpResult<*>?) {
                    dialogDismiss()
                    // A Basebean with code 100 is broadcast through EventPoster before finishing,
                    // so receivers learn that the decision was sent.
                    val basebean = Basebean()
                    basebean.code = 100
                    EventPoster.post(basebean)
                    finishWithFadeAnimation()
                }
            }
        )
    }

    //上传图片
    private fun uploadImage(path: String) {
        showLoading()
        // The picked image is compressed and saved to a new file, and that file is what gets
        // uploaded.
        val file = BitmapUtils.compressImage(path, 1024)
        val imagePath = FileUtils.saveBitmap(this, file)
        UploadRequests.uploadFile(imagePath, object : HttpCallback<UpLoadBean>() {
            override fun onNext(upLoadBean: UpLoadBean) {
                dialogDismiss()
                GlideUtils.loadImage(mContext, upLoadBean.fileURL, R.drawable.image_task_photo_bg, mBinding.imageContent)
                // imageUrl holds the server URL, not the local path, and a later upload overwrites
                // it.
                imageUrl = upLoadBean.fileURL
                mBinding.imageDel.visibility = View.VISIBLE
            }

            override fun onError(errorCode: Int, message: String) {
                dialogDismiss()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // ImagePicker reports picks through its own result code instead of RESULT_OK.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                //添加图片返回
                @Suppress("UNCHECKED_CAST")
                val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>?
                if (!images.isNullOrEmpty()) {
                    // Only the first selected image is used.
                    val imagePath = FileUtils.getPathFromUri(mContext, images[0].uri, ".jpg")
                    uploadImage(imagePath)
                }
            } else {
                // Reached when the picker's result code arrives without data or with another
                // request code.
                ToastUtils.show("没有数据")
            }
        } else if (requestCode == 20000 && resultCode == RESULT_OK) {
            // 评论返回后刷新详情
            loadApplyDetail()
        }
    }

    /**
     * Returns id as read in initView, which is "1" when the extra was missing.
     */
    fun getApplyStatus() = id
}
