/*
 * Shows one acceptance approval and lets the viewer act on it. initView reads the applyId and id
 * extras, and onAfterInit loads the detail. On success that load binds the bean, builds the
 * progress list and chains a request for the worker's tasks of the construction date.
 * setProgressData finds the first pending node, which sets the submitted type and whether the
 * approve form shows. Submitting sends the opinion, the uploaded photo URL and that type, posts a
 * code-100 event and closes. The photo comes from the picker via onActivityResult and uploadImage,
 * and the comment screen returns through request 20000 to reload.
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
import com.talnolio.mobile.android.bean.ProjectCheckUserBean
import com.talnolio.mobile.android.bean.TaskInfoBean
import com.talnolio.mobile.android.bean.UpLoadBean
import com.talnolio.mobile.android.databinding.ActivityCheckApproveDetailBinding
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
 * 验收审批: the day work application of "applyId" (the worker's tasks and overtime tasks of the
 * day, then the approval records and copy-to names). With id "1" the viewer approves or refuses with an opinion and a
 * photo; otherwise the pending node can be reminded.
 */
@NavigationBarConfig(
    titleText = "审批详情",
    backgroundColor = R.color.white,
    leftSrc = R.mipmap.image_back_row,
    titleColor = R.color.black
)
class CheckApproveDetailActivity : BaseBindingActivity<ActivityCheckApproveDetailBinding>() {

    /**
     * Empty when the extra is missing, and it is still sent in every request.
     */
    private var applyId = ""

    /**
     * initView sets it to "1" when the extra is absent, which lets the approve form appear.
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
    private var type = -1

    val source: String
        get() = id

    override fun getLayoutId() = R.layout.activity_check_approve_detail

    override fun initView(savedInstanceState: Bundle?) {
        NavigationBarUtils.initNavigationBar(this, mBinding.navigationBar)
        StatusBarUtils.setLightMode(this, true)
        applyId = intent.getStringExtra("applyId") ?: ""
        // The default "1" puts the screen in apply mode.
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
            // Clearing imageUrl makes the next submit send an empty managerUrl.
            it.visibility = View.GONE
            mBinding.contentImage.setImageResource(R.drawable.image_add_materil)
            imageUrl = ""
        }
        mBinding.commentText.setOnClickListener {
            val intent = Intent()
            intent.setClass(mContext, ApproveCommentActivity::class.java)
            intent.putExtra("applyId", applyId)
            // onActivityResult matches request 20000 and reloads the detail when the comment
            // screen returns RESULT_OK.
            startActivityForResult(intent, 20000)
        }
    }

    private fun loadDetail() {
        showLoading()
        ProjectApi.loadProjectCheckUserByApply(applyId, object : HttpCallback<ProjectCheckUserBean>() {
            // A failure only closes the loading dialog; the previously bound content stays.
            override fun onError(code: Int, message: String?) {
                dialogDismiss()
            }

            override fun onNext(bean: ProjectCheckUserBean) {
                dialogDismiss()
                mBinding.setProjectCheckUser(bean)
                // A null copyNames shows as 空 in the last row.
                setProgressData(bean.projectApproveRecordList, bean.copyNames ?: "空")
                // The task request needs userId, projectId and constructionDate from this bean, so
                // it can only start after this response.
                loadTaskInfo(bean)
            }
        })
    }

    /**
     * The worker's tasks and overtime tasks of the day under approval.
     */
    private fun loadTaskInfo(bean: ProjectCheckUserBean) {
        // The ids are sent in string form. A failure is ignored and leaves both task lists unset.
        ProjectApi.loadTaskInfo(bean.userId.toString(), bean.projectId.toString(), bean.constructionDate,
            object : HttpCallback<TaskInfoBean>() {
                override fun onError(code: Int, message: String?) {
                }

                override fun onNext(info: TaskInfoBean) {
                    mBinding.setTaskInfo(info)
                    val work = info.projectConstructionUserWorkTask
                    // Each list is set up only when it has tasks, so an empty section gets no
                    // adapter or models.
                    if (work != null && !work.taskList.isNullOrEmpty()) {
                        mBinding.taskList.linear().setup(TaskListSetup(work.constructList, info.employmentType)).models = work.taskList
                    }
                    val overtime = info.projectConstructionUserWorkOvertimeTask
                    if (overtime != null && !overtime.taskList.isNullOrEmpty()) {
                        mBinding.jiaBanTaskList.linear().setup(JiaBanTaskSetup(overtime)).models = overtime.taskList
                    }
                }
            })
    }

