/*
 * Lets the user write a post with photos and publish it. onClick checks the text and the photo
 * selection, reads location from LocationInfo and calls addBlog with the photo count. onSuccess
 * takes the bucket, object name and endpoint from the response's re_info, builds an OSSClient with
 * them and passes the first selected path to uploadByFileSize, which picks a single PUT or a
 * multipart upload by size. selectedPaths starts as a one-entry list holding the placeholder; the
 * adapter and item listener receive this activity, and onClick and onSuccess read the list. Upload
 * progress and completion go to Release* listener objects, each given this activity.
 */
package com.elrabex.caikerr;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.IOUtils;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.InitiateMultipartUploadResult;
import com.alibaba.sdk.android.oss.model.MultipartUploadRequest;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PartETag;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.UploadPartRequest;
import com.alibaba.sdk.android.oss.model.UploadPartResult;
import com.renlaren.AppMutiLanguageBean;
import com.renlaren.LanguageStore;
import com.wangjl.lib.app.AppManager;
import com.wangjl.lib.utils.ClickUtils;
import com.wangjl.lib.utils.FileUtils;
import com.wangjl.lib.utils.JsonUtils;
import com.wangjl.lib.utils.ToastUtils;
import com.wangjl.lib.widget.MGridView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ReleaseActivity extends Activity implements View.OnClickListener, ApiCallback {

    private TextView cancelButton; //返回
    private TextView releaseButton; //发布
    private EditText contentInput; //输入内容
    PhotoGridAdapter adapter;
    /**
     * Sentinel for the "add photo" slot. Index 0 still equal to it means no real photo has been
     * chosen, and both onClick and onSuccess test for it.
     */
    String placeholderPath = "a";

    private boolean isEnabled = true;

    MGridView photoGrid;
    /**
     * Local photo paths. Index 0 is compared with placeholderPath, and it is the only entry
     * onSuccess uploads.
     */
    ArrayList<String> selectedPaths;

    /**
     * Null until onSuccess builds it from the add_blogs response. Every upload method dereferences
     * it, so none of them may run before that callback.
     */
    private OSS ossClient;
    /**
     * Created with a reference to this activity when the field is initialized, before onCreate
     * runs, and passed to the OSSClient built in onSuccess.
     */
    OSSCredentialProvider credentialProvider = new ReleaseCredentialProvider(this);
    /**
     * Only printed in onClick; addBlog takes its coordinates from LocationInfo instead.
     */
    private double latitude = 0;
    private double longitude = 0;
    private AppMutiLanguageBean languageBean;

    /**
     * bucketName and fileName come from re_info in onSuccess, and each upload method sets
     * fileExtension from its local path. resumeUpload reads fileExtension without setting it, so
     * it relies on an earlier upload call having filled it.
     */
    private String fileExtension = ""
            , fileName = "" //上传文件名
            , bucketName = "";
    Context context;
    /**
     * Both are copied from re_info in onSuccess; this class's methods do not read them.
     */
    String ipAddress = "";
    String uploadUrl = "";

    OssUpdateBean ossUpdateBean;
    LoadingDialog loadingDialog;

    /**
     * The re_info object from the add_blogs response, serialized after a "position" key set to 1
     * is added to it.
     */
    String blogInfoJson = null;
    /**
     * onSuccess sets this to 1 before uploading, and uploadSinglePart puts it into the object key.
     * For example, file_name abc and a jpg photo give abc_1.jpg.
     */
    int uploadType = 0; //上传单个文件

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//设置无标题
        setContentView(R.layout.activity_release);
        AppManager.getInstance().addActivity(this);
        context = this;
        String languageJson = LanguageStore.getLanguageJson();
        // languageBean must be parsed before initViews, which reads every label from its re_info.
        languageBean = JsonUtils.fromJson(AppMutiLanguageBean.class, languageJson);
        initViews();
    }

    private void initViews() {
        photoGrid = (MGridView) findViewById(R.id.photo_grid);
        cancelButton = (TextView) findViewById(R.id.txt_close);
        releaseButton = (TextView) findViewById(R.id.txt_release);
        contentInput = (EditText) findViewById(R.id.content_input);
        cancelButton.setText(languageBean.getRe_info().getPublic_cancle());
        releaseButton.setText(languageBean.getRe_info().getPublic_header_release());
        contentInput.setHint(languageBean.getRe_info().getApp_share_new_msg());

        // The list is created with a single entry, the placeholder, before the adapter that
        // receives this activity is attached.
        selectedPaths = new ArrayList<String>();
        selectedPaths.add(placeholderPath); // 放第一个占位置图片
        adapter = new PhotoGridAdapter(this);
        photoGrid.setAdapter(adapter);

        cancelButton.setOnClickListener(this);
        releaseButton.setOnClickListener(this);

        photoGrid.setOnItemClickListener(new PhotoItemClickListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_close:
                finish();
                break;
            case R.id.txt_release:
                // Taps that ClickUtils.isFastDoubleClick reports as too quick are ignored, and
                // nothing below runs for them.
                if (!ClickUtils.isFastDoubleClick()) {
                    // The text is trimmed and passed through TextFilter first. An empty result
                    // stops here with a prompt and sends no request.
                    String content = TextFilter.filter(contentInput.getText().toString().trim());
                    if (content.equals("")) {
                        ToastUtils.show(context, languageBean.getRe_info().getApp_input_content());
                        return;
                    } else {
                        System.out.println("获取到的位置：" + latitude +"／／" + longitude +"／／"+ selectedPaths.size()+ "//" +content);
                        // With two or more entries the last one is removed, so addBlog gets one
                        // less than the list held: four entries become three and the count sent is
                        // 3. The removal changes selectedPaths itself.
                        if(selectedPaths.size() >= 2){
                          selectedPaths.remove(selectedPaths.size() - 1);
                        }

                        // LocationInfo is filled from this activity before the call; its
                        // longitude, latitude, city and address all go to addBlog.
                        LocationInfo locationInfo = new LocationInfo();
                        locationInfo.init(this);
                        // Publishing needs at least one chosen photo. If index 0 is still the
                        // placeholder, the user is prompted and neither the dialog nor the request
                        // starts.
                        if(this.selectedPaths.get(0).equals(placeholderPath)){
                            ToastUtils.show(context, languageBean.getRe_info().getPublic_choose_photo());
                            return;
                        }

                        // The dialog is created just before the request. onFailure, the JSON error
                        // branch of onSuccess and the catch in uploadByFileSize dismiss it.
                        loadingDialog = LoadingDialog.create(this);
                        loadingDialog.show();
                        if(selectedPaths.get(0).equals(placeholderPath)){
                            ApiClient.getInstance().getApi().addBlog(this, content, 0, locationInfo.getLongitude(), locationInfo.getLatitude(), locationInfo.getCity(), locationInfo.getAddress(), this);

                        }else {
                            // This activity is also passed as the ApiCallback, and its onSuccess
                            // handles the /api_blogs/add_blogs path.
                            ApiClient.getInstance().getApi().addBlog(this, content, selectedPaths.size(), locationInfo.getLongitude(), locationInfo.getLatitude(), locationInfo.getCity(), locationInfo.getAddress(), this);
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Chooses a single PUT for sizes up to 10.0 in the unit formatFileSize(..., SIZETYPE_MB) returns, and
     * the multipart path above that. Any exception, including the ClientException or IOException
     * from uploadMultipart, closes the loading dialog and tells the user the upload failed.
     */
    final void uploadByFileSize(String imgUrl) {
        File file = new File(imgUrl);
        try {
            double fileLength = FileSizeUtil.formatFileSize(FileSizeUtil.getFileSize(file), FileSizeUtil.SIZETYPE_MB);
            System.out.println("上传文件大小来确定上传方式：" + fileLength);
            if (fileLength <= 10.0) {
                // uploadSinglePart only queues an asynchronous PUT, so getting past this line
                // without an exception does not mean the upload finished. The result goes to
                // ReleasePutCompletedCallback.
                uploadSinglePart(imgUrl);
            } else {
                // uploadMultipart makes its init and part calls directly on ossClient before it
                // queues the asynchronous request, so their exceptions land in the catch below.
                uploadMultipart(imgUrl);
            }

        } catch (Exception e) {
            e.printStackTrace();
            loadingDialog.dismiss();
            ToastUtils.show(context, getString(R.string.release_upload_failed));
        }
    }

    /**
     * Any missing key in re_info (bucket, file_name, upload_url, in_ip_address, endpoint) makes
     * getString throw. The JSONException is caught below: no upload starts and the user is told.
     */
    @Override
    public void onSuccess(String path, String responseString) {
        switch (path) {
            case "/api_blogs/add_blogs":
                System.out.println("添加朋友圈文章成功：" + responseString);
                try {
                    JSONObject responseJson = new JSONObject(responseString);
                    JSONObject reInfo = responseJson.getJSONObject("re_info");
                    // getJSONObject returns the same object as reInfo, so position 1 is also in
                    // reInfo and in the string saved on the next line.
                    responseJson.getJSONObject("re_info").put("position", 1);
                    blogInfoJson = responseJson.get("re_info").toString();

                    // Client settings: 15-second connect and socket timeouts, at most 5 concurrent
                    // requests, and 2 retries on error.
                    ClientConfiguration conf = new ClientConfiguration();
                    conf.setConnectionTimeout(15 * 1000);
                    conf.setSocketTimeout(15 * 1000);
                    conf.setMaxConcurrentRequest(5);
                    conf.setMaxErrorRetry(2);

                    bucketName = reInfo.getString("bucket");
                    fileName = reInfo.getString("file_name");
                    uploadUrl = reInfo.getString("upload_url");
                    ipAddress = reInfo.getString("in_ip_address");
                    // A new OSSClient is built on each successful add_blogs response, using the
                    // endpoint from re_info and the provider created with this activity.
                    ossClient = new OSSClient(getApplicationContext(), reInfo.getString("endpoint"), credentialProvider, conf);
                    uploadType = 1;
                    if(selectedPaths.get(0).equals(placeholderPath)) {
                        loadingDialog.dismiss();
                        finish();
                    }else{
                        // Only the path at index 0 is uploaded, however many entries the list
                        // holds.
                        uploadByFileSize(selectedPaths.get(0));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.dismiss();
                    ToastUtils.show(context, getString(R.string.release_upload_failed));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(String path, String errorMessage) {
        // Every failed request path lands here. The dialog from onClick is closed and errorMessage
        // is shown as it is.
        System.out.println("添加朋友圈文章失败：" + errorMessage);
        loadingDialog.dismiss();
        ToastUtils.show(context, errorMessage);
    }

    private void uploadSinglePart(String localFile) {
        fileExtension = FileUtils.getFileExtension(localFile);
        System.out.println("输出文件后悔：" + fileExtension + "//" + localFile);

        // The object key is fileName, "_", uploadType and the extension; the multipart and
        // resumable paths below leave out the underscore part.
        PutObjectRequest put = new PutObjectRequest(this.bucketName, this.fileName + "_" + uploadType + "." + fileExtension, localFile);
        put.setCallbackParam(new ReleaseCallbackParamListener(this));
        put.setProgressCallback(new ReleaseProgressListener(this));

        // The completion callback also receives the request object put.
        ossClient.asyncPutObject(put, new ReleasePutCompletedCallback(this, put));
    }

    public void uploadMultipart(String uploadFilePath) throws ClientException, ServiceException, IOException {
        fileExtension = FileUtils.getFileExtension(uploadFilePath);
        // The key here is fileName plus the extension, with no uploadType suffix.
        InitiateMultipartUploadRequest init = new InitiateMultipartUploadRequest(bucketName, this.fileName + "." + fileExtension);
        InitiateMultipartUploadResult initResult = ossClient.initMultipartUpload(init);
        String uploadId = initResult.getUploadId();
        // Parts are 2048 × 1024 = 2,097,152 bytes, and the last part takes whatever remains. A
        // 5,000,000-byte file gives parts 1 and 2 of 2,097,152 bytes and part 3 of 805,696.
        int partSize = 2048 * 1024;
        File file = new File(uploadFilePath);
        FileInputStream fis = new FileInputStream(file);
        long fileLength = file.length();
        long offset = 0;
        byte[] partContent;

        int partNumber = 1;
        List<PartETag> partETags = new ArrayList<PartETag>();

        try {
            while (offset < fileLength) {
                long min = fileLength - offset;
                if (min > partSize) {
                    min = partSize;
                }
                // 对每个分片进行上传
                partContent = IOUtils.readStreamAsBytesArray(fis, (int) min);
                UploadPartRequest uploadPart = new UploadPartRequest(bucketName, this.fileName + "." + fileExtension, uploadId, partNumber);
                uploadPart.setPartContent(partContent);
                // uploadPart is a blocking call, so the loop sends one part at a time and throws
                // on the first failure.
                UploadPartResult uploadPartResult = ossClient.uploadPart(uploadPart);
                partETags.add(new PartETag(partNumber, uploadPartResult.getETag()));

                offset += min;
                partNumber++;
            }
        } finally {
            // The stream is closed even when a part upload throws; the exception still leaves this
            // method.
            fis.close();
        }

        // The whole file is then given to the SDK as one asynchronous multipart request on the
        // same key, with CRC64 checking, and its outcome goes to
        // ReleaseMultipartCompletedCallback.
        MultipartUploadRequest multipartUploadRequest =
                new MultipartUploadRequest(bucketName, this.fileName + "." + fileExtension, uploadFilePath);

        multipartUploadRequest.setCRC64(OSSRequest.CRC64Config.YES); // 校验上传文件
// 设置上传过程回调
        multipartUploadRequest.setProgressCallback(new ReleaseMultipartProgressListener(this));
// 异步上传时可以设置回调
        multipartUploadRequest.setCallbackParam(new ReleaseMultipartCallbackParam(this));

        ossClient.asyncMultipartUpload(multipartUploadRequest, new ReleaseMultipartCompletedCallback(this));

    }

    //断点续传
    final void resumeUpload(String localFile) {
        System.out.println("断点续传回调成功参数8888888：8888888");
        // Break-point records are kept under oss_record in external storage. The directory is
        // created when it is missing, so the SDK has somewhere to write them.
        String recordDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/oss_record/";
        File recordDir = new File(recordDirectory);
        if (!recordDir.exists()) {
            recordDir.mkdirs();
        }

        // 创建断点上传请求，参数中给出断点记录文件的保存位置，需是一个文件夹的绝对路径
        ResumableUploadRequest request = new ResumableUploadRequest(bucketName, this.fileName + "." + fileExtension, localFile, recordDirectory);
// 设置上传过程回调
        request.setDeleteUploadOnCancelling(false);
        request.setProgressCallback(new ReleaseResumableProgressListener(this));
        request.setCallbackParam(new ReleaseResumableCallbackParam(this));
        // Progress, callback parameters and completion go to the ReleaseResumable* objects, each
        // given this activity.
        ossClient.asyncResumableUpload(request, new ReleaseResumableCompletedCallback(this));
    }

    /**
     * Hides the soft keyboard for the window that v belongs to. If the service lookup returns
     * null, nothing happens.
     */
    public void hideKeyboard(View v) {
        InputMethodManager inputMgr = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMgr != null) {
            inputMgr.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

}
