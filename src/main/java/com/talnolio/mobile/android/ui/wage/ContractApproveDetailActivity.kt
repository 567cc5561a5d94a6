/*
 * Shows one contract wage approval request, identified by the applyId extra, and lets the current
 * approver agree or refuse with a written opinion and one optional image. loadApplyDetail fetches
 * the detail and fans it out to the binding, the progress list, the image grid and the attachment
 * list. setProgressData derives type from the first pending approval node, and the upload and
 * delete handlers keep imageUrl current; submitApproval sends both. Until a detail load has found
 * a pending node, type stays -1. Returning from the comment screen reloads the detail and rebuilds
 * everything.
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
import com.google.gson.JsonSyntaxException
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.api.payment.ProjectApi
import com.talnolio.mobile.android.api.upload.UploadRequests
import com.talnolio.mobile.android.base.BaseBindingActivity
import com.talnolio.mobile.android.bean.AttachmentsBean
import com.talnolio.mobile.android.bean.ContractWageDetailBean
import com.talnolio.mobile.android.bean.UpLoadBean
import com.talnolio.mobile.android.databinding.ContractApproveDetailBinding
import com.talnolio.mobile.android.databinding.ContractWageApplyProgressBinding
import com.talnolio.mobile.android.databinding.ContractWageApplyProgressCommentBinding
import com.talnolio.mobile.android.ui.projectmanger.check.DocumentDetailActivity
import com.talnolio.mobile.android.ui.splash.ScanImageActivity
import com.talnolio.mobile.android.utils.ImagePickerUtils
import com.talnolio.mobile.android.utils.NavigationBarUtils
import com.talnolio.mobile.android.utils.StatusBarUtils
import com.talnolio.mobile.android.utils.dialPhone
import com.talnolio.mobile.android.utils.widget.MyRecyclerView
import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.bean.ImageItem
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig
import com.talnodor.martian.utils.ActivityUtils
import com.talnodor.martian.utils.FileUtils
import com.talnodor.martian.utils.ToastUtils
import com.talnodor.martian.utils.event.EventPoster
import com.talnodor.martian.utils.glide.GlideUtils
import com.talnodor.martian.utils.bitmap.BitmapUtils
import com.talnodor.martian.utils.rxjava.Bean.Basebean
import com.talnodor.martian.utils.rxjava.Bean.HttpResult
import core.module.net.http.HttpCallback

@NavigationBarConfig(
    titleText = "包工工资审批详情",
    backgroundColor = R.color.white,
    leftSrc = R.mipmap.image_back_row,
    titleColor = R.color.black
)
class ContractApproveDetailActivity : BaseBindingActivity<ContractApproveDetailBinding>() {

    /**
     * Required intent extra; the !! below throws if the caller omits it, so every launch must
     * supply it.
     */
    private var applyId = ""

    private var applyType = ""

    private var id = "" //1，申请，2，查看

    /**
     * Server URL of the uploaded opinion image, empty when none; it is sent as managerUrl.
     */
    private var imageUrl = ""

    /**
     * Set only when a pending node exists; an earlier value is kept if a later load finds none.
     */
    private var type = -1

    override fun getLayoutId() = R.layout.activity_contract_approve_detail

    override fun initView(savedInstanceState: Bundle?) {
        NavigationBarUtils.initNavigationBar(this, mBinding.navigationBar)
        StatusBarUtils.setLightMode(this, true)
        applyId = intent.getStringExtra("applyId")!!
        applyType = intent.getStringExtra("applyType")!!
        // A missing extra falls back to "1", which shows the approval inputs when a node is
        // pending.
        id = intent.getStringExtra("id") ?: "1"
    }

    override fun onAfterInit() {
        super.onAfterInit()
        loadApplyDetail()
        mBinding.tvPname.text = "项目名称：" + intent.getStringExtra("name")
    }

    /**
     * 加载申请详情
     */
    private fun loadApplyDetail() {
        // Both callbacks close the loading dialog, so it never stays up after a failed request.
        showLoading()
        ProjectApi.loadContractWageDetail(
            applyId,
            object : HttpCallback<ContractWageDetailBean>() {
                override fun onError(code: Int, message: String?) {
                    dialogDismiss()
                }

                override fun onNext(bean: ContractWageDetailBean) {
                    dialogDismiss()
                    // applyType comes from the intent and is written onto the bean before binding
                    // so the layout sees it.
                    bean.applyType = applyType
                    mBinding.setContractWageDetail(bean)

                    // "空" stands in for missing copy names, so the list always ends with a string
                    // row.
                    setProgressData(
                        bean.projectApproveRecordList,
                        bean.copyNames ?: "空"
                    )

                    // url holds comma-separated addresses, e.g. "a.jpg,b.jpg" becomes two grid
                    // cells.
                    val imageUrl = bean.projectSalaryApply.url?.split(
                        ","
                    )

                    if (imageUrl != null) setImage(imageUrl)

                    // attachmentUrl is a JSON array string that is parsed into AttachmentsBean
                    // items.
                    val attachmentStr = bean.projectSalaryApply.attachmentUrl

                    if (!attachmentStr.isNullOrEmpty()) {

                        try {
                            // The Type from AttachmentListTypeToken lets Gson read the array as a
                            // List of AttachmentsBean.
                            val type =
                                AttachmentListTypeToken().type
                            val gson = Gson()
                            val fileList: List<AttachmentsBean> = gson.fromJson(
                                attachmentStr,
                                type
                            )

                            setAttachmentsData(fileList)

                        } catch (e: JsonSyntaxException) {
                            e.printStackTrace()
                            ToastUtils.show("json解析异常")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    }
                }
            }
        )
    }

    override fun initListener() {
        super.initListener()
        mBinding.tvAgree.setOnClickListener {
            // managerStatus "1" means agree and "2" means refuse in the submitted params.
            submitApproval("1")
        }
        mBinding.tvRefuse.setOnClickListener {
            submitApproval("2")
        }
        mBinding.imageContent.setOnClickListener {
            ImagePickerUtils.openImagePicker(this)
        }
        mBinding.imageDel.setOnClickListener {
            // Hiding the button, restoring the placeholder and clearing imageUrl makes the next
            // submit send no image.
            it.visibility = View.GONE
            mBinding.imageContent.setImageResource(R.drawable.image_add_materil)
            imageUrl = ""
        }
        mBinding.tvComment.setOnClickListener {
            val intent = Intent()
            intent.setClass(mContext, ApproveCommentActivity::class.java)
            intent.putExtra("applyId", applyId)
            // Request code 20000 is matched in onActivityResult to reload the detail after
            // commenting.
            startActivityForResult(intent, 20000)
        }
    }

    private fun setProgressData(
        recordList: List<ContractWageDetailBean.ProjectApproveRecordListBean>?,
        copyNames: String
    ) {
        // On no records the method returns before the visibility updates, so those views keep
        // their layout defaults.
        if (recordList.isNullOrEmpty()) return
        // Nodes of type 99 are left out when finding the node whose type is submitted.
        val list = recordList.filter {
            it.type != 99
        }
        // 第一个未审批的节点
        val index = list.indexOfFirst {
            it.managerStatus == 0
        }
        // The same pending node, located in the full recordList used for the progress rows.
        val rushIndex = recordList.indexOfFirst {
            it.type != 99 && it.managerStatus == 0
        }
        if (index >= 0) {
            // The pending node's type is used only when it is not the last filtered node; in the
            // example index 1 of 3 gives type 2, while a pending last node gives -1.
            type = if (index != list.size - 1) {
                list[index].type
            } else {
                -1
            }
        }
        // Approval inputs appear only in mode "1" and only while a node is still pending.
        mBinding.llApply.visibility =
            if (id == "1" && index >= 0) View.VISIBLE else View.GONE
        mBinding.llApplyContent.visibility =
            if (id == "1" && index >= 0) View.VISIBLE else View.GONE
        // The comment entry is the reverse: hidden in mode "1", shown in every other mode.
        mBinding.llComment.visibility = if (id == "1") View.GONE else View.VISIBLE

        // Records come first in their original order, so a record row's modelPosition equals its
        // recordList index; the copy string is the last row.
        val list1: MutableList<Any> = ArrayList()
        list1.addAll(recordList)
        list1.add(copyNames)
        mBinding.rcvProgress.linear().setup {
            addType<ContractWageDetailBean.ProjectApproveRecordListBean>(ProgressLayoutSelector)
            addType<String>(R.layout.item_copys)
            onBind {

                // The remind button shows only in mode "2" and only on the row of the first
                // pending non-99 record.
                if (itemViewType == R.layout.item_contract_wage_apply_detail_progress) {
                    val progressBinding = getBinding<ContractWageApplyProgressBinding>()
                    progressBinding.tvRush.visibility =
                        if (id == "2" && rushIndex >= 0 && rushIndex == modelPosition) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                } else

                    if (itemViewType == R.layout.item_contract_wage_apply_progress_comment){
                    // Comment rows carry their own attachments as JSON in managerUrl, bound into a
                    // nested list.
                    val model = getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()

                        val commentBinding = getBinding<ContractWageApplyProgressCommentBinding>()

                        setAttachmentData(commentBinding.attachmentList, model.managerUrl)
                    }
            }
            R.id.tvRush.onClick {
                val model = getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
                // The reminder targets the approver of the tapped row.
                remindApprover(model.managerId)
            }

            R.id.ivPhone.onClick {
                val model = getModel<ContractWageDetailBean.ProjectApproveRecordListBean>()
                dialPhone(model.managerPhone)
            }

            onClick(R.id.ivImage, block = ManagerImagePreviewClickHandler)
        }.models = list1
    }

    //发送消息
    private fun remindApprover(managerId: Int) {
        // LinkedHashMap keeps the parameters in insertion order.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["applyId"] = applyId
        map["type"] = "工资审批"
        map["userId"] = managerId
        // Fully qualified because the imported ProjectApi name already refers to the payment API.
        com.talnolio.mobile.android.net.api.material.ProjectApi.sendInform(
            map,
            object : HttpCallback<HttpResult<*>?>() {
                override fun onError(code: Int, message: String?) {
                    dialogDismiss()
                }

                override fun onNext(baseResultEntity: HttpResult<*>?) {
                    // The server's message is shown as is, or an empty toast when the result or
                    // msg is null.
                    ToastUtils.show(baseResultEntity?.msg ?: "")
                    dialogDismiss()
                }
            }
        )

    }

    private fun setAttachmentData(rcvAttachments: MyRecyclerView, url: String?) {
        // An empty or null url leaves the nested list unbound.
        if (url.isNullOrEmpty()) return
        try {
            val type =
                AttachmentListTypeToken().type
            val gson = Gson()
            val list = gson.fromJson<List<AttachmentsBean>>(url, type)

            rcvAttachments.linear().setup {
                addType<AttachmentsBean>(R.layout.item_attachments_list)
                onClick(R.id.item) {
                    val model = getModel<AttachmentsBean>()
                    openAttachment(model)
                }
            }.models = list

        } catch (e: Exception) {
            // Any parse or setup failure is only logged, leaving that row without attachments.
            e.printStackTrace()
        }
    }

    /**
     * 设置附件列表
     */
    private fun setAttachmentsData(list: List<AttachmentsBean>) {

        // Top-level files always open in DocumentDetailActivity, unlike comment attachments, which
        // route images separately.
        mBinding.rcvFiles.linear().setup {
            addType<AttachmentsBean>(R.layout.item_attachments_list)
            onClick(R.id.item) {
                val model = getModel<AttachmentsBean>()
                val intent = Intent()
                intent.setClass(this@ContractApproveDetailActivity.mContext, DocumentDetailActivity::class.java)
                intent.putExtra("bean", model)
                startActivity(intent)
            }
        }.models = list
    }

    private fun openAttachment(model: AttachmentsBean) {
        val type = model.fileType
        // Matching is a case-insensitive substring test: "PNG" or "photo.jpg" open the image
        // viewer, while "jpeg" contains no "jpg" and goes to the document screen.
        if (type.contains("png", true) || type.contains(
                "jpg",
                true
            ) || type.contains("webp", true)
        ) {
            ActivityUtils.startActivity(ScanImageActivity::class.java) {
                it.putExtra("path", model.fileUrl)
            }
        } else {
            val intent = Intent()
            intent.setClass(mContext, DocumentDetailActivity::class.java)
            intent.putExtra("bean", model)
            startActivity(intent)
        }
    }

    private fun setImage(images: List<String>) {
        if (images.isEmpty()) return
        // Five columns with scrolling off, so all images show inside the outer page.
        mBinding.rcvImages.grid(5, scrollEnabled = false).dividerSpace(5, DividerOrientation.GRID).setup(ImageListSetup).models = images
    }

    /**
     * 通过或者不通过
     */
    private fun submitApproval(submitType: String) {
        val text = mBinding.etContent.text.toString().trim()
        // The opinion is trimmed, and a blank one stops the request before any parameters are
        // built.
        if (text.isEmpty()) {
            ToastUtils.show("请输入审批意见")
            return
        }
        val params = mutableMapOf<String, Any>()
        params["applyId"] = applyId
        params["managerStatus"] = submitType
        params["managerReason"] = text
        params["managerUrl"] = imageUrl
        // type is the value derived in setProgressData, or -1 when no loaded detail supplied a
        // node type.
        params["type"] = type
        ProjectApi.submitApplyData(
            params,
            object : HttpCallback<HttpResult<*>>() {
                override fun onError(code: Int, s: String) {
                    dialogDismiss()
                }

                override fun onNext(o: HttpResult<*>?) {
                    dialogDismiss()
                    // A Basebean with code 100 is posted on success before the screen closes.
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
        // The picked image is compressed and saved to a new file, and that saved path is what gets
        // uploaded.
        val file = BitmapUtils.compressImage(path, 1024)
        val imagePath = FileUtils.saveBitmap(this, file)
        UploadRequests.uploadFile(imagePath, object : HttpCallback<UpLoadBean>() {
            override fun onNext(upLoadBean: UpLoadBean) {
                dialogDismiss()
                GlideUtils.loadImage(
                    mContext,
                    upLoadBean.fileURL,
                    R.drawable.image_task_photo_bg,
                    mBinding.imageContent
                )
                // imageUrl changes only on success; a failed upload keeps the previous image and
                // URL.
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
        // Picker results are recognised by the picker's result code first, before the request code
        // is checked.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                //添加图片返回
                val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS)
                          as ArrayList<ImageItem>?
                if (!images.isNullOrEmpty()) {
                    // Only the first picked image is used.
                    val imagePath = FileUtils.getPathFromUri(mContext, images[0].uri, ".jpg")
                    uploadImage(imagePath)
                }
            } else {
                ToastUtils.show("没有数据")
            }
        } else if (requestCode == 20000 && resultCode == RESULT_OK) {
            // 评论返回后刷新详情
            loadApplyDetail()
        }
    }
}
