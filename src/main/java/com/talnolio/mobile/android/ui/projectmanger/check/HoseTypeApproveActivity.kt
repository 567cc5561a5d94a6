/*
 * Shows one house type approval and lets the viewer approve or refuse it. Loading runs in two
 * steps: the detail request binds detailBean, then its projectId and houseTypeId feed the head
 * request, whose HoseTypeDetailsCallback gets this activity and an empty list. Submitting sends
 * the opinion, the uploaded photo URL and currentPosition, posts a code-100 event and finishes.
 * The photo comes from the image picker through onActivityResult and uploadImage, and a comment
 * added in ApproveCommentActivity under request 20000 triggers a full reload.
 */
package com.talnolio.mobile.android.ui.projectmanger.check

import android.content.Intent
import android.os.Bundle
import android.view.View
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
import com.talnolio.mobile.android.bean.HoseTypeApproveDetailsBean
import com.talnolio.mobile.android.bean.MaterialPersonBean
import com.talnolio.mobile.android.bean.UpLoadBean
import com.talnolio.mobile.android.databinding.ActivityHoseTypeApproveBinding
import com.talnolio.mobile.android.ui.wage.ApproveCommentActivity
import com.talnolio.mobile.android.ui.wage.AttachmentListTypeToken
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
 * 户型审批: the house type application of "applyId" (head with its processes, then the approval
 * records and copy-to names). With id "1" the viewer approves or refuses with an opinion and a
 * photo; otherwise the pending node can be reminded.
 */
@NavigationBarConfig(
    titleText = "户型审批",
    backgroundColor = R.color.white,
    leftSrc = R.mipmap.image_back_row,
    titleColor = R.color.black
)
class HoseTypeApproveActivity : BaseBindingActivity<ActivityHoseTypeApproveBinding>() {

    /**
     * Empty when the extra is missing, and it is still sent in every request.
     */
    private var applyId = ""

    /**
     * initView sets it to "1" when the extra is absent.
     */
    private var id = "" //1，申请，2，查看

    /**
     * The uploaded photo URL, sent as managerUrl. It is empty when nothing is uploaded and after
     * the photo is deleted.
     */
    private var imageUrl = ""

    /**
     * Sent as "type" when submitting: the type of the first pending node, -1 when it is the last.
     */
    var currentPosition = -1

    /**
     * Both read-only accessors return id unchanged.
     */
    val applyStatus: String
        get() = id

    val approveState: String
        get() = id

    override fun getLayoutId() = R.layout.activity_hose_type_approve

    override fun initView(savedInstanceState: Bundle?) {
        NavigationBarUtils.initNavigationBar(this, mBinding.navigationBar)
        StatusBarUtils.setLightMode(this, true)
        applyId = intent.getStringExtra("applyId") ?: ""
        id = intent.getStringExtra("id") ?: "1"
    }

    override fun onAfterInit() {
        super.onAfterInit()
        loadDetail()
    }

    override fun initListener() {
        super.initListener()
        // "1" agrees and "2" refuses; the value is sent as managerStatus.
        mBinding.agreeText.setOnClickListener { submitApproval("1") }
        mBinding.refuseText.setOnClickListener { submitApproval("2") }
        mBinding.contentImage.setOnClickListener { ImagePickerUtils.openImagePicker(this) }
        mBinding.deleteImage.setOnClickListener {
            it.visibility = View.GONE
            mBinding.contentImage.setImageResource(R.drawable.image_add_materil)
            // Clearing imageUrl makes the next submit send an empty managerUrl.
            imageUrl = ""
        }
        mBinding.commentText.setOnClickListener {
            val intent = Intent()
            intent.setClass(mContext, ApproveCommentActivity::class.java)
            intent.putExtra("applyId", applyId)
            // onActivityResult matches request 20000 and reloads when the comment screen returns
            // RESULT_OK.
            startActivityForResult(intent, 20000)
        }
        mBinding.fileText.setOnClickListener {
            // Reads the bound detail, so before the detail loads this gives null and the
            // no-attachment toast shows.
            val file = mBinding.detailBean?.houseTypeFile
            if (file.isNullOrEmpty()) {
                ToastUtils.show("无附件")
                return@setOnClickListener
            }
            val bean = AttachmentsBean()
            bean.fileUrl = file
            // The text after the last dot becomes fileType, or empty when the link has no dot.
            bean.fileType = file.substringAfterLast('.', "")
            // Wrapping the link in an AttachmentsBean lets it open in the same document screen as
            // listed attachments.
            openAttachment(bean)
        }
    }

