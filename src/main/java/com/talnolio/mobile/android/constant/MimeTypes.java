/*
 * Standard MIME type strings for Office documents in both their legacy and Open XML forms, PDF,
 * plain text, and a wildcard matching any image type.
 */
package com.talnolio.mobile.android.constant;

public class MimeTypes {
    // -------------------- Word 文档（.doc/.docx） --------------------
    public static final String WORD_DOC = "application/msword"; // .doc（旧版）
    /**
     * .doc and .docx need separate types, so accepting every Word file takes both constants.
     */
    public static final String WORD_DOCX = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"; // .docx（新版）

    // -------------------- Excel 表格（.xls/.xlsx） --------------------
    public static final String EXCEL_LEGACY = "application/vnd.ms-excel"; // .xls（旧版）
    /**
     * The same split applies to Excel: .xls and .xlsx each need their own type.
     */
    public static final String EXCEL_XLSX = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"; // .xlsx（新版）

    // -------------------- PowerPoint 演示文稿（.ppt/.pptx） --------------------
    public static final String POWERPOINT_LEGACY = "application/vnd.ms-powerpoint"; // .ppt（旧版）
    /**
     * PowerPoint also needs both types, one for .ppt and one for .pptx.
     */
    public static final String POWERPOINT_PPTX = "application/vnd.openxmlformats-officedocument.presentationml.presentation"; // .pptx（新版）

    // -------------------- PDF 文档（.pdf） --------------------
    public static final String PDF = "application/pdf";

    // -------------------- 纯文本（.txt） --------------------
    public static final String PLAIN_TEXT = "text/plain";

    // -------------------- 图片类型 --------------------
    public static final String IMAGE_ANY = "image/*"; // 允许所有图片类型
}
