package com.elrabex.caikerr;

import java.util.HashMap;

/**
 * The callback that the storage sends once a post's file is stored: it posts the bucket, object
 * name, size and type to the upload_url that add_blogs answered, which ties the file to the post.
 */
class UploadCallbackParam extends HashMap<String, String> {
    UploadCallbackParam(String uploadUrl) {
        put("callbackUrl", uploadUrl);
        put("callbackBodyType", "application/x-www-form-urlencoded");
        put("callbackBody", "bucket=${bucket}&object=${object}&size=${size}&mimeType=${mimeType}");
    }
}