    private fun loadDetail() {
        showLoading()
        ProjectApi.loadHouseTypeApproveDetail(applyId, object : HttpCallback<HoseTypeApproveDetailsBean>() {
            override fun onError(code: Int, message: String?) {
                // A failure only closes the loading dialog, and the head request is never made.
                dialogDismiss()
            }

            override fun onNext(bean: HoseTypeApproveDetailsBean) {
                dialogDismiss()
                // Bound before the head request so that the file button can read houseTypeFile.
                mBinding.detailBean = bean
                ProjectApi.loadHouseTypeApproveHead(bean.projectId.toString(), bean.houseTypeId, HoseTypeDetailsCallback(this@HoseTypeApproveActivity, ArrayList()))
            }
        })
    }

    /**
     * 催办
     */
    fun onManagerClick(model: MaterialPersonBean) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["applyId"] = applyId
        map["type"] = "户型审批"
        // A null managerId sends an empty userId.
        map["userId"] = model.managerId ?: ""
        com.talnolio.mobile.android.net.api.material.ProjectApi.sendInform(
            map,
            object : HttpCallback<HttpResult<*>?>() {
                override fun onError(code: Int, message: String?) {
                }

                override fun onNext(baseResultEntity: HttpResult<*>?) {
                    // The server message is shown as a toast; a failure is silent.
                    ToastUtils.show(baseResultEntity?.msg ?: "")
                }
            }
        )
    }

    fun showAttachments(rcvAttachments: MyRecyclerView, url: String?) {
        // url holds a JSON array of attachments; null or empty leaves the list untouched.
        if (url.isNullOrEmpty()) return
        // Malformed JSON is caught and only printed, so the list stays unset.
        try {
            val type = AttachmentListTypeToken().type
            val list = Gson().fromJson<List<AttachmentsBean>>(url, type)
            rcvAttachments.linear().setup {
                addType<AttachmentsBean>(R.layout.item_attachments_list)
                onClick(R.id.item, block = AttachmentClickHandler(this@HoseTypeApproveActivity))
            }.models = list
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openAttachment(model: AttachmentsBean) = DocumentDetailActivity.open(this, model)

    private fun submitApproval(submitType: String) {
        val text = mBinding.contentEditText.text.toString().trim()
        // An empty or whitespace-only opinion stops both agree and refuse before any request is
        // made.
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
        // This class never assigns currentPosition, so it is -1 here unless another class has set
        // it.
        params["type"] = currentPosition
        ProjectApi.submitApplyData(params, object : HttpCallback<HttpResult<*>>() {
            override fun onError(code: Int, s: String) {
                dialogDismiss()
            }

            override fun onNext(o: HttpResult<*>?) {
                dialogDismiss()
                val basebean = Basebean()
                basebean.code = 100
                // A Basebean with code 100 is posted through EventPoster before the screen
                // finishes.
                EventPoster.post(basebean)
                finishWithFadeAnimation()
            }
        })
    }

    private fun uploadImage(path: String) {
        showLoading()
        // The picked image is compressed and saved to a new file, and that file is what gets
        // uploaded.
        val imagePath = FileUtils.saveBitmap(this, BitmapUtils.compressImage(path, 1024))
        UploadRequests.uploadFile(imagePath, object : HttpCallback<UpLoadBean>() {
            override fun onNext(upLoadBean: UpLoadBean) {
                dialogDismiss()
                GlideUtils.loadImage(mContext, upLoadBean.fileURL, R.drawable.image_task_photo_bg, mBinding.contentImage)
                // imageUrl changes only on success, so a failed upload keeps the previous photo
                // and URL.
                imageUrl = upLoadBean.fileURL
                mBinding.deleteImage.visibility = View.VISIBLE
            }

            override fun onError(errorCode: Int, message: String) {
                dialogDismiss()
            }
        })
    }

    /** 根据 flag 选择审批进度 item 的布局。 */
    object ProgressLayoutSelector :
        (com.talnolio.mobile.android.bean.MaterialPersonBean, Int) -> Int {

        private fun layoutForItem(model: MaterialPersonBean, position: Int): Int {
            // Only flag 2 maps to the comment layout; every other flag value, including 0 and
            // negatives, falls through to the plain progress row.
            return if (model.flag == 2) {
                R.layout.item_houst_type_apply_progress_comment
            } else {
                R.layout.adapter_house_type_progress_item
            }
        }

        /**
         * Lets the object be passed wherever a (MaterialPersonBean, Int) -> Int layout chooser is
         * expected; position plays no part in the choice.
         */
        override fun invoke(model: MaterialPersonBean, position: Int) = layoutForItem(model, position)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the first image picked is uploaded.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                @Suppress("UNCHECKED_CAST")
                val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>?
                if (!images.isNullOrEmpty()) {
                    uploadImage(FileUtils.getPathFromUri(mContext, images[0].uri, ".jpg"))
                }
            } else {
                ToastUtils.show("没有数据")
            }
        } else if (requestCode == 20000 && resultCode == RESULT_OK) {
            // A returned comment reloads the detail and, through it, the head request.
            loadDetail()
        }
    }
}
