/*
 * Shows one blog post with its praises and comments, and lets the user praise, unpraise or comment
 * on it. The blog id, avatar and nickname come from the launching intent. The detail request is
 * sent with this activity as its ApiCallback, and onSuccess dispatches on the API path to fill the
 * header and the comment list. The header view is handed to CommentAdapter, so the post and its
 * comments scroll together in one RecyclerView. praiseState is shared by onClick and onSuccess:
 * clicks read it to choose praise or unpraise, and responses update it.
 */
package com.elrabex.caikerr;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.renlaren.AppMutiLanguageBean;
import com.renlaren.LanguageStore;
import com.wangjl.lib.app.AppManager;
import com.wangjl.lib.utils.ClickUtils;
import com.wangjl.lib.utils.DateUtils;
import com.wangjl.lib.utils.DensityUtils;
import com.wangjl.lib.utils.JsonUtils;
import com.wangjl.lib.utils.ToastUtils;
import com.wangjl.lib.widget.MGridView;

import java.util.ArrayList;

import org.json.JSONObject;

public class PhotosDetailsActivity extends Activity implements View.OnClickListener, ApiCallback{
    private Context context;
    private AppMutiLanguageBean language;
    private UserInfoBean.ReInfoBean userInfo;
    String blogId = "";
    private String avatarUrl = "";
    private String nickname = "";
    /**
     * 1 means the user has praised the post, so a praise click sends unpraise; 2 means the
     * opposite. It starts at 1 until the detail response overwrites it with is_praise.
     */
    private int praiseState = 1;
    private PopupWindow popupWindow;
    /**
     * Measured once when the popup is first built, and reused on every later show to offset it
     * from the anchor.
     */
    private int popupWidth;
    private int popupHeight;
    private int loadState = 0;
    private LoadingDialog loadingDialog;

    SwipeRefreshLayout refreshLayout;