    private fun setProgressData(recordList: List<ProjectCheckUserBean.ProjectApproveRecordListBean>?, copyNames: String) {
        // With no records, nothing is set up, type stays -1 and the form layouts keep their layout
        // defaults.
        if (recordList.isNullOrEmpty()) return
        // 第一个未审批的节点
        val index = recordList.indexOfFirst { it.managerStatus == 0 }
        if (index >= 0) {
            // Type is the pending node's index + 1, or -1 when that node is last: with three
            // records and the second pending, index 1 gives 2; with the third pending, it gives
            // -1. When no node is pending, type keeps its previous value.
            type = if (index != recordList.size - 1) index + 1 else -1
        }
        // The approve form needs apply mode and a pending node; the comment entry shows only
        // outside apply mode.
        mBinding.applyLayout.visibility = if (id == "1" && index >= 0) View.VISIBLE else View.GONE
        mBinding.applyContentLayout.visibility = if (id == "1" && index >= 0) View.VISIBLE else View.GONE
        mBinding.commentLayout.visibility = if (id == "1") View.GONE else View.VISIBLE
        // Records and the copy-names string share one model list; addType chooses
        // ProgressLayoutSelector for records and item_copys for the trailing string.
        val list: MutableList<Any> = ArrayList()
        list.addAll(recordList)
        list.add(copyNames)
        mBinding.progressList.linear().setup {
            addType<ProjectCheckUserBean.ProjectApproveRecordListBean>(ProgressLayoutSelector)
            addType<String>(R.layout.item_copys)
            // The binder receives the pending index, which is -1 when no node is pending.
            onBind(ProgressBindAction(this@CheckApproveDetailActivity, index))
            onClick(R.id.tvRush, block = ProgressManagerClickListener(this@CheckApproveDetailActivity))
            onClick(R.id.ivPhone, block = ProgressPhoneClickListener(this@CheckApproveDetailActivity))
            onClick(R.id.ivImage, block = ProgressImageClickListener)
        }.models = list
    }

    /**
     * 催办
     */
    fun openManager(managerId: Int) {
        // LinkedHashMap keeps the request fields in insertion order.
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["applyId"] = applyId
        // Here type is the fixed label 验收审批, unlike the numeric type that submitApproval sends.
        map["type"] = "验收审批"
        map["userId"] = managerId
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

    fun setAttachmentData(rcvAttachments: MyRecyclerView, url: String?) {
        // url holds a JSON array of attachments; null or empty leaves the list untouched.
        if (url.isNullOrEmpty()) return
        // Malformed JSON is caught and only printed, so the list stays unset.
        try {
            val type = AttachmentListTypeToken().type
            val list = Gson().fromJson<List<AttachmentsBean>>(url, type)
            rcvAttachments.linear().setup {
                addType<AttachmentsBean>(R.layout.item_attachments_list)
                onClick(R.id.item, block = AttachmentClickListener(this@CheckApproveDetailActivity))
            }.models = list
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun openAttachment(model: AttachmentsBean) = DocumentDetailActivity.open(this, model)

    private fun submitApproval(submitType: String) {
        // An empty or whitespace-only opinion stops both agree and refuse before any request is
        // made.
        val text = mBinding.contentInput.text.toString().trim()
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
        // Comes from setProgressData, and stays -1 if no records have loaded.
        params["type"] = type
        ProjectApi.submitApplyData(params, object : HttpCallback<HttpResult<*>>() {
            override fun onError(code: Int, s: String) {
                dialogDismiss()
            }

            override fun onNext(o: HttpResult<*>?) {
                dialogDismiss()
                // A Basebean with code 100 is posted through EventPoster before the screen
                // finishes.
                val basebean = Basebean()
                basebean.code = 100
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Picker results are recognised by the picker's result code, and only the first picked
        // image is uploaded.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == ImagePickerUtils.imagePickRequestCode) {
                @Suppress("UNCHECKED_CAST")
                val images = data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS) as ArrayList<ImageItem>?
                if (!images.isNullOrEmpty()) {
                    uploadImage(FileUtils.getPathFromUri(mContext, images[0].uri, ".jpg"))
                }
            } else {
                // Shown when the picker's result code arrives with no data or with another request
                // code.
                ToastUtils.show("没有数据")
            }
        } else if (requestCode == 20000 && resultCode == RESULT_OK) {
            // A returned comment reloads the whole detail, so the records and form visibility are
            // recomputed.
            loadDetail()
        }
    }
}
