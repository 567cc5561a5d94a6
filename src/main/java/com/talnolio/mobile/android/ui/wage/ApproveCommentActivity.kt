/*
 * Lets the user write a comment on an approval, attach files, and send both to the server,
 * finishing with RESULT_OK on success. The applyId extra is read at start. The attachment grid is
 * backed by fileList, which holds local paths followed by the "UPLOAD" placeholder, and by
 * fileParams, which holds one map of fileUrl, fileName and fileType per uploaded file in the same
 * order. Tapping the placeholder opens the system file picker, and the chosen file is uploaded;
 * only a successful upload extends both lists. submitComment then sends the text and applyId, plus
 * fileParams serialized to JSON under "url".
 */
package com.talnolio.mobile.android.ui.wage

import android.content.Intent
import android.os.Bundle
import com.google.gson.Gson
import com.talnolio.mobile.android.R
import com.talnolio.mobile.android.api.payment.ProjectApi
import com.talnolio.mobile.android.api.upload.UploadRequests
import com.talnolio.mobile.android.base.BaseBindingActivity
import com.talnolio.mobile.android.bean.AttachmentsBean
import com.talnolio.mobile.android.bean.UpLoadBean
import com.talnolio.mobile.android.databinding.ApproveCommentBinding
import com.talnolio.mobile.android.ui.projectmanger.check.AttachmentAdapter
import com.talnolio.mobile.android.ui.projectmanger.check.DocumentDetailActivity
import com.talnolio.mobile.android.ui.splash.ScanImageActivity
import com.talnolio.mobile.android.utils.NavigationBarUtils
import com.talnolio.mobile.android.utils.StatusBarUtils
import com.talnodor.martian.utils.FileUtils
import com.talnodor.martian.ui.widget.navigationbar.NavigationBarConfig
import com.talnodor.martian.utils.ActivityUtils
import com.talnodor.martian.utils.ToastUtils
import com.talnodor.martian.utils.rxjava.Bean.HttpResult
import core.module.net.http.HttpCallback
import java.io.File

/**
 *    desc   : 审批提交评论
 */
@NavigationBarConfig(
    titleText = "发表评论",
    titleColor = R.color.black,
    backgroundColor = R.color.white,
    leftSrc = R.mipmap.image_back_row
)
class ApproveCommentActivity : BaseBindingActivity<ApproveCommentBinding>() {

    /**
     * Stays "" when the extra is missing and is sent unchanged in that case.
     */
    private var applyId = ""

    private var fileAdapter: AttachmentAdapter? = null
    /**
     * Grid contents: local file paths, then the "UPLOAD" placeholder kept last by uploadFile, so
     * position i here matches fileParams[i] for every real file.
     */
    private var fileList: MutableList<String>? = null
    /**
     * Server-side descriptions of uploaded files, kept parallel to fileList; this list, not
     * fileList, is what gets submitted.
     */
    private var fileParams: MutableList<MutableMap<String, String>>? = null

    override fun initView(savedInstanceState: Bundle?) {
        NavigationBarUtils.initNavigationBar(this, mBinding.navigationBar)
        StatusBarUtils.setLightMode(this, true)
        applyId = intent.getStringExtra("applyId") ?: ""
        initFileAdapter()
    }

    override fun initListener() {
        super.initListener()
        mBinding.tvComment.setOnClickListener {
            submitComment()
        }
    }

