// Part of the server stand-in: the ID-card OCR service the scan SDK posts the captured sides to.
package server;

import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * POST /idcard/ocr (multipart image_front / image_back, form biz_no): a side is "read" by finding
 * the card whose picture it is in the collection idCards ({frontSha256, backSha256, name, gender,
 * nationality, birth_year, birth_month, birth_day, address, idcard_number, issued_by,
 * valid_date_start, valid_date_end}); the answer is the SDK's OCR result (result_code 1001 front
 * read, 1002 back side only).
 */
final class IdCards {
    private static final String[] FRONT = {"name", "gender", "nationality", "birth_year", "birth_month",
            "birth_day", "address", "idcard_number"};
    private static final String[] BACK = {"issued_by", "valid_date_start", "valid_date_end"};

    private IdCards() {
    }

    static AppServer.Reply ocr(Call call) {
        Call.Upload front = null;
        Call.Upload back = null;
        for (Call.Upload upload : call.uploads) {
            if ("image_front".equals(upload.name)) {
                front = upload;
            } else if ("image_back".equals(upload.name)) {
                back = upload;
            }
        }
        if (front == null && back == null) {
            throw new Call.Failure(400, "MISSING_ARGUMENTS: image");
        }
        JsonObject result = new JsonObject();
        result.addProperty("biz_no", call.param("biz_no"));
        if (front != null) {
            copy(find(call, "frontSha256", front), FRONT, result);
        }
        if (back != null) {
            copy(find(call, "backSha256", back), BACK, result);
        }
        result.addProperty("result_code", front != null ? 1001 : 1002);
        result.addProperty("result_message", "SUCCESS");
        return AppServer.Reply.ok(result);
    }

    private static JsonObject find(Call call, String field, Call.Upload side) {
        JsonObject card = call.store.first("idCards", field, sha256(side.bytes));
        if (card == null) {
            throw new Call.Failure(403, "NO_IDCARD_FOUND");
        }
        return card;
    }

    private static void copy(JsonObject card, String[] fields, JsonObject result) {
        for (String field : fields) {
            JsonObject region = new JsonObject();
            region.addProperty("result", Store.text(card, field));
            region.addProperty("quality", "1");
            result.add(field, region);
        }
    }

    static String sha256(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