    private RecyclerView recyclerView;
    private EditText commentInput;
    /**
     * The list the comment adapter is rebuilt from: each change clears the adapter and re-adds
     * this whole list.
     */
    ArrayList<PhotosDetailsBean.ReInfoBean.CriticismListBean> comments;
    private CommentAdapter commentAdapter;
    private PhotosDetailsBean detailsBean;
    private View headerView;
    private LinearLayout praiseLayout;
    private MGridView imageGrid;
    VideoView videoView;
    ArrayList<String> imagePaths;
    private ImageAdapter imageAdapter;
    private View praiseDivider;
    /**
     * Avatar strings shown in the praise grid; unpraise removes the current user's avatar from
     * here by string equality.
     */
    ArrayList<String> praiseAvatars;
    private PraiseAdapter praiseAdapter;
    private MGridView praiseGrid;
    private ImageView avatarView;
    private TextView nicknameView;
    private TextView contentView;
    private TextView timeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_photos_details);
        AppManager.getInstance().addActivity(this);
        this.context = this;
        // Both beans are parsed from stored JSON; userInfo supplies the avatar and nickname for
        // locally added comments and praises.
        language = JsonUtils.fromJson(AppMutiLanguageBean.class, LanguageStore.getLanguageJson());
        userInfo = JsonUtils.fromJson(UserInfoBean.ReInfoBean.class, SessionPrefs.getUserInfo(context));
        initViews();
    }

    private void initViews() {
        // The launching intent is expected to carry all three extras, because avatarUrl is
        // compared with equals below without a null check.
        blogId = getIntent().getStringExtra("blog_id");
        avatarUrl = getIntent().getStringExtra("avatar");
        nickname = getIntent().getStringExtra("nickname");
        TextView tvComplete = (TextView) findViewById(R.id.iv_back);
        TextView tvAblum = (TextView) findViewById(R.id.tv_ablum);
        TextView tvSend = (TextView) findViewById(R.id.tv_send);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        commentInput = (EditText) findViewById(R.id.icc_comment_input);

        tvComplete.setText(language.getRe_info().getApp_complete());
        tvAblum.setText(language.getRe_info().getApp_detail_ablum());
        commentInput.setHint(language.getRe_info().getApp_comment());
        tvSend.setText(language.getRe_info().getApp_send());
        commentInput.setFocusable(true);

        // Inflated with no parent because it does not live in this layout; it becomes the header
        // row of the RecyclerView through setHeaderView.
        headerView = LayoutInflater.from(this).inflate(R.layout.all_mood_header, null);
        praiseLayout = (LinearLayout) headerView.findViewById(R.id.ll_praise);
        praiseDivider = headerView.findViewById(R.id.praise_divider);
        avatarView = (ImageView)headerView.findViewById(R.id.iv_all_avatar);
        // An empty avatar URL shows the bundled default image instead of loading through Glide.
        if (avatarUrl.equals("")) {
            avatarView.setImageResource(R.mipmap.user_avatar_unselect);
        }
        else {
            Glide.with(context).load(avatarUrl).into(avatarView);
        }

        ImageView ivMore = (ImageView)headerView.findViewById(R.id.iv_all_more);
        nicknameView = (TextView)headerView.findViewById(R.id.tv_nickname);
        contentView = (TextView)headerView.findViewById(R.id.tv_all_content);
        timeView = (TextView)headerView.findViewById(R.id.tv_release_time);
        imageGrid = (MGridView)headerView.findViewById(R.id.gv_all_image);
        praiseGrid = (MGridView)headerView.findViewById(R.id.gv_all_praise);
        videoView = (VideoView)headerView.findViewById(R.id.videoView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        imagePaths = new ArrayList<String>();
        praiseAvatars = new ArrayList<String>();
        comments = new ArrayList<PhotosDetailsBean.ReInfoBean.CriticismListBean>();
        commentAdapter = new CommentAdapter(this);
        commentAdapter.setHeaderView(headerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentAdapter);
        nicknameView.setText(nickname);

        tvComplete.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        ivMore.setOnClickListener(this);
        // The dialog stays up until the detail response arrives or any request fails.
        loadingDialog = LoadingDialog.create(this);
        loadingDialog.show();
        ApiClient.getInstance().getApi().getBlogDetail(this, blogId, this);
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        videoView.setOnPreparedListener(new VideoPreparedListener(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_all_more: {
                showPopupMenu(view);
                break;
            }
            case R.id.iv_back: {
                finish();
                break;
            }
            case R.id.tv_send: {
                // The text is trimmed and then filtered before the empty check, so whitespace-only
                // input shows the toast. The comment success branch rebuilds the same string from
                // the input, so the input text is what gets shown locally.
                String comment = TextFilter.filter(commentInput.getText().toString().trim());
                if (comment.equals("")) {
                    ToastUtils.show(this, language.getRe_info().getApp_input_comment_content());
                }
                else {
                    ApiClient.getInstance().getApi().addBlogComment(this, comment, blogId, "", this);
                }
                break;
            }
            case R.id.iv_praise: {
                // Fast repeated taps are ignored, so one tap sends at most one praise request.
                if (!ClickUtils.isFastDoubleClick()) {
                    // The request is chosen from the current state; the state itself only changes
                    // when the server confirms, in onSuccess.
                    if (praiseState == 1) {
                        ApiClient.getInstance().getApi().unpraiseBlog(this, blogId, this);
                    } else {
                        ApiClient.getInstance().getApi().praiseBlog(this, blogId, this);
                    }
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
                break;
            }
            case R.id.iv_talking: {
                if (!ClickUtils.isFastDoubleClick()) {
                    // Focus is forced onto the input before the soft keyboard is asked for,
                    // because showSoftInput needs a focused view.
                    commentInput.setFocusableInTouchMode(true);
                    commentInput.requestFocus();
                    commentInput.setFocusable(true);
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(commentInput, 0);
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                    }
                }
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onSuccess(String api, String responseString) {
        // Paths that match no case fall through and are ignored.
        switch (api) {
            case "/api_blogs/blogs_detail": {
                System.out.println("朋友圈详情获取成功返回值：" + responseString);
                loadingDialog.dismiss();
                // If parsing yields null, the dialog is still dismissed but the header and list
                // stay empty.
                detailsBean = JsonUtils.fromJson(PhotosDetailsBean.class, responseString);

            if (detailsBean != null) {
                //展示图片
                for (int j = 0; j < detailsBean.getRe_info().getPath().size(); j++) {
                    imagePaths.add(detailsBean.getRe_info().getPath().get(j));
                }

                contentView.setText(detailsBean.getRe_info().getContent());

                // The image grid is shown and the video view hidden whatever the file type.
                imageGrid.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);

                // A file_type of 1 passes false as ImageAdapter's third argument; every other
                // value passes true.
                if (detailsBean.getRe_info().getFile_type() == 1) {
                    imageAdapter = new ImageAdapter(this, imagePaths, false);
                }
                else {
                    imageAdapter = new ImageAdapter(this, imagePaths, true);
                }
                imageGrid.setAdapter(imageAdapter);
                imageGrid.setNumColumns(3);
                imageAdapter.notifyDataSetChanged();

            if (detailsBean.getRe_info().getRelease_time() != null) {
                timeView.setText(DateUtils.formatTime(detailsBean.getRe_info().getRelease_time(), true));
            }

                 //展示点赞
                praiseState = detailsBean.getRe_info().getIs_praise();
                for (int i=0; i<detailsBean.getRe_info().getPraise_list().size(); i++) {
                    praiseAvatars.add(detailsBean.getRe_info().getPraise_list().get(i).getAvatar());
                }
                praiseAdapter = new PraiseAdapter(this, praiseAvatars);
                praiseGrid.setAdapter(praiseAdapter);
                praiseLayout.setVisibility(View.VISIBLE);

                System.out.println("获取gv_all_praise_image的宽度：" + praiseGrid.getWidth());
                // The column count is the grid width in dp divided by 40. For example, a width
                // that converts to 320 dp gives 8 columns, and a width of 0 gives 0.
                praiseGrid.setNumColumns(DensityUtils.px2dp(context, praiseGrid.getWidth())/40);

                // This check decides final visibility and overrides the unconditional VISIBLE set
                // above. An empty praise list hides both the layout and its divider.
                if (praiseAvatars.size() > 0) {
                    praiseLayout.setVisibility(View.VISIBLE);
                    praiseDivider.setVisibility(View.VISIBLE);
                }
                else {
                    praiseLayout.setVisibility(View.GONE);
                    praiseDivider.setVisibility(View.GONE);
                }
                praiseAdapter.notifyDataSetChanged();

                for (int i=0; i<detailsBean.getRe_info().getCriticism_list().size(); i++) {
                    comments.add(detailsBean.getRe_info().getCriticism_list().get(i));
                }
                // The adapter is cleared before the full list is re-added, so its rows are never
                // duplicated.
                commentAdapter.clearData();
                commentAdapter.addData(comments);
            }
                break;
            }
            case "/api_blogs/add_blogs_comment": {
                System.out.println("朋友圈添加评论获取成功返回值：" + responseString);
                // The server reply is not parsed. The new comment is built locally from the
                // current user's profile, the input text and the current time.
                PhotosDetailsBean.ReInfoBean.CriticismListBean criticismBean = new PhotosDetailsBean.ReInfoBean.CriticismListBean();
                criticismBean.setAvatar(userInfo.getAvatar());
                criticismBean.setComment_info(TextFilter.filter(commentInput.getText().toString().trim()));
                criticismBean.setName(userInfo.getNickname());
                DateUtils dateUtils = new DateUtils();
                criticismBean.setComment_time(dateUtils.getCurrentTime());
                // Inserted at index 0, so the newest comment appears first.
                comments.add(0, criticismBean);
                commentAdapter.clearData();
                commentAdapter.addData(comments);
                // The input is cleared only after its text has been copied into the local comment.
                commentInput.setText("");
                break;
            }
            case "/api_blogs/praise": {
                // The layout is made visible because the praise list may have been empty and
                // hidden before.
                praiseLayout.setVisibility(View.VISIBLE);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    // The server's re_info message is shown as the toast text; a reply without
                    // that field is only logged.
                    ToastUtils.show(context, jsonObject.getString("re_info"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                System.out.println("朋友圈点赞获取成功返回值：" + responseString);
                praiseState = 1;
                // The user's avatar is appended locally instead of reloading the post.
                praiseAvatars.add(userInfo.getAvatar());
                praiseAdapter.notifyDataSetChanged();
                break;
            }
            case "/api_blogs/unpraise": {
                System.out.println("朋友圈取消点赞获取成功返回值：" + responseString);
                try {
                    JSONObject jsonObject = new JSONObject(responseString);
                    ToastUtils.show(context, jsonObject.getString("re_info"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                praiseState = 2;
                // remove(Object) drops only the first avatar string equal to the user's.
                praiseAvatars.remove(userInfo.getAvatar());
                praiseAdapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onFailure(String api, String errorMessage) {
        // Every failure dismisses the dialog; the error message is only printed, not shown to the
        // user.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        System.out.println("获取失败返回值：" + errorMessage);
    }

    /*
    * 菜单
    * */
    private void showPopupMenu(View view) {
        // The anchor height is read before the popup is built, for the vertical offset below.
        final int viewHeight = view.getHeight();
        // The popup is built once and reused. Its praise and comment icons route their clicks back
        // to onClick.
        if (popupWindow == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popupView = inflater.inflate(R.layout.popupwindow_layout, null, false);
            popupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // A background drawable is set so that outside touches dismiss the popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);
            popupWindow.setTouchable(true);
            // Measuring with zero (unspecified) specs gives the content's wrap size before it is
            // ever shown.
            popupView.measure(0,0);
            popupWidth = popupView.getMeasuredWidth();
            popupHeight = popupView.getMeasuredHeight();

            View menuView = popupWindow.getContentView();
            ImageView ivPraise = (ImageView) menuView.findViewById(R.id.iv_praise);
            ImageView ivTalking = (ImageView) menuView.findViewById(R.id.iv_talking);

            ivPraise.setOnClickListener(this);
            ivTalking.setOnClickListener(this);
        }
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        else {
            // The x offset places the popup to the left of the anchor, and the y offset centres
            // the two vertically. For example, an anchor 40 px high and a popup 60 px high give a
            // y offset of -50, so the popup spans from 50 px above the anchor's bottom to 10 px
            // below it, centred on the anchor's middle.
            popupWindow.showAsDropDown(view, -popupWidth, -(viewHeight+popupHeight)/2);
        }
    }
}