    /**
     * 提交评论
     */
    private fun submitComment() {
        // Trimming makes whitespace-only input count as empty, so it is rejected before any
        // loading dialog appears.
        var content = mBinding.etContent.text.toString().trim()
        if (content.isEmpty()){
            ToastUtils.show("输入不能为空")
            return
        }
        showLoading()
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["applyId"] = applyId
        map["remark"] = content
        // The url key is left out entirely when nothing was uploaded. One pdf gives
        // [{"fileUrl":…,"fileName":"a.pdf","fileType":"pdf"}].
        if (!fileParams.isNullOrEmpty()) {
            val param = Gson().toJson(fileParams)
            map["url"] = param
        }
        map["flag"] = 2
        ProjectApi.submitApplication(map, object : HttpCallback<HttpResult<Any?>>() {
            // The response body is not read; the caller receives RESULT_OK and the screen closes.
            override fun onNext(result: HttpResult<Any?>?) {
                dialogDismiss()
                ToastUtils.show("提交成功")
                setResult(RESULT_OK)
                finish()
            }

            // Errors only close the loading dialog, leaving the text and attachments in place for
            // another attempt.
            override fun onError(code: Int, message: String?) {
                dialogDismiss()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only resultCode is checked, so any RESULT_OK result is treated as a picked file. A
        // failure in getPathFromUri is caught and logged, and the lists stay unchanged.
        when (resultCode) {
            RESULT_OK -> try {
                val filePath: String = FileUtils.getPathFromUri(this, data?.data)
                uploadFile(filePath)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            else -> {
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_approve_comment
    }

    /**
     * 初始化文件的GridView
     */
    private fun initFileAdapter() {
        // Both lists are created here. fileList starts with only the placeholder, so position 0 is
        // the upload tile until a file is added.
        fileList = ArrayList<String>()
        fileParams = ArrayList<MutableMap<String, String>>()
        fileList?.add("UPLOAD")
        fileAdapter = AttachmentAdapter(mContext, fileList)
        mBinding.gvFile.adapter = fileAdapter
        // it is the position the adapter reports, and the same index is removed from both lists to
        // keep them aligned. An exception is caught and logged.
        fileAdapter?.setOnDeleteListener {
            try {
                fileList?.removeAt(it)
                fileParams?.removeAt(it)
                fileAdapter?.notifyDataSetChanged()

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        mBinding.gvFile.setOnItemClickListener { parent, view, position, id ->
            if ((fileAdapter?.getItem(position) as String?).equals("UPLOAD")) {
                try {
                    val mimeTypes = arrayOf(
                        "application/msword",  //doc
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document",  //docx
                        "application/vnd.ms-powerpoint",  //ppt
                        "text/plain",  //txt
                        "application/vnd.openxmlformats-officedocument.presentationml.presentation",  //pptx
                        "application/pdf",  //pdf
                        "application/vnd.ms-excel",  //xls
                        "application/x-excel",  //xls
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",  //xlsx
                        "image/*"
                    )
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "*/*"
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
                    startActivityForResult(intent, FILE_REQUEST_CODE)
                } catch (e: Exception) {
                    ToastUtils.show("文件资源管理器打开异常")
                    e.printStackTrace()
                }
            } else {
                // The grid position indexes fileParams directly, which works because the
                // placeholder sits last and real files occupy the same positions in both lists.
                val fileParam: MutableMap<String, String>? = fileParams?.get(position)
                val bean = AttachmentsBean()
                bean.fileUrl = fileParam?.get("fileUrl")
                bean.fileType = fileParam?.get("fileType")
                // fileType is the extension saved at upload time, so "photo.JPG" matches
                // case-insensitively and opens the image viewer with the remote URL. Anything
                // else, such as "jpeg" or "gif", goes to DocumentDetailActivity with the whole
                // bean.
                if (bean.fileType.endsWith("jpg", true) || bean.fileType.endsWith(
                        "png",
                        true
                    )
                ) {
                    ActivityUtils.startActivity(
                        ScanImageActivity::class.java
                    ) { intent: Intent -> intent.putExtra("path", bean.fileUrl) }
                } else {
                    val intent = Intent()
                    intent.setClass(mContext, DocumentDetailActivity::class.java)
                    intent.putExtra("bean", bean)
                    startActivity(intent)
                }
            }

        }
    }

    private fun uploadFile(filePath: String) {
        // The upload completes before anything is added, so a failed upload leaves both lists as
        // they were.
        showLoading()
        UploadRequests.uploadFile(filePath,
            object : HttpCallback<UpLoadBean>() {
                override fun onNext(upLoadBeans: UpLoadBean) {
                    dialogDismiss()
                    // Removing and re-adding the placeholder moves it behind the new path, so
                    // ["UPLOAD"] becomes ["/sdcard/a.pdf", "UPLOAD"].
                    fileList?.remove("UPLOAD")
                    fileList?.add(filePath)
                    fileList?.add("UPLOAD")
                    fileAdapter?.notifyDataSetChanged()
                    val fileName = File(filePath).name
                    // The extension is the text after the last dot. "report.final.pdf" has
                    // lastIndexOf 12 and gives "pdf"; a name without a dot gives -1 + 1 = 0 and
                    // keeps the whole name.
                    val fileType = fileName.substring(fileName.lastIndexOf(".") + 1)
                    val fileMap: MutableMap<String, String> = LinkedHashMap()
                    // fileUrl is the URL the server returned, while fileList keeps the local path
                    // for display.
                    fileMap["fileUrl"] = upLoadBeans.fileURL
                    fileMap["fileName"] = fileName
                    fileMap["fileType"] = fileType
                    fileParams?.add(fileMap)
                }

                override fun onError(code: Int, message: String) {
                    dialogDismiss()
                }
            })
    }

    companion object {
        /**
         * Passed to startActivityForResult; onActivityResult never compares the request code
         * against it.
         */
        private const val FILE_REQUEST_CODE = 2222
    }
}
